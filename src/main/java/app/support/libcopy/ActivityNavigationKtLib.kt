package app.support

// Library code that R8 merged into ActivityNavigationKt.kt (no project caller): kept verbatim, out of the build.

import app.navigation.OptionsBuilder
import app.navigation.OptionsResult
fun buildOptions(
    optionsBuilder: OptionsBuilder.() -> Unit
): OptionsResult {
    val builder = OptionsBuilder()
        .apply(optionsBuilder)
    val draft = builder.draft
    // Builder fields are copied onto the draft before the result is built. The restore and route
    // values come from the draft unchanged.
    draft.singleLaunch = builder.singleLaunch
    draft.target = builder.target
    draft.targetId = builder.targetId
    draft.inclusive = builder.inclusive
    draft.saveState = builder.saveState
    return OptionsResult(
        draft.singleLaunch,
        draft.target,
        draft.targetId,
        draft.inclusive,
        draft.saveState,
        draft.restore,
        draft.route
    )
}

