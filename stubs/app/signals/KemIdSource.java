// Stand-in for Tink's HpkeKem.getKemId as the ads SDK's copy declares it.
package app.signals;

import java.security.GeneralSecurityException;

public interface KemIdSource {
    byte[] getKemId() throws GeneralSecurityException;
}
