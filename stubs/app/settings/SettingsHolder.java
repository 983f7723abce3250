// Stand-in for the Google Mobile Ads SDK's flag holder under the name ScopeHolder reads: the same holder as
// settings.SettingsHolder.
package app.settings;

public final class SettingsHolder {
    public static final settings.SettingsHolder instance = settings.SettingsHolder.INSTANCE;
}
