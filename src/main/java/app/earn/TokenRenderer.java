/*
 * Replays one of three composables as a Function2 of a Composer and an Integer. The first
 * constructor takes the branch from its last argument and stores a Modifier and an Item for
 * EarnHistoryItem (kind 0) or EarnListItemFromData (kind 1). The second constructor fixes kind 2
 * for ConsentCheckbox. In kinds 0 and 1, value is plain data and the changed mask is the constant
 * 1; in kind 2, value is the saved changed mask, ORed with 1.
 */
package app.earn;

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;

import app.support.ConsentSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import M0.ComposerUtils;


import ma.CardDesignState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class TokenRenderer implements Function2 {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean enabled;
    public final int value;
    public final Function1 onChange;

    /**
     * i3 must be 0 or 1 here, and the Item must then be a StakingHolder or an OfferHolder, because
     * invoke casts target and payload to that branch's types.
     */
    public TokenRenderer(Modifier modifier2, Item item, boolean z, int i, Function1 function1, int i2, int i3) {
        this.kind = i3;
        this.target = modifier2;
        this.payload = item;
        this.enabled = z;
        this.value = i;
        this.onChange = function1;
    }

    public TokenRenderer(boolean z, Function1 function1, CardDesignState cardDesignState, DesignTokens designTokens, int i) {
        this.kind = 2;
        this.enabled = z;
        this.onChange = function1;
        this.target = cardDesignState;
        this.payload = designTokens;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes value and onChange to the item as data; the changed mask is fixed at 1.
                EarnComponents.EarnHistoryItem((Modifier) this.target, (StakingHolder) this.payload, this.enabled, this.value, this.onChange, composer, ComposerUtils.updateChangedFlags(1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                EarnComponents.EarnListItemFromData((Modifier) this.target, (OfferHolder) this.payload, this.enabled, this.value, this.onChange, composer2, ComposerUtils.updateChangedFlags(1));
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here value is the saved mask, so a stored 4 is sent as 5 and a stored 5 stays 5.
                ConsentSection.ConsentCheckbox(this.enabled, this.onChange, (CardDesignState) this.target, (DesignTokens) this.payload, composer3, ComposerUtils.updateChangedFlags(this.value | 1));
                return unit;
        }
    }
}
