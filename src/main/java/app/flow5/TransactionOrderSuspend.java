/*
 * Suspend lambda that builds TransactionOrderScreenData from wallet data, profile info and two
 * lists. invoke makes a fresh arity-5 instance per call, stores its four arguments and runs the
 * body at once without suspending. From the profile info only the getCreatedAt() value reaches the
 * result, while the wallet and both lists are passed through in argument order.
 */
package app.flow5;

import com.jalronex.domain.entities.data.profile.ProfileInfoData;
import com.jalronex.domain.entities.data.wallet.WalletData;
import com.jalronex.domain.entities.screens.transaction.TransactionOrderScreenData;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

public final class TransactionOrderSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    public WalletData L$wallet;
    /**
     * Profile info whose getCreatedAt() value is the only part copied into the result.
     */
    public ProfileInfoData L$height;
    public List L$sentCount;
    public List L$part;

    @Override
    public final Object invoke(Object wallet, Object height, Object sentCount, Object part, Object $completion) {
        // A new instance per call keeps each invocation's arguments in its own fields.
        TransactionOrderSuspend transactionOrders3Suspend = new TransactionOrderSuspend(5, (kotlin.coroutines.Continuation) $completion);
        transactionOrders3Suspend.L$wallet = (WalletData) wallet;
        transactionOrders3Suspend.L$height = (ProfileInfoData) height;
        transactionOrders3Suspend.L$sentCount = (List) sentCount;
        transactionOrders3Suspend.L$part = (List) part;
        return transactionOrders3Suspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // A null profile info throws NullPointerException here, because getCreatedAt() is called
        // on it.
        return new TransactionOrderScreenData(this.L$wallet, this.L$height.getCreatedAt(), this.L$sentCount, this.L$part);
    }

    public TransactionOrderSuspend(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
}
