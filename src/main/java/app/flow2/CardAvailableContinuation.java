/*
 * Continuation for CardComponent.isAvailable that stores the resume value, sets the sign bit of
 * label and re-enters isAvailable with itself, returning whatever that call returns.
 */
package app.flow2;

import com.garvatro.components.card.CardComponent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardAvailableContinuation extends ContinuationImpl {
   public final CardComponent component;
   public int label;
   public Object result;

   public CardAvailableContinuation(CardComponent cardComponent, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.component = cardComponent;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.component.isAvailable(this);
   }
}
