/*
 * Stateless singleton event for a terms-and-conditions click, with a fixed name and a fixed hash.
 */
package app.challenge;

public final class TermsAndConditionsClicked implements TermsEvent {
  public static final TermsAndConditionsClicked instance = new TermsAndConditionsClicked();
  @Override public final String toString() { return "TermsAndConditionsClickedEvent"; }
  @Override public final int hashCode() { return -939519533; }
  /**
   * Equality goes by type, so any second instance still matches the singleton.
   */
  @Override public final boolean equals(Object other) {
    return this == other || other instanceof TermsAndConditionsClicked;
  }
}
