// Stand-in for a protobuf-lite message of the Google Mobile Ads SDK (not served): only its default instance.
package app.signals;

public final class ConfigParams {
    private static final ConfigParams DEFAULT_INSTANCE = new ConfigParams();

    public static ConfigParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
