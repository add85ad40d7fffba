/*
 * Binds a layout whose single bound view is its LinearLayoutCompat root, returned by getRoot;
 * construction only stores it, with no inflation or child lookup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class LinearCompatBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LinearCompatBinding(@NonNull final LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
