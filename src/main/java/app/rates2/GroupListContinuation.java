package app.rates2;

import app.cardcvv.TaggedHolder;

import java.util.List;

public final class GroupListContinuation extends Uo.c_2 {
    public final TaggedHolder source;
    public Object result;
    public List list;
    public int stateBits;

    public GroupListContinuation(TaggedHolder taggedHolder, Uo.c_2 completion) {
        super(completion);
        this.source = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // This marks a resume, so awaitWorkSpecList reuses this frame with its saved list instead
        // of starting over.
        this.stateBits |= Integer.MIN_VALUE;
        return TaggedHolder.awaitWorkSpecList(source, this);
    }
}
