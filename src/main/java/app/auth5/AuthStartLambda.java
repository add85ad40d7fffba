/*
 * A Function0 whose action is chosen by kind. Kind 0 creates the owner's child stack: the initial
 * configuration is EmailAuthMethod, configurations are serialized with AuthMethod's serializer,
 * and owner.createChild builds each child component. Every other kind calls navigate on the
 * owner's stack store with StackReducer and IgnoreListsMerger.
 */
package app.auth5;

import app.ui.navigation2.BaseComponent2;
import com.arkivanov.decompose.ComponentContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.arkivanov.decompose.router.stack.ChildStackFactoryKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthStartLambda implements Function0 {
    /**
     * Only 0 selects stack creation; any other value, including one that is not expected, selects
     * navigation.
     */
    public final int kind;
    public final AuthStartV2Component owner;

    public AuthStartLambda(AuthStartV2Component authStartV2Component, int kind) {
        this.kind = kind;
        this.owner = authStartV2Component;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds the child stack; any other kind goes back a step (the stack keeps its last
        // entry) and returns Unit.
        switch (kind) {
            case 0: {
                AuthStartV2Component authStartV2Component = this.owner;
                // "DefaultChildStack" keys this stack within the component context, and the
                // serializer lets its configurations be saved and restored.
                return ChildStackFactoryKt.childStack(authStartV2Component.componentContext4, authStartV2Component.store, AuthMethod.Companion.serializer(), EmailAuthMethod.INSTANCE, "DefaultChildStack", true, (Function2<AuthMethod, ComponentContext, BaseComponent2>) authStartV2Component::createChild);
            }
            default: {
                AuthStartV2Component authStartV2Component = this.owner;
                authStartV2Component.store.navigate((Function1) StackReducer.INSTANCE, (Function2) IgnoreListsMerger.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
