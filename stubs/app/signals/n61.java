// Stand-in for kotlinx.coroutines.internal.Symbol under the name ThreadContextKt uses: a State.
package app.signals;

public final class n61 extends State {
    public n61(String name, int kind) {
        super(name, kind);
    }
}
