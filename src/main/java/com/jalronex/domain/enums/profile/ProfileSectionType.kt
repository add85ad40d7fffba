/*
 * Lists profile sections, each with a numeric id and a Gson serialized name; getById resolves an
 * id, and the is-checks test for single sections.
 */
package com.jalronex.domain.enums.profile

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class ProfileSectionType(val id: Int) {
    UNKNOWN(id = 0),
    @JsonFieldName("EMAIL")
    EMAIL(id = 1),
    /**
     * Gson reads and writes this entry as MSISDN, not PHONE.
     */
    @JsonFieldName("MSISDN")
    PHONE(id = 2),
    @JsonFieldName("PERSONAL_DATA")
    PERSONAL_DATA(id = 3),
    @JsonFieldName("COUNTRY")
    COUNTRY(id = 4),
    @JsonFieldName("LANGUAGE")
    LANGUAGE(id = 5),
    @JsonFieldName("DASHBOARD_CURRENCY")
    DASHBOARD_CURRENCY(id = 6),
    @JsonFieldName("ADDRESS")
    ADDRESS(id = 7)
    ;

    companion object {

        /**
         * Falls back to UNKNOWN instead of null when no entry has the id; for example, getById(9)
         * gives UNKNOWN.
         */
        fun getById(id: Int): ProfileSectionType {
            return entries.firstOrNull { it.id == id } ?: UNKNOWN
        }
    }

    fun isUnknown() = this == UNKNOWN
    fun isEmail() = this == EMAIL
    fun isPhone() = this == PHONE
    fun isPersonalData() = this == PERSONAL_DATA
    fun isCountry() = this == COUNTRY
    fun isAddress() = this == ADDRESS
}
