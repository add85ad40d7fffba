package result

import app.events.ResultMode

/** The result screen after the passcode was changed; on its return the user signs in again. */
data object PasscodeChangedResult : ResultMode
