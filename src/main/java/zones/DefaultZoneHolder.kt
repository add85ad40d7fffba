package zones

import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The time zone that dates are shown in; the device's zone unless set otherwise.
 */
object DefaultZoneHolder {
    val zone: MutableStateFlow<ZoneId> = MutableStateFlow(ZoneId.systemDefault())
}
