/*
 * Marks components that expose their state as a StateFlow, with an empty nested marker type.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import kotlinx.coroutines.flow.StateFlow;

public interface Stateful {

    StateFlow getState();

    public interface StateMarker {
    }
}
