package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding with only a root view. getRoot returns that same LinearLayoutCompat.
 */
public final class LinearLayoutBinding implements Z4.a_2 {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LinearLayoutBinding(@NonNull final LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
