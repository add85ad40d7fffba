/*
 * Holds the orders tab's views: a LinearLayout root, a card for the case with no orders, and a
 * RecyclerView for the orders. It only stores the views passed to its constructor, with no lookup
 * or check, and getRoot exposes the root for placing.
 */
package com.jalronex.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

/**
 * The trading orders tab: the card shown when there are no orders, and the orders list.
 */
public final class FragmentTradingOrdersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView emptyState;

  @NonNull
  public final RecyclerView ordersList;

  public FragmentTradingOrdersBinding(@NonNull final LinearLayout rootView, @NonNull final MaterialCardView emptyState, @NonNull final RecyclerView ordersList) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.ordersList = ordersList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
