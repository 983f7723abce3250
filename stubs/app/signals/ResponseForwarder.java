// Stand-in for the Google Mobile Ads SDK's forwarder of server responses (not served) to its target.
package app.signals;

public final class ResponseForwarder {
    public Target target;

    public interface Target {
        void handle(ServerResponse response);
    }
}
