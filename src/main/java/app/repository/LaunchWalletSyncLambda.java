/*
 * Suspend lambda that, when run with a coroutine scope as its first argument, launches a
 * ClearTransactionsJob for the held repository and wallet list in that scope. It returns the
 * result of launch directly rather than waiting for the job, so invokeSuspend never suspends
 * itself.
 */
package app.repository;

import app.coroutine.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchWalletSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TransactionRepository service;
    public final List wallets;
    /**
     * create sets this to the receiving scope, and invokeSuspend reads it back as a
     * CoroutineScope.
     */
    public Object scope;

    public LaunchWalletSyncLambda(TransactionRepository service, List wallets, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.wallets = wallets;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // A new lambda is built per call, so invoking one instance repeatedly never shares or
        // overwrites the scope field between runs.
        LaunchWalletSyncLambda lambda = new LaunchWalletSyncLambda(service, wallets, completion);
        lambda.scope = scope;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LaunchWalletSyncLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws at once if the resume value is a failure, before anything is launched.
        ResultKt.throwOnFailure(result);
        return CoroutineBuilders.launch(scope, null, null, new ClearTransactionsJob(service, wallets, null), 3);
    }
}
