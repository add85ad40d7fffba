/*
 * Binds a LinearLayout root and its AppToolbar, and can build itself from a layout resource; it
 * refuses to return a binding when the toolbar is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.R;
import com.jalronex.application.view.toolbar.AppToolbar;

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

  /**
   * Inflates activity_staking with no parent: the toolbar above the fragment container.
   */
  @NonNull
  public static LinearToolbarTwoBinding inflate(@NonNull final LayoutInflater inflater) {
    final View root = inflater.inflate(R.layout.activity_staking, null, false);
    // findViewById checks the root as well as its descendants; a null result means the inflated
    // layout has no app_toolbar view.
    final AppToolbar toolbar = root.findViewById(R.id.app_toolbar);
    if (toolbar == null) {
      // The message carries the full resource name of app_toolbar, with package, type and entry,
      // to show which id was absent.
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(R.id.app_toolbar));
    }
    return new LinearToolbarTwoBinding((LinearLayout) root, toolbar);
  }
}
