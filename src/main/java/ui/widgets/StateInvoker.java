/*
 * Restart callback that re-runs one of two composables with arguments captured at construction. It
 * takes the Composer from its first argument and ignores the second. Each constructor fixes kind:
 * the BalanceCard form sets 0 and the EmailField form sets 1. The fields are loosely typed so both
 * argument lists fit the same slots, and invoke casts each slot back to the type its constructor
 * stored.
 */
package ui.widgets;

import app.support.WalletBalanceKt;

import app.ui.fields2.FormFields;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class StateInvoker implements Function2 {
	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		// The casts hold because only the constructor that sets a given kind fills the slots, and
		// it fills them with that kind's types.
		switch (kind) {
			case 0: {
				Composer composer = (Composer) composerArg;
				// Both branches set the lowest bit of the stored flags, pass the result through
				// updateChangedFlags, and hand extra on unchanged.
				int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
				AppUserDtoCompanion content = (AppUserDtoCompanion) this.content;
				kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.onClick;
				kotlin.jvm.functions.Function0 leading = (kotlin.jvm.functions.Function0) this.leading;
				kotlin.jvm.functions.Function0 trailing = (kotlin.jvm.functions.Function0) this.trailing;
				kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.onDismiss;
				// The slots go back into BalanceCard's order. Source is the modifier and title is
				// the month. Then onClick, leading, trailing and onDismiss carry the edit,
				// manage-accounts, send and deposit clicks.
				WalletBalanceKt.BalanceCard(source, title, content, onClick, leading, trailing, onDismiss, composer, changed, extra);
				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) composerArg;
				int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
				Function1 content = (Function1) this.content;
				Function1 onClick = (Function1) this.onClick;
				String leading = (String) this.leading;
				String trailing = (String) this.trailing;
				d1.s_2 onDismiss = (d1.s_2) this.onDismiss;
				// Here source goes fifth, after leading, to match EmailField's argument order.
				FormFields.EmailField(title, content, onClick, leading, source, trailing, onDismiss, composer, changed, extra);
				return Unit.INSTANCE;
			}
		}
	}

	public final int kind;
	public final String title;

	public final Modifier source;

	public final Object content;
	public final kotlin.g_2 onClick;
	public final Object leading;
	public final Object trailing;

	public final Object onDismiss;
	public final int flags;

	public final int extra;

	/**
	 * Captures the arguments for {@link WalletBalanceKt#BalanceCard}.
	 */
	public StateInvoker(Modifier modifier, String currentMonth, AppUserDtoCompanion appUserDto,
						Function0 editClick, Function0 manageAccountsClick, Function0 sendClick,
						Function0 depositClick, int flags, int extra) {
		this.kind = 0;
		this.source = modifier;

		this.title = currentMonth;
		this.content = appUserDto;

		this.onClick = editClick;
		this.leading = manageAccountsClick;

		this.trailing = sendClick;
		this.onDismiss = depositClick;

		this.flags = flags;
		this.extra = extra;
	}

	/**
	 * Captures the arguments for {@link FormFields#EmailField}.
	 */
	public StateInvoker(String title, Function1 content, Function1 onClick, String leading, Modifier source, String trailing, d1.s_2 onDismiss, int flags, int extra) {
		this.kind = 1;
		this.title = title;
		this.content = content;
		this.onClick = onClick;
		this.leading = leading;
		this.source = source;
		this.trailing = trailing;
		this.onDismiss = onDismiss;
		this.flags = flags;
		this.extra = extra;
	}
}
