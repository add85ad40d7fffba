package viewmodels

import app.viewmodel2.ViewModelLazyOf

/** The activities' name for a view model's lazy built from its class, store, factory and extras producers. */
typealias ViewModelLoader<VM> = ViewModelLazyOf<VM>
