/*
 * Wraps just a LinearLayoutCompat root for ViewBinding callers; getRoot returns it, and the
 * constructor stores it with no inflation or child lookup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class LinearLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LinearLayoutBinding(@NonNull final LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
