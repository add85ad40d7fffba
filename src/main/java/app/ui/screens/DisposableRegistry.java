/*
 * Component that owns a list of Entry objects and, on dispose, disposes each entry's
 * ComponentCache and then empties the list.
 */
package app.ui.screens;

import app.viewmodel.Component;

import cache.ComponentCache;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class DisposableRegistry implements Component {
   public final ArrayList entries;

   public DisposableRegistry() {
      super();
      this.entries = new ArrayList();
   }

   @Override
   public final void dispose() {
      ArrayList entries = this.entries;
      // Iterate over a copy so the list can be cleared afterwards
      Iterator iterator = CollectionsKt.toList(entries).iterator();

      while(iterator.hasNext()) {
         ComponentCache disposable = ((Entry)iterator.next()).getDisposable();
         // Entries with no ComponentCache are skipped; an entry listed twice is disposed twice.
         if(disposable != null) {
            disposable.dispose();
         }
      }

      // Clearing after the loop drops skipped entries too, so a second dispose with nothing added
      // does nothing.
      entries.clear();
   }
}
