/*
 * Holds either of two root types behind one ViewGroup field, lets variant choose which type
 * getRoot casts to, and keeps one further view as view.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding implements ViewBinding {
  // 0 means the root is a FrameLayout, any other value a ConstraintLayout
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View view;

  public ContainerBinding(final int variant, @NonNull final View included,
      @NonNull final ViewGroup rootView) {
    this.variant = variant;
    this.rootView = rootView;
    this.view = included;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Example: variant 0 with a ConstraintLayout root throws ClassCastException here, so variant
    // must match the root actually passed in.
    switch (variant) {
      case 0:
        return (FrameLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }
}
