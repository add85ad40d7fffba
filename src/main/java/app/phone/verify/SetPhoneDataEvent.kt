/*
 * Carries loaded PhoneData, which is stored and then used to request its mask.
 */
package app.phone.verify

import com.jalronex.domain.entities.data.phone.PhoneData

data class SetPhoneDataEvent(val data: PhoneData) : ScreenEvent2
