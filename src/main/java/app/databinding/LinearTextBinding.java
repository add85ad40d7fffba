/*
 * Binds a LinearLayoutCompat root and an AppCompatTextView named label within it. Callers set text
 * through label and attach the layout through getRoot, while the constructor only stores both.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView label;

  public LinearTextBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final AppCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
