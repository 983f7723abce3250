// Stand-in for Tink's package-private HpkeKemEncapOutput, as the ads SDK's copy returns it: the shared secret and the
// encapsulated (ephemeral public) key.
package app.crypto;

public final class KemResult {
    public final byte[] sharedSecret;
    public final byte[] encapsulatedKey;

    /**
     * kind is ignored; Tink's HpkeKemEncapOutput takes only the two arrays.
     */
    public KemResult(byte[] sharedSecret, byte[] encapsulatedKey, int kind) {
        this.sharedSecret = sharedSecret;
        this.encapsulatedKey = encapsulatedKey;
    }
}
