/*
 * Resume state for ImageViewerActivity.q. It keeps the activity, a second activity slot named
 * owner, the last result and a label. On resume it stores the result, sets the sign bit of label
 * and calls the static q with the activity and itself.
 */
package app.conversation2;

import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageViewerContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public ImageViewerActivity owner;
    public final ImageViewerActivity activity;

    public ImageViewerContinuation(ImageViewerActivity imageViewerActivity, Continuation continuation)
    {
        super(continuation);
        this.activity = imageViewerActivity;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ImageViewerActivity.q(this.activity, this);
    }
}
