// Stand-in for kotlinx.coroutines.internal.Symbol (internal to kotlinx-coroutines): a named marker value.
package app.coroutines;

public class Symbol {
    public final String name;

    /**
     * kind is ignored; kotlinx-coroutines' Symbol takes only the name.
     */
    public Symbol(String name, int kind) {
        this.name = name;
    }
}
