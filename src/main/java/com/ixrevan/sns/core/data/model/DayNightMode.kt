/*
 * A serializable day or night mode that is kept from code shrinking.
 */
package com.ixrevan.sns.core.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class DayNightMode {

    DAY,

    NIGHT

}
