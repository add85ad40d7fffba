/*
 * A Compose panel shown when no assets are available. It stacks a title and a centered stub
 * message on the theme's background, using the panel shape and fixed padding. Both texts take
 * their colors and typography from ThemeHost at composition time, and each carries a test tag for
 * UI tests.
 */
package app.support2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppShapes
import app.ui.theme.ThemeHost
import app.support.stringResource
import com.jalronex.application.R

/**
 * The caller's modifier is applied only to the second text. The column's own width, background and
 * padding stay fixed, so callers cannot resize the panel through this parameter.
 */
@Composable
fun `NoAssetsFound`(contentModifier: Modifier = Modifier) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(ThemeHost.colorsProvider.current.background, AppShapes.panel)
            .padding(horizontal = 28.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title has no textAlign, so a title that wraps to several lines stays start-aligned
        // inside the centered column.
        Text(
            text = stringResource(R.string.available_assets_not_found_panel_title),
            modifier = Modifier.testTag("no_assets_found_text"),
            color = ThemeHost.colorsProvider.current.onBackground,
            style = ThemeHost.typographyProvider.current.body16Medium,
        )
        // An 8dp gap separates the title from the stub message below it.
        Spacer(Modifier.height(8.dp))
        // The testTag is chained after contentModifier, so the tag is always added on top of
        // whatever the caller passes.
        Text(
            text = stringResource(R.string.deposit_picker_stub_text),
            modifier = contentModifier.testTag("deposit_picker_stub"),
            color = ThemeHost.colorsProvider.current.onBackground,
            textAlign = TextAlign.Center,
            style = ThemeHost.typographyProvider.current.subtitle22,
        )
    }
}
