/*
 * Holds the add-bank-account sheet's root and its two buttons. inflate builds the layout against
 * the given parent without attaching it, and adds it to that parent only when attachToParent is
 * true. The private constructor then finds both buttons by ID within that root, so inflate is the
 * only way to obtain a binding.
 */
package com.jalronex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.R;

/**
 * Binding of bottom_sheet_fiat_withdraw_add_new_bank_account: the sheet that tells how a bank account
 * is added (a deposit from it), with its deposit and close buttons (app.fiat.FiatWithdrawAddNewBankAccountBottomSheet).
 */
public final class BottomSheetFiatWithdrawAddNewBankAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBankAccountDeposit;

  @NonNull
  public final Button addBankAccountClose;

  private BottomSheetFiatWithdrawAddNewBankAccountBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.addBankAccountDeposit = rootView.findViewById(R.id.addBankAccountDeposit);
    this.addBankAccountClose = rootView.findViewById(R.id.addBankAccountClose);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFiatWithdrawAddNewBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes resolve against it, while false leaves
    // attaching to the check below.
    View root = inflater.inflate(R.layout.bottom_sheet_fiat_withdraw_add_new_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires a LinearLayout root; any other root type throws ClassCastException.
    return new BottomSheetFiatWithdrawAddNewBankAccountBinding((LinearLayout) root);
  }
}
