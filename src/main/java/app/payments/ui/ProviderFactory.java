/*
 * Provider2 that creates a new repository on every get, chosen by the index fixed at construction.
 * Indices 0 and 1 start from Boolean.FALSE, 3 yields an IntSharedFlowRepository, 4 holds the a_2
 * instance, and the rest start at null.
 */
package app.payments.ui;

import app.di5.Provider2;
import app.login.LoginCallbackHandler;

import com.garvatro.components.rememberme.model.a_2;

public final class ProviderFactory implements Provider2 {
    public final int index;
    public final LoginCallbackHandler owner;

    public ProviderFactory(LoginCallbackHandler loginCallbackHandler, int n) {
        this.index = n;
        this.owner = loginCallbackHandler;
    }

    @Override
    public final Object get() {
        int n = this.index;
        LoginCallbackHandler handler = this.owner;
        switch (n) {
            case 0:
                // getClass only makes a null owner fail with NullPointerException; the handler
                // adds nothing to the result.
                handler.getClass();
                return new ObjectStateRepository(Boolean.FALSE);
            case 1:
                handler.getClass();
                return new ObjectStateFlowRepository(Boolean.FALSE);
            case 2:
                handler.getClass();
                return new ObjectStateFlowRepository((Object) null);
            case 3:
                handler.getClass();
                return new IntSharedFlowRepository(1, 1);
            case 4:
                handler.getClass();
                a_2 rememberMeState = a_2.INSTANCE;
                return new ObjectStateRepository((Object) rememberMeState);
            case 5:
                handler.getClass();
                // Cases 2, 5 and default all build the same null-initialised
                // ObjectStateFlowRepository.
                return new ObjectStateFlowRepository((Object) null);
            default:
                handler.getClass();
                return new ObjectStateFlowRepository((Object) null);
        }
    }
}
