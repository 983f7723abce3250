// Stand-in for the Google Mobile Ads SDK's registry holder under the name ScopeHolder reads (not served).
package app.service;

public final class RegistryHolder {
    public static final Registry instance = new Registry();
}
