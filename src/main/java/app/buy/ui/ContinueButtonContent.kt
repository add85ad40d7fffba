/*
 * Chooses one of two Compose layouts from a private mode that is fixed by which public constructor
 * runs, and draws it when the instance is invoked inside a composable. The two-argument
 * constructor gives mode 1, the bottom bar. The three-argument constructor gives mode 0, the
 * screen content. In the bar, the button's enabled flag follows state.isContinueButtonEnabled, and
 * a click hands the whole state object to onEvent.
 */
package app.buy.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.R
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.support.stringResource
import app.ui.button.LabeledButton

// Mode 0 draws the screen content, any other mode the bottom bar with the continue button.
class ContinueButtonContent private constructor(
    val mode: Int,
    val state: BuyCryptoState,
    val onEvent: (Any) -> Unit,
) {
    constructor(state: BuyCryptoState, onEvent: (Any) -> Unit) : this(1, state, onEvent)

    /**
     * The extra Int only tells this overload apart from the other one; its value is never stored
     * or read.
     */
    constructor(state: BuyCryptoState, onEvent: (Any) -> Unit, unused: Int) : this(0, state, onEvent)

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> SellCryptoContent(state, onEvent)
            else -> Column(
                modifier = Modifier.background(LocalAppColors.current.surface),
            ) {
                HorizontalDivider(thickness = 1.dp, color = AppColors.divider)
                // Matching 16 dp spacers above and below the button give it equal vertical room
                // inside the bar.
                Spacer(modifier = Modifier.height(16.dp))
                // The click lambda is remembered per onEvent and state pair, so a new state
                // instance gets a fresh lambda that sends that newer state.
                LabeledButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 0.dp)
                        .testTag("buy_crypto_continue_button"),
                    text = stringResource(R.string.continue_text),
                    enabled = state.isContinueButtonEnabled,
                    onClick = remember(onEvent, state) { { onEvent(state) } },
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
