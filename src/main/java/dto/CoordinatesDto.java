/*
 * A serializable latitude and longitude pair whose constructor rejects input that lacks either
 * field. Equality uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which keeps it
 * in line with the Double.hashCode-based hash.
 */
package dto;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class CoordinatesDto {
    @NotNull
    public static final CoordinatesDtoCompanion Companion = new CoordinatesDtoCompanion();
    public final double latitude;
    public final double longitude;

    public CoordinatesDto(double latitude, double longitude, int seen) {
        // Both fields are required: bits 0 and 1 of seen must both be set, so seen=1 (longitude
        // absent) throws a missing-field exception built from the serializer's descriptor.
        if (3 != (seen & 0x03)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, CoordinatesDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // --- Value semantics ---
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoordinatesDto)) return false;
        CoordinatesDto that = (CoordinatesDto) other;
        if (Double.compare(this.latitude, that.latitude) != 0) return false;
        return Double.compare(this.longitude, that.longitude) == 0;
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(latitude);
        result = 31 * result + Double.hashCode(longitude);
        return result;
    }

    @Override
    public String toString() {
        // Labels are shortened, giving for example "CoordinatesDto(lat=1.5, long=-2.0)" rather
        // than the field names.
        StringBuilder builder = new StringBuilder();
        builder.append("CoordinatesDto");
        builder.append("(");
        builder.append("lat=");
        builder.append(latitude);
        builder.append(", ");
        builder.append("long=");
        builder.append(longitude);
        builder.append(")");
        return builder.toString();
    }
}
