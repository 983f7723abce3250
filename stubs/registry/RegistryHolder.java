// Stand-in for the Google Mobile Ads SDK's registry holder (not served).
package registry;

public final class RegistryHolder {
    public static final Registry REGISTRY = new Registry();
}
