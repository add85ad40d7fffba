/*
 * Resumption frame for catchTio. It stores the resumed result, marks the label as resumed, and
 * calls catchTio again with this frame so its state machine carries on where it stopped.
 */
package app.selnerio;

import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntCatchResult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TreasureHuntCatchContinuation extends ContinuationImpl {
  /**
   * data keeps the catch result alive across the suspension.
   */
  public int label; public Object result; public TreasureHuntCatchResult data;
  public final TreasureHuntCatcher owner;

  public TreasureHuntCatchContinuation(TreasureHuntCatcher owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    result = $result;
    // Sign bit tells the owner's state machine that this is a resumption
    label |= 0x80000000;
    return owner.catchTio(null, this);
  }
}
