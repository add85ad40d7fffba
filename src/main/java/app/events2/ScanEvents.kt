package app.events2

import android.content.Intent
import effects.UiEvent

/**
 * A picture picked from the gallery, to be searched for a QR code.
 */
class ImageFromGalleryEvent(val intent: Intent) : DataEventType

/**
 * The text of a QR code that the camera read.
 */
data class ResultEffect(val code: String) : DataEventType

/**
 * Leaves the scanner with the decoded text.
 */
data class NavigateBackAction(val result: String) : UiEvent
