package com.jalronex.application.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.view.toolbar.AppToolbar;

/**
 * Binding of activity_fiat_deposit (built by app.evnelor.EvneLorBindingInflater): the toolbar,
 * the deposit fragment's container and the cancel button under it.
 */
public final class ActivityEvneLorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final AppToolbar toolbar;

  public ActivityEvneLorBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView cancelButton, @NonNull final AppToolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
