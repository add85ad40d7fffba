package activityresult

/** The result a started activity hands back: its result code and data Intent. */
typealias ResultData = androidx.activity.result.ActivityResult
