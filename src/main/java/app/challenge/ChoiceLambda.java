/*
 * Compose content lambda that passes a label and a callback to one of two composables, chosen by
 * $id. Id 0 renders LabeledAction and any other value renders RewardLabel. Each call returns Unit.
 */
package app.challenge;

import app.support2.ChallengeScreens;

import app.onboarding.ChallengeRewardContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChoiceLambda implements Function2 {
  public final int $id; public final String label; public final Function1 callback;
  public ChoiceLambda(String label, Function1 callback, int priority, int $id) {
    this.$id = $id; this.label = label; this.callback = callback;
  }
  public final Object invoke(Object firstArg, Object secondArg) {
    switch ($id) {
      default: {
        Composer composer = (Composer)firstArg;
        ((Integer)secondArg).getClass();
        // The caller's Integer is only checked for null, and the mask sent on always comes from
        // the constant 1, so both branches pass the same flags whatever the caller sent.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChallengeRewardContent.RewardLabel(label, callback, composer, changed);
        return Unit.INSTANCE;
      }
      case 0: {
        Composer composer = (Composer)firstArg;
        ((Integer)secondArg).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChallengeScreens.LabeledAction(label, callback, composer, changed);
        return Unit.INSTANCE;
      }
    }
  }
}
