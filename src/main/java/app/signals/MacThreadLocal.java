/*
 * Gives each thread its own Mac, created on that thread's first get and initialised from the
 * algorithm and key in the shared MacParameters.
 */
package app.signals;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

import com.google.crypto.tink.subtle.EngineFactory;

public final class MacThreadLocal extends ThreadLocal {
    public final MacParameters parameters;

    public MacThreadLocal(MacParameters parameters) {
        super();
        this.parameters = parameters;
    }

    @Override
    public final Object initialValue() {
        try {
            Mac mac = EngineFactory.MAC.getInstance(this.parameters.algorithm);
            mac.init(this.parameters.key);
            return mac;
        } catch (GeneralSecurityException ex) {
            // An unknown algorithm or bad key surfaces from get as an unchecked
            // IllegalStateException that wraps the cause.
            throw new IllegalStateException(ex);
        }
    }
}
