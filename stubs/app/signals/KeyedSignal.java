// Stand-in for the Google Mobile Ads SDK's keyed signal (not served): holds its key source.
package app.signals;

public final class KeyedSignal {
    public final AdKeySource source;

    public KeyedSignal(AdKeySource source, int kind) {
        this.source = source;
    }
}
