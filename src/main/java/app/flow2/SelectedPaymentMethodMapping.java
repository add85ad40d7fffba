/*
 * Lookup table from SelectedPaymentMethod ordinals to the numbers 1, 2 and 3, built once when the
 * class loads.
 */
package app.flow2;

import com.garvatro.components.rememberme.model.SelectedPaymentMethod;

// Maps SelectedPaymentMethod ordinals to switch case numbers
public abstract class SelectedPaymentMethodMapping {
   /**
    * A slot not set below reads 0; a NoSuchFieldError on one constant leaves its slot 0 but the
    * others are still filled. Example: if SAVED_CARD has ordinal 1, slot 1 holds 2.
    */
   public static final int[] $SwitchMap$com$checkout$components$rememberme$model$SelectedPaymentMethod;

   static {
      int[] mapping = new int[SelectedPaymentMethod.values().length];
      try {
         mapping[SelectedPaymentMethod.ADD_CARD.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[SelectedPaymentMethod.SAVED_CARD.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[SelectedPaymentMethod.NONE.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$com$checkout$components$rememberme$model$SelectedPaymentMethod = mapping;
   }
}
