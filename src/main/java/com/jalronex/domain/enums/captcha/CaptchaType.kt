package com.jalronex.domain.enums.captcha

import com.google.gson.annotations.SerializedName as b_2

/**
 * Two kinds only; each annotation string equals its constant name.
 */
enum class CaptchaType {
    @b_2("MANAGED") MANAGED,
    @b_2("INVISIBLE") INVISIBLE,
}
