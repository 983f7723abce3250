// Stand-in for kotlinx-coroutines' internal Empty state (an empty job state, active or not).
package app.coroutines;

public final class EmptyState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }
}
