/*
 * Binds a LinearLayout root and an AppTabLayout, either from views it is given or by inflating a
 * layout and finding the tab layout by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.view.tab.AppTabLayout;

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppTabLayout tabs;

  public TabLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppTabLayout tabs) {
    this.rootView = rootView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The wallet card's tab row (item_wallet_card_tab): its root and its tab layout. */
  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only shapes layout params; the root is added to parent by hand
    // when attachToParent is true.
    View root = inflater.inflate(com.jalronex.application.R.layout.item_wallet_card_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches the root and its descendants for tab_layout, and the root must be a
    // LinearLayout for the cast to succeed.
    return new TabLayoutBinding((LinearLayout) root, (AppTabLayout) root.findViewById(com.jalronex.application.R.id.tab_layout));
  }
}
