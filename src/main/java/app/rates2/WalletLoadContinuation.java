/*
 * Continuation for WalletRepository.refreshWallet. On resume it keeps the value in result, flags
 * label and calls refreshWallet again with itself, so the method continues from its saved point.
 */
package app.rates2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.jalronex.domain.entities.data.wallet.RpWalletData;

import java.util.List;

public final class WalletLoadContinuation extends ContinuationImpl {

    public int label;
    public final WalletRepository repository;
    public Object result;
    /**
     * The text, list and wallet fields are public slots that this class neither reads nor writes.
     */
    public String firstText;
    public String secondText;
    public List wallets;
    public RpWalletData wallet;

    public WalletLoadContinuation(WalletRepository walletRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = walletRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshWallet(null, null, null, this);
    }
}
