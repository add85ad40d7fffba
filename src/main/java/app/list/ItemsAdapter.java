/*
 * Adds nothing to BaseListAdapter: the DiffUtil callback and item list go straight to the
 * superclass constructor.
 */
package app.list;

import androidx.recyclerview.widget.DiffUtil;

import adapters.BaseListAdapter;

import java.util.List;

public final class ItemsAdapter extends BaseListAdapter {
   public ItemsAdapter(DiffUtil.ItemCallback callback, List items) {
      super(callback, items);
   }
}
