/*
 * Wraps a TaskResult as a prioritized task with fixed priority 5. build submits a CallableTask
 * built around this object to the background executor and returns the executor's future.
 */
package app.signals;

public final class PriorityTask implements PrioritizedTask {
    public final BackgroundExecutor executor;
    public final TaskResult result;

    public PriorityTask(BackgroundExecutor executor, TaskResult result) {
        this.executor = executor;
        this.result = result;
    }

    @Override
    public final int getPriority() {
        return 5;
    }

    @Override
    public final FutureResult build() {
        return this.executor.submit(new app.internal.CallableTask(this, 1));
    }
}
