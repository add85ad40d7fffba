package app.activity.contract

/** An activity that ActivityRecreatedWatcher reports when it is created again from a saved state. */
interface RecreatableActivity
