/*
 * Binds one value to the profile header: kind 0 sets the avatar initials from a string, and other
 * kinds show the tio view for true or set it to GONE.
 */
package app.convert

import app.databinding.ProfileHeaderBinding

class ProfileHeaderBinder(
	val binding: ProfileHeaderBinding,
	val kind: Int,
) : Function1<Any?, Any?> {
	override fun invoke(value: Any?): Any? {
		when (kind) {
			0 -> {
				val arrayList2 = (value as String)
				binding.avatarView.setInitials(arrayList2)
			}
			else -> {
				val locale = (value as Boolean)
				binding.tioComposeView.setVisibility(if (locale) 0 else 8)
			}
		}
		return Unit
	}
}
