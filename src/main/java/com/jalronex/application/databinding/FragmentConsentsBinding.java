/*
 * Holds the consents page's root and its web view. inflate resolves the layout against the parent,
 * attaches it only when asked, and then calls bind. bind can also wrap a root inflated elsewhere.
 * It requires three views but keeps only the web view.
 */
package com.jalronex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.R;

/**
 * Binding of fragment_consents (app.consents.ConsentsWebFragment): the root and the document's web view;
 * the scroller and the toolbar are only checked for presence.
 */
public final class FragmentConsentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  public FragmentConsentsBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_consents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentsBinding bind(@NonNull View root) {
    WebView webView = root.findViewById(R.id.web_view);
    View nestedScroll = root.findViewById(R.id.nested_scroll);
    View toolbar = root.findViewById(R.id.toolbar);
    if (webView == null || nestedScroll == null || toolbar == null) {
      // The message names the first missing view in the order web view, scroller, toolbar; for
      // example, with both the scroller and the toolbar missing it names nested_scroll.
      int missing = webView == null ? R.id.web_view : nestedScroll == null ? R.id.nested_scroll : R.id.toolbar;
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missing));
    }
    // The cast requires a LinearLayout root; bind throws ClassCastException for any other root
    // type.
    return new FragmentConsentsBinding((LinearLayout) root, webView);
  }
}
