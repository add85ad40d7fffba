/*
 * Holds the wallet card screen's views: a FrameLayout root, a RecyclerView and an AppToolbar. The
 * constructor stores the given views without checking them, and getRoot returns the FrameLayout so
 * that a host can place the screen.
 */
package com.jalronex.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.jalronex.application.view.toolbar.AppToolbar;

/**
 * The wallet card screen: its item list under the toolbar.
 */
public final class FragmentWalletCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppToolbar toolbar;

  public FragmentWalletCardBinding(@NonNull final FrameLayout rootView, @NonNull final RecyclerView recycler, @NonNull final AppToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
