package app.password

import java.io.Serializable

/**
 * Serializable so it can travel in fragment arguments under "config".
 */
data class Config(val oldPassword: String?) : Serializable {
    // This screen is only used for changing a password.
    val scenario: AuthStatus
        get() = AuthStatus.CHANGE

    /**
     * The scenario is constant, so equal oldPassword values still give equal hashes.
     */
    override fun hashCode(): Int = scenario.hashCode() * 31 + (oldPassword?.hashCode() ?: 0)

    override fun toString(): String = "Config(scenario=$scenario, oldPassword=$oldPassword)"
}
