// Stand-in for kotlinx-coroutines' internal CompletedExceptionally: the completion state of a failed coroutine.
package app.coroutines;

/**
 * No handled flag here, unlike kotlinx-coroutines' CompletedExceptionally.
 */
public class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }
}
