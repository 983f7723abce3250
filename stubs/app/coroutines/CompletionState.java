// Stand-in for kotlinx-coroutines' internal IncompleteStateBox: a boxed state, here the field handler.
package app.coroutines;

public final class CompletionState {
    public final ImmediateMarker handler;

    public CompletionState(ImmediateMarker handler) {
        this.handler = handler;
    }
}
