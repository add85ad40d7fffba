/*
 * Wraps the fragment-host layout, whose root is itself the FragmentContainerView, so inflate needs
 * no lookups and has no missing view to report.
 */
package com.jalronex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.R;

/**
 * Binding of activity_fragment: an Activity whose whole screen is the container its fragments go
 * in.
 */
public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  public ActivityFragmentBinding(@NonNull final FragmentContainerView rootView) {
    this.rootView = rootView;
    // The container is the root, not a child, so both fields hold the same view and either can be
    // used.
    this.fragmentContainerView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    final View root = inflater.inflate(R.layout.activity_fragment, null, false);
    // The cast throws ClassCastException if the layout's root is not a FragmentContainerView.
    return new ActivityFragmentBinding((FragmentContainerView) root);
  }
}
