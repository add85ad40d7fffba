/*
 * Holds the period selector row's views: a ConstraintLayout root, an expand arrow image, a
 * LinearLayoutCompat container, and two text views for the title and the chosen period. Besides
 * the public fields, three getters return the same title, period and container views, so both
 * forms of access reach identical instances. getRoot returns the ConstraintLayout.
 */
package com.jalronex.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The chart period selector row of the wallet card: title, chosen period and the expand arrow.
 */
public final class ItemWalletCardPeriodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final LinearLayoutCompat clMain;

  @NonNull
  public final AppCompatTextView tvPeriod;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemWalletCardPeriodsBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatImageView ivExpand, @NonNull final LinearLayoutCompat clMain, @NonNull final AppCompatTextView tvPeriod, @NonNull final AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.clMain = clMain;
    this.tvPeriod = tvPeriod;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The names PeriodSelectorDelegate reads the title, the chosen period and the card under.
  @NonNull
  public AppCompatTextView getTitleLabel() {
    return tvTitle;
  }

  @NonNull
  public AppCompatTextView getPeriodLabel() {
    // getPeriodLabel returns tvPeriod, the chosen period's text, not tvTitle.
    return tvPeriod;
  }

  @NonNull
  public LinearLayoutCompat getContainer() {
    // The container is clMain, a LinearLayoutCompat, not the ConstraintLayout root.
    return clMain;
  }
}
