/*
 * Holds one details row: an icon, a title, a value, an optional second value, and flags for
 * copying and orange highlighting.
 */
package app.fiat.transaction

import androidx.annotation.DrawableRes
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.keyboard.TextResolver

data class Text(
    @DrawableRes val drawableId: Int,
    val titleTextProvider: StringResource,
    val valueTextProvider: TextResolver,
    val value2TextProvider: ErrorText? = null,
    val copyable: Boolean = false,
    val useOrangeColor: Boolean = false,
)
