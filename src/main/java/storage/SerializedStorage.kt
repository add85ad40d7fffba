package storage

import app.storage.StringCodec

/**
 * A storage of the chat SDK whose values are kept as strings written and read by [codec]
 * (app.di.api.SwitchingFactory ids 6, 7 and 10 build one per codec).
 */
class SerializedStorage(@JvmField val codec: StringCodec)
