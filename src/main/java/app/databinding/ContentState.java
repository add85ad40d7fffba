/*
 * Wraps one order row's views so the code that fills a row can set each text by field. The
 * constructor receives the views already found and keeps them, and getRoot gives back the row's
 * MaterialCardView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * The views of a trading order row (TradingOrdersListInflater builds it): the card and its texts
 * for the bought and sold amounts and currencies, the filled part, the result, the rate and the
 * date.
 */
public final class ContentState implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView buyCurrencyText;

  @NonNull
  public final AppCompatTextView buyValueText;

  @NonNull
  public final AppCompatTextView filledText;

  @NonNull
  public final AppCompatTextView transactionResultText;

  @NonNull
  public final AppCompatTextView rateText;

  @NonNull
  public final AppCompatTextView sellCurrencyText;

  @NonNull
  public final AppCompatTextView sellValueText;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * All eight text arguments are AppCompatTextView, so only their order ties each view to its
   * field. A caller that lists sellValueText before buyValueText, for example, shows the sold
   * amount where the bought one belongs.
   */
  public ContentState(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView buyCurrencyText, @NonNull AppCompatTextView buyValueText,
      @NonNull AppCompatTextView filledText, @NonNull AppCompatTextView transactionResultText,
      @NonNull AppCompatTextView rateText, @NonNull AppCompatTextView sellCurrencyText,
      @NonNull AppCompatTextView sellValueText, @NonNull AppCompatTextView dateText) {
    this.rootView = rootView;
    this.buyCurrencyText = buyCurrencyText;
    this.buyValueText = buyValueText;
    this.filledText = filledText;
    this.transactionResultText = transactionResultText;
    this.rateText = rateText;
    this.sellCurrencyText = sellCurrencyText;
    this.sellValueText = sellValueText;
    this.dateText = dateText;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView, so callers can use the card's own
   * methods on the row without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
