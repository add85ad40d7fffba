/*
 * Subscribes to the signed-in profile's info path on the remote data source's socket. It then
 * suspends while collecting the responses, until the stream completes or the caller is cancelled.
 */
package app.rates2

import collectors.ForwardingCollector
import holders.Holder
import kotlinx.coroutines.CoroutineScope
import app.storage.PreferenceStorage
import socket.subscribe
import sources.ProfileRemoteDataSource
import sources.ResponseCollector

class ProfileInfoFetchCoroutine(
  private val holder: Holder,
  private val profileRepository: ProfileRepositoryImpl,
) {
  suspend fun fetch(scope: CoroutineScope) {
    val repository = holder.value as ProfileRepositoryImpl
    val profileUuid = (repository.preferences as PreferenceStorage).profileUuid()
    val remoteDataSource = repository.remoteDataSource as ProfileRemoteDataSource
    // For a profile uuid of "abc", the path is "/app/profiles/abc/info".
    val path = String.format("/app/profiles/%s/info", profileUuid)
    val responses = remoteDataSource.socket.subscribe(path)
    val mapper = remoteDataSource.profileInfoMapper
    // The final collector is bound to the caller's scope and to profileRepository, not to the
    // repository taken from the holder above.
    val output = ForwardingCollector(scope, profileRepository)
    // Responses are unwrapped, mapped to profile info and handed to the output collector.
    responses.collect(ResponseCollector(ForwardingCollector(21, output, mapper), remoteDataSource, 5))
  }
}
