package intro

import app.state.BaseState

/** The intro screen's state: the screen shows fixed content. */
data object IntroState : BaseState()
