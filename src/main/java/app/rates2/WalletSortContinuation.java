/*
 * Continuation for CryptoAssetMerger.mergeCryptoAssets. On resume it saves the value in result,
 * flags label and calls mergeCryptoAssets again with itself so the merge continues from its saved
 * point; this class does not touch list, sortedList or flag.
 */
package app.rates2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.List;

public final class WalletSortContinuation extends ContinuationImpl {
    public List list;
    public ArrayList sortedList;
    public boolean flag;
    public int label;
    public final CryptoAssetMerger merger;
    public Object result;

    public WalletSortContinuation(CryptoAssetMerger cryptoAssetMerger, ContinuationImpl continuation) {
        super(continuation);
        this.merger = cryptoAssetMerger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.merger.mergeCryptoAssets(null, false, this);
    }
}
