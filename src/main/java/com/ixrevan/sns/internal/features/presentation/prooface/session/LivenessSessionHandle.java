/*
 * Handle held for one liveness session: checkFace takes camera frames, getState exposes a state
 * flow, and awaitCompletion is a suspending call.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlinx.coroutines.flow.Flow;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import kotlin.coroutines.Continuation;

public interface LivenessSessionHandle {

    Object awaitCompletion(Continuation continuation);

    boolean checkFace(ImageProxy imageProxy, RectF rectF, float factor);

    Flow getState();
}
