package com.garvatro.components.interfaces.api

import com.garvatro.components.interfaces.model.StandaloneComponentName

/**
 * Factory responsible for creating components that are independent of payment methods.
 */
public interface StandaloneComponentFactory {

    /**
     * The name's type argument fixes the return type, so callers need no cast.
     */
    public fun create(componentName: StandaloneComponentName): StandaloneComponent
}
