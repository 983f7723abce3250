// Stand-in for kotlinx-coroutines' internal DispatchedTask: a task the event loop runs.
package app.coroutines;

public interface Task<T> extends Runnable {
}
