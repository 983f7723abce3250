// Stand-in for kotlinx-coroutines' internal Incomplete interface (isActive and getList, renamed in this copy).
package app.coroutines;

public interface ImmediateMarker {
    boolean isImmediate();

    ImmediateDispatcher getImmediate();
}
