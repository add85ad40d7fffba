/*
 * Composable callback bound to a RememberMeCardSection: kind picks which of its sections to draw,
 * and invoke hands the composer to that section. Kinds 0 and 1 check the changed flags and may
 * skip; kinds 2 to 4 and the default call through every time. Kinds 1 and 4 both draw
 * CardholderNameField, while kind 0 and any kind outside 1 to 4 draw CardDetailsCompact.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentUiAction implements Function2 {
   public final int kind;
   public final RememberMeCardSection owner;

   public PaymentUiAction(final RememberMeCardSection owner, final int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   // The middle argument is ignored; the last one selects the action
   public PaymentUiAction(RememberMeCardSection owner, int flags, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      Integer changed = (Integer) changedObject;
      switch(this.kind) {
         case 0: {
            int flags = changed.intValue();
            // Example: changed 2 gives (2 & 3) == 2, so shouldCompose is false and bit 0 is 0;
            // changed 3 gives 3, so shouldCompose is true.
            boolean shouldCompose = (flags & 3) != 2;
            Composer composerImpl = (Composer) composer;
            // When shouldExecute returns false the body is skipped, and skipToGroupEnd moves the
            // composer past the group so the group structure stays matched.
            if (composerImpl.shouldExecute(shouldCompose, flags & 1)) {
               this.owner.CardDetailsCompact(composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            int flags = changed.intValue();
            boolean shouldCompose = (flags & 3) != 2;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.shouldExecute(shouldCompose, flags & 1)) {
               this.owner.CardholderNameField(composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Kinds 2 to 5 skip the flags check and pass RecomposeScopeImplKt.updateChangedFlags(1) instead of 0.
         case 2:
            this.owner.RememberMeContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         case 3:
            this.owner.CardDetailsFields(composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         case 4:
            this.owner.CardholderNameField(composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         default:
            this.owner.CardDetailsCompact(composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
      }
   }

}
