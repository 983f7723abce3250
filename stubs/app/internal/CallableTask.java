// Stand-in for a task of the Google Mobile Ads SDK (not served) submitted to its executors; its body was lost with the SDK.
package app.internal;

public final class CallableTask {
    public CallableTask(Object owner, int kind) {
    }
}
