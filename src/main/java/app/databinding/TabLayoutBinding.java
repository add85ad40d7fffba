package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.view.tab.AppTabLayout;

/**
 * Binding for a LinearLayout root and its AppTabLayout. Both references are final and non-null by
 * contract.
 */
public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppTabLayout tabs;

  public TabLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppTabLayout tabs) {
    this.rootView = rootView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
