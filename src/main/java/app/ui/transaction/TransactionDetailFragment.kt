/*
 * Shows a dialog fragment whose composed content is ConsentDialogKt.ConsentCheckbox, built for the
 * TransactionIds passed in the fragment's arguments. render reads those ids, remembers four
 * callbacks tied to this fragment and hands them to the checkbox. getViewModel resolves the view
 * model lazily on first access.
 */
package app.ui.transaction

import app.viewmodel2.OwnerProducer
import app.viewmodel2.ViewModelStoreProvider
import factories.ViewModelFactoryProducer
import app.viewmodel2.ViewModelLazyOf
import com.jalronex.domain.entities.data.transaction.TransactionIds
import counterparty.ParameterizedAction
import app.zenrirex.lambda.ActionLambda
import app.support2.ConsentDialogKt
import app.sheet2.ComposeDialogFragment
import app.viewmodel5.BaseViewModel
import app.hunt.events.lambda.RecomposeLambda as RecomposeCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import effects.UiEvent

class TransactionDetailFragment : ComposeDialogFragment<TransactionDetailState, Nothing>() {
    /**
     * Set up in init and read only through getViewModel, so the view model is built on the first
     * call, not with the fragment.
     */
    val viewModelProvider: Lazy<TransactionDetailViewModel>

    init {
        val factoryProducer = ViewModelFactoryProducer(20)
        // The owner is itself lazy and unsynchronised. The store and extras producers share it, so
        // the owner is resolved only once.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(4, this))
        val viewModelClass = TransactionDetailViewModel::class
        val storeProducer = ViewModelStoreProvider(owner, 0)
        val extrasProducer = ViewModelStoreProvider(owner, 1)
        viewModelProvider = ViewModelLazyOf(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    @Composable
    override fun renderContent() {
        render(currentComposer, 0)
    }

    /** renderContent in its compiled form, run with the composition's composer. */
    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-87241613)
        // Example: with changed 0, an unchanged fragment gives dirty 2, whose low bits equal 2, so
        // the body may be skipped. A new fragment instance gives 4, whose low bits are 0, so the
        // body runs.
        val dirty = (if (composerImpl.changedInstance(this)) 4 else 2) or changed
        if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val bundle = requireArguments()
            // requireArguments throws when the fragment has no arguments, and the cast fails when
            // the transaction_ids entry is absent or of another type.
            val ids = bundle.getSerializable("transaction_ids") as TransactionIds
            val backChanged = composerImpl.changedInstance(this)
            // Each rememberedValue call reads the next slot, so the four remember steps must keep
            // this order from one run to the next.
            var onBack = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (backChanged || onBack === empty) {
                onBack = FragmentAction(this, 0)
                composerImpl.updateRememberedValue(onBack)
            }
            val eventChanged = composerImpl.changedInstance(this)
            var onEvent = composerImpl.rememberedValue()
            if (eventChanged || onEvent === empty) {
                onEvent = ActionLambda(19, this)
                composerImpl.updateRememberedValue(onEvent)
            }
            val confirmChanged = composerImpl.changedInstance(this)
            var onConfirm = composerImpl.rememberedValue()
            if (confirmChanged || onConfirm === empty) {
                onConfirm = FragmentAction(this, 1)
                composerImpl.updateRememberedValue(onConfirm)
            }
            // The dismiss action also captures ids, so it is rebuilt when either the fragment or
            // the ids change. The other three callbacks depend on the fragment alone.
            val dismissChanged = composerImpl.changedInstance(this) or composerImpl.changedInstance(ids)
            var onDismiss = composerImpl.rememberedValue()
            if (dismissChanged || onDismiss === empty) {
                onDismiss = ParameterizedAction(4, this, ids)
                composerImpl.updateRememberedValue(onDismiss)
            }
            ConsentDialogKt.ConsentCheckbox(
                null,
                onBack as Function0<Unit>,
                onEvent as Function1<Any?, Unit>,
                onConfirm as Function0<Unit>,
                onDismiss as Function0<Unit>,
                composerImpl,
                0
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        // When the group can recompose on its own, the returned scope gets a lambda that reruns
        // render for this fragment with the same changed value.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(RecomposeCallback(this, changed, 29) as (Composer, Int) -> Unit)
        }
    }

    override fun getViewModel(): BaseViewModel = viewModelProvider.value

    // This screen has no effect type, so no effect can be delivered here.
    override fun handleEffect(effect: UiEvent) {
    }
}
