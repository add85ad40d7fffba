/*
 * Flow collector that forwards each emitted value to a ConversationKitStore as a dispatched
 * action, with kind deciding how the value is read.
 */
package app.action;

import app.continuation.Continuation;
import app.coroutines2.CoroutineSingletons;
import app.flow.FlowCollector;
import connection.ConnectionStatus;

import kotlin.Unit;

public final class EmitAdapter implements FlowCollector {
  public final int kind;
  public final ConversationKitStore store;

  public EmitAdapter(ConversationKitStore store, int kind) {
    this.kind = kind;
    this.store = store;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    // Kind 0 wraps a ConnectionStatus in ConnectionStatusChanged; any other kind casts the value
    // to SessionState2 and dispatches it as is.
    int i = this.kind;
    if (i != 0) {
      SessionState2 action = (SessionState2) value;
      Object result = this.store.dispatch(action, continuation);
      // Returns Unit when dispatch finished at once, or passes the suspended marker up so the
      // collecting caller suspends as well.
      return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
    ConnectionStatus status = (ConnectionStatus) value;
    ConnectionStatusChanged changed = new ConnectionStatusChanged(status);
    Object result = this.store.dispatch(changed, continuation);
    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
  }
}
