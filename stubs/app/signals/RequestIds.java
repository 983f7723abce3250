// Stand-in for the Google Mobile Ads SDK's record of the last server id and time (not served), each under its own lock.
package app.signals;

public final class RequestIds {
    public final Object idLock = new Object();
    public final Object timeLock = new Object();
    public int serverId;
    public long serverTime;
}
