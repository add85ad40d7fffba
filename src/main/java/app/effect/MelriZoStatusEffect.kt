package app.effect

import effects.UiEvent

/** The hunt status sheet's effects (its view model sends none: the sheet reacts to state only). */
interface MelriZoStatusEffect : UiEvent
