/*
 * Liveness session whose state is a MutableStateFlow that starts at LivenessState.INITIAL. It is
 * exposed with its mutable type, so holders can set the value. checkFace and handleResult use the
 * shared defaults, which return false and Unit.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;

import kotlin.coroutines.Continuation;

public final class StatefulLivenessSession implements LivenessSession {

    /**
     * As a StateFlow it keeps only the latest value and skips a new value equal to the current
     * one.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(LivenessState.INITIAL);

    @Override
    public boolean checkFace(ImageProxy imageProxy, RectF rectF, float factor) {
        return LivenessSession.DefaultImpls.checkFace(this, imageProxy, rectF, factor);
    }

    @Override
    public MutableStateFlow getState() {
        return this.state;
    }

    @Override
    public Object handleResult(Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, Continuation continuation) {
        return LivenessSession.DefaultImpls.handleResult(this, livenessRepositoryResult, continuation);
    }
}
