/*
 * Inflates a layout resource with a single ComposeView root and binds it as both rootView and
 * composeView, the same object under two names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

public final class ComposeRootBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public ComposeRootBinding(@NonNull final ComposeView rootView,
      @NonNull final ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeRootBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Because attach is false, parent here only supplies layout params; the addView call below
    // does any attaching.
    final View root = inflater.inflate(2131558520, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // This cast throws ClassCastException unless the inflated root is a ComposeView.
    final ComposeView view = (ComposeView) root;
    return new ComposeRootBinding((ComposeView) root, view);
  }
}
