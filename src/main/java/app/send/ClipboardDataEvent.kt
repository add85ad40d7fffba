/*
 * Carries clipboard contents whose first item's text becomes the send address.
 */
package app.send

import android.content.ClipData

data class ClipboardDataEvent(val clipData: ClipData) : BackEvent2
