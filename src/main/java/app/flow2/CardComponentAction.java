/*
 * Composable callback that passes a composer and its changed flags to one of three static
 * CardComponent functions, chosen by kind, along with the stored component and index.
 */
package app.flow2;

import com.garvatro.components.card.CardComponent;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CardComponentAction implements Function2 {
   public final int kind;
   public final CardComponent component;
   public final int index;

   public CardComponentAction(CardComponent component, int index, int kind) {
      this.kind = kind;
      this.component = component;
      this.index = index;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // kind 0 calls n and 1 calls d; every other value, negative ones included, calls m. changed
      // must be a non-null Integer or the unboxing cast fails.
      switch(this.kind) {
         case 0:
            return CardComponent.n(component, index, (Composer)composer, ((Integer)changed).intValue());
         case 1:
            return CardComponent.d(component, index, (Composer)composer, ((Integer)changed).intValue());
         default:
            return CardComponent.m(component, index, (Composer)composer, ((Integer)changed).intValue());
      }
   }
}
