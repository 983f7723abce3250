// Stand-in for the Google Mobile Ads SDK's response metadata message (not served): server id and server time.
package app.signals;

public final class ResponseMeta {
    public int serverId;
    public long serverTime;
}
