// Stand-in for a Supplier-style interface of the Google Mobile Ads SDK (not served).
package support;

public interface Wrapper {
    Object currentValue();
}
