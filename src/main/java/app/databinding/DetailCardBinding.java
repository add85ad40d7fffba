/*
 * Inflates a card item layout rooted at a FrameLayout and looks up six required children by
 * resource id: title, subtitle, icon, price, date and count. inflate checks them in that fixed
 * order and stops at the first one that is absent, throwing NullPointerException with that id's
 * resource name. A binding is built only when all six are found. Callers then fill the card
 * through the public fields and place it through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalronex.application.R;

import androidx.viewbinding.ViewBindings;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView count;

  public DetailCardBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatTextView title, @NonNull final AppCompatTextView subtitle,
      @NonNull final AppCompatImageView icon, @NonNull final AppCompatTextView price,
      @NonNull final AppCompatTextView date, @NonNull final AppCompatTextView count) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.price = price;
    this.date = date;
    this.count = count;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attach false the inflater only borrows parent for layout params; when attachToParent is
    // true the root is added to parent below, before any child lookup runs.
    final View root = inflater.inflate(2131558517, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    final int id = R.id.item_title;
    // findChildViewById searches the root's descendants and returns null for a missing id instead
    // of throwing; the nested checks turn that null into the error below.
    final AppCompatTextView aTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
    if (aTitle != null) {
      final int id1 = R.id.item_subtitle;
      final AppCompatTextView aSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id1);
      if (aSubtitle != null) {
        final int id2 = R.id.item_icon;
        final AppCompatImageView aIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id2);
        if (aIcon != null) {
          final int id3 = R.id.item_price;
          final AppCompatTextView aPrice = (AppCompatTextView) ViewBindings.findChildViewById(root, id3);
          if (aPrice != null) {
            final int id4 = R.id.item_date;
            final AppCompatTextView aDate = (AppCompatTextView) ViewBindings.findChildViewById(root, id4);
            if (aDate != null) {
              final int id5 = R.id.item_count;
              final AppCompatTextView aCount = (AppCompatTextView) ViewBindings.findChildViewById(root, id5);
              // Reached only when all six lookups succeeded; the root cast assumes the layout's
              // root is a FrameLayout.
              if (aCount != null)
                return new DetailCardBinding((FrameLayout) root, aTitle, aSubtitle, aIcon, aPrice,
                    aDate, aCount);
              else
              {
                // getResourceName gives the full package, type and entry, so the message reads
                // Missing required view with ID: followed by a name ending in id/item_count.
                final String missingId = root.getResources().getResourceName(id5);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
              }
            }
            else
            {
              final String missingId = root.getResources().getResourceName(id4);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
          }
          else
          {
            final String missingId = root.getResources().getResourceName(id3);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
        }
        else
        {
          final String missingId = root.getResources().getResourceName(id2);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
      }
      else
      {
        final String missingId = root.getResources().getResourceName(id1);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    else
    {
      // The first lookup to fail decides the message, so a layout missing both title and price
      // reports only item_title.
      final String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
