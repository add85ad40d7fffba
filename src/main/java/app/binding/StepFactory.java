/*
 * Builds a ViewModelFactory whose number depends on index: 0 to 4 map to 4 to 8, and any other
 * index, negative or above 4, maps to 9. A new factory is made on every invoke.
 */
package app.binding;

import app.exchange9.ViewModelFactory;

import kotlin.jvm.functions.Function0;

public final class StepFactory implements Function0 {
   public final int index;

   public StepFactory(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
            return new ViewModelFactory(4);
         case 1:
            return new ViewModelFactory(5);
         case 2:
            return new ViewModelFactory(6);
         case 3:
            return new ViewModelFactory(7);
         case 4:
            return new ViewModelFactory(8);
         default:
            return new ViewModelFactory(9);
      }
   }
}
