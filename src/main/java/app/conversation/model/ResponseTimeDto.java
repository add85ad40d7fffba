/*
 * Immutable value holding three ints, upper, lower and value, with value-based equality. The only
 * constructor is the deserialization one, which checks a bit mask of seen fields.
 * SuccessResult.instance supplies both the descriptor used in its error and the serializer
 * returned by the companion.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ResponseTimeDto {

    @NotNull
    public static final ResponseTimeDtoCompanion Companion = new ResponseTimeDtoCompanion();
    public final int upper;
    public final int lower;
    public final int value;

    /**
     * Bit 0 of seenMask marks upper, bit 1 marks lower and bit 2 marks value, so all three are
     * present only when the mask includes 7.
     */
    public ResponseTimeDto(
        int seenMask,
        int upper,
        int lower,
        int value
    ) {
        // All three fields are required when deserializing
        if (7 != (seenMask & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 7,
                    SuccessResult.instance.getDescriptor());
            throw null;
        }
        this.upper = upper;
        this.lower = lower;
        this.value = value;
    }

    /**
     * Two instances are equal only when all three ints match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseTimeDto)) {
            return false;
        }
        ResponseTimeDto other = (ResponseTimeDto) obj;
        if (this.upper != other.upper) {
            return false;
        }
        if (this.lower != other.lower) {
            return false;
        }
        return this.value == other.value;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode of an int is the int itself. Only upper, lower and value feed the hash,
        // which keeps it consistent with equals.
        return Integer.hashCode(this.value) +
                util.StringUtils.combineHash(this.lower, Integer.hashCode(this.upper) * 31, 31);
    }

    @Override
    public final String toString() {
        // Produces text like ResponseTimeDto(upper=3, lower=1, value=2).
        // Formatting.appendWithSeparator appends the value and the closing parenthesis.
        StringBuilder sb =
                new StringBuilder("ResponseTimeDto(upper=").append(this.upper).append(", lower=").append(this.lower).append(", value=");
        return app.events.Formatting.appendWithSeparator(sb, this.value, ')');
    }
}
