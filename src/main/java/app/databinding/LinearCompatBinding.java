package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding made of a single LinearLayoutCompat, which getRoot hands back unchanged.
 */
public final class LinearCompatBinding implements Z4.a_2 {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LinearCompatBinding(@NonNull final LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
