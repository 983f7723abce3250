// Stand-in for a Supplier-style interface of the Google Mobile Ads SDK (not served).
package app.signals;

public interface ValueSupplier {
    Object get();
}
