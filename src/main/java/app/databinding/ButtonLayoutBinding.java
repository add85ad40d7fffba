/*
 * Wraps a LinearLayout root and the AppButton inside it, so callers reach the button as a field
 * and the root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.view.button.AppButton;

public final class ButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppButton button;

  /**
   * Only stores the two references; it neither inflates nor looks up views.
   */
  public ButtonLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
