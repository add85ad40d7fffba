/*
 * Implements Provider2 by holding a single object, which getUserManager casts to UserManager when
 * it is read.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.UserManager;

public final class UserManagerHolder implements Provider2 {
    public final Object userManager;
    public static int flagIndex;
    public static int flagStep;
    public static int lastFlag;
    public static int flagCounter;

    static {
        flagStep = 1;
        flagIndex = 0;
        flagCounter = 1;
    }

    /**
     * The field is typed Object, so any value is accepted here. A value of another type fails with
     * ClassCastException only at the cast in getUserManager.
     */
    public UserManagerHolder(Object userManagerValue) {
        this.userManager = userManagerValue;
    }

    public static final UserManager getUserManager(UserManagerHolder holder) {
        int temp = UserManagerHolder.flagStep;
        // ((s | 77) << 1) - (s ^ 77) equals s + 77, so a flagStep of 1 gives 78, which is even,
        // and the holder's value is returned.
        int value = ((temp | 77) << 1) - (temp ^ 77);
        UserManagerHolder.flagIndex = value % 128;
        if (value % 2 != 0) {
            throw null;
        }
        return (UserManager) holder.userManager;
    }
}
