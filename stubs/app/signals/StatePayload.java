// Stand-in for a protobuf-lite message of the Google Mobile Ads SDK (not served): only its default instance.
package app.signals;

public final class StatePayload {
    private static final StatePayload DEFAULT_INSTANCE = new StatePayload();

    public static StatePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
