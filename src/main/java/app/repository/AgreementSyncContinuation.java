/*
 * Resume frame for TransactionRepository.findTransaction. It holds the label, the last resume
 * value, and fields that carry wallet data, two lists and a key between resumptions.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.jalronex.domain.entities.data.wallet.WalletData;

import java.util.List;

public final class AgreementSyncContinuation extends ContinuationImpl {

    public final TransactionRepository service;
    public int label;
    public WalletData walletData;
    public List entries;
    public List wallets;
    public String key;
    public Object result;

    public AgreementSyncContinuation(TransactionRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells findTransaction that this frame is being resumed, so it continues
        // from label rather than starting over.
        label |= Integer.MIN_VALUE;
        return service.findTransaction(null, null, null, null, this);
    }
}
