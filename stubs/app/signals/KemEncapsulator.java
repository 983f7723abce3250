// Stand-in for Tink's HpkeKem.encapsulate as the ads SDK's copy declares it (returning its own result type).
package app.signals;

import java.security.GeneralSecurityException;

import app.crypto.KemResult;

public interface KemEncapsulator {
    KemResult encapsulate(byte[] recipientPublicKey) throws GeneralSecurityException;
}
