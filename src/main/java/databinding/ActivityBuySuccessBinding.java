package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * The buy success screen's binding: its root is the Compose view the success flow draws in
 * (composeContent), made in code since the screen has no other view.
 */
public final class ActivityBuySuccessBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeContent;

  private ActivityBuySuccessBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeContent) {
    this.rootView = rootView;
    this.composeContent = composeContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    final ComposeView root = new ComposeView(inflater.getContext());
    return new ActivityBuySuccessBinding(root, root);
  }
}
