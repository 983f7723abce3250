// Stand-in for the Dagger module of the Google Mobile Ads SDK (not served) holding the configuration values.
package app.signals;

public class ConfigModule {
    public ConfigValues value;
}
