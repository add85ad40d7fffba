/*
 * A no-argument callback that requests focus on its stored requester and then, if a platform
 * context was given, casts it to the swap view model and dismisses it. Both branches of the switch
 * run the same steps, so kind does not change the result.
 */
package app.buy.ui;

import app.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.platform.PlatformContext;
import app.platform.SwapViewModel;

public final class ReleaseTask implements Function0 {
    public final int kind;
    public final FocusRequester owner;
    public final PlatformContext handle;

    /**
     * kind picks the switch branch in invoke; any value other than 0 takes the default branch.
     */
    public ReleaseTask(FocusRequester focusRequester, PlatformContext platformContext, int i11) {
        this.kind = i11;
        this.owner = focusRequester;
        this.handle = platformContext;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FocusRequester.requestFocus(this.owner);
                PlatformContext platformContext = this.handle;
                // A null context only skips dismissal, because focus was already requested just
                // above.
                if (platformContext != null) {
                    ((SwapViewModel) platformContext).dismiss();
                }
                return Unit.INSTANCE;
            default:
                FocusRequester.requestFocus(this.owner);
                PlatformContext platformContext2 = this.handle;
                if (platformContext2 != null) {
                    ((SwapViewModel) platformContext2).dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
