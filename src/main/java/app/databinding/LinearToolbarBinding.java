/*
 * Holds a LinearLayout root and the AppToolbar it contains, giving callers direct access to the
 * toolbar and reaching the root through getRoot; nothing is inflated or checked here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.view.toolbar.AppToolbar;

public final class LinearToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  public LinearToolbarBinding(@NonNull final LinearLayout rootView,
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
