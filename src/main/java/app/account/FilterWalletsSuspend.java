/*
 * Suspend lambda that filters a wallet list on the isElbeTra flag of each wallet's currency.
 * invoke builds a new instance on the caller's continuation, stores the list and flag on it and
 * runs invokeSuspend at once. invokeSuspend never suspends and returns a new ArrayList.
 */
package app.account;

import com.jalronex.domain.entities.data.wallet.WalletData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.functions.SuspendFunction3;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Suspend function that drops wallets whose currency is trade-only, unless includeElbeTra is
 * true.
 */
public final class FilterWalletsSuspend extends SuspendLambda implements SuspendFunction3 {
    public List wallets;
    public boolean includeElbeTra;

    @Override
    public final Object invoke(Object walletsArg, Object includeElbeTraArg, Object continuationArg) {
        List wallets = (List) walletsArg;
        // Unboxing throws a NullPointerException if the flag argument is null.
        boolean includeElbeTra = (Boolean) includeElbeTraArg;
        Continuation continuation = (Continuation) continuationArg;

        FilterWalletsSuspend suspendFunction = new FilterWalletsSuspend(3, continuation);
        suspendFunction.wallets = wallets;
        suspendFunction.includeElbeTra = includeElbeTra;

        return suspendFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Iterable wallets = this.wallets;
        boolean includeElbeTra = this.includeElbeTra;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Always a new list in the input order. Empty input gives an empty list. For example, [A
        // trade-only, B] with includeElbeTra false gives [B].
        ArrayList filtered = new ArrayList<>();
        // A null list throws a NullPointerException here, and each element must be a WalletData or
        // the cast below throws ClassCastException.
        for (Object element : wallets) {
            WalletData walletData = (WalletData) element;
            // includeElbeTra is tested first, so when it is true getCurrency is never called and
            // every wallet is kept.
            if (!includeElbeTra && walletData.getCurrency().isElbeTra()) {
                continue;
            }
            filtered.add(element);
        }
        return filtered;
    }

    public FilterWalletsSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
