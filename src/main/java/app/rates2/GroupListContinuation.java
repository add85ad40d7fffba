/*
 * Resumption frame for the static TaggedHolder.awaitWorkSpecList, keeping the holder as source
 * plus a list field; invokeSuspend saves the value, sets the sign bit of stateBits and calls
 * awaitWorkSpecList again with source and this frame.
 */
package app.rates2;

import app.cardcvv.TaggedHolder;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupListContinuation extends ContinuationImpl {
    public final TaggedHolder source;
    public Object result;
    public List list;
    public int stateBits;

    public GroupListContinuation(TaggedHolder taggedHolder, ContinuationImpl completion) {
        super(completion);
        this.source = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return TaggedHolder.awaitWorkSpecList(source, this);
    }
}
