/*
 * No-argument callback that returns CardComponent.j or CardComponent.i for the stored component.
 */
package app.flow2;

import com.garvatro.components.card.CardComponent;

import kotlin.jvm.functions.Function0;

public final class CardComponentSupplier implements Function0 {
   public final int kind;
   public final CardComponent component;

   public CardComponentSupplier(CardComponent component, int kind) {
      this.kind = kind;
      this.component = component;
   }

   @Override
   public final Object invoke() {
      // Only kind 0 selects j; any other kind, such as 1 or -1, selects i.
      switch(this.kind) {
      case 0:
         return CardComponent.j(component);
      default:
         return CardComponent.i(component);
      }
   }
}
