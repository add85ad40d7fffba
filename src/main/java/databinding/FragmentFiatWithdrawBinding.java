/*
 * Holds typed references to the fiat withdraw layout's views so the screen reaches them without
 * lookups of its own. inflate builds the layout and hands the root to bind, which finds every view
 * by id in a fixed order and stops at the first one missing; the constructor then stores them all.
 * The root must be a LinearLayout, and the fields are final, so a binding stays tied to one
 * inflated view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.R;
import com.jalronex.application.view.AppAmountEditLayout;
import com.jalronex.application.view.button.AppButton;
import com.jalronex.application.view.edit.layout.AppEditLayout;
import com.jalronex.application.view.image.CoinImageView;
import com.jalronex.application.view.toolbar.AppToolbar;

/**
 * The fiat withdraw screen (fragment_fiat_withdraw_screen): toolbar, wallet header, bank account row,
 * amount input, fee and final amount, description field, continue button and progress.
 */
public final class FragmentFiatWithdrawBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the inflated root to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar topAppBar;

  /**
   * Typed as plain View, like accountEdit, btnReview, buttonLayout and progress, so the layout may
   * use any view class for them.
   */
  @NonNull
  public final View headerLayout;

  @NonNull
  public final CoinImageView headerCurrencyImage;

  @NonNull
  public final TextView headerTitle;

  /**
   * The header's subtitle, found by fiat_withdraw_header_subtitle; it is a different view from
   * subtitle below.
   */
  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final View accountEdit;

  @NonNull
  public final TextView ibanText;

  @NonNull
  public final View btnReview;

  @NonNull
  public final AppAmountEditLayout amountInput;

  @NonNull
  public final TextView feeRow;

  /**
   * Found by fiat_withdraw_subtitle, separate from the header's tvSubtitle.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppEditLayout descriptionLayout;

  @NonNull
  public final View buttonLayout;

  @NonNull
  public final AppButton continueButton;

  @NonNull
  public final View progress;

  /**
   * Public, so a binding can also be built from views obtained elsewhere; bind is the path that
   * checks that each view exists.
   */
  public FragmentFiatWithdrawBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppToolbar topAppBar,
      @NonNull final View headerLayout,
      @NonNull final CoinImageView headerCurrencyImage,
      @NonNull final TextView headerTitle,
      @NonNull final TextView tvSubtitle,
      @NonNull final View accountEdit,
      @NonNull final TextView ibanText,
      @NonNull final View btnReview,
      @NonNull final AppAmountEditLayout amountInput,
      @NonNull final TextView feeRow,
      @NonNull final TextView subtitle,
      @NonNull final AppEditLayout descriptionLayout,
      @NonNull final View buttonLayout,
      @NonNull final AppButton continueButton,
      @NonNull final View progress) {
    // Only stores references; no view is looked up or changed here.
    this.rootView = rootView;
    this.topAppBar = topAppBar;
    this.headerLayout = headerLayout;
    this.headerCurrencyImage = headerCurrencyImage;
    this.headerTitle = headerTitle;
    this.tvSubtitle = tvSubtitle;
    this.accountEdit = accountEdit;
    this.ibanText = ibanText;
    this.btnReview = btnReview;
    this.amountInput = amountInput;
    this.feeRow = feeRow;
    this.subtitle = subtitle;
    this.descriptionLayout = descriptionLayout;
    this.buttonLayout = buttonLayout;
    this.continueButton = continueButton;
    this.progress = progress;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's own type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiatWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout params apply, but not attached here; the root is added
    // to parent only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_fiat_withdraw_screen, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind returns, so a layout lacking a view fails inside inflate too.
    return bind(root);
  }

  /** Every view is required: a layout without one fails here, naming its id. */
  @NonNull
  public static FragmentFiatWithdrawBinding bind(@NonNull View root) {
    // Each null result throws at once, so only the first missing id in this order is reported even
    // if several are absent.
    AppToolbar topAppBar = root.findViewById(R.id.fiat_withdraw_top_app_bar);
    if (topAppBar == null) {
      // getResourceName turns the int id into its full resource name, so the message shows the
      // id's name rather than a number.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fiat_withdraw_top_app_bar));
    }
    View headerLayout = root.findViewById(R.id.fiat_withdraw_header_layout);
    if (headerLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fiat_withdraw_header_layout));
    }
    CoinImageView headerCurrencyImage = root.findViewById(R.id.fiat_withdraw_header_currency_image);
    if (headerCurrencyImage == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fiat_withdraw_header_currency_image));
    }
    TextView headerTitle = root.findViewById(R.id.fiat_withdraw_header_title);
    if (headerTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fiat_withdraw_header_title));
    }
    TextView tvSubtitle = root.findViewById(R.id.fiat_withdraw_header_subtitle);
    if (tvSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fiat_withdraw_header_subtitle));
    }
    View accountEdit = root.findViewById(R.id.fiat_withdraw_account_edit);
    if (accountEdit == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fiat_withdraw_account_edit));
    }
    TextView ibanText = root.findViewById(R.id.fiat_withdraw_iban_text);
    if (ibanText == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fiat_withdraw_iban_text));
    }
    View btnReview = root.findViewById(R.id.fiat_withdraw_btn_review);
    if (btnReview == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fiat_withdraw_btn_review));
    }
    AppAmountEditLayout amountInput = root.findViewById(R.id.fiat_withdraw_amount_input);
    if (amountInput == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fiat_withdraw_amount_input));
    }
    TextView feeRow = root.findViewById(R.id.fiat_withdraw_fee_row);
    if (feeRow == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fiat_withdraw_fee_row));
    }
    TextView subtitle = root.findViewById(R.id.fiat_withdraw_subtitle);
    if (subtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fiat_withdraw_subtitle));
    }
    AppEditLayout descriptionLayout = root.findViewById(R.id.fiat_withdraw_description_layout);
    if (descriptionLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fiat_withdraw_description_layout));
    }
    View buttonLayout = root.findViewById(R.id.fiat_withdraw_button_layout);
    if (buttonLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fiat_withdraw_button_layout));
    }
    AppButton continueButton = root.findViewById(R.id.fiat_withdraw_continue_button);
    if (continueButton == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fiat_withdraw_continue_button));
    }
    // The last lookup; reaching the return below means all fifteen views were found.
    View progress = root.findViewById(R.id.fiat_withdraw_progress);
    if (progress == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fiat_withdraw_progress));
    }
    // A root that is not a LinearLayout fails here with a ClassCastException, after every lookup
    // has succeeded.
    return new FragmentFiatWithdrawBinding((LinearLayout) root, topAppBar, headerLayout, headerCurrencyImage, headerTitle, tvSubtitle, accountEdit, ibanText, btnReview, amountInput, feeRow, subtitle, descriptionLayout, buttonLayout, continueButton, progress);
  }
}
