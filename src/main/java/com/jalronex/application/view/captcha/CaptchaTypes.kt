package com.jalronex.application.view.captcha

import com.jalronex.domain.enums.captcha.CaptchaType

/** The id that the captchaType attribute gives this kind (its position: managed 0, invisible 1). */
internal val CaptchaType.id: Int get() = ordinal

/** The kind as the captcha page's type parameter names it (its serialized name). */
internal val CaptchaType.value: String get() = name
