// Stand-in for the Google Mobile Ads SDK's registry holder (not served); AppBootstrap reads it as REGISTRY, CoreHelpers
// as registry.
package registry;

public final class RegistryHolder {
    public static final Registry REGISTRY = new Registry();
    public static final Registry registry = REGISTRY;
}
