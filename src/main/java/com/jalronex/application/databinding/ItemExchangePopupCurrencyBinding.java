/*
 * Holds one currency row's views for the exchange popup: a LinearLayout root, an image view and a
 * title text view. Callers pass in views that are already found, nothing here inflates or
 * validates them, and getRoot returns the LinearLayout as the row's view.
 */
package com.jalronex.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A currency row of the exchange currency popup: coin image and name.
 */
public final class ItemExchangePopupCurrencyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imvImage;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemExchangePopupCurrencyBinding(@NonNull final LinearLayout rootView, @NonNull final AppCompatImageView imvImage, @NonNull final AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imvImage = imvImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
