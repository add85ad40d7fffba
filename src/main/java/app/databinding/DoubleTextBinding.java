/*
 * Holds an AppCompatTextView root together with a second text view reference, firstText; getRoot
 * returns the root for ViewBinding callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatTextView;

public final class DoubleTextBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView firstText;

  /**
   * Keeps the parameter first in the field firstText; no lookup or check happens here.
   */
  public DoubleTextBinding(@NonNull final AppCompatTextView rootView,
      @NonNull final AppCompatTextView first) {
    this.rootView = rootView;
    this.firstText = first;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
