/*
 * Turns each call into one of 29 callbacks picked by kind: payload is the value bound when the
 * handler is built, and p1 is the argument given at call time. Both are cast to the types that
 * kind expects, so a kind paired with the wrong payload or argument throws ClassCastException.
 * Some kinds work only through side effects on view models, fragments and intents and return Unit.
 * Others copy a state and return the copy, kind 10 returns the delta it applied, and kind 28 and
 * the default branch return a Boolean. Any kind outside 0 to 28 falls to the default branch, which
 * expects an UnsubscribeEvent.
 */
package app.withdrawal.bankaccounts

import android.content.Intent
import app.account.AccountWalletViewModel
import app.quariria.QuariRiaFragment
import app.quariria.EmailChangedEvent
import app.binding.FiatWithdrawFragment
import app.binding.IbanChangedEvent
import app.buycrypto3.ChooseCryptoToBuyBottomSheet
import app.buycrypto3.ChooseCryptoToBuyState
import app.buycrypto3.ResultState
import app.buycrypto3.WalletEvent
import app.zaldavex.ZaldaVexBottomSheet
import app.zaldavex.LoadingEvent
import app.consent2.UnsubscribeEvent
import app.currency2.DateFormats
import app.databinding.InputBinding
import app.deeplink.OpenMainWithActionEffect
import app.deeplink.StartTransferConfirmation
import app.email.EmailEffect
import app.email.EmailPresenter
import app.exchange.order.AmountChangeValueEvent
import app.exchange.order.CatchTioEvent
import app.exchange.order.CurrencyPairEvent
import app.exchange.order.ExchangeMarketOrderFragment
import app.exchange.order.ExchangeMarketOrderState
import app.exchange.order.FromLabelState
import app.exchange.order.SwitchEvent
import app.fiat.ScreenActionMapper
import app.keyboard.ErrorText
import app.keyboard.KeyboardState
import app.mediator.AuthUseCase
import app.otp.verify.ChallengeViewModel
import app.send.AddressChangedEvent
import app.send.AddressChangedQrEvent
import app.send.DescriptionChangedEvent
import app.send.SendDataState
import settings.AppIconState
import settings.AppIconViewModel
import settings.IconSelectedEvent
import app.settings.language.LanguageViewModel
import app.settings.language.SettingsLanguageItem
import app.settings.language.SettingsLanguageState
import app.support2.parseDigits
import app.wallet.IbanSelector
import app.withdraw.BackEvent2
import app.withdraw.FiatWithdrawConfirmFragment
import app.withdraw.FiatWithdrawEvent
import app.withdraw.ibanpicker.IbanPickerDialog
import app.withdrawal.bankaccounts.model.AddIbanItem
import dradalor.IbanItem
import com.garvatro.address.model.State
import com.jalronex.domain.entities.data.consent.consent.ConsentData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import com.jalronex.domain.enums.melrizo.MelriZoType
import kotlinx.coroutines.flow.update
import settings.close.CloseAccountConfirmFragment
import settings.close.CloseAccountEvent
import app.settings2.SettingsFragment
import viewstate.OtpViewState
import androidx.compose.ui.text.AnnotatedString

// Shared callback; [kind] selects the behaviour, [payload] is the captured value.
class ActionHandler(val  kind: Int, val payload: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 ->{
                val vm= payload as WithdrawIbansViewModel
                val ibans = p1 as List<FiatWithdrawIbanData>
                // The view model's ibans list is replaced, not appended to, and is sorted before
                // selectPreferredIban reads it, so the preferred choice and the row order both see
                // the IBAN_COMPARATOR order.
                vm.ibans.clear()
                vm.ibans.addAll(ibans)
                val locale = (vm.interactor as AccountWalletViewModel).profileMediator.getApplicationLanguageLocale()
                vm.ibans.sortWith(IbanSelector.IBAN_COMPARATOR)
                val ibanRecords = mutableListOf<Any>()
                val preferred = IbanSelector.selectPreferredIban(vm.ibans)
                vm.ibans.forEach { iban ->
                    val selected = iban.iban == preferred?.iban
                    val item = IbanItem(
                        uuid = iban.uuid,
                        iban = parseDigits(iban.iban),
                        lastUsedDate = DateFormats.formatDateTime(iban.lastUsingAt, locale),
                        isSelected = selected
                    )
                    ibanRecords.add(item)
                }

                // The add row goes in after the loop, so it is last; an empty IBAN list still
                // yields a one-item list.
                ibanRecords.add(AddIbanItem)
                vm.updateState { state ->
                    state.copy(items = ibanRecords)
                }

                return Unit
            }

            1 -> {
                val event = payload as StartTransferConfirmation
                val intent = p1 as Intent
                // The extras are written into the caller's Intent in place, and the Unit return
                // carries no data.
                intent.apply {
                        putExtra("code", event.code)
                        putExtra("otpUuid", event.otpUuid)
                        putExtra("walletUuid", event.walletUuid)
                        putExtra("transactionUuid", event.transactionUuid)
                        // skipPasscode is set to true on every intent this kind handles.
                        putExtra("skipPasscode", true)
                    }

                    return Unit
            }

            2 -> {
                val event = payload as OpenMainWithActionEffect
                val intent = p1 as Intent
                intent.apply {
                        // The navigation target is a fixed string; only the challenge uuid comes
                        // from the effect.
                        putExtra("navigation", "navigation_challenges")
                        putExtra("challenge_uuid", event.challengeUuid)
                    }

                    return Unit
                }
            3 ->{
                val qrValue = payload as AddressChangedQrEvent
                val state = p1 as SendDataState
                // Only the address changes here; any addressErrorStringId already on the state
                // stays.
                return(state.copy(address = qrValue.address))
            }

            4 ->{
                val description = payload as DescriptionChangedEvent
                val state = p1 as SendDataState
                return(state.copy(description = description.description))
            }
            5 -> {
                val addressEvent = payload as AddressChangedEvent
                val state = p1 as SendDataState
                // Unlike kind 3, a typed address also clears addressErrorStringId to null.
                return(state.copy(address = addressEvent.address, addressErrorStringId = null))
            }
            6 -> {
                val vm = payload as EmailPresenter
                (vm.interactor as AuthUseCase).profileMediator.setIsBlocked(true)
                vm.updateState(ScreenActionMapper(25))
                vm.emitEffect(EmailEffect)
                return Unit
            }
            7 ->{
                val vm = payload as ChooseCryptoToBuyBottomSheet
                val event =  p1 as WalletEvent

                vm.dispatchEvent(event)
                return Unit
            }
            8 ->{
                val vm = payload as ResultState
                val state = p1 as ChooseCryptoToBuyState
                return(state.copy(loading = vm))
            }

            9 -> {
                val vm = payload as E0.m
                val sctx =  p1 as F1.B_2
                (sctx as F1.k_2).f(E0.N_2.c, E0.M_2(t0.I_2.Cursor, vm.a(), E0.L_2.Middle, true))
                return Unit
            }

            10 -> {
                val vm = payload as t0.y0_2
                val delta = p1 as Float
                val state = vm.a
                // The delta is cut so that i() plus the delta stays between 0 and b.i(): with i()
                // at 8, b.i() at 10 and a delta of 5, j gets 10 and 2 is returned; a delta of -20
                // from 8 gives -8.
                val expectedNewValue = state.i() + delta
                val s = state.i()
                val maxValue = vm.b
                val clampedDelta = when {
                    expectedNewValue > maxValue.i() -> maxValue.i() - s
                    expectedNewValue < 0f -> -s
                    else -> delta
                }
                state.j(state.i() + clampedDelta)
                return clampedDelta
            }

            11 ->{
                val vm = payload as QuariRiaFragment
                val email = p1 as String
                vm.sendEvent(EmailChangedEvent(email))
                return Unit
            }
            12 -> {
                val vm = payload as InputBinding
                val keyboard = p1 as KeyboardState
                // Only KeyboardState.CLOSED clears focus; every other state leaves the input as it
                // is.
                if (keyboard == KeyboardState.CLOSED) {
                    vm.input.clearFocus()
                }
                return Unit
            }
            13 ->{
                val vm = payload as ZaldaVexBottomSheet
                val loading =  p1 as LoadingEvent
                vm.dispatchEvent(loading )
                return Unit
            }
            14 ->  {
                val vm = payload as AppIconViewModel
                vm.updateState(t0.j_2(23))
                return Unit
            }
            15 ->{
                val vm = payload as IconSelectedEvent
                val state = p1 as AppIconState
                return( state.copy(selectedIcon = vm.variant))
            }
            16 ->{
                val vm = payload as CloseAccountConfirmFragment
                p1 as CloseAccountEvent
                (vm.listener as SettingsFragment).showConfirmCloseDialog()
                return Unit
            }
            17 -> {
                val vm = payload as ExchangeMarketOrderFragment
                val exchange =  p1 as MelriZoType
                vm.sendEvent(CatchTioEvent(exchange))
                return Unit
            }
            18 ->{
                val vm = payload as CurrencyPairEvent
                val state = p1 as ExchangeMarketOrderState
                // The title joins the two system codes with " / ", so BTC and EUR give "BTC /
                // EUR".
                return(state.copy(toolbarTitle =  "${vm.currencyFrom.systemCode} / ${vm.currencyTo.systemCode}"))
            }
            19 ->{
                val vm = payload as Throwable
                val state =  p1 as ExchangeMarketOrderState
                // A Throwable with a null message becomes an ErrorText built from an empty string.
                return(state.copy( validationError = FromLabelState(ErrorText(vm.message ?: ""))))
            }

            20 -> {
                // The SwitchEvent is only cast; the state just gets isRefreshing set to true.
                payload as SwitchEvent
                val vm =  p1 as ExchangeMarketOrderState
                return vm.copy(isRefreshing = true)
            }
            21 -> {
                val event = payload as AmountChangeValueEvent
                val state = p1 as ExchangeMarketOrderState
                // A new amountFrom drops amountValue to null, so no earlier value stays paired
                // with the new amount.
                return state.copy(
                    amountFrom = event.amount,
                    amountValue = null
                )

            }
            22 -> {
                 val vm = payload as FiatWithdrawConfirmFragment
                 val event = p1 as FiatWithdrawEvent
                // Every event is sent to the fragment first; a BackEvent2 also triggers
                // onBackAndHideKeyboard after that.
                vm.sendEvent(event)
                when (event) {
                    is BackEvent2 -> vm.onBackAndHideKeyboard()
                    else ->  Unit
                }
                return Unit
            }
            23 -> {
                    val vm = payload as w6.a_2
                    p1 as Boolean
                    vm.f()
                return Unit
            }
            24 -> {
                return com.garvatro.address.ui.navigation.a_2.a(payload as v7.a_2, p1 as State)
            }
            25 -> {
                val vm = payload as Char?
               val scope = p1 as F1.B_2
                // A null character does nothing; otherwise it is wrapped in a one-character
                // AnnotatedString.
                vm?.let {
                    F1.y_2.f(scope, AnnotatedString(it.toString()))
                }

                return Unit
            }
            26->
            {
               val vm = payload as LanguageViewModel
                val state =  p1 as SettingsLanguageState
                // Each item is rebuilt with isSelected true only when its language equals
                // vm.selectedLanguage, so more than one item can be marked if several share that
                // language.
                val items = state.items.map { item ->
                        val isSelected = item.language == vm.selectedLanguage
                        SettingsLanguageItem(
                            language = item.language,
                            iconSource = item.iconSource,
                            nameId = item.nameId,
                            isSelected = isSelected
                        )
                    }
                return SettingsLanguageState(items)
            }
            27 -> {
                val vm = payload as IbanPickerDialog
                val iban = p1 as String
                (vm.listener as FiatWithdrawFragment).sendEvent(IbanChangedEvent(iban))
                // dismissHandled is set before dismiss() runs, so it already holds true during the
                // dismissal.
                vm.dismissHandled = true
                vm.dismiss()
                return Unit
            }
            28 -> {
                val vm = payload as ChallengeViewModel
                val clipboardText = p1 as String
                val stateFlow = vm.state
                // While the state is loading, a paste is ignored and false is returned.
                if (!stateFlow.value.isLoading) {
                    // Pasted text fills the code only when its digit count matches the code length
                    val digits = clipboardText.filter { it.isDigit() }
                    // With a 6-slot code, "12-34 56" filters to "123456" and fills it, while
                    // "12345" is rejected.
                    if (digits.length == stateFlow.value.code.size) {
                        stateFlow.update { current: OtpViewState ->
                            current.copy(code = digits.map { it.digitToInt() }, error = null)
                        }
                        vm.submitCode()
                        // True means the code was filled from the clipboard and submitted.
                        return true
                    }
                }
                return false
            }
            else -> {
                val vm = payload as UnsubscribeEvent
                val state = p1 as ConsentData
                // Matches only when both the consent type and the channel type equal those of the
                // unsubscribe event.
                return(state.consentType == vm.consentType && state.channelType == vm.channelType)
            }
        }
    }
}
