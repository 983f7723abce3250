// Stand-in for kotlinx.coroutines.internal.Symbol (internal to kotlinx-coroutines): a named marker value.
package app.signals;

public class State {
    public final String name;

    public State(String name, int kind) {
        this.name = name;
    }
}
