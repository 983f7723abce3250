// Stand-in for kotlinx-coroutines' internal ArrayQueue: a ring buffer elements with head and tail; the length stays a
// power of two.
package app.coroutines;

/**
 * No addLast, removeFirstOrNull or growing here, unlike kotlinx-coroutines' ArrayQueue.
 */
public final class ArrayQueue<T> {
    public Object[] elements = new Object[16];
    public int head;
    public int tail;
}
