package com.jalronex.application.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.view.tab.AppTabLayout;

/**
 * Binding of item_wallet_card_tab: the wallet card's tab row (its tab layout; the search icon beside
 * it is only checked for by the inflater, app.wallet.ui.WalletCardTabInflater).
 */
public final class ItemWalletCardTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTabLayout tabLayout;

  public ItemWalletCardTabBinding(@NonNull LinearLayout rootView, @NonNull AppTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
