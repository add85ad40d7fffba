package deposit

/**
 * Marks an Activity whose whole screen is one fragment that it creates (the waiting-deposit
 * screen).
 */
interface FragmentProvider
