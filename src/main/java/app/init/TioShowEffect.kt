/*
 * Emitted when shouldShowTio is true; the fragment then shows its overlay.
 */
package app.init

import com.jalronex.domain.enums.melrizo.MelriZoType

data class TioShowEffect(val tioType: MelriZoType) : ScreenInput
