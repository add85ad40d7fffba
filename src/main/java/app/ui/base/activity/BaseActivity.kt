package app.ui.base.activity

/** The screens' base activity under the name this package's callers use. */
typealias BaseActivity = app.ui.fragments.BaseBindingActivity<*>
