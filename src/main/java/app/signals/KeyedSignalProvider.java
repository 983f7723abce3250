/*
 * Each get builds a new KeyedSignal from the AdKeySource returned by the wrapped provider, always
 * passing 1 as the second argument.
 */
package app.signals;

public final class KeyedSignalProvider implements Factory {
    public final Provider source;

    public KeyedSignalProvider(Provider source) {
        this.source = source;
    }

    @Override
    public final KeyedSignal get() {
        AdKeySource keySource = (AdKeySource) this.source.get();
        return new KeyedSignal(keySource, 1);
    }
}
