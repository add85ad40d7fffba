/*
 * Immutable pair of an exchange rate and a long timestamp, with value-based equality, hashing and
 * a readable text form.
 */
package app.exchange8;


public final class Rate {
  public final double rate;
  public final long timestamp;

  public Rate(double rate, long timestamp) {
    this.rate = rate;
    this.timestamp = timestamp;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Rate)) return false;
    Rate other1 = (Rate) other;
    // Double.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from -0.0,
    // which keeps equals consistent with hashCode.
    if (Double.compare(rate, other1.rate) != 0) return false;
    return timestamp == other1.timestamp;
  }

  @Override
  public final int hashCode() {
    // Uses the usual 31-multiplier combination: the rate's hash times 31, plus the timestamp's
    // hash.
    int result = Double.hashCode(rate) * 31;
    return Long.hashCode(timestamp) + result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("Rate(rate=");
    builder.append(rate);
    builder.append(", timestamp=");
    return builder.append(timestamp).append(')').toString();
  }
}
