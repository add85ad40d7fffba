/*
 * Holds an address row's title, background colour id, text and whether deposits are available.
 */
package app.state5

import app.keyboard.StringResource
import app.keyboard.TextResolver

data class Address(
    val addressTitleTextProvider: StringResource,
    val addressBackgroundColorId: Int,
    val addressTextProvider: TextResolver,
    val isDepositAvailable: Boolean,
) : ListItem
