package configmodel

/** The chat SDK's configuration, as its config provider hands it out. */
interface AppConfig
