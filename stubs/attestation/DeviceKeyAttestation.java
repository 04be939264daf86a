// Stands in for the device's key attestation (the AndroidKeyStore certificate of a key made with an
// attestation challenge, which exists only on a device): the DER KeyDescription that such a
// certificate carries, for a software-backed key, with the given challenge and this build's OS
// version and patch level.
package attestation;

import android.os.Build;

import java.io.ByteArrayOutputStream;

public final class DeviceKeyAttestation {
    private static final int SOFTWARE = 0;

    public static byte[] keyDescription(byte[] challenge) {
        byte[] softwareEnforced = concat(
                tagged(702, integer(0)),                                   // origin: generated
                tagged(705, integer(osVersion())),
                tagged(706, integer(patchLevel())));
        return tlv(0x30, concat(
                integer(3),                                                // attestationVersion
                tlv(0x0A, new byte[]{SOFTWARE}),                           // attestationSecurityLevel
                integer(4),                                                // keymasterVersion
                tlv(0x0A, new byte[]{SOFTWARE}),                           // keymasterSecurityLevel
                tlv(0x04, challenge),
                tlv(0x04, new byte[0]),                                    // uniqueId
                tlv(0x30, softwareEnforced),
                tlv(0x30, new byte[0])));                                  // teeEnforced
    }

    private static int osVersion() {
        String[] parts = (Build.VERSION.RELEASE + ".0.0").split("\\.");
        return Integer.parseInt(parts[0]) * 10000 + Integer.parseInt(parts[1]) * 100 + Integer.parseInt(parts[2]);
    }

    private static int patchLevel() {
        String patch = Build.VERSION.SECURITY_PATCH;
        return patch == null || patch.length() < 7 ? 0 : Integer.parseInt(patch.substring(0, 4) + patch.substring(5, 7));
    }

    private static byte[] integer(long value) {
        return tlv(0x02, java.math.BigInteger.valueOf(value).toByteArray());
    }

    private static byte[] tagged(int number, byte[] value) {
        ByteArrayOutputStream tag = new ByteArrayOutputStream();
        tag.write(0xBF);                                   // context, constructed, high tag number
        tag.write(0x80 | (number >> 7));                   // tags 128..16383 take two octets
        tag.write(number & 0x7F);
        return concat(tag.toByteArray(), length(value.length), value);
    }

    private static byte[] tlv(int tag, byte[] content) {
        return concat(new byte[]{(byte) tag}, length(content.length), content);
    }

    private static byte[] length(int length) {
        if (length < 0x80) return new byte[]{(byte) length};
        return length < 0x100 ? new byte[]{(byte) 0x81, (byte) length} : new byte[]{(byte) 0x82, (byte) (length >> 8), (byte) length};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }
}
