/*
 * Shows a centered column holding a retry status message whose click calls onRetry, followed by a
 * spacer.
 */
package app.support

import androidx.compose.ui.res.stringResource

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.StatusContent
import androidx.compose.foundation.Image as ChallengeCard

@Composable
fun StatusScreen(onRetry: () -> Unit) {
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // The title comes from the error_try_again string resource, resolved in the current
        // composition.
        StatusContent(
            title = stringResource(modules.usedup.venga.R.string.error_try_again),
            onClick = onRetry,
        )
        StatusSpacer()
    }
}
