// Stand-in for Tink's EngineWrapper interface (its JCA-engine factory; renamed in the copy these pieces come from).
package codec;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface Codec {
    Object createKeyAgreement(String algorithm, Provider provider) throws GeneralSecurityException;
}
