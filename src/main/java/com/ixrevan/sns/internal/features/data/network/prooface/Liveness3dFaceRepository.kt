package com.ixrevan.sns.internal.features.data.network.prooface

/**
 * The liveness check's connection to the backend; its results reach the running session.
 */
interface Liveness3dFaceRepository {

    sealed class LivenessRepositoryResult {

        /** The backend's answer to the submitted face images. */
        data class Answered(val answer: Answer?) : LivenessRepositoryResult()

        /** The backend asks to start the capture again. */
        class Restarted : LivenessRepositoryResult()

        object Done : LivenessRepositoryResult()

        object Idle : LivenessRepositoryResult()

        data class Failed(val reason: String?) : LivenessRepositoryResult()

        class Timeout : LivenessRepositoryResult()

        class Cancelled : LivenessRepositoryResult()

        data class Error(val error: Throwable) : LivenessRepositoryResult()
    }

    /** An answer of the backend; [type] names its kind. */
    data class Answer(val type: String?)
}
