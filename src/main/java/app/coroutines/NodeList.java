/*
 * A lock-free list head that also serves as an always-active Incomplete state whose list is
 * itself; toString uses the list's own.
 */
package app.coroutines;

import threadcontext.LockFreeLinkedListHead;

/**
 * Always reports itself as active, and is its own list.
 */
public final class NodeList extends LockFreeLinkedListHead implements Incomplete {
   @Override
   public final boolean isActive() {
      return true;
   }

   @Override
   public final NodeList getList() {
      return this;
   }

   @Override
   public final String toString() {
      return super.toString();
   }
}
