package rememberme.config

import app.authentication.state.ChallengeResult
import kotlinx.serialization.Serializable

/**
 * A hint with its ordinal, channel type and value.
 *
 * @property ordinal the ordinal of the hint
 * @property type the channel type of the hint
 * @property value the value of the hint
 */
@Serializable
internal data class Hint(
    val ordinal: Int,
    val type: ChallengeResult,
    val value: String
)
