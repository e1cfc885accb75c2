/*
 * Looks one item ahead: each advance pulls from the source until the predicate accepts an item or
 * the source runs out, so hasNext only reports what is already buffered.
 */
package b.util;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

/**
 * Iterates over the items of another iterator that the predicate accepts.
 */
public class FilterIterator implements Iterator {
   private final Iterator items;
   private final Predicate predicate;
   private Object next;
   private boolean hasNext;

   public FilterIterator(Iterator items, Predicate predicate) {
      this.items = items;
      this.predicate = predicate;
      // Prefetching here means the predicate runs on source items before the first hasNext call.
      this.advance();
   }

   private void advance() {
      this.hasNext = false;
      while(!this.hasNext && this.items.hasNext()) {
         this.next = this.items.next();
         this.hasNext = this.predicate.test(this.next);
      }
   }

   public boolean hasNext() {
      return this.hasNext;
   }

   public Object next() {
      if (!this.hasNext) {
         throw new NoSuchElementException();
      }

      // The item must be taken before advancing, because advance overwrites next.
      Object item = this.next;
      this.advance();
      return item;
   }
}
