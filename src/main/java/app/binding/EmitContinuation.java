/*
 * Resume point for a suspending l.emit call: on resume it keeps the result, sets bit 31 of flags
 * and calls emitter.emit(null, this) again with itself as the continuation.
 */
package app.binding;

import app.flow5.l;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int flags;
   public final l emitter;

   public EmitContinuation(l emitter, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.emitter.emit(null, this);
   }
}
