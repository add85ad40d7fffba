/*
 * Writable extras that start as a copy of another instance's entries, so later set calls leave the
 * source untouched.
 */
package app.viewmodel4

internal class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras) :
    CreationExtras() {

    init {
        this.map.putAll(initialExtras.map)
    }

    override operator fun get(key: ExtrasKey) = this.map[key]

    /**
     * A null value still adds the key: get returns null as for a missing key, but equals sees the
     * difference.
     */
    operator fun <T : Any> set(key: ExtrasKey, t: T?) {
        this.map[key] = t
    }
}
