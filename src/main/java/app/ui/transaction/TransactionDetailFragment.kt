package app.ui.transaction

import G1.OwnerProducer
import Kg.ViewModelStoreProvider
import Th.ViewModelFactoryProducer
import app.hunt.events.RecomposeCallback
import com.jalronex.domain.entities.data.transaction.TransactionIds
import counterparty.ParameterizedAction
import app.zenrirex.ActionLambda
import app.support2.ConsentDialogKt
import app.sheet2.ComposeDialogFragment
import app.viewmodel5.BaseViewModel

class TransactionDetailFragment : ComposeDialogFragment<TransactionDetailState, Nothing>() {
    val viewModelProvider: A1.a_2<TransactionDetailViewModel>

    init {
        val factoryProducer = ViewModelFactoryProducer(20)
        // NONE mode uses no locking, so the first access to owner must not race across threads.
        // Both producers below share this one owner.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(4, this))
        val viewModelClass = TransactionDetailViewModel::class
        val storeProducer = ViewModelStoreProvider(owner, 0)
        val extrasProducer = ViewModelStoreProvider(owner, 1)
        viewModelProvider = A1.a_2(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun renderContent(composer: M0.o_2, changed: Int) {
        val composerImpl = composer as M0.u_2
        composerImpl.Y(-87241613)
        // dirty is 4 when h(this) is true and 2 otherwise, ORed with the caller's bits. Only its
        // low two bits reach N.
        val dirty = (if (composerImpl.h(this)) 4 else 2) or changed
        if (composerImpl.N(dirty and 1, (dirty and 3) != 2)) {
            val bundle = requireArguments()
            // A TransactionIds is required under "transaction_ids". Without arguments,
            // requireArguments throws; a missing or differently typed value fails the cast.
            val ids = bundle.getSerializable("transaction_ids") as TransactionIds
            val backChanged = composerImpl.h(this)
            var onBack = composerImpl.K()
            val empty = M0.n_2.a
            if (backChanged || onBack === empty) {
                onBack = FragmentAction(this, 0)
                composerImpl.h0(onBack)
            }
            val eventChanged = composerImpl.h(this)
            var onEvent = composerImpl.K()
            if (eventChanged || onEvent === empty) {
                onEvent = ActionLambda(19, this)
                composerImpl.h0(onEvent)
            }
            val confirmChanged = composerImpl.h(this)
            var onConfirm = composerImpl.K()
            if (confirmChanged || onConfirm === empty) {
                onConfirm = FragmentAction(this, 1)
                composerImpl.h0(onConfirm)
            }
            // onDismiss also captures ids, so a change in either this or ids rebuilds it. The
            // other three actions depend on this only.
            val dismissChanged = composerImpl.h(this) or composerImpl.h(ids)
            var onDismiss = composerImpl.K()
            if (dismissChanged || onDismiss === empty) {
                onDismiss = ParameterizedAction(4, this, ids)
                composerImpl.h0(onDismiss)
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
            composerImpl.Q()
        }
        // This runs after both branches, and the callback receives the original changed, not
        // dirty.
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = RecomposeCallback(this, changed, 29)
        }
    }

    override fun getViewModel(): BaseViewModel = viewModelProvider.value

    // This screen has no effect type, so no effect can be delivered here.
    override fun handleEffect(effect: Nothing) {
    }
}
