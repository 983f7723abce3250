// Stand-in for kotlinx-coroutines' internal LockFreeLinkedListHead, the base of its NodeList (none of its members is used).
package threadcontext;

public class LockFreeLinkedListHead {
}
