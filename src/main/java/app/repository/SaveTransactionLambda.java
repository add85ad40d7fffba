/*
 * Suspend lambda that, when run with a coroutine scope as its first argument, launches an
 * InsertTransactionJob for the held repository and DbTransactionData in that scope. It returns
 * whatever launch returns instead of waiting for the insert to finish, so the caller goes on at
 * once and invokeSuspend never suspends.
 */
package app.repository;

import app.coroutine.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.jalronex.domain.entities.database.transaction.DbTransactionData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveTransactionLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TransactionRepository service;
    public final DbTransactionData transaction;
    /**
     * create sets this to the scope the lambda runs in, and invokeSuspend casts it back to
     * CoroutineScope.
     */
    public Object scope;

    public SaveTransactionLambda(TransactionRepository service, DbTransactionData transaction, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.transaction = transaction;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each call makes a new lambda holding the same repository and transaction, so repeated
        // runs do not overwrite one another's scope.
        SaveTransactionLambda lambda = new SaveTransactionLambda(service, transaction, completion);
        lambda.scope = scope;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveTransactionLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws at once if the resume value is a failure, so nothing is launched.
        ResultKt.throwOnFailure(result);
        return CoroutineBuilders.launch(scope, null, null, new InsertTransactionJob(service, transaction, null), 3);
    }
}
