/*
 * Compose image helpers that draw icons and a reward screen, plus a small Appendable extension.
 * The icon overloads all lead into renderIcon. tintedIcon goes through renderIconFromSource, which
 * turns an optional Color into a tint filter first. The short-named variants forward only the icon
 * and modifier and keep every other default. renderRewardButton reads its texts from string
 * resources and passes them to showCatchScreen, together with the caller's reward value and click
 * callback.
 */
package app.support

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import app.draw.ResourceId
import java.io.IOException

object IconComponents {

    /**
     * Draws the painter supplied by iconSource with a null content description, so the image is
     * treated as decorative. Alignment, scaling, alpha and filter pass straight through to Image.
     */
    @Composable
    fun renderIcon(iconSource: CurrencyUiModel, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1.0f, colorFilter: ColorFilter? = null) {
        val iconPainter = iconSource.painter()
        Image(iconPainter, null, modifier, alignment, contentScale, alpha, colorFilter)
    }

    /** [icon] tinted with [tint] (the terms list's accepted / open marks). */
    @Composable
    fun tintedIcon(icon: ResourceId, tint: Color, modifier: Modifier = Modifier) =
        renderIconFromSource(iconSource = icon, modifier = modifier, colorFilter = tint)

    /** A drawable resource drawn at [alpha]; decorative, so it has no content description. */
    @Composable
    fun ResourceImage(image: ResourceId, modifier: Modifier = Modifier, alpha: Float = 1.0f) {
        Image(androidx.compose.ui.res.painterResource(image.resourceId), null, modifier, alpha = alpha)
    }

    /** [renderIcon] in the form the save-card sheet calls it (`renderIcon(icon = .., modifier = ..)`). */
    @Composable
    fun renderIcon(icon: CurrencyUiModel, modifier: Modifier = Modifier) = renderIcon(iconSource = icon, modifier = modifier)

    /** [renderIcon] under the name the content screens call it by. */
    @Composable
    fun icon(icon: CurrencyUiModel, modifier: Modifier = Modifier) = renderIcon(icon, modifier)

    /**
     * A null tint gives a null ColorFilter, so the icon keeps its own colors. Otherwise
     * ColorFilter.tint recolors it using the default SrcIn blend mode.
     */
    @Composable
    fun renderIconFromSource(
        iconSource: ResourceId,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = 1.0f,
        colorFilter: Color? = null
    ) {
        renderIcon(
            iconSource = iconSource,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter?.let { ColorFilter.tint(it) }
        )
    }


    /**
     * Every text and the image come from fixed resources; only the reward text and the click
     * handler come from the caller. The description string is parsed as HTML, so any markup in it
     * is shown as styled text.
     */
    @Composable
    fun renderRewardButton(reward: String, onButtonClick: () -> Unit) {

        // Line breaks are turned into <br> so they survive the HTML parsing.
        val message = AnnotatedString.fromHtml(stringResource(2131887206).replace("\n", "<br>"))
        val header = stringResource(2131887209)
        showCatchScreen(
            title = header,
            subtitle = stringResource(2131887203),
            image = ResourceId(2131231564),
            description = message,
            rewardTitle = stringResource(2131888181),
            rewardValue = reward,
            buttonTitle = stringResource(2131888124),
            elevation = 170f,
            onButtonClick = onButtonClick
        )
    }

    /**
     * Forwards one character to the Appendable. An IOException from the target is rethrown as a
     * RuntimeException that carries it as the cause.
     */
    fun Appendable.appendChar(c: Char) {
        try {
            this.append(c)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }


}
