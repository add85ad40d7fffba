/*
 * Comparator whose element type and order are picked by sortKind, fixed when it is built; elements
 * of another type for that kind throw ClassCastException. compareValues ranks null below any
 * non-null value.
 */
package app.rates2;

import kotlin.comparisons.ComparisonsKt;

import com.jalronex.domain.entities.data.staking.StakingReward;
import com.jalronex.domain.entities.data.transaction.Transaction;
import com.jalronex.domain.entities.data.wallet.RpWalletData;

import java.util.Comparator;

public final class WalletSortComparator implements Comparator {
    public final int sortKind;

    public WalletSortComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (sortKind) {
            // rewards, newest first
            case 0 -> {
                // The arguments are swapped to get descending order. Comparing a reward dated 1
                // with one dated 5 compares 5 with 1 and gives a positive result, so the later
                // reward sorts first.
                return ComparisonsKt.compareValues(((StakingReward) obj2).getCreationDate(), ((StakingReward) obj).getCreationDate());
            }
            // transactions, oldest first
            case 1 -> {
                return ComparisonsKt.compareValues(((Transaction) obj).getTimestamp(), ((Transaction) obj2).getTimestamp());
            }
            // wallets by currency code
            default -> {
                return ComparisonsKt.compareValues(((RpWalletData) obj).getCryptoCurrencyCode(), ((RpWalletData) obj2).getCryptoCurrencyCode());
            }
        }
    }
}
