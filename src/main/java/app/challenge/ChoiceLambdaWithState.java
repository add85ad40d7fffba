/*
 * Compose content lambda that renders one of three screens with the same modifier and callback.
 * The changed mask it passes on is built from the stored priority.
 */
package app.challenge;


import app.support2.ChallengeScreens;

import app.composables.ActionComposables;

import app.zenrirex.ZenriRexComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Shared lambda class: $id 0 renders ChallengeContent, 1 renders ActionContent, and any other
 * value renders ZenriRexContent.
 */
public final class ChoiceLambdaWithState implements Function2 {
  /**
   * priority holds the caller's changed bits; each branch ORs in 1 before calling
   * updateChangedFlags, so a priority of 6 goes in as 7.
   */
  public final int $id; public final Modifier source; public final Function1 callback; public final int priority;
  /**
   * The four-argument form lets the caller pick the branch through $id.
   */
  public ChoiceLambdaWithState(Modifier source, Function1 callback, int priority, int $id) {
    this.$id = $id; this.source = source; this.callback = callback; this.priority = priority;
  }
  /**
   * The three-argument form always sets $id to 2, which falls to the default ZenriRexContent
   * branch.
   */
  public ChoiceLambdaWithState(Function1 callback, Modifier source, int priority) {
    this.$id = 2; this.callback = callback; this.source = source; this.priority = priority;
  }
  @Override public final Object invoke(Object firstArg, Object secondArg) {
    switch ($id) {
      default: {
        Composer composer = (Composer)firstArg;
        // The mask that is passed on comes from the stored priority, not from the second argument.
        int changed = ((Integer)secondArg).intValue();
        changed = RecomposeScopeImplKt.updateChangedFlags(priority | 1);
        ZenriRexComposables.ZenriRexContent(changed, composer, source, callback);
        return Unit.INSTANCE;
      }
      case 0: {
        Composer composer = (Composer)firstArg;
        int changed = ((Integer)secondArg).intValue();
        changed = RecomposeScopeImplKt.updateChangedFlags(priority | 1);
        ChallengeScreens.ChallengeContent(changed, composer, source, callback);
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer)firstArg;
        int changed = ((Integer)secondArg).intValue();
        // Works like the other branches, but builds the mask inline inside the call.
        ActionComposables.ActionContent(RecomposeScopeImplKt.updateChangedFlags(priority | 1), composer, source, callback);
        return Unit.INSTANCE;
      }
    }
  }
}
