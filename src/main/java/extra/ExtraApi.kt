package extra

import apiv2.AuthV2Api

/**
 * The service interface that the graph creates from the auth Retrofit (the auth-session calls the
 * auth repository makes): the auth v2 API under the name the graph's factory gives it.
 */
typealias ExtraApi = AuthV2Api
