/*
 * Navigation event carrying one token string; as a data class, events with equal tokens are equal.
 */
package effects

data class ShowLivenessCheckEffect(val token: String) : NavigationEvent
