/*
 * Holds a small title row: a LinearLayoutCompat root and its one title text view. The constructor
 * stores both views as given, and getRoot returns the root so that the list can place the row.
 */
package com.jalronex.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * A small section title row of the wallet card list.
 */
public final class ItemWalletCardTitleSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemWalletCardTitleSmallBinding(@NonNull final LinearLayoutCompat rootView, @NonNull final AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
