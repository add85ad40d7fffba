/*
 * Four parameterless actions bound to one AuthPasscodeComponent, chosen by kind. Kind 0 builds and
 * returns the child slot for the passcode flow. Kind 1 launches the PasscodeCreate step. Kind 2
 * dispatches BiometricsEnableEvent(true), and any other kind dispatches it with false.
 * PasscodeDialogClickListener builds kinds 2 and 3 as the two callbacks it hands to the biometric
 * prompt.
 */
package app.passcode;

import address.ui.PresenterFactoryFunction;

import app.support.ComposeUtils;

import app.ui.dialog.ResultLauncher;

import forgotpassword.ListTransform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PasscodeAction implements Function0 {
    public final int kind;
    public final AuthPasscodeComponent owner;

    public PasscodeAction(AuthPasscodeComponent owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    AuthPasscodeComponent owner = this.owner;
                    // This branch returns the slot itself instead of Unit. Child states are
                    // serialized with PasscodeState's serializer, and PresenterFactoryFunction
                    // points at owner's createChild to build each child; the trailing 12 is passed
                    // as given.
                    return ComposeUtils.createChildSlot(owner.componentContext2, owner.effectReducer, PasscodeState.Companion.serializer(), null, false, new PresenterFactoryFunction(2, owner, AuthPasscodeComponent.class, "createChild", "createChild(Lcom/jalronex/application/ui/auth/passcode/AuthPasscodeFragment$ChildConfig;Lcom/arkivanov/decompose/ComponentContext;)Lcom/jalronex/core_ui/compose/ComposeContent;", 0, 6), 12);
                }
            case 1:
                {
                    ResultLauncher launcher = this.owner.effectReducer;
                    PasscodeCreate create = PasscodeCreate.INSTANCE;
                    ListTransform transform = new ListTransform(3, create);
                    // Launches with PasscodeStackTransform(0) and a ListTransform that wraps the
                    // PasscodeCreate singleton. It uses the same effectReducer that kind 0 passes
                    // to the child slot.
                    launcher.launch(new PasscodeStackTransform(0), transform);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    BiometricsEnableEvent event = new BiometricsEnableEvent(true);
                    this.owner.dispatch(event);
                    return Unit.INSTANCE;
                }
            default:
                {
                    BiometricsEnableEvent event = new BiometricsEnableEvent(false);
                    this.owner.dispatch(event);
                    return Unit.INSTANCE;
                }
        }
    }
}
