package app.analytics

import app.coroutine2.ScopeHolder

/**
 * Device state kept for the application's lifetime, in its scope; ApiFactory id 21 builds it.
 */
class DeviceStateHolder(val applicationScope: ScopeHolder)
