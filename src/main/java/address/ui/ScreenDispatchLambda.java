/*
 * Captures four untyped values and an int, and on invoke casts them back and calls one of
 * seventeen screen composables chosen by kind, passing on the Composer received as the first
 * argument. The slots are named field, block, first and second; each kind casts them to its own
 * types and sometimes passes them out of slot order, so the constructor used and the kind must
 * agree. Most kinds pass updateChangedFlags(changed | 1) as the flags, but kinds 1 and 12 pass
 * changed as an ordinary argument with fixed flags, kind 4 applies the OR after
 * updateChangedFlags, and kind 14 returns its call's result instead of Unit.
 */
package address.ui;

import app.address.picker.StatePickerViewModel;
import u4.t_2;
import com.garvatro.address.model.State;
import com.garvatro.address.model.AddressEditState;
import com.garvatro.address.di.AddressDIComponent;
import com.garvatro.components.interfaces.model.PaymentState;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.jalronex.domain.entities.data.currency.Currency;
import com.jalronex.domain.enums.VengaLocale;

import app.ui.screens2.ComposeScreens;
import app.support2.AmountComposables;
import app.staking.ui2.StakedState;
import app.staking.ui2.StakingComposables;
import app.support.StateScreenKt;
import app.keyboard.TextResolver;
import app.support2.ChallengeScreens;
import app.onboarding2.TioOnboardingScreen;
import app.onboarding2.TioOnboardingState;
import app.onboarding.ChallengeRewardContent;
import component.state.CardDesignState;
import app.support.SheetComponents2;
import app.kyc2.DashboardState;
import app.kyc2.VerificationNavigator;
import app.kyc2.DashboardComponents;
import dashboard.DashboardViewModel;
import app.support.ResendCountdownKt;
import ui.widgets.Balance;
import app.support.WalletBalanceKt;
import transaction.flow.Amounts;
import app.support.SellExchangeComposablesKt;
import app.ui.button.ButtonKt;
import app.ui.button.ButtonVariant;
import exchange2.AmountState;
import app.send.SendDataComposables;
import theme.CustomTheme;
import app.support2.ChallengeUiKt;
import app.cardlabel.CardSchemeLabelMapper;
import app.support2.PaymentComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ScreenDispatchLambda implements Function2 {
    /**
     * This is the second positional slot. Each kind casts it to the type it needs, for example
     * t_2, String, Balance or ButtonVariant.
     */
    public final Object block;
    /**
     * This is the raw int from construction. Kinds 1, 12 and 14 pass it without the OR, and every
     * other kind passes it through updateChangedFlags.
     */
    public final int changed;
    public final Object field;
    public final Object first;
    public final Object second;
    // Selects which composable is re-invoked
    public final int kind;

    /**
     * In the general constructor obj, obj2, obj3 and obj4 fill field, block, first and second in
     * that order, i becomes changed and i2 becomes kind.
     */
    public ScreenDispatchLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.field = obj;
        this.changed = i;
        this.block = obj2;
        this.first = obj3;
        this.second = obj4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind outside 0 to 15, negatives included, reaches the
        // PaymentComponents.storedCardPayButton branch.
        switch (this.kind) {
            case 0:
                StatePickerViewModel statePickerViewModel = (StatePickerViewModel) this.field;
                t_2 controller = (t_2) this.block;
                State state = (State) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The casts follow slot order (field, block, first, second), and the second invoke
                // argument must be a Number even though its value is dropped.
                ComposeScreens.showStatePicker(statePickerViewModel, controller, state, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // The casts need field to be a Modifier and both first and second to be Function0,
                // which the constructor that takes a Modifier and a Function0 can supply.
                Modifier modifier2 = (Modifier) this.field;
                String str = (String) this.block;
                Function0 function0 = (Function0) this.first;
                Function0 function02 = (Function0) this.second;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here changed is passed as an ordinary argument after the modifier, and the flags
                // are always RecomposeScopeImplKt.updateChangedFlags(1) whatever changed holds.
                AmountComposables.AmountDialog(modifier2, this.changed, str, function0, function02, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                StakedState stakedState = (StakedState) this.field;
                StateScreenKt stateScreenKt = (StateScreenKt) this.block;
                Function1 function12 = (Function1) this.second;
                Modifier modifier22 = (Modifier) this.first;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // second, a Function1, is passed before first, the Modifier, which matches the
                // layout of the constructor that takes the Function1 as its third parameter.
                StakingComposables.StakingDetails(stakedState, stateScreenKt, function12, modifier22, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Modifier modifier23 = (Modifier) this.field;
                TextResolver textResolver = (TextResolver) this.block;
                StateScreenKt stateScreenKt2 = (StateScreenKt) this.first;
                StateScreenKt stateScreenKt3 = (StateScreenKt) this.second;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // first and second must both be StateScreenKt instances, and they are passed in
                // slot order after the TextResolver.
                ChallengeScreens.ButtonRow(modifier23, textResolver, stateScreenKt2, stateScreenKt3, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ComposableLambda composableLambda = (ComposableLambda) this.field;
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here the OR is applied to the result of updateChangedFlags, not to changed:
                // changed 4 gives updateChangedFlags(4) | 1, so bit 0 of the value passed on is
                // always set. block, first and second are passed without casts.
                composableLambda.d(this.block, this.first, this.second, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
            case 5:
                Modifier modifier24 = (Modifier) this.field;
                TioOnboardingState tioOnboardingState = (TioOnboardingState) this.block;
                Function0 function09 = (Function0) this.first;
                ComposableLambda composableLambda2 = (ComposableLambda) this.second;
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                // second must be a ComposableLambda, and it is passed last, just before the
                // Composer.
                TioOnboardingScreen.TioOnboardingContent(modifier24, tioOnboardingState, function09, composableLambda2, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Modifier modifier25 = (Modifier) this.field;
                String str2 = (String) this.block;
                StateScreenKt stateScreenKt4 = (StateScreenKt) this.first;
                StateScreenKt stateScreenKt5 = (StateScreenKt) this.second;
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                // This has the same shape as kind 3, but block holds a String instead of a
                // TextResolver, followed by two StateScreenKt slots.
                ChallengeRewardContent.rewardBadge(modifier25, str2, stateScreenKt4, stateScreenKt5, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                DesignTokens designTokens = (DesignTokens) this.field;
                CardDesignState cardDesignState = (CardDesignState) this.block;
                Function0 function03 = (Function0) this.first;
                Modifier modifier26 = (Modifier) this.second;
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                // second here is a Modifier, passed after the Function0 held in first.
                SheetComponents2.GetToKnowUsSheet(designTokens, cardDesignState, function03, modifier26, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                DashboardState dashboardState = (DashboardState) this.field;
                VerificationNavigator verificationNavigator = (VerificationNavigator) this.block;
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.first;
                Function1 function13 = (Function1) this.second;
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                // first, the DashboardViewModel, is passed after second, the Function1, so the
                // target's third and fourth parameters are the reverse of slot order.
                DashboardComponents.DashboardContent(dashboardState, verificationNavigator, function13, dashboardViewModel, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                Modifier modifier27 = (Modifier) this.field;
                String str3 = (String) this.block;
                StateScreenKt stateScreenKt6 = (StateScreenKt) this.first;
                Function0 function04 = (Function0) this.second;
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                // The casts follow slot order, with a Modifier in field and a Function0 in second,
                // the layout the Modifier constructor produces.
                ResendCountdownKt.LabelWithIcon(modifier27, str3, stateScreenKt6, function04, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                String str4 = (String) this.field;
                Balance balance = (Balance) this.block;
                Function0 function05 = (Function0) this.first;
                Function0 function06 = (Function0) this.second;
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                // first and second are both Function0 and go in slot order after the Balance, so
                // swapping them at construction swaps their roles in BalanceContent.
                WalletBalanceKt.BalanceContent(str4, balance, function05, function06, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                VengaLocale vengaLocale = (VengaLocale) this.field;
                Amounts amounts = (Amounts) this.block;
                Function1 function14 = (Function1) this.second;
                Modifier modifier28 = (Modifier) this.first;
                Composer composer12 = (Composer) obj;
                ((Number) obj2).intValue();
                // second (a Function1) is passed before first (a Modifier), the layout the
                // Function1 constructor produces.
                SellExchangeComposablesKt.LocalizedBubbleCard(vengaLocale, amounts, function14, modifier28, composer12, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                // This kind matches the Modifier constructor, with block holding the ButtonVariant
                // and first holding the String label.
                Modifier modifier29 = (Modifier) this.field;
                ButtonVariant buttonVariant = (ButtonVariant) this.block;
                String str5 = (String) this.first;
                Function0 function07 = (Function0) this.second;
                Composer composer13 = (Composer) obj;
                ((Number) obj2).intValue();
                // The flags are the fixed value from RecomposeScopeImplKt.updateChangedFlags(49). Changed goes in as an ordinary
                // argument right after the modifier.
                ButtonKt.StyledButtonWithText(modifier29, this.changed, buttonVariant, str5, function07, composer13, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 13:
                Currency currency = (Currency) this.field;
                AmountState amountState = (AmountState) this.block;
                Function1 function15 = (Function1) this.second;
                Function1 function16 = (Function1) this.first;
                Composer composer14 = (Composer) obj;
                ((Number) obj2).intValue();
                // second is passed before first even though both are Function1, so the Function1
                // constructor's third parameter becomes the earlier of the two callbacks.
                SendDataComposables.renderAmountInput(currency, amountState, function15, function16, composer14, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                AddressEditState addressEditState = (AddressEditState) this.field;
                AddressDIComponent addressDIComponent = (AddressDIComponent) this.block;
                Function1 function17 = (Function1) this.second;
                Composer composer15 = (Composer) obj;
                // Only this kind keeps the second invoke argument, and it goes to the target as
                // the final argument.
                int intValue = ((Number) obj2).intValue();
                String str6 = (String) this.first;
                // changed is forwarded without the OR or updateChangedFlags, and the call's result
                // is returned as it is instead of Unit, so the value of invoke for this kind
                // depends on that call.
                return com.garvatro.address.ui.navigation.a_2.a(addressEditState, addressDIComponent, function17, str6, this.changed, composer15, intValue);
            case 15:
                String str7 = (String) this.field;
                CustomTheme customTheme = (CustomTheme) this.block;
                Modifier modifier211 = (Modifier) this.first;
                Function0 function08 = (Function0) this.second;
                Composer composer16 = (Composer) obj;
                ((Number) obj2).intValue();
                // The casts follow slot order: a String, a CustomTheme, a Modifier and a
                // Function0.
                ChallengeUiKt.button(str7, customTheme, modifier211, function08, composer16, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                CardSchemeLabelMapper cardSchemeLabelMapper = (CardSchemeLabelMapper) this.field;
                DesignTokens designTokens2 = (DesignTokens) this.block;
                PaymentState paymentState = (PaymentState) this.first;
                Function0 function018 = (Function0) this.second;
                Composer composer17 = (Composer) obj;
                ((Number) obj2).intValue();
                // The slots are passed in order as CardSchemeLabelMapper, DesignTokens,
                // PaymentState and Function0.
                PaymentComponents.storedCardPayButton(cardSchemeLabelMapper, designTokens2, paymentState, function018, composer17, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor puts the Function1 into second and obj3 into first, matching kinds such as
     * 0, 2, 8, 11 and 13, which cast second to Function1.
     */
    public ScreenDispatchLambda(Object obj, Object obj2, Function1 function1, Object obj3, int i, int i2) {
        this.kind = i2;
        this.field = obj;
        this.changed = i;
        this.block = obj2;
        this.second = function1;
        this.first = obj3;
    }

    /**
     * This constructor puts the Modifier into field, the first int into changed and the Function0
     * into second, and the last int becomes kind. It matches the casts of kinds 1, 9 and 12, whose
     * field is a Modifier and whose second is a Function0.
     */
    public ScreenDispatchLambda(Modifier modifier, int i, Object obj, Object obj2, Function0 function0, int i2, int i3) {
        this.kind = i3;
        this.field = modifier;
        this.changed = i;
        this.block = obj;
        this.first = obj2;
        this.second = function0;
    }
}
