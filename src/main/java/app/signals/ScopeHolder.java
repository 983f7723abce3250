package app.signals;

public final class ScopeHolder implements RemoteListener, app.service.Scheduler {
    public static final ScopeHolder INSTANCE_A = new ScopeHolder();
    public static final ScopeHolder INSTANCE_B = new ScopeHolder();

    @Override
    public Object getValue() {
        app.service.Registry registry = app.service.RegistryHolder.instance;
        int i = (int) app.settings.SettingsHolder.instance.get().value();
        return i;
    }

    @Override
    public void accept(Object obj) {
        ((app.client.ClientListener) obj).notifyChanged();
    }
}
