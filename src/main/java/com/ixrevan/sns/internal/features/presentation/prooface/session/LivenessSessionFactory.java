/*
 * Holds what every liveness session needs: the repository, the face detector, the service locator
 * and the detector settings. createSession assembles one session from them. Each call builds a new
 * FaceDetectionController and LivenessSessionProvider for the given scope, state flow, session id
 * and error cause. It then wraps them with the repository and detector in a
 * LivenessSessionHandleImpl. The static getters let the provider read this factory's fields.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import coroutine.TaskScope;
import flow.Flow2;

import app.sdk.core.ServiceLocator;
import com.ixrevan.sns.internal.core.domain.facedetector.DetectorConfig;
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector;
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.FaceDetectionController;

public final class LivenessSessionFactory {

    public final Liveness3dFaceRepository repository;

    public final FaceDetector faceDetector;

    public final ServiceLocator dependencies;

    /**
     * Used only to build a new FaceDetectionController for each session.
     */
    public final DetectorConfig.Settings detectorSettings;

    public LivenessSessionFactory(Liveness3dFaceRepository liveness3dFaceRepository, FaceDetector faceDetector, ServiceLocator serviceLocator, DetectorConfig.Settings settings) {
        this.repository = liveness3dFaceRepository;
        this.faceDetector = faceDetector;
        this.dependencies = serviceLocator;
        this.detectorSettings = settings;
    }

    /**
     * Static accessors take the factory explicitly; LivenessSessionProvider reads the detector,
     * repository and locator through them.
     */
    public static final FaceDetector getFaceDetector(LivenessSessionFactory factory) {
        return factory.faceDetector;
    }

    public static final Liveness3dFaceRepository getRepository(LivenessSessionFactory factory) {
        return factory.repository;
    }

    public static final ServiceLocator getDependencies(LivenessSessionFactory factory) {
        return factory.dependencies;
    }

    public final LivenessSessionHandle createSession(TaskScope scope, String sessionId, Flow2 state, LivenessErrorCause errorCause) {
        // The scope goes to both the handle and the provider, and one errorCause goes to both the
        // controller and the provider, so a session's parts report into the same error cause.
        return new LivenessSessionHandleImpl(scope, this.repository, this.faceDetector, new LivenessSessionProvider(scope, state, this, sessionId, errorCause, new FaceDetectionController(this.detectorSettings, errorCause)));
    }
}
