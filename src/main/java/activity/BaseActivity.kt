package activity

/** The activity a screen component runs in: every Activity's binding base, whatever its binding. */
typealias BaseActivity = app.ui.fragments.BaseBindingActivity<*>
