/*
 * Holds the bank-account picker's root, its close button and its RecyclerView. inflate resolves
 * the layout against the parent and attaches it there only when asked. It then passes the root to
 * the private constructor, which looks up both views by ID.
 */
package com.jalronex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.R;

/**
 * Binding of dialog_iban_picker: the withdrawal bank accounts' sheet, its close button and the
 * accounts' list (app.withdrawal.bankaccounts.WithdrawalBankAccountsFragment).
 */
public final class DialogIbanPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final RecyclerView recycler;

  private DialogIbanPickerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.closeButton = rootView.findViewById(R.id.closeButton);
    this.recycler = rootView.findViewById(R.id.recycler);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIbanPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching happens in the check below.
    View root = inflater.inflate(R.layout.dialog_iban_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires a LinearLayout root; any other root type throws ClassCastException.
    return new DialogIbanPickerBinding((LinearLayout) root);
  }
}
