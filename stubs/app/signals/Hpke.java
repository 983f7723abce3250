// Stand-in for the "KEM" prefix of the KEM suite id (RFC 9180) as the ads SDK's copy names it; Tink adds it in the
// package-private HpkeUtil.kemSuiteId.
package app.signals;

import java.nio.charset.StandardCharsets;

public final class Hpke {
    public static final byte[] KEM_PREFIX = "KEM".getBytes(StandardCharsets.US_ASCII);
}
