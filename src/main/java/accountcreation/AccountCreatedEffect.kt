package accountcreation

import com.jalronex.domain.entities.data.wallet.FiatWalletId

/**
 * A successful account creation. [fiatWalletId] identifies the newly created fiat wallet.
 */
data class AccountCreatedEffect(
    val fiatWalletId: FiatWalletId.Actual,
) : CreateAccountEvent {

    // The currency and amount fields of this effect are always null.
    override fun hashCode(): Int = fiatWalletId.hashCode() * 923521

    /**
     * Prints the currency and amount fields as literal nulls, and only fiatWalletId varies. The
     * 923521 in hashCode equals 31^4.
     */
    override fun toString(): String =
        "AccountCreatedEffect(fiatWalletId=$fiatWalletId, currencyFrom=null, currencyTo=null, amountFrom=null, amountTo=null)"
}
