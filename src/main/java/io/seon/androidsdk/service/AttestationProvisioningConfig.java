package io.seon.androidsdk.service;

import java.util.HashMap;

/**
 * The provisioning-information map of a key attestation: keys 1, 3 and 4 typed, the rest as text.
 */
public final class AttestationProvisioningConfig {
    public int keyOneValue;
    public long keyThreeValue;
    public long keyFourValue;
    public final HashMap<String, String> otherValues = new HashMap<>();

    public AttestationProvisioningConfig(int keyOneValue) {
        this.keyOneValue = keyOneValue;
    }
}
