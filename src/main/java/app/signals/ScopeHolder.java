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
        int i = (int) SettingsHolder.INSTANCE.get().getValue();
        return i;
    }

    @Override
    public void accept(Object obj) {
        ((app.client.ClientListener) obj).notifyChanged();
    }
}
