/*
 * Resume object for StoriesRepository.getPreviewUrl, with SeriesId and Mutex slots; invokeSuspend
 * saves the result and re-enters the method with a null argument.
 */
package app.rates2;

import kotlinx.coroutines.sync.Mutex;
import com.jalronex.domain.enums.stories.SeriesId;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesIdBResumeContinuation extends ContinuationImpl {
    public SeriesId seriesId;
    public Mutex request;
    public Object result;
    public final StoriesRepository owner;
    public int label;
    public int state;

    public SeriesIdBResumeContinuation(StoriesRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit goes into state, not label, so label keeps whatever value it had; a state
        // of 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return owner.getPreviewUrl(null, this);
    }
}
