/*
 * Draws the content of the no-balance dialog in Compose. It has a title row with a close icon, a
 * description, and a row holding a buy button and an optional deposit button. Text and icons come
 * from resource ids, and styling comes from the LocalAppTypography and LocalAppColors theme
 * locals. Every element carries a test tag so UI tests can find it. The composable keeps no state
 * and passes clicks straight to the caller's lambdas, so the caller decides when it shows and what
 * closing does. The overload with a nullable modifier replaces a missing one with the empty
 * Modifier and delegates here.
 */
package app.ui.screens2

import android.os.Looper
import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.support.FixedSpacer
import app.support.FlexibleSpacer
import app.support.ResourceIcon
import androidx.compose.material3.Text
import app.support.appClickable
import app.support.showPickerBottomSheet
import app.ui.button.TextButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * The two overloads differ on the JVM only by the name that JvmName sets, because Modifier and
 * Modifier? compile to the same parameter type.
 */
@Composable
fun showNoBalanceDialog(
    modifier: Modifier,
    title: String?,
    showDeposit: Boolean,
    onBuy: () -> Unit,
    onDeposit: () -> Unit,
    onClose: () -> Unit
) {
    // The caller's modifier starts the chain, and full width and padding are always appended after
    // it. The padding is 32dp on top and 16dp on the other sides.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(2131887455),
                modifier = Modifier.testTag("no_balance_available_title"),
                style = LocalAppTypography.current.title40
            )

            FlexibleSpacer(false)

            ResourceIcon(
                iconRes = 2131231065,
                modifier = Modifier
                    .testTag("no_balance_available_close")
                    .appClickable { onClose() }
                    .clip(CircleShape)
            )
        }

        FixedSpacer(height = 12.dp)

        // With a title, that name is passed as the format argument of one string resource. Without
        // one, a different resource with no argument is shown.
        Text(
            text = if (title != null) stringResource(2131887452, title) else stringResource(2131887454),
            modifier = Modifier.testTag("no_balance_available_description"),
            style = LocalAppTypography.current.body16
        )

        FixedSpacer(height = 32.dp)

        Row {
            // weight(1f) lets the buy button fill the row when it stands alone. When the deposit
            // button is shown, the two split the width equally around the 16dp gap.
            TextButton(
                modifier = Modifier.weight(1f).testTag("no_balance_available_buy"),
                text = stringResource(2131886469),
                iconRes = 2131231462,
                colors = LocalAppColors.current.buttons.primary,
                textStyle = LocalAppTypography.current.label14,
                onClick = onBuy
            )

            // When showDeposit is false, both the gap and the deposit button are left out, so
            // onDeposit can never be triggered from this composable.
            if (showDeposit) {
                FixedSpacer(width = 16.dp)

                TextButton(
                    modifier = Modifier.weight(1f).testTag("no_balance_available_deposit"),
                    text = stringResource(2131886836),
                    iconRes = 2131231465,
                    colors = LocalAppColors.current.buttons.primary,
                    textStyle = LocalAppTypography.current.label14,
                    onClick = onDeposit
                )
            }
        }
    }
}


/**
 * The no-balance sheet's form of the call: the currency's name, whether deposit is offered, and
 * the buy, deposit and dismiss callbacks; no modifier gives the default one.
 */
@Composable
@JvmName("showNoBalanceDialogNamed")
fun showNoBalanceDialog(
    modifier: Modifier?,
    currencyName: String?,
    isDepositVisible: Boolean,
    onBuyCryptoClick: () -> Unit,
    onDepositClick: () -> Unit,
    onDismissRequest: () -> Unit,
) = showNoBalanceDialog(modifier ?: Modifier, currencyName, isDepositVisible, onBuyCryptoClick, onDepositClick, onDismissRequest)
