package com.zalmeza.android.fpjs_pro_internal

/**
 * The user profiles as UserProfileLambda reads them: how many there are, whether this one is a
 * managed (work) profile, null before API 30, and whether it is the system user.
 */
internal data class MessageDto(
    val profileCount: Int,
    val isManagedProfile: Boolean?,
    val isSystemUser: Boolean,
)
