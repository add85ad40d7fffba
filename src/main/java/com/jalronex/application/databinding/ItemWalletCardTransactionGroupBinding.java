/*
 * Holds one date group of wallet transactions: a LinearLayoutCompat root, a date text view, and a
 * nested RecyclerView for that group's transactions. The static inflate builds the row from
 * item_wallet_card_transaction_group and attaches it on request. It then finds both children by
 * ID, throwing on the first one that is missing, before it calls the constructor.
 */
package com.jalronex.application.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalronex.application.R;

/**
 * A day's group of transactions in the wallet card: its date and the nested list.
 */
public final class ItemWalletCardTransactionGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final RecyclerView transactionsList;

  public ItemWalletCardTransactionGroupBinding(@NonNull final LinearLayoutCompat rootView, @NonNull final AppCompatTextView dateText, @NonNull final RecyclerView transactionsList) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.transactionsList = transactionsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the layout detached, attaches it by hand when asked, and binds its required views. */
  @NonNull
  public static ItemWalletCardTransactionGroupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating detached returns this layout's root rather than parent, which the final cast to
    // LinearLayoutCompat needs.
    final View root = inflater.inflate(R.layout.item_wallet_card_transaction_group, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    final AppCompatTextView dateText = ViewBindings.findChildViewById(root, R.id.dateText);
    if (dateText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.dateText)));
    }
    // This lookup runs only after dateText is found, so when both views are missing the exception
    // names dateText.
    final RecyclerView transactionsList = ViewBindings.findChildViewById(root, R.id.transactionsList);
    if (transactionsList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.transactionsList)));
    }
    return new ItemWalletCardTransactionGroupBinding((LinearLayoutCompat) root, dateText, transactionsList);
  }
}
