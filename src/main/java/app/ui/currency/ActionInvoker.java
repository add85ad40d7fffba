/*
 * A single two-argument callback that receives a Composer and an Integer and renders one of nine
 * composables, chosen by caseIndex. Each constructor fixes caseIndex, or takes it from the caller,
 * and places its values in arg0, arg1, arg2 and flag. invoke then casts these fields back to the
 * types that case expects. The roles of the fields therefore change with caseIndex, and a
 * constructor must be paired with the case that reads its fields in the same order.
 */
package app.ui.currency;



import modifier.Modifier2;
import modifier.ModifierCompanion;

import com.garvatro.components.rememberme.di.DiComponent;
import com.jalronex.domain.entities.data.currency.Currency;
import com.jalronex.domain.entities.data.dashboard.DashboardFilters;
import com.jalronex.domain.entities.data.phone.PhoneData;
import com.jalronex.domain.enums.AppIconVariant;

import app.support.ToolbarComponents;
import app.support.AppIconSettingsKt;
import app.support.WalletComposablesKt2;
import app.support.DashboardUi;

import app.support2.GetToKnowUsDialogKt;
import app.support2.LabelViewKt;

import app.feature.back.BackEvent3;

import app.exchange.order.RateValueData;

import actions.BackAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import cards.CardDesignState;

import delegate.ComposeDelegate;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;

public final class ActionInvoker implements Function2 {
    /**
     * Cases 0–7 are handled directly, and any other value runs the RateValueItem branch.
     */
    public final int caseIndex;
    public final Object arg0;
    public final boolean flag;
    public final Object arg1;
    public final Object arg2;

    /**
     * This constructor always yields case 6 and ignores i. It matches the icon variant, flag,
     * callback and modifier order that case 6 reads.
     */
    public ActionInvoker(AppIconVariant appIconVariant, boolean z, Function0 function0, Modifier2 modifier2, int i) {
        this.caseIndex = 6;
        this.arg0 = appIconVariant;
        this.flag = z;
        this.arg1 = function0;
        this.arg2 = modifier2;
    }

    /**
     * Sets caseIndex from i2 and ignores i. The first argument goes to arg2 and the flag comes
     * second.
     */
    public ActionInvoker(Object obj, boolean z, Object obj2, Object obj3, int i, int i2) {
        this.caseIndex = i2;
        this.arg2 = obj;
        this.flag = z;
        this.arg0 = obj2;
        this.arg1 = obj3;
    }

    /**
     * Same as the previous constructor, except that the flag is the third parameter instead of the
     * second.
     */
    public ActionInvoker(Object obj, Object obj2, boolean z, Object obj3, int i, int i2) {
        this.caseIndex = i2;
        this.arg2 = obj;
        this.arg0 = obj2;
        this.flag = z;
        this.arg1 = obj3;
    }

    /**
     * This constructor always yields case 4, the only case that does its own skip and remember
     * logic.
     */
    public ActionInvoker(CardDesignState cardDesignState, Function0 function0, Function1 function1, boolean z) {
        this.caseIndex = 4;
        this.arg2 = cardDesignState;
        this.arg0 = function0;
        this.arg1 = function1;
        this.flag = z;
    }

    /**
     * This constructor always yields case 5 and ignores i. No modifier is stored, which fits case
     * 5 passing Modifier.Companion.
     */
    public ActionInvoker(boolean z, DashboardFilters dashboardFilters, Function1 function1, List list, int i) {
        this.caseIndex = 5;
        this.flag = z;
        this.arg2 = dashboardFilters;
        this.arg0 = function1;
        this.arg1 = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Apart from case 4, every case ignores the Integer's value. Calling getClass on it still
        // throws if it is null. Each of those cases passes updateChangedFlags(1) as the changed
        // flags.
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // arg2 is the modifier, arg0 the state and arg1 the currency, following the
                // constructor that puts the first argument in arg2.
                CurrencyRowComposables.CurrencyRow((Modifier2) this.arg2, (CurrencyState) this.arg0, this.flag, (Currency) this.arg1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same layout as case 0, but arg1 holds PhoneData.
                CurrencyRowComposables.PhoneRow((Modifier2) this.arg2, (CurrencyState) this.arg0, this.flag, (PhoneData) this.arg1, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // arg2 holds a ComposeDelegate here rather than a modifier.
                GetToKnowUsDialogKt.showGetToKnowUsDialog((ComposeDelegate) this.arg2, this.flag, (DiComponent) this.arg0, (LayoutDirection) this.arg1, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // arg0 is the label text and arg1 the click callback.
                ToolbarComponents.TreasureHuntToolbarButton((Modifier2) this.arg2, (String) this.arg0, this.flag, (Function0) this.arg1, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                CardDesignState cardDesignState = (CardDesignState) this.arg2;
                Function0 function0 = (Function0) this.arg0;
                Function1 function1 = (Function1) this.arg1;
                Composer composer5 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Whether the low two bits differ from 2 and bit 0 decide if the body runs:
                // intValue 3 passes true, intValue 2 passes false and bit 0 as 0.
                if (((Composer) composer5).shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Composer composerImpl = (Composer) composer5;
                    // Both checks are OR-ed without short-circuiting, so each check runs and
                    // records its value on every pass.
                    boolean changed = composerImpl.changed(function1) | composerImpl.changedFlag(this.flag);
                    Object remembered = composerImpl.rememberedValue();
                    // A new BackEvent3 is built on the first composition or when function1 or the
                    // flag changes. Otherwise the stored instance is reused, so LabelView gets the
                    // same callback object.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new BackEvent3(function1, this.flag, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The changed flags passed to LabelView are 0.
                    LabelViewKt.LabelView(cardDesignState, function0, (Function0) remembered, composer5, 0);
                } else {
                    ((Composer) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The modifier is always Modifier.Companion; this case stores no caller
                // modifier.
                DashboardUi.RatesContent(this.flag, (DashboardFilters) this.arg2, (Function1) this.arg0, (List) this.arg1, Modifier.Companion, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Matches the dedicated case-6 constructor: arg0 is the variant, arg1 the callback
                // and arg2 the modifier.
                AppIconSettingsKt.AppIconItem((AppIconVariant) this.arg0, this.flag, (Function0) this.arg1, (Modifier2) this.arg2, composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                // arg0 holds the list of wallets and arg1 the callback that receives one item.
                WalletComposablesKt2.WalletsSection((Modifier2) this.arg2, this.flag, (List) this.arg0, (Function1) this.arg1, composer8, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Reached for caseIndex 8 or any value that no case above lists.
                BackAction.RateValueItem((RateValueData) this.arg2, (String) this.arg0, this.flag, (Function0) this.arg1, composer9, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
