/*
 * Holds the arguments for one of eight button composables and replays that call when invoked with
 * a Composer. The target is chosen by the stored index. The constructor captures a Modifier, two
 * Function0 callbacks and a flags value. invoke forwards all of them, together with the Composer,
 * to the selected DialogScreensKt function and returns Unit.INSTANCE. Every field is final, so a
 * given instance redraws the same button with the same callbacks each time.
 */
package app.currency.ui2;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposableActionLambda implements Function2 {
    /**
     * Selects the target in invoke: 0 through 6 each have their own case, and any other value,
     * such as 7 or a negative number, falls through to CloseButtonTwo.
     */
    public final int index;
    public final Modifier composer;
    public final Function0 content;
    public final Function0 elseContent;
    /**
     * Base flags for the forwarded call. invoke sets the lowest bit before passing them through
     * updateChangedFlags, so a stored 6 becomes 7 first.
     */
    public final int changedFlags;

    public ComposableActionLambda(Modifier composer, Function0 content, Function0 elseContent, int changedFlags, int index) {
        this.index = index;
        this.composer = composer;
        this.content = content;
        this.elseContent = elseContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        int index = this.index;
        // The next line only casts the second argument to Integer and discards it, so it throws if
        // that argument is null or of another type. The flags that are forwarded come from
        // changedFlags, not from this argument.
        Composer composer = (Composer) composerParam;
        ((Integer)changedParam).getClass();
        switch (index) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DialogScreensKt.BackActionButton(this.composer, this.content, elseContent, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DialogScreensKt.YellowCloseButton(this.composer, this.content, elseContent, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DialogScreensKt.YellowBackButton(this.composer, this.content, elseContent, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DialogScreensKt.BlueBackButton(this.composer, this.content, elseContent, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DialogScreensKt.CloseButtonFour(this.composer, this.content, elseContent, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DialogScreensKt.CloseButtonThree(this.composer, this.content, elseContent, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DialogScreensKt.PinkCloseButtons(this.composer, this.content, elseContent, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DialogScreensKt.CloseButtonTwo(this.composer, this.content, elseContent, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
