package app.staking.ui2

import androidx.compose.ui.graphics.Color
import app.draw.ResourceId
import com.jalronex.application.R
import app.keyboard.EmptyText
import app.keyboard.StringResource
import app.keyboard.TextResolver

/**
 * One row of the staking details: an icon, a title and a value, with the value's fiat equivalent,
 * its tint and a short appendix when set; a row with an [action] can be tapped.
 */
data class ListItem(
    val iconSource: ResourceId,
    val title: StringResource,
    val value: TextResolver,
    val fiatValue: String? = null,
    val tint: Color? = null,
    val appendix: TextResolver = EmptyText,
    val action: (() -> Unit)? = null,
    val isCopyable: Boolean = false,
) {
    // The row composable (components.ListItem) reads these under its own names.
    val titleProvider: TextResolver get() = title
    val valueProvider: TextResolver get() = value

    /** The tint of the value. */
    val trailingIconTint: Color? get() = tint

    /** The short appendix under the value. */
    val hint: TextResolver? get() = appendix

    /** A row with an [action] shows the chevron that says it opens something. */
    val trailingIcon: ResourceId? get() = action?.let { ResourceId(R.drawable.ic_vector_arrow_right) }
}
