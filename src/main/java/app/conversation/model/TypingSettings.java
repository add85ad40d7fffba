/*
 * Immutable wrapper around one boolean, enabled, with value-based equality. It can be built
 * directly, or through the deserialization constructor, which first checks that the field was seen
 * and otherwise throws, using TypingSettingsSerializer's descriptor in the error.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class TypingSettings {
    
    @NotNull
    public static final TypingSettingsCompanion Companion = new TypingSettingsCompanion();
    public final boolean enabled;

    /**
     * Bit 0 of seenMask marks enabled. A mask of 0 or 2 gives 0 after the & 1, so construction
     * fails before enabled is stored.
     */
    public TypingSettings(int seenMask, boolean enabled) {
        // The enabled field is required when deserializing
        if (1 != (seenMask & 1)) {
            // throwMissingFieldException raises MissingFieldException, so the throw null below is
            // never reached.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 1, TypingSettingsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.enabled = enabled;
    }

    /**
     * Direct constructor with no mask check, for building settings in code.
     */
    public TypingSettings(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypingSettings)) {
            return false;
        }
        return this.enabled == ((TypingSettings) other).enabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, matching equals on the single
        // field.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // Produces TypingSettings(enabled=true) or TypingSettings(enabled=false), with
        // finishBoolean appending the value and the closing parenthesis.
        StringBuilder sb = new StringBuilder("TypingSettings(enabled=");
        return util.StringUtils.finishBoolean(sb, this.enabled, ')');
    }
}
