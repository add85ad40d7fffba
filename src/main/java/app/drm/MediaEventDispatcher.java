/*
 * Sends media load events out to registered listeners. Each dispatchLoad method packs the data
 * type, track type, format, selection reason, an extra object and start/end times (converted by
 * Constants.toMillis) into a NotificationSettingsViewModel. It wraps that, together with this
 * dispatcher and the Action, in an event object and passes it to dispatchEvent. dispatchEvent
 * posts one ListenerCallRunnable per listener through Constants.postOrRun, using that listener's
 * handler. Because each event holds the dispatcher, the window index and period id travel with it.
 */
package app.drm;

import events.ListenerCallRunnable;

import media.BuyEvent;

import app.metadata.Constants;
import com.ixrevan.sns.internal.features.presentation.prooface.session.ImageGatheringInteractor;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import source.Action;
import source.BackEvent2;
import app.kyc2.BestExecutionToggleEvent;
import app.ui.util.ClassSelector;
import app.di.ConfirmCoroutine;
import source.MediaItemInfo;
import messaging.ui.NotificationSettingsViewModel;

public final class MediaEventDispatcher {
    /**
     * The list is stored by reference, not copied, so listeners the caller adds later are reached
     * too. Iteration works on a snapshot, so adding or removing listeners during a dispatch does
     * not throw.
     */
    public final CopyOnWriteArrayList listeners;
    public final MediaItemInfo mediaPeriodId;
    public final int windowIndex;

    public MediaEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaItemInfo mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void dispatchEvent(ImageGatheringInteractor imageGatheringInteractor) {
        // Each element is cast to ClassSelector, so every entry must be one; any other type fails
        // with ClassCastException partway through the loop.
        for (ClassSelector classSelector : (CopyOnWriteArrayList<ClassSelector>) this.listeners) {
            Constants.postOrRun(classSelector.handler, new ListenerCallRunnable(8, imageGatheringInteractor, classSelector.listener));
        }
    }

    public void dispatchLoadStarted(Action info, int dataType, int trackType, BuyEvent format, int selectionReason, Object obj, long startTime, long endTime) {
        NotificationSettingsViewModel notificationSettingsViewModel = new NotificationSettingsViewModel(dataType, trackType, format, selectionReason, obj, Constants.toMillis(startTime), Constants.toMillis(endTime));
        // Started and completed events both use ConfirmCoroutine and differ only in its final
        // argument: 1 here, 0 for completed.
        dispatchEvent(new ConfirmCoroutine(this, info, notificationSettingsViewModel, 1));
    }

    public void dispatchLoadCompleted(Action info, int dataType, int trackType, BuyEvent format, int selectionReason, Object obj, long startTime, long endTime) {
        NotificationSettingsViewModel notificationSettingsViewModel = new NotificationSettingsViewModel(dataType, trackType, format, selectionReason, obj, Constants.toMillis(startTime), Constants.toMillis(endTime));
        dispatchEvent(new ConfirmCoroutine(this, info, notificationSettingsViewModel, 0));
    }

    public void dispatchLoadError(Action info, int dataType, int trackType, BuyEvent format, int selectionReason, Object obj, long startTime, long endTime, IOException iOException, boolean z) {
        NotificationSettingsViewModel notificationSettingsViewModel = new NotificationSettingsViewModel(dataType, trackType, format, selectionReason, obj, Constants.toMillis(startTime), Constants.toMillis(endTime));
        // Error events also carry the IOException and the boolean flag, passed on unchanged.
        dispatchEvent(new BackEvent2(this, info, notificationSettingsViewModel, iOException, z));
    }

    public void dispatchUpstreamDiscarded(Action info, int dataType, int trackType, BuyEvent format, int selectionReason, Object obj, long startTime, long endTime, int i) {
        NotificationSettingsViewModel notificationSettingsViewModel = new NotificationSettingsViewModel(dataType, trackType, format, selectionReason, obj, Constants.toMillis(startTime), Constants.toMillis(endTime));
        dispatchEvent(new BestExecutionToggleEvent(this, info, notificationSettingsViewModel, i));
    }
}
