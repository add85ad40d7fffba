package app.mapping6;

import mapper.Mapper;
import app.sellbankaccounts.BankAccountsLambda;
import content.IconStyle;

public final class PaymentResultMapper implements Mapper {
    @Override
    public final Object map(Object o) {
        // Input that is not an IconStyle throws ClassCastException.
        IconStyle iconStyle = (IconStyle) o;
        // Only an icon style with an icon yields a composable
        if (iconStyle != null && iconStyle.icon != null) {
            final IconStyle is = iconStyle;
            // A null IconStyle or null icon falls through and returns null.
            return new U0.c_2(true, -418326101, new BankAccountsLambda(18, is));
        }
        return null;
    }
}
