// Bridge: exposes pluginConfigurations of Ktor's HttpClientConfig (a private map, so it is read by
// reflection) that a merged class calls: LambdaDispatcher kind 22 installs one plugin into a client
// with the configuration block registered for it.
package io.ktor.client

import io.ktor.util.AttributeKey

/** The configuration block registered under [key] by install(plugin) { }, or null if none is. */
@Suppress("UNCHECKED_CAST")
fun HttpClientConfig<*>.pluginConfiguration(key: AttributeKey<*>): (Any.() -> Unit)? {
    val field = HttpClientConfig::class.java.getDeclaredField("pluginConfigurations")
    field.isAccessible = true
    return (field.get(this) as Map<AttributeKey<*>, Any.() -> Unit>)[key]
}
