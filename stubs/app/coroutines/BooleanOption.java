// Stand-in for kotlinx-coroutines' internal Empty state (an empty job state, active or not).
package app.coroutines;

public final class BooleanOption {
    public final boolean active;

    public BooleanOption(boolean active) {
        this.active = active;
    }
}
