// Stand-in for Tink's package-private HkdfHpkeKdf as the ads SDK's copy uses it: hands on to Tink's HPKE KDF for the
// given KDF id. extractAndExpand is RFC 9180's ExtractAndExpand of DHKEM with an empty salt: LabeledExtract with
// "eae_prk", then LabeledExpand with "shared_secret".
package app.signals;

import com.google.crypto.tink.hybrid.internal.HpkeKdf;
import com.google.crypto.tink.hybrid.internal.HpkePrimitiveFactory;
import com.google.crypto.tink.hybrid.internal.HpkeUtil;

import java.security.GeneralSecurityException;

public final class Hkdf {
    public final String macAlgorithm;
    private final HpkeKdf kdf;

    public Hkdf(byte[] kdfId, String macAlgorithm) {
        this.kdf = HpkePrimitiveFactory.createKdf(kdfId);
        this.macAlgorithm = macAlgorithm;
    }

    public byte[] getId() throws GeneralSecurityException {
        return kdf.getKdfId();
    }

    public byte[] extractAndExpand(byte[] sharedSecret, byte[] kemContext, byte[] suiteId, int length) throws GeneralSecurityException {
        return kdf.extractAndExpand(HpkeUtil.EMPTY_SALT, sharedSecret, "eae_prk", kemContext, "shared_secret", suiteId, length);
    }
}
