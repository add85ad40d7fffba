/*
 * Resume object for StoriesRepository.getStoryItems, holding a SeriesId and a Mutex; invokeSuspend
 * keeps the result and re-enters the method with a null argument.
 */
package app.rates2;

import kotlinx.coroutines.sync.Mutex;
import com.jalronex.domain.enums.stories.SeriesId;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesIdResumeContinuation extends ContinuationImpl {
    public SeriesId seriesId;
    public Mutex request;
    public Object result;
    public final StoriesRepository owner;
    public int label;
    public int state;

    public SeriesIdResumeContinuation(StoriesRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The flag bit is set on state rather than label, which this method leaves alone; a state
        // of 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return owner.getStoryItems(null, this);
    }
}
