/*
 * Item contract: a ComponentCache that may be null, plus a key, tag and value.
 */
package app.ui.screens;

import cache.ComponentCache;

public interface Entry {
   ComponentCache getDisposable();

   String getKey();

   Object getTag();

   Object getValue();
}
