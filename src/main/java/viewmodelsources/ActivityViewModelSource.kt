package viewmodelsources

import androidx.activity.ComponentActivity
import app.viewmodel2.ViewModelStoreProvider

/**
 * What an activity's view-model lazy reads from the activity: kind 0 its ViewModelStore, kind 1 its
 * default CreationExtras (as ViewModelStoreProvider reads them from a fragment).
 */
class ActivityViewModelSource(activity: ComponentActivity, kind: Int) :
    () -> Any by ViewModelStoreProvider(lazyOf(activity), kind)
