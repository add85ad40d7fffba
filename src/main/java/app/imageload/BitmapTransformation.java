/*
 * Turns one resource into another for a target width and height; as a Key2 it also updates disk
 * cache keys.
 */
package app.imageload;

import app.auth.start.ClearErrorEvent;

import android.content.Context;

public interface BitmapTransformation extends Key2 {

  ClearErrorEvent transform(
      Context context, ClearErrorEvent resource, int outWidth, int outHeight);
}
