package app.coroutines;

import A0.k_2;
import A0.l;

import M0.B0_2;
import M0.n0_2;
import M0.o_2;
import M0.u_2;

import e0.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps each incoming state in a CloseableChannel and renders content through resources while
 * currentState holds a channel.
 */
public final class ContentStateHolder implements l {
    public final U0.c_2 resources;
    public final q0_2 mutex;
    public final n0_2 currentState;

    public ContentStateHolder(U0.c_2 resources) {
        this.resources = resources;
        this.mutex = new q0_2();
        this.currentState = M0.b_2.t(null);
    }

    @Override
    public final Object a(k_2 state, Uo.j_2 continuation) {
        CloseableChannel channel = new CloseableChannel(state);
        A0.c_2 block = new A0.c_2(this, channel, null);
        // A COROUTINE_SUSPENDED result must be returned unchanged so the caller suspends too. Any
        // other result completes with Unit.
        Object obj = q0_2.b(this.mutex, block, continuation);
        if (obj == To.a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    public final void renderContent(Function0 content, o_2 composer, int changed) {
        u_2 composerImpl = (u_2) composer;
        composerImpl.Y(723898654);
        // Adds 32 when f(this) is true, otherwise 16, to the caller's flags. For example, changed
        // 2 with f false gives 18, and 18 & 19 == 18, so N gets false.
        int dirty = (composerImpl.f(this) ? 32 : 16) | changed;
        if (composerImpl.N(dirty & 1, (dirty & 19) != 18)) {
            CloseableChannel channel = (CloseableChannel) this.currentState.getValue();
            // With no channel yet, register an index-0 restart and return early, which skips the
            // index-1 registration at the end.
            if (channel == null) {
                B0_2 scope = composerImpl.r();
                if (scope != null) {
                    scope.d = new ContentInvoker(this, content, changed, 0);
                    return;
                }
                return;
            }
            k_2 state = channel.state;
            Integer num = 384;
            this.resources.invoke(channel, state, content, composerImpl, num);
        } else {
            // Taken when N reports the body can be skipped.
            composerImpl.Q();
        }
        // Reached after rendering or skipping, so the scope restarts through index 1.
        B0_2 endScope = composerImpl.r();
        if (endScope != null) {
            endScope.d = new ContentInvoker(this, content, changed, 1);
        }
    }
}
