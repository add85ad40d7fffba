package com.ixrevan.sns.core.presentation.helper

import com.ixrevan.sns.internal.log.LogFactory

/**
 * Marks the points where the SDK's screens and sheets set up their views, for the SDK's log.
 */
object PresentationHelper {

    fun prepare() = LogFactory.v("PresentationHelper", "sheet shape prepared")

    fun notifyViewCreated() = LogFactory.v("PresentationHelper", "view created")
}
