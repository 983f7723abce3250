// Stand-in for kotlinx-coroutines' internal ArrayQueue: a ring buffer a with head b and tail c; the length stays a
// power of two.
package threadcontext;

public final class a_2<T> {
    public Object[] a = new Object[16];
    public int b;
    public int c;
}
