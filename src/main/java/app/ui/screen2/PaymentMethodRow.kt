/*
 * Draws an exchange payment method as one row: its icon, an 8 dp gap, then its name, with both
 * resources picked from the payment's type. PaymentMethodRowContent wraps that composable as a
 * plain (Composer, Int) -> Unit, so code that keeps content as such functions can call it with a
 * composer.
 */
package app.ui.screen2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.payment.resources.getIconRes
import app.payment.resources.getNameRes
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData

/**
 * The exchange form's payment menu row content (ListContentLambda kind 3): the method's icon and
 * name, as a compiled content lambda.
 */
class PaymentMethodRowContent(private val payment: ExchangePaymentData) : (Composer, Int) -> Unit {
    /**
     * The cast lets the composable lambda be called with the composer directly; the incoming
     * changed value is not forwarded and 0 is passed in its place.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (@Composable { PaymentMethodRow(payment) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun PaymentMethodRow(payment: ExchangePaymentData) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null description marks the icon as decorative, and Color.Unspecified leaves the
        // drawable's own colours untinted.
        Icon(painterResource(payment.type.getIconRes()), contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(payment.type.getNameRes()), color = LocalAppColors.current.onBackground, style = LocalAppTypography.current.label14)
    }
}
