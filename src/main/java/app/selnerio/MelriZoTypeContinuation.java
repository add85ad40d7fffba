package app.selnerio;

import com.jalronex.domain.enums.melrizo.MelriZoType;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for shouldShowTio; also keeps a MelriZoType across the suspension.
 */
public final class MelriZoTypeContinuation extends ContinuationImpl {
  public int label; public Object result; public MelriZoType data;
  public final TreasureHuntCatcher owner;

  public MelriZoTypeContinuation(TreasureHuntCatcher owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    result = $result;
    // Sign bit tells the owner's state machine that this is a resumption
    label |= 0x80000000;
    // Re-enters shouldShowTio with this continuation to resume at the saved label; first argument
    // is always null.
    return owner.shouldShowTio(null, this);
  }
}
