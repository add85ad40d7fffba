/*
 * Returns AuthRoute's lazy serializer, created on the first call and reused afterwards.
 */
package app.ui.result;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AuthRouteCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) AuthRoute.$cachedSerializer).getValue();
    }
}
