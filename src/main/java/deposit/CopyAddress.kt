/*
 * Carries the clip label and address that the fragment copies to the clipboard.
 */
package deposit

import app.keyboard.StringResource

data class CopyAddress(
    val title: StringResource,
    val address: String,
) : ImageEventSource
