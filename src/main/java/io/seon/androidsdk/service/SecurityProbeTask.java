/*
 * Runs one of three device probes, chosen by an integer kind fixed at construction, and returns an
 * untyped result. Kind 0 gives the name of a biometric availability status, kind 1 gives a Boolean
 * root verdict, and any other kind gives the default time zone's current UTC offset as a string.
 * The source object is cast to whatever the chosen probe needs, so callers must pair kind and
 * source correctly. The root probe runs its checks in a fixed order and returns at the first one
 * that hits.
 */
package io.seon.androidsdk.service;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.scottyab.rootbeer.RootBeerNative;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.TimeZone;

import logging.Check;
import rootcheck.RootChecker;
import rootcheck.RootPaths;
import unnamed.StringUtil;

public final class SecurityProbeTask implements ProbeTask {
    public final int kind;
    /**
     * Expected to be a SecurityProbeContext for kind 0 and a RootChecker for kind 1; the default
     * kind never reads it.
     */
    public final Object source;

    public SecurityProbeTask(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object probe() {

        switch (this.kind) {

            case 0: {
                // This cast sits outside the try, so a source of the wrong type throws
                // ClassCastException out of probe instead of returning null.
                SecurityProbeContext context = (SecurityProbeContext) this.source;
                try {
                    // The status stays HARDWARE_UNAVAILABLE when no branch below matches, for
                    // example for a result code outside the four cases handled.
                    SecurityProbe.BiometricSensorStatus status = SecurityProbe.BiometricSensorStatus.HARDWARE_UNAVAILABLE;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        BiometricManager biometricManager = (BiometricManager) context.appContext.getSystemService(Context.BIOMETRIC_SERVICE);
                        // The int returned by a_2.c is matched against BiometricManager result
                        // codes, and only these four codes change the status.
                        switch (io.flutter.plugin.editing.a_2.c(biometricManager)) {
                            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED: { status = SecurityProbe.BiometricSensorStatus.REQUIRES_SECURITY_UPDATE; break; }
                            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE: { status = SecurityProbe.BiometricSensorStatus.NO_HARDWARE; break; }
                            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED: { status = SecurityProbe.BiometricSensorStatus.NOT_ENROLLED; break; }
                            case BiometricManager.BIOMETRIC_SUCCESS: { status = SecurityProbe.BiometricSensorStatus.AVAILABLE; break; }
                        }
                    } else {
                        // Below API 30, FingerprintManager is used instead. This path can only
                        // yield HARDWARE_UNAVAILABLE, NOT_ENROLLED or AVAILABLE, never NO_HARDWARE
                        // or REQUIRES_SECURITY_UPDATE.
                        FingerprintManager fm = (FingerprintManager) context.appContext.getSystemService(Context.FINGERPRINT_SERVICE);
                        if (fm.isHardwareDetected()) {
                            status = SecurityProbe.BiometricSensorStatus.NOT_ENROLLED;
                            if (fm.hasEnrolledFingerprints()) {
                                status = SecurityProbe.BiometricSensorStatus.AVAILABLE;
                            }
                        }
                    }

                    return status.name();
                } catch (Exception e) {
                    // NOOP
                }

                // Reached only when an exception was caught, such as a null service manager
                // throwing NullPointerException.
                return null;

            }
            // Root verdict: every check below returns Boolean true as soon as it fires, so false
            // comes back only after all of them come up negative.
            case 1: {

                RootChecker rootChecker = (RootChecker) this.source;

                List<String> rootManagementApps = Arrays.asList(RootPaths.rootManagementApps);
                // The app list is copied into a fresh ArrayList before being passed to anyExists.
                if (rootChecker.anyExists(new ArrayList<String>(rootManagementApps))) return true;

                List<String> dangerousApps = new ArrayList<>();
                dangerousApps.addAll(Arrays.asList(RootPaths.dangerousApps));
                if (rootChecker.anyExists(dangerousApps)) return true;

                if (RootChecker.hasBinary("su")) return true;

                // Property names paired with the values that count as a root sign.
                HashMap<String, String> buildProps = new HashMap<>();
                buildProps.put("ro.debuggable", "1");
                buildProps.put("ro.secure", "0");

                // Grab the output from the getprop command
                String[] lines = null;
                Process getpropProcess = null;
                try {
                    getpropProcess = Runtime.getRuntime().exec("getprop");
                    InputStream inputStream = getpropProcess.getInputStream();

                    if(null != inputStream) {
                        // The \A delimiter makes the whole output a single token. Empty output
                        // makes next throw NoSuchElementException, which is caught and leaves
                        // lines null.
                        Scanner sc = new Scanner(inputStream).useDelimiter("\\A");
                        lines = sc.next().split("\n");
                    }
                } catch (IOException | NoSuchElementException e) {
                    if (Check.logLevel > 0) e.printStackTrace();
                } finally {
                    if (getpropProcess != null) getpropProcess.destroy();
                }

                boolean lineFound = false;
                if (lines != null) {
                    for (String prop : lines) {
                        for (String p : buildProps.keySet()) {
                            if (prop.contains(p)) {
                                String v = buildProps.get(p);
                                // The expected value is wrapped in bracket strings, matching the
                                // getprop line layout. For example, if the wrapped text is [0],
                                // the line [ro.secure]: [0] matches both the key and the value.
                                v = StringUtil.wrap("[", v, "]");
                                if (prop.contains(v)) {
                                    lineFound = true;
                                    Check.warn(p + " = " + v + " detected!");
                                }
                            }
                        }
                    }
                }

                // Every matching line is warned about before this single check, because the scan
                // does not stop at the first hit.
                if (lineFound) return true;

                String[] mountLines = null;
                Process mountProcess = null;
                try {
                    mountProcess = Runtime.getRuntime().exec("mount");
                    InputStream inputStream = mountProcess.getInputStream();
                    if (null != inputStream) {
                        Scanner sc = new Scanner(inputStream).useDelimiter("\\A");
                        mountLines = sc.next().split("\n");
                    }
                } catch (IOException | NoSuchElementException e) {
                    if (Check.logLevel > 0) e.printStackTrace();
                } finally {
                    if (mountProcess != null) mountProcess.destroy();
                }

                boolean systemRW = false;
                if (mountLines != null) {
                    for (String line : mountLines) {
                        String[] args = line.split(" ");
                        // Mount lines are split on single spaces. A line with fewer than six
                        // fields cannot supply a mount point and options, so it is logged and
                        // skipped.
                        if (args.length < 6) {
                            Check.error("Error formatting mount line: " + line);
                            continue;
                        }

                        // In a line such as /dev/block/dm-0 on /system type ext4 (rw,seclabel),
                        // field 2 is /system and field 5 is (rw,seclabel).
                        String mountPoint = args[2];
                        String mountOptions = args[5];

                        for (String pathToCheck : RootPaths.systemPaths) {
                            if (mountPoint.equalsIgnoreCase(pathToCheck)) {
                                // Stripping the parentheses and splitting on commas turns
                                // (rw,seclabel) into rw and seclabel, so an exact,
                                // case-insensitive rw option is detected.
                                mountOptions = mountOptions.replace("(", "");
                                mountOptions = mountOptions.replace(")", "");
                                String[] optionsArray = mountOptions.split(",");

                                for (String option : optionsArray) {
                                    if (option.equalsIgnoreCase("rw")) {
                                        systemRW = true;
                                        Check.warn(pathToCheck + " path is mounted with rw permissions! " + line);
                                        // This break leaves only the option loop; the remaining
                                        // system paths and mount lines are still scanned.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                if (systemRW) return true;

                boolean test_keys = false;
                String tags = Build.TAGS;
                // Build.TAGS may be null, hence the guard; any occurrence of test-keys in the tag
                // string counts.
                if (tags != null && tags.contains("test-keys")) test_keys = true;
                if (test_keys) return true;

                // Check for su in the PATH
                boolean suInPath = false;
                Process whichProcess = null;
                try {
                    whichProcess = Runtime.getRuntime().exec(new String[] { "which", "su" });
                    BufferedReader whichOutput = new BufferedReader(new InputStreamReader(whichProcess.getInputStream()));
                    // Any first line of output counts as su being found on the PATH. Every
                    // Throwable is swallowed and leaves the flag false.
                    if ((whichOutput.readLine()) != null) suInPath = true;
                } catch (Throwable t) {
                    // NOOP
                } finally {
                    if (whichProcess != null) whichProcess.destroy();
                }

                if (suInPath) return true;

                boolean suThroughNative = false;
                // Library presence is checked on one RootBeerNative instance, while the check
                // below runs on a second instance.
                if (!new RootBeerNative().wasNativeLibraryLoaded()) {
                    Check.error("We could not load the native library to test for root");
                } else {
                    String[] pathPrefixes = RootPaths.pathPrefixes();
                    String[] privateBins = new String[pathPrefixes.length];
                    for (int i = 0; i < privateBins.length; i += 1){
                        // Each prefix gets su appended, so a prefix such as /system/bin/ gives
                        // /system/bin/su as a candidate path for the native check.
                        privateBins[i] = pathPrefixes[i] + "su";
                    }
                    RootBeerNative rootBeerNative = new RootBeerNative();
                    try {
                        rootBeerNative.setLogDebugMessages(rootChecker.debugLoggingEnabled);
                        // Any positive native count is taken as root. An UnsatisfiedLinkError
                        // leaves the flag false.
                        suThroughNative = rootBeerNative.checkForRoot(privateBins) > 0;
                    } catch (UnsatisfiedLinkError ex) {
                        // NOOP
                    }
                }

                if (suThroughNative) return true;

                if (RootChecker.hasBinary("magisk")) return true;

                return false;

            }
            // Handles every kind other than 0 and 1.
            default: {

                TimeZone tz = TimeZone.getDefault();
                Calendar cal = Calendar.getInstance(tz);
                // The offset is taken at the current instant, so daylight saving time in effect
                // now is included.
                int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

                // Hours and minutes are made absolute separately so the sign can be added once.
                // For example, -12600000 ms gives hours |-3| = 3 and minutes |-210 % 60| = 30, so
                // the text is 03:30. Locale.ENGLISH keeps the digits ASCII on any device locale.
                String offset = String.format(Locale.ENGLISH, "%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
                // A zero offset gets a plus sign, giving +00:00, and the earlier example becomes
                // -03:30.
                offset = (offsetInMillis >= 0 ? "+" : "-") + offset;

                return offset;

            }
        }
    }
}
