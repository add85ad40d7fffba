/*
 * Callback that receives edited profile data: name and phone are required, while gender, day,
 * month and year may each be null.
 */
package app.password;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ProfileUpdateListener {

    void onProfileUpdated(
            @NonNull String name,
            @NonNull String phone,
            @Nullable Integer gender,
            @Nullable Integer day,
            @Nullable Integer month,
            @Nullable Integer year
    );
}
