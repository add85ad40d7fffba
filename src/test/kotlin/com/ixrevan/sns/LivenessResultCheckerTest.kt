/*
 * Checks LivenessResultChecker.evaluate on score lists. A single score fails. 0.9 and 0.8, a
 * spread of 0.1, fail. 0.9, 0.5 and 0.8, a spread of 0.4, pass. Two zeros fail.
 */
package com.ixrevan.sns

import com.ixrevan.sns.internal.features.data.model.prooface.FaceScore
import com.ixrevan.sns.internal.features.presentation.prooface.session.LivenessResultChecker
import org.junit.Assert.assertEquals
import org.junit.Test

class LivenessResultCheckerTest {

    private val checker = LivenessResultChecker()

    @Test
    fun livenessPassesOnlyWhenScoresSpreadMoreThanAThird() {
        assertEquals("fail", checker.evaluate(listOf(FaceScore(0.9f))))
        assertEquals("fail", checker.evaluate(listOf(FaceScore(0.9f), FaceScore(0.8f))))
        // The scores are unsorted, with the lowest one in the middle.
        assertEquals("ok", checker.evaluate(listOf(FaceScore(0.9f), FaceScore(0.5f), FaceScore(0.8f))))
        assertEquals("fail", checker.evaluate(listOf(FaceScore(0f), FaceScore(0f))))
    }
}
