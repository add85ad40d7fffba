/*
 * Effect that tells the fragment to share the captured bitmap with the resolved title and text,
 * with the deep link added to the text.
 */
package app.bitmap

import android.graphics.Bitmap
import app.keyboard.StringResource

internal data class ShareClaimedReward(
    val title: StringResource,
    val text: StringResource,
    val deeplink: String,
    val bitmap: Bitmap,
) : ShareEventChannel
