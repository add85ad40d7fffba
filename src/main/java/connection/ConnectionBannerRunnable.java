/*
 * Runnable that applies a visibility change to a ConnectionBannerView. Both the view and the kind
 * are fixed at construction, so the change can be queued now and run later.
 */
package connection;

import android.view.View;

import zendesk.ui.android.common.connectionbanner.ConnectionBannerView;

public final class ConnectionBannerRunnable implements Runnable {
    public final int kind;
    public final ConnectionBannerView view;

    public ConnectionBannerRunnable(ConnectionBannerView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    // Kind 0 shows the banner, any other value hides it.
    @Override
    public final void run() {
        int kind = this.kind;
        ConnectionBannerView view = this.view;
        switch (kind) {
            case 0: {
                int ignored = ConnectionBannerView.h;
                view.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                int ignored = ConnectionBannerView.h;
                // GONE, unlike INVISIBLE, also frees the space the banner takes in the layout.
                view.setVisibility(View.GONE);
                return;
            }
        }
    }
}
