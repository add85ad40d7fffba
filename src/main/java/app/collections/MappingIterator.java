/*
 * Lazily maps another iterator's elements: each next() pulls one item from the wrapped iterator
 * and returns it passed through a mapping function owned by the source. The constructor that is
 * called fixes source, kind and the wrapped iterator together, and every method switches on kind
 * to choose its behavior, so the three fields must stay consistent.
 */
package app.collections;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import wq.v;

// kind 0 maps the items of a DashboardEvent, kind 1 the items of a read-only sequence
public final class MappingIterator implements Iterator, KMappedMarker {

   public final Iterator iterator;
   public final Object source;
   public final int kind;

   public final boolean hasNext() {
      switch (this.kind) {
         case 0:
            return iterator.hasNext();
         default:
            return iterator.hasNext();
      }
   }

   public final Object next() {
      switch (this.kind) {
         case 0:
            return ((DashboardEvent)this.source).mapper.invoke(this.iterator.next());
         default:
            return ((v)this.source).b.invoke(this.iterator.next());
      }
   }

   /**
    * Only kind 0 forwards removal to the underlying items; kind 1 always throws.
    */
   public final void remove() {
      switch (this.kind) {
         case 0:
            this.iterator.remove();
            return;
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   public MappingIterator(DashboardEvent source) {
      this.kind = 0;
      this.source = source;
      this.iterator = source.items.iterator();
   }

   public MappingIterator(v source) {
      this.kind = 1;
      this.source = source;
      this.iterator = source.a.iterator();

   }
}
