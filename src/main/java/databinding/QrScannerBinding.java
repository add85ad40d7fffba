/*
 * Binds the QR scanner layout's four views and its FrameLayout root. inflate inflates without
 * attaching, adds the root to parent only on request, then calls bind, which looks each view up in
 * turn and throws on the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.jalronex.application.R;

/**
 * The QR scanner screen: the camera preview, the overlay that dims all but the scan window, and
 * the close and gallery buttons.
 */
public final class QrScannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View overlay;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View galleryButton;

  public QrScannerBinding(@NonNull final FrameLayout rootView, @NonNull final PreviewView previewView,
      @NonNull final View overlay, @NonNull final View closeButton,
      @NonNull final View galleryButton) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.overlay = overlay;
    this.closeButton = closeButton;
    this.galleryButton = galleryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScannerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent must be non-null when attachToParent is true, since the root is then added to it.
    final View root = inflater.inflate(R.layout.fragment_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with the name of the first view the layout lacks.
   */
  @NonNull
  public static QrScannerBinding bind(@NonNull final View rootView) {
    // id always holds the id of the lookup in progress, so the single throw below can name
    // whichever view was missing.
    int id = R.id.preview_view;
    final PreviewView previewView = rootView.findViewById(id);
    if (previewView != null) {
      id = R.id.scan_overlay;
      final View overlay = rootView.findViewById(id);
      if (overlay != null) {
        id = R.id.close_button;
        final View closeButton = rootView.findViewById(id);
        if (closeButton != null) {
          id = R.id.gallery_button;
          final View galleryButton = rootView.findViewById(id);
          if (galleryButton != null) {
            // Reached only when all four lookups succeed; the root must be a FrameLayout or the
            // cast fails.
            return new QrScannerBinding((FrameLayout) rootView, previewView, overlay, closeButton,
                galleryButton);
          }
        }
      }
    }
    // For example, with the overlay absent, id is still R.id.scan_overlay, and that name goes into
    // the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
