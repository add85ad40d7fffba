/*
 * Wraps a layout whose only bound view is its MaterialCardView root, which getRoot returns as a
 * plain View for ViewBinding callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardBinding implements ViewBinding {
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
