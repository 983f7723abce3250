// Stand-in for the Google Mobile Ads SDK's key handle of raw key bytes (not served).
package app.signals;

public final class ByteKey implements KeyHandle {
    public final byte[] key;

    public ByteKey(byte[] key) {
        this.key = key;
    }
}
