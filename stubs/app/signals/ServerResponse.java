// Stand-in for a protobuf-lite server response of the Google Mobile Ads SDK (not served): only its builder's message.
package app.signals;

public final class ServerResponse {
    public Builder builder;

    public static final class Builder {
        public Object instance;
    }
}
