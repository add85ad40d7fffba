package checkoutenv

import com.garvatro.components.interfaces.Environment

/**
 * The checkout components' settings that pick their backends: the [environment] decides the
 * insights URL.
 */
class EnvironmentConfig(val environment: Environment)
