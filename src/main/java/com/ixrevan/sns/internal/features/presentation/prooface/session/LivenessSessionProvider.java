/*
 * Supplies the parts of one liveness session, all tied to the scope, state flow, session id and
 * error cause given at construction. Every create method returns a new object on each call: two
 * LivenessSession variants, a delegate, a view model that uses LivenessResultChecker, and a
 * presenter. The presenter path goes deepest. It builds a request builder carrying the session
 * token and a LivenessRepository with device context from the factory's locator. It then adds a
 * LivenessProcessor over that repository and an error mapper, all sharing the same error cause and
 * state flow.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import coroutine.TaskScope;
import flow.Flow2;

import com.ixrevan.sns.internal.core.common.BatteryProbe;
import com.ixrevan.sns.internal.features.data.model.prooface.LivenessSettings;
import com.ixrevan.sns.internal.features.data.network.prooface.LivenessRequestBuilder;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.FaceDetectionController;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.LivenessErrorMapper;

public final class LivenessSessionProvider implements LivenessComponentFactory {

    public final TaskScope scope;

    /**
     * The same state flow instance is passed to the view model and to the presenter, so both work
     * on one session state.
     */
    public final Flow2 state;

    public final LivenessSessionFactory factory;
    public final String sessionId;

    /**
     * This one instance reaches the detection controller, the repository, the error mapper and the
     * presenter.
     */
    public final LivenessErrorCause errorCause;

    public final FaceDetectionController detectionController;

    public LivenessSessionProvider(TaskScope scope, Flow2 state, LivenessSessionFactory livenessSessionFactory, String sessionId, LivenessErrorCause errorCause, FaceDetectionController faceDetectionController) {
        this.scope = scope;
        this.state = state;
        this.factory = livenessSessionFactory;
        this.sessionId = sessionId;
        this.errorCause = errorCause;
        this.detectionController = faceDetectionController;
    }

    @Override
    public EmptyLivenessSession createState() {
        return new EmptyLivenessSession();
    }

    @Override
    public StatefulLivenessSession createStateHolder() {
        return new StatefulLivenessSession();
    }

    @Override
    public LivenessDelegate createDelegate() {
        return new LivenessDelegate();
    }

    @Override
    public LivenessViewModel createViewModel(ClearErrorEvent clearErrorEvent) {
        // Each call creates a new event bus and result checker, so nothing is shared between view
        // models.
        return new LivenessViewModel(this.scope, clearErrorEvent, this.state, new LivenessEventBus(), new LivenessResultChecker());
    }

    @Override
    public LivenessPresenter createPresenter(ClearErrorEvent clearErrorEvent, LivenessSettings livenessSettings) {
        LivenessRequestBuilder livenessRequestBuilder = new LivenessRequestBuilder();
        // The token is set on the builder and is also passed directly to LivenessRepository below.
        livenessRequestBuilder.setToken(clearErrorEvent.getSessionToken());
        // The detector and repository come from the factory, and its locator supplies the liveness
        // API, fingerprinter, common repository and camera manager used for the device context.
        return new LivenessPresenter(this.scope, this.detectionController, LivenessSessionFactory.getFaceDetector(this.factory), new LivenessProcessor(this.scope, new BatteryProbe(), LivenessSessionFactory.getRepository(this.factory), new LivenessRepository(LivenessSessionFactory.getDependencies(this.factory).getLivenessApi(), livenessRequestBuilder, this.sessionId, clearErrorEvent.getSessionToken(), this.errorCause, new DeviceContext(LivenessSessionFactory.getDependencies(this.factory).getFingerprinter(), LivenessSessionFactory.getDependencies(this.factory).getCommonRepository(), LivenessSessionFactory.getDependencies(this.factory).getCameraManager())), livenessSettings, clearErrorEvent.getOptions(), null, 64, null), new LivenessErrorMapper(this.errorCause), this.errorCause, this.state);
    }
}
