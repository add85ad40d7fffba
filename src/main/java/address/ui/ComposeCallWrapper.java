/*
 * Bundles a call to one of twenty-nine targets with two stored arguments and an int, so the call
 * can later run as a Function2 taking a Composer and a changed value. The constructor fixes kind.
 * invoke switches on it and casts firstArg and secondArg to what that branch needs, so a type
 * mismatch shows up as a ClassCastException only when invoke runs. Most branches use changedFlags
 * as flags, ORing in 1 before updateChangedFlags. Kinds 1, 15, 18, 19, 20 and 22 treat it as a
 * plain value. Only kind 1 reads the incoming changed value and draws its own row of tabs.
 */
package address.ui;

import E0.m0_2;

import I0.p2_2;


import address.edit.CardDesignState;

import app.challenges.ProfileComposables;
import app.challenges.ProfileState;

import app.kyc2.DashboardState;
import app.kyc2.DashboardComponents;

import com.garvatro.components.interfaces.model.PaymentState;

import app.removecards.CardItem;

import app.screen.bridge.TabLabelContent;
import app.screen.bridge.ValueDispatcher;

import app.support.AppIconSettingsKt;
import app.support.AppImage;
import app.support.CheckoutUiKt;
import app.support.ComposeScreenSupport;
import app.support.ImageSpec;
import app.support.InviteScreens;
import app.support.PhoneVerificationKt;
import app.support.StyledFieldKt;
import app.support.TitledSectionKt;
import app.support.TokenComposablesKt;
import app.support.UiComponents;

import app.support2.RemoveCardsScreen;

import app.ui.screens3.InviteFriendsState;

import banner.BannerChip;

import c0.B0_2;

import checkout.policy.OrderPolicyScreens;

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.jalronex.application.ui.main.payment.PaymentActivity;
import com.jalronex.application.ui.main.elbetra.ElbeTraContentKt;
import com.jalronex.domain.enums.AppIconVariant;

import media.MediaSource;

import navigation.RouteCallbacks;

import orderPolicy.OrderPolicyState;

import route.RouteArgs;

import widgets.WidgetAction;
import widgets.WidgetHost;
import widgets.WidgetLink;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.AnnotatedString;

public final class ComposeCallWrapper implements Function2 {
    /**
     * Picks the branch: 0 to 27 each have a case, and any other value runs StyledField.
     */
    public final int kind;
    public final int changedFlags;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Always sets kind 15, and the int i is ignored. Case 15 reads both strings back and passes
     * changedFlags to ElbeTraContent as an ordinary argument, not as flags.
     */
    public ComposeCallWrapper(int changedFlags, int i, String firstArg, String secondArg) {
        kind = 15;
        this.changedFlags = changedFlags;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes kind 1: firstArg is the list of tab titles, and changedFlags holds the position of the
     * selected tab rather than flags.
     */
    public ComposeCallWrapper(int changedFlags, List firstArg, Function1 secondArg) {
        kind = 1;
        this.firstArg = firstArg;
        this.changedFlags = changedFlags;
        this.secondArg = secondArg;
    }

    /**
     * Fixes kind 22; the int i is dropped, and changedFlags later reaches PhoneVerification as an
     * ordinary argument.
     */
    public ComposeCallWrapper(MediaSource firstArg, Modifier secondArg, int changedFlags, int i) {
        kind = 22;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * General form with kind last. The caller must supply arguments whose types match the casts of
     * the chosen branch.
     */
    public ComposeCallWrapper(Object firstArg, Object secondArg, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * The int i is dropped and kind is taken from the last argument.
     */
    public ComposeCallWrapper(o0.w_2 firstArg, int changedFlags, Object secondArg, int i, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.changedFlags = changedFlags;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // ORing 1 into changedFlags sets bit 0, the same bit that kind 1 hands to
                // shouldExecute as its second argument.
                AddressEditScreens.AddressEditRoute((RouteArgs) this.firstArg, (RouteCallbacks) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) this.firstArg;
                Function1 function1 = (Function1) this.secondArg;
                Composer typedComposer = (Composer) composer;
                int intValue = (Integer) changed;
                // Worked example: changed = 2 passes false for a parameter change, leaving the
                // composer free to skip all tabs. Any other low two bits pass true.
                boolean shouldRender = (intValue & 3) != 2;
                Composer composerImpl = (Composer) typedComposer;
                if (composerImpl.shouldExecute(shouldRender, intValue & 1)) {
                    // i is the tab position. The overflow check throws once the counter wraps
                    // negative, which only a list longer than Integer.MAX_VALUE could reach.
                    int i = 0;
                    for (Object obj : (Iterable) list) {
                        int i2 = i + 1;
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        // Each element must be a String, or the cast throws partway through the
                        // row.
                        String str = (String) obj;
                        // Each tab gets a test tag of "tab_" plus its position, for example tab_0
                        // and tab_1.
                        Modifier testTag = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.o(Modifier.Companion, 2, 0.0f, 2), "tab_" + i);
                        // Worked example: with three titles and changedFlags = 1, only position 1
                        // is selected. A value outside 0 to 2 selects no tab.
                        boolean selected = i == this.changedFlags;
                        boolean invalid = composerImpl.changed(function1) | composerImpl.changed(i);
                        Object remembered = composerImpl.rememberedValue();
                        // The dispatcher is rebuilt only when f or d report a change, or the slot
                        // still holds Composer.Companion.getEmpty(). Otherwise the stored instance is reused.
                        if (invalid || remembered == Composer.Companion.getEmpty()) {
                            // Both the position and function1 go into the dispatcher, which is why
                            // both are checked for change above.
                            remembered = new ValueDispatcher(i, 0, function1);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // The label content is wrapped with composableLambda on this composer and
                        // captures the position and the title.
                        p2_2.a(selected, (Function0) remembered, testTag, false, 0L, 0L, ComposableLambdaKt.composableLambda(composerImpl, -492357194, true, new TabLabelContent(i, str)), composerImpl, 12582912);
                        i = i2;
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // firstArg is the BannerChip, and secondArg is its Function0 callback.
                UiComponents.Banner((BannerChip) this.firstArg, (Function0) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 onAction = (Function1) this.secondArg;
                // firstArg must be an m0.A_2 and secondArg a Function1.
                TokenComposablesKt.TokenList((m0.A_2) this.firstArg, onAction, typedComposer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // Kind 4 provides a single ProvidedValue and kind 5 an array of them. Both run
                // secondArg as content with those values in scope.
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue) this.firstArg, (Function2) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue[]) this.firstArg, (Function2) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WidgetAction action = (WidgetAction) this.secondArg;
                ((WidgetHost) this.firstArg).RenderAction(action, typedComposer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WidgetLink link = (WidgetLink) this.secondArg;
                ((WidgetHost) this.firstArg).RenderLink(link, typedComposer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // secondArg must be a Function2 here, not a Function1 as in kinds 14 and 17.
                RemoveCardsScreen.CardRow((CardItem) this.firstArg, (Function2) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                ((ComposableLambda) this.firstArg).b(this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // Kinds 10, 12, 22 and 25 take a Modifier as secondArg, while kind 27 takes it as
                // firstArg.
                OrderPolicyScreens.OrderPolicy((OrderPolicyState) this.firstArg, (Modifier) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                PaymentActivity activity = (PaymentActivity) this.firstArg;
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int stability = PaymentActivity.stability;
                // PaymentContent is called on the stored activity instance, so that activity
                // renders the given state.
                activity.PaymentContent((PaymentState) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                CheckoutUiKt.CheckoutContent((DesignTokens) this.firstArg, (Modifier) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // secondArg is a Function0 here, as in kinds 2 and 21.
                ComposeScreenSupport.EditScreen((CardDesignState) this.firstArg, (Function0) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                ProfileComposables.Profile((ProfileState) this.firstArg, (Function1) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                String str2 = (String) this.firstArg;
                String str3 = (String) this.secondArg;
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // Flags are fixed at updateChangedFlags(7) and do not come from any field.
                ElbeTraContentKt.ElbeTraContent(this.changedFlags, str2, str3, typedComposer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                ((B0_2) this.firstArg).a(this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                InviteScreens.InviteFriends((InviteFriendsState) this.firstArg, (Function1) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                ((m0.l) this.firstArg).e(this.changedFlags, this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 19: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                ((n0.i_2) this.firstArg).e(this.changedFlags, this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 20: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                ((p0.p_2) this.firstArg).e(this.changedFlags, this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 21: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                DashboardComponents.Dashboard((DashboardState) this.firstArg, (Function0) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // changedFlags sits between the modifier and the composer as an ordinary argument,
                // and the flags are fixed at updateChangedFlags(1).
                PhoneVerificationKt.PhoneVerification((MediaSource) this.firstArg, (Modifier) this.secondArg, this.changedFlags, typedComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 23: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // firstArg must be an AnnotatedString and secondArg a List.
                t0.f_2.a((AnnotatedString) this.firstArg, (List) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // Kinds 24 and 26 both take a ComposableLambda as secondArg.
                t0.S_2.f((m0_2) this.firstArg, (ComposableLambda) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                AppIconSettingsKt.AppIconOption((AppIconVariant) this.firstArg, (Modifier) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                TitledSectionKt.TitledSection((String) this.firstArg, (ComposableLambda) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                AppImage.Content((Modifier) this.firstArg, (ImageSpec) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // Reached by any kind above 27 or below 0, so both arguments must match these
                // casts.
                StyledFieldKt.StyledField((qa.d_2) this.firstArg, (oa.d_2) this.secondArg, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
