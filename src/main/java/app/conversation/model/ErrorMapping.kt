package app.conversation.model

import hs.ApiException

internal object ErrorMapping {
    /**
     * Only ApiException with status 413 maps to CONTENT_TOO_LARGE; everything else becomes
     * GENERAL.
     */
    fun mapThrowable(throwable: Throwable): MessageStatus.Failed {
        if (throwable is ApiException && throwable.statusCode == 413) {
            return MessageStatus.Failed(MessageStatusFailure.CONTENT_TOO_LARGE)
        }
        return MessageStatus.Failed(MessageStatusFailure.GENERAL)
    }
}
