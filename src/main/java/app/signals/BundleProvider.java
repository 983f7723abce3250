/*
 * Assembles a new SignalBundle from six injected providers on each get call. Context, clock and
 * storage come from calling get on their providers. The data source comes from create on the
 * provider cast to DataSourceModule, and config and signals are read from the value fields of
 * ConfigModule and SignalSetModule. Those three providers must be exactly those module types, or
 * the casts throw ClassCastException.
 */
package app.signals;

public final class BundleProvider implements Factory {
    public final Provider contextProvider;
    public final Provider dataProvider;
    public final Provider configProvider;
    public final Provider signalsProvider;
    public final Provider clockProvider;
    public final Provider storageProvider;

    public BundleProvider(Provider contextProvider, Provider dataProvider, Provider configProvider, Provider signalsProvider, Provider clockProvider, Provider storageProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
        this.signalsProvider = signalsProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        ContextHolder context = (ContextHolder) this.contextProvider.get();
        // Each get creates a new DataSource, while the config and signal set are the same stored
        // values every time.
        DataSource data = ((DataSourceModule) this.dataProvider).create();
        ConfigValues config = ((ConfigModule) this.configProvider).value;
        SignalSet signals = ((SignalSetModule) this.signalsProvider).value;
        ClockSource clock = (ClockSource) this.clockProvider.get();
        StorageSource storage = (StorageSource) this.storageProvider.get();
        return new SignalBundle(context, data, config, signals, clock, storage);
    }
}
