/*
 * Maps an IconStyle to a composable content slot, or to null when there is no icon to draw.
 */
package app.mapping6;

import mapper.Mapper;
import app.sellbankaccounts.BankAccountsLambda;
import content.IconStyle;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class PaymentResultMapper implements Mapper<IconStyle, Function2> {
    @Override
    public final Function2 map(IconStyle o) {
        IconStyle iconStyle = o;
        // Only an icon style with an icon yields a composable
        if (iconStyle != null && iconStyle.icon != null) {
            final IconStyle is = iconStyle;
            // The int is a fixed key for the lambda instance and true marks it as tracked; the
            // captured style goes to BankAccountsLambda.
            return ComposableLambdaKt.composableLambdaInstance(-418326101, true, new BankAccountsLambda(18, is));
        }
        return null;
    }
}
