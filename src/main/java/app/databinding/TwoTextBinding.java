/*
 * Holds a platform TextView root plus a second TextView reference, firstText; getRoot returns the
 * root, and the constructor stores both without any lookup or check.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView firstText;

  public TwoTextBinding(@NonNull final TextView rootView, @NonNull final TextView first) {
    this.rootView = rootView;
    this.firstText = first;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
