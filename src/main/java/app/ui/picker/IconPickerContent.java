/*
 * Draws one item of an indexed list under Compose, in one of two modes fixed by the constructor:
 * payment-method rows followed by a divider except after the last row, or app-icon variants
 * flagged when equal to the selected icon. Each invoke builds a dirty mask from the caller's
 * change bits and either draws the item inside replace groups or skips to the group end.
 */
package app.ui.picker;

import I0.Q1_2;



import app.state.BaseState;

import settings.AppIconState;

import com.jalronex.domain.enums.AppIconVariant;


import app.flow2.DispatchingLambda;

import app.support.AppIconSettingsKt;
import app.support.PaymentUiKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function4;

public final class IconPickerContent implements Function4 {
   public final List $items;
   public final BaseState $source;
   public final Function1 $onSelect;
   /**
    * 0 selects the payment-method branch, 1 the app-icon branch; any other value would also take
    * the app-icon branch.
    */
   public final int $switch_field;

   public IconPickerContent(List items, Function1 onSelect, PaymentMethodState source) {
      this.$switch_field = 0;
      this.$items = items;
      this.$onSelect = onSelect;
      this.$source = source;
   }

   public IconPickerContent(Vo.a_2 items, AppIconState source, Function1 onSelect) {
      this.$switch_field = 1;
      this.$items = items;
      this.$source = source;
      this.$onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object receiver, Object indexArg, Object composerArg, Object changedArg) {
      switch(this.$switch_field) {
      case 0: {
         m0.d_2 itemScope = (m0.d_2)receiver;
         int index = ((Number)indexArg).intValue();
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         int dirty;
         // When the caller set neither bit in mask 6, composer.f(itemScope) fills them with 4 or
         // 2; the index is handled the same way below with mask 48 and the values 32 or 16.
         if((changed & 6) == 0) {
            dirty = (((Composer)composer).f(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if((changed & 48) == 0) {
            dirty |= ((Composer)composer).d(index) ? 32 : 16;
         }

         // Skipping is allowed only when the masked bits equal exactly 146, that is 128|16|2.
         // Example: changed 128 with f and d false gives 130|16 = 146, so notSkippable is false;
         // changed 0 with f and d true gives 36, and 36 & 147 = 0, so the row is drawn.
         boolean notSkippable = (dirty & 147) != 146;
         int forceFlag = dirty & 1;
         Composer composerImpl = (Composer)composer;
         if(composerImpl.shouldExecute(notSkippable, forceFlag)) {
            PaymentMethodItem item = (PaymentMethodItem)this.$items.get(index);
            composerImpl.startReplaceGroup(1802038727);
            PaymentUiKt.PaymentMethodRow(item, this.$onSelect, composerImpl, 0);
            // divider between rows, not after the last one
            if(index < CollectionsKt.getLastIndex(((PaymentMethodState)this.$source).items)) {
               composerImpl.startReplaceGroup(1802119450);
               Q1_2.e(androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.c(Modifier.Companion, 1.0F), 8, 0.0F, 2), 0.0F, 0L, composerImpl, 6, 6);
            } else {
               // The last row still opens an empty group under a different key, so the two
               // endReplaceGroup calls below always balance.
               composerImpl.startReplaceGroup(1797709359);
            }

            // Closes the divider-or-empty group first, then the row group, mirroring the order in
            // which they were started.
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         n0.j_2 itemScope = (n0.j_2)receiver;
         int index = ((Number)indexArg).intValue();
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         int dirty;
         if((changed & 6) == 0) {
            dirty = (((Composer)composer).f(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if((changed & 48) == 0) {
            dirty |= ((Composer)composer).d(index) ? 32 : 16;
         }

         boolean notSkippable = (dirty & 147) != 146;
         int forceFlag = dirty & 1;
         Composer composerImpl = (Composer)composer;
         if(composerImpl.shouldExecute(notSkippable, forceFlag)) {
            AppIconVariant variant = (AppIconVariant)((Vo.b_2)((Vo.a_2)this.$items)).get(index);
            composerImpl.startReplaceGroup(1134221967);
            // Reference equality is enough because AppIconVariant is an enum, as its ordinal()
            // call shows.
            boolean selected = variant == ((AppIconState)this.$source).selectedIcon;
            Function1 onSelect = this.$onSelect;
            // The non-short-circuit | keeps both changed() calls running on every pass, so the
            // composer records each value. The click lambda is rebuilt only when either value
            // changed or nothing is remembered yet; otherwise the remembered one is reused.
            boolean invalid = composerImpl.changed(onSelect) | composerImpl.changed(variant.ordinal());
            Object onClick = composerImpl.rememberedValue();
            if(invalid || onClick == Composer.Companion.getEmpty()) {
               onClick = new DispatchingLambda(20, onSelect, variant);
               composerImpl.updateRememberedValue(onClick);
            }

            AppIconSettingsKt.AppIconItem(variant, selected, (Function0)onClick, null, composerImpl, 0);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
