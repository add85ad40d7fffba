/*
 * Replays one of thirty single-callback button composables, chosen by a stored index, when invoked
 * with a Composer. The constructor captures a Modifier and a Function0. invoke casts its first
 * argument to Composer and checks that the second is an Integer. It then forwards the flags, the
 * Composer, the Modifier and the callback to the selected target in DialogScreensKt,
 * CurrencyButtons, CryptoModeButtons or StakingButtonsKt. Every branch derives its flags from the
 * constant 1 through updateChangedFlags and returns Unit.INSTANCE. As a result, the outcome of
 * invoke depends only on the stored fields and the Composer it receives.
 */
package app.currency.ui2;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposableSwitchLambda implements Function2 {
    /**
     * Fixed at construction. Values 0 through 28 pick explicit cases, and anything else, such as
     * 29 or -1, draws StakingButtonsKt.ActionButton.
     */
    public final int index;
    /**
     * Modifier passed unchanged to whichever composable the index selects, as the third argument
     * of each call.
     */
    public final Modifier composer;
    /**
     * Callback forwarded as the last argument of every call; invoke never calls it itself.
     */
    public final Function0 content;

    public ComposableSwitchLambda(Modifier composer, Function0 content, int changedFlags, int index) {
        this.index = index;
        this.composer = composer;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        int index = this.index;
        // The cast throws ClassCastException if the first argument is not a Composer. The
        // following line likewise throws if the second argument is null or not an Integer, and
        // that value is not forwarded anywhere.
        Composer composer = (Composer) composerParam;
        ((Integer)changedParam).getClass();
        // No case falls through, since every branch ends in a return. Adding a target means adding
        // a new case value, and whatever constructs this class must pass that value.
        switch (index) {
            // Indexes 0 to 9 all draw DialogScreensKt buttons with the shared argument order:
            // flags, Composer, Modifier, callback.
            case 0:
                DialogScreensKt.MintButtonSimple(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 1:
                DialogScreensKt.MintButtonAlt(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 2:
                DialogScreensKt.PinkCouponButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 3:
                DialogScreensKt.PinkButtonLowercase(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 4:
                DialogScreensKt.PinkButtonNoDiagonal(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 5:
                DialogScreensKt.PinkButtonSmall(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 6:
                DialogScreensKt.YellowWavyButtonTwo(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 7:
                DialogScreensKt.YellowButtonIcon(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 8:
                DialogScreensKt.BlueIconButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 9:
                DialogScreensKt.BlueIconButtonTwo(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            // Indexes 10 to 14 route to CurrencyButtons, using the same argument order as the
            // DialogScreensKt calls.
            case 10:
                CurrencyButtons.showDiagonalButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 11:
                CurrencyButtons.showLowercaseButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 12:
                CurrencyButtons.showSecondaryButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 13:
                CurrencyButtons.showPinkOrangeButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 14:
                CurrencyButtons.showPinkButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            // Index 15 is the only case that reaches CryptoModeButtons.
            case 15:
                CryptoModeButtons.showPinkButtonLarge(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            // Indexes 16 to 27 go back to DialogScreensKt, so targets from the same class are not
            // numbered in one contiguous block.
            case 16:
                DialogScreensKt.MintButtonLarge(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 17:
                DialogScreensKt.MintButtonSpaced(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 18:
                DialogScreensKt.PinkButtonInfo(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 19:
                DialogScreensKt.PinkUppercaseButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 20:
                DialogScreensKt.PinkUppercaseButtonTwo(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 21:
                DialogScreensKt.PinkButtonBilling(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 22:
                DialogScreensKt.PinkButtonFooter(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 23:
                DialogScreensKt.PinkButtonAccount(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 24:
                DialogScreensKt.PinkButtonProfile(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 25:
                DialogScreensKt.FormattedTextButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 26:
                DialogScreensKt.SubtitleButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 27:
                DialogScreensKt.PinkButtonNoIcon(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            // Index 28 and the default branch both call into StakingButtonsKt. Any out-of-range
            // index therefore draws ActionButton rather than throwing.
            case 28:
                StakingButtonsKt.LowercaseActionButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            default:
                StakingButtonsKt.ActionButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
        }
    }
}
