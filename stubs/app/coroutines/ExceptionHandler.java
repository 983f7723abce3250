// Stand-in for kotlinx-coroutines' internal ChildHandle.childCancelled, renamed in this copy.
package app.coroutines;

public interface ExceptionHandler {
    boolean handleException(Throwable cause);
}
