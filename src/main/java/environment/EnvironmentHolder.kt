package environment

import com.garvatro.components.interfaces.Environment

// EnvironmentHolder is used as a holder class to carry the environment
class EnvironmentHolder(
    val environment: Environment,
)
