package app.convert

import app.datetime.DateFormat
import app.datetime.DateTime
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntStatus

/*
 * The dashboard's reading of the hunt's dates (as MelriZoMediatorImpl parses them): the event runs
 * from its start date up to, not including, its end date.
 */

/** True while now lies in [startDate, endDate). */
val TreasureHuntStatus.isActive: Boolean
    get() {
        val now = DateTime()
        return now >= DateTime(startDate, DateFormat.DD_MM_YYYY_HH_MM) &&
            now < DateTime(endDate, DateFormat.DD_MM_YYYY_HH_MM)
    }

/** True once the end date has passed. */
val TreasureHuntStatus.isFinished: Boolean
    get() = DateTime() >= DateTime(endDate, DateFormat.DD_MM_YYYY_HH_MM)
