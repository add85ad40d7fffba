package app.list;

import androidx.recyclerview.widget.r_2;

import adapters.BaseListAdapter;

import java.util.List;

/**
 * Adds no behaviour of its own; the callback and the initial list go straight to BaseListAdapter.
 */
public final class ItemsAdapter extends BaseListAdapter {
   public ItemsAdapter(r_2 callback, List items) {
      super(callback, items);
   }
}
