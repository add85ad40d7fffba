/*
 * Downloads an image on the IO dispatcher and, if a bitmap comes back, sets it as both the big
 * picture and the large icon of the given notification builder. It returns that builder, or null
 * when no bitmap was fetched.
 */
package notifications

import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class NotificationImageJob(
    private val summaryText: String,
    private val imageUrl: String,
    private val builder: NotificationCompat.Builder
) {
    public suspend fun run(): NotificationCompat.Builder? {
        val style = NotificationCompat.BigPictureStyle()
        // Hides the large icon in the expanded view, since the same bitmap is already shown there
        // as the big picture.
        style.bigLargeIcon(null as Bitmap?)
        style.setSummaryText(summaryText)

        // A malformed imageUrl throws here, before any fetch starts, and the exception reaches the
        // caller.
        val url = URL(imageUrl)
        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
            fetchBitmap(url)
        }

        bitmap?.let {
            style.bigPicture(it)
            builder.setLargeIcon(it)
            builder.setStyle(style)
            return builder
        }

        return null
    }
}
