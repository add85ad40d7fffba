package app.ui.navigation2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.state5.RateAndBalance
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.wallet.overview.ChangeColor
import components.CurrencyLogo

/**
 * A coin's rate and balance row: its icon and name with the day's change, and the balance in fiat
 * over the balance in the coin.
 */
@Composable
fun RateAndBalanceContent(item: RateAndBalance, modifier: Modifier = Modifier) {
    Row(
        modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CurrencyLogo(Modifier.size(40.dp), item.currencyIconSource)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(item.currencyName, color = LocalAppColors.current.onBackground, style = LocalAppTypography.current.label14)
            Text(
                item.changeText,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .border(
                        width = 1.dp,
                        color = when (item.changeColor) {
                            ChangeColor.GREEN -> AppColors.changePositive
                            ChangeColor.RED -> AppColors.changeNegative
                            ChangeColor.GRAY -> AppColors.changeNeutral
                        },
                        shape = CircleShape,
                    )
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                color = LocalAppColors.current.onBackground,
                style = LocalAppTypography.current.body16,
            )
        }
        Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Center) {
            Text(item.balanceFiatText, color = LocalAppColors.current.onBackground, style = LocalAppTypography.current.body16)
            Text(item.balanceCryptoText, color = LocalAppColors.current.onBackground, style = LocalAppTypography.current.label14)
        }
    }
}
