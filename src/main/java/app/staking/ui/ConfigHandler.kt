/*
 * Builds small callbacks, one per kind number: state getters, kotlinx-datetime format pieces, and
 * a client setup block. The date, time and offset branches take a format builder and add fields to
 * it. Several branches nest by creating another ConfigHandler inside optional or
 * alternativeParsing blocks, so one kind can build a whole chain. The numbers link these branches,
 * so renumbering a branch breaks every branch that refers to it.
 */
package app.staking.ui

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional
import app.staking.ui2.StakedState
import zendesk.ui.android.conversation.messagesdivider.MessagesDividerView

// Small callbacks selected by [kind]: state getters, date, time and offset format definitions and a client install block.
class ConfigHandler(val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type it expects, so a wrong argument throws ClassCastException;
     * the builder branches return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as StakeState).titleProvider
        1 -> {
            // Writes a compact date with no separators: the year, then the month number and the
            // day, each padded with zeros.
            val builder = p1 as DateTimeFormatBuilder.WithDate
            builder.year()
            builder.monthNumber()
            builder.day(Padding.ZERO)
            Unit
        }

        // Same steps as kind 1, with '-' added after the year and the month.
        2 -> {
            val builder = p1 as DateTimeFormatBuilder.WithDate
            builder.year()
            builder.char('-')
            builder.monthNumber()
            builder.char('-')
            builder.day(Padding.ZERO)
            Unit
        }

        3 -> {
            // Reads an ISO date and an ISO time joined by 't' or 'T'; when formatting, the second
            // block of alternativeParsing is used, so output always has 'T'.
            val builder = p1 as DateTimeFormatBuilder.WithDateTime
            builder.date(LocalDate.Formats.ISO)
            builder.alternativeParsing({ ConfigHandler(4)(this) }) { ConfigHandler(5)(this) }
            builder.time(LocalTime.Formats.ISO)
            Unit
        }

        4 -> {
            (p1 as DateTimeFormatBuilder.WithDateTime).char('t')
            Unit
        }

        5 -> {
            (p1 as DateTimeFormatBuilder.WithDateTime).char('T')
            Unit
        }

        6 -> {
            // Reads hour and minute; the kind 7 alternative adds nothing, so "08:05" parses, while
            // formatting uses kind 8 and so writes seconds.
            val builder = p1 as DateTimeFormatBuilder.WithTime
            builder.hour(Padding.ZERO)
            builder.char(':')
            builder.minute(Padding.ZERO)
            builder.alternativeParsing({ ConfigHandler(7)(this) }) { ConfigHandler(8)(this) }
            Unit
        }

        7 -> {
            p1 as DateTimeFormatBuilder.WithTime
            Unit
        }

        8 -> {
            // Adds ":SS" and then the fraction block from kind 9, so both "08:05:07" and
            // "08:05:07.25" parse.
            val builder = p1 as DateTimeFormatBuilder.WithTime
            builder.char(':')
            builder.second(Padding.ZERO)
            // Passes an empty string with kind 9, which adds '.' and the second's fraction (1 to 9 digits).
            builder.optional("") { ConfigHandler(9)(this) }
            Unit
        }

        9 -> {
            val builder = p1 as DateTimeFormatBuilder.WithTime
            builder.char('.')
            builder.secondFraction(1, 9)
            Unit
        }

        10 -> {
            p1 as DateTimeFormatBuilder
            Unit
        }

        11 -> {
            // Offset as "+05:30"; kind 15 adds optional ":SS", so "+05:30:15" is also accepted.
            val builder = p1 as DateTimeFormatBuilder.WithUtcOffset
            builder.offsetHours()
            builder.char(':')
            builder.offsetMinutesOfHour()
            builder.optional("") { ConfigHandler(15)(this) }
            Unit
        }

        12 -> {
            (p1 as DateTimeFormatBuilder.WithUtcOffset).char('z')
            Unit
        }

        13 -> {
            // Compact offset: hours, then optional minutes (kind 14) and optional seconds (kind
            // 16) with no separators, so "+05", "+0530" and "+053015" all parse.
            val builder = p1 as DateTimeFormatBuilder.WithUtcOffset
            builder.offsetHours()
            builder.optional { ConfigHandler(14)(this) }
            Unit
        }

        14 -> {
            val builder = p1 as DateTimeFormatBuilder.WithUtcOffset
            builder.offsetMinutesOfHour()
            builder.optional { ConfigHandler(16)(this) }
            Unit
        }

        15 -> {
            val builder = p1 as DateTimeFormatBuilder.WithUtcOffset
            builder.char(':')
            builder.offsetSecondsOfMinute()
            Unit
        }

        16 -> {
            (p1 as DateTimeFormatBuilder.WithUtcOffset).offsetSecondsOfMinute()
            Unit
        }

        17 -> {
            (p1 as DateTimeFormatBuilder.WithUtcOffset).alternativeParsing({ ConfigHandler(20)(this) }) { ConfigHandler(21)(this) }
            Unit
        }

        18 -> {
            val builder = p1 as DateTimeFormatBuilder.WithUtcOffset
            // Hours and minutes are both required here, as in "+0530".
            builder.offsetHours()
            builder.offsetMinutesOfHour()
            Unit
        }

        19 -> {
            (p1 as DateTimeFormatBuilder.WithUtcOffset).alternativeParsing({ ConfigHandler(22)(this) }) { ConfigHandler(23)(this) }
            Unit
        }

        20 -> {
            val builder: DateTimeFormatBuilder = p1 as DateTimeFormatBuilder.WithUtcOffset
            builder.chars("z")
            Unit
        }

        21 -> {
            (p1 as DateTimeFormatBuilder.WithUtcOffset).optional("Z") { ConfigHandler(11)(this) }
            Unit
        }

        22 -> {
            val builder: DateTimeFormatBuilder = p1 as DateTimeFormatBuilder.WithUtcOffset
            builder.chars("z")
            Unit
        }

        23 -> {
            (p1 as DateTimeFormatBuilder.WithUtcOffset).optional("Z") { ConfigHandler(13)(this) }
            Unit
        }

        24 -> {
            val builder = p1 as DateTimeFormatBuilder.WithYearMonth
            // Year and month joined by '-'.
            builder.year()
            builder.char('-')
            builder.monthNumber()
            Unit
        }

        25 -> {
            MessagesDividerView.e
            // Returns p1 after the cast.
            p1 as Pu.a_2
        }

        26 -> {
            // Only checks that p1 is a Boolean.
            p1 as Boolean
            Unit
        }

        // Same getter as kind 0, but for StakedState.
        27 -> (p1 as StakedState).titleProvider
        28 -> {
            // Both pipeline calls use the same phase object and are made in this order.
            val client = p1 as Qn.b_2
            client.d.g(eo.f_2.i, J0.r_2(3, 2, null))
            val pipeline = client.e
            val phase = fo.e_2.g
            pipeline.g(phase, Wn.k_2(client, null))
            pipeline.g(phase, J0.r_2(3, 3, null))
            Unit
        }

        else -> {
            // Throws NullPointerException for null and returns Unit for anything else.
            p1!!
            Unit
        }
    }
}
