package app.exchange3

import android.content.Intent
import app.avatar.AvatarUi
import app.convert.MainState
import app.errors.ErrorInfo
import app.errors.serialization.ErrorInfoSerializer
import app.events.ErrorMarker
import app.events.LoadingMarker
import app.events.ModeExtra
import app.events.TextSearcher
import app.auth.otp.ForgotPasswordOtpState
import app.logging.LoggingTags
import app.nav.NavEvent
import app.result.ResultFailure
import app.result.ResultSuccess
import app.serializers.AnySerializer
import app.serializers.DateSerializer
import app.serializers.LocalDateTimeSerializer
import com.jalronex.application.ui.main.MainActivity
import java.time.LocalDateTime
import java.util.Date
import zendesk.ui.android.conversation.avatar.AvatarImageView

/**
 * Stateless mapper chosen by idx. Each branch casts p1 to a fixed type, so the caller must pass
 * the matching value; any idx above 28 reaches the isSwapInNavBar branch.
 */
class ExchangeActionMapper(private val idx: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (idx) {
            0 -> Unit
            1 -> {
                val state = p1 as SwapState
                state.copy(title = LoadingMarker, isRefreshingEnabled = false)
            }

            2 -> {
                val state = p1 as SwapState
                state.copy(sellError = null, receiveError = null)
            }

            3 -> {
                val state = p1 as SwapState
                state.copy(isRefreshing = false, isSellLoaderVisible = false, isReceiveLoaderVisible = false)
            }

            4 -> {
                val state = p1 as SwapState
                state.copy(title = LoadingMarker)
            }

            5 -> {
                val state = p1 as SwapState
                state.copy(title = ErrorMarker, isRefreshingEnabled = true, isRateLoading = false)
            }

            6 -> {
                val state = p1 as ForgotPasswordOtpState
                state.copy(focusRequested = true)
            }

            7 -> {
                val state = p1 as ForgotPasswordOtpState
                state.copy(focusRequested = false)
            }

            8 -> {
                val state = p1 as ForgotPasswordOtpState
                state.copy(focusRequested = true)
            }

            9 -> {
                val state = p1 as ForgotPasswordOtpState
                state.copy(focusRequested = true)
            }

            10 -> {
                // as? yields null rather than throwing when p1 is some other type.
                p1 as? Cq.z_2
            }

            11 -> {
                p1 as? Cq.e0_2
            }

            12 -> {
                val res = p1 as ResultSuccess
                LoggingTags.level
                Unit
            }

            13 -> {
                val statement = p1 as O4.c_2
                statement.v0()
            }

            14 -> {
                val statement = p1 as O4.c_2
                buildList {
                    // Loops while v0() returns true and collects column 0 each time; toInt() keeps
                    // only the low 32 bits of the Long.
                    while (statement.v0()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }

            15 -> {
                val bool = p1 as Boolean
                Unit
            }

            16 -> {
                val result = p1 as ResultFailure
                LoggingTags.level
                Unit
            }

            17 -> {
                val packedVector = p1 as e1.b_2
                val packed = packedVector.a
                // Both halves NaN marks an unspecified value, which maps to the unspecified vector
                if ((packed and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    // The high 32 bits hold the first float and the low 32 bits hold the second.
                    c0.o_2(
                        Float.fromBits((packed shr 32).toInt()),
                        Float.fromBits((packedVector.a and 0xffffffffL).toInt())
                    )
                } else {
                    E0.U_2.a
                }
            }

            18 -> {
                val vector = p1 as c0.o_2
                // This is the inverse of branch 17. The mask stops sign extension from overwriting
                // the high half: -1f has bits 0xBF800000, which toLong widens to
                // 0xFFFFFFFFBF800000, and the mask cuts this back to 0x00000000BF800000.
                e1.b_2((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xffffffffL))
            }

            19 -> {
                val navEvent = p1 as NavEvent
                Unit
            }

            20 -> {
                val b = p1 as Boolean
                Unit
            }

            21 -> {
                val intent = p1 as Intent
                intent.putExtra("mode", ModeExtra())
                Unit
            }

            22 -> {
                val builder = p1 as dr.h_2
                builder.a = true
                builder.c = true
                builder.b = false
                builder.d = true
                // Contextual serializers for LocalDateTime, Date, Any and ErrorInfo. The built
                // module replaces builder.m.
                val moduleBuilder = Gd.t_2()
                moduleBuilder.c(LocalDateTime::class, LocalDateTimeSerializer)
                moduleBuilder.c(Date::class, DateSerializer)
                moduleBuilder.c(Any::class, AnySerializer)
                moduleBuilder.c(ErrorInfo::class, ErrorInfoSerializer)
                builder.m = moduleBuilder.a()
                Unit
            }

            23 -> {
                val avatarUi = p1 as AvatarUi
                AvatarImageView.f
                avatarUi
            }

            24 -> {
                val matchResult = p1 as MatchResult
                // groupValues[1] needs a first capture group in the pattern, or it throws
                // IndexOutOfBoundsException.
                TextSearcher.concatWrapped(matchResult.groupValues[1], "href=\"", "\"")
            }

            25 -> {
                val scope = p1 as k0.n0_2
                scope.b(
                    androidx.compose.foundation.layout.d_2.k(
                        Y0.p_2.a,
                        36
                    )
                )
            }

            26 -> {
                val rendering = p1 as Fu.a_2
                rendering
            }

            27 -> {
                val mainState = p1 as MainState
                MainActivity.DEFAULT_CODE
                mainState.initials
            }

            28 -> {
                val mainState = p1 as MainState
                MainActivity.DEFAULT_CODE
                mainState.isTioEvent
            }

            else -> {
                val mainState = p1 as MainState
                MainActivity.DEFAULT_CODE
                mainState.isSwapInNavBar
            }
        }
    }

}
