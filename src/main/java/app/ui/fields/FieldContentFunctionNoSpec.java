/*
 * Holds the arguments for a TreasureHuntWorkUtils.showCatchResult call and replays that call with
 * a Composer on each invoke. Unlike the showCatchScreen holder it keeps no defaults mask, so only
 * the change flags are stored and recomputed. The constructor stores every value unchanged and
 * invoke returns Unit.
 */
package app.ui.fields;

import androidx.compose.ui.text.AnnotatedString;


import app.support.TreasureHuntWorkUtils;

import app.draw.ResourceId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;

public final class FieldContentFunctionNoSpec implements Function2 {
   public final String $hint;
   public final String $primaryText;
   public final String $secondaryText;
   public final ResourceId $iconSpec;
   public final AnnotatedString $textStyle;
   public final String $placeholder;
   public final String $contentDescription;
   public final float $elevation;
   public final Function0 $onClick;
   public final int $$changed;

   public FieldContentFunctionNoSpec(String primaryText, String secondaryText, ResourceId iconSpec, AnnotatedString textStyle, String placeholder, String hint, String contentDescription, float elevation, Function0 onClick, int changed) {
      this.$primaryText = primaryText;
      this.$secondaryText = secondaryText;
      this.$iconSpec = iconSpec;
      this.$textStyle = textStyle;
      this.$placeholder = placeholder;
      this.$hint = hint;
      this.$contentDescription = contentDescription;
      this.$elevation = elevation;
      this.$onClick = onClick;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The low bit is forced on before updateChangedFlags, and the invoke's own changed argument
      // is not read, so every replay uses the flags captured at construction.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      // The Composer comes from invoke's first argument and is cast without a check, so a
      // non-Composer value throws here.
      TreasureHuntWorkUtils.showCatchResult(this.$primaryText, this.$secondaryText, this.$iconSpec, this.$textStyle, this.$placeholder, this.$hint, this.$contentDescription, this.$elevation, this.$onClick, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
