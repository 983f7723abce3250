// Stand-in for the Google Mobile Ads SDK's signal bundle (not served): holds the six parts it is made of.
package app.signals;

public final class SignalBundle {
    public final ContextHolder context;
    public final DataSource data;
    public final ConfigValues config;
    public final SignalSet signals;
    public final ClockSource clock;
    public final StorageSource storage;

    public SignalBundle(ContextHolder context, DataSource data, ConfigValues config, SignalSet signals, ClockSource clock, StorageSource storage) {
        this.context = context;
        this.data = data;
        this.config = config;
        this.signals = signals;
        this.clock = clock;
        this.storage = storage;
    }
}
