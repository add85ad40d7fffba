package viewmodel

/**
 * What the messaging screens are opened with: the key of the messaging channel.
 */
data class Credentials(val channelKey: String)
