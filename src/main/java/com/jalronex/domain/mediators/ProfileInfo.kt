package com.jalronex.domain.mediators

import com.jalronex.domain.entities.data.profile.ProfileInfoData
import kotlinx.coroutines.flow.Flow

/** The profile info, typed as its readers (first(), collect) use it. */
@Suppress("UNCHECKED_CAST")
fun ProfileMediator.getProfileInfo(): Flow<ProfileInfoData> = profileInfo as Flow<ProfileInfoData>
