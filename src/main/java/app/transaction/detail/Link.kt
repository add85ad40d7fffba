/*
 * Describes a detail row that carries a link string and exposes its parts through
 * TransactionState's getters. The drawable id serves as the revision, the value is the secondary
 * text and the title is the tertiary text.
 */
package app.transaction.detail

import androidx.annotation.DrawableRes
import app.keyboard.ErrorText as PlainText
import app.keyboard.StringResource
import app.keyboard.TextResolver

data class Link(
    @DrawableRes
    private val drawableId: Int,
    private val titleTextProvider: StringResource,
    private val valueTextProvider: PlainText,
    private val additionalValueTextProvider: TextResolver? = null,
    val link: String,
) : TransactionState {

    override fun getRevision(): Int {
        return drawableId
    }

    override fun getPrimaryFlow(): TextResolver? {
        // Unlike Text, a link row never exposes a primary text.
        return null
    }

    override fun getSecondaryFlow(): TextResolver? {
        return valueTextProvider
    }

    override fun getTertiaryFlow(): TextResolver? {
        return titleTextProvider
    }
}
