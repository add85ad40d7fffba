/*
 * Liveness session that does nothing. Its state flow emits no values and completes at once,
 * checkFace returns false through the shared default, and handleResult returns Unit without using
 * the result.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;

import kotlin.coroutines.Continuation;

public final class EmptyLivenessSession implements LivenessSession {

    /**
     * One empty flow created per session; getState returns this same object on every call.
     */
    public final Flow state = FlowKt.emptyFlow();

    @Override
    public boolean checkFace(ImageProxy imageProxy, RectF rectF, float factor) {
        // The shared default ignores every argument and returns false, so no frame is ever
        // accepted.
        return LivenessSession.DefaultImpls.checkFace(this, imageProxy, rectF, factor);
    }

    @Override
    public Flow getState() {
        return this.state;
    }

    @Override
    public Object handleResult(Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, Continuation continuation) {
        // Returns Unit straight away without suspending and without using the result.
        return LivenessSession.DefaultImpls.handleResult(this, livenessRepositoryResult, continuation);
    }
}
