/*
 * Writes a bitmap as a full-quality PNG into a DCIM subfolder named by the album. On Android 10
 * and later it inserts a MediaStore image row whose relative path places the image there, then
 * streams the PNG into the returned URI. On older versions it creates the folder under public DCIM
 * and writes a file directly. Only the newer path reads the context.
 */
package font

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * Saves images to the device gallery (ConversationKitHelper's mode 6, the project's part of that
 * merged class, whose other modes copy library internals).
 */
class GalleryUtils(val context: Context?) {

  fun saveBitmapToGallery(albumName: String, bitmap: Bitmap) {
    // The name is the current time in milliseconds, such as 1700000000000.png, so two saves in the
    // same millisecond get the same name.
    val currentTimeString = System.currentTimeMillis().toString() + ".png"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val contentValues = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, currentTimeString)
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + albumName)
      }

      val contentResolver: ContentResolver = context!!.contentResolver
      val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
      // When insert returns null, no image is written.
      uri?.let {
        contentResolver.openOutputStream(it)?.use { outputStream ->
          bitmap.compress(
            Bitmap.CompressFormat.PNG, 100, outputStream
          )
          outputStream.flush()
        }
      }
    } else {
      val directoryPath =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
          .toString() + File.separator + albumName
      val directory = File(directoryPath)
      // mkdirs also creates any missing parent folders.
      if (!directory.exists()) {
        directory.mkdirs()
      }
      val file = File(directoryPath, currentTimeString)
      FileOutputStream(file).use { fos ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
      }
    }
  }
}
