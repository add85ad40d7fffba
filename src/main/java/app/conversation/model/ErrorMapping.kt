package app.conversation.model

import retrofit2.HttpException

internal object ErrorMapping {
    /**
     * Only an HttpException with status 413 maps to CONTENT_TOO_LARGE; everything else becomes
     * GENERAL.
     */
    fun mapThrowable(throwable: Throwable): Failed {
        if (throwable is HttpException && throwable.code() == 413) {
            return Failed(MessageStatusFailure.CONTENT_TOO_LARGE)
        }
        return Failed(MessageStatusFailure.GENERAL)
    }
}
