/*
 * serializer returns the shared SaveCardScreen$WebViewDialog serializer object directly, without
 * any caching of its own.
 */
package com.garvatro.components.rememberme.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class j_2 {
    @NotNull
    public final KSerializer serializer() {
        return SaveCardScreen$WebViewDialog.$serializer.INSTANCE;
    }
}
