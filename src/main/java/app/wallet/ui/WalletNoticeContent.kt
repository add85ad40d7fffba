package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.WalletComposables
import app.ui.theme.AppColors
import app.ui.theme.LocalAppTypography

/**
 * The wallet list rows drawn in Compose: the project's cases 18 and 21 of
 * compose.foundation.DefinitionFactory, which otherwise holds the remember-me SDK's Koin
 * definitions and Compose's list savers and stays out of the build. 18 shows the notice card
 * above the wallet section, 21 the wallet section alone.
 */
class WalletNoticeContent(val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            18 -> (@Composable { WalletNoticeWithSection() } as (Composer, Int) -> Unit)(composer, 0)
            21 -> (@Composable { WalletSectionRow() } as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}

/** The notice card (icon and title in the accent colour, then the subtitle), then the wallet section. */
@Composable
fun WalletNoticeWithSection() {
    val horizontalPadding = 16.dp
    // Also the gap between the title row and the subtitle.
    val borderWidth = 2.dp
    val shape = RoundedCornerShape(horizontalPadding)
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(8.dp))
        // The outer padding comes first, then background and border share one rounded shape,
        // then the inner padding: the fill and border sit inside the margin.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .background(AppColors.cardBackground, shape)
                .border(borderWidth, AppColors.cardBorder, shape)
                .padding(start = horizontalPadding, top = 12.dp, end = horizontalPadding, bottom = horizontalPadding),
        ) {
            Row {
                Icon(painterResource(2131231546), null, Modifier.size(20.dp), AppColors.accent)
                Spacer(Modifier.width(4.dp))
                Text(stringResource(2131886835), color = AppColors.accent, style = LocalAppTypography.current.heading30)
            }
            Spacer(Modifier.height(borderWidth))
            Text(stringResource(2131886832), color = AppColors.secondaryText, style = LocalAppTypography.current.body16)
        }
        Spacer(Modifier.height(24.dp))
        WalletComposables.walletSection(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding))
    }
}

/** The wallet section alone, 24 below the row's top. */
@Composable
fun WalletSectionRow() {
    WalletComposables.walletSection(Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp))
}
