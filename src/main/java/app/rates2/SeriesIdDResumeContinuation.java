/*
 * Resume object for StoriesRepository.fetchSeries, with a SeriesId slot; invokeSuspend stores the
 * result and calls fetchSeries again with null and this continuation.
 */
package app.rates2;

import com.jalronex.domain.enums.stories.SeriesId;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesIdDResumeContinuation extends ContinuationImpl {
    public SeriesId seriesId;
    public Object result;
    public final StoriesRepository owner;
    public int label;

    public SeriesIdDResumeContinuation(StoriesRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchSeries(null, this);
    }
}
