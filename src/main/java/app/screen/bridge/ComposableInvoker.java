/*
 * Packs the arguments of one of seven composable calls into a single Function2, which is called
 * with a Composer and an Integer. caseId is set once in a constructor and picks the call in
 * invoke. receiver, payload and callback are cast to that call's parameter types. Depending on the
 * case, flags and changedMask go either to a plain argument or to the changed-flags slots. Cases 0
 * to 4 and the default return Unit, while case 5 returns whatever CheckoutKMPRememberMe.f returns.
 */
package app.screen.bridge;

import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.modifier.Modifier2;
import app.challenges.ChallengeItemState;
import app.rememberme4.StringResolver;
import app.sellbankaccounts.Account;
import app.support.WithdrawScreens;
import app.support2.AccountComposables;
import app.support2.AppUtilsKt;
import app.support2.ChallengeCardKt;

import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe;

import app.functions.SuspendFunction3;

import app.host.ComposableHost;
import app.host.ContentSpec;

import app.theme.CustomTheme;

import address.ui.ComposableLambda;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    // Selects which composable invoke() renders
    public final int caseId;
    /**
     * Usually a Modifier2, but a SuspendFunction3 in case 1, a StringResolver in the default case,
     * and left uncast in case 4.
     */
    public final Object receiver;
    /**
     * A plain argument in cases 0, 3, 4, 5 and the default. In cases 1 and 2 it is the value that,
     * with bit 0 set, goes to updateChangedFlags.
     */
    public final int flags;
    public final Function callback;
    public final Object payload;
    /**
     * The counterpart of flags: it goes to updateChangedFlags in cases 0, 3, 4 and the default,
     * and is passed unchanged as the last argument in cases 1 and 2.
     */
    public final int changedMask;

    /**
     * The three generic constructors store the same six fields and differ only in parameter order,
     * so each caller can keep its own argument order.
     */
    public ComposableInvoker(Object receiver, Object payload, int flags, Function callback, int changedMask, int caseId) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.flags = flags;
        this.callback = callback;
        this.payload = payload;
        this.changedMask = changedMask;
    }

    public ComposableInvoker(Object receiver, int flags, Object payload, Function callback, int changedMask, int caseId) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.flags = flags;
        this.callback = callback;
        this.payload = payload;
        this.changedMask = changedMask;
    }

    public ComposableInvoker(Object payload, Function callback, Object receiver, int flags, int changedMask, int caseId) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.flags = flags;
        this.callback = callback;
        this.payload = payload;
        this.changedMask = changedMask;
    }

    /**
     * Typed shortcut for the challenge card, with caseId fixed at 2.
     */
    public ComposableInvoker(Modifier2 receiver, ChallengeItemState payload, Function1 callback, int flags, int changedMask) {
        this.caseId = 2;
        this.receiver = receiver;
        this.flags = flags;
        this.callback = callback;
        this.payload = payload;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.caseId) {
            case 0:
                Modifier2 tabModifier = (Modifier2) this.receiver;
                List tabs = (List) this.payload;
                Function1 onTabSelected = (Function1) this.callback;
                Composer tabComposer = (Composer) p0;
                ((Integer) p1).getClass();
                // Bit 0 is forced on before the update; for example, a changedMask of 6 becomes 7.
                int tabChanged = ComposerUtils.updateChangedFlags(this.changedMask | 1);
                TabRowKt.TabRow(tabModifier, tabs, this.flags, onTabSelected, tabComposer, tabChanged);
                return Unit.INSTANCE;
            case 1:
                List options = (List) this.payload;
                Function1 onOptionSelected = (Function1) this.callback;
                SuspendFunction3 optionAction = (SuspendFunction3) this.receiver;
                Composer optionComposer = (Composer) p0;
                ((Integer) p1).getClass();
                // Here flags supplies the changed value, and changedMask goes through untouched as
                // the final argument.
                WithdrawScreens.PaymentOptionList(options, onOptionSelected, optionAction, optionComposer, ComposerUtils.updateChangedFlags(this.flags | 1), this.changedMask);
                return Unit.INSTANCE;
            case 2:
                Modifier2 cardModifier = (Modifier2) this.receiver;
                ChallengeItemState challengeItemState = (ChallengeItemState) this.payload;
                Function1 onChallengeClick = (Function1) this.callback;
                Composer cardComposer = (Composer) p0;
                ((Integer) p1).getClass();
                ChallengeCardKt.ChallengeCard(cardModifier, challengeItemState, onChallengeClick, cardComposer, ComposerUtils.updateChangedFlags(this.flags | 1), this.changedMask);
                return Unit.INSTANCE;
            case 3:
                Modifier2 rowModifier = (Modifier2) this.receiver;
                Account account = (Account) this.payload;
                Function1 onAccountClick = (Function1) this.callback;
                Composer rowComposer = (Composer) p0;
                ((Integer) p1).getClass();
                int rowChanged = ComposerUtils.updateChangedFlags(this.changedMask | 1);
                AccountComposables.AccountItemRow(rowModifier, this.flags, account, onAccountClick, rowComposer, rowChanged);
                return Unit.INSTANCE;
            case 4:
                ContentSpec contentSpec = (ContentSpec) this.payload;
                ComposableLambda composableLambda = (ComposableLambda) this.callback;
                Composer hostComposer = (Composer) p0;
                ((Integer) p1).getClass();
                int hostChanged = ComposerUtils.updateChangedFlags(this.changedMask | 1);
                // receiver is passed through uncast, so Host gets whatever object the caller
                // stored.
                ComposableHost.Host(this.receiver, this.flags, contentSpec, composableLambda, hostComposer, hostChanged);
                return Unit.INSTANCE;
            case 5:
                CheckoutKMPRememberMe checkoutKMPRememberMe = (CheckoutKMPRememberMe) this.payload;
                Function0 rememberMeCallback = (Function0) this.callback;
                Modifier2 rememberMeModifier = (Modifier2) this.receiver;
                Composer rememberMeComposer = (Composer) p0;
                // Unlike the other cases, the incoming integer is unboxed and passed on, and f's
                // result is returned instead of Unit.
                int changedValue = ((Integer) p1).intValue();
                return CheckoutKMPRememberMe.f(checkoutKMPRememberMe, rememberMeCallback, rememberMeModifier, this.flags, this.changedMask, rememberMeComposer, changedValue);
            // Any caseId outside 0 to 5 lands here, so an unknown id renders the resend section
            // rather than failing.
            default:
                StringResolver stringResolver = (StringResolver) this.receiver;
                CustomTheme customTheme = (CustomTheme) this.payload;
                Function0 onResend = (Function0) this.callback;
                Composer resendComposer = (Composer) p0;
                ((Integer) p1).getClass();
                int resendChanged = ComposerUtils.updateChangedFlags(this.changedMask | 1);
                AppUtilsKt.ResendCodeSection(stringResolver, customTheme, this.flags, onResend, resendComposer, resendChanged);
                return Unit.INSTANCE;
        }
    }
}
