package app.transaction.detail

import androidx.annotation.DrawableRes
import app.keyboard.StringResource
import app.keyboard.TextResolver

/**
 * Detail row with the title as the tertiary flow, the value as the secondary flow and the optional
 * extra value as the primary flow.
 */
data class Text(
    @DrawableRes
    private val drawableId: Int,
    private val titleTextProvider: StringResource,
    private val valueTextProvider: TextResolver,
    private val additionalValueTextProvider: TextResolver? = null,
    val highlighted: Boolean = false,
    val copyable: Boolean = false,
    /** The extra value shows in the warning colour (a zero fee's note). */
    val isValue2Red: Boolean = false,
) : TransactionState {

    /**
     * The revision is the icon's drawable id, so rows with the same icon report the same revision.
     */
    override fun getRevision(): Int {
        return drawableId
    }

    override fun getPrimaryFlow(): TextResolver? {
        return additionalValueTextProvider
    }

    override fun getSecondaryFlow(): TextResolver {
        return valueTextProvider
    }

    override fun getTertiaryFlow(): TextResolver {
        return titleTextProvider
    }
}

/** The name TransactionRowFactory's amount rows are typed by. */
typealias TextItem = Text
