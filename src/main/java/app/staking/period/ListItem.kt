/*
 * Row of the staking period list built from an icon resource, a title resource, a value resolver,
 * an optional border colour for the value and an optional fiat amount. title and value expose the
 * same providers under the names the row composable reads. Equality and hash use all five fields,
 * and null optional fields hash as 0.
 */
package app.staking.period

import app.draw.ResourceId
import androidx.compose.ui.graphics.Color
import app.keyboard.StringResource
import app.keyboard.TextResolver

class ListItem(
    val iconSource: ResourceId,
    val titleProvider: StringResource,
    val valueProvider: TextResolver,
    val valueBorderColor: Color? = null,
    val fiatValue: String? = null
) : ListRowItem {

    /** The title and value under the names the row composable (ComposeItemLambda) reads. */
    val title: StringResource get() = titleProvider
    val value: TextResolver get() = valueProvider

    /**
     * The id is the title provider's string form, so two rows whose titles print alike share an id
     * even when their other fields differ.
     */
    override val id: String = titleProvider.toString()

    override fun equals( other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItem) return false

        return iconSource == other.iconSource &&
            titleProvider == other.titleProvider &&
            valueProvider == other.valueProvider &&
            valueBorderColor == other.valueBorderColor &&
            fiatValue == other.fiatValue
    }

    override fun hashCode(): Int {
        var result = iconSource.hashCode()
        result = 31 * result + titleProvider.hashCode()
        result = 31 * result + valueProvider.hashCode()
        // A null colour or fiat value adds 0. This keeps hashCode consistent with equals, which
        // counts two nulls as equal.
        result = 31 * result + (valueBorderColor?.hashCode() ?: 0)
        result = 31 * result + (fiatValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ListItem(" +
        "iconSource=$iconSource, " +
        "titleProvider=$titleProvider, " +
        "valueProvider=$valueProvider, " +
        "valueBorderColor=$valueBorderColor, " +
        "fiatValue=$fiatValue" +
        ")"
}
