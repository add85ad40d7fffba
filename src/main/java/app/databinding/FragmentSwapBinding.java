/*
 * Binds fragment_swap: inflate creates the tree detached, adds it to parent when asked, then
 * resolves five required children by id and passes them with the root to the constructor, which
 * keeps them as final fields. Each lookup is followed by a null check that throws with the absent
 * id's resource name, so a layout lacking any of these views fails inside inflate instead of later
 * at first use. getRoot returns the LinearLayoutCompat root.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.jalronex.application.view.button.AppButton;
import com.jalronex.application.view.button.icon.AppIconButton;
import com.jalronex.application.view.edit.layout.AppEditLayout;

import com.jalronex.application.R;

/**
 * The swap screen: the sell and receive amount fields with their currency pickers, the button that swaps the two sides, and the swap button, under pull-to-refresh.
 */
public final class FragmentSwapBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppEditLayout sellEditLayout;

  @NonNull
  public final AppIconButton directionButton;

  @NonNull
  public final AppEditLayout receiveEditLayout;

  @NonNull
  public final AppButton swapButton;

  /**
   * Parameter order matches the field order; sellEditLayout and receiveEditLayout share a type, so
   * swapping those two arguments would still compile and wire each side to the other's field.
   */
  public FragmentSwapBinding(@NonNull final LinearLayoutCompat rootView, @NonNull final SwipeRefreshLayout swipeRefreshLayout, @NonNull final AppEditLayout sellEditLayout, @NonNull final AppIconButton directionButton, @NonNull final AppEditLayout receiveEditLayout, @NonNull final AppButton swapButton) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.sellEditLayout = sellEditLayout;
    this.directionButton = directionButton;
    this.receiveEditLayout = receiveEditLayout;
    this.swapButton = swapButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the layout detached, attaches it by hand when asked, and binds its required views. */
  @NonNull
  public static FragmentSwapBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The false flag makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params for it.
    final View root = inflater.inflate(R.layout.fragment_swap, parent, false);
    // A true attachToParent needs a non-null parent; parent.addView on null throws
    // NullPointerException. Attaching happens before the lookups, so when a lookup below throws,
    // the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // ViewBindings.findChildViewById searches below root and never matches root itself; the checks
    // run in field order, so only the first absent view is reported.
    final SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, R.id.swipeRefreshLayout);
    if (swipeRefreshLayout == null) {
      // getResourceName gives the id's full resource name, so the message names the exact id that
      // the layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.swipeRefreshLayout)));
    }
    final AppEditLayout sellEditLayout = ViewBindings.findChildViewById(root, R.id.sellEditLayout);
    if (sellEditLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.sellEditLayout)));
    }
    final AppIconButton directionButton = ViewBindings.findChildViewById(root, R.id.directionButton);
    if (directionButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.directionButton)));
    }
    final AppEditLayout receiveEditLayout = ViewBindings.findChildViewById(root, R.id.receiveEditLayout);
    if (receiveEditLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.receiveEditLayout)));
    }
    final AppButton swapButton = ViewBindings.findChildViewById(root, R.id.swapButton);
    if (swapButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.swapButton)));
    }
    // The cast of root is unchecked: a layout whose root is not a LinearLayoutCompat fails here
    // with ClassCastException.
    return new FragmentSwapBinding((LinearLayoutCompat) root, swipeRefreshLayout, sellEditLayout, directionButton, receiveEditLayout, swapButton);
  }
}
