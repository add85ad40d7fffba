/*
 * Holds a ComposableLambda plus a snapshot-state slot for the current CloseableChannel, and
 * renders the lambda only while that slot is non-null. a() wraps the given state in a new
 * CloseableChannel and hands an A0.c_2 block built from this holder and that channel to q0_2.b. If
 * that call suspends, a() returns the suspension marker; otherwise it returns Unit. renderContent
 * reads the slot on every composition and, when a channel is present, calls resources with the
 * channel, its state and the content.
 */
package app.coroutines;

import A0.k_2;
import A0.l;


import e0.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ContentStateHolder implements l {
    public final ComposableLambda resources;
    public final q0_2 mutex;
    public final MutableState currentState;

    public ContentStateHolder(ComposableLambda resources) {
        this.resources = resources;
        this.mutex = new q0_2();
        // Starts null, so nothing is drawn until a channel is stored. Structural equality means
        // writing an equal value does not count as a change.
        this.currentState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final Object a(k_2 state, SuspendLambda continuation) {
        CloseableChannel channel = new CloseableChannel(state);
        A0.c_2 block = new A0.c_2(this, channel, null);
        Object obj = q0_2.b(this.mutex, block, continuation);
        if (obj == To.a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    public final void renderContent(Function0 content, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(723898654);
        // Adds 32 if this holder changed, or 16 if not, to the caller's flags. Example: with
        // changed 2 and an unchanged holder, dirty is 18 and 18 & 19 = 18, so the body may be
        // skipped; with changed 0, dirty is 16 and it runs.
        int dirty = (composerImpl.changed(this) ? 32 : 16) | changed;
        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            CloseableChannel channel = (CloseableChannel) this.currentState.getValue();
            // With no channel, the group is ended here and an index-0 restart lambda is
            // registered. The method returns before the shared end-of-group code, so the group is
            // not ended twice.
            if (channel == null) {
                ScopeUpdateScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ContentInvoker(this, content, changed, 0));
                    return;
                }
                return;
            }
            k_2 state = channel.state;
            Integer num = 384;
            this.resources.invoke(channel, state, content, composerImpl, num);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endScope = composerImpl.endRestartGroup();
        if (endScope != null) {
            endScope.updateScope(new ContentInvoker(this, content, changed, 1));
        }
    }
}
