package io.seon.androidsdk.service;

/**
 * One device probe: probe() runs it and returns its finding.
 */
public interface ProbeTask {
    Object probe();
}
