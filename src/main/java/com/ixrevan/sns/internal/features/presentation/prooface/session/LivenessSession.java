/*
 * Contract for one liveness session. checkFace tests a camera frame against a face rectangle and a
 * factor, and getState exposes the session's state as a flow. handleResult is a Kotlin suspend
 * call, shown by its Continuation parameter, that takes a repository result. DefaultImpls holds
 * static bodies that implementations delegate to: false for checkFace and Unit for handleResult.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlinx.coroutines.flow.Flow;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LivenessSession {

    boolean checkFace(ImageProxy imageProxy, RectF rectF, float factor);

    Flow getState();

    /**
     * Because of the Continuation parameter the returned Object may be the coroutine suspension
     * marker rather than a final value.
     */
    Object handleResult(Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, Continuation continuation);

    // Default bodies shared by the implementations
    abstract class DefaultImpls {
        /**
         * Ignores all arguments; implementations that delegate here never accept a face.
         */
        public static boolean checkFace(LivenessSession livenessSession, ImageProxy imageProxy, RectF rectF, float factor) {
            return false;
        }

        public static Object handleResult(LivenessSession livenessSession, Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, Continuation continuation) {
            return Unit.INSTANCE;
        }
    }
}
