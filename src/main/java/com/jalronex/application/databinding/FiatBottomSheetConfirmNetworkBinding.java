/*
 * Holds the network-confirmation sheet's nine views: the close button, the coin image, the name,
 * code and terms texts, three check boxes and the confirm button. inflate resolves the layout
 * against the parent without attaching it, and adds it to the parent only when attachToParent is
 * true. It then passes the root to the private constructor. The constructor looks up every view by
 * ID from that root, so each field points into the view tree this binding was built from.
 */
package com.jalronex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.R;

/**
 * Binding of fiat_bottom_sheet_confirm_network: the sheet that asks to confirm a fiat wallet's
 * currency and network (and, when there is one, its terms) before it is used.
 */
public final class FiatBottomSheetConfirmNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatImageView coinImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView tcText;

  @NonNull
  public final CheckBox confirmationCheckBox;

  @NonNull
  public final CheckBox tcCheckBox;

  @NonNull
  public final CheckBox dontShowCheckBox;

  @NonNull
  public final Button confirmButton;

  /**
   * Each lookup searches the root's whole subtree, so the order of these assignments does not
   * matter.
   */
  private FiatBottomSheetConfirmNetworkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.closeButton = rootView.findViewById(R.id.closeButton);
    this.coinImage = rootView.findViewById(R.id.coinImage);
    this.nameText = rootView.findViewById(R.id.nameText);
    this.codeText = rootView.findViewById(R.id.codeText);
    this.tcText = rootView.findViewById(R.id.tcText);
    this.confirmationCheckBox = rootView.findViewById(R.id.confirmationCheckBox);
    this.tcCheckBox = rootView.findViewById(R.id.tcCheckBox);
    this.dontShowCheckBox = rootView.findViewById(R.id.dontShowCheckBox);
    this.confirmButton = rootView.findViewById(R.id.confirmButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiatBottomSheetConfirmNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from adding the root; the next step adds it by hand when
    // asked.
    View root = inflater.inflate(R.layout.fiat_bottom_sheet_confirm_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FiatBottomSheetConfirmNetworkBinding((LinearLayout) root);
  }
}
