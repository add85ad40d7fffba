/*
 * Builds result cards: ResultCard stacks a patterned gradient under a padded, vertically centred
 * column of uppercased title, subtitle and the caller's content. PullToRefreshResult lets callers
 * that pass an explicit composer and changed mask reach the top-level PullToRefreshResult
 * composable; it runs it with a changed mask of 0.
 */
package app.form2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.design.CardGradient
import app.design.CardPattern
import app.support.AppText
import app.support.GradientBackground
import app.ui.theme.ThemeHost

/** Result cards whose lower part is the screen's own content (the buy success card). */
object ResultScreen {
    /**
     * [title] and [subtitle] over a patterned gradient ([pattern] drawn [patternScale] times the
     * card's size), then [content].
     */
    @Composable
    fun ResultCard(
        modifier: Modifier,
        title: String,
        subtitle: String,
        gradient: CardGradient,
        pattern: CardPattern,
        patternScale: Float = 1f,
        content: @Composable () -> Unit,
    ) {
        // Colours and typography come from ThemeHost's providers, so the card follows the theme of
        // whatever host encloses it.
        val colors = ThemeHost.colorsProvider.current
        val typography = ThemeHost.typographyProvider.current
        Box(modifier = modifier) {
            // matchParentSize sizes the background to the Box without measuring it, so the
            // modifier and the column decide the card's size.
            GradientBackground(Modifier.matchParentSize(), gradient.primary, pattern.image, gradient.secondary, patternScale)
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // The test tags result_title and result_description let UI tests find the two
                // texts.
                AppText(title.uppercase(), Modifier.testTag("result_title"), typography.heading30, colors.onPrimary)
                Spacer(Modifier.height(16.dp))
                AppText(subtitle, Modifier.testTag("result_description"), typography.body16, colors.onPrimary)
                // The gap before the content is twice the 16dp gap between title and subtitle.
                Spacer(Modifier.height(32.dp))
                content()
            }
        }
    }

    /** [PullToRefreshResult] in the form the Java bodies call it. */
    @JvmStatic
    fun PullToRefreshResult(isRefreshing: Boolean, onRefresh: Function0<*>, modifier: Modifier, contentPadding: androidx.compose.foundation.layout.PaddingValues, content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int) {
        (@Composable {
            app.form2.PullToRefreshResult(isRefreshing, { onRefresh.invoke() }, modifier, contentPadding) {
                // The content is invoked with the current composer and a changed mask of 0.
                content.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
