/*
 * Binds popup_list: inflate builds the tree with no parent, finds the list under the FrameLayout
 * root and passes both to the constructor. getRoot returns the root with its FrameLayout type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.R;

/**
 * Binding of popup_list (app.coroutine2.ListPopup): a full-width root that closes the popup when
 * tapped outside its list, and the list.
 */
public final class PopupListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  public PopupListBinding(@NonNull final FrameLayout rootView, @NonNull final RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params from the root's layout_
    // attributes, so whoever shows the root decides its size.
    final View root = inflater.inflate(R.layout.popup_list, null, false);
    // View.findViewById also checks root itself, unlike ViewBindings.findChildViewById in the
    // other bindings.
    final RecyclerView list = root.findViewById(R.id.popup_list_items);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(R.id.popup_list_items));
    }
    // The cast of root is unchecked: a layout whose root is not a FrameLayout fails here with
    // ClassCastException.
    return new PopupListBinding((FrameLayout) root, list);
  }
}
