/*
 * Holds a platform LinearLayout root and a ComposeView within it; getRoot yields the LinearLayout,
 * and composeView is where Compose content goes. Nothing is inflated or looked up here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.compose.ui.platform.ComposeView;

public final class LinearComposeViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public LinearComposeViewBinding(@NonNull final LinearLayout rootView,
      @NonNull final ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
