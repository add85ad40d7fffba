package config

/** Hands out the chat SDK's configuration (configmodel.AppConfig). */
interface ConfigProvider {
    fun get(): Any?
}
