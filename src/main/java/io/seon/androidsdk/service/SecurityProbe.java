/*
 * Gathers a device fingerprint into one JSONObject. collect builds the device details first and
 * passes them to the emulator checker, then adds installer, biometric, root, time-zone, page-size,
 * API-level and key-attestation entries. deviceDetails, installerInfo and apiLevel each supply one
 * part of collect, and the checker reads the same details object that ends up under "device".
 * MotionSamples stands apart: it records accelerometer readings from construction until stop() is
 * called.
 */
package io.seon.androidsdk.service;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.provider.Settings;
import android.view.InputDevice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.tagged.Asn1Sequence;
import app.tagged.Asn1Value;
import attestation.DeviceKeyAttestation;
import detection.DetectionRequest;
import rootcheck.RootChecker;

/**
 * Collects a device fingerprint through the probe classes of this package.
 */
public final class SecurityProbe {

    public enum BiometricSensorStatus {
        AVAILABLE, NOT_ENROLLED, NO_HARDWARE, HARDWARE_UNAVAILABLE, REQUIRES_SECURITY_UPDATE
    }

    /**
     * Emulator checks, installer, biometrics, root, time zone, page size, API level and the key
     * attestation made with the given challenge.
     */
    public static JSONObject collect(Context context, byte[] challenge) throws JSONException {
        // Only the application context is used from here on, so what is stored statically in
        // PageSizeUtil.context is never the caller's own context, such as an Activity.
        Context appContext = context.getApplicationContext();
        JSONObject fingerprint = new JSONObject();

        JSONObject details = deviceDetails(appContext);
        // The result starts as false with null reasons and engine; when fromJson gives no checker,
        // these defaults are what gets written.
        EmulatorResult emulator = new EmulatorResult();
        EmulatorChecker checker = EmulatorChecker.fromJson(appContext, details);
        if (checker != null) {
            // The checker gets the same details object that is stored under "device" below,
            // together with the current time in milliseconds.
            checker.runChecks(new DetectionRequest(emulator, System.currentTimeMillis(), details));
        }
        fingerprint.put("device", details);
        fingerprint.put("is_emulator", emulator.isEmulator);
        fingerprint.put("emulator_engine", emulator.engine);
        // JSONObject.put with a null value removes the key, so a null engine or reasons list
        // leaves that key absent rather than JSON null.
        fingerprint.put("emulator_reasons", emulator.reasons == null ? null : new JSONArray(emulator.reasons));

        HashMap installer = installerInfo(appContext);
        // installerInfo returns null when the lookup throws, and the "installer" key is then left
        // out.
        fingerprint.put("installer", installer == null ? null : new JSONObject(installer));
        fingerprint.put("biometric_status", new SecurityProbeTask(new SecurityProbeContext(appContext), 0).probe());
        fingerprint.put("is_rooted", new SecurityProbeTask(new RootChecker(appContext), 1).probe());
        fingerprint.put("timezone_offset", new SecurityProbeTask(null, 2).probe());

        // LibraryLoader reads this static context, so it is assigned before getPageSize is called.
        PageSizeUtil.context = appContext;
        Integer pageSize = new PageSizeUtil().getPageSize();
        // JSONObject.NULL keeps "page_size" present as JSON null, unlike the plain null puts
        // above, which drop their key.
        fingerprint.put("page_size", pageSize == null ? JSONObject.NULL : pageSize);
        fingerprint.put("api_level", apiLevel());

        // Reads the ASN.1 key description of an attestation made with the caller's challenge; a
        // value that is not a sequence fails the cast. The issuer UNKNOWN records that the chain
        // is not checked against a known root here.
        AttestationInfo attestation = new AttestationInfo(
                (Asn1Sequence) Asn1Value.read(DeviceKeyAttestation.keyDescription(challenge)),
                AttestationGenerator$RootCertIssuer.UNKNOWN, null);
        fingerprint.put("attestation", new JSONObject()
                .put("version", attestation.attestationVersion)
                .put("security_level", attestation.attestationSecurityLevel)
                .put("keymaster_version", attestation.keymasterVersion)
                .put("keymaster_security_level", attestation.keymasterSecurityLevel)
                .put("challenge", attestation.attestationChallenge)
                .put("software_enforced", attestation.softwareEnforced == null ? null
                        : new JSONArray(attestation.softwareEnforced.entries.keySet())));
        return fingerprint;
    }

    /** The device details, under the keys EmulatorChecker reads. */
    static JSONObject deviceDetails(Context context) throws JSONException {
        JSONObject details = new JSONObject();
        // The first ABI is the most preferred one; with an empty list the value is null and the
        // key is dropped.
        details.put("cpu_type", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null);
        details.put("kernel_arch", System.getProperty("os.arch"));
        details.put("kernel_version", System.getProperty("os.version"));
        // 600 dp smallest width is the tablet cut-off: for example, 411 gives false and 800 gives
        // true.
        details.put("is_tablet", context.getResources().getConfiguration().smallestScreenWidthDp >= 600);
        details.put("cpu_count", Runtime.getRuntime().availableProcessors());
        // When ANDROID_ID reads as null, put drops the key.
        details.put("device_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        HashMap<String, String> inputDevices = new HashMap<>();
        // getDevice returns null for an id with no device, hence the check; devices sharing a name
        // overwrite each other, so the last one wins.
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null) {
                inputDevices.put(device.getName(), device.getDescriptor());
            }
        }
        details.put("input_device_data", inputDevices);
        return details;
    }

    /** Who installed this app: installing, initiating and originating packages, and the signing one. */
    static HashMap installerInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        String installer;
        String initiating = null;
        String originating = null;
        try {
            // From Android 11, InstallSourceInfo gives the installing, initiating and originating
            // packages; older releases only give the installer, so the other two stay null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo source = pm.getInstallSourceInfo(context.getPackageName());
                installer = source.getInstallingPackageName();
                initiating = source.getInitiatingPackageName();
                originating = source.getOriginatingPackageName();
            } else {
                installer = pm.getInstallerPackageName(context.getPackageName());
            }
        } catch (Exception e) {
            return null;
        }
        return new EmulatorChecker(installer, initiating, originating, null).installerInfo();
    }

    /** The highest API level whose marker class this runtime has, or null below 21. */
    static Integer apiLevel() {
        // With the reversed comparator, levels are tried from the highest down, so the first
        // marker class that loads gives the answer; if none loads, null is returned.
        AndroidClassNameMap markers = new AndroidClassNameMap(Collections.reverseOrder());
        for (Object entry : markers.entrySet()) {
            try {
                Class.forName((String) ((Map.Entry) entry).getValue());
                return (Integer) ((Map.Entry) entry).getKey();
            } catch (ClassNotFoundException e) {
                // not on this level
            }
        }
        return null;
    }

    /** The last accelerometer readings, taken from when it is made until stop(). */
    public static final class MotionSamples extends FloatRingBuffer implements SensorEventListener {
        private final SensorManager sensors;

        public MotionSamples(Context context) {
            super(10, 3);
            sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            // Without a sensor service or an accelerometer, nothing registers and no readings are
            // ever added; stop() can still be called.
            Sensor accelerometer = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                // The sensor service keeps delivering events to this listener until stop()
                // unregisters it.
                sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }

        public void stop() {
            if (sensors != null) {
                sensors.unregisterListener(this);
            }
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            add(event.values);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
