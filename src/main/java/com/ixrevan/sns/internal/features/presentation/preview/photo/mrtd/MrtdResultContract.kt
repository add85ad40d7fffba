/*
 * Declares the states a controller can draw for this reading screen: an intro with a markdown body
 * and optional actions, a listening step, a reading step with an integer progress, and complete
 * and error outcomes. Every text field is a nullable CharSequence. The interface also requires
 * four parameterless show methods.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import com.ixrevan.sns.internal.core.presentation.common.Stateful
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument

internal interface MrtdResultContract : Stateful {

    sealed class State : Stateful.StateMarker {

        data class Intro(
            val title: CharSequence?,
            val bodyMarkdown: CharSequence?,
            val actionMore: CharSequence?,
            val actionStart: CharSequence?,
            val actionSkip: CharSequence?,
        ) : State()

        data class Listening(
            val title: CharSequence?,
            val subtitle: CharSequence?,
            val actionCancel: CharSequence?
        ) : State()

        /**
         * progress is passed unchanged to the progress bar's setProgressCompat by
         * MrtdResultController, and no range is checked here.
         */
        data class Reading(
            val title: CharSequence?,
            val subtitle: CharSequence?,
            val actionCancel: CharSequence?,
            val progress: Int,
        ) : State()

        data class Complete(
            val title: CharSequence?,
            val subtitle: CharSequence?,
        ) : State()

        /**
         * Error is the only variant that carries data besides texts: a nullable MrtdDocument.
         */
        data class Error(
            val title: CharSequence?,
            val subtitle: CharSequence?,
            val actionRetry: CharSequence?,
            val actionSkip: CharSequence?,
            val fallbackDocument: MrtdDocument?
        ) : State()
    }

    fun showIntro()

    fun showListening()

    fun showReading()

    fun showResult()
}
