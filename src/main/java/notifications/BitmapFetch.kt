package notifications

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.URL

/** The picture at [url] (NotificationImageJob's big picture), or null when it can't be read or decoded. */
internal fun fetchBitmap(url: URL): Bitmap? = try {
    url.openStream().use { BitmapFactory.decodeStream(it) }
} catch (e: IOException) {
    null
}
