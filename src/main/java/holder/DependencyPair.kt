package holder

/** Two dependencies held together until a result is built from them (CacheHolder.createResult). */
class DependencyPair(@JvmField val primary: Any?, @JvmField val secondary: Any?)
