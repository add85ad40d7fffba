/*
 * Coroutine continuation for QrScanViewModel.processEvent. On resumption it stores the value in
 * result, sets the sign bit of label, and re-enters processEvent with this object.
 */
package app.events2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataEventContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final QrScanViewModel viewModel;

    public DataEventContinuation(QrScanViewModel qrScanViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = qrScanViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The event argument is passed as null on re-entry; only the view model and this
        // continuation are supplied.
        return QrScanViewModel.processEvent(this.viewModel, null, this);
    }
}
