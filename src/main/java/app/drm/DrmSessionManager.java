/*
 * Defines DRM session handling: a crypto type for each format, session acquisition reported
 * through a MediaEventDispatcher, and preparation on a Looper. The preacquire and release methods
 * default to doing nothing.
 */
package app.drm;

import android.os.Looper;

import app.cardcvv.TaggedHolder;

import media.BuyEvent;

import player.DashboardEvent;

public interface DrmSessionManager {
    public static final DrmSessionManagerImpl PLACEHOLDER = new DrmSessionManagerImpl();

    TaggedHolder acquireSession(MediaEventDispatcher mediaEventDispatcher, BuyEvent buyEvent);

    default void preacquire() {
    }

    int getCryptoType(BuyEvent buyEvent);

    void prepare(Looper looper, DashboardEvent dashboardEvent);

    default void release() {
    }
}
