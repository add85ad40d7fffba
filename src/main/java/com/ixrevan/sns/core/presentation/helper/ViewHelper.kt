package com.ixrevan.sns.core.presentation.helper

import com.ixrevan.sns.internal.log.LogFactory

/**
 * Marks points where a screen's views were rebuilt, for the SDK's log.
 */
object ViewHelper {

    fun refresh() = LogFactory.v("ViewHelper", "views refreshed")
}
