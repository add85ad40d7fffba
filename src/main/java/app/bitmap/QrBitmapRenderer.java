/*
 * Declares one method that builds an android Bitmap from an int and a String.
 */
package app.bitmap;

import android.graphics.Bitmap;

public interface QrBitmapRenderer {
    Bitmap renderQrCode(int i, String str);
}
