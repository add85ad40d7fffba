/*
 * Binds layout fragment_compose, whose root view is itself a ComposeView, so inflate casts that
 * single root and stores it as both the root and the compose view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import com.jalronex.application.R;

public final class FragmentComposeBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public FragmentComposeBinding(@NonNull final ComposeView rootView,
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
  public static FragmentComposeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false uses the parent only for layout params; adding to the parent, when asked,
    // happens by hand on the next lines.
    final View root = inflater.inflate(R.layout.fragment_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails with ClassCastException if the layout's root is not a ComposeView.
    final ComposeView view = (ComposeView) root;
    return new FragmentComposeBinding((ComposeView) root, view);
  }
}
