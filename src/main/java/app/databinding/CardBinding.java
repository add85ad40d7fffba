package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding whose only view is its MaterialCardView root, returned by getRoot as is.
 */
public final class CardBinding implements Z4.a_2 {
  @NonNull
  public final MaterialCardView rootView;

  public CardBinding(@NonNull final MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
