/*
 * Suspending block that runs inside a coroutine scope and fans work out for the wallet details
 * view model. For each transaction in the sequence it launches a separate TransactionUpdate, and
 * if a single transaction was supplied it launches one TransactionsLoad as well. create copies the
 * captured sequence, transaction and view model into a new instance and stores the given scope on
 * it. invoke then runs that new instance, so the scope is in place before invokeSuspend reads it.
 */
package app.state5;

import app.coroutine.CoroutineBuilders;
import com.jalronex.domain.entities.data.transaction.Transaction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Iterator;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TransactionsCollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, and null on the instance built by the constructor, so invokeSuspend must
     * run on the copy that create returns.
     */
    public Object collectorScope;
    public final Sequence transactionsIterable;
    public final Transaction transaction;
    public final WalletDetailsViewModel viewModel;

    public TransactionsCollectCoroutine(Sequence transactions, Transaction transaction, WalletDetailsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2,continuation);
        this.transactionsIterable = transactions;
        this.transaction = transaction;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        TransactionsCollectCoroutine coroutine = new TransactionsCollectCoroutine(this.transactionsIterable, this.transaction, this.viewModel, continuation);
        coroutine.collectorScope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TransactionsCollectCoroutine)this.create(((CoroutineScope)scope), (kotlin.coroutines.Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope)this.collectorScope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // An empty sequence launches no updates but does not stop the load step below.
        Iterator iterator = this.transactionsIterable.iterator();
        while(iterator.hasNext()) {
            // Each element is cast to Transaction, so a sequence holding any other type fails here
            // with ClassCastException, after the earlier elements have already been launched.
            CoroutineBuilders.launch(scope, null, null, new TransactionUpdate(null, ((Transaction)iterator.next()), this.viewModel), 3);
        }

        // A null transaction skips the load, leaving only the per-element updates.
        if(this.transaction != null) {
            CoroutineBuilders.launch(scope, null, null, new TransactionsLoad(null, this.transaction, this.viewModel), 3);
        }

        return Unit.INSTANCE;
    }
}
