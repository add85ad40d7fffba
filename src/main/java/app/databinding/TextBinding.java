/*
 * Binds a layout made of a single AppCompatTextView, which is both the only bound view and what
 * getRoot returns to ViewBinding callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public TextBinding(@NonNull final AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
