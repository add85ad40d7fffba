package video.player

import androidx.annotation.StringRes
import app.support.StateScreenKt

/** Why the video player stopped: the icon, title and message it shows over the video, with a retry button. */
data class ErrorState(
    val icon: StateScreenKt,
    @StringRes val titleId: Int,
    @StringRes val msgId: Int,
)
