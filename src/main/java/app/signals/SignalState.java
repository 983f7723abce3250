package app.signals;

public final class SignalState extends ProtoMessage implements ProtoMessageView {
    private static final SignalState DEFAULT_INSTANCE;
    private int status_ = 0;

    private StatePayload payload_;

    static {
        SignalState signal_state = new SignalState();
        DEFAULT_INSTANCE = signal_state;
        ProtoMessage.registerDefault(SignalState.class, signal_state);
    }

    public static SignalState parseFrom(ByteData source, ParseExtensions extension) {
        return (SignalState) ProtoMessage.parse(DEFAULT_INSTANCE, source, extension);
    }

    public static void clearStatus(SignalState signal_state) {
        signal_state.status_ = 0;
    }

    public static void setPayload(SignalState signal_state, StatePayload value) {
        value.getClass();
        signal_state.payload_ = value;
    }

    public static SignalStateBuilder newBuilder() {
        return (SignalStateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int i, Object obj) {
        switch (i - 1) {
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
        return payload == null ? StatePayload.getDefaultInstance() : payload;
    }
}
