/*
 * Provides two reusable Compose building blocks: a list row and a centred card. ListItem lays out
 * a Row with a fixed 24 dp icon, then a weighted column holding title and value lines, then an
 * optional badge and chevron. Below that it may draw a divider, controlled by the isSelected and
 * showIcon flags. TitleWithDescription stacks a heading over a centred paragraph on a rounded
 * card. Both render text through the showContent extension, and ListItem draws its icons through
 * renderIcon. Test tags built from the title let tests address each row's parts.
 */
package app.support

import app.support.IconComponents.renderIcon

import app.support.appClickable as clickableItem

import com.jalronex.application.R

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import java.util.Collections
import app.draw.ResourceId as ResourceIcon
import app.ui.theme.AppColors
import app.ui.theme.LocalAppTypography

/**
 * List row with an icon, a title and a value, plus an optional info icon, subtitle,
 * badge and chevron. A divider follows the row when [showIcon] is set and [isSelected] is not.
 */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    iconSource: IconSource,
    title: String,
    value: String,
    isEnabled: Boolean = false,
    isSelected: Boolean = false,
    backgroundColor: Color = AppColors.surface,
    borderColor: Color? = null,
    subtitle: String? = null,
    badge: String? = null,
    onInfoClick: (() -> Unit)? = null,
    showIcon: Boolean = true,
    showChevron: Boolean = false,
    valueColor: Color? = null,
) {
    // The background is applied before padding, so it fills the whole row including the 16 dp
    // inset. The 68 dp minimum height keeps short rows uniform.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 68.dp)
            .listItemBackground(isEnabled, isSelected, backgroundColor)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon tag embeds the title, so two rows with the same title get the same tags.
        renderIcon(
            iconSource,
            modifier = Modifier
                .size(24.dp)
                .testTag("list_item_icon_$title")
        )
        Spacer(Modifier.width(8.dp))

        // Title and value
        Column(
            modifier = Modifier.weight(1f) // Take available space
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only this first line carries the title. The info icon, when present, sits right
                // after it on the same line.
                title.showContent(
                    modifier = Modifier.testTag("list_item_first_row_$title"),
                    style = AppTheme.typography.label14
                )

                // Info icon clickable with padding
                onInfoClick?.let { callback ->
                    renderIcon(
                        ResourceIcon(R.drawable.ic_info_btn),
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(12.dp)
                            .testTag("info_icon_processing_time")
                            .clickableItem(onClick = { callback() })
                    )
                }
            }

            // A 1 dp gap separates the title line from the value line.
            Spacer(Modifier.height(1.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A non-null borderColor turns the value into an outlined pill. The border is
                // drawn before the padding, so the 7 dp and 3 dp insets fall inside the outline.
                if (borderColor != null) {
                    value.showContent(
                        modifier = Modifier
                            .border(1.dp, borderColor, RoundedCornerShape(24.dp))
                            .testTag("list_item_second_row_$title")
                            .padding(horizontal = 7.dp, vertical = 3.dp),
                        style = AppTheme.typography.body16Medium,
                        color = valueColor
                    )
                } else {
                    value.showContent(
                        modifier = Modifier.testTag("list_item_second_row_$title"),
                        style = AppTheme.typography.body16Medium,
                        color = valueColor
                    )
                }

                // The subtitle follows the value on the same line, 4 dp after it.
                if (subtitle != null) {
                    Spacer(Modifier.width(4.dp))
                    subtitle.showContent(
                        modifier = Modifier.testTag("list_item_second_row_${title}_2"),
                        style = AppTheme.typography.label14,
                        color = AppTheme.colors.secondary
                    )
                }
            }
        }

        // The badge text is right-aligned inside its weighted share, so it hugs the row's trailing
        // edge or the chevron.
        if (badge != null) {
            Spacer(Modifier.size(8.dp))
            badge.showContent(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                style = AppTheme.typography.label14,
                color = AppTheme.colors.secondary,
                textAlign = TextAlign.End
            )
        }

        // The chevron is drawn last, so it always sits after the badge at the far end.
        if (showChevron) {
            renderIcon(
                ResourceIcon(2131231036),
                modifier = Modifier.size(24.dp),
                alignment = Alignment.CenterEnd
            )
        }
    }
    // The divider lies outside the Row, so it spans the full width beneath the row's padding. It
    // is skipped for selected rows and whenever showIcon is false.
    if (!isSelected && showIcon) {
        // listItemBackground is called with both flags false, which gives the divider the same
        // background as an unselected, disabled row.
        HorizontalDivider(
            modifier = Modifier
                .listItemBackground(false, false)
                .padding(horizontal = 20.dp),
            color = AppTheme.colors.divider
        )
    }
}


/**
 * Shows a heading over a centred paragraph on a rounded card.
 */
@Composable
fun TitleWithDescription(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    // The background comes before the padding, so the card colour fills the 36 dp by 21 dp inset
    // around the text.
    Column(
        modifier = modifier
            .background(AppColors.card, RoundedCornerShape(16.dp))
            .padding(horizontal = 36.dp, vertical = 21.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title sets no textAlign. It is centred only by the column's horizontalAlignment, so
        // a title that wraps keeps its lines start-aligned.
        title.showContent(
            style = LocalAppTypography.current.heading30,
        )
        Spacer(Modifier.height(8.dp))
        // The description copies body16 and adds centred alignment and a line height of 1.3 em,
        // which is 1.3 times the font size.
        description.showContent(
            style = LocalAppTypography.current.body16.copy(
                textAlign = TextAlign.Center,
                lineHeight = 1.3.em
            )
        )
    }
}
