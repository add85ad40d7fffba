/*
 * Converts phone country entries between the network, domain and database shapes, with PhoneData
 * in the middle. Every field is copied unchanged except countryCode, which the database keeps as
 * the CountryCode constant's name.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.phone.PhoneData
import com.jalronex.domain.entities.database.phone.DbPhoneData
import com.jalronex.domain.entities.network.phone.NwPhoneData
import com.jalronex.domain.enums.country.CountryCode

class PhoneMapper {
    fun map(data: NwPhoneData): PhoneData = with(data) {
        PhoneData(
            countryCode = countryCode,
            countryName = countryName,
            callingCode = callingCode,
            leadingDigits = leadingDigits,
            example = example,
            isAllow = isAllow,
            isActive = isActive
        )
    }

    /**
     * CountryCode.valueOf throws IllegalArgumentException when a stored name matches no constant,
     * and there is no fallback here.
     */
    fun map(data: DbPhoneData): PhoneData = with(data) {
        PhoneData(
            countryCode = CountryCode.valueOf(countryCode),
            countryName = countryName,
            callingCode = callingCode,
            leadingDigits = leadingDigits,
            example = example,
            isAllow = isAllow,
            isActive = isActive
        )
    }

    /**
     * Writes countryCode.name, so reading the row back through valueOf above returns the same
     * constant.
     */
    fun map(data: PhoneData): DbPhoneData = with(data) {
        DbPhoneData(
            countryCode = countryCode.name,
            countryName = countryName,
            callingCode = callingCode,
            leadingDigits = leadingDigits,
            example = example,
            isAllow = isAllow,
            isActive = isActive
        )
    }
}
