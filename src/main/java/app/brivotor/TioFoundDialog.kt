/*
 * Shows the screen for a found hunt item. onCreate reads an enum index, an optional reward and an
 * event-finished flag from the fragment arguments and turns them into a TioFoundData.
 * renderContent then hands that data to TioFoundContent. data is lateinit, so onCreate must assign
 * it before renderContent runs.
 */
package app.brivotor

import app.support.TioFoundContent
import app.ui.fragments.ComposeContentFragment
import com.jalronex.application.R
import com.jalronex.domain.enums.melrizo.MelriZoType
import com.jalronex.domain.enums.melrizo.MelriZoType.HUNT_ITEM_1
import com.jalronex.domain.enums.melrizo.MelriZoType.HUNT_ITEM_2
import com.jalronex.domain.enums.melrizo.MelriZoType.HUNT_ITEM_3
import com.jalronex.domain.enums.melrizo.MelriZoType.HUNT_ITEM_4
import com.jalronex.domain.enums.melrizo.MelriZoType.HUNT_ITEM_5
import com.jalronex.domain.enums.melrizo.MelriZoType.HUNT_ITEM_6
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class TioFoundDialog : ComposeContentFragment() {
	/**
	 * Set once in onCreate; reading it earlier throws UninitializedPropertyAccessException.
	 */
	private lateinit var data: TioFoundData
	private var eventFinished = false
	
	@Composable
	override fun renderContent() {
		// The event-over message is null unless event_finished was true. The click finishes the
		// whole host activity, not just this fragment.
		TioFoundContent(
			data = data,
			eventOverMessageRes = if (eventFinished) R.string.event_has_finished else null,
			onClick = remember(this) { { requireActivity().finish() } },
		)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Bundle.getInt gives 0 when data.index is absent, so a missing argument picks the first
		// enum entry instead of failing.
		val index: Int = requireArguments().getInt("data.index")
		// May be null; it goes unchanged into every branch below.
		val reward: String? = requireArguments().getString("reward")
		
		// The index must be within MelriZoType.entries, or this throws. Reordering the enum
		// changes which item an index picks.
		data = when (MelriZoType.entries[index]) {
			// The branches differ only in their numbered drawable and string resources, and
			// buttonRes keeps its default. The when has no else, so it must name every MelriZoType
			// entry, and a new entry needs a branch here to compile.
			HUNT_ITEM_1 -> TioFoundData(
				melriZoType = HUNT_ITEM_1,
				imageRes = R.drawable.img_tio_hunt_found_1,
				titleRes = R.string.tio_hunt_submit_found_1_title,
				descriptionRes = R.string.tio_hunt_submit_found_1_desc,
				reward = reward,
			)
			
			HUNT_ITEM_2 -> TioFoundData(
				melriZoType = HUNT_ITEM_2,
				imageRes = R.drawable.img_tio_hunt_found_2,
				titleRes = R.string.tio_hunt_submit_found_2_title,
				descriptionRes = R.string.tio_hunt_submit_found_2_desc,
				reward = reward,
			)
			
			HUNT_ITEM_3 -> TioFoundData(
				melriZoType = HUNT_ITEM_3,
				imageRes = R.drawable.img_tio_hunt_found_3,
				titleRes = R.string.tio_hunt_submit_found_3_title,
				descriptionRes = R.string.tio_hunt_submit_found_3_desc,
				reward = reward,
			)
			
			HUNT_ITEM_4 -> TioFoundData(
				melriZoType = HUNT_ITEM_4,
				imageRes = R.drawable.img_tio_hunt_found_4,
				titleRes = R.string.tio_hunt_submit_found_4_title,
				descriptionRes = R.string.tio_hunt_submit_found_4_desc,
				reward = reward,
			)
			
			HUNT_ITEM_5 -> TioFoundData(
				melriZoType = HUNT_ITEM_5,
				imageRes = R.drawable.img_tio_hunt_found_5,
				titleRes = R.string.tio_hunt_submit_found_5_title,
				descriptionRes = R.string.tio_hunt_submit_found_5_desc,
				reward = reward,
			)
			
			HUNT_ITEM_6 -> TioFoundData(
				melriZoType = HUNT_ITEM_6,
				imageRes = R.drawable.img_tio_hunt_found_6,
				titleRes = R.string.tio_hunt_submit_found_6_title,
				descriptionRes = R.string.tio_hunt_submit_found_6_desc,
				reward = reward,
			)
		}
		
		// False when the argument is absent.
		eventFinished = requireArguments().getBoolean("event_finished")
	}
}
