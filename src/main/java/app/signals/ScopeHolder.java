/*
 * Stateless callback with two shared instances. get returns the value held by the current settings
 * in SettingsHolder, and accept casts its argument to ClientListener and calls notifyChanged on
 * it.
 */
package app.signals;

import registry.Registry;
import registry.RegistryHolder;

import settings.SettingsHolder;

public final class ScopeHolder implements RemoteListener, ValueSupplier {
    public static final ScopeHolder INSTANCE_A = new ScopeHolder();
    public static final ScopeHolder INSTANCE_B = new ScopeHolder();

    @Override
    public Object get() {
        Registry registry = RegistryHolder.REGISTRY;
        return SettingsHolder.INSTANCE.get().getValue();
    }

    @Override
    public void accept(Object delegate) {
        ((app.client.ClientListener) delegate).notifyChanged();
    }
}
