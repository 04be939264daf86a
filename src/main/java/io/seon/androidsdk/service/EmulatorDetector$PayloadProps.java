package io.seon.androidsdk.service;

/**
 * Device-details keys that EmulatorChecker's compound checks read; toString gives the key.
 */
public enum EmulatorDetector$PayloadProps {
    BATTERY_CAPACITY("battery_total_capacity"),
    DEVICE_ID("device_id"),
    CPU_COUNT("cpu_count");

    private final String key;

    EmulatorDetector$PayloadProps(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
