// Stand-in for kotlinx.coroutines.ThreadContextElement as this copy declares it: j updates the thread state for a
// context and returns the old one, V restores an old one.
package app.coroutines;

import ac.f_2;

public interface d1_2<S> {
    S j(f_2 context);

    void V(S oldState);
}
