/*
 * Immutable ValidationEvent carrying one flag, validateMinLimit. Equality and hash code depend on
 * that flag alone, so two events with the same flag are interchangeable, and toString prints it,
 * for example ValidateAmountEvent(validateMinLimit=true).
 */
package app.binding;

public final class ValidateAmountEvent implements ValidationEvent {
   public final boolean validateMinLimit;

   public ValidateAmountEvent(boolean validateMinLimit) {
      this.validateMinLimit = validateMinLimit;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ValidateAmountEvent)) {
         return false;
      } else {
         ValidateAmountEvent event = (ValidateAmountEvent)other;
         return this.validateMinLimit == event.validateMinLimit;
      }
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.validateMinLimit);
   }

   @Override
   public String toString() {
      boolean minLimit = this.validateMinLimit;
      StringBuilder builder = new StringBuilder();
      builder.append("ValidateAmountEvent(validateMinLimit=");
      builder.append(minLimit);
      builder.append(")");
      return builder.toString();
   }
}
