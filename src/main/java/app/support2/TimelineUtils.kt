/*
 * Caches reflective lookups of Class methods and walks a Timeline to emit Segment values to a
 * ValueConsumer. emitRangeSegments picks a start event from a Position and emits a partial leading
 * segment when the start falls between events. It then hands each later event to emitSegment and
 * can wrap around to the earlier events.
 */
package app.support2

import app.callback.ValueConsumer
import app.timeline.Position
import app.timeline.Segment
import app.timeline.Timeline
import com.google.firebase.messaging.t_2
import java.lang.reflect.Method

// Reflective handles for the sealed/record queries of Class; null where the runtime lacks them.
@JvmField
var sealedRecordInfo: t_2? = null

fun getSealedRecordInfo(): t_2 {
    var cached = sealedRecordInfo
    if (cached == null) {
        // The lookup runs once, and any missing method makes every handle null, not just the
        // absent one.
        val created = try {
            t_2(
                Class::class.java.getMethod("isSealed"),
                Class::class.java.getMethod("getPermittedSubclasses"),
                Class::class.java.getMethod("isRecord"),
                Class::class.java.getMethod("getRecordComponents"),
                28
            )
        } catch (e: NoSuchMethodException) {
            t_2(null, null, null, null, 28)
        }
        sealedRecordInfo = created
        cached = created
    }
    return cached
}

fun isSealedClass(clazz: Class<*>): Boolean? {
    // Returns null when b holds no Method; otherwise the reflective result is cast to Boolean.
    val isSealedMethod = getSealedRecordInfo().b as Method? ?: return null
    val result = isSealedMethod.invoke(clazz)
    return result as Boolean
}

fun emitSegment(timeline: Timeline, index: Int, sink: ValueConsumer<Segment>) {
    val startTime = timeline.eventTime(index)
    val list = timeline.entriesAt(startTime)
    if (list.isEmpty()) return
    // A last event with entries has no following time to measure against, so it throws. Zero or
    // negative gaps are dropped.
    if (index == timeline.eventCount() - 1) throw IllegalStateException()
    val duration = timeline.eventTime(index + 1) - timeline.eventTime(index)
    if (duration <= 0L) return
    sink.accept(Segment(startTime, duration, list))
}

fun emitRangeSegments(timeline: Timeline, position: Position, sink: ValueConsumer<Segment>) {
    // -9223372036854775807L marks an unset start time.
    var startIndex: Int = if (position.startTime == -9223372036854775807L) {
        0
    } else {
        val index = timeline.nextEventIndex(position.startTime)
        if (index == -1) timeline.eventCount() else index
    }
    // Steps back when the preceding event sits exactly at startTime, so that event's full segment
    // is emitted.
    if (startIndex > 0 && timeline.eventTime(startIndex - 1) == position.startTime) startIndex--
    var splitFirst = false
    if (position.startTime != -9223372036854775807L && startIndex < timeline.eventCount()) {
        val list = timeline.entriesAt(position.startTime)
        val firstTime = timeline.eventTime(startIndex)
        if (list.isNotEmpty() && position.startTime < firstTime) {
            sink.accept(Segment(position.startTime, firstTime - position.startTime, list))
            splitFirst = true
        }
    }
    for (i3 in startIndex until timeline.eventCount()) {
        emitSegment(timeline, i3, sink)
    }
    if (position.includeEarlier) {
        // With events at 0, 10 and 20, startTime 15 and startIndex 2, the first part was
        // Segment(15, 5). startIndex then drops to 1, index 0 gives its segment, and Segment(10,
        // 5) closes the split.
        if (splitFirst) startIndex--
        for (i4 in 0 until startIndex) emitSegment(timeline, i4, sink)
        if (splitFirst) {
            val list1 = timeline.entriesAt(position.startTime)
            val splitTime = timeline.eventTime(startIndex)
            val duration = position.startTime - timeline.eventTime(startIndex)
            sink.accept(Segment(splitTime, duration, list1))
        }
    }
}
