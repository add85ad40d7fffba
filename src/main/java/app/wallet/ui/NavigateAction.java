/*
 * Click callback that sends one of three actions to the owning WalletCardAdapter's listener,
 * chosen by kind. Kind 0 sends PrimaryAction, kind 1 sends SecondaryAction, and any other value
 * sends ComposeDelegate; every branch returns Unit.
 */
package app.wallet.ui;

import kotlin.Unit;

import app.state5.ComposeDelegate;
import app.state5.PrimaryAction;
import app.state5.SecondaryAction;

public final class NavigateAction implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final WalletCardAdapter owner;

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				owner.listener.handleAction(PrimaryAction.INSTANCE);
				return Unit.INSTANCE;
			}
			case 1: {
				owner.listener.handleAction(SecondaryAction.INSTANCE);
				return Unit.INSTANCE;
			}
			default: {
				owner.listener.handleAction(ComposeDelegate.INSTANCE);
				return Unit.INSTANCE;
			}
		}
	}

	public NavigateAction(WalletCardAdapter adapter, int i) {
		this.kind = i;
		this.owner = adapter;
	}
}
