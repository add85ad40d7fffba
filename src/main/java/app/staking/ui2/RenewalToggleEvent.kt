package app.staking.ui2

/** The auto-renewal switch was toggled: the renewal change is shown for confirmation first. */
object RenewalToggleEvent : HeaderEvent
