/*
 * Pairs a LinearLayoutCompat root with a ComposeView inside it, so callers set Compose content on
 * composeView while getRoot returns the surrounding linear layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

public final class LinearComposeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ComposeView composeView;

  public LinearComposeBinding(@NonNull final LinearLayoutCompat rootView,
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
