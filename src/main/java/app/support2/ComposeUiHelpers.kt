/*
 * Draws two Compose pieces and provides one integer helper. AiTagChip places a tinted icon before
 * a tag label in a row, and it sizes the icon from the measured height of that label so the two
 * scale together. PaymentOptionsError lays out a centered column with an illustration, a title, a
 * description and an OK button, and that button's click goes through the supplied post callback.
 * checkedAdd sums two Ints and throws instead of wrapping on overflow.
 */
package app.support2


import app.support.AppText
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.button.LabeledButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

@Composable
fun AiTagChip(
    textColor: Color,
    iconColor: Color,
    modifier: Modifier = Modifier,
    tagString: String = stringResource(R.string.yr_title_ai_tag),
    tagStyle: TextStyle = TextStyle.Default.copy(
        fontSize = 12.sp,
        fontWeight = M1.u_2.b,
        fontFamily = M1.j_2.b,
        lineHeight = 14.32.sp,
    )
) {

    Row(
        modifier = modifier.padding(start = dimensionResource(2131166130)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The measurer is remembered, so it stays equal across recompositions and serves as a
        // stable key for the measurement below.
        val textMeasurer = rememberTextMeasurer()
        // This is the text height in pixels and sets the icon size. It is measured again only when
        // the text, style or measurer changes.
        val textHeight by remember(tagString, tagStyle, textMeasurer) {
            derivedStateOf { textMeasurer.measure(tagString, tagStyle).size.height }
        }
        // The measured pixel height is turned into dp with the current density, and the layout
        // block below turns it back into whole pixels.
        val iconSize = with(LocalDensity.current) { textHeight.toDp() }

        Image(
            painter = painterResource(R.drawable.zuic_ic_ai_tag),
            contentDescription = null,
            modifier = Modifier
                .padding(top = dimensionResource(2131166173))
                .testTag("ZuicIcAiTag")
                .layout { measurable, _ ->
                    // The icon is as tall and as wide as the measured tag text
                    val sizePx = iconSize.roundToPx()
                    // Fixed constraints ignore what the parent offers, so the icon stays a square
                    // of the text height even in a tighter row. For example, 1.4 dp at density 2
                    // is 2.8 px, which rounds to a 3 px square.
                    val placeable = measurable.measure(Constraints.fixed(sizePx, sizePx))
                    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                },
            colorFilter = ColorFilter.tint(iconColor),
        )

        // The label draws with the style that app.support.L7_2.c returns for tagStyle, while the
        // icon height above comes from measuring tagStyle itself.
        Text(
            text = tagString,
            modifier = Modifier
                .focusable(enabled = true)
                .padding(
                    start = dimensionResource(2131166137),
                    top = dimensionResource(2131166173),
                    end = dimensionResource(2131166130),
                    bottom = dimensionResource(2131166173),
                ),
            color = textColor,
            style = app.support.L7_2.c(tagStyle),
        )
    }
}

@Composable
fun PaymentOptionsError(
    post: (Any?) -> Unit
) {
    // The 144 dp top padding pushes the content well below the top edge, and every child is
    // centered horizontally.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 144.dp,
                end = 16.dp,
                bottom = 8.dp,
            )
            .fillMaxWidth()
            .testTag("payment_options_error"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        AppImage24(resource = DrawableImage(R.drawable.zuicv1_illustration_no_internet))

        VSpacer(size = 16.dp)


        AppText(
            text = stringResource(R.string.zuic_payment_options_error_title),
            style = LocalAppTypography.current.heading30,
            color = LocalAppColors.current.onBackground
        )

        VSpacer(size = 8.dp)

        AppText(
            text = stringResource(R.string.zuic_payment_options_error_description),
            style = LocalAppTypography.current.body16,
            color = LocalAppColors.current.onBackground,
            textAlign = TextAlign.Center
        )

        VSpacer(weight = false)

        val labelText = stringResource(R.string.zuic_common_ok)
        // The click handler is the value Bi.e_2 returns for post and the constant 25, cast to a
        // no-argument function. Keying remember on post keeps one instance until post changes.
        val onOkClick = remember(post) { Bi.e_2(post, 25) as () -> Unit }

        LabeledButton(
            text = labelText,
            onClick = onOkClick
        )
    }
}

/**
 * The sum is taken as a Long, where two Ints cannot overflow, and then narrowed; if narrowing
 * changes the value, the true sum lies outside Int. For example, checkedAdd(Int.MAX_VALUE, 1)
 * gives 2147483648L, which narrows to -2147483648, so it throws. checkedAdd(-5, 3) returns -2.
 */
fun checkedAdd(a: Int, b: Int): Int {
    val sum = a.toLong() + b
    val result = sum.toInt()
    if (sum != result.toLong()) {
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }
    return result
}
