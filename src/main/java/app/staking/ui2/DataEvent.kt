/*
 * Header event carrying the UUID of the staking the presenter requests.
 */
package app.staking.ui2

data class DataEvent(val uuid: String) : HeaderEvent
