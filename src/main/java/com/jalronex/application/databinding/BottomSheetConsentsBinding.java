/*
 * Holds the consents sheet's seven views as typed fields for the code that shows the sheet. This
 * class does no inflating of its own. inflate hands its three arguments to the factory's instance,
 * whose invoke builds and returns the binding. How the views are looked up, and what
 * attachToParent does, is therefore decided by that factory.
 */
package com.jalronex.application.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.view.button.AppButton;
import com.jalronex.core_ui.bottomsheet.BottomSheetCloseButton;

/**
 * Binding of bottom_sheet_consents (app.consents.ConsentsBottomSheet): the consent document in a
 * web view, its description, the close button and the footer with the accept button.
 * app.consents.BottomSheetConsentsBindingFactory inflates it.
 */
public final class BottomSheetConsentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppButton applyButton;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * All seven parameters are marked non-null and are stored without checks, so whoever constructs
   * the binding must pass views it has already found.
   */
  public BottomSheetConsentsBinding(@NonNull LinearLayout rootView, @NonNull AppButton applyButton,
      @NonNull AppCompatTextView descriptionTextView, @NonNull BottomSheetCloseButton closeButton,
      @NonNull WebView webView, @NonNull LinearLayout footerLayout, @NonNull NestedScrollView nestedScroll) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.descriptionTextView = descriptionTextView;
    this.closeButton = closeButton;
    this.webView = webView;
    this.footerLayout = footerLayout;
    this.nestedScroll = nestedScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Every inflation goes through the factory; parent may be null and reaches the factory
    // unchanged.
    return app.consents.BottomSheetConsentsBindingFactory.Companion.getInstance()
        .invoke(inflater, parent, attachToParent);
  }
}
