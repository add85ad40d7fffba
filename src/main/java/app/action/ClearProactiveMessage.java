/*
 * Value action carrying one proactive message id, with equality, hash and text based only on that
 * id.
 */
package app.action;

public final class ClearProactiveMessage extends SessionState2{
  public final int proactiveMessageId;

  public ClearProactiveMessage(int proactiveMessageId) {
    super();

    this.proactiveMessageId = proactiveMessageId;
  }

  @Override
  public final String toString() {
    return app.events.Formatting.appendWithSeparator(new StringBuilder("ClearProactiveMessage(proactiveMessageId="), this.proactiveMessageId, ')');
  }

  @Override
  public final int hashCode() {
    // Hashes only the id, so the hash agrees with equals.
    return Integer.hashCode(proactiveMessageId);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ClearProactiveMessage)) {
      return false;
    }
    ClearProactiveMessage typedOther = (ClearProactiveMessage) other;
    // Two instances with the same id are equal and hash alike, so they act as one key in
    // hash-based collections.
    return proactiveMessageId == typedOther.proactiveMessageId;
  }
}
