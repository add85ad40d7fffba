/*
 * Inflates a layout with a FrameLayout root and no parent, and binds only that root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FrameBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from XML are not turned into layout params,
    // so whoever attaches the root later must supply them.
    final View root = inflater.inflate(2131558431, null, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    return new FrameBinding((FrameLayout) root);
  }
}
