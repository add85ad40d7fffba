/*
 * One class serving two three-argument suspend lambdas, chosen by kind. Kind 0 carries a
 * ConversationSession and only reads its tag and the log level. Kind 1 receives an
 * HttpRequestBuilder as its first argument and looks up PluginKeys.KEY in its attributes. invoke
 * builds a fresh instance of the same kind, with the third argument as its continuation, and runs
 * invokeSuspend on it directly.
 */
package app.conversation.session;

import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.SuspendFunction3;
import app.coroutines2.CoroutineSingletons;
import logging.LoggingTags;
import plugins.PluginKeys;
import request.HttpRequestBuilder;

import kotlin.ResultKt;
import kotlin.Unit;

public final class SuspendBlock extends SuspendLambda implements SuspendFunction3 {
    // 0: session error handler, otherwise: request check
    public final int kind;
    public Object owner;
    /**
     * Used for the request check. The arity is passed through, kind is fixed to 1, and owner is
     * filled in afterwards by invoke.
     */
    public SuspendBlock(final int arity, final Continuation completion) {
        super(arity, completion);
        this.kind = 1;
    }
    public SuspendBlock(final ConversationSession owner, final Continuation completion) {
        super(3, completion);
        this.kind = 0;
        this.owner = owner;
    }
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (this.kind) {
            case 0:
                return new SuspendBlock((ConversationSession) this.owner, (Continuation) o3).invokeSuspend(Unit.INSTANCE);
            default: {
                SuspendBlock block = new SuspendBlock(3, (Continuation) o3);
                block.owner = o;
                // The result of invokeSuspend is dropped here and null is returned, whereas kind 0
                // returns the block's own result.
                block.invokeSuspend(Unit.INSTANCE);
                return null;
            }
        }
    }
    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.kind) {
            case 0: {
                CoroutineSingletons target = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                String tag = ((ConversationSession) this.owner).tag;
                int level = LoggingTags.level;
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons target = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (((HttpRequestBuilder) this.owner).attributes.getOrNull(PluginKeys.KEY) != null) {
                    throw new ClassCastException();
                }
                return null;
            }
        }
    }
}
