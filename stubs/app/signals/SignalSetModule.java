// Stand-in for the Dagger module of the Google Mobile Ads SDK (not served) holding the signal set.
package app.signals;

public class SignalSetModule {
    public SignalSet value;
}
