/*
 * Saved state for DisplayProbe.updateSchedule that holds the ScheduleType across suspension;
 * resuming records the result, sets label's sign bit and re-enters updateSchedule with this
 * object.
 */
package app.action;

import app.conversation.model.ScheduleType;
import app.coroutineimpl.ContinuationImpl;

public final class UpdateScheduleContinuation extends ContinuationImpl {
  public ScheduleType scheduleType;

  public Object result;

  public int label;

  public final DisplayProbe probe;

  public UpdateScheduleContinuation(DisplayProbe probe, ContinuationImpl continuation) {
    super(continuation);
    this.probe = probe;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.probe.updateSchedule(this);
  }
}
