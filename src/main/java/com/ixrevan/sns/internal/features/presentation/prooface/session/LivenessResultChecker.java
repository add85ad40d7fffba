/*
 * Judges a list of face scores as "ok" or "fail" by how far the lowest score falls below the
 * highest.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import com.ixrevan.sns.internal.features.data.model.prooface.FaceScore;

public final class LivenessResultChecker {

    public final String evaluate(List<FaceScore> list) {
        // With fewer than two scores there is no spread to measure, and this guard also keeps the
        // iterator checks below from ever throwing.
        if (list.size() < 2) {
            return "fail";
        }
        Iterator<FaceScore> it = list.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        // First pass finds the highest score.
        float score = it.next().getScore();
        while (it.hasNext()) {
            score = Math.max(score, it.next().getScore());
        }
        Iterator<FaceScore> it2 = list.iterator();
        if (!it2.hasNext()) {
            throw new NoSuchElementException();
        }
        // Second pass finds the lowest. For example, a highest of 0.8 and lowest of 0.5 gives
        // 0.3/0.8 = 0.375, which is ok, while a lowest of 0.6 gives 0.25, which fails; a highest
        // score of zero or less always fails, which also avoids dividing by zero.
        float score2 = it2.next().getScore();
        while (it2.hasNext()) {
            score2 = Math.min(score2, it2.next().getScore());
        }
        // Passes when the scores spread by more than 30% of the highest one
        return (score > 0.0f && ((score - score2) / score) > 0.3f) ? "ok" : "fail";
    }
}
