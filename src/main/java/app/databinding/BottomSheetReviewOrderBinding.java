/*
 * Holds the views of the order review sheet so other code can fill and wire them by field instead
 * of looking each one up. A caller finds the views in the inflated sheet and hands them to the
 * constructor, which only stores them. getRoot then returns the sheet's top ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.view.button.AppButton;
import com.jalronex.application.view.image.CoinImageView;
import com.jalronex.core_ui.bottomsheet.BottomSheetCloseButton;

/**
 * The market order's review sheet (ReviewOrderBindingInflater builds it): the title and subtitle,
 * the amounts, the pair and its side, the fee, the coin, and the close and confirm buttons.
 */
public final class BottomSheetReviewOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountFromText;

  @NonNull
  public final AppCompatTextView amountToText;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final CoinImageView coinImage;

  @NonNull
  public final AppButton confirmButton;

  @NonNull
  public final AppCompatTextView currencyFromText;

  @NonNull
  public final AppCompatTextView feePercentText;

  @NonNull
  public final AppCompatTextView pairText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView typeText;

  /**
   * Stores each view it is given, with no lookup or null check of its own, unlike
   * AmountInputBinding, which finds its views by id. Ten of the arguments share the type
   * AppCompatTextView, so only their order ties each view to its field. A caller that swaps two of
   * them still compiles but writes, for example, the pair into typeText, so the order must match
   * the caller's.
   */
  public BottomSheetReviewOrderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView amountFromText,
      @NonNull AppCompatTextView amountToText, @NonNull BottomSheetCloseButton closeButton,
      @NonNull CoinImageView coinImage, @NonNull AppButton confirmButton,
      @NonNull AppCompatTextView currencyFromText, @NonNull AppCompatTextView feePercentText,
      @NonNull AppCompatTextView pairText, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView typeText) {
    this.rootView = rootView;
    this.amountFromText = amountFromText;
    this.amountToText = amountToText;
    this.closeButton = closeButton;
    this.coinImage = coinImage;
    this.confirmButton = confirmButton;
    this.currencyFromText = currencyFromText;
    this.feePercentText = feePercentText;
    this.pairText = pairText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.typeText = typeText;
  }

  /**
   * Returns the layout given to the constructor, the top view that the ViewBinding contract asks
   * for.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
