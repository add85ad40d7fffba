/*
 * A single Function2 that dispatches on index to one of many callbacks. Most indices cast instance
 * to a screen, fragment or component and call its render with the Composer taken from first. Other
 * indices draw a token background or a divider, take one OTP digit for a challenge view model,
 * render a tokenizable component only when Compose requires it, or pass an SDK state to a session.
 * Each branch casts without checking, so an index paired with an instance of the wrong type throws
 * ClassCastException.
 */
package settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.exchange.order.ExchangeMarketOrderFragment
import app.otp.verify.ChallengeViewModel
import com.garvatro.components.interfaces.api.BaseComponent
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.wallet.WalletComponent
import com.ixrevan.sns.core.data.model.SNSSDKState
import app.support.drawTokenBackground
import currencyselect.SettingsCurrencyScreen
import divider.DividerComposable
import app.withdraw.FiatWithdrawConfirmFragment
import app.dismiss.ForgotPasscodeSheet
import app.withdraw.ibanpicker.IbanPickerDialog
import kotlinx.coroutines.flow.update
import app.settings.language.SettingsLanguageScreen
import ui.MarketOrderBottomSheetContent
import app.consent2.NotificationSettingsScreen
import app.passcode2.PasscodeFragment
import passcode.PasscodeEnterComponent
import passcode.PasscodeEnterFragment
import app.auth.otp.PasswordScreenComponent
import app.events11.PasswordEnterFragment
import app.settings.security.SettingsSecurityFragment
import settings.close.CloseAccountConfirmFragment
import app.settings2.SettingsFragment
import app.sheet2.ComposeSheetFragment
import app.coroutine2.SumsubSession
import theme.CustomTheme
import transaction.flow.TransactionResultScreen

/**
 * Two-argument callbacks shared by several screens; [index] selects the callback and
 * [instance] is the object it works on.
 */
class LambdaAdapter(
    private val index: Int,
    private val instance: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The changed argument is dropped and the other two are reordered, so both constructors build
     * the same adapter.
     */
    constructor(instance: Any?, changed: Int, index: Int) : this(index, instance)

    /**
     * Returns Unit for every index except 13, which returns whether the digit was applied, and 16,
     * which returns the result of WalletComponent.d.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (index) {
            // The render branches ignore second and take their changed flags from
            // updateChangedFlags(1) rather than from the caller.
            0 -> (instance as AppIconScreen).render(first as Composer, updateChangedFlags(1))
            1 -> (instance as MarketOrderBottomSheetContent).render(first as Composer, updateChangedFlags(1))
            2 -> (instance as CloseAccountConfirmFragment).render(first as Composer, updateChangedFlags(1))
            3 -> (instance as SettingsFragment).render(first as Composer, updateChangedFlags(1))
            // This is the only branch that passes 7 instead of 1 to updateChangedFlags.
            4 -> drawTokenBackground(instance as CustomTheme, first as Composer, updateChangedFlags(7))
            5 -> (instance as ExchangeMarketOrderFragment).render(first as Composer, updateChangedFlags(1))
            // Here instance is the String given to the divider as its first argument.
            6 -> DividerComposable(instance as String, first as Composer, updateChangedFlags(1))
            7 -> (instance as SettingsCurrencyScreen).render(first as Composer, updateChangedFlags(1))
            8 -> (instance as FiatWithdrawConfirmFragment).render(first as Composer, updateChangedFlags(1))
            9 -> (instance as PasscodeEnterComponent).render(first as Composer, updateChangedFlags(1))
            10 -> (instance as PasscodeEnterFragment).render(first as Composer, updateChangedFlags(1))
            11 -> (instance as SettingsLanguageScreen).render(first as Composer, updateChangedFlags(1))
            12 -> (instance as IbanPickerDialog).render(first as Composer, updateChangedFlags(1))
            13 -> {
                // Stores one OTP digit (empty input clears it) and submits once every digit is filled.
                val viewModel = instance as ChallengeViewModel
                // The position comes from first, and the text typed at that position comes from
                // second.
                val position = first as Int
                val value = second as String
                val otpState = viewModel.otpState
                var handled = false
                // While a submission is loading, input is ignored and false is returned.
                if (!otpState.value.isLoading) {
                    // Empty text maps to -1, the blank marker, and a single digit 0..9 maps to
                    // itself. Anything else, such as "12" or "a", returns false and leaves the
                    // state unchanged.
                    val newCode = when {
                        value.isEmpty() -> -1
                        value.length == 1 && value.toIntOrNull() in 0..9 ->
                            value.toInt()
                        else -> return handled
                    }

                    // Positions outside the code list are ignored and return false.
                    if (position >= 0 && position < otpState.value.otpCodes.size) {
                        // The update also clears errorMessage, so an earlier error disappears as
                        // soon as the user types.
                        otpState.update { state ->
                            val codes = state.otpCodes.toMutableList()
                            codes[position] = newCode
                            state.copy(
                                otpCodes = codes.toList(),
                                errorMessage = null
                            )
                        }

                        // The codes are read again after the update. For example, with
                        // [1,2,3,4,5,-1], typing 7 at position 5 leaves no -1, so submitAnswer
                        // runs.
                        val codes = otpState.value.otpCodes
                        if (codes.none { it == -1 }) {
                            viewModel.submitAnswer()
                        }
                        // handled becomes true even when the input cleared a digit.
                        handled = true
                    }
                }
                return handled
            }
            14 -> (instance as ForgotPasscodeSheet).render(first as Composer, updateChangedFlags(1))
            15 -> (instance as NotificationSettingsScreen).render(first as Composer, updateChangedFlags(1))
            // The caller's second is passed through as the changed value.
            16 -> return WalletComponent.d(instance as WalletComponent, first as Composer, second as Int)
            17 -> (instance as TransactionResultScreen).render(first as Composer, updateChangedFlags(1))
            18 -> (instance as ComposeSheetFragment).render(first as Composer, updateChangedFlags(1))
            19 -> (instance as SettingsSecurityFragment).render(first as Composer, updateChangedFlags(1))
            20 -> {
                val component: BaseComponent = instance as TokenizableComponent
                val composer = first as Composer
                val changed = second as Int
                // shouldExecute decides from the changed bits whether to run. For example, changed
                // = 2 gives (2 and 3) == 2, so the first argument is false. When shouldExecute
                // returns false, skipToGroupEnd keeps the group's earlier output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Render receives 0 as its changed value, not the caller's.
                    component.Render(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> (instance as PasswordScreenComponent).render(first as Composer, updateChangedFlags(1))
            22 -> (instance as PasswordEnterFragment).render(first as Composer, updateChangedFlags(1))
            23 -> (instance as PasscodeFragment).render(first as Composer, updateChangedFlags(1))
            else -> {
                // Any index not listed above, including negative ones, ends here, and first must
                // be an SNSSDKState.
                val session = instance as SumsubSession
                val newState = first as SNSSDKState
                session.onStateChanged.invoke(newState)
            }
        }
        // Reached by every branch that does not return early.
        return Unit
    }
}
