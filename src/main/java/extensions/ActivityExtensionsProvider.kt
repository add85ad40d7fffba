package extensions

/**
 * Marks an Activity that hosts a screen's fragments in its own container (the phone verification
 * screen), so the fragments can be swapped in it.
 */
interface ActivityExtensionsProvider
