/*
 * The emulator verdict, reasons and engine; unset fields stay false or null.
 */
package io.seon.androidsdk.service;

import java.util.List;

/**
 * What EmulatorChecker.runChecks found.
 */
public final class EmulatorResult {
    public boolean isEmulator;
    public List<String> reasons;
    public String engine;
}
