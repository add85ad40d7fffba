/*
 * Routes a single callable, usable wherever a one-argument function is expected, to one of many
 * unrelated targets chosen by caseIndex. The bound receiver inherited from FunctionReference is
 * cast to the type that index expects, and the argument is cast to the matching value or event
 * type. Most indices push a value into a view property or turn a UI action into an event sent to a
 * screen, fragment or component. One index handles hardware key input for a text editor and one
 * restarts a hint-loading job. Every branch returns Unit except the key branch, which returns
 * whether the key was consumed.
 */
package app.fiat

import android.content.Intent
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ListAdapter
import app.back.BackDispatcher
import app.back.BackEvent2
import app.dispatch8.SwitchLambda
import app.events.base.ConfirmEvent2
import app.events.base.ConfirmedEvent
import app.events.base.SendConfirmFragment
import app.exchange.order.ActivityResultOkEffect
import app.exchange.order.AmountChangeValueEvent
import app.staking.modify.AmountChipClicked
import app.staking.modify.AmountChipEvent
import app.exchange.order.CloseOrder
import app.exchange.order.ExchangeMarketOrderFragment
import app.exchange.order.OkRequested
import app.order.OrderEvent
import app.ui.termsconditions.ResetAction
import app.exchange.order.ResetRequested
import app.exchange.order.ShowInfo
import app.exchange.order.SubmitOrder
import app.exchange.order.SubmitRequested
import app.exchange.order.SwapAction
import app.exchange.order.SwapRequested
import app.flow.emit.EditorSession
import app.mimeza.MimeZaSuspendLambda
import app.mimeza.MimeZaViewModel
import app.keys.KeyEventWrapper
import app.keys.keyEventType
import app.keys.input.KeyInputHandler
import app.percent.Percentage
import app.events.ResultMode
import app.send.AddressChanged
import app.send.AddressChangedEvent
import app.send.AddressSelectClick
import app.send.AddressSelectEvent
import app.send.AmountChanged
import app.send.AmountChangedEvent
import app.send.AmountChipSelected
import app.send.AmountChipSelectedEvent
import app.send.ClearClick
import app.send.ClearEvent
import app.send.DescriptionChanged
import app.send.DescriptionChangedEvent
import app.send.MaxClick
import app.send.MaxEvent
import app.send.ScanQrClick
import app.send.ScanQrEvent
import app.send.SendDataFragment
import app.send.SendUiEvent
import app.send.SubmitClick
import app.send.SubmitEvent
import app.settings.language.LanguageAction
import app.settings.language.LanguageBack
import app.settings.language.LanguageSelectedEvent
import app.settings.language.LanguageSelectedEvent2
import app.settings.language.SettingsLanguageScreen
import app.settings.security.BiometricSwitchChanged
import app.settings.security.BiometricsSwitchChangedEvent
import app.settings.security.MenuItemSelected
import app.settings.security.SecurityBack
import app.settings.security.SecurityEvent
import app.settings2.AccountRoute
import app.settings2.BackClick
import app.settings2.ChatRoute
import app.settings2.CloseAccount
import app.settings2.NotificationsRoute
import app.settings2.PrivacyPolicyOpened
import app.settings2.PrivacyRoute
import app.settings2.ProfileRoute
import app.settings2.ReferralRoute
import app.settings2.SecurityRoute
import app.settings2.SettingsFragment
import app.settings2.SettingsMenuItemClick
import app.settings2.SettingsViewState
import app.settings2.SupportRoute
import app.settings2.TermsOfUseOpened
import app.settings2.WalletRoute
import app.support.ActivityClassResolver
import app.support.parseDouble
import app.support.showFragment
import app.text.edit.CommitTextCommand
import ui.MarketOrderBottomSheetContent
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.domain.enums.screens.settings.SettingsMenuItem
import com.jalronex.domain.enums.screens.settings.security.SettingsSecurityMenuItem
import currencyselect.CurrencyBack
import currencyselect.CurrencyScreenEvent
import currencyselect.CurrencySelected
import currencyselect.CurrencySelectedEvent
import currencyselect.SearchTextChanged
import currencyselect.SearchTextChangedEvent
import currencyselect.SettingsCurrencyScreen
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Ref
import kotlin.reflect.KMutableProperty0
import app.consent2.CheckChangedEvent
import app.consent2.NotificationAction
import app.consent2.NotificationBack
import app.consent2.NotificationCheckChangedEvent
import app.consent2.NotificationSettingsScreen
import passcode.KeyboardAction
import passcode.KeyboardClickedEvent
import passcode.PasscodeEnterComponent
import passcode.PasscodeEnterFragment
import rememberme.config.Hint
import settings.AppIconScreen
import settings.BackAction
import settings.IconSelectedAction
import settings.IconSelectedEvent
import settings.SaveClick
import settings.SaveEvent
import app.settings2.SettingsAction
import app.exchange.order.AmountChangedEvent as OrderAmountChangedEvent

/**
 * Besides the function-reference metadata passed on to FunctionReference, caseIndex fixes which
 * branch of invoke runs for the life of the instance. The receiver and argument must therefore
 * match that branch's casts, or invoke throws ClassCastException.
 */
class ViewBindingFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: java.lang.Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int,
) : FunctionReference(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * The branch is selected by caseIndex. Indices 0 to 28 each have their own branch, and any
     * other index falls through to the security-settings branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            19 -> {
                val action = p1 as LanguageAction
                val screen = receiver as SettingsLanguageScreen
                // A selection is wrapped into LanguageSelectedEvent with the chosen language,
                // while back only navigates and sends no event.
                when (action) {
                    is LanguageSelectedEvent2 -> {
                        screen.sendEvent(LanguageSelectedEvent(action.language))
                    }

                    is LanguageBack -> {
                        screen.navigateBack()
                    }
                }
                return Unit
            }
            27 -> {
                val value = p1 as String
                val layout = receiver as com.jalronex.application.view.edit.layout.AppEditLayout
                // Index 8 performs this same assignment of the string to textUnwatched.
                layout.textUnwatched = value
                return Unit
            }

            24 -> {
                val value = p1 as CharSequence?
                val layout = receiver as com.jalronex.application.view.AppAmountEditLayout
                // Indices 22 to 25 each write a different property of the same AppAmountEditLayout
                // type (selectedChip, amountState, rateAmount, footerValue), and a null value is
                // passed through unchanged.
                layout.rateAmount = value
                return Unit
            }

            13 -> {
                val event = p1 as BackEvent2
                val dispatcher = receiver as BackDispatcher
                // The back-gesture progress event is forwarded to the dispatcher as is.
                dispatcher.dispatchBackProgress(event)
                return Unit
            }

            6 -> {
                // Only the platform KeyEvent inside the wrapper is used, and editable, read once
                // here, decides below whether a typed character or a text-editing command may
                // change the text.
                val keyEvent = (p1 as KeyEventWrapper).nativeEvent
                val handler = receiver as KeyInputHandler
                val editorState = handler.editorState
                val editable = handler.editable
                // Only a key-down carrying a printable character can produce committed text. A key
                // with unicodeChar 0, or a control character such as newline, fails isISOControl
                // and goes to the key-mapping path below. A dead-key code has its top bit set, so
                // as an Int it is negative and passes this check.
                val commitCommand = if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeyCombiner = handler.deadKeyCombiner
                    val unicodeChar = keyEvent.unicodeChar
                    // A dead key is remembered and combined with the next typed character
                    val codePoint: Int? = if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        deadKeyCombiner.deadKey = unicodeChar and 0x7fffffff
                        null
                    } else {
                        val deadKey = deadKeyCombiner.deadKey
                        if (deadKey != null) {
                            deadKeyCombiner.deadKey = null
                            val combined = KeyCharacterMap.getDeadChar(deadKey, unicodeChar)
                            if (combined != 0) combined else unicodeChar
                        } else {
                            unicodeChar
                        }
                    }
                    // appendCodePoint writes one or two UTF-16 chars, so characters outside the
                    // basic plane are committed whole, while a null code point from a dead key
                    // gives no command.
                    if (codePoint != null) {
                        CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
                var consumed = false
                if (commitCommand != null) {
                    // When the editor is not editable the character is dropped and consumed stays
                    // false, so the key is reported as unhandled.
                    if (editable) {
                        handler.applyCommands(listOf(commitCommand))
                        // The shared editor state's cachedX is reset after the commit so it is not
                        // reused once the text has changed.
                        editorState.cachedX = null
                        consumed = true
                    }
                } else if (keyEventType(keyEvent) == 2) {
                    // 2 is the key-down event type
                    val command = handler.keyMapping.map(keyEvent)
                    // A command that edits text is skipped when the editor is not editable, while
                    // a command that does not edit text still runs.
                    if (command != null && (!command.editsText || editable)) {
                        val commandConsumed = Ref.BooleanRef()
                        // The flag starts as true and is handed to the lambda together with the
                        // command and handler, and whatever value the lambda leaves in it becomes
                        // this branch's result.
                        commandConsumed.element = true
                        val runCommand = SwitchLambda(command, handler, commandConsumed, 12)
                        val value = handler.value
                        // The session starts from the current value, the offset mapping, the
                        // layout result and the shared editor state, and after the command runs
                        // against it, its text and selection are read back.
                        val session = EditorSession(value, handler.offsetMapping, handler.state.layoutResult, editorState)
                        runCommand.invoke(session)
                        val text = session.text
                        // onValueChange fires only when the text or selection differs from the
                        // value captured before the command, so a command that changes nothing
                        // produces no value update.
                        if (session.selection != value.selection || text != value.text) {
                            handler.onValueChange(value.copy(text, session.selection))
                        }
                        // The next undo snapshot is forced after any mapped command that ran, even
                        // one that changed nothing, and this is skipped when there is no undo
                        // recorder.
                        handler.undoRecorder?.forceNextSnapshot = true
                        consumed = commandConsumed.element
                    }
                }
                // Unlike every other branch this returns a Boolean: true when a character was
                // committed or when a run command left the flag set.
                return consumed
            }

            20 -> {
                val action = p1 as NotificationAction
                val screen = receiver as NotificationSettingsScreen
                // Every field of the check-change action is copied into
                // NotificationCheckChangedEvent, and back only navigates.
                when (action) {
                    is CheckChangedEvent -> screen.sendEvent(
                        NotificationCheckChangedEvent(
                            action.uuid,
                            action.consentType,
                            action.channelType,
                            action.checked
                        )
                    )

                    is NotificationBack -> screen.navigateBack()
                }
                return Unit
            }

            22 -> {
                val chip = p1 as Percentage?
                val layout = receiver as com.jalronex.application.view.AppAmountEditLayout
                // The chip value may be null and is stored unchanged.
                layout.selectedChip = chip
                return Unit
            }

            7 -> {
                val value = p1 as Boolean
                val button = receiver as com.jalronex.application.view.button.AppButton
                // Index 28 is identical: both set the AppButton's enabled state from the Boolean.
                button.isEnabled = value
                return Unit
            }

            28 -> {
                val value = p1 as Boolean
                val button = receiver as com.jalronex.application.view.button.AppButton
                button.isEnabled = value
                return Unit
            }

            10 -> {
                val hint = p1 as Hint
                val viewModel = receiver as MimeZaViewModel
                val channel = hint.channel
                // The selected channel is published and the state is marked loading before the old
                // job is cancelled and a new one is launched with the hint, so observers see
                // loading while the new load runs.
                viewModel.hintStore.selectedChannel.update { channel }
                val state = viewModel.state
                state.value = state.value.copy(isLoading = true)
                // The previous job is cancelled before the field is overwritten, so it is not left
                // running untracked, and on the first call hintJob is null, which the safe call
                // tolerates.
                viewModel.hintJob?.cancel()
                viewModel.hintJob = viewModel.viewModelScope.launch(block = MimeZaSuspendLambda(viewModel, hint, null))
                return Unit
            }

            15 -> {
                val keyboardAction = p1 as KeyboardAction
                val fragment = receiver as PasscodeEnterFragment
                // Index 14 wraps the keyboard action the same way for PasscodeEnterComponent
                // instead of the fragment.
                fragment.sendEvent(KeyboardClickedEvent(keyboardAction))
                return Unit
            }

            14 -> {
                val keyboardAction = p1 as KeyboardAction
                val component = receiver as PasscodeEnterComponent
                component.sendEvent(KeyboardClickedEvent(keyboardAction))
                return Unit
            }

            3 -> {
                val tickers = p1 as List<Any>?
                val adapter = receiver as ListAdapter<Any, *>
                // A null list is accepted and clears the items the adapter shows.
                adapter.submitList(tickers)
                return Unit
            }

            9 -> {
                val action = p1 as SettingsAction
                val screen = receiver as AppIconScreen
                // Icon selection carries the chosen variant into IconSelectedEvent, save sends the
                // SaveEvent object and back navigates.
                when (action) {
                    is IconSelectedAction -> screen.sendEvent(IconSelectedEvent(action.variant))
                    is SaveClick -> screen.sendEvent(SaveEvent)
                    is BackAction -> screen.navigateBack()
                }
                return Unit
            }

            17 -> {
                val id = (p1 as Number).toInt()
                val view = receiver as androidx.appcompat.widget.AppCompatTextView
                // The Int overload of setText treats the number as a string resource id rather
                // than text to show, and index 18 does the same. Taking Number lets any boxed
                // numeric type through before toInt.
                view.setText(id)
                return Unit
            }

            18 -> {
                val id = (p1 as Number).toInt()
                val view = receiver as androidx.appcompat.widget.AppCompatTextView
                view.setText(id)
                return Unit
            }

            1 -> {
                val value = p1 as String
                val toolbar = receiver as com.jalronex.application.view.toolbar.AppToolbar
                // The string is handed to the toolbar's setInitials.
                toolbar.setInitials(value)
                return Unit
            }

            26 -> {
                val value = p1 as CharSequence?
                val textView = receiver as androidx.appcompat.widget.AppCompatTextView
                // Indices 26 and 21 both assign the text directly, and a null value is passed
                // through to the view.
                textView.text = value
                return Unit
            }

            21 -> {
                val value = p1 as CharSequence?
                val textView = receiver as androidx.appcompat.widget.AppCompatTextView
                textView.text = value
                return Unit
            }

            8 -> {
                val value = p1 as String
                val layout = receiver as com.jalronex.application.view.edit.layout.AppEditLayout
                layout.textUnwatched = value
                return Unit
            }

            5 -> {
                val state = p1 as SettingsViewState
                val screen = receiver as SettingsFragment
                // Back goes through the activity's onBackPressedDispatcher instead of a screen
                // navigation call.
                when (state) {
                    is BackClick -> screen.requireActivity().onBackPressedDispatcher.onBackPressed()
                    is SettingsMenuItemClick -> {
                        // Each menu item maps to exactly one effect. Most send a route object to
                        // the screen's listener, terms of use and privacy policy send an event to
                        // the screen, and close account sends CloseAccount with protect set to
                        // false.
                        when (state.menuItem.item) {
                            SettingsMenuItem.NOTIFICATIONS -> screen.listener.onAction(AccountRoute)
                            SettingsMenuItem.LANGUAGE -> screen.listener.onAction(NotificationsRoute)
                            SettingsMenuItem.APP_ICON -> screen.listener.onAction(PrivacyRoute)
                            SettingsMenuItem.CURRENCY -> screen.listener.onAction(SecurityRoute)
                            SettingsMenuItem.SECURITY -> screen.listener.onAction(WalletRoute)
                            SettingsMenuItem.SUPPORT -> screen.listener.onAction(ChatRoute)
                            SettingsMenuItem.TAXES_REPORTING -> screen.listener.onAction(SupportRoute)
                            SettingsMenuItem.TERMS_OF_USE -> screen.sendEvent(TermsOfUseOpened)
                            SettingsMenuItem.PRIVACY_POLICY -> screen.sendEvent(PrivacyPolicyOpened)
                            SettingsMenuItem.LOG_OUT -> {
                                // The activity class is looked up through ActivityClassResolver
                                // rather than using ResultActivity directly, and the intent
                                // carries ResultMode.Logout under the "mode" extra.
                                val intent = Intent(screen.requireContext(), ActivityClassResolver.resolveClass(ResultActivity::class)).also {
                                    it.putExtra("mode", ResultMode.Logout)
                                }
                                // Request code 1 is what the fragment's onActivityResult receives
                                // back, and overridePendingTransition(0, 0) right after the start
                                // suppresses the transition animation.
                                screen.startActivityForResult(intent, 1)
                                screen.requireActivity().overridePendingTransition(0, 0)
                            }
                            SettingsMenuItem.CLOSE_ACCOUNT -> screen.listener.onAction(CloseAccount(protect = false))
                        }
                    }
                }
                return Unit
            }

            16 -> {
                val value = p1 as Boolean
                val property = receiver as KMutableProperty0<Boolean>
                // The value is written through a bound mutable property reference, so the
                // property's own setter runs.
                property.set(value)
                return Unit
            }

            0 -> {
                val value = p1 as Boolean
                val refreshLayout = receiver as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
                // The Boolean shows or hides the swipe-refresh indicator.
                refreshLayout.isRefreshing = value
                return Unit
            }

            2 -> {
                val event = p1 as ConfirmEvent2
                val fragment = receiver as SendConfirmFragment
                // The when has a single branch matching the type already cast, so every
                // ConfirmEvent2 becomes ConfirmedEvent.
                when (event) {
                    is ConfirmEvent2 -> fragment.sendEvent(ConfirmedEvent)
                }
                return Unit
            }

            25 -> {
                val value = p1 as CharSequence?
                val layout = receiver as com.jalronex.application.view.AppAmountEditLayout
                layout.footerValue = value
                return Unit
            }

            4 -> {
                val event = p1 as SendUiEvent
                val fragment = receiver as SendDataFragment
                // Each UI action becomes exactly one event. Parameterless ones send objects, while
                // ClearEvent and SubmitEvent are constructed anew each time. An amount change
                // sends both the double from parseDouble and the raw text, with the third argument
                // null.
                when (event) {
                    is ScanQrClick -> fragment.sendEvent(ScanQrEvent)
                    is AddressSelectClick -> fragment.sendEvent(AddressSelectEvent(event.address))
                    is MaxClick -> fragment.sendEvent(MaxEvent)
                    is AmountChanged -> fragment.sendEvent(
                        AmountChangedEvent(
                        amount = event.value.parseDouble(),
                        amountText = event.value,
                        null
                    ))
                    is AmountChipSelected -> fragment.sendEvent(AmountChipSelectedEvent(event.amount))
                    is AddressChanged -> fragment.sendEvent(AddressChangedEvent(event.value))
                    is ClearClick -> fragment.sendEvent(ClearEvent())
                    is SubmitClick -> fragment.sendEvent(SubmitEvent())
                    is DescriptionChanged -> fragment.sendEvent(DescriptionChangedEvent(event.value))
                }
                return Unit
            }

            11 -> {
                val event = p1 as OrderEvent
                val fragment = receiver as ExchangeMarketOrderFragment
                // Close navigates back and info shows MarketOrderBottomSheetContent on the child
                // fragment manager, while every other action becomes an event.
                when (event) {
                    is CloseOrder -> fragment.navigateBack()
                    is ShowInfo -> MarketOrderBottomSheetContent().showFragment(fragment.childFragmentManager)
                    is OrderAmountChangedEvent -> fragment.sendEvent(AmountChangeValueEvent(event.amount))
                    is AmountChipClicked -> fragment.sendEvent(AmountChipEvent(event.amount))
                    is SwapRequested -> fragment.sendEvent(SwapAction)
                    is ResetRequested -> {
                        // Reset sends two events in this order: the chip selection is cleared with
                        // a null amount first, and ResetAction follows.
                        fragment.sendEvent(AmountChipEvent(null))
                        fragment.sendEvent(ResetAction)
                    }
                    is OkRequested -> fragment.sendEvent(ActivityResultOkEffect)
                    is SubmitRequested -> fragment.sendEvent(SubmitOrder())
                }
                return Unit
            }

            12 -> {
                val event = p1 as CurrencyScreenEvent
                val screen = receiver as SettingsCurrencyScreen
                // Search text and the selected currency are carried into their events, and back
                // only navigates.
                when (event) {
                    is CurrencyBack -> screen.navigateBack()
                    is SearchTextChanged -> screen.sendEvent(SearchTextChangedEvent(event.text))
                    is CurrencySelected -> screen.sendEvent(CurrencySelectedEvent(event.currency))
                }
                return Unit
            }

            23 -> {
                val value = p1 as CharSequence?
                val layout = receiver as com.jalronex.application.view.AppAmountEditLayout
                // amountState receives the CharSequence, null included.
                layout.amountState = value
                return Unit
            }

            else -> {
                // Any index without its own branch lands here, so it must be paired with a
                // SettingsSecurityFragment receiver and a SecurityEvent argument.
                val event = p1 as SecurityEvent
                val fragment = receiver as app.settings.security.SettingsSecurityFragment
                when (event) {
                    is MenuItemSelected -> {
                        // The password and passcode items each forward one route to the listener.
                        // UseBiometrics does nothing on click, because biometric changes arrive
                        // separately as BiometricSwitchChanged carrying isChecked.
                        when (event.menuItem) {
                            is SettingsSecurityMenuItem.ChangePassword -> fragment.listener.onAction(ProfileRoute)
                            is SettingsSecurityMenuItem.ChangePasscode -> fragment.listener.onAction(ReferralRoute)
                            is SettingsSecurityMenuItem.UseBiometrics -> Unit
                        }
                    }
                    is BiometricSwitchChanged -> fragment.sendEvent(BiometricsSwitchChangedEvent(event.isChecked))
                    is SecurityBack -> fragment.navigateBack()
                }
                return Unit
            }
        }
    }
}
