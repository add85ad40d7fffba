/*
 * Builds a MessageDto from the holder's UserManager with three values: the number of user
 * profiles, whether this is a managed profile and whether this is the system user. The
 * managed-profile flag is read only on API 30 and above and is null otherwise. invoke delegates to
 * collectUserProfileInfo, and both methods advance the shared counterA and counterB mod 128
 * between the reads.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class UserProfileLambda(val holder: UserManagerHolder) :
        (SafeWithTimeoutProContext) -> MessageDto {
    companion object {
        @JvmField
        var counterA: Int = 0

        @JvmField
        var counterB: Int = 1

    }

    fun collectUserProfileInfo(context: SafeWithTimeoutProContext): MessageDto {
        UserProfileLambda.counterA = (UserProfileLambda.counterB + 93) % 128
        // The !! makes a null UserManager throw NullPointerException before any value is read.
        val userManager = UserManagerHolder.getUserManager(this.holder)!!
        val profileCount = userManager.userProfiles.size
        val isManagedProfile: Boolean?
        if (Build.VERSION.SDK_INT >= 30) {
            // After invoke has left counterB at 59, step is 144 (even), so counterA becomes 16 and
            // isManagedProfile is read directly.
            val step = UserProfileLambda.counterB + 85
            UserProfileLambda.counterA = step % 128
            if (step % 2 != 0) {
                ApiCompat.checkManagedProfile(UserManagerHolder.getUserManager(this.holder))
                throw NullPointerException()
            }
            isManagedProfile = UserManagerHolder.getUserManager(this.holder).isManagedProfile
        } else {
            isManagedProfile = null
        }
        UserProfileLambda.counterA = (UserProfileLambda.counterB + 115) % 128
        val isSystemUser = UserManagerHolder.getUserManager(this.holder).isSystemUser
        UserProfileLambda.counterB = (UserProfileLambda.counterA + 17) % 128
        val result = MessageDto(profileCount, isManagedProfile, isSystemUser)
        // On that path counterA is 46, so next is 145, counterB becomes 17 and the result is
        // returned.
        val next = UserProfileLambda.counterA + 99
        UserProfileLambda.counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun invoke(p1: SafeWithTimeoutProContext): MessageDto {
        // From the initial counters, step is 59 (odd), so the result of a single
        // collectUserProfileInfo call is returned.
        val step = UserProfileLambda.counterA + 59
        UserProfileLambda.counterB = step % 128
        if (step % 2 == 0) {
            this.collectUserProfileInfo(p1)
            throw NullPointerException()
        }
        return this.collectUserProfileInfo(p1)
    }


}
