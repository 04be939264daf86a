/*
 * Detects whether the app runs on an emulator by matching device traits against fixed substring
 * filters and, in a second mode, reports where the app was installed from. fromJson copies
 * selected payload keys into a property map, stores the package manager in a static field and
 * builds a mode-0 checker whose constructor fills an EmulatorConfig with filter lists. runChecks
 * then reads Build fields, system properties, sensors, files, packages, /proc entries and the
 * payload properties, and appends a text reason for each hit to the shared reasons list.
 * matchBuildProp and reportMissingSensors add to that same list. At the end, runChecks writes the
 * verdict, reasons, engine name and elapsed time into the DetectionRequest, while installerInfo
 * and toString pick an install source from the mode-1 fields.
 */
package io.seon.androidsdk.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import compat.InstalledAppFlags;
import detection.DetectionRequest;

/**
 * Two modes share these untyped fields. Mode 0, from the Context constructor, runs emulator checks
 * with context, props, config and reasons. Mode 1, from the String constructor, stores install
 * info: engine holds the installer, context the initiating package, config the originating package,
 * props the store list and reasons a Boolean. Every method casts the fields for one mode, so calling
 * it on the other mode throws ClassCastException.
 */
public final class EmulatorChecker {
    /**
     * Keys that fromJson copies from the JSON payload into the property map; any other payload key
     * is dropped. runChecks reads several of these keys by the same literal names.
     */
    public static final String[] propertyKeys = {
            "cpu_type", "kernel_arch", "battery_voltage", "battery_temperature", "kernel_version",
            "wifi_ssid", "is_tablet", "input_device_data",
            "battery_total_capacity", "cpu_count", "device_id"
    };

    /**
     * Static, so it is shared by every instance; fromJson assigns it, and the package check in
     * runChecks calls it, so it must be set before runChecks reaches that step.
     */
    public static PackageManager packageManager;

    /**
     * Mode 0 starts with null here and runChecks may overwrite it with an engine name. Mode 1
     * holds the installer package name.
     */
    public String engine;

    /**
     * Mode 0 holds the application Context. Mode 1 holds the initiating package name as a String.
     */
    public final Object context;
    public final Object props;

    /**
     * Builds a mode-0 checker. The filter strings below are matched as substrings, mostly
     * case-insensitively, by runChecks and matchBuildProp.
     */
    public EmulatorChecker(Context context, HashMap<String, Object> props) {
        this.mode = 0;
        this.context = context;
        this.props = props;

        this.reasons = new ArrayList<String>();

        // All filter lists live in this one config object, which runChecks reads but never
        // changes. An empty filter array makes matchBuildProp return false for that property.
        EmulatorConfig config = new EmulatorConfig();

        // Process
        config.processFilters = new String[]{"noxd"};

        // Sensor Name
        config.sensorFilters = new String[]{"goldfish", "Genymotion"};

        // Driver
        config.driverFilters = new String[]{"goldfish"};

        // File
        config.files = new HashMap<String, String>();

        // Each key is a path whose existence marks an emulator, and each value is the engine
        // string copied into the engine field. Keys without a leading slash are relative, so File
        // resolves them against the process working directory.
        config.files.put("/system/priv-app/ldAppStore", String.valueOf(EmulatorDetectorConfigurator$Engine.LDPLAYER));
        config.files.put("/system/bin/ldinit", String.valueOf(EmulatorDetectorConfigurator$Engine.LDPLAYER));
        config.files.put("/system/etc/mumu-configs/device-prop-configs/mumu.config", String.valueOf(EmulatorDetectorConfigurator$Engine.MUMU));
        config.files.put("fstab.nox", String.valueOf(EmulatorDetectorConfigurator$Engine.NOX));
        config.files.put("init.nox.rc", String.valueOf(EmulatorDetectorConfigurator$Engine.NOX));
        config.files.put("ueventd.nox.rc", String.valueOf(EmulatorDetectorConfigurator$Engine.NOX));
        config.files.put("noxd", String.valueOf(EmulatorDetectorConfigurator$Engine.NOX));
        config.files.put("/system/lib/libnoxspeedup.so", String.valueOf(EmulatorDetectorConfigurator$Engine.NOX));
        config.files.put("/system/bin/nox-prop",  String.valueOf(EmulatorDetectorConfigurator$Engine.NOX));
        config.files.put("fstab.titan",  String.valueOf(EmulatorDetectorConfigurator$Engine.TITAN_ENGINE));
        config.files.put("/system/bin/windroyed", String.valueOf(EmulatorDetectorConfigurator$Engine.WINDROY));
        config.files.put("/data/.bluestacks.prop", String.valueOf(EmulatorDetectorConfigurator$Engine.BLUESTACKS));
        config.files.put("fstab.andy", String.valueOf(EmulatorDetectorConfigurator$Engine.ANDY));
        config.files.put("ueventd.andy.rc", String.valueOf(EmulatorDetectorConfigurator$Engine.ANDY));
        config.files.put("/dev/socket/genyd", String.valueOf(EmulatorDetectorConfigurator$Engine.GENYMOTION));
        config.files.put("/dev/socket/baseband_genyd", String.valueOf(EmulatorDetectorConfigurator$Engine.GENYMOTION));
        config.files.put("/dev/socket/qemud", String.valueOf(EmulatorDetectorConfigurator$Engine.QEMU));
        config.files.put("/dev/qemu_pipe", String.valueOf(EmulatorDetectorConfigurator$Engine.QEMU));
        config.files.put("/system/lib/libc_malloc_debug_qemu.so", String.valueOf(EmulatorDetectorConfigurator$Engine.QEMU));
        config.files.put("/system/bin/droid4x-prop", String.valueOf(EmulatorDetectorConfigurator$Engine.DROID4X));
        config.files.put("ueventd.vbox86.rc", String.valueOf(EmulatorDetectorConfigurator$Engine.VIRTUAL_BOX));
        config.files.put("fstab.vbox86", String.valueOf(EmulatorDetectorConfigurator$Engine.VIRTUAL_BOX));
        config.files.put("init.vbox86.rc", String.valueOf(EmulatorDetectorConfigurator$Engine.VIRTUAL_BOX));
        config.files.put("x86.prop", String.valueOf(EmulatorDetectorConfigurator$Engine.X86));
        config.files.put("init.ttVM_x86.rc", String.valueOf(EmulatorDetectorConfigurator$Engine.X86));
        config.files.put("fstab.ttVM_x86", String.valueOf(EmulatorDetectorConfigurator$Engine.X86));
        config.files.put("ueventd.android_x86.rc", String.valueOf(EmulatorDetectorConfigurator$Engine.X86));
        config.files.put("ueventd.ttVM_x86.rc", String.valueOf(EmulatorDetectorConfigurator$Engine.X86));
        config.files.put("vmos.prop", String.valueOf(EmulatorDetectorConfigurator$Engine.UNKNOWN));
        config.files.put("/system/bin/androVM-prop", String.valueOf(EmulatorDetectorConfigurator$Engine.UNKNOWN));
        config.files.put("/system/etc/xxzs_prop.sh", String.valueOf(EmulatorDetectorConfigurator$Engine.UNKNOWN));
        config.files.put("/system/bin/ttVM-prop", String.valueOf(EmulatorDetectorConfigurator$Engine.UNKNOWN));
        config.files.put("/system/bin/microvirt-prop", String.valueOf(EmulatorDetectorConfigurator$Engine.UNKNOWN));
        config.files.put("/system/app/AntStore", String.valueOf(EmulatorDetectorConfigurator$Engine.UNKNOWN));
        config.files.put("/system/bin/duosconfig", String.valueOf(EmulatorDetectorConfigurator$Engine.UNKNOWN));
        config.files.put("/system/lib/libdroid4x.so", String.valueOf(EmulatorDetectorConfigurator$Engine.UNKNOWN));

        // QEMU Props
        config.qemuProps = new HashMap<String, String>();

        // Expected substrings of system property values. runChecks counts how many properties
        // contain their expected text, and a count of three or more of these eight entries flags
        // the device.
        config.qemuProps.put("ro.bootloader", "unknown");
        config.qemuProps.put("ro.bootmode", "unknown");
        config.qemuProps.put("ro.hardware", "goldfish");
        config.qemuProps.put("ro.kernel.qemu", "1");
        config.qemuProps.put("qemu.gles", "1");
        config.qemuProps.put("ro.product.device", "generic");
        config.qemuProps.put("ro.product.model", "sdk");
        config.qemuProps.put("ro.product.name", "sdk");

        // IP Addresses
        config.ipAddresses = new String[]{"10.0.2.15"};

        // Package names
        config.packageFilters = new String[]{
                "com.bluestacks.",
                "com.android.emulator.radio.config",
                "com.google.android.overlay.emulatorgmsconfig",
                "com.bignox.",
                "com.kop.",
                "cn.itools.",
                "com.kaopu.",
                "me.haima.",
                "com.vphone.",
                "com.genymotion.",
                "com.google.android.launcher.layouts.genymotion"
        };

        // FINGERPRINT
        config.fingerprintFilters = new String[]{"generic", "unknown"};

        // MODEL
        config.modelFilters = new String[]{
                "google_sdk",
                "droid4x",
                "Emulator",
                "Android SDK built for x86",
                "sdk_gphone64_arm64",
                "windroy",
                "tiantian",
                "genymotion",
                "amiduos",
                "duos",
                "ProjectTitan",
                "Subsystem for Android"
        };

        // DEVICE
        config.deviceFilters = new String[]{
                "VirtualBox",
                "vbox",
                "appplayer",
                "droid4x",
                "generic",
                "generic_x86",
                "emu64a",
                "virtual",
                "ProjectTitan",
                "motion_phone",
                "windows"
        };

        // MANUFACTURER
        config.manufacturerFilters = new String[]{
                "Genymotion",
                "Genymobile",
                "Andy",
                "Oracle Corporation",
                "Appetize.io"
        };

        // DISPLAY
        config.displayFilters = new String[]{"vbox86", "sdk_gphone"};

        // HARDWARE
        config.hardwareFilters = new String[]{
                "goldfish",
                "vbox",
                "vbox86",
                "ttvm",
                "cancro",
                "intel",
                "android_x86",
                "ranchu"
        };

        // PRODUCT
        config.productFilters = new String[]{
                "google_sdk",
                "sdk_google",
                "sdk_gphone64",
                "sdk_x86",
                "vbox86p",
                "simulator",
                "emulator",
                "andy",
                "iToolsAVM",
                "vbox86tp",
                "genymotion",
                "bluestacks",
                "droid4x",
                "ttvm_hdragon",
                "duos_native",
                "vbox",
                "android_x86"
        };

        // BOARD
        config.boardFilters = new String[]{"goldfish_arm64"};

        // BOOTLOADER
        config.bootloaderFilters = new String[]{"bignox"};

        // HOST
        config.hostFilters = new String[]{
                "Build2",
                "bliss-os"
        };

        // RADIO VERSION
        config.radioVersionFilters = new String[]{"1.0.0.0"};

        // BRAND
        config.brandFilters = new String[]{"generic"};

        // Build flavor
        config.flavorFilters = new String[]{"vbox", "sdk_gphone"};

        // SSID
        config.ssidFilters = new String[]{"bluestacks"};

        // CPU Type
        config.cpuTypeFilters = new String[]{"intel", "amd", "x86", "virtual"};

        // Kernel Arch
        config.kernelArchFilters = new String[]{"i686", "x86_64", "x86"};

        // Kernel version
        config.kernelVersionFilters = new String[]{
                "genymotion",
                "xanmod",
                "-titan",
                ".lxc",
                ".xl0n"
        };

        // Input Devices Filters
        config.inputDeviceFilters = new String[]{
                "VirtualBox",
                "Redfinger",
                "Genymotion",
                "Game China",
                "virtio_input",
                "AT Translated Set",
                "qwerty2",
                "VMware",
                "Android_Input",
                "inputDev-1"
        };

        // Assigned last, after every list is filled, so the final field never refers to a
        // half-built config.
        this.config = config;
    }

    /**
     * Mode 0 holds the EmulatorConfig. Mode 1 holds the originating package name.
     */
    public final Object config;
    public final Serializable reasons;

    /**
     * Builds a mode-1 install-info holder. The Serializable and Object fields here hold Strings, a
     * List and a Boolean rather than the checker types.
     */
    public EmulatorChecker(String installer, String initiatingPackage, String originatingPackage, Boolean isPirated) {
        // install info
        this.mode = 1;
        this.engine = installer;
        this.context = initiatingPackage;
        this.config = originatingPackage;
        // The known-store list includes null, so a missing (null) package name counts as listed in
        // installerInfo and toString.
        this.props = Arrays.asList(new String[]{null, "com.android.vending", "com.facebook.system"});
        this.reasons = isPirated;
    }

    /**
     * Selects the branch in toString: 0 for the checker and 1 for install info. Any other value
     * falls to the default branch, which behaves like 0.
     */
    public final int mode;

    /**
     * Returns null instead of throwing for any failure after the context check; a null jsonObject,
     * for example, throws inside the try and yields null.
     */
    public static EmulatorChecker fromJson(Context context, JSONObject jsonObject) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }

        try {
            // Set before the checker exists because runChecks reads this static field for its
            // installed-package scan.
            packageManager = context.getPackageManager();

            HashMap<String, Object> props = new HashMap<>();

            // Only keys present in the payload are copied, with their raw JSON values. runChecks
            // later casts these values, and a value of an unexpected type makes the matching check
            // throw and be skipped.
            for (String propertyKey : propertyKeys) {
                if (jsonObject.has(propertyKey) && !props.containsKey(propertyKey)) {
                    props.put(propertyKey, jsonObject.get(propertyKey));
                }
            }

            // Keeps the application context rather than the caller's context. Every check that
            // needs a Context goes through it.
            return new EmulatorChecker(context.getApplicationContext(), props);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns a map with the installer, initiating and originating packages under inst, init and
     * orig. It also returns a chosen source under sign, or null if anything throws.
     */
    public HashMap installerInfo() {
        List<?> props = (List<?>) this.props;
        // install info
        String inst = this.engine;
        String init = (String) this.context;
        String orig = (String) this.config;

        try {
            HashMap<String, String> info = new HashMap<>();
            info.put("inst", inst);
            info.put("init", init);
            info.put("orig", orig);

            // The originating package wins when it is not a known store; otherwise the initiating
            // package wins when it is not one; otherwise the installer stays. Example: orig null
            // and init "com.x" gives sign "com.x", because null is in the list and "com.x" is not.
            if (!props.contains(orig)) {
                inst = orig;
            } else if (!props.contains(init)) {
                inst = init;
            }
            info.put("sign", inst);

            return info;
        } catch(Throwable t) {
            return null;
        }
    }

    /**
     * Runs every check in sequence and ORs the hits into result. Each hit appends a reason to
     * this.reasons, and that list is created once per instance, so repeated calls keep appending
     * to it.
     */
    public void runChecks(DetectionRequest detectionRequest) {
        String PRODUCT = Build.PRODUCT;
        String MANUFACTURER = Build.MANUFACTURER;
        String BRAND = Build.BRAND;
        String DEVICE = Build.DEVICE;
        String BOARD = Build.BOARD;
        String DISPLAY = Build.DISPLAY;
        String MODEL = Build.MODEL;
        String HARDWARE = Build.HARDWARE;
        String BOOTLOADER = Build.BOOTLOADER;
        String HOST = Build.HOST;
        // May be null. matchBuildProp then skips every non-null filter, so a null radio version
        // never matches.
        String RADIOVERSION = Build.getRadioVersion();
        String FINGERPRINT = Build.FINGERPRINT;

        // This is the same list object that is later stored in the result, not a copy.
        ArrayList<String> reasons = (ArrayList<String>) this.reasons;

        HashMap<String, Object> props = (HashMap<String, Object>) this.props;
        EmulatorConfig config = (EmulatorConfig) this.config;
        Context context = (Context) this.context;

        // Combined with the non-short-circuit | operator below, so every build-prop check still
        // runs and records its reason after an earlier hit.
        boolean result = false;

        // --- Build properties checks ---
        String flavor = null;
        // Reads ro.build.flavor through reflection on the hidden SystemProperties.get(String). Any
        // failure leaves flavor null, and matchBuildProp then reports no match.
        try {
            @SuppressLint("PrivateApi")
            Class<?> systemProperties = context.getApplicationContext()
                    .getClassLoader()
                    .loadClass("android.os.SystemProperties");

            Method get = systemProperties.getMethod("get", String.class);
            flavor = (String) get.invoke(systemProperties, "ro.build.flavor");
        } catch (Exception ignored) {
        }

        // HARDWARE and PRODUCT are checked twice below. A match on either adds its reason twice.
        result = result | matchBuildProp(flavor, config.flavorFilters);
        // Fingerprint
        result = result | matchBuildProp(FINGERPRINT, config.fingerprintFilters);
        // Model
        result = result | matchBuildProp(MODEL, config.modelFilters);
        // Device
        result = result | matchBuildProp(DEVICE, config.deviceFilters);
        // Manufacturer
        result = result | matchBuildProp(MANUFACTURER, config.manufacturerFilters);
        // Display
        result = result | matchBuildProp(DISPLAY, config.displayFilters);
        // Hardware
        result = result | matchBuildProp(HARDWARE, config.hardwareFilters);
        // Product
        result = result | matchBuildProp(PRODUCT, config.productFilters);
        // Board
        result = result | matchBuildProp(BOARD, config.boardFilters);
        // Hardware
        result = result | matchBuildProp(HARDWARE, config.hardwareFilters);
        // Product
        result = result | matchBuildProp(PRODUCT, config.productFilters);
        // Host
        result = result | matchBuildProp(HOST, config.hostFilters);
        // Brand
        result = result | matchBuildProp(BRAND, config.brandFilters);

        // --- Sensor names checks ---
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        // The labeled break stops all sensor scanning at the first matching sensor, so this check
        // adds at most one reason.
        if (sensorManager != null) {
            List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);

            filterSensor:
            for (Sensor sensor : sensorList) {
                // Vendor and name are joined with a space, so a filter can match either part. The
                // comparison lowercases both sides in the English locale.
                String sensorName = sensor.getVendor() + " " + sensor.getName();

                for (String filter : config.sensorFilters) {
                    if (sensorName.toLowerCase(Locale.ENGLISH).contains(filter.toLowerCase(Locale.ENGLISH))) {
                        result = true;
                        reasons.add("Sensor name: " + sensorName + " filter: " + filter);
                        break filterSensor;
                    }
                }
            }
        }

        // --- CPU checks ---
        boolean isTablet;
        // A non-Boolean is_tablet value makes the cast throw, and the catch then treats the device
        // as not a tablet.
        try {
            if (props.containsKey("is_tablet")) {
                isTablet = (boolean) props.get("is_tablet");
            } else {
                isTablet = false;
            }
        } catch (Exception ignored) {
            isTablet = false;
        }

        // The radio version is only checked for non-tablets. A tablet flag of true skips this
        // filter entirely.
        if (!isTablet) {
            // Radio version checks
            result = result | matchBuildProp(RADIOVERSION, config.radioVersionFilters);
        }

        try {
            // A cpu_type value that is not a String throws here, and the whole CPU check is
            // skipped. Only the first matching filter is recorded.
            String cpuType = props.containsKey("cpu_type") ? (String) props.get("cpu_type") : null;

            if (cpuType != null) {
                for (String filter : config.cpuTypeFilters) {
                    filter = filter.toLowerCase(Locale.ENGLISH);
                    if (cpuType.toLowerCase(Locale.ENGLISH).contains(filter.toLowerCase(Locale.ENGLISH))) {
                        result = true;
                        reasons.add("CPU type: " + cpuType + " Filter: " + filter);
                        break;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // --- Kernel checks ---
        try {
            // Both values stay null when their keys are absent.
            String kernelArch = props.containsKey("kernel_arch") ? (String) props.get("kernel_arch") : null;
            String kernelVersion = props.containsKey("kernel_version") ? (String) props.get("kernel_version") : null;

            boolean filterFlag = false;
            for (String filter : config.kernelArchFilters) {
                // With kernel_arch absent, this first contains call throws. The catch absorbs it,
                // so the version loop below does not run either.
                if (kernelArch.toLowerCase(Locale.ENGLISH).contains(filter.toLowerCase(Locale.ENGLISH))) {
                    result = true;
                    reasons.add("Kernel arch: " + kernelArch + " filter: " + filter);
                    filterFlag = true;
                    break;
                }
            }

            // The kernel version is only checked when the kernel arch did not match
            if (!filterFlag) {
                for (String filter : config.kernelVersionFilters) {
                    if (kernelVersion.toLowerCase(Locale.ENGLISH).contains(filter.toLowerCase(Locale.ENGLISH))) {
                        result = true;
                        reasons.add("Kernel version: " + kernelVersion + " filter: " + filter);
                        break;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // --- SSID checks ---
        try {
            // The SSID must equal a filter ignoring case, not merely contain it. A missing
            // wifi_ssid key skips the check.
            String ssid = "";
            if (props.containsKey("wifi_ssid")) {
                ssid = (String) props.get("wifi_ssid");
                for (String filter : config.ssidFilters) {
                    if (filter.equalsIgnoreCase(ssid)) {
                        result = true;
                        reasons.add("SSID: " + ssid);
                        break;
                    }
                }
            }

        } catch (Exception ignored) {
        }

        // --- Qemu properties checks ---
        int qFilterCount = 0;

        // Each of the eight property names is read through the same reflective
        // SystemProperties.get call. A read that fails leaves value null, and that entry does not
        // count.
        Iterator<Map.Entry<String, String>> qFilterKeys = config.qemuProps.entrySet().iterator();
        while (qFilterKeys.hasNext()) {
            Map.Entry<String, String> next = qFilterKeys.next();
            String value = null;
            try {
                @SuppressLint("PrivateApi")
                Class<?> systemProperties = context.getApplicationContext()
                        .getClassLoader()
                        .loadClass("android.os.SystemProperties");
                Method get = systemProperties.getMethod("get", String.class);
                value = (String) get.invoke(systemProperties, next.getKey());
            } catch (Exception ignored) {
            }

            if (next.getValue() != null) {
                // A substring test, so an expected "1" also counts for a value such as "10".
                // Example: ro.hardware "goldfish", ro.kernel.qemu "1" and ro.product.model "sdk"
                // give a count of 3.
                if (value != null && value.contains(next.getValue())) {
                    qFilterCount += 1;
                }
            }
        }

        // One property alone is not enough. The reason records the count, not which properties
        // matched.
        if (qFilterCount >= 3) {
            result = true;
            reasons.add("Qemu props count: " + qFilterCount);
        }

        // --- Input devices checks ---
        HashMap<String, String> deviceNames = (HashMap<String, String>) props.get("input_device_data");
        // input_device_data must be absent or a HashMap; the cast above throws out of runChecks
        // for any other type. Device names are the map keys, matched case-sensitively, and the
        // reason prints the whole map.
        if (deviceNames != null) {
            try {
                if (!deviceNames.isEmpty()) {
                    filterInputDevice:
                    for (String filter : config.inputDeviceFilters) {
                        for (String device : deviceNames.keySet()) {
                            if (device.contains(filter)) {
                                result = true;
                                reasons.add("Input device: " + deviceNames + " Filter: " + filter);
                                break filterInputDevice;
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        // --- File checks ---
        HashMap<String, String> files = config.files;
        // HashMap iteration order is unspecified, so which file is reported first, and which
        // engine is taken, can differ between runs when several files exist.
        Iterator<String> fileList = files.keySet().iterator();
        while (fileList.hasNext()) {
            String file = fileList.next();
            try {
                File f = new File(file);

                String engine = files.get(file);
                // The whole file scan stops at the first existing path, so this check adds at most
                // one reason.
                if (f.exists()) {
                    reasons.add("File: " + file + " Engine: " + engine);

                    // Entries mapped to UNKNOWN still flag the device but leave the engine field
                    // unchanged.
                    if ((!Objects.equals(engine, "UNKNOWN"))) {
                        this.engine = engine;
                    }
                    result = true;
                    break;
                }
            } catch (Exception ignored) {
            }
        }

        // --- Package checks ---
        if (config.packageFilters != null && config.packageFilters.length != 0) {
            // From API 33 the installed-app query uses the flags object built by
            // InstalledAppFlags; older versions pass the int flag GET_META_DATA.
            List<ApplicationInfo> packages = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? packageManager.getInstalledApplications(InstalledAppFlags.applicationInfoFlags()) : packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

            filterPackage:
            for (ApplicationInfo pkg : packages) {
                for (String filter : config.packageFilters) {
                    String pkgName = pkg.packageName;
                    // A case-sensitive prefix test on the package name. The first match stops both
                    // loops.
                    if (pkgName.startsWith(filter)) {
                        result = true;
                        reasons.add("Package name: " + pkg.packageName);
                        break filterPackage;
                    }
                }
            }
        }

        // --- Driver checks ---
        File[] driverFiles = new File[]{
                new File("/proc/tty/drivers"),
                new File("/proc/cpuinfo")
        };

        filterDriver:
        for (File driver : driverFiles) {
            if (driver.exists() && driver.canRead()) {
                // Only the first read of up to 1024 bytes is scanned, so text past that point is
                // never checked. A read failure is absorbed, and the buffer is scanned as it
                // stands.
                byte[] data = new byte[1024];
                try {
                    InputStream inputStream = new FileInputStream(driver);
                    inputStream.read(data);
                    inputStream.close();
                } catch (Exception ignored) {
                }

                // Decoded with the platform default charset. The reason includes the whole decoded
                // buffer, not just the matching line.
                String driverData = new String(data);
                for (String filter : config.driverFilters) {
                    if (driverData.contains(filter)) {
                        result = true;
                        reasons.add("Driver: " + driverData + " filter: " + filter);
                        break filterDriver;
                    }
                }
            }
        }

        // --- Running service checks ---
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Reached only below API 26. Service class names are compared, case-insensitively,
            // against the package-name filters.
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);

                runningServices:
                for (ActivityManager.RunningServiceInfo service : runningServices) {
                    for (String filter : config.packageFilters) {
                        if (service.service.getClassName().toLowerCase(Locale.ENGLISH).contains(filter.toLowerCase(Locale.ENGLISH))) {
                            result = true;
                            reasons.add("Service: " + service.service.getClassName() + " Filter: " + filter);
                            break runningServices;
                        }
                    }
                }
            }
        }

        // --- Running processes checks ---
        File[] procFiles = new File("/proc").listFiles();
        if (procFiles != null) {
            filterProc:
            for (File file : procFiles) {
                try {
                    // Non-numeric entries under /proc fail to parse and are skipped by the catch.
                    // Only per-process directories are read.
                    int pid = Integer.parseInt(file.getAbsolutePath().replace("/proc/", ""));
                    File statusFile = new File("/proc/" + pid + "/status");

                    try (InputStream inputStream = new FileInputStream(statusFile); InputStreamReader streamReader = new InputStreamReader(inputStream); BufferedReader bufferedReader = new BufferedReader(streamReader)) {
                        // Only the first line of each status file is tested. An empty file gives a
                        // null line, which throws and skips that process.
                        String line = bufferedReader.readLine();
                        for (String filter : config.processFilters) {
                            if (line.toLowerCase(Locale.ENGLISH).contains(filter.toLowerCase(Locale.ENGLISH))) {
                                result = true;
                                reasons.add("Process: " + line + " Filter: " + filter + " Procid: " + pid);
                                break filterProc;
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }

        // Names looked for in the collected reasons to derive the engine. The list order decides
        // which name wins when one reason contains several.
        String[] engineList = new String[]{
                "BlueStacks",
                "Genymotion",
                "Droid4X",
                "Windroy",
                "LDPlayer",
                "Andy",
                "MEMU",
                "MUMU",
                "QEMU",
                "Titan_Engine",
                "NOX"
        };

        try {
            nameCheck:
            for (String itemReason : reasons) {
                for (String name : engineList) {
                    // Uses the default-locale toLowerCase, unlike the English locale used by the
                    // other checks.
                    if (itemReason.toLowerCase().contains(name.toLowerCase())) {
                        // This assigns the engine field. The name comes from the first reason,
                        // in insertion order, that contains a list entry. Names are tried in list
                        // order, and the result replaces any engine taken from the file check.
                        engine = name;
                        break nameCheck;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        try {
            // The capacity must be a Double and the CPU count an Integer; any other type throws
            // and skips the whole compound check. Example: a capacity of 999.6 rounds to 1000 and
            // passes the first test.
            int BATTERY_TOTAL_CAPACITY = (int) Math.round((Double) props.get(EmulatorDetector$PayloadProps.BATTERY_CAPACITY.toString()));
            String DEVICE_ID = (String) props.get(EmulatorDetector$PayloadProps.DEVICE_ID.toString());
            int CPU_COUNT = (int) props.get(EmulatorDetector$PayloadProps.CPU_COUNT.toString());

            // The compound reasons below are added without setting result, so they show in reasons
            // but never change isEmulator.
            if (BATTERY_TOTAL_CAPACITY == 1000) {
                if (DEVICE_ID == null || DEVICE_ID.length() >= 64) {
                    if (CPU_COUNT == 1) {
                        reasons.add("compound emu trigger - cpu count: 1");
                    } else {
                        // Reached only with capacity 1000, a null or long (64+ characters) device
                        // id, and a CPU count other than 1.
                        reportMissingSensors();
                    }
                } else {
                    reasons.add("compound emu trigger - device id: " + DEVICE_ID);
                }
            }
        } catch (Exception ignored) {
        }

        // -- Result --
        EmulatorResult sourceResult = (EmulatorResult) detectionRequest.result;
        // startTime is taken from the request, so the elapsed time covers work done before this
        // call as well.
        long startTime = detectionRequest.startTime;
        JSONObject deviceDetails = (JSONObject) detectionRequest.details;

        sourceResult.isEmulator = result;
        // Stores the live list, so later appends from another runChecks call also appear in this
        // result.
        sourceResult.reasons = reasons;
        sourceResult.engine = this.engine;
        long diff = System.currentTimeMillis() - startTime;

        try {
            // Elapsed milliseconds are written under performance_emulator; a failing put is
            // ignored.
            deviceDetails.put("performance_emulator", diff);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true at the first filter that matches and adds exactly one reason for it. Example:
     * prop "sdk_gphone64_x86_64" checked against the product filters matches "sdk_gphone64" and
     * returns true.
     */
    public boolean matchBuildProp(String prop, String[] filters) {
        ArrayList<String> reasons = (ArrayList<String>) this.reasons;

        if ((filters != null) && filters.length != 0) {
            for (int i = 0; i < filters.length; i++) {
                String filter = filters[i];
                // A null filter matches a null prop. A null prop with any non-null filter is
                // skipped, so it never matches a non-null filter.
                if (filter == null && prop == null) {
                    reasons.add("Build prop: null filter: null");
                    return true;
                }

                if (prop == null) continue;

                // A null filter with a non-null prop becomes empty and goes to the exact-match
                // branch, where it matches only an empty prop.
                filter = filter != null ? filter : "";

                if (!filter.isEmpty()) {
                    Locale locale = Locale.ENGLISH;
                    String lowerProp = prop.toLowerCase(locale);
                    String lowerFilter = filter.toLowerCase(locale);
                    if (lowerProp.contains(lowerFilter)) {
                        reasons.add("Build prop: " + prop + " filter: " + filter);
                        return true;
                    }
                } else {
                    // Empty filters compare by equality rather than contains, because every string
                    // contains the empty string.
                    if (prop.equalsIgnoreCase(filter)) {
                        reasons.add("Build prop: empty filter: empty");
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Adds a reason when every one of the three expected motion-related sensors is absent and at
     * least one of the three listed environment sensors is present. Failures are swallowed.
     */
    public void reportMissingSensors() {
        try {
            Context context = (Context) this.context;
            int[] mustHaveSensors = {
                    Sensor.TYPE_SIGNIFICANT_MOTION,
                    Sensor.TYPE_STEP_COUNTER,
                    Sensor.TYPE_STEP_DETECTOR
            };
            int[] mustNotHaveSensors = {
                    Sensor.TYPE_AMBIENT_TEMPERATURE,
                    Sensor.TYPE_RELATIVE_HUMIDITY,
                    Sensor.TYPE_PRESSURE
            };

            // Holds the integer sensor type constants of the absent must-have sensors. These are
            // joined into the reason text.
            ArrayList<Integer> missingSensors = new ArrayList<>();
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            for (int sensorType : mustHaveSensors) {
                Sensor sensor = sensorManager.getDefaultSensor(sensorType);
                if (sensor == null) {
                    missingSensors.add(sensorType);
                }
            }

            for (int sensorType : mustNotHaveSensors) {
                Sensor sensor = sensorManager.getDefaultSensor(sensorType);
                // missingSensors.size() > 2 means all three must-have sensors are missing. The
                // first present must-not-have sensor is named, and the method returns, so at most
                // one reason is added.
                if (sensor != null && missingSensors.size() > 2) {
                    String missingSensorsString = TextUtils.join(", ", missingSensors);
                    String reasoning =
                            "compound emu trigger - sensors missing: " + missingSensorsString + " has sensor: " + sensorType;
                    ((ArrayList<String>) this.reasons).add(reasoning);
                    return;
                }
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public String toString() {
        // Mode 0 returns the default Object text. Mode 1 returns a chosen package name.
        switch (mode) {
            default:
            case 0:
                return super.toString();
            case 1:
                // install info
                String inst = this.engine;
                String init = (String) this.context;
                String orig = (String) this.config;
                List<?> props = (List<?>) this.props;
                try {
                    // Returns orig when it is not a known store, inst when both are known stores,
                    // and init otherwise. Example: orig null, init "com.x" and inst "com.y" return
                    // "com.x".
                    if (!props.contains(orig)) {
                        init = orig;
                    } else if (props.contains(init)) {
                        init = inst;
                    }
                } catch(Throwable t) {
                    init = "";
                }
                return init;
        }
    }
}
