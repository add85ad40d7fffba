package app.challenges

import app.events.ResultModeAuth as AuthMode

class StartResult : ChallengeEffect {
    // The mode is always the same, so all instances are equal.
    override fun equals(other: Any?): Boolean = this === other || other is StartResult

    /**
     * The hash is a constant, which matches equals treating every StartResult as equal.
     */
    override fun hashCode(): Int = 216134091

    override fun toString(): String = "StartResult(mode=$AuthMode)"
}
