/*
 * Resume object for FiatWalletRepositoryImpl.fetchAndCacheWallet, with a slot for an
 * RpFiatWalletData; invokeSuspend saves the result and re-enters the method with a null argument.
 */
package app.rates2;

import com.jalronex.domain.entities.data.wallet.RpFiatWalletData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FiatWalletResumeContinuation extends ContinuationImpl {
    public RpFiatWalletData wallet;
    public Object result;
    public final FiatWalletRepositoryImpl owner;
    public int label;

    public FiatWalletResumeContinuation(FiatWalletRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE keeps the low bits, so 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchAndCacheWallet(null, this);
    }
}
