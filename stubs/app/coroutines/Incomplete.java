// Stand-in for kotlinx-coroutines' internal Incomplete interface (isActive and getList).
package app.coroutines;

public interface Incomplete {
    boolean isActive();

    NodeList getList();
}
