package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.R;
import com.jalronex.application.view.chips.AmountChipsGroup;

/**
 * The views of layout amount_input (merged into AppAmountEditLayout): the title, the amount field
 * in its container with the currency's icon and code, the rate and error lines, the percent chips
 * and the footer.
 */
public final class AmountInputBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View inputContainer;

  @NonNull
  public final AppCompatEditText amountEdit;

  @NonNull
  public final AppCompatImageView currencyIcon;

  @NonNull
  public final TextView currencyCode;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AmountChipsGroup amountChipsGroup;

  @NonNull
  public final TextView footerTitleText;

  @NonNull
  public final TextView footerValueText;

  private AmountInputBinding(@NonNull ViewGroup rootView) {
    this.rootView = rootView;
    this.titleText = rootView.findViewById(R.id.title_text);
    this.inputContainer = rootView.findViewById(R.id.input_container);
    this.amountEdit = rootView.findViewById(R.id.amount_edit);
    this.currencyIcon = rootView.findViewById(R.id.currency_icon);
    this.currencyCode = rootView.findViewById(R.id.currency_code);
    this.rateText = rootView.findViewById(R.id.rate_text);
    this.errorText = rootView.findViewById(R.id.error_text);
    this.amountChipsGroup = rootView.findViewById(R.id.amount_chips_group);
    this.footerTitleText = rootView.findViewById(R.id.footer_title_text);
    this.footerValueText = rootView.findViewById(R.id.footer_value_text);
  }

  /** Binds the views that amount_input put into the given parent. */
  @NonNull
  public static AmountInputBinding bind(@NonNull View rootView) {
    return new AmountInputBinding((ViewGroup) rootView);
  }

  /** The amount field under the name the text watchers read it by. */
  @NonNull
  public AppCompatEditText getAmountEditText() {
    return amountEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
