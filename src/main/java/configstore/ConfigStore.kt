package configstore

import configmodel.AppConfig

/** Keeps the chat SDK's configuration (app.di.api.SwitchingFactory id 9). */
class ConfigStore(@JvmField val config: AppConfig)
