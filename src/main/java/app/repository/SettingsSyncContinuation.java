/*
 * Resume state for HelpCenterRepository.fetchHelpCenterUrl, which takes only a continuation.
 * invokeSuspend stores the awaited value and calls fetchHelpCenterUrl with this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of HelpCenterRepository.fetchHelpCenterUrl.
public final class SettingsSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HelpCenterRepository settingsSync;

    public SettingsSyncContinuation(HelpCenterRepository settingsSync, Continuation continuation) {
        super(continuation);
        this.settingsSync = settingsSync;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The flag bit marks the call as resuming this frame at label.
        this.label |= Integer.MIN_VALUE;
        return settingsSync.fetchHelpCenterUrl(this);
    }
}
