/*
 * Holds the filter arrays and the two string maps that the emulator checks compare device values
 * against. No field has an initializer, so each stays null until assigned, and nothing here checks
 * or copies what is assigned.
 */
package io.seon.androidsdk.service;

import java.util.HashMap;

/**
 * The filter lists of EmulatorChecker's emulator checks.
 */
public final class EmulatorConfig {
    public String[] processFilters;
    public String[] sensorFilters;
    public String[] driverFilters;
    public HashMap<String, String> files;
    public HashMap<String, String> qemuProps;
    public String[] ipAddresses;
    public String[] packageFilters;
    public String[] fingerprintFilters;
    public String[] modelFilters;
    public String[] deviceFilters;
    public String[] manufacturerFilters;
    public String[] displayFilters;
    public String[] hardwareFilters;
    public String[] productFilters;
    public String[] boardFilters;
    public String[] bootloaderFilters;
    public String[] hostFilters;
    public String[] radioVersionFilters;
    public String[] brandFilters;
    public String[] flavorFilters;
    public String[] ssidFilters;
    public String[] cpuTypeFilters;
    public String[] kernelArchFilters;
    public String[] kernelVersionFilters;
    public String[] inputDeviceFilters;
}
