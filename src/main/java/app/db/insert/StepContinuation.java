/*
 * Holds the paused state of CryptoAssetDao.loadAssets, keeping the DAO, item list, last result and
 * flags in fields. When resumed, invokeSuspend stores the incoming result and re-enters loadAssets
 * with this frame.
 */
package app.db.insert;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class StepContinuation extends ContinuationImpl
{
    public CryptoAssetDao dao;
    public ArrayList items;
    public Object value;
    public int flags;
    public final CryptoAssetDao owner;

    public StepContinuation(final CryptoAssetDao owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        // Sign bit tells the suspend function to resume from this frame
        this.flags |= Integer.MIN_VALUE;
        // The list argument is null because, with the sign bit set, loadAssets resumes from the
        // state saved in this frame rather than from its parameters.
        return this.owner.loadAssets((ArrayList)null, this);
    }
}
