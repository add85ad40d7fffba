/*
 * Draws the account-creation screen's bottom bar and its body. Both send their clicks as events
 * through the onEvent callback the caller passes in. The create button sends DismissAction and the
 * close icon sends BackEvent3. The body reads only the state's currency and minDepositAmount, so
 * the screen changes only when a new state with other values arrives.
 */
package accountcreation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.currency.format.formatAmount
import app.ui.button.PrimaryButton
import app.ui.theme.AppColors
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent

/** The create button: the view model opens the account in the state's currency (DismissAction). */
@Composable
fun CreateAccountBottomBar(onEvent: (BaseEvent) -> Unit) {
    // fillMaxWidth comes before padding, so the 16dp inset is taken out of the full width on every
    // side.
    PrimaryButton(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        text = stringResource(R.string.create_account_button),
    ) { onEvent(DismissAction) }
}

/** The screen's close button, the account's currency and its minimum first deposit, then the info card. */
@Composable
fun CreateAccountBody(paddingValues: PaddingValues, state: CreateAccountState, onEvent: (BaseEvent) -> Unit) {
    Column(modifier = Modifier.padding(paddingValues).fillMaxWidth()) {
        // Close only hands BackEvent3 to onEvent; any closing is left to whoever handles that
        // event.
        IconButton(onClick = { onEvent(BackEvent3) }) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.create_account_close))
        }
        // The currency's name fills the placeholder of the title resource; a currency named EUR
        // gives the title with EUR in it.
        Text(
            text = stringResource(R.string.create_account_title, state.currency.name),
            color = AppColors.textPrimary,
            fontSize = 24.sp,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The amount goes through the state currency's own formatAmount, so it is shown in that
        // currency's format.
        Text(
            text = stringResource(R.string.create_account_min_deposit, state.currency.formatAmount(state.minDepositAmount)),
            color = AppColors.textSecondary,
            fontSize = 14.sp,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Takes no state, so the info card is the same for every currency.
        CreateAccountInfoContent()
    }
}
