/*
 * Title row that wraps a string resource and is named by the constant "TitleItem".
 */
package app.events.base

import app.keyboard.StringResource

data class TitleItem(
    val titleProvider: StringResource
) : NamedEntry("TitleItem")
