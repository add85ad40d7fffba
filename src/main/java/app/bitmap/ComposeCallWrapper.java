/*
 * A two-argument function object that takes a Composer and an Integer and replays one of three
 * calls with eight stored arguments, chosen by switchIndex. Case 0 forwards to
 * ChallengeRewardContent.showRewardCard, case 1 forwards to WithdrawalScreenKt.rewardCard, and
 * every other index forwards to DashboardState.RememberMeScreen. The slots first to eighth are
 * untyped, and each branch casts them to the types it needs. So whoever builds an instance must
 * put matching types in matching slots, or invoke throws ClassCastException. Each branch also
 * passes changedFlags with its lowest bit set through ComposerUtils.updateChangedFlags.
 */
package app.bitmap;

import com.garvatro.components.rememberme.di.DiComponent;

import app.activity.contract.Modifier;
import androidx.compose.runtime.Composer;
import app.compose.ComposerUtils;
import androidx.compose.ui.graphics.ImageBitmap;
import app.lambdas.FourParamLambda;
import app.support.StateScreenKt;
import app.kyc2.DashboardState;
import app.tensor.WithdrawalScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallWrapper implements Function2 {
    /**
     * Selects the branch in invoke. Only 0 and 1 have their own cases; any other value, negative
     * ones included, runs the RememberMeScreen call.
     */
    public final int switchIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Typed as kotlin.Function so one slot can hold a Function1 in case 0 and a Function0 in case
     * 1 and the default branch.
     */
    public final kotlin.Function eighth;
    /**
     * Stored raw; invoke sets bit 0 on it at each call, so the stored value itself never changes.
     */
    public final int changedFlags;

    /**
     * The parameter order is the eight slots, then changedFlags, then switchIndex, which is the
     * reverse of the order in which those two fields are declared.
     */
    public ComposeCallWrapper(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, kotlin.Function function, int i, int i2) {
        this.switchIndex = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
        this.eighth = function;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                StateScreenKt currencyUiModel = (StateScreenKt) this.fourth;
                StateScreenKt currencyUiModel2 = (StateScreenKt) this.fifth;
                StateScreenKt currencyUiModel3 = (StateScreenKt) this.sixth;
                ImageBitmap imageHolder = (ImageBitmap) this.seventh;
                Function1 function1 = (Function1) this.eighth;
                // For example, changedFlags 6 becomes 6 | 1 = 7 before it is passed on, and 7
                // stays 7.
                int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                ChallengeRewardContent.showRewardCard(str, str2, str3, currencyUiModel, currencyUiModel2, currencyUiModel3, imageHolder, function1, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                String str4 = (String) this.first;
                String str5 = (String) this.second;
                // Slot third is read out of order because the rewardCard call takes that String as
                // its sixth argument, after the three StateScreenKt values.
                StateScreenKt currencyUiModel4 = (StateScreenKt) this.fourth;
                StateScreenKt currencyUiModel5 = (StateScreenKt) this.fifth;
                StateScreenKt currencyUiModel6 = (StateScreenKt) this.sixth;
                String str6 = (String) this.third;
                ImageBitmap imageHolder2 = (ImageBitmap) this.seventh;
                // The eighth slot must hold a Function0 here, unlike case 0, which expects a
                // Function1.
                Function0 function0 = (Function0) this.eighth;
                int iUpdateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                WithdrawalScreenKt.rewardCard(str4, str5, currencyUiModel4, currencyUiModel5, currencyUiModel6, str6, imageHolder2, function0, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                Modifier modifier = (Modifier) this.first;
                DiComponent diComponent = (DiComponent) this.second;
                Function2 function2 = (Function2) this.third;
                Function2 function22 = (Function2) this.fourth;
                FourParamLambda fourParamLambda = (FourParamLambda) this.fifth;
                Function2 function23 = (Function2) this.sixth;
                Function0 function02 = (Function0) this.seventh;
                Function0 function03 = (Function0) this.eighth;
                int iUpdateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                // The Composer is cast inline at the call, so a wrong first argument fails only at
                // this point.
                DashboardState.RememberMeScreen(modifier, diComponent, function2, function22, fourParamLambda, function23, function02, function03, (Composer) obj, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes switchIndex at 1 and stores the sixth parameter, str3, in slot third. The parameter
     * order therefore follows rewardCard's argument list rather than the slot order, and case 1
     * reads slot third back in that same position.
     */
    public ComposeCallWrapper(String str, String str2, StateScreenKt currencyUiModel, StateScreenKt currencyUiModel2, StateScreenKt currencyUiModel3, String str3, ImageBitmap imageHolder, Function0 function0, int i) {
        this.switchIndex = 1;
        this.first = str;
        this.second = str2;
        this.fourth = currencyUiModel;
        this.fifth = currencyUiModel2;
        this.sixth = currencyUiModel3;
        this.third = str3;
        this.seventh = imageHolder;
        this.eighth = function0;
        this.changedFlags = i;
    }
}
