package com.jalronex.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * The placeholder card the wallet card list shows while it has no transactions.
 */
public final class ItemWalletCardTransactionsStubBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public ItemWalletCardTransactionsStubBinding(@NonNull final MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
