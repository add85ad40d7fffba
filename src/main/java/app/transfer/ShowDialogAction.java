package app.transfer;

import M0.o_2;

import Y0.s_2;

import app.staking.modify.StakingComposables;
import app.support.ListItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowDialogAction implements Function2 {
    public final int kind;
    public final String title;
    public final String message;
    public final s_2 account;

    /**
     * Putting the account first selects kind 0, which renders TitleWithDescription.
     */
    public ShowDialogAction(s_2 account, String title, String message, int flags) {
        this.kind = 0;
        this.account = account;
        this.title = title;
        this.message = message;
    }

    /**
     * Putting the title first selects kind 1, which renders StakedAmountRow.
     */
    public ShowDialogAction(String title, String message, s_2 account, int flags) {
        this.kind = 1;
        this.title = title;
        this.message = message;
        this.account = account;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        o_2 composer = (o_2) composerArg;
        switch (kind) {
            case 0:
                ListItemKt.TitleWithDescription(M0.b_2.C(1), composer, this.account, this.title, this.message);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here; each branch passes its own fixed mask, 1 or 385.
            default:
                StakingComposables.StakedAmountRow(M0.b_2.C(385), composer, this.account, this.title, this.message);
                return Unit.INSTANCE;
        }
    }
}
