/*
 * Captures every argument of one ResultScreen.ResultCard call and replays that call when invoked
 * with a Composer and an Integer. invoke uses the Integer only for a null check, recomputes the
 * two changed-flag words through RecomposeScopeImplKt.updateChangedFlags, and passes defaultMask
 * through unchanged. All nineteen captured fields are final, so every replay uses the same
 * strings, callbacks, elevation and flags supplied at construction; only the composer differs
 * between calls, and each call returns Unit.
 */
package app.form2;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.runtime.RecomposeScopeImplKt;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.AnnotatedString;

public final class ContentLambda2 implements Function2 {
   public final Modifier theme;
   public final String title;
   /**
    * Boxed Integer, so it can be null; it is handed on without unboxing.
    */
   public final Integer iconId;
   public final Function1 onChange;
   public final String placeholder;
   public final String error;
   public final String helper;
   public final g_2 textStyle;
   public final String description;
   public final BackEvent3 titleItem;
   public final ButtonClickListenerFactory defaults;
   public final float elevation;
   public final Function0 onStart;
   public final Function0 onEnd;
   public final Function0 onDismiss;
   public final Function3 modifier;
   /**
    * changed and changed1 are bit-flag words run through updateChangedFlags on each invoke;
    * defaultMask is passed on as stored.
    */
   public final int changed;
   public final int changed1;
   public final int defaultMask;

   public ContentLambda2(Modifier theme, String title, Integer iconId, Function1 onChange, String placeholder, String error, String helper, g_2 textStyle, String description, BackEvent3 titleItem, ButtonClickListenerFactory defaults, float elevation, Function0 onStart, Function0 onEnd, Function0 onDismiss, Function3 modifier, int changed, int changed1, int defaultMask) {
      this.theme = theme;
      this.title = title;
      this.iconId = iconId;
      this.onChange = onChange;
      this.placeholder = placeholder;
      this.error = error;
      this.helper = helper;
      this.textStyle = textStyle;
      this.description = description;
      this.titleItem = titleItem;
      this.defaults = defaults;
      this.elevation = elevation;
      this.onStart = onStart;
      this.onEnd = onEnd;
      this.onDismiss = onDismiss;
      this.modifier = modifier;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaultMask = defaultMask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Fails fast when the changed-flags argument is null.
      ((Integer)changedArg).getClass();
      // Bit 0 of changed is forced on before passing through updateChangedFlags. changed1 goes through updateChangedFlags
      // without that bit.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      // Argument order must match ResultCard's parameter list; the composer goes after the
      // Function3 field and before the three int words.
      ResultScreen.ResultCard(this.theme, this.title, this.iconId, this.onChange, this.placeholder, this.error, this.helper, this.textStyle, this.description, this.titleItem, this.defaults, this.elevation, this.onStart, this.onEnd, this.onDismiss, this.modifier, composer, updatedChanged, updatedChanged1, this.defaultMask);
      return Unit.INSTANCE;
   }
}
