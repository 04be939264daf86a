package io.seon.androidsdk.service;

/**
 * The emulator engines that EmulatorChecker's file checks name.
 */
public enum EmulatorDetectorConfigurator$Engine {
    LDPLAYER, MUMU, NOX, TITAN_ENGINE, WINDROY, BLUESTACKS, ANDY, GENYMOTION, QEMU, DROID4X, VIRTUAL_BOX, X86, UNKNOWN
}
