// Stand-in for protobuf-lite's GeneratedMessageLite (not on the class path) as the ads SDK's messages use it: the
// message answers dispatch(i, arg) for GeneratedMessageLite.MethodToInvoke (i = ordinal + 1). Parsing needs the
// message's schema, which was lost with the SDK's code (its info strings are blank), so parse() always fails.
package app.signals;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage {
    private static final Map<Class<?>, ProtoMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefault(Class<?> type, ProtoMessage defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public static ProtoMessage parse(ProtoMessage defaultInstance, ByteData data, ParseExtensions extensions) {
        throw new UnsupportedOperationException("The schema of " + defaultInstance.getClass().getName() + " was lost");
    }

    public Object createBuilder() {
        return dispatch(5, null);
    }

    public abstract Object dispatch(int method, Object arg);
}
