// Stand-in for Tink's PrfHmacJce as the ads SDK's copy of it holds its MAC algorithm and key (its fields are private in Tink).
package app.signals;

import java.security.Key;

public final class MacParameters {
    public final String algorithm;
    public final Key key;

    public MacParameters(String algorithm, Key key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
