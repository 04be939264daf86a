package io.seon.androidsdk.service;

/**
 * Who issued the root certificate of an attestation chain; UNKNOWN when the chain was not checked
 * against a known root.
 */
public enum AttestationGenerator$RootCertIssuer {
    GOOGLE, UNKNOWN
}
