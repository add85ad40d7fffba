/*
 * Immutable header row pairing a string resource title with a TextResolver, labelled "HeaderItem".
 */
package app.staking.confirm

import androidx.annotation.StringRes
import app.keyboard.TextResolver

internal data class HeaderItem(
    @StringRes val titleRes: Int,
    val infoProvider: TextResolver
) : MessageBase("HeaderItem")
