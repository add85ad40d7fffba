/*
 * Creates an IBAN for a placeholder wallet. It shows a pending banner and asks the wallet
 * repository to create the IBAN for the wallet's currency. On failure it shows the error.
 * Otherwise it reports the new wallet and, after a two-second pause, starts observing the wallet
 * and waiting for creation.
 */
package app.welrazo

import app.flow.continuations2.Interactor
import app.keyboard.StringResource
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.IbanState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class CreateIbanCoroutine(private val viewModel: DepositInfoViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        // Throws a cast exception unless walletId is a FiatWalletId.Fake.
        val fakeWalletId = viewModel.walletId as FiatWalletId.Fake
        viewModel.banner = IbanPendingItem(
            message = StringResource(resId = 2131886862),
        )
        viewModel.dispatchEvent(Action)
        val interactor = viewModel.interactor as Interactor
        val ibanData = interactor.walletRepository.createIban(fakeWalletId.currencyCode)
        if (ibanData.state == IbanState.FAILED) {
            viewModel.showIbanError()
            return
        }
        viewModel.postAction(FiatWalletCreatedResult(fiatWalletUuid = ibanData.fiatWalletUuid))
        delay(2000L.milliseconds)
        viewModel.dispatchEvent(ObserveFiatWalletEvent(ibanData.fiatWalletUuid))
        viewModel.dispatchEvent(WaitForCreatedEvent(ibanData.fiatWalletUuid))
    }
}
