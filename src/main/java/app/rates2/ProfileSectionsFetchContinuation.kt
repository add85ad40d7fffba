/*
 * Subscribes to the current profile's sections topic over the socket client and passes each
 * message through a chain of collectors. The chain is built inside-out, so messages reach the
 * kind-3 ResponseMappingCollector first and the section collector last. The same socket data
 * source is shared by both mapping collectors. invoke suspends for as long as the subscription
 * keeps emitting.
 */
package app.rates2

import address.ui.EventDispatcher
import app.flow.emit.SuspendingEmitter
import app.repository.ResponseMappingCollector
import app.repository.SocketRemoteDataSourceImpl
import com.jalronex.domain.entities.data.profile.ProfileData
import kotlinx.coroutines.coroutineScope
import app.ui.viewmodel.SocketManager

class ProfileSectionsFetchContinuation(val owner: ProfileLoader, val owner2: ProfileRepositoryImpl) {

    suspend fun invoke() {
        val profileRepository = owner.profileRepository
        val profileUuid = profileRepository.getProfileUuid()
        val socketRemoteDataSource = profileRepository.socketRemoteDataSource as SocketRemoteDataSourceImpl
        // For example, uuid abc gives the key /app/profiles/abc/sections.
        val key = String.format("/app/profiles/%s/sections", profileUuid)
        val sections = SocketManager.subscribe(socketRemoteDataSource.socketClient, key)
        // Each ProfileData runs ProfileDataCollector inside coroutineScope, so this call returns
        // only after every child that block launches has finished.
        val sectionCollector: suspend (ProfileData) -> Unit = { sectionData ->
            coroutineScope(ProfileDataCollector(owner.profileRepository, sectionData))
        }
        val transformedSections = SuspendingEmitter(4, EventDispatcher(27, owner2), sectionCollector)
        val merged = SuspendingEmitter(16, transformedSections, owner)
        val baseFlow = ResponseMappingCollector(merged, socketRemoteDataSource, 4)
        val finalFlow = ResponseMappingCollector(baseFlow, socketRemoteDataSource, 3)
        sections.collect(finalFlow)
    }
}
