/*
 * Protocol-buffer style message with flags, a version and nested ConfigParams. One shared default
 * instance is registered at class load and used for parsing and builder creation. Static setters
 * write fields directly onto a given message. getConfig never returns null because it falls back
 * to the ConfigParams default.
 */
package app.signals;

public final class SignalConfig extends ProtoMessage implements ProtoMessageView {
    private static final SignalConfig DEFAULT_INSTANCE;
    private int flags_ = 0;
    private int version_ = 0;

    private ConfigParams config_;

    static {
        // The default must be registered before any parseFrom or newBuilder call, since both start
        // from DEFAULT_INSTANCE.
        SignalConfig defaultInstance = new SignalConfig();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefault(SignalConfig.class, defaultInstance);
    }

    public static SignalConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SignalConfig parseFrom(ByteData source, ParseExtensions extension) {
        return (SignalConfig) ProtoMessage.parse(DEFAULT_INSTANCE, source, extension);
    }

    /**
     * No null check here, so null is accepted and getConfig then reports the ConfigParams default.
     */
    public static void setConfig(SignalConfig message, ConfigParams value) {
        message.config_ = value;
    }

    public static void setVersion(SignalConfig message, int value) {
        message.version_ = value;
    }

    public static SignalConfigBuilder newBuilder() {
        return (SignalConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int method, Object arg) {
        // After one is subtracted from the code, 1 returns byte 1, 3 the schema with three
        // entries, 4 a fresh message, 5 a new builder and 6 the default; 2 and any other code
        // return null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                return new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SignalConfig();
            case 4:
                return new SignalConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static SignalConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final ConfigParams getConfig() {
        ConfigParams config = this.config_;
        if (config == null) {
            config = ConfigParams.getDefaultInstance();
        }
        return config;
    }
}
