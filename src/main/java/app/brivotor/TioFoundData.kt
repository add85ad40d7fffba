package app.brivotor

import com.jalronex.domain.enums.melrizo.MelriZoType

/**
 * Resource ids for one found-item dialog. The reward may be null.
 */
data class TioFoundData(
	val melriZoType: MelriZoType,
	val imageRes: Int,
	val titleRes: Int,
	val descriptionRes: Int,
	// String resource of the button label.
	val buttonRes: Int = 2131886222,
	val reward: String?,
)
