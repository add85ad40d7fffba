/*
 * Restart callback shared by two composables. The constructor used fixes kind, and invoke repeats
 * the matching call with the captured arguments. Kind 0 redraws a profile row; any other kind
 * calls the pay button view function. Fields typed Object hold different types depending on kind
 * and are cast back in invoke.
 */
package app.challenges;

import Fq.Q0_2;

import com.garvatro.components.wallet.ui.PayButtonViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.draw.ResourceId;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PayButtonRunner implements Function2 {
    public final int kind;
    public final String text;
    /**
     * secondary, style and trailing are typed Object because each constructor stores different
     * types in them. The casts in invoke hold only while kind matches the constructor that filled
     * them.
     */
    public final Object secondary;
    public final long color;
    public final Function0 onClick;
    public final Object style;
    public final Object trailing;
    /**
     * The two change masks from the original call, kept so the repeated call can pass them on.
     */
    public final int changed;
    public final int changed1;

    public PayButtonRunner(String text, Q0_2 secondary, long color, Function0 onClick, Je.a_2 style, Je.b_2 trailing, int changed, int changed1) {
        // This constructor sets kind 1, which sends invoke to the default branch.
        this.kind = 1;
        this.text = text;
        this.secondary = secondary;
        this.color = color;
        this.onClick = onClick;
        this.style = style;
        this.trailing = trailing;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public PayButtonRunner(String text, ResourceId style, String secondary, long color, Function2 trailing, Function0 onClick, int changed, int changed1) {
        this.kind = 0;
        this.text = text;
        this.style = style;
        this.secondary = secondary;
        this.color = color;
        this.trailing = trailing;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer;
        switch (i) {
            case 0:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // OR-ing 1 into changed sets the force bit before updateChangedFlags, so the row
                // recomposes instead of skipping. changed1 is passed on unchanged.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileComposables.ProfileRow(this.text, (ResourceId) this.style, (String) this.secondary, this.color, (Function2) this.trailing, this.onClick, composer, changedFlags, this.changed1);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                // This branch passes both stored masks and the incoming int straight through and
                // returns whatever PayButtonViewKt.b returns.
                return PayButtonViewKt.b(this.text, (Q0_2) this.secondary, this.color, this.onClick, (Je.a_2) this.style, (Je.b_2) this.trailing, this.changed, this.changed1, composer, ((Number) obj2).intValue());
        }
    }
}
