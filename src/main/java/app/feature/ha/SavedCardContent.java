/*
 * A restart lambda for two saved-card composables. It captures every argument of one call plus its
 * three change-flag words, and when invoked with a composer it calls the same composable again
 * with them. The constructor used picks the target: the one taking a boolean first sets variant 1
 * and later calls SavedCardScreens.savedCardContent. The one taking DesignTokens first sets
 * variant 0 and later calls WalletScreens.walletContent. Both targets receive the fields in the
 * same order, so only the constructors' parameter order differs.
 */
package app.feature.ha;

import Fq.Q0_2;


import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe;
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem;

import app.support2.SavedCardScreens;
import app.support2.WalletScreens;

import carddesign.CardDesignState;
import carddesign.CardLayout;

import icons.IconStyle;

import wallet.ui.WalletCvvViewState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SavedCardContent implements Function2 {
    /**
     * A value of 0 routes invoke to walletContent and any other value to savedCardContent. Only
     * the constructors set it, and it is final, so one instance always replays the same
     * composable.
     */
    public final int variant;
    public final DesignTokens sdkTokens;
    public final boolean firstOption;
    public final CheckoutKMPRememberMe rememberMe;
    public final CardDesignState firstDesignState;
    public final Function0 onDismiss;
    public final String text;
    public final CardDesignState secondDesignState;
    public final CardDesignState thirdDesignState;
    public final IconStyle iconStyle;
    public final List items;
    public final SavedCardRowItem savedCardRowItem;
    public final Function0 secondCallback;
    public final CardDesignState fourthDesignState;
    public final boolean secondOption;
    public final Function1 valueCallback;
    public final WalletCvvViewState cvvViewState;
    public final boolean thirdOption;
    public final CardLayout cardLayout;
    public final CardDesignState fifthDesignState;
    public final Function0 thirdCallback;
    /**
     * Passed through unchanged as the last content argument, just before the composer.
     */
    public final Q0_2 state;
    /**
     * The first of three change-flag words captured from the original call. When the call is
     * replayed, only this word gets bit 0 set.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * The first parameter is a boolean here and a DesignTokens in the other constructor, so Java
     * picks the overload from the argument types, and that choice fixes the variant. The same
     * fields are filled from different positions: for example, sdkTokens comes from the second
     * argument here but from the first one there.
     */
    public SavedCardContent(boolean firstOption, DesignTokens sdkTokens, boolean secondOption, CheckoutKMPRememberMe rememberMe, CardDesignState firstDesignState, Function0 onDismiss, String text, CardDesignState secondDesignState, CardDesignState thirdDesignState, CardDesignState fourthDesignState, CardLayout cardLayout, IconStyle iconStyle, List items, SavedCardRowItem savedCardRowItem, Function0 secondCallback, Function0 thirdCallback, Q0_2 state, CardDesignState fifthDesignState, boolean thirdOption, Function1 valueCallback, WalletCvvViewState cvvViewState, int changed, int changed1, int changed2) {
        this.variant = 1;
        this.firstOption = firstOption;
        this.sdkTokens = sdkTokens;
        this.secondOption = secondOption;
        this.rememberMe = rememberMe;
        this.firstDesignState = firstDesignState;
        this.onDismiss = onDismiss;
        this.text = text;
        this.secondDesignState = secondDesignState;
        this.thirdDesignState = thirdDesignState;
        this.fourthDesignState = fourthDesignState;
        this.cardLayout = cardLayout;
        this.iconStyle = iconStyle;
        this.items = items;
        this.savedCardRowItem = savedCardRowItem;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.state = state;
        this.fifthDesignState = fifthDesignState;
        this.thirdOption = thirdOption;
        this.valueCallback = valueCallback;
        this.cvvViewState = cvvViewState;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * Sets variant 0, so invoke replays walletContent. The parameters arrive in the same order as
     * the replayed call passes them back, which makes this constructor a direct mirror of that
     * call.
     */
    public SavedCardContent(DesignTokens sdkTokens, boolean firstOption, CheckoutKMPRememberMe rememberMe, CardDesignState firstDesignState, Function0 onDismiss, String text, CardDesignState secondDesignState, CardDesignState thirdDesignState, IconStyle iconStyle, List items, SavedCardRowItem savedCardRowItem, Function0 secondCallback, CardDesignState fourthDesignState, boolean secondOption, Function1 valueCallback, WalletCvvViewState cvvViewState, boolean thirdOption, CardLayout cardLayout, CardDesignState fifthDesignState, Function0 thirdCallback, Q0_2 state, int changed, int changed1, int changed2) {
        this.variant = 0;
        this.sdkTokens = sdkTokens;
        this.firstOption = firstOption;
        this.rememberMe = rememberMe;
        this.firstDesignState = firstDesignState;
        this.onDismiss = onDismiss;
        this.text = text;
        this.secondDesignState = secondDesignState;
        this.thirdDesignState = thirdDesignState;
        this.iconStyle = iconStyle;
        this.items = items;
        this.savedCardRowItem = savedCardRowItem;
        this.secondCallback = secondCallback;
        this.fourthDesignState = fourthDesignState;
        this.secondOption = secondOption;
        this.valueCallback = valueCallback;
        this.cvvViewState = cvvViewState;
        this.thirdOption = thirdOption;
        this.cardLayout = cardLayout;
        this.fifthDesignState = fifthDesignState;
        this.thirdCallback = thirdCallback;
        this.state = state;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    // Calls the composable again with the captured arguments and updated change flags.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // ORing 1 sets the lowest bit of the first flag word before updateChangedFlags
                // rewrites it. For example, a stored changed of 6 becomes 7. changed1 and changed2
                // are converted without that bit.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
                // Arguments go back in the order they were captured, followed by the composer and
                // the three converted flag words. Returning Unit.INSTANCE lets the lambda serve as
                // a Function2 whose result is ignored.
                WalletScreens.walletContent(this.sdkTokens, this.firstOption, this.rememberMe, this.firstDesignState, this.onDismiss, this.text, this.secondDesignState, this.thirdDesignState, this.iconStyle, this.items, this.savedCardRowItem, this.secondCallback, this.fourthDesignState, this.secondOption, this.valueCallback, this.cvvViewState, this.thirdOption, this.cardLayout, this.fifthDesignState, this.thirdCallback, this.state, composer, updatedChanged, updatedChanged1, updatedChanged2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int updatedChanged3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updatedChanged4 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                int updatedChanged5 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
                // The same replay for variant 1, passing the identical argument list and converted
                // flags to savedCardContent.
                SavedCardScreens.savedCardContent(this.sdkTokens, this.firstOption, this.rememberMe, this.firstDesignState, this.onDismiss, this.text, this.secondDesignState, this.thirdDesignState, this.iconStyle, this.items, this.savedCardRowItem, this.secondCallback, this.fourthDesignState, this.secondOption, this.valueCallback, this.cvvViewState, this.thirdOption, this.cardLayout, this.fifthDesignState, this.thirdCallback, this.state, composer2, updatedChanged3, updatedChanged4, updatedChanged5);
                return Unit.INSTANCE;
        }
    }
}
