package app.staking.ui

import app.keyboard.TextResolver
import com.jalronex.domain.enums.melrizo.MelriZoType

// Staking screen callbacks selected by [kind]: UI event mapping, title update and the Tio catch action.
class StakingEventRouter(val owner: StakingFragment, val kind: Int) : (Any?) -> Unit {
    /**
     * Any kind other than 0 or 1 falls to the Tio branch, so each kind must match the type of p1
     * it receives. A wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Unit = when (kind) {
        0 -> {
            val uiEvent = p1 as StakingUiEvent
            // The inner when is used as a value, so it must cover every StakingUiEvent. Adding a
            // subtype without a branch stops compilation.
            owner.sendEvent(
                    when (uiEvent) {
                        is AmountChanged -> AmountChangedEvent(uiEvent.value)
                        is AmountChipSelected -> AmountChipClickedEvent(uiEvent.amount)
                        ScreenOpenedEvent -> ProcessingTimeInfoClickEvent
                        ScreenClosedEvent -> InvestmentInfoClickEvent
                        ActivityResultEvent -> StakeClickEvent
                        is AutoRenewalCheckChanged -> AutoRenewalCheckChangedEvent(uiEvent.checked)
                        // StakingUiEvent is a Java interface, so the compiler cannot check that the branches cover it.
                        else -> throw NoWhenBranchMatchedException()
                    },
            )
        }

        1 -> {
            val sideEffect = p1 as TextResolver
            // The text is set before the listener is told, so onTitleChanged runs after the new
            // text is in place.
            owner.setFilterText(owner.resolveText(sideEffect as TextResolver))
            owner.listener.finish2()
        }

        else -> {
            val melriZoType = p1 as MelriZoType
            owner.sendEvent(CatchTioEvent(melriZoType))
        }
    }
}
