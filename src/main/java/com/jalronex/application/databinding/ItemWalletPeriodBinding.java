package com.jalronex.application.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_wallet_period: the wallet chart's period label, a text view that is itself the
 * layout's root (app.wallet.ui.WalletPeriodInflater).
 */
public final class ItemWalletPeriodBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView walletPeriod;

  public ItemWalletPeriodBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView walletPeriod) {
    this.rootView = rootView;
    this.walletPeriod = walletPeriod;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
