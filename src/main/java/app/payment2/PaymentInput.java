package app.payment2;

import app.buy.ui.BuyIntent;
import com.jalronex.domain.entities.data.payments.PaySessionData;
import com.jalronex.domain.entities.data.payments.ZenriRex;

/**
 * The payment options screen's listener (its host activity): where a chosen option goes on.
 */
public interface PaymentInput {
    /**
     * The payer chose [paymentOption] for [buyIntent]: the exchange screen opens with the choice,
     * its pay session and recurring setup (either may be null), the wallet and the estimate.
     */
    void openExchange(double estimateCrypto, BuyIntent buyIntent, PaymentOptionItem paymentOption,
            PaySessionData payMetadata, ZenriRex.Setup zenriRexSetup, String walletUuid);
}
