/*
 * Waits for a view to report its size. On each pre-draw pass it asks the owning size source for a
 * size, and once that size is non-null it removes itself and resumes the suspended continuation
 * with it. It always returns true, so it never cancels a drawing pass, even while no size is
 * known.
 */
package app.dimension;

import android.view.ViewTreeObserver;

import app.coroutine.CancellableContinuation;

import kotlin.Result;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CancellableContinuation continuation;
    public final ViewTreeObserver observer;
    public final ViewSizeSource owner;
    public boolean resumed;

    public PreDrawListener(ViewSizeSource viewSizeSource, ViewTreeObserver viewTreeObserver, CancellableContinuation cancellableContinuation) {
        this.owner = viewSizeSource;
        this.observer = viewTreeObserver;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final boolean onPreDraw() {
        ViewSizeSource viewSizeSource = this.owner;
        AppUserDtoCompanion size = viewSizeSource.size();
        if (size != null) {
            // Detach once a size is known and resume the waiting continuation only once.
            ViewTreeObserver viewTreeObserver = this.observer;
            // Android's ViewTreeObserver throws on a dead observer, so removal then goes through
            // the view's current observer instead.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                viewSizeSource.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(Result.constructor_impl(size));
            }
        }
        return true;
    }
}
