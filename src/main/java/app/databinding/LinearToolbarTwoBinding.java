package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.view.toolbar.AppToolbar;

/**
 * Holds a LinearLayout root and an AppToolbar. It is a separate type, so it cannot stand in for
 * other toolbar bindings.
 */
public final class LinearToolbarTwoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  public LinearToolbarTwoBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
