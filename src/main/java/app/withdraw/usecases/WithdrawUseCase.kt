package app.withdraw.usecases

import app.dateformat.DateFormat2
import app.iban.formatIban
import app.keyboard.StringResource
import com.jalronex.application.R
import com.jalronex.domain.mediators.FiatWalletMediator

/** The IBAN picker's use case (the account level's fiat wallet step). */
typealias WithdrawUseCase = app.fiatwallet.FiatWalletStep

/** The withdraw accounts of the fiat wallets, as the IBAN picker lists them. */
val WithdrawUseCase.withdrawRepository: WithdrawIbanRepository get() = WithdrawIbanRepository(fiatWalletMediator)

/** A fiat wallet's withdraw accounts, read from the fiat wallet mediator. */
class WithdrawIbanRepository(private val fiatWalletMediator: FiatWalletMediator) {

    /** [fiatWalletUuid]'s withdraw accounts ([skipCache]: fetched again); none when the wallet has none. */
    suspend fun getWithdrawIbans(fiatWalletUuid: String, skipCache: Boolean): WithdrawIbans =
        WithdrawIbans(
            fiatWalletMediator.getWithdrawIbans(fiatWalletUuid, skipCache).orEmpty().map { iban ->
                WithdrawIban(
                    uuid = iban.uuid,
                    ibanProvider = StringResource(R.string.fiat_withdraw_iban_value, formatIban(iban.iban)),
                    lastTransactionDate = iban.lastUsingAt.formatDefault(DateFormat2.DD_MM_YYYY_HH_MM),
                )
            }
        )
}

/** A wallet's withdraw accounts. */
data class WithdrawIbans(val ibans: List<WithdrawIban>)

/** One withdraw account: its IBAN as shown and when it was last used. */
data class WithdrawIban(
    val uuid: String,
    val ibanProvider: StringResource,
    val lastTransactionDate: String?,
)
