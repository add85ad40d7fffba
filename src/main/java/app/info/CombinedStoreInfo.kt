/*
 * Forwards every BuildStore and AppStore call to the given stores and adds the client's SDK
 * version.
 */
package app.info

class CombinedStoreInfo(
    private val buildStore: BuildStore,
    private val applicationStore: AppStore,
    private val client: ClientInfo
) : BuildStore by buildStore, AppStore by applicationStore {
    val version = client.sdkVersion
}
