// Stand-in for kotlinx-coroutines' internal ThreadState: the context, each element's old value and the elements, in
// update order; d counts the entries filled.
package threadcontext;

import ac.f_2;
import app.coroutines.d1_2;

public final class u_2 {
    public final f_2 a;
    public final Object[] b;
    public final d1_2<Object>[] c;
    public int d;

    @SuppressWarnings("unchecked")
    public u_2(f_2 context, int count) {
        a = context;
        b = new Object[count];
        c = new d1_2[count];
    }
}
