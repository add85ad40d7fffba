package app.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentUiAction implements Function2 {
   public final int kind;
   public final RememberMeCardSection owner;

   /**
    * kind selects which owner method invoke runs.
    */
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
      M0.o_2 composer = (M0.o_2) composerObject;
      Integer changed = (Integer) changedObject;
      switch(this.kind) {
         case 0: {
            int flags = changed.intValue();
            // The flags pass unless their low two bits equal 2. For example, 6 gives 6 & 3 = 2, so
            // false, and 3 gives true.
            boolean shouldCompose = (flags & 3) != 2;
            M0.u_2 composerImpl = (M0.u_2) composer;
            // When N returns false, Q is called instead of composing.
            if (composerImpl.N(flags & 1, shouldCompose)) {
               this.owner.composeCard(composerImpl, 0);
            } else {
               composerImpl.Q();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            int flags = changed.intValue();
            boolean shouldCompose = (flags & 3) != 2;
            M0.u_2 composerImpl = (M0.u_2) composer;
            if (composerImpl.N(flags & 1, shouldCompose)) {
               this.owner.composeContent(composerImpl, 0);
            } else {
               composerImpl.Q();
            }
            return Unit.INSTANCE;
         }
         // Kinds 2 to 5 skip the flags check and pass M0.b_2.C(1) instead of 0.
         case 2:
            this.owner.composeSection(composer, M0.b_2.C(1));
            return Unit.INSTANCE;
         case 3:
            this.owner.composeOptions(composer, M0.b_2.C(1));
            return Unit.INSTANCE;
         // Kinds 4 and 5 reach the same methods as kinds 1 and 0, but without the check.
         case 4:
            this.owner.composeContent(composer, M0.b_2.C(1));
            return Unit.INSTANCE;
         default:
            this.owner.composeCard(composer, M0.b_2.C(1));
            return Unit.INSTANCE;
      }
   }

}
