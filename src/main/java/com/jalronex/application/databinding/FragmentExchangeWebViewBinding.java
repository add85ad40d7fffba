/*
 * Holds the views of the exchange web page layout: a FrameLayout root with one required WebView
 * child. The static inflate builds the view tree, attaches it when asked, looks the web view up by
 * ID and hands both views to the constructor, while getRoot returns the FrameLayout for the caller
 * to place.
 */
package com.jalronex.application.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.jalronex.application.R;

/**
 * The exchange provider's payment page: one web view.
 */
public final class FragmentExchangeWebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  public FragmentExchangeWebViewBinding(@NonNull final FrameLayout rootView, @NonNull final WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the layout detached, attaches it by hand when asked, and binds its required views. */
  @NonNull
  public static FragmentExchangeWebViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // the cast to FrameLayout at the end depends on.
    final View root = inflater.inflate(R.layout.fragment_exchange_web_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    final WebView webView = ViewBindings.findChildViewById(root, R.id.webView);
    // A layout without the webView ID fails here at once with a message naming that resource, so
    // the binding never holds a null view.
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.webView)));
    }
    return new FragmentExchangeWebViewBinding((FrameLayout) root, webView);
  }
}
