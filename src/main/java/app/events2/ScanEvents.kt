package app.events2

import android.content.Intent
import effects.UiEvent

/**
 * A picture picked from the gallery, to be searched for a QR code.
 */
class ImageFromGalleryEvent(val intent: Intent) : DataEventType

/**
 * The text of a QR code that the camera read, for the screen to hand back.
 */
data class ResultEffect(val code: String) : UiEvent

/**
 * A code the screen cannot use.
 */
data object BackEvent3 : DataEventType

/**
 * Leaves the scanner with the decoded text.
 */
data class NavigateBackAction(val result: String) : UiEvent
