/*
 * Extras with no entries; get answers null for every key.
 */
package app.viewmodel4

internal object EmptyCreationExtras : CreationExtras() {

    override fun get(key: ExtrasKey) = null
}
