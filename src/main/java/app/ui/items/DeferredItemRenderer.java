/*
 * Defers drawing of one list row as a two-argument Compose function that receives a Composer. Each
 * constructor fixes a kind, 0 for a StakingItem and 1 for a PeriodItem, and stores the payload
 * together with the modifier, selection and enabled flags, click action, position and changed
 * flags. invoke uses kind to pick the composable and forwards the stored values with the Composer
 * it is given.
 */
package app.ui.items;


import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.staking.PeriodItem;
import app.support2.RewardsHistoryUi;
import app.support.SettingsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class DeferredItemRenderer implements Function2 {
    public final Modifier host;
    public final Function0 action;
    public final boolean enabled;
    public final Object payload;
    public final int position;
    public final int changedFlags;
    /**
     * Set only by the constructor that was called. invoke casts payload according to this value,
     * so kind 0 must pair with a StakingItem and kind 1 with a PeriodItem.
     */
    public final int kind;
    public final boolean selected;

    /**
     * Argument order differs between the two constructors: position comes third here but sixth in
     * the PeriodItem constructor.
     */
    public DeferredItemRenderer(Modifier modifier, StakingItem stakingItem, int position, boolean selected, boolean enabled, Function0 action, int changedFlags) {
        this.kind = 0;
        this.host = modifier;
        this.payload = stakingItem;
        this.position = position;
        this.selected = selected;
        this.enabled = enabled;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds the kind 1 variant; its stored fields are passed to renderPeriodItem in the order
     * this constructor takes them.
     */
    public DeferredItemRenderer(Modifier modifier, PeriodItem periodItem, boolean selected, boolean enabled, Function0 action, int position, int changedFlags) {
        this.kind = 1;
        this.host = modifier;
        this.payload = periodItem;
        this.selected = selected;
        this.enabled = enabled;
        this.action = action;
        this.position = position;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = this.host;
                StakingItem stakingItem = (StakingItem) this.payload;
                // changedFlags is passed on with its lowest bit forced on. obj is cast to Composer, and
                // obj2 is ignored.
                SettingsComposables.StakingItem(modifier, stakingItem, this.position, this.selected, this.enabled, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Like the staking branch, this forces the lowest changed-flags bit on. It passes
                // position after the action and adds a trailing 0 argument that the staking call
                // does not take.
                RewardsHistoryUi.renderPeriodItem(this.host, (PeriodItem) this.payload, this.selected, this.enabled, this.action, this.position, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
