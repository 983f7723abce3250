// Stand-in for kotlinx-coroutines' internal IncompleteStateBox: a boxed state.
package app.coroutines;

public final class IncompleteStateBox {
    public final Incomplete state;

    public IncompleteStateBox(Incomplete state) {
        this.state = state;
    }
}
