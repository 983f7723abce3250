// Stand-in for a string supplier interface of the Google Mobile Ads SDK (not served).
package formatting;

public interface StringSupplier {
    String emptyString();
}
