/*
 * Holds the web-view screen's root, back button and WebView as typed fields. inflate builds the
 * layout with no parent, then finds the back button and the web view in that order. It throws a
 * NullPointerException naming the resource ID of the first view that is missing, so callers can
 * use both fields without null checks.
 */
package com.jalronex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.R;
import com.jalronex.application.view.button.icon.AppIconButton;

/**
 * Binding of activity_sumsub_web_view: the verification web page over the whole screen, with a
 * close button above it.
 */
public final class ActivitySumsubWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppIconButton backButton;

  @NonNull
  public final WebView webView;

  public ActivitySumsubWebViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppIconButton backButton, @NonNull final WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySumsubWebViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied; attaching the root is left to
    // the caller.
    final View root = inflater.inflate(R.layout.activity_sumsub_web_view, null, false);
    final AppIconButton backButton = root.findViewById(R.id.backButton);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(R.id.backButton));
    }
    final WebView webView = root.findViewById(R.id.webView);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(R.id.webView));
    }
    // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise.
    return new ActivitySumsubWebViewBinding((ConstraintLayout) root, backButton, webView);
  }
}
