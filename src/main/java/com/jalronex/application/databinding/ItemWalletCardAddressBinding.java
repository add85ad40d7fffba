/*
 * Holds the views of a wallet address row: a ConstraintLayout root, two text views for the address
 * and its title, and two AppIconButton instances for copying and for the QR code. The constructor
 * stores the views it is given without checking them, and getRoot returns the ConstraintLayout.
 */
package com.jalronex.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.jalronex.application.view.button.icon.AppIconButton;

/**
 * The wallet's deposit address row with its copy and QR buttons.
 */
public final class ItemWalletCardAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Both buttons have the AppIconButton type, so only the field tells the copy action apart from
   * the QR one.
   */
  @NonNull
  public final AppIconButton copyButton;

  @NonNull
  public final AppIconButton qrButton;

  public ItemWalletCardAddressBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatTextView addressText, @NonNull final AppCompatTextView titleText, @NonNull final AppIconButton copyButton, @NonNull final AppIconButton qrButton) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.titleText = titleText;
    this.copyButton = copyButton;
    this.qrButton = qrButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
