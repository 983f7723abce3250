// Stand-in for kotlinx-coroutines' internal ChildHandle.childCancelled.
package app.coroutines;

public interface ChildHandle {
    boolean childCancelled(Throwable cause);
}
