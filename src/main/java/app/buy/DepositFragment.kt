/*
 * Hosts a Compose deposit screen whose state and events come from a lazily created
 * DepositViewModel, and turns the view model's effects into navigation. content collects the view
 * model's state flow and renders DepositScreen with a remembered event callback. onEffect maps
 * each DepositEffect to an activity launch, a dialog, a re-dispatch to itself or a close. onAttach
 * must run before any effect that uses listener, since it resolves listener from the parent
 * fragment or, failing that, the activity. The VPN check is started for a result, and
 * onActivityResult reports a passed check back to the view model as an event.
 */
package app.buy

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import base.BaseComposeFragment
import app.support.startActivityClearingStack
import com.jalronex.application.ui.main.MainActivity
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.deposit.fiat.EvneLorActivity
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.application.ui.main.payment.PaymentActivity
import com.jalronex.application.ui.main.elbetra.ElbeTraActivity
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import depositdialog.DepositDialog
import exchangesheet.ExchangeSheet
import intents.IntentExtras
import lambdas.ArgumentLambda
import androidx.compose.runtime.Composer
import owners.LazyOwnerAccess
import paymentmethods.CardOption
import paymentmethods.GooglePayOption
import paymentmethods.StoredCardOption
import producers.OwnerProducer
import restarts.RestartLambda
import results.VpnCheckMode
import androidx.compose.runtime.Composer as ComposerApi
import androidx.compose.runtime.Composer as ComposerEngine
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import elbetra.ElbeTraScenario
import util.ActivityLauncher
import util.ClassMapping
import util.DialogLauncher
import viewmodel.StateViewModel
import viewmodels.LazyViewModel

class DepositFragment : BaseComposeFragment<DepositState, DepositEffect>() {
    /**
     * Set in onAttach and read only by OpenExchangeSheet, which does nothing while it is null.
     */
    var listener: DepositListener? = null

    /**
     * viewModel(), onEffect and content all reach the same instance through this delegate's value.
     */
    val viewModelDelegate: LazyViewModel

    /**
     * The view model is created only on first access to viewModelDelegate.value. Its factory comes
     * from ViewModelFactory kind 0 with this fragment (DispatchFunction's selector 0).
     */
    init {
        val factoryProducer = { ViewModelFactory(0, this) }
        // Unsynchronized lazy: the owner is resolved once, on the first read by either producer
        // below, and both producers then share it.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(4, this))
        val viewModelClass = DepositViewModel::class
        // The store and extras producers share ownerLazy and differ only in the index passed with
        // it.
        val storeProducer = LazyOwnerAccess(ownerLazy, 0)
        val extrasProducer = LazyOwnerAccess(ownerLazy, 1)
        viewModelDelegate = LazyViewModel(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    /**
     * The cast holds because the delegate is built for DepositViewModel::class.
     */
    override fun viewModel(): StateViewModel = viewModelDelegate.value as DepositViewModel

    /**
     * Any DepositEffect subtype not handled here throws NoWhenBranchMatchedException rather than
     * being ignored.
     */
    override fun onEffect(effect: DepositEffect) {
        when (effect) {
            is Close -> close()
            is OpenEvneLor -> ActivityLauncher.launch(this, EvneLorActivity::class, ArgumentLambda(8, effect))
            // The review's payment: the card payment of its amount into the crypto wallet it was opened for.
            is StartPayment -> (viewModelDelegate.value as DepositViewModel).let { review ->
                onEffect(OpenPayment(effect.paymentOptionId, review.walletUuid, (review.getState() as DepositState).intentAmount, effect.sessionData, effect.zenriRexFrequency, effect.zenriRexSetup))
            }
            is OpenPayment -> {
                // Only the three known option kinds launch a payment, and any other method returns
                // from onEffect with nothing launched. Example: a StoredCardOption maps to
                // PaymentMethodName.StoredCard.
                val paymentName = when (effect.method) {
                    is GooglePayOption -> PaymentMethodName.GooglePay
                    is StoredCardOption -> PaymentMethodName.StoredCard
                    is CardOption -> PaymentMethodName.Card
                    else -> return
                }
                // The extras carry both the resolved method name and the whole effect.
                ActivityLauncher.launch(this, PaymentActivity::class, IntentExtras(3, paymentName, effect))
            }
            is OpenExchangeSheet -> {
                // Copied to a local so that the null check and the cast see the same value.
                val host = listener
                if (host != null) {
                    val activity = host as ExchangeActivity
                    val sheet = ExchangeSheet()
                    val fragmentManager = activity.supportFragmentManager
                    // Shown on the activity's fragment manager, so the sheet belongs to the
                    // activity rather than to this fragment.
                    DialogLauncher.show(sheet, fragmentManager)
                }
            }
            is OpenVpnCheck -> {
                val intent = Intent(requireContext(), ClassMapping.javaClassOf(ResultActivity::class))
                intent.putExtra("mode", VpnCheckMode(VpnCheckScenario.OPERATIONS))
                // 1001 is the request code that onActivityResult checks; only a RESULT_OK under
                // that code emits VpnCheckPassed.
                startActivityForResult(intent, 1001)
                // Passing zero for both animations turns off the transition for this launch.
                requireActivity().overridePendingTransition(0, 0)
            }
            is ShowDepositDialog -> {
                val dialog = DepositDialog()
                val fragmentManager = childFragmentManager
                // Uses childFragmentManager, unlike the exchange sheet, so the dialog is tied to
                // this fragment.
                DialogLauncher.show(dialog, fragmentManager)
            }
            is OpenElbeTra -> {
                val intent = Intent(requireContext(), ClassMapping.javaClassOf(ElbeTraActivity::class))
                intent.putExtra("scenario", ElbeTraScenario.BUY_CRYPTO_REVIEW)
                // Started without a request code, so no result from it ever reaches
                // onActivityResult.
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }
            // The review's close (GoBackToDashboard): the main screen, opened as the waiting deposit's BackToMainEffect opens it.
            is BuyCryptoSideEffect.GoToDashboard -> startActivityClearingStack(MainActivity::class)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Restartable Compose group: the body runs only when the instance or the caller's bits call
     * for it; otherwise the group is skipped, and the recorded scope later reruns content with the
     * same changed value.
     */
    override fun content(composer: ComposerApi, changed: Int) {
        val engine = composer as ComposerEngine
        engine.startRestartGroup(-1758189665)
        // A changed instance contributes 4, an unchanged one 2, merged with the caller's bits.
        // Example: changed = 0 with an unchanged instance gives dirty = 2, so (dirty and 3) != 2
        // is false and the body may be skipped; a changed instance gives 4, and 4 and 3 = 0, so
        // the test is true.
        val dirty = (if (engine.changedInstance(this)) 4 else 2) or changed
        if (engine.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            // Reading the collected state inside the group subscribes it, so each new DepositState
            // recomposes the screen.
            val state = (@Composable { (viewModelDelegate.value as DepositViewModel).state.collectAsState() } as (Composer, Int) -> State<*>)(engine, 0).value as DepositState
            val instanceChanged = engine.changedInstance(this)
            var onEvent = engine.rememberedValue()
            // The callback is rebuilt only when the fragment instance changed or no value is
            // stored yet, so recompositions pass DepositScreen the same lambda.
            if (instanceChanged || onEvent === Composer.Empty) {
                onEvent = ArgumentLambda(7, this)
                engine.updateRememberedValue(onEvent)
            }
            (@Composable { DepositScreen.content(null, state, onEvent as (Any?) -> Unit) } as (Composer, Int) -> Unit)(engine, 0)
        } else {
            // Nothing changed, so the previous output of the group is kept.
            engine.skipToGroupEnd()
        }
        val scope = engine.endRestartGroup()
        if (scope != null) {
            // Tells the runtime how to rerun this group on invalidation, passing on the original
            // changed value.
            scope.updateScope(RestartLambda(this, changed, 4))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other outcome sends no event.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Reports the passed check to the view model as an event.
            sendEvent(VpnCheckPassed.instance)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        // The parent fragment wins when it implements DepositListener; otherwise the hosting
        // activity must implement it, or the cast throws.
        val actionListener = parentFragment as? DepositListener
        listener = actionListener ?: requireActivity() as DepositListener
    }
}
