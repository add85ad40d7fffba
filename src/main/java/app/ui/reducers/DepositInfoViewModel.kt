/*
 * Drives the deposit info screen for one fiat wallet. DataEvent picks a path by id type: a Fake id
 * first creates an IBAN, then observes and polls the new wallet, while an Actual id observes and
 * polls at once. Repository emissions and poll results update fiatWalletData, ibanReady and
 * banner. rebuildItems turns these into four field rows, which DataIdle publishes as state between
 * a header, the optional banner and a footer. Copy events put a wallet value on the clipboard,
 * show a toast and send analytics through a sender built from walletId, so DataEvent must set
 * walletId before any event that sends analytics.
 */
package app.ui.reducers

import app.welrazo.ExpandableItem
import app.welrazo.DepositInfoField

import com.jalronex.application.R

import com.jalronex.application.ui.base.events.BaseEvent
import app.analytics2.FiatWalletEventSender
import app.contracts.FiatWalletEventSenderApi
import app.dispatchers.AppDispatchers
import app.flow.continuations2.DepositInfoInteractor
import app.flow.continuations2.create
import app.viewmodel5.requestWithEvent
import app.keyboard.StringResource
import app.ui2.ErrorType
import app.viewmodel5.LogoutViewModel
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.IbanState
import effects.MessageEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DepositInfoViewModel(
    dispatchers: AppDispatchers,
    override val interactor: DepositInfoInteractor,
) : LogoutViewModel(
    dispatchers,
    interactor,
    OldEvneLorDataState(listOf()),
) {

    /**
     * Holds only the four field rows; header, banner and footer are added when they are published.
     */
    private val items = mutableListOf<ExpandableItem>()
    /**
     * Stays null until the wallet observation first emits; while null, copy events do nothing and
     * rows show "-".
     */
    internal var fiatWalletData: FiatWalletData? = null
    /**
     * Set true only by polling once the state is ACTIVE, and never reset.
     */
    private var ibanReady = false
    /**
     * Null until DataEvent; the published list then simply omits it.
     */
    private var banner: ExpandableItem? = null
    /**
     * Set only by DataEvent; any analytics call before that throws because the property is still
     * uninitialized.
     */
    private lateinit var walletId: FiatWalletId

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is DataIdle -> {
                // The result is header, optional banner, four rows and footer, so six or seven
                // items.
                val items = listOf(HeaderItem, banner).mapNotNull { it } + this.items + FooterItem
                updateState { OldEvneLorDataState(items) }

                // Error analytics are sent only from this path, not when an observation emission
                // publishes the list.
                if (banner is IbanFailedItem) {
                    (getDepositScreen() as FiatWalletEventSender).sendEvent("deposit_info_IBAN_error_view")
                }
            }
            is FieldCopyClickedEvent -> {
                // Returns silently, with no copy or toast, while no wallet data has arrived.
                val data = fiatWalletData?.data ?: return

                val toastResId =
                    when (event.fieldId) {
                        DepositInfoField.RECIPIENT_NAME -> {
                            interactor.copyToClipboard(data.holderName)
                            (getDepositScreen() as FiatWalletEventSender).sendEvent("deposit_info_name_copy_tap")
                            R.string.iban_copy_name
                        }
                        DepositInfoField.BANK_NAME -> {
                            interactor.copyToClipboard(data.bankName)
                            (getDepositScreen() as FiatWalletEventSender).sendEvent("deposit_info_bank_name_copy_tap")
                            R.string.iban_copy_bank
                        }
                        DepositInfoField.BIC -> {
                            interactor.copyToClipboard(data.bankBic)
                            (getDepositScreen() as FiatWalletEventSender).sendEvent("deposit_info_bic_copy_tap")
                            R.string.iban_copy_bic
                        }
                        DepositInfoField.RECIPIENT_ADDRESS -> {
                            interactor.copyToClipboard(data.holderAddress)
                            (getDepositScreen() as FiatWalletEventSender).sendEvent("deposit_info_address_copy_tap")
                            R.string.iban_copy_address
                        }
                    }

                emitEffect(MessageEffect(toastResId, ErrorType.INFO))
            }
            is CopyIbanEvent -> {
                val data = fiatWalletData?.data ?: return

                interactor.copyToClipboard(data.iban)
                emitEffect(MessageEffect(R.string.iban_copy_text, ErrorType.INFO))
                (getDepositScreen() as FiatWalletEventSender).sendEvent("deposit_info_iban_copy_tap")
            }
            is DataEvent -> {
                // Stored first so every later analytics call can build its sender.
                walletId = event.fiatWalletId

                when (event.fiatWalletId) {
                    is FiatWalletId.Fake -> {
                        banner =
                            IbanPendingItem(
                                StringResource(R.string.iban_pending_header_resolving),
                                true,
                            )
                        launchCoroutine(event) {
                            // The comparison with false opens the dialog when the preference is
                            // true or null, and skips it only when it is false.
                            if (interactor.profilePreferences.getBoolean("iban_use_personal_acc_info") != false) {
                                navigate(ShowInfoDialog)
                            }
                        }
                            .launch()
                        // Creation is dispatched right away and does not wait for the dialog
                        // coroutine.
                        dispatchEvent(CreateIbanEvent(event.fiatWalletId.currencyCode))
                    }
                    is FiatWalletId.Actual -> {
                        banner =
                            IbanPendingItem(
                                StringResource(R.string.iban_pending_header),
                                false,
                            )
                        // An Actual id already has a wallet; polling starts with isAfterCreation
                        // false, so the created toast appears only if an INITIAL state is seen
                        // first.
                        dispatchEvent(ObserveFiatWalletEvent(event.fiatWalletId.fiatWalletUuid))
                        dispatchEvent(WaitForCreatedEvent(event.fiatWalletId.fiatWalletUuid, false))
                    }
                }

                // Publishes at once with whatever data is present, usually "-" rows and the
                // pending banner.
                rebuildItems()
                dispatchEvent(DataIdle)
            }
            is RefreshRequested -> {
                (getDepositScreen() as FiatWalletEventSender).sendEvent("deposit_info_screen_view")
            }
            is CreateIbanEvent -> {
                launchCoroutine(event) {
                    // A null result throws here and ends in the failure handler below, which shows
                    // the error banner.
                    val wallet = interactor.fiatWalletRepository.createIban(event.currencyCode)!!
                    if (wallet.state == IbanState.FAILED) {
                        showErrorBanner()
                        dispatchEvent(DataIdle)
                    } else {
                        // After navigating with the new uuid and waiting two seconds, observation
                        // and polling start with isAfterCreation true, so the toast shows once the
                        // IBAN is ACTIVE.
                        navigate(FiatWalletCreatedResult(wallet.fiatWalletUuid))
                        delay(2_000L)
                        dispatchEvent(ObserveFiatWalletEvent(wallet.fiatWalletUuid))
                        dispatchEvent(WaitForCreatedEvent(wallet.fiatWalletUuid, true))
                    }
                }
                    .apply { enabled = false }
                    .launch({}) {
                        showErrorBanner()
                        dispatchEvent(DataIdle)
                    }
            }
            is ObserveFiatWalletEvent -> {
                // Each emission replaces the data, rebuilds rows and publishes them as DataIdle does,
                // without sending the error event again.
                requestWithEvent(event, interactor.fiatWalletRepository.getFiatWallet(event.fiatWalletUuid))
                    .apply { enabled = false }
                    .subscribe { data ->
                        fiatWalletData = data
                        rebuildItems()
                        // Builds the same list as DataIdle but sends no error analytics.
                        updateState { OldEvneLorDataState(listOf(HeaderItem, banner).mapNotNull { it } + items + FooterItem) }
                    }
            }
            is WaitForCreatedEvent -> {
                launchCoroutine(event) {
                    val repository = interactor.fiatWalletRepository
                    // Local copy, because a later INITIAL state may switch it to true during the
                    // loop.
                    var afterCreation = event.isAfterCreation

                    // Polls the wallet every two seconds while the IBAN is still being created.
                    while (true) {
                        val state = repository.updateFiatWallet(event.fiatWalletUuid)

                        // Example: states INITIAL, INITIAL, ACTIVE set this on the first poll and
                        // show the toast on the third; with ACTIVE on the first poll and false, no
                        // toast is shown.
                        if (state == IbanState.INITIAL) {
                            afterCreation = true
                        } else if (state == IbanState.ACTIVE && afterCreation) {
                            emitEffect(MessageEffect(R.string.iban_created_toast, ErrorType.INFO))
                        }

                        if (state == IbanState.ACTIVE) {
                            // Lets rebuildItems swap the pending banner for the IBAN row once data
                            // is present.
                            ibanReady = true
                            rebuildItems()
                            dispatchEvent(DataIdle)
                        }

                        // The wait also runs after a final state, so the loop ends two seconds
                        // after its last poll.
                        delay(2_000L)

                        // Only INITIAL keeps polling; ACTIVE, FAILED or any other state, or
                        // cancellation, ends the loop.
                        if (!isActive || state != IbanState.INITIAL) {
                            break
                        }
                    }
                }
                    .launch({}) {
                        // On failure the current data is republished; a FAILED wallet state gets
                        // the error banner during the rebuild.
                        rebuildItems()
                        dispatchEvent(DataIdle)
                    }
            }
            is BackClickedEvent -> {
                (getDepositScreen() as FiatWalletEventSender).sendEvent("deposit_info_back_tap")
            }
        }
    }

    private fun getDepositScreen(): FiatWalletEventSenderApi {
        // A new sender is created on every call from the stored walletId.
        return interactor.senderFactory.create(walletId)
    }

    internal fun rebuildItems() {
        val data = fiatWalletData?.data

        // The IBAN banner replaces the pending one only when polling saw ACTIVE and data has
        // arrived.
        if (ibanReady && data != null) {
            banner = IbanItem(data.iban)
        }

        // Checked after the IBAN banner, so a FAILED wallet state shows the error banner instead.
        if (fiatWalletData?.state == IbanState.FAILED) {
            showErrorBanner()
        }

        // Clearing before refilling keeps exactly four rows in a fixed order.
        items.clear()

        items +=
            FieldItem(
                DepositInfoField.RECIPIENT_NAME,
                R.string.iban_label_name,
                data?.holderName ?: "-",
                data != null,
            )
        items +=
            FieldItem(
                DepositInfoField.BANK_NAME,
                R.string.iban_label_bank,
                data?.bankName ?: "-",
                data != null,
            )
        items +=
            FieldItem(
                DepositInfoField.BIC,
                R.string.iban_label_bic,
                data?.bankBic ?: "-",
                data != null,
            )
        items +=
            FieldItem(
                DepositInfoField.RECIPIENT_ADDRESS,
                R.string.iban_label_address,
                data?.holderAddress ?: "-",
                data != null,
            )
    }

    internal fun showErrorBanner() {
        // Only sets the banner; callers must publish state afterwards for it to appear.
        banner = IbanFailedItem(StringResource(R.string.iban_create_error))
    }
}
