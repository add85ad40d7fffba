package consents

/** Marks the activity that hosts the consent screens (AuthWelcomeActivity); it declares nothing to implement. */
interface BackEvent3
