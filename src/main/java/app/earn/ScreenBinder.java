/*
 * Replays a composable that takes a single Modifier, as a Function2 of a Composer and an Integer,
 * with kind choosing the target. Each branch passes only the stored modifier, the Composer and a
 * fixed changed mask. Kinds 0 to 14 each name one composable, and every other value, negatives
 * included, falls to renderPlaceholderItem. The Integer argument is cast but its value is ignored,
 * so in the shown code recomposition uses the constants written here rather than the caller's
 * mask.
 */
package app.earn;

import app.support.UiComponents;
import app.support.ChooseCryptoToBuyKt;
import app.support.WalletComposablesKt;
import app.support.PaymentComposables;
import app.support.SellScreenUtils;
import app.support.WalletBalanceKt;

import app.support2.AccountComposables;
import app.support2.LottieLoader;
import app.support2.PaymentSkeleton;
import app.support2.ContentBoxKt;

import app.welrazo.DepositInfoContent;

import app.ui.deposit.DepositInstructions;

import app.payment5.PaymentSectionKt;

import app.ui.button.ButtonKt;

import app.staking.ui2.StakingComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import M0.ComposerUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;


public final class ScreenBinder implements Function2 {
    /**
     * Branch selector taken from the constructor's last argument, so 15 or any out-of-range value
     * lands in the default branch.
     */
    public final int kind;
    public final Modifier modifier;

    /**
     * Stores the modifier and uses i2 as the branch selector.
     */
    public ScreenBinder(Modifier modifier2, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Most branches pass mask 1; cases 1, 4, 10 and 11 pass 7, and case 7 passes 49,
                // each kept as written for its target.
                EarnComponents.EarnDivider(this.modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                PaymentSkeleton.SkeletonLine(this.modifier, composer, ComposerUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 2:
                StakingComposables.IconTextRow(this.modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                LottieLoader.NoAssetsFound(this.modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                ContentBoxKt.ContentBox(this.modifier, composer, ComposerUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 5:
                UiComponents.iconWithLabel(this.modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                AccountComposables.LoadingPlaceholder(this.modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                DepositInfoContent.depositInfoHeader(this.modifier, composer, ComposerUtils.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 8:
                DepositInstructions.DepositScreen(this.modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                PaymentSectionKt.PaymentSection(this.modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                WalletComposablesKt.InfoRow(this.modifier, composer, ComposerUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 11:
                WalletBalanceKt.MaskedBalance(this.modifier, composer, ComposerUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 12:
                PaymentComposables.ThemedSurface(this.modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                ButtonKt.PlainButton(this.modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                ChooseCryptoToBuyKt.renderLoadingItem(this.modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            // The default covers kind 15 and every other unmatched value.
            default:
                SellScreenUtils.renderPlaceholderItem(this.modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
