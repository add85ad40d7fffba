package com.jalronex.application.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_auth: the auth screen's root frame and the Compose view (fragmentContainer)
 * that shows its bottom sheets; AuthBindingInflater builds it.
 */
public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout authRoot;

  public ActivityAuthBinding(@NonNull final FrameLayout rootView,
      @NonNull final ComposeView composeView, @NonNull final FrameLayout authRoot) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.authRoot = authRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
