/*
 * Binds the e-mail entry layout: a LinearLayout root holding an exit control, an e-mail input
 * layout, and a FrameLayout that wraps the continue button. inflate creates the tree detached,
 * attaches it when asked and passes it to bind. bind finds all four views by ID and throws if any
 * is absent, and it also works on a view tree that was inflated elsewhere.
 */
package com.jalronex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.R;
import com.jalronex.application.view.button.AppButton;
import com.jalronex.application.view.edit.layout.AppEditLayout;

/**
 * Binding of fragment_quari_ria (app.quariria.QuariRiaFragment): the exit button, the e-mail field
 * and the continue button in its container.
 */
public final class FragmentQuariRiaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View exitButton;

  @NonNull
  public final AppEditLayout emailLayout;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final AppButton continueButton;

  public FragmentQuariRiaBinding(@NonNull LinearLayout rootView, @NonNull View exitButton,
      @NonNull AppEditLayout emailLayout, @NonNull FrameLayout buttonContainer,
      @NonNull AppButton continueButton) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.emailLayout = emailLayout;
    this.buttonContainer = buttonContainer;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuariRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, which bind casts to LinearLayout;
    // inflating with attach true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_quari_ria, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuariRiaBinding bind(@NonNull View root) {
    View exitButton = root.findViewById(R.id.quari_ria_exit_button);
    AppEditLayout emailLayout = root.findViewById(R.id.quari_ria_email_layout);
    FrameLayout buttonContainer = root.findViewById(R.id.quari_ria_button_container);
    AppButton continueButton = root.findViewById(R.id.quari_ria_continue_button);
    if (exitButton == null || emailLayout == null || buttonContainer == null || continueButton == null) {
      // Only the first missing ID is reported, checked in field order: if both the e-mail layout
      // and the continue button are absent, the message names quari_ria_email_layout.
      int missing = exitButton == null ? R.id.quari_ria_exit_button
          : emailLayout == null ? R.id.quari_ria_email_layout
          : buttonContainer == null ? R.id.quari_ria_button_container
          : R.id.quari_ria_continue_button;
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missing));
    }
    // root must be a LinearLayout; any other root type fails this cast with ClassCastException.
    return new FragmentQuariRiaBinding((LinearLayout) root, exitButton, emailLayout, buttonContainer, continueButton);
  }
}
