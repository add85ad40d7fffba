/*
 * Exposes a state object with retry, toggle, submit and dismiss callbacks; only the toggle
 * callback can be replaced after creation.
 */
package app.state3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds a state plus its callbacks.
 */
public interface ElbeTraStateHolder {

    void setOnToggle(Function1<Object, Object> handler);

    Function0 getOnRetry();

    Function1 getOnToggle();

    Object getState();

    Function1 getOnSubmit();

    Function1 getOnDismiss();
}
