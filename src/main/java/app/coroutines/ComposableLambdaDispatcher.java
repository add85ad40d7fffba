/*
 * Packs one of thirty composable calls (kinds 0 to 28 plus a default) into a single Function2 that
 * takes a Composer and an Integer. A constructor records a numeric kind, up to three untyped
 * arguments and the caller's changed flags. Later, invoke casts the stored arguments back to the
 * types that kind expects and calls the matching composable with the given Composer. Most branches
 * pass updateChangedFlags(changedBits | 1), so the call sees the original flags with the lowest
 * bit set, which Compose treats as a forced run. The Integer that invoke receives is unboxed in
 * every branch but never feeds the flags.
 */
package app.coroutines;

import M0.y0_2;


import actions.ActionHandler;

import app.settings.Amounts;

import androidx.lifecycle.C_2;

import bankdetails.DurationFormatter;

import buyassets.BuyAssetItem;

import app.buycrypto2.BuyCryptoComposablesKt;
import app.buy.ui.BuyCryptoState;

import app.buy.success.BuySuccessState;

import app.state2.CancelBuyFlowState;
import app.state2.CancelBuyScreenKt;

import carddesign.CardDesignState;

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.rememberme.di.DiComponent;
import com.jalronex.domain.entities.data.currency.Currency;

import app.support.ChooseCryptoToBuyKt;
import app.support.ComposeKt;
import app.support.RememberMeViews;
import app.support.ScreenKt;
import app.support.SellScreenUtils;
import app.support.SheetComponents;
import components.TitledSectionKt;
import app.support.UiHelpers;
import app.support.WalletBalanceKt;

import containers.StateContainerKt;

import app.welrazo.DepositInfoContent;
import app.welrazo.EvneLorDataState;

import e0.E0_2;

import app.ui.reducers.FieldItem;
import app.ui.reducers.IbanItem;

import icons.IconStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.widgets.TextProvider;

import o0.B_2;
import o0.V_2;
import o0.w_2;

import app.buy.ReviewComposables;

import screens.FieldItemsKt;
import app.support2.LabelViewKt;
import app.support2.WalletScreens;

import sellassets.SellAssetItem;

import app.send.SendDataComposables;
import app.send.SendDataState;

import app.staking.ui.StakeScreenKt;

import t0.D0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.State;

public final class ComposableLambdaDispatcher implements Function2 {
    /**
     * Branch selector for invoke. Values 0 to 28 each have their own case, and any other value
     * falls to the PriceRow default.
     */
    public final int kind;
    /**
     * arg0, arg1 and arg2 are untyped slots whose meaning depends on kind. A value of the wrong
     * type is not caught at construction; it shows up only as a ClassCastException when invoke
     * casts it.
     */
    public final Object arg1;
    public final Object arg0;
    public final Object arg2;
    /**
     * Changed flags from the original call, replayed on every invoke. Kinds 14 and 22 pass them as
     * a separate argument instead of folding them into the changed value.
     */
    public final int changedBits;

    /**
     * The caller supplies the kind. The Modifier goes to arg0 and the lazy value to arg2, so only
     * kinds whose branch accepts that object in arg2 fit this shape.
     */
    public ComposableLambdaDispatcher(int changedBits, int kind, Modifier modifier, Object arg1, kotlin.g_2 lazyValue) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg0 = modifier;
        this.arg2 = lazyValue;
        this.changedBits = changedBits;
    }

    /**
     * Same layout with a Function1 in arg2. It suits kinds whose branch reads a Modifier from arg0
     * and a Function1 from arg2, such as 16, 17, 19, 20 and 24.
     */
    public ComposableLambdaDispatcher(int changedBits, int kind, Modifier modifier, Object arg1, Function1 callback) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = callback;
        this.arg0 = modifier;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 9. arg2 holds the lambda that invoke calls directly, with arg0 and arg1 as its
     * two leading parameters.
     */
    public ComposableLambdaDispatcher(ComposableLambda content, Object arg0, Object arg1, int changedBits) {
        this.kind = 9;
        this.arg2 = content;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 0, the StateContainer branch, which takes Modifier, state and content in field
     * order.
     */
    public ComposableLambdaDispatcher(Modifier modifier, y0_2 state, ComposableLambda content, int changedBits) {
        this.kind = 0;
        ComposableLambda defaultContent = y0.k_2.a;
        this.arg0 = modifier;
        this.arg1 = state;
        this.arg2 = content;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 14, whose branch hands changedBits to the target as its own trailing argument.
     */
    public ComposableLambdaDispatcher(Modifier modifier, f0.c_2 config, Function1 callback, int unused, int changedBits) {
        this.kind = 14;
        this.arg0 = modifier;
        this.arg1 = config;
        this.arg2 = callback;
        this.changedBits = changedBits;
    }

    /**
     * General form that stores the three arguments in order. Callers must put each value in the
     * slot the target branch casts. For kinds 3, 7, 15, 17, 21, 24, 26 and 28 that slot order
     * differs from the composable's parameter order.
     */
    public ComposableLambdaDispatcher(Object arg0, Object arg1, Object arg2, int changedBits, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 22. Here changedBits is the third parameter rather than the first, and arg2 comes
     * after it.
     */
    public ComposableLambdaDispatcher(w_2 itemOwner, Object arg1, int changedBits, Object arg2, int unused) {
        this.kind = 22;
        this.arg0 = itemOwner;
        this.arg1 = arg1;
        this.changedBits = changedBits;
        this.arg2 = arg2;
    }

    /**
     * Expects a Composer first and an Integer second; anything else fails the cast, and a null
     * Integer fails on unboxing. The fields are copied into locals once, then each branch casts
     * what it needs and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int changedBits = this.changedBits;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        // kind selects the composable call this lambda forwards to
        switch (kind) {
            // Fields map to parameters in order. For example, built with changedBits 6, this
            // branch passes updateChangedFlags(7), since 6 | 1 = 7.
            case 0: {
                Composer composer = (Composer) obj;
                Modifier modifier = (Modifier) arg0;
                y0_2 state = (y0_2) arg1;
                ComposableLambda defaultContent = y0.k_2.a;
                ComposableLambda content = (ComposableLambda) arg2;
                int intValue = ((Integer) obj2).intValue();
                StateContainerKt.StateContainer(modifier, state, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // A null stored in arg1 or arg2 passes the String cast without error and reaches
            // ReviewRow as null.
            case 1: {
                Composer composer = (Composer) obj;
                k1.c_2 icon = (k1.c_2) arg0;
                String title = (String) arg1;
                String value = (String) arg2;
                int intValue = ((Integer) obj2).intValue();
                ReviewComposables.ReviewRow(icon, title, value, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // The style, alignment and content slots follow the call's own parameter order.
            case 2: {
                Composer composer = (Composer) obj;
                E0.m style = (E0.m) arg0;
                Alignment alignment = (Alignment) arg1;
                ComposableLambda content = (ComposableLambda) arg2;
                int intValue = ((Integer) obj2).intValue();
                ComposeKt.sectionContent(style, alignment, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // FormSurface takes DesignTokens first, so they are read from arg1, while the Modifier
            // sits in arg0 and goes second.
            case 3: {
                Composer composer = (Composer) obj;
                DesignTokens designTokens = (DesignTokens) arg1;
                Modifier modifier = (Modifier) arg0;
                ComposableLambda content = (ComposableLambda) arg2;
                int intValue = ((Integer) obj2).intValue();
                SheetComponents.FormSurface(designTokens, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                Modifier modifier = (Modifier) arg0;
                String title = (String) arg1;
                ComposableLambda content = (ComposableLambda) arg2;
                int intValue = ((Integer) obj2).intValue();
                TitledSectionKt.TitledSection(modifier, title, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // arg1 must be the no-argument back action and arg2 the one-argument handler; a value
            // of the wrong arity fails its cast here.
            case 5: {
                Composer composer = (Composer) obj;
                CancelBuyFlowState state = (CancelBuyFlowState) arg0;
                Function0 onBack = (Function0) arg1;
                Function1 onAction = (Function1) arg2;
                int intValue = ((Integer) obj2).intValue();
                CancelBuyScreenKt.CancelBuyScreen(state, onBack, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // arg1 holds the State object itself, not its current value, so CurrencyInput receives
            // the holder.
            case 6: {
                Composer composer = (Composer) obj;
                Currency currency = (Currency) arg0;
                State amountState = (State) arg1;
                Function1 onChange = (Function1) arg2;
                ((Integer) obj2).intValue();
                StakeScreenKt.CurrencyInput(currency, amountState, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // Slots are out of parameter order: state is in arg1, the callback in arg2, and the
            // Modifier in arg0, which the call takes last.
            case 7: {
                Composer composer = (Composer) obj;
                BuySuccessState state = (BuySuccessState) arg1;
                Function1 onAction = (Function1) arg2;
                Modifier modifier = (Modifier) arg0;
                int intValue = ((Integer) obj2).intValue();
                WalletScreens.bubbleBanner(state, onAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // Both actions are Function0, so nothing checks which is which; the slot each one is
            // stored in decides its position in CheckoutLabel.
            case 8: {
                Composer composer = (Composer) obj;
                CardDesignState cardDesign = (CardDesignState) arg0;
                Function0 firstAction = (Function0) arg1;
                Function0 secondAction = (Function0) arg2;
                ((Integer) obj2).intValue();
                LabelViewKt.CheckoutLabel(cardDesign, firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // Unlike the other branches, the low bit is ORed in after updateChangedFlags rather
            // than before. The content lambda is also invoked directly with arg0 and arg1 instead
            // of through a named composable.
            case 9: {
                ComposableLambda content = (ComposableLambda) arg2;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                content.c(arg0, arg1, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits) | 1);
                return Unit.INSTANCE;
            }
            // arg0 is the receiver of the call, and arg1 is forwarded uncast as an Object.
            case 10: {
                V0.d_2 stateHolder = (V0.d_2) arg0;
                ComposableLambda content = (ComposableLambda) arg2;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                stateHolder.b(arg1, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                Modifier modifier = (Modifier) arg0;
                DiComponent diComponent = (DiComponent) arg1;
                Function0 onDone = (Function0) arg2;
                ((Integer) obj2).intValue();
                RememberMeViews.RememberMeAuthentication(modifier, diComponent, onDone, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // arg1 is forwarded as the rememberme model variant, and arg2 must be an
            // ActionHandler, not a plain function.
            case 12: {
                Composer composer = (Composer) obj;
                CardDesignState cardDesign = (CardDesignState) arg0;
                com.garvatro.components.rememberme.model.f_2 variant = (com.garvatro.components.rememberme.model.f_2) arg1;
                ActionHandler actionHandler = (ActionHandler) arg2;
                ((Integer) obj2).intValue();
                RememberMeViews.RememberMeActions(cardDesign, variant, actionHandler, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                C_2 lifecycleValue = (C_2) arg0;
                Z2.f_2 options = (Z2.f_2) arg1;
                Function1 callback = (Function1) arg2;
                ((Integer) obj2).intValue();
                Z2.e_2.b(lifecycleValue, options, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // This branch ignores the stored bits for the changed value and passes
            // updateChangedFlags(1). The stored changedBits travel as an extra trailing argument
            // to f0.g_2.b.
            case 14: {
                Composer composer = (Composer) obj;
                Modifier modifier = (Modifier) arg0;
                f0.c_2 config = (f0.c_2) arg1;
                Function1 callback = (Function1) arg2;
                int intValue = ((Integer) obj2).intValue();
                f0.g_2.b(modifier, config, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.changedBits);
                return Unit.INSTANCE;
            }
            // Uses the same f0.c_2 config type as kind 14, but reads it from arg1 and passes it
            // first, ahead of the Modifier from arg0.
            case 15: {
                Composer composer = (Composer) obj;
                f0.c_2 config = (f0.c_2) arg1;
                Modifier modifier = (Modifier) arg0;
                ComposableLambda content = (ComposableLambda) arg2;
                int intValue = ((Integer) obj2).intValue();
                f0.g_2.a(config, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                Modifier modifier = (Modifier) arg0;
                EvneLorDataState state = (EvneLorDataState) arg1;
                Function1 callback = (Function1) arg2;
                int intValue = ((Integer) obj2).intValue();
                DepositInfoContent.depositInfoScreen(modifier, state, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // Same slot layout as kind 7: state in arg1, callback in arg2, and the Modifier from
            // arg0 passed last.
            case 17: {
                Composer composer = (Composer) obj;
                BuyCryptoState state = (BuyCryptoState) arg1;
                Function1 callback = (Function1) arg2;
                Modifier modifier = (Modifier) arg0;
                int intValue = ((Integer) obj2).intValue();
                BuyCryptoComposablesKt.BuyCryptoScreen(state, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // Same shape as kind 2, but arg0 holds a Modifier rather than a style.
            case 18: {
                Composer composer = (Composer) obj;
                Modifier modifier = (Modifier) arg0;
                Alignment alignment = (Alignment) arg1;
                ComposableLambda content = (ComposableLambda) arg2;
                int intValue = ((Integer) obj2).intValue();
                k0.f_2.a(modifier, alignment, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // Kinds 19 and 20 share one shape (Modifier, item, callback) and differ only in the
            // item type and the target composable.
            case 19: {
                Composer composer = (Composer) obj;
                Modifier modifier = (Modifier) arg0;
                FieldItem item = (FieldItem) arg1;
                Function1 callback = (Function1) arg2;
                int intValue = ((Integer) obj2).intValue();
                FieldItemsKt.FieldItemRow(modifier, item, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                Modifier modifier = (Modifier) arg0;
                IbanItem item = (IbanItem) arg1;
                Function1 callback = (Function1) arg2;
                int intValue = ((Integer) obj2).intValue();
                DurationFormatter.IbanDetails(modifier, item, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // The text is read from arg1 and passed first; the Modifier from arg0 goes second.
            case 21: {
                Composer composer = (Composer) obj;
                TextProvider text = (TextProvider) arg1;
                Modifier modifier = (Modifier) arg0;
                Function0 onClick = (Function0) arg2;
                int intValue = ((Integer) obj2).intValue();
                WalletBalanceKt.LabelButton(text, modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // arg1 and arg2 are taken from the fields without casting and passed, together with
            // the raw changedBits, as separate arguments. The changed value is
            // updateChangedFlags(1) whatever bits were stored.
            case 22: {
                Composer composer = (Composer) obj;
                w_2 itemOwner = (w_2) arg0;
                int intValue = ((Integer) obj2).intValue();
                B_2.d(itemOwner, this.arg1, this.changedBits, this.arg2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Same pattern as kind 10: arg0 is the receiver, and arg1 goes through uncast.
            case 23: {
                Composer composer = (Composer) obj;
                V_2 provider = (V_2) arg0;
                ComposableLambda content = (ComposableLambda) arg2;
                int intValue = ((Integer) obj2).intValue();
                provider.b(arg1, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // Layout matches kinds 7 and 17, with the Modifier from arg0 passed as the last
            // parameter.
            case 24: {
                Composer composer = (Composer) obj;
                Amounts amounts = (Amounts) arg1;
                Function1 callback = (Function1) arg2;
                Modifier modifier = (Modifier) arg0;
                int intValue = ((Integer) obj2).intValue();
                UiHelpers.bubbleScreen(amounts, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // Here arg1 holds the callback and arg2 the scope, rather than a Modifier or a content
            // lambda.
            case 25: {
                Composer composer = (Composer) obj;
                SendDataState state = (SendDataState) arg0;
                Function1 callback = (Function1) arg1;
                E0_2 scope = (E0_2) arg2;
                ((Integer) obj2).intValue();
                SendDataComposables.renderForm(state, callback, scope, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // Kinds 26 and 28 share the item, Modifier, callback call order and the arg1, arg0,
            // arg2 slot mapping; they differ only in item type and target.
            case 26: {
                Composer composer = (Composer) obj;
                BuyAssetItem item = (BuyAssetItem) arg1;
                Modifier modifier = (Modifier) arg0;
                Function1 callback = (Function1) arg2;
                int intValue = ((Integer) obj2).intValue();
                ChooseCryptoToBuyKt.renderCryptoItem(item, modifier, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // arg0 is the receiver. arg1 must be an actual Object[] (a List fails the cast) and is
            // passed as the inputs array.
            case 27: {
                Composer composer = (Composer) obj;
                D0_2 helper = (D0_2) arg0;
                Object[] inputs = (Object[]) arg1;
                Function1 callback = (Function1) arg2;
                int intValue = ((Integer) obj2).intValue();
                helper.b(inputs, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) obj;
                SellAssetItem item = (SellAssetItem) arg1;
                Modifier modifier = (Modifier) arg0;
                Function1 callback = (Function1) arg2;
                int intValue = ((Integer) obj2).intValue();
                SellScreenUtils.renderCryptoItem(item, modifier, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // Catches every kind outside 0 to 28, so a kind of 29 or -1 renders PriceRow, with
            // arg1 used as the icon and arg2 as the style.
            default: {
                Composer composer = (Composer) obj;
                Modifier modifier = (Modifier) arg0;
                k1.c_2 icon = (k1.c_2) arg1;
                IconStyle style = (IconStyle) arg2;
                int intValue = ((Integer) obj2).intValue();
                ScreenKt.PriceRow(modifier, icon, style, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
