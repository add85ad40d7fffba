/*
 * Binds a layout that exposes nothing beyond its LinearLayoutCompat root, which the constructor
 * stores and getRoot returns as a plain View.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class LinearPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LinearPanelBinding(@NonNull final LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
