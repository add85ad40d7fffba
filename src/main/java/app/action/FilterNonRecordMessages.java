/*
 * Coroutine body that takes a session snapshot's messages, drops every SuccessResult and hands the
 * rest, in their original order, to the store's dispatchEvents in a single call without
 * suspending.
 */
package app.action;

import app.continuation.Continuation;
import app.coroutine.CoroutineScope;
import app.coroutineimpl.SuspendLambda;
import app.coroutines2.CoroutineSingletons;
import app.model.ResultItem;
import app.model.SuccessResult;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterNonRecordMessages extends SuspendLambda implements Function2 {
  public final ConversationKitStore store;

  public final SessionSnapshot snapshot;

  public FilterNonRecordMessages(ConversationKitStore store, SessionSnapshot snapshot, Continuation continuation) {
    super(2, continuation);
    this.store = store;
    this.snapshot = snapshot;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // The scope argument is ignored; each new instance keeps the same store and snapshot, so every
    // run filters the snapshot captured at construction.
    return new FilterNonRecordMessages(this.store, this.snapshot, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((FilterNonRecordMessages) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    Iterable iterable = this.snapshot.getMessages();
    ArrayList collection = new ArrayList<>();
    for (Object item : iterable) {
      // Each item is cast to ResultItem first, so an item of another type throws
      // ClassCastException, while a null item passes the cast and is kept; an empty message list
      // still reaches dispatchEvents, as an empty list.
      if (!((ResultItem) item instanceof SuccessResult))
        collection.add(item);
    }
    this.store.dispatchEvents(collection);
    return Unit.INSTANCE;
  }
}
