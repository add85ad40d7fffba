/*
 * Minimal DRM manager that decides everything by whether the BuyEvent carries drmInitData. When it
 * does, the crypto type is 1 and acquisition returns a fixed TaggedHolder; when it does not, the
 * crypto type is 0 and acquisition returns null.
 */
package app.drm;

import android.os.Looper;

import app.cardcvv.TaggedHolder;

import media.BuyEvent;

import player.DashboardEvent;

public final class DrmSessionManagerImpl implements DrmSessionManager {
    @Override
    public final int getCryptoType(BuyEvent buyEvent) {
        return buyEvent.drmInitData != null ? 1 : 0;
    }

    @Override
    public final TaggedHolder acquireSession(MediaEventDispatcher mediaEventDispatcher, BuyEvent buyEvent) {
        if (buyEvent.drmInitData == null) {
            return null;
        }
        return new TaggedHolder(12, new ButtonClickListenerFactory(6001, new ClaimRewardContinuation()));
    }

    @Override
    public final void prepare(Looper looper, DashboardEvent dashboardEvent) {
    }
}
