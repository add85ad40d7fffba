/*
 * Builds a verification prompt screen and reports every tap outward as a StateAction through the
 * single onAction callback. StateScaffold wraps a Material3 Scaffold. Its bottom bar holds the
 * verify-now and go-to-main buttons, and its body shows a close control, an uppercased title and a
 * description chosen from model.scenario. The screen keeps no state of its own. Close, Primary and
 * Secondary are its only outputs, and the test tags on the three buttons let UI tests find them.
 */
package app.support

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import app.ui.shell.StateAction
import app.ui.shell.GetVerifiedState
import app.ui.shell.CryptoScenario
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.CloseButton
import app.ui.button.PrimaryButton
import app.ui.button.TextButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R

/**
 * A null modifier falls back to a plain Modifier, so the navigation-bar padding is applied even
 * when a caller passes null.
 */
@Composable
fun StateScaffold(
    modifier: Modifier? = Modifier,
    model: GetVerifiedState,
    onAction: (StateAction) -> Unit,
) {
    // The paddingValues the Scaffold hands to its content reserve room for the bottom bar. Passing
    // them on keeps the text from being drawn under the buttons.
    Scaffold(
        modifier = (modifier ?: Modifier).navigationBarsPadding(),
        bottomBar = { GetVerifiedBottomBar(onAction) },
        containerColor = AppColors.background,
    ) { paddingValues ->
        GetVerifiedContent(model, onAction, Modifier.padding(paddingValues))
    }
}

/** The get-verified screen's body: the close control, then why verification is needed for [state]'s scenario. */
@Composable
fun GetVerifiedContent(state: GetVerifiedState, onAction: (StateAction) -> Unit, modifier: Modifier = Modifier) {
    // Status-bar padding here and navigation-bar padding on the Scaffold together keep both system
    // bars clear.
    Column(modifier = modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 16.dp)) {
        CloseButton(onClick = { onAction(StateAction.Close) }, modifier = Modifier.align(Alignment.End).testTag("get_verified_close"))
        Gap(height = 16.dp)
        AppText(
            text = stringResource(R.string.get_verified_title).uppercase(),
            style = LocalAppTypography.current.heading30,
            color = LocalAppColors.current.onBackground,
        )
        Gap(height = 12.dp)
        // Only SELL_CRYPTO selects the sell text. Every other scenario value falls through to the
        // buy description.
        AppText(
            text = stringResource(
                if (state.scenario == CryptoScenario.SELL_CRYPTO) R.string.get_verified_description_sell
                else R.string.get_verified_description_buy
            ),
            style = LocalAppTypography.current.body16,
            color = LocalAppColors.current.onBackground,
        )
    }
}

/** The get-verified screen's actions: verify now (primary) and go to the main screen (secondary). */
@Composable
fun GetVerifiedBottomBar(onAction: (StateAction) -> Unit) {
    // The 16 dp padding wraps both buttons together, and the 8 dp gap separates them.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().testTag("get_verified_primary"),
            text = stringResource(R.string.get_verified_verify_now),
            onClick = { onAction(StateAction.Primary) },
        )
        Gap(height = 8.dp)
        TextButton(
            text = stringResource(R.string.get_verified_go_to_main),
            modifier = Modifier.fillMaxWidth().testTag("get_verified_secondary"),
            onClick = { onAction(StateAction.Secondary) },
        )
    }
}
