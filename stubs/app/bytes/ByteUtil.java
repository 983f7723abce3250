// Stand-in for Tink's Bytes.concat under the name the ads SDK's copy of Tink calls: hands on to Tink.
package app.bytes;

import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;

public final class ByteUtil {
    public static byte[] concat(byte[]... chunks) throws GeneralSecurityException {
        return Bytes.concat(chunks);
    }
}
