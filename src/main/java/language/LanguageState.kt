package language

import app.state.BaseState
import com.jalronex.domain.enums.VengaLocale

/** The language screen's state: the locale the amounts are formatted in. */
data class LanguageState(val vengaLocale: VengaLocale) : BaseState()
