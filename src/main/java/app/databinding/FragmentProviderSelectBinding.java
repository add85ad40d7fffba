/*
 * Holds the provider-selection screen's views as five final fields set once by the constructor. It
 * does no lookup of its own: whoever builds it passes views already found, and getRoot hands back
 * the LinearLayoutCompat root for the fragment to install.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.jalronex.application.view.button.AppButton;
import com.jalronex.application.view.toolbar.AppToolbar;

/**
 * The exchange provider list: toolbar, pull-to-refresh list of providers and the continue button.
 */
public final class FragmentProviderSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppToolbar toolbar;

  public FragmentProviderSelectBinding(@NonNull final LinearLayoutCompat rootView, @NonNull final AppButton button, @NonNull final RecyclerView recyclerView, @NonNull final SwipeRefreshLayout swipeRefresh, @NonNull final AppToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
