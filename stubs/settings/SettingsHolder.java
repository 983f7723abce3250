// Stand-in for the Google Mobile Ads SDK's holder of a flag (not served): the flag keeps its default value, 0.
package settings;

public final class SettingsHolder {
    public static final SettingsHolder INSTANCE = new SettingsHolder();

    private final Setting setting = new Setting();

    public Setting get() {
        return setting;
    }

    public static final class Setting {
        public Object getValue() {
            return 0;
        }
    }
}
