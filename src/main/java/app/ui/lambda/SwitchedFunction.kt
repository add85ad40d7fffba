/*
 * Packs many unrelated single-argument callbacks into one class: the integer kind fixed at
 * construction picks a branch of invoke, and the two captured values are cast to the types that
 * branch expects. Some branches rebuild a state or item object from its builder and return it.
 * Others fill Intent extras, forward results or failures to a view model, or draw one canvas
 * layer, and these return Unit. The casts are unchecked, so a kind paired with values of other
 * types fails with ClassCastException only when invoke runs.
 */
package app.ui.lambda

import Vt.P_2
import agreements.AgreementDates
import auth.BiometricsChanged
import auth.BiometricsViewModel
import auth.InitialState
import autherrors.AuthError
import balance.BalanceFormatter
import com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.ui.utils.extensions.Utils
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.main.payment.PaymentActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.profile.ProfilePhoneOtpData
import com.jalronex.domain.entities.data.staking.StakingOffer
import com.jalronex.domain.entities.data.terms.Agreement
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.network.auth.AuthData
import errors.RetryableException
import app.conversation.model.V0_2
import app.conversation.model.j1_2
import app.conversation.model.o0_2
import html.HtmlText
import icons.CurrencyIcons
import itemlist.ItemListState
import language.LanguageInteractor
import loading.LoadRequest
import loading.LoadingViewModel
import otp.OtpTimer
import payment.ConfirmPayment
import payment.OpenPaymentResult
import payment.PaymentConfirmed
import payment.PaymentEffect
import payment.PaymentFailed
import payment.PaymentViewModel
import phone.PhoneOtpRequested
import phone.PhoneOtpViewModel
import progress.ProgressState
import resources.TextResource
import rewards.EventStatus
import rewards.OpenReward
import rewards.RewardEffect
import rewards.RewardsFragment
import rewards.RewardsState
import rewards.RewardsViewModel
import security.SecurityInteractor
import app.staking.ui.StakingOfferViewModel
import terms.AgreementLoaded
import terms.AgreementState
import terms.AgreementViewModel
import terms.ShowAgreement
import verification.VerificationInteractor
import app.ui.pager.FiatWalletItem
import wallets.FiatWalletsViewModel
import android.content.Intent
import java.util.Locale
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Callback whose behaviour is selected by [kind]; [first] and [second] are the
 * values captured for that behaviour.
 */
class SwitchedFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Fixes the kind to 19 and swaps the argument order, so the click callback becomes first and
     * the list state second, which is the order branch 19 casts them in.
     */
    constructor(data: ItemListState, onItemClick: Function1<*, *>) : this(19, onItemClick, data)

    /**
     * What p1 means depends on the branch. Branches 0, 3, 9, 14, 18, 20, 24, 25 and the fallback
     * only cast p1 to check its type and never use its value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val fn = first as Function1<Any?, Any?>
                val viewState = second as fu.c_2
                p1 as String
                // The string argument is only type-checked. The callback receives the value held
                // in the captured view state's i field instead.
                fn(viewState.i)
                Unit
            }

            1 -> {
                val handler = first as It.v
                val message = second as V0_2
                val uri = p1 as String
                // Passes the received URI on, together with the FILE constant and a value derived
                // from the captured message.
                handler.a(uri, Ms.b_2.FILE, j1_2.c(message))
                Unit
            }

            2 -> {
                val callbacks = first as Ot.w_2
                val data = second as fu.f_2
                val config = p1 as uu.a_2
                // The builder starts from the incoming config, but a is replaced right away. Only
                // the copied b matters, because the transform on the next lines starts from it.
                val builder = m3.y_2(5)
                builder.a = config.a
                builder.b = config.b
                builder.a = L9.C_2(11, callbacks)
                builder.b = Mq.b_2(10, data).invoke(builder.b) as uu.c_2
                uu.a_2(builder)
            }

            3 -> {
                val data = first as fu.i_2
                val viewState = second as Ot.A_2
                p1 as Qu.h_2
                // Each entry of data.b becomes one option built from its d and f fields. The
                // incoming state is then replaced by a new one made from these options plus the
                // view state's g and h.
                val options = data.b.map { Qu.a_2(it.d, it.f) }
                Qu.h_2(options, viewState.g, viewState.h)
            }

            4 -> {
                val cb = first as Function1<o0_2, Any?>
                val data = second as fu.i_2
                val option = p1 as Qu.a_2
                // first throws NoSuchElementException when no entry in data.b has d equal to the
                // selected option's a, so the option must come from this same data.
                val reply = data.b.first { it.d == option.a }
                cb(reply)
                Unit
            }

            5 -> {
                val viewModel = first as StakingOfferViewModel
                val offer = second as StakingOffer
                val newValue = p1 as Double
                // The amount field is stored on the view model before the state update is built,
                // and the new value is also passed into that update together with the offer.
                viewModel.amount = newValue
                viewModel.setState(Oj.w_2(viewModel, offer, newValue, 1))
                Unit
            }

            6 -> {
                val fragment = first as Qt.p_2
                val productState = second as Qt.w_2
                val item = p1 as zu.b_2
                val builder = item.a()
                builder.x(Mq.b_2(24, productState))
                // The rebuilt item takes O0 and P0 from the fragment. Branch 7 does the same and
                // also copies M0.
                builder.b = fragment.O0
                builder.c = fragment.P0
                zu.b_2(builder)
            }

            7 -> {
                val fragment = first as Qt.p_2
                val soldOutState = second as Qt.u_2
                val item = p1 as zu.b_2
                val builder = item.a()
                builder.x(Mq.b_2(23, soldOutState))
                builder.b = fragment.O0
                builder.c = fragment.P0
                builder.d = fragment.M0
                zu.b_2(builder)
            }

            8 -> {
                val viewModel = first as FiatWalletsViewModel
                val walletCurrency = second as Currency.Fiat
                val fiatWallet = p1 as FiatWalletData
                val currency = fiatWallet.currency
                // Finds the rate whose source currency code matches the wallet's currency. find
                // yields null when none matches, and that null goes to formatConvertedBalance.
                val rate = viewModel.rates.find {
                    it.sourceCurrency.code == currency.code
                }
                // The plain balance is shown only when the wallet currency differs from the
                // captured one. For example, an EUR wallet with a captured EUR currency gets null
                // here and shows only the converted balance.
                FiatWalletItem(
                    FiatWalletId.Actual(fiatWallet.uuid),
                    CurrencyIcons.iconOf(currency),
                    currency.name,
                    if (!fiatWallet.currency.isSame(walletCurrency)) BalanceFormatter.formatBalance(
                        fiatWallet
                    ) else null,
                    BalanceFormatter.formatConvertedBalance(fiatWallet, rate)
                )
            }

            9 -> {
                val viewModel = first as AgreementViewModel
                val termsState = second as Agreement
                p1 as Unit
                // Emits the captured agreement as a ShowAgreement effect. The Unit argument is
                // unused.
                viewModel.sendEffect(ShowAgreement(termsState))
                Unit
            }

            10 -> {
                val agreement = first as AgreementLoaded
                val viewModel = second as AgreementViewModel
                val loadingState = p1 as AgreementState
                // The header is uppercased with Locale.ROOT, so the result does not follow the
                // device locale. The date uses the application language locale read through the
                // view model's interactor, and that cast fails if the interactor is not a
                // LanguageInteractor.
                loadingState.copy(
                    agreement.agreement.policyHeader.uppercase(locale = Locale.ROOT),
                    AgreementDates.formatDate(
                        agreement.agreement,
                        (viewModel.interactor as LanguageInteractor).settings.getApplicationLanguageLocale()
                    ),
                    HtmlText.toAnnotatedString(agreement.agreement.content),
                    TextResource(
                        2131886785,
                        agreement.agreement.policyHeaderWithArticle
                    )
                )
            }

            11 -> {
                val osBuilder = first as io.p_2
                val osVersion = p1 as io.o_2
                val other = second as lo.e_2
                // The same wrapper around the received version is applied to both builders, so
                // they receive matching values.
                osBuilder.e(nh.b_2(16, osVersion))
                val otherBuilder = other.c()
                otherBuilder.e(nh.b_2(16, osVersion))
                Unit
            }

            12 -> {
                val view = first as MessageLogView
                val messageData = second as List<*>
                val item = p1 as su.a_2
                val builder = item.a()
                // The builder's a slot gets a wrapper holding the view and the captured message
                // list. Its A setter receives a wrapper of the view.
                val effectWrapper = Oh.f_2(8, view, messageData)
                builder.a = effectWrapper
                builder.A(Tt.f_2(view, 3))
                su.a_2(builder)
            }

            13 -> {
                val summaryState = first as Vt.x_2
                val onActionSelected = second as Vt.k_2
                val item = p1 as Vt.w_2
                val builder = Iu.b_2(3)
                builder.a = item.a
                builder.b = item.b
                builder.g = item.c
                builder.c = item.d
                builder.h = item.e
                builder.e = item.g
                builder.f = item.h
                builder.i = item.i
                // First every field of the incoming item is copied and i is transformed with the
                // summary state. Then every action slot is replaced by a callback on
                // onActionSelected: b_2 with indices 0 to 5 for a, b, c, e, f and d, and c_2 with
                // 0 and 1 for g and h.
                builder.i = Vh.a_2(6, summaryState).invoke(
                    builder.i
                ) as Vt.x_2
                builder.a = Vt.b_2(onActionSelected, 0)
                builder.b = Vt.b_2(onActionSelected, 1)
                builder.g = Vt.c_2(onActionSelected, 0)
                builder.c = Vt.b_2(onActionSelected, 2)
                builder.h = Vt.c_2(onActionSelected, 1)
                builder.e = Vt.b_2(onActionSelected, 3)
                builder.f = Vt.b_2(onActionSelected, 4)
                builder.d = Vt.b_2(onActionSelected, 5)
                Vt.w_2(builder)
            }

            14 -> {
                val viewEffect = first as P_2
                val view = second as ConversationsListScreenView
                p1 as Vu.b_2
                // The loading flag is true only when the captured effect equals LOADING. The
                // incoming value is discarded and rebuilt.
                Vu.b_2(
                    viewEffect == P_2.LOADING, view.a.i.a.a
                )
            }

            15 -> {
                val viewModel = first as Y7.a_2
                val otpSentStatus = second as MutableState<*>
                val newState = p1 as Boolean
                // The new value is forwarded only while otpSentStatus holds false. Once it is
                // true, later calls do nothing. A null value fails the Boolean cast.
                if (!(otpSentStatus.value as Boolean)) {
                    viewModel.P(newState)
                }
                Unit
            }

            16 -> {
                val activity = first as PaymentActivity
                val viewEffect = second as PaymentEffect
                val intent = p1 as Intent
                val walletUuid = activity.intent.getStringExtra("walletUuid")
                // A missing walletUuid extra becomes an empty string rather than null.
                intent.putExtra("wallet_uuid", walletUuid ?: "")
                // is_card_saved is true only when the pay.method extra equals the stored-card
                // method name. The effect is cast to OpenPaymentResult, so any other effect type
                // throws here.
                intent.putExtra(
                    "is_card_saved",
                    activity.intent.getStringExtra("pay.method") == PaymentMethodName.storedCard.value
                )
                intent.putExtra(
                    "transaction_uuid",
                    (viewEffect as OpenPaymentResult).transactionUuid
                )
                intent.putExtra(
                    "recurring_buy_frequency",
                    (viewEffect as OpenPaymentResult).zenriRexFrequency
                )
                Unit
            }

            17 -> {
                val viewModel = first as PaymentViewModel
                val state = second as ConfirmPayment
                val throwable = p1 as Throwable
                // A RetryableException re-dispatches ConfirmPayment with the same uuid and leaves
                // attempts unchanged. Any other error resets attempts to 0 and emits
                // PaymentFailed.
                if (throwable is RetryableException) {
                    viewModel.handleEvent(ConfirmPayment(state.uuid))
                } else {
                    viewModel.attempts = 0
                    viewModel.sendEffect(PaymentFailed)
                }
                Unit
            }

            18 -> {
                val viewModel = first as PaymentViewModel
                val viewEffect = second as PaymentConfirmed
                p1 as Unit
                // The transaction uuid comes from the confirmed effect, while the frequency is
                // read from the view model when the effect is sent.
                viewModel.sendEffect(
                    OpenPaymentResult(
                        viewEffect.transactionUuid,
                        viewModel.zenriRexFrequency
                    )
                )
                Unit
            }

            19 -> {
                val data = second as ItemListState
                val onItemBuilder = first as Function1<*, *>
                val lazyListScope = p1 as m0.i_2
                val items = data.items
                val keySelector = Su.a_2(7)
                // Registers items.size entries, each with a key derived from the item and a
                // content type from the list. Every entry is rendered by the composable lambda,
                // which captures the items, the click callback and the list state.
                lazyListScope.o(
                    items.size,
                    Ip.l(7, keySelector, items),
                    B7.B_2(1, items),
                    composableLambdaInstance(2039820996, true, Xi.h_2(items, onItemBuilder, data))
                )
                Unit
            }

            20 -> {
                val diComponent = first as DiComponent
                val urlProvider = second as PrimitiveSharedFlowRepository<String>
                p1 as b3.c_2
                // Builds a new object from the DI component's repositories, use case and logging
                // hooks plus the captured URL flow. The incoming value is only type-checked.
                Y9.e_2(
                    diComponent.walletRepository(),
                    diComponent.configRepository(),
                    diComponent.mapJWTTokenToWalletUseCase(),
                    urlProvider,
                    diComponent.onError(),
                    diComponent.logDetails(),
                    diComponent.logger()
                )
            }

            21 -> {
                val errorType = first as AuthError
                val activity = second as AuthActivity
                val intent = p1 as Intent
                // The error text is resolved against the activity before it is stored, so the
                // extra holds the final text, not a resource reference.
                intent.putExtra(
                    "error_text_id",
                    errorType.text.resolve(activity) as CharSequence
                )
                Unit
            }

            22 -> {
                val bodyParts = first as List<*>
                val animValue = second as State<*>
                val scope = p1 as x1.N_2
                scope.a()
                // The animation value is read twice. The gradient starts at width times the value
                // and ends at width times the value plus one, with both y coordinates 0. For
                // example, a high-half x of 100f and a value of 0.25 give a start x of 25 and an
                // end x of 125.
                val f = (animValue.value as Number).toFloat()
                val j = scope.a.d()
                val f2 = (animValue.value as Number).toFloat() + 1.0f
                val j2 = scope.a.d()
                // Start and end offsets are packed as (x, y) float bits into one Long.
                val gradient = f1.I_2.h(
                    0,
                    bodyParts, null,
                    (Float.floatToRawIntBits(Float.intBitsToFloat((j shr 32).toInt()) * f)
                        .toLong() shl 32) or
                            (Float.floatToRawIntBits(0.0f).toLong() and 4294967295L),
                    (Float.floatToRawIntBits(Float.intBitsToFloat((j2 shr 32).toInt()) * f2)
                        .toLong() shl 32) or
                            (Float.floatToRawIntBits(0.0f).toLong() and 4294967295L)
                )
                val androidPaint = f1.I_2.i()
                androidPaint.q(gradient)
                androidPaint.m(9)
                androidPaint.l(0.9f)
                // The high and low 32 bits of the Long returned by scope.a.d() are read as floats
                // for the right and bottom edges. The gradient paint fills from (0, 0) out to
                // those edges.
                scope.a.b.q().c(
                    0.0f,
                    0.0f,
                    Float.intBitsToFloat((scope.a.d() shr 32).toInt()),
                    Float.intBitsToFloat((scope.a.d() and 4294967295L).toInt()),
                    androidPaint
                )
                Unit
            }

            23 -> {
                val diComponent = first as DiComponent
                val listener = second as u4.I_2
                val country = p1 as Country
                val repository = diComponent.saveCardViewStateRepository()
                val stateFlow = repository.g
                // Retries until the compare-and-set of the new state succeeds.
                while (true) {
                    val value = stateFlow.value
                    // j compares the current value with the expected one before replacing it and
                    // reports whether the swap happened. Any other writer between the read and the
                    // swap causes another pass with a fresh value.
                    if (stateFlow.j(value, Z9.g_2.a(value as Z9.g_2, false, country, 16383))) {
                        break
                    }
                }
                (stateFlow.value as Z9.g_2).e.a.a.a.value =
                    Utils.buildPhoneCountryText(
                        country,
                        repository.a
                    )
                listener.l()
                Unit
            }

            24 -> {
                val state = first as e9.a_2
                val item = second as Z9.h_2
                p1 as b3.c_2
                // Builds the result only from the captured state and item. The incoming value is
                // discarded.
                Z9.f_2(state, item)
            }

            25 -> {
                val request = first as LoadRequest
                val viewModel = second as LoadingViewModel
                p1 as Throwable
                // On failure the progress indicator is cleared only if the request had turned it
                // on. The throwable itself is not rethrown or reported here.
                if (request.showProgress) {
                    viewModel.updateProgress(ProgressState(false))
                }
                Unit
            }

            26 -> {
                val viewModel = first as PhoneOtpViewModel
                val event = second as PhoneOtpRequested
                val data = p1 as ProfilePhoneOtpData
                (viewModel.interactor as VerificationInteractor).otpTimer = OtpTimer(
                    data.otpResendAt.j(),
                    0L,
                    event.phoneNumber,
                    data.sectionUuid
                )
                viewModel.setState(Yn.c_2(8))
                viewModel.setCodeSent(true)
                Unit
            }

            27 -> {
                val fragment = first as Zt.e_2
                val data = second as qt.b_2
                val config = p1 as uu.a_2
                val builder = m3.y_2(5)
                builder.a = config.a
                builder.b = config.b
                builder.a = Oh.f_2(21, fragment, data)
                builder.b = Vh.a_2(28, data).invoke(builder.b) as uu.c_2
                uu.a_2(builder)
            }

            28 -> {
                val viewState = first as RewardEffect
                val fragment = second as RewardsFragment
                val intent = p1 as Intent
                intent.putExtra(
                    "data.index",
                    (viewState as OpenReward).index
                )
                intent.putExtra(
                    "event_finished",
                    ((fragment.viewModelLazy.value as RewardsViewModel).store.state.value as RewardsState).status == EventStatus.EVENT_ENDED_WITH_REWARDS
                )
                intent.putExtra("is_just_caught", false)
                // getOrNull gives null when the index is past the end of the rewards list. For
                // example, index 3 with two rewards puts a null reward extra.
                intent.putExtra(
                    "reward",
                    ((fragment.viewModelLazy.value as RewardsViewModel).store.state.value as RewardsState).rewards.getOrNull((viewState as OpenReward).index) as String?
                )
                Unit
            }

            else -> {
                // Every kind not handled above ends up here, including negative values. The
                // biometrics preference is written first, and InitialState is dispatched after
                // that write.
                val viewModel = first as BiometricsViewModel
                val viewState = second as BiometricsChanged
                p1 as AuthData
                (viewModel.interactor as SecurityInteractor).preferences.setBiometricsEnabled(viewState.enabled)
                viewModel.handleEvent(InitialState)
                Unit
            }
        }
    }
}
