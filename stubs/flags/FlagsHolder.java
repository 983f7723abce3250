// Stand-in for the Google Mobile Ads SDK's flag store (not served): every flag keeps its default value.
package flags;

import java.util.HashMap;
import java.util.Map;

import app.signals.Flags;

public final class FlagsHolder {
    public static final FlagsHolder INSTANCE = new FlagsHolder();

    public final Map<Object, Object> store = new HashMap<>();

    private FlagsHolder() {
        store.put(Flags.PRIMARY_EXECUTOR_ENABLED, false);
        store.put(Flags.SECONDARY_EXECUTOR_ENABLED, false);
        store.put(Flags.engineLoadDelay, 0);
        store.put(Flags.trackServerIds, false);
    }
}
