/*
 * Checks the device probes one at a time under Robolectric. It runs the emulator checker with a
 * chosen manufacturer and kernel architecture, and again with system properties unreachable. It
 * also covers the installer signature choice, root detection through a temporary su file, the
 * time-zone offset probe, and parsing of an attestation record built with BouncyCastle. Tests that
 * change static or JVM-wide state (the su directory list, the default time zone) restore it in
 * finally blocks, so later tests see the original values.
 */
package io.seon.androidsdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Enumerated;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.util.TimeZone;

import app.tagged.Asn1Bytes;
import app.tagged.Asn1Sequence;
import app.tagged.Asn1Value;
import detection.DetectionRequest;
import rootcheck.RootChecker;
import rootcheck.RootPaths;

@RunWith(RobolectricTestRunner.class)
public class ProbesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void emulatorLookingDeviceIsReportedWithItsEngine() throws Exception {
        // Both the manufacturer and the kernel_arch entry are made to match, so two reasons are
        // expected, and the engine name is expected to equal the manufacturer string.
        ShadowBuild.setManufacturer("Genymotion");
        JSONObject details = new JSONObject().put("kernel_arch", "x86_64");
        EmulatorResult result = new EmulatorResult();

        // The same details object is the checker's input and the request's output, which is why it
        // must contain performance_emulator afterwards.
        EmulatorChecker.fromJson(context, details).runChecks(new DetectionRequest(result, System.currentTimeMillis(), details));

        assertTrue(result.isEmulator);
        assertEquals("Genymotion", result.engine);
        assertTrue(result.reasons.contains("Build prop: Genymotion filter: Genymotion"));
        assertTrue(result.reasons.contains("Kernel arch: x86_64 filter: x86_64"));
        assertTrue(details.has("performance_emulator"));
    }

    @Test
    public void noSystemPropertiesAndNoRadioVersionStillWriteAResult() throws Exception {
        // A null radio version covers the path where that value is missing.
        ShadowBuild.setRadioVersion(null);
        // A class loader that cannot reach android.os.SystemProperties, so every lookup fails.
        Context blocked = new ContextWrapper(context) {
            // getApplicationContext is overridden as well, so code that switches to the
            // application context still gets the blocked class loader.
            @Override public Context getApplicationContext() { return this; }
            @Override public ClassLoader getClassLoader() { return new ClassLoader(null) {}; }
        };
        JSONObject details = new JSONObject();
        EmulatorResult result = new EmulatorResult();

        EmulatorChecker.fromJson(blocked, details).runChecks(new DetectionRequest(result, System.currentTimeMillis(), details));

        // Only that a result is produced is checked; no emulator verdict is asserted for this
        // case.
        assertNotNull(result.reasons);
        assertTrue(details.has("performance_emulator"));
    }

    @Test
    public void installerInfoSignsWithTheFirstUnlistedPackage() {
        // In the first call the first value equals the third, so a.b is expected. In the second
        // call the first value, store.x, differs from the third and is expected back, so the null
        // second value plays no part.
        assertEquals("a.b", new EmulatorChecker("com.android.vending", "a.b", "com.android.vending", false).installerInfo().get("sign"));
        assertEquals("store.x", new EmulatorChecker("store.x", null, "com.android.vending", false).installerInfo().get("sign"));
    }

    @Test
    public void suBinaryInAnSuDirectoryIsRoot() throws Exception {
        // suDirectories is a static field shared with other tests, so it is saved here and put
        // back in finally. Meanwhile the list is narrowed to the temp folder, which holds an empty
        // file named su.
        String[] saved = RootPaths.suDirectories;
        assertTrue(new File(tmp.getRoot(), "su").createNewFile());
        RootPaths.suDirectories = new String[]{tmp.getRoot().getPath() + "/"};
        try {
            // assertEquals compares as objects here, so probe() must return a Boolean true.
            assertEquals(true, new SecurityProbeTask(new RootChecker(context), 1).probe());
        } finally {
            RootPaths.suDirectories = saved;
        }
    }

    @Test
    public void timeZoneOffsetIsSignedHoursAndMinutes() {
        // The default time zone is JVM-wide, so it is restored even if an assertion fails.
        TimeZone saved = TimeZone.getDefault();
        try {
            // Kolkata is UTC+5:30 and Marquesas is UTC-9:30, and neither uses daylight saving, so
            // the results don't depend on the date. Together they show that half-hour minutes are
            // kept and that negative offsets get a minus sign.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            assertEquals("+05:30", new SecurityProbeTask(null, 2).probe());
            TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Marquesas"));
            assertEquals("-09:30", new SecurityProbeTask(null, 2).probe());
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void attestationRecordIsReadByPosition() throws Exception {
        // Explicitly tagged integers under tags 702 and 706; these tags, in this order, are
        // expected back as the software-enforced keys.
        ASN1EncodableVector software = new ASN1EncodableVector();
        software.add(new DERTaggedObject(true, 702, new ASN1Integer(0)));
        software.add(new DERTaggedObject(true, 706, new ASN1Integer(202401)));
        // The record's fields are set by position: four integers or enumerations, the challenge,
        // an empty octet string, the software-enforced list and an empty TEE list. The assertions
        // below tie each position to a field of AttestationInfo.
        ASN1EncodableVector record = new ASN1EncodableVector();
        record.add(new ASN1Integer(200));
        record.add(new ASN1Enumerated(1));
        record.add(new ASN1Integer(41));
        record.add(new ASN1Enumerated(2));
        record.add(new DEROctetString("nonce-7".getBytes("UTF-8")));
        record.add(new DEROctetString(new byte[0]));
        record.add(new DERSequence(software));
        record.add(new DERSequence());
        // Provisioning information: {1: 3, 4: 1700000000000, 9: "x"}
        byte[] provisioning = {(byte) 0xA3, 0x01, 0x03, 0x04, 0x1B, 0, 0, 0x01, (byte) 0x8B, (byte) 0xCF, (byte) 0xE5, 0x68, 0x00, 0x09, 0x61, 'x'};

        // The record is DER-encoded by BouncyCastle and read back through Asn1Value.read, so the
        // test exercises this parser on real encoded bytes.
        AttestationInfo info = new AttestationInfo((Asn1Sequence) Asn1Value.read(new DERSequence(record).getEncoded()),
                AttestationGenerator$RootCertIssuer.UNKNOWN, new Asn1Bytes(provisioning));

        assertEquals(Integer.valueOf(200), info.attestationVersion);
        assertEquals(Integer.valueOf(1), info.attestationSecurityLevel);
        assertEquals(Integer.valueOf(41), info.keymasterVersion);
        assertEquals(Integer.valueOf(2), info.keymasterSecurityLevel);
        assertEquals("nonce-7", info.attestationChallenge);
        // Comparing keySet().toString() checks both the keys and their order.
        assertEquals("[702, 706]", info.softwareEnforced.entries.keySet().toString());
        assertTrue(info.teeEnforced.entries.isEmpty());
        assertEquals(3, info.config.keyOneValue);
        assertEquals(1700000000000L, info.config.keyFourValue);
        assertEquals("x", info.config.otherValues.get("9"));
        assertEquals(false, info.verified);
    }
}
