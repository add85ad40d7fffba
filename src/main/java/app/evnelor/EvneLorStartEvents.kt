package app.evnelor

/** Sent by the screens' view-model factory (kind 1) when the deposit start view model is created, before [EvneLorStart]. */
data object EvneLorInit : DepositEvent

/** Sent by the screens' view-model factory (kind 1) after [EvneLorInit]; the screen's DataEvent starts the checks. */
data object EvneLorStart : DepositEvent

/** The deposit start screen's back events (a non-EU profile is sent back: the screen goes back). */
object BackEvent3 {
    data object BackEvent : DepositAction
}
