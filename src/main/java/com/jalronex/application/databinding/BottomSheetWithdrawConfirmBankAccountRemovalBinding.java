/*
 * Holds the removal-confirmation sheet's root and its confirm and cancel buttons. inflate builds
 * the layout with the parent's layout params but unattached, and adds it to the parent only when
 * attachToParent is true. It then hands the root to the private constructor, which finds both
 * buttons by ID. Because the constructor is private, inflate is the only way to get a binding.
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
 * Binding of bottom_sheet_withdraw_confirm_bank_account_removal: the sheet that asks whether a
 * withdrawal bank account is removed, with its two buttons (app.fiat.WithdrawConfirmBankAccountRemovalBottomSheet).
 */
public final class BottomSheetWithdrawConfirmBankAccountRemovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button removeConfirm;

  @NonNull
  public final Button removeCancel;

  private BottomSheetWithdrawConfirmBankAccountRemovalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.removeConfirm = rootView.findViewById(R.id.removeConfirm);
    this.removeCancel = rootView.findViewById(R.id.removeCancel);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWithdrawConfirmBankAccountRemovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; adding the root by hand in the next step has the same
    // result as inflating with attachToParent set.
    View root = inflater.inflate(R.layout.bottom_sheet_withdraw_confirm_bank_account_removal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BottomSheetWithdrawConfirmBankAccountRemovalBinding((LinearLayout) root);
  }
}
