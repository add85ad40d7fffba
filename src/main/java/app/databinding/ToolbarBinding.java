/*
 * Inflates a layout with no parent whose LinearLayout root holds a notice container, a title text
 * view and an AppToolbar, and binds the title and the toolbar. inflate requires all three ids and
 * checks notice_container, app_title and app_toolbar in that order. It throws NullPointerException
 * naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalronex.application.R;
import com.jalronex.application.view.toolbar.AppToolbar;

import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppToolbar toolbar;

  public ToolbarBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatTextView title, @NonNull final AppToolbar toolbar) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied and nothing is attached; the
    // caller attaches getRoot later.
    final View root = inflater.inflate(2131558429, null, false);
    final int id = R.id.notice_container;
    // This lookup serves as a check: inflation fails unless notice_container exists among the
    // root's descendants.
    final FrameLayout aNotice = (FrameLayout) ViewBindings.findChildViewById(root, id);
    if (aNotice != null) {
      final int id1 = R.id.app_title;
      final AppCompatTextView aTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id1);
      if (aTitle != null) {
        final int id2 = R.id.app_toolbar;
        final AppToolbar aToolbar = (AppToolbar) ViewBindings.findChildViewById(root, id2);
        // Reached only after all three lookups pass; the cast needs the root to be a LinearLayout.
        if (aToolbar != null)
          return new ToolbarBinding((LinearLayout) root, aTitle, aToolbar);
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
      // Example: a layout missing both notice_container and app_toolbar reports only
      // notice_container.
      final String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
