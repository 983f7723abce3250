// Stand-in for Tink's HpkeUtil constants as the ads SDK's copy names them: the HKDF-SHA256 KDF id, the
// DHKEM(X25519, HKDF-SHA256) KEM id and the "KEM" suite-id prefix (RFC 9180).
package app.signals;

import com.google.crypto.tink.hybrid.internal.HpkeUtil;

import java.nio.charset.StandardCharsets;

public final class Hpke {
    public static final byte[] KDF_ID = HpkeUtil.HKDF_SHA256_KDF_ID;
    public static final byte[] KEM_ID = HpkeUtil.X25519_HKDF_SHA256_KEM_ID;
    public static final byte[] KEM_PREFIX = "KEM".getBytes(StandardCharsets.US_ASCII);
}
