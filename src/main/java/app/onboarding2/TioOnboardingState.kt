/*
 * Holds the title, description and progress that the onboarding card renders.
 */
package app.onboarding2

internal data class TioOnboardingState(
    val title: String,
    val description: String,
    val progression: Float,
)
