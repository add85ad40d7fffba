/*
 * Draws a full-screen confirmations screen with fixed texts, colors, background and a 1.27 aspect
 * ratio, and routes its two buttons to the caller's event callback through a step dispatcher.
 */
package app.support

import com.jalronex.application.R

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.buy.ScreenStepDispatcher
import app.events3.InfoScreenState
import uikit.BackgroundPattern
import uikit.Screen
import uikit.ScreenColorScheme

abstract class ComposeScreenUtils {

    companion object {

        @Composable
        fun ShowInfoDialog(state: InfoScreenState, onEvent: (Any?) -> Unit, modifier: Modifier = Modifier) {
            Screen(
                modifier = modifier.fillMaxSize(),
                title = stringResource(R.string.confirmations_title),
                message = stringResource(R.string.confirmations_message),
                heading = stringResource(R.string.confirmations_heading),
                style = ScreenColorScheme.BLUE_AND_BLUE,
                backgroundStyle = BackgroundPattern.DIAGONAL_STEPS,
                aspectRatio = 1.27f,
                onPrimaryAction = remember(onEvent) { ScreenStepDispatcher(onEvent, 6) },
                onSecondaryAction = remember(onEvent) { ScreenStepDispatcher(onEvent, 7) }
            )
        }
    }
}
