package app.cardcvv.lambda

import app.holder.ValueHolder

/**
 * The project kind of app.cardcvv.TaggedHolder (a merged class whose other kinds are library code;
 * it stays out of the build): 21, the wallet repository handed to the wallet list's loaders
 * (WalletRefreshLaunchCollector builds it, LoadWalletsCollector passes it on).
 */
class TaggedHolder(@JvmField val kind: Int, value: Any?) : ValueHolder<Any?>(value)
