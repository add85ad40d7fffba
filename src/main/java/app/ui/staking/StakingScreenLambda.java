/*
 * Holds the arguments for one of two composable calls and replays them when Compose invokes it
 * with a Composer and a changed-flags Integer. Each constructor sets variant and loads the same
 * three Object fields with different types, so invoke must cast them back according to variant.
 */
package app.ui.staking;

import I0.z1_2;
import I0.z2;

import app.support2.RewardsHistoryUi;
import f1.M_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Composable body shared by two call sites; variant selects which one runs.
public final class StakingScreenLambda implements Function2 {
    public final int variant;
    /**
     * Holds a Modifier in variant 0 and an i0.k_2 in variant 1; model and callback likewise change
     * type with variant.
     */
    public final Object m;
    public final Object model;
    public final boolean itemType;
    public final boolean reward;
    public final Object callback;

    /**
     * Variant 0 stores the arguments for RewardsHistoryUi.renderEarnedRewardsItem and keeps the
     * Function0 in callback.
     */
    public StakingScreenLambda(Modifier modifier, EarnedRewardsModel earnedRewardsModel, boolean itemType, boolean reward, Function0 function0, int i) {
        this.variant = 0;
        this.m = modifier;
        this.model = earnedRewardsModel;
        this.itemType = itemType;
        this.reward = reward;
        this.callback = function0;
    }

    /**
     * Variant 1 stores the arguments for z1_2.a.a, with the z2 in model and the M_2 in callback.
     */
    public StakingScreenLambda(boolean itemType, boolean reward, i0.k_2 modifierNodeElement, z2 style, M_2 stakingHolder) {
        this.variant = 1;
        this.itemType = itemType;
        this.reward = reward;
        this.m = modifierNodeElement;
        this.model = style;
        this.callback = stakingHolder;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.m;
                    EarnedRewardsModel earnedRewardsModel = (EarnedRewardsModel) this.model;
                    Function0 function0 = (Function0) this.callback;
                    Composer composer2 = (Composer) composer;
                    // Variant 0 ignores the Integer argument and passes updateChangedFlags(1) to
                    // the renderer instead.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    RewardsHistoryUi.renderEarnedRewardsItem(modifier, earnedRewardsModel, this.itemType, this.reward, function0,
                            composer2, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    i0.k_2 modifierNodeElement = (i0.k_2) this.m;
                    z2 style = (z2) this.model;
                    M_2 stakingHolder = (M_2) this.callback;
                    Composer composer3 = (Composer) composer;
                    int intValue = (Integer) obj2;
                    // The low two bits of the flags decide whether the body may be skipped: 6 & 3
                    // = 2, so notSkippable is false and the composer may skip; 3 & 3 = 3, so
                    // notSkippable is true.
                    boolean notSkippable = (intValue & 3) != 2;
                    int forceBit = intValue & 1;
                    Composer composerImpl = (Composer) composer3;
                    if (composerImpl.shouldExecute(notSkippable, forceBit)) {
                        z1_2.a.a(this.itemType, this.reward, modifierNodeElement, null, style,
                                stakingHolder, 0.0F, 0.0F, composerImpl, 100663680, 200);
                    } else {
                        // When shouldExecute returns false, skipToGroupEnd moves past this group
                        // so the earlier output is kept.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
