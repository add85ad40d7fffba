package app.staking.ui

import Pq.s0_2
import app.staking.ui2.StakedState
import app.support2.h3_2
import zendesk.ui.android.conversation.messagesdivider.MessagesDividerView

// Small callbacks selected by [kind]: state getters, date, time and offset format definitions and a client install block.
class ConfigHandler(val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds 0 and 27 return titleProvider, and kind 25 returns p1 after its type check. Every
     * other kind returns Unit. Kinds 7, 10 and 26 only check the type of p1. Kinds above 28 only
     * reject null.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as StakeState).titleProvider
        1 -> {
            val builder = p1 as Pq.l
            Pq.n_2.j(builder)
            Pq.n_2.n(builder)
            builder.e(Pq.P_2.ZERO)
            Unit
        }

        // Same steps as kind 1, with '-' added after each Pq.n_2 call.
        2 -> {
            val builder = p1 as Pq.l
            Pq.n_2.j(builder)
            h3_2.d(builder, '-')
            Pq.n_2.n(builder)
            h3_2.d(builder, '-')
            builder.e(Pq.P_2.ZERO)
            Unit
        }

        3 -> {
            val builder = p1 as Pq.B_2
            val dateFormat = Pq.A_2.a.value as Pq.a_2
            val dateBuilder = builder as Pq.c_2
            if (dateFormat is Pq.z_2) {
                dateBuilder.l(dateFormat.a)
            }
            // Kinds 4 and 5 differ only in the letter's case ('t' or 'T').
            h3_2.c(builder, arrayOf<(Any?) -> Any?>(ConfigHandler(4)), ConfigHandler(5))
            val timeFormat = Pq.G_2.a.value as Pq.F_2
            (builder as Pq.d_2).m(timeFormat.a)
            Unit
        }

        4 -> {
            h3_2.d(p1 as Pq.B_2, 't')
            Unit
        }

        5 -> {
            h3_2.d(p1 as Pq.B_2, 'T')
            Unit
        }

        6 -> {
            val builder = p1 as Pq.m
            builder.h(Pq.P_2.ZERO)
            h3_2.d(builder, ':')
            builder.f(Pq.P_2.ZERO)
            h3_2.c(builder, arrayOf<(Any?) -> Any?>(ConfigHandler(7)), ConfigHandler(8))
            Unit
        }

        7 -> {
            p1 as Pq.m
            Unit
        }

        8 -> {
            val builder = p1 as Pq.m
            h3_2.d(builder, ':')
            builder.g(Pq.P_2.ZERO)
            // Passes an empty string with kind 9, which adds '.' and the Pq.r_2(1, 9) part.
            h3_2.e(builder, "", ConfigHandler(9))
            Unit
        }

        9 -> {
            val builder = p1 as Pq.m
            h3_2.d(builder, '.')
            (builder as Pq.d_2).m(Rq.c_2(Pq.r_2(1, 9)))
            Unit
        }

        10 -> {
            p1 as Pq.o_2
            Unit
        }

        11 -> {
            val builder = p1 as s0_2
            s0_2.o(builder)
            h3_2.d(builder, ':')
            s0_2.p(builder)
            h3_2.e(builder, "", ConfigHandler(15))
            Unit
        }

        12 -> {
            h3_2.d(p1 as s0_2, 'z')
            Unit
        }

        13 -> {
            val builder = p1 as s0_2
            s0_2.o(builder)
            h3_2.f(builder, ConfigHandler(14))
            Unit
        }

        14 -> {
            val builder = p1 as s0_2
            s0_2.p(builder)
            h3_2.f(builder, ConfigHandler(16))
            Unit
        }

        15 -> {
            val builder = p1 as s0_2
            h3_2.d(builder, ':')
            s0_2.q(builder)
            Unit
        }

        16 -> {
            s0_2.q(p1 as s0_2)
            Unit
        }

        17 -> {
            // Kinds 17 and 19 differ only in the step that follows "Z". Kind 21 leads to kind 11,
            // which puts ':' between its parts. Kind 23 leads to kinds 13 and 14, which put no
            // separator between them.
            h3_2.c(p1 as s0_2, arrayOf<(Any?) -> Any?>(ConfigHandler(20)), ConfigHandler(21))
            Unit
        }

        18 -> {
            val builder = p1 as s0_2
            s0_2.o(builder)
            s0_2.p(builder)
            Unit
        }

        19 -> {
            h3_2.c(p1 as s0_2, arrayOf<(Any?) -> Any?>(ConfigHandler(22)), ConfigHandler(23))
            Unit
        }

        20 -> {
            val builder: Pq.o_2 = p1 as s0_2
            // Identical to kind 22. Change both together.
            builder.d("z")
            Unit
        }

        21 -> {
            h3_2.e(p1 as s0_2, "Z", ConfigHandler(11))
            Unit
        }

        22 -> {
            val builder: Pq.o_2 = p1 as s0_2
            builder.d("z")
            Unit
        }

        23 -> {
            // Leads to kind 13, the variant without ':'.
            h3_2.e(p1 as s0_2, "Z", ConfigHandler(13))
            Unit
        }

        24 -> {
            val builder = p1 as Pq.n_2
            Pq.n_2.j(builder)
            h3_2.d(builder, '-')
            Pq.n_2.n(builder)
            Unit
        }

        25 -> {
            // The result is discarded. p1 itself is returned once it passes the Pu.a_2 check.
            MessagesDividerView.e
            p1 as Pu.a_2
        }

        26 -> {
            p1 as Boolean
            Unit
        }

        27 -> (p1 as StakedState).titleProvider
        28 -> {
            val client = p1 as Qn.b_2
            client.d.g(eo.f_2.i, J0.r_2(3, 2, null))
            val pipeline = client.e
            val phase = fo.e_2.g
            // Both handlers are registered on the same phase, in this order.
            pipeline.g(phase, Wn.k_2(client, null))
            pipeline.g(phase, J0.r_2(3, 3, null))
            Unit
        }

        else -> {
            // A null p1 throws NullPointerException. Any other value is accepted.
            p1!!
            Unit
        }
    }
}
