package app.environment

import app.coroutine2.ScopeHolder

/**
 * Work that runs in the application scope; ApiFactory id 10 builds it.
 */
class EnvironmentService(val applicationScope: ScopeHolder)
