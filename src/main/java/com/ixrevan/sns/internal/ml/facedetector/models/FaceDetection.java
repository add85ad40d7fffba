/*
 * Holds one detection result: a score, a RectF box and an untyped list of landmarks. All three are
 * set once in the constructor, and the getters return those same references.
 */
package com.ixrevan.sns.internal.ml.facedetector.models;

import android.graphics.RectF;

import java.util.List;

public final class FaceDetection {
    public final float score;
    public final RectF box;
    public final List landmarks;

    public FaceDetection(float score, RectF box, List landmarks) {
        this.score = score;
        this.box = box;
        this.landmarks = landmarks;
    }

    public final RectF getBox() {
        return this.box;
    }

    public final List getLandmarks() {
        return this.landmarks;
    }

    public final float getScore() {
        return this.score;
    }
}
