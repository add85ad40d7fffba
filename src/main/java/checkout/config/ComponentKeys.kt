package checkout.config

import org.koin.core.qualifier.named

/**
 * Keys for configuration parameters specific to checkout components.
 */
object ComponentKeys {
    /** Key for the public key */
    val publicKeyKey = named("publicKey")

    /** Key for the service name */
    val serviceNameKey = named("serviceName")

    /** Key for the service version */
    val serviceVersionKey = named("serviceVersion")

    /** Key for the onAuthenticated value */
    val onAuthenticatedKey = named("onAuthenticated")
}
