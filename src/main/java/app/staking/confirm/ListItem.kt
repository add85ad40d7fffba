/*
 * Immutable row pairing an icon, title and value with an optional note, border colour, fiat text
 * and info-click callback.
 */
package app.staking.confirm

import androidx.compose.ui.graphics.Color
import app.support.StateScreenKt
import app.keyboard.StringResource
import app.keyboard.TextResolver

/**
 * The MessageBase label comes from titleProvider.toString(), so it depends on how StringResource
 * renders itself.
 */
internal data class ListItem(
    val iconSource: StateScreenKt,
    val titleProvider: StringResource,
    val valueProvider: TextResolver,
    val noteProvider: TextResolver? = null,
    val valueBorderColor: Color? = null,
    val fiatValue: String? = null,
    val onInfoClick: (() -> Unit)? = null
) : MessageBase(titleProvider.toString())
