/*
 * Holds the exchange screen's root, title and toolbar so callers use typed fields instead of
 * lookups. inflate builds the layout with no parent, finds the title and then the toolbar by ID,
 * and throws a NullPointerException naming the resource of the first one missing. A binding it
 * returns therefore has no null field. getRoot returns the layout's root, which the caller places
 * on screen.
 */
package com.jalronex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.R;
import com.jalronex.application.view.toolbar.AppToolbar;

/**
 * Binding of activity_exchange: the exchange flow's toolbar and title above the container its
 * step fragments go in.
 */
public final class ActivityExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppToolbar toolbar;

  public ActivityExchangeBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatTextView titleText, @NonNull final AppToolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not applied, and nothing is
    // attached; the caller attaches the root.
    final View root = inflater.inflate(R.layout.activity_exchange, null, false);
    final AppCompatTextView titleText = root.findViewById(R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(R.id.titleText));
    }
    final AppToolbar toolbar = root.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(R.id.toolbar));
    }
    // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
    return new ActivityExchangeBinding((LinearLayout) root, titleText, toolbar);
  }
}
