/*
 * Protocol-buffer style message with an integer status and a nested StatePayload. Its default
 * instance is registered at class load and used by parseFrom and newBuilder.
 */
package app.signals;

public final class SignalState extends ProtoMessage implements ProtoMessageView {
    private static final SignalState DEFAULT_INSTANCE;
    private int status_ = 0;

    private StatePayload payload_;

    static {
        SignalState defaultInstance = new SignalState();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefault(SignalState.class, defaultInstance);
    }

    public static SignalState parseFrom(ByteData source, ParseExtensions extension) {
        return (SignalState) ProtoMessage.parse(DEFAULT_INSTANCE, source, extension);
    }

    /**
     * Resets status to 0, the field's initial value.
     */
    public static void clearStatus(SignalState message) {
        message.status_ = 0;
    }

    public static void setPayload(SignalState message, StatePayload value) {
        // getClass throws NullPointerException for a null value, so this method can never set
        // payload_ to null.
        value.getClass();
        message.payload_ = value;
    }

    public static SignalStateBuilder newBuilder() {
        return (SignalStateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int method, Object arg) {
        // After one is subtracted, code 1 gives byte 1, 3 the schema with two entries, 4 a new
        // message, 5 a builder and 6 the default; anything else gives null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                return new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SignalState();
            case 4:
                return new SignalStateBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final int getStatus() {
        return this.status_;
    }

    public static SignalState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final StatePayload getPayload() {
        StatePayload payload = this.payload_;
        // An unset payload reads as the StatePayload default, so callers never receive null.
        return payload == null ? StatePayload.getDefaultInstance() : payload;
    }
}
