package com.ixrevan.sns.internal.core.presentation.common;

import Fq.Q0_2;

/**
 * StateMarker declares no members; it only tags types.
 */
public interface Stateful {

    Q0_2 getState();

    public interface StateMarker {
    }
}
