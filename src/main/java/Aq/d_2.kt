package Aq

import androidx.activity.result.contract.ActivityResultContract

/** The optimiser's name for the activity-result library's synchronous result (ResultContract reads it). */
typealias d_2 = ActivityResultContract.SynchronousResult<Any?>
