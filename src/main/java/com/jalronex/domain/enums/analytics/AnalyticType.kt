/*
 * Four analytics target types; the companion keeps two fixed subsets, FIREBASE alone and FIREBASE
 * with APPSFLYER.
 */
package com.jalronex.domain.enums.analytics

enum class AnalyticType {
    FACEBOOK,
    FIREBASE,
    APPSFLYER,
    CUSTOMER_IO,
    ;

    companion object {
        val firebaseOnlyTypes = listOf(FIREBASE)
        val firebaseAppsFlyerTypes = listOf(FIREBASE, APPSFLYER)
    }
}
