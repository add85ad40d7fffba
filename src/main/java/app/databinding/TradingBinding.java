/*
 * Holds twenty views of the trading screen as final fields: the LinearLayout root and nineteen
 * children, each set once by the constructor. getRoot returns the root for the screen to install.
 * inflate does no lookup itself; it passes inflater, parent and the attach flag straight to the
 * TradingBindingInflater object and returns whatever binding that call produces.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.jalronex.application.view.AppCheckBox;
import com.jalronex.application.view.button.AppButton;
import com.jalronex.application.view.image.CoinImageView;
import com.jalronex.application.view.tab.AppTabLayout;
import com.jalronex.application.view.toolbar.AppToolbar;
import com.jalronex.core_ui.views.chart.LineChart;
import com.jalronex.core_ui.views.nestedscrollvew.LockableNestedScrollView;

/**
 * The trading screen (TradingBindingInflater builds it): the pair header and price, the chart with its period buttons, the buy and sell buttons, the order tabs and the empty card.
 */
public final class TradingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppButton buyButton;

  @NonNull
  public final MaterialCardView cardEmpty;

  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final CoinImageView coinImage;

  /**
   * The five period buttons, dayButton, weekButton, mounthButton, yearButton and fiveYearButton,
   * are TextView fields rather than AppButton, so their click handling is whatever listeners the
   * screen sets on them.
   */
  @NonNull
  public final TextView dayButton;

  @NonNull
  public final TextView fiveYearButton;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView mounthButton;

  @NonNull
  public final LockableNestedScrollView nestedContainer;

  @NonNull
  public final TextView pairFromText;

  @NonNull
  public final TextView pairToText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppButton sellButton;

  @NonNull
  public final AppCheckBox switchCheckBox;

  @NonNull
  public final AppTabLayout tabsLayout;

  @NonNull
  public final AppToolbar topBar;

  @NonNull
  public final TextView weekButton;

  @NonNull
  public final TextView yearButton;

  /**
   * Parameters follow the fields, alphabetical after rootView. Ten of them are TextView, so two of
   * those passed in swapped positions would still compile and put a label in the wrong field.
   */
  public TradingBinding(@NonNull final LinearLayout rootView, @NonNull final AppButton buyButton, @NonNull final MaterialCardView cardEmpty, @NonNull final TextView chartTitle, @NonNull final CoinImageView coinImage, @NonNull final TextView dayButton, @NonNull final TextView fiveYearButton, @NonNull final LineChart lineChart, @NonNull final TextView mounthButton, @NonNull final LockableNestedScrollView nestedContainer, @NonNull final TextView pairFromText, @NonNull final TextView pairToText, @NonNull final TextView percentText, @NonNull final TextView priceText, @NonNull final AppButton sellButton, @NonNull final AppCheckBox switchCheckBox, @NonNull final AppTabLayout tabsLayout, @NonNull final AppToolbar topBar, @NonNull final TextView weekButton, @NonNull final TextView yearButton) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.cardEmpty = cardEmpty;
    this.chartTitle = chartTitle;
    this.coinImage = coinImage;
    this.dayButton = dayButton;
    this.fiveYearButton = fiveYearButton;
    this.lineChart = lineChart;
    this.mounthButton = mounthButton;
    this.nestedContainer = nestedContainer;
    this.pairFromText = pairFromText;
    this.pairToText = pairToText;
    this.percentText = percentText;
    this.priceText = priceText;
    this.sellButton = sellButton;
    this.switchCheckBox = switchCheckBox;
    this.tabsLayout = tabsLayout;
    this.topBar = topBar;
    this.weekButton = weekButton;
    this.yearButton = yearButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root as a plain View, although the field keeps its LinearLayout type for callers
    // that read it directly.
    return rootView;
  }

  /** Inflates the trading layout (TradingBindingInflater looks its views up). */
  @NonNull
  public static TradingBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // INSTANCE is how Java reaches a Kotlin object's single instance. parent carries no nullness
    // annotation here and is passed on exactly as received, as is attachToParent.
    return app.exchange.trading.TradingBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
