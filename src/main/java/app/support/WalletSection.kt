package app.support

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R

/** The wallet list's parts drawn in Compose. */
object WalletComposables {

    /** The wallets section's title, over the list's wallet rows. */
    @Composable
    fun walletSection(modifier: Modifier = Modifier) {
        Text(
            text = stringResource(R.string.wallets_title),
            modifier = modifier.testTag("wallet_section_title"),
            style = LocalAppTypography.current.heading30,
            color = LocalAppColors.current.onBackground,
        )
    }
}
