/*
 * Draws a selectable payment component row and a wrapping row of card scheme icons. The item row
 * holds a toggle, an icon, the component's name and an optional subtitle. Tapping anywhere on the
 * row or the toggle calls the same select callback. Colors come from the PaymentItemStyle. The
 * name color follows the enabled flag, while the icon tint follows the selected flag. The scheme
 * icon row draws every icon untinted, in the order of its list.
 */
package app.support

// Library code that R8 merged into PaymentComposables3.kt (the payment components SDK's component
// item and card scheme icon row, on its PaymentItemStyle and CardSchemeIcon; no built caller):
// kept verbatim, out of the build.

import app.constants.Gaps
import app.payment.CardSchemeIcon
import app.payment.PaymentItemStyle

@Composable fun PaymentComponentItem(
    paymentComponentName: String,
    subtitle: String?,
    selected: Boolean,
    enabled: Boolean,
    onSelectPaymentComponent: () -> Unit,
    iconRes: Int,
    style: PaymentItemStyle,
    contentDescription: String?,
) {
    // The name color depends on enabled, not on selected. A disabled item gets the unselected
    // color even when it is selected.
    val textStyle = style.text.copy(
        color = if (enabled) {
            style.primary.selectedColor
        } else {
            style.primary.unselectedColor
        },
    )
    val subStyle = style.label
    // This is null unless the item is selected, so the icon stays untinted when the item is not
    // selected.
    val borderColor = style.primary.selectedColor.takeIf { selected }
    // The whole row is clickable and fills the width. Padding is set on the top, end and bottom
    // only, leaving the start edge to the toggle.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Gaps.medium, end = Gaps.medium, bottom = Gaps.medium)
            .clickable(
                onClick = { onSelectPaymentComponent() },
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The toggle's checked state shows enabled, and a change calls the select callback without
        // using the new value, just like a row click.
        renderToggle(
            checked = enabled,
            onCheckedChange = { onSelectPaymentComponent() },
            checkedColor = style.primary.selectedColor,
            uncheckedColor = style.primary.unselectedColor,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(Gaps.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The component's name doubles as the icon's content description.
            IconImage(
                resId = iconRes,
                contentDescription = paymentComponentName,
                tint = borderColor,
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The optional content description applies to the name label only.
                ShowTextLabelHelper(
                    paymentComponentName,
                    textStyle = textStyle,
                    contentDescription = contentDescription,
                )

                // A null subtitle draws nothing, so the column holds just the name.
                if (subtitle == null) {
                    Unit
                } else {
                    ShowTextLabelHelper(subtitle, textStyle = subStyle)
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CardSchemeIconRow(
    cardSchemeIcons: List<CardSchemeIcon>,
    modifier: Modifier,
) {
    // FlowRow moves icons to the next line when they no longer fit in the width.
    FlowRow(
        modifier = modifier,
    ) {
        // Icons are drawn in list order, each untinted, and an empty list draws an empty row.
        for (icon in cardSchemeIcons) {
            IconImage(
                resId = icon.iconResId,
                contentDescription = icon.contentDescription,
                tint = null,
            )
        }
    }
}
