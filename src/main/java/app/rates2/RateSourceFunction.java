/*
 * Builds one of two flows for a WalletRepository, chosen by classId: id 0 wraps the cache's
 * selectionState with a BalanceFetchCoroutine, and any other id wraps the cache's events, with
 * nulls filtered out, with a WalletRefreshLaunchCollector. Both are StartOnceFlow objects bound to
 * the repository's scope and started through startFlow.
 */
package app.rates2;

import kotlin.jvm.functions.Function0;
import pelvaVex.StartOnceFlow;

public final class RateSourceFunction implements Function0 {
    public final int classId;
    public final WalletRepository owner;

    public RateSourceFunction(WalletRepository walletRepository, int classId) {
        this.classId = classId;
        this.owner = walletRepository;
    }

    @Override
    public final Object invoke() {
        final int stateBits = this.classId;
        final WalletRepository owner = this.owner;
        switch (stateBits) {
            case 0:
                return new StartOnceFlow(owner.getWalletCache().selectionState, owner.getScope(), new BalanceFetchCoroutine(owner, null)).startFlow();
            default:
                return new StartOnceFlow(kotlinx.coroutines.flow.FlowKt.filterNotNull(owner.getWalletCache().events), owner.getScope(), new WalletRefreshLaunchCollector(owner, null)).startFlow();
        }
    }
}
