/*
 * Saved state for a suspended BackEventDispatcher.dispatch call. Alongside the result and label,
 * it keeps the state machine, shared flow, maps, iterator and current value across suspensions,
 * and resuming re-enters dispatch with itself.
 */
package coroutine;

import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
	public BackEvent3 stateMachine;
	public int label;
	public Object result;
	public final BackEventDispatcher owner;

	public ContinuationState(BackEventDispatcher owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return owner.dispatch(this);
	}

	public Mq.d_2 sharedFlow;
	public Map pending;
	public Iterator iterator;
	public Map cache;
	public Object value;
}
