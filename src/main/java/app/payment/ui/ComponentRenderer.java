/*
 * Defers one composable call on a single target until the composer invokes it, with kind picking
 * the call. Kinds 0, 1, 3, 4 and 5 render the target, either through its own method or a static
 * composable. They pass arg | 1 through updateChangedFlags and ignore the incoming changed value.
 * Kinds 6, 7, 8 and every other value hand target, arg, composer and the incoming value to a
 * static method on the target's class and return its result unchanged. Kind 2 alone treats arg as
 * an ordinary parameter.
 */
package app.payment.ui;

import com.garvatro.address.AddressComponent;
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe;
import com.garvatro.components.wallet.WalletComponent;
import com.garvatro.components.wallet.ui.WalletComponentViewRenderer;
import com.jalronex.domain.entities.data.dashboard.DashboardFilters;

import app.staking.ui2.StakingComposables;

import app.support.DashboardUi;

import app.support2.LabelViewKt;

import cvv2.CardCvvComponent;

import app.uimodel.CardDesignState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComponentRenderer implements Function2 {
    public final int kind;
    public final Object target;
    public final int arg;

    // Always dispatches to case 2
    public ComponentRenderer(Integer value, int arg, int unused) {
        this.kind = 2;
        // target holds the Integer for ProgressBar's first parameter, and arg becomes its second.
        this.target = value;
        this.arg = arg;
    }

    /**
     * kind has no range check. Any value outside 0 to 8, negatives included, reaches the
     * WalletComponentViewRenderer branch.
     */
    public ComponentRenderer(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Example: arg = 0 gives updateChangedFlags(1), so Render always receives bit 0
                // set.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ((BackAction) target).Render(composer, RecomposeScopeImplKt.updateChangedFlags(arg | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ((FlowComponentViewModel) target).renderOtherPaymentMethodsHeading(composer, RecomposeScopeImplKt.updateChangedFlags(arg | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike the other cases, arg goes in as a plain parameter and the last argument
                // is always RecomposeScopeImplKt.updateChangedFlags(1).
                StakingComposables.ProgressBar((Integer) target, arg, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LabelViewKt.PlainLabel((CardDesignState) target, composer, RecomposeScopeImplKt.updateChangedFlags(arg | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                DashboardUi.EmptyFilterState((DashboardFilters) target, composer, RecomposeScopeImplKt.updateChangedFlags(arg | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ((CardCvvComponent) target).Render(composer, RecomposeScopeImplKt.updateChangedFlags(arg | 1));
                return Unit.INSTANCE;
            }
            case 6:
                // The static method's result is returned as is, so these kinds do not necessarily
                // yield Unit.
                return CheckoutKMPRememberMe.a((CheckoutKMPRememberMe) target, arg, (Composer) composerArg, (Integer) changedArg);
            case 7:
                return AddressComponent.c((AddressComponent) target, arg, (Composer) composerArg, (Integer) changedArg);
            case 8:
                return WalletComponent.e((WalletComponent) target, arg, (Composer) composerArg, (Integer) changedArg);
            default:
                return WalletComponentViewRenderer.b((WalletComponentViewRenderer) target, arg, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
