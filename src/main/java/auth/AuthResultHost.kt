package auth

/**
 * Marks the host of the country-restricted result screen (ResultActivity), which that screen
 * casts its parent fragment or Activity to.
 */
interface AuthResultHost
