/*
 * Keeps the swap review sheet's views in final fields for the code that fills and wires them. The
 * views arrive already found through the constructor, which stores them one to one. getRoot
 * returns the ConstraintLayout at the top of the sheet.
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
 * The swap review sheet (SwapReviewBindingInflater builds it): the amounts, the fee, the pair, the
 * coin, and the close and confirm buttons.
 */
public final class BottomSheetSwapRreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountToText;

  @NonNull
  public final BottomSheetCloseButton closeImageView;

  @NonNull
  public final CoinImageView coinImageView;

  @NonNull
  public final AppButton confirmButtonView;

  @NonNull
  public final AppCompatTextView feesValueText;

  @NonNull
  public final AppCompatTextView pairValueText;

  @NonNull
  public final AppCompatTextView stylesText;

  @NonNull
  public final AppCompatTextView usdValueText;

  /**
   * Stores each passed view as it is, without looking views up or checking them. Six arguments are
   * AppCompatTextView, so their order must match the caller's, or texts such as feesValueText and
   * pairValueText trade places without any error.
   */
  public BottomSheetSwapRreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView amountToText,
      @NonNull BottomSheetCloseButton closeImageView, @NonNull CoinImageView coinImageView,
      @NonNull AppButton confirmButtonView, @NonNull AppCompatTextView feesValueText,
      @NonNull AppCompatTextView pairValueText, @NonNull AppCompatTextView stylesText,
      @NonNull AppCompatTextView usdValueText) {
    this.rootView = rootView;
    this.amountToText = amountToText;
    this.closeImageView = closeImageView;
    this.coinImageView = coinImageView;
    this.confirmButtonView = confirmButtonView;
    this.feesValueText = feesValueText;
    this.pairValueText = pairValueText;
    this.stylesText = stylesText;
    this.usdValueText = usdValueText;
  }

  /**
   * Gives back the same ConstraintLayout passed in as rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
