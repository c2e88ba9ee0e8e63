/*
 * Lazy filtering view over a SourceIterable. Each iterator pulls from the source only when hasNext
 * or next needs an item. It yields the items whose predicate result equals the sendWhen flag: true
 * keeps the matches and false keeps the non-matches.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FilteringIterable<T> implements SourceIterable<T> {
   private final SourceIterable source;
   private final boolean sendWhen;
   private final Function1 predicate;

   public FilteringIterable(SourceIterable sequence, boolean sendWhen, Function1 predicate) {
      super();
      this.source = sequence;
      this.sendWhen = sendWhen;
      this.predicate = predicate;
   }

   @Override
   public Iterator iterator() {
      return new Iterator() {
         private final Iterator sourceIterator;
         private Object nextItem;
         // -1 means not looked ahead yet, 0 means the source is exhausted, and 1 means nextItem
         // holds a pending item.
         private int state;

         {
            this.sourceIterator = FilteringIterable.this.source.iterator();
            this.state = -1;
         }

         private void advance() {
            while(true) {
               if (!this.sourceIterator.hasNext()) {
                  this.state = 0;
                  return;
               }

               Object item = this.sourceIterator.next();
               // The predicate must return a Boolean. The cast fails otherwise, and a null result
               // fails when unboxed.
               boolean match = (Boolean) FilteringIterable.this.predicate.invoke(item);
               if (match == FilteringIterable.this.sendWhen) {
                  this.nextItem = item;
                  this.state = 1;
                  return;
               }
            }
         }

         @Override
         public boolean hasNext() {
            if (this.state == -1) {
               this.advance();
            }

            return this.state == 1;
         }

         @Override
         public Object next() {
            if (this.state == -1) {
               this.advance();
            }

            if (this.state == 0) {
               // Exhausted, so the failure is handed to IterationErrors.noSuchElement.
               IterationErrors.noSuchElement();
               return null;
            } else {
               Object item = this.nextItem;
               // Clearing nextItem drops the reference, and resetting to -1 makes the next call
               // look ahead again.
               this.nextItem = null;
               this.state = -1;
               return item;
            }
         }

         @Override
         public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      };
   }
}
