/*
 * Captcha modes, managed or invisible, read by Gson from matching JSON strings.
 */
package com.jalronex.domain.enums.captcha

import com.google.gson.annotations.SerializedName

enum class CaptchaType {
    @SerializedName("MANAGED") MANAGED,
    @SerializedName("INVISIBLE") INVISIBLE,
}
