// Stand-in for protobuf-lite's RawMessageInfo (newMessageInfo): a message's default instance, info string and field objects.
package app.signals;

public final class MessageSchema {
    public final ProtoMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchema(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
