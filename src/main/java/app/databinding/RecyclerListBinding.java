/*
 * Inflates a list section rooted at a LinearLayoutCompat and binds its required label text view
 * and RecyclerView. inflate looks up list_label first and recycler_view second. It returns a
 * binding only when both exist, and otherwise throws NullPointerException naming the first missing
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalronex.application.R;

import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final RecyclerView list;

  public RecyclerListBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final AppCompatTextView label, @NonNull final RecyclerView list) {
    this.rootView = rootView;
    this.label = label;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is used only for layout params because attach is false; if attaching is requested,
    // addView does it right after, before the lookups.
    final View root = inflater.inflate(2131558516, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    final int id = R.id.list_label;
    final AppCompatTextView aLabel = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
    if (aLabel != null) {
      final int id1 = R.id.recycler_view;
      final RecyclerView aList = (RecyclerView) ViewBindings.findChildViewById(root, id1);
      // Both views were found; the root cast requires the layout's root to be a
      // LinearLayoutCompat.
      if (aList != null)
        return new RecyclerListBinding((LinearLayoutCompat) root, aLabel, aList);
      else
      {
        final String missingId = root.getResources().getResourceName(id1);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    else
    {
      // If both ids are absent, only list_label is reported, since its check runs first.
      final String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
