// Stand-in for the Google Mobile Ads SDK's holder of a flag (not served): the flag keeps its default value, 0. The copied
// code reads it under two names (INSTANCE, shared) and two getters (getValue, value).
package settings;

public final class SettingsHolder {
    public static final SettingsHolder INSTANCE = new SettingsHolder();
    public static final SettingsHolder shared = INSTANCE;

    private final Setting setting = new Setting();

    public Setting get() {
        return setting;
    }

    public static final class Setting {
        public Object getValue() {
            return 0;
        }

        public Object value() {
            return getValue();
        }
    }
}
