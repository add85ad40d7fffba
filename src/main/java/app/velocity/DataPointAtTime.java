/*
 * Mutable time and value pair that VelocityTracker2 keeps in its ring buffer and overwrites in
 * place.
 */
package app.velocity;

/**
 * A value at a particular point in time.
 */
public final class DataPointAtTime {

    public long time;
    public float dataPoint;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataPointAtTime)) return false;
        DataPointAtTime t = (DataPointAtTime) other;
        if (this.time != t.time) return false;
        // Float.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, which matches
        // Float.hashCode in hashCode.
        if (Float.compare(this.dataPoint, t.dataPoint) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int resultHash = Long.hashCode(time);
        resultHash = 31 * resultHash + Float.hashCode(dataPoint);
        return resultHash;
    }

    @Override
    public final String toString() {
        return "DataPointAtTime(time=" + time + ", dataPoint=" + dataPoint + ')';
    }
}
