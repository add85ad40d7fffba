package app.messaging

import androidx.annotation.ColorInt

/**
 * The colours the messaging screens draw with, as ARGB ints: the brand and action colours, the
 * inbound and outbound message bubbles with their text, the screen background and its text, and the
 * danger, success and disabled states.
 */
data class MessagingTheme(
    @ColorInt val primaryColor: Int,
    @ColorInt val onPrimaryColor: Int,
    @ColorInt val accentColor: Int,
    @ColorInt val actionColor: Int,
    @ColorInt val actionBackgroundColor: Int,
    @ColorInt val textColor: Int,
    @ColorInt val backgroundColor: Int,
    @ColorInt val onBackgroundColor: Int,
    @ColorInt val inboundMessageColor: Int,
    @ColorInt val inboundMessageTextColor: Int,
    @ColorInt val outboundMessageColor: Int,
    @ColorInt val outboundMessageTextColor: Int,
    @ColorInt val dangerColor: Int,
    @ColorInt val onDangerColor: Int,
    @ColorInt val successColor: Int,
    @ColorInt val disabledColor: Int,
)
