/*
 * Holds the NON_PEP action type as a plain string constant, not an enum.
 */
package com.jalronex.domain.enums.aml

object EddActionType {
    const val NON_PEP = "NON_PEP"
}
