/*
 * Inflates a layout rooted at one ComposeView and binds it as both rootView and composeView, so
 * getComposeRoot and getRoot return the same view under different types.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

public final class ComposeScreenBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public ComposeScreenBinding(@NonNull final ComposeView rootView,
      @NonNull final ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The screen's compose view (the stake screen closes the keyboard on it). */
  @NonNull
  public ComposeView getComposeRoot() {
    return composeView;
  }

  @NonNull
  public static ComposeScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches here. With attachToParent true the root is added to parent
    // afterwards, and with false parent only shapes layout params.
    final View root = inflater.inflate(2131558472, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ComposeView makes this cast throw ClassCastException.
    final ComposeView view = (ComposeView) root;
    return new ComposeScreenBinding((ComposeView) root, view);
  }
}
