/*
 * Flow collector that writes each emitted value into its WalletRepository's cache, branching on
 * the classId fixed at construction: id 0 stores a List of balances through a suspending call, and
 * any other id sets TotalBalancesData on the cache's state flow.
 */
package app.rates2;

import com.jalronex.domain.entities.data.wallet.TotalBalancesData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class BalanceCollector implements FlowCollector<Object> {
    public final int classId;
    public final WalletRepository owner;

    public BalanceCollector(WalletRepository walletRepository, int classId) {
        this.classId = classId;
        this.owner = walletRepository;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.classId) {
            case 0:
                List list = (List) value;
                Object stored = this.owner.getWalletCache().storeBalances(list, continuation);
                // Passes the suspension marker back so the caller suspends; any finished result is
                // replaced by Unit.
                return stored != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : stored;
            default:
                TotalBalancesData totalBalancesData = (TotalBalancesData) value;
                this.owner.getWalletCache().stateFlow.setValue(totalBalancesData);
                return Unit.INSTANCE;
        }
    }
}
