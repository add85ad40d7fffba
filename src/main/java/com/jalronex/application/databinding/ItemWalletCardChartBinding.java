/*
 * Holds a wallet chart row's views: a ConstraintLayout root, the core_ui LineChart, a
 * LinearLayoutCompat named ranges, and two text views for the range title and the range values.
 * The constructor stores the views its caller passes, without any lookup or null check, and
 * getRoot returns the ConstraintLayout for the list to show.
 */
package com.jalronex.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.jalronex.core_ui.views.chart.LineChart;

/**
 * The wallet card's chart row (WalletCardChartBindingInflater builds it): the price line and the
 * range labels under it.
 */
public final class ItemWalletCardChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayoutCompat ranges;

  /**
   * rangesTitle and rangesValues are kept as separate fields, so callers can set each text
   * directly.
   */
  @NonNull
  public final AppCompatTextView rangesTitle;

  @NonNull
  public final AppCompatTextView rangesValues;

  public ItemWalletCardChartBinding(@NonNull final ConstraintLayout rootView, @NonNull final LineChart lineChart, @NonNull final LinearLayoutCompat ranges, @NonNull final AppCompatTextView rangesTitle, @NonNull final AppCompatTextView rangesValues) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.ranges = ranges;
    this.rangesTitle = rangesTitle;
    this.rangesValues = rangesValues;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
