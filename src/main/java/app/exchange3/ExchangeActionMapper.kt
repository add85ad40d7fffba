/*
 * Maps one argument to one result through a branch picked by the idx given at construction, so one
 * class can serve as many small one-argument functions. Most branches cast the argument to the
 * type they expect and return a copy of a screen state with a few fields changed. Others step an
 * SQLite statement, convert between Offset and AnimationVector2D, set up a Json builder in place,
 * build a Compose modifier or read a MainState field. The only field is idx, and nothing is kept
 * between calls.
 */
package app.exchange3

import android.content.Intent
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.dp
import app.convert.MainState
import app.coroutines3.JsonAnySerializer
import app.errors.ErrorInfo
import app.errors.serialization.ErrorInfoSerializer
import app.events.Formatting
import app.events.RefreshState
import app.events.ResultModeInfo
import app.auth.otp.ForgotPasswordOtpState
import logging.LoggingTags
import app.result.Failure as ResultFailure
import app.result.Success as ResultSuccess
import com.ixrevan.sns.internal.core.data.serializer.DateSerializer
import serializers.LocalDateTimeSerializer
import com.jalronex.application.ui.main.MainActivity
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import java.time.LocalDateTime
import java.util.Date

class ExchangeActionMapper(private val idx: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // idx picks the branch on every call. Any value outside 0 to 28, negatives included, falls
        // to the last branch, which expects a MainState.
        return when (idx) {
            // Returns Unit whatever the argument is, null included.
            0 -> Unit
            1 -> {
                // The hard casts in this and most other branches throw if p1 is null or of another
                // type, so each idx must only be given its own argument type.
                val state = p1 as SwapState
                // Sets the refreshing title and clears isRefreshingEnabled. Branch 5 is the one
                // that sets it back to true.
                state.copy(title = RefreshState.Refreshing, isRefreshingEnabled = false)
            }

            2 -> {
                val state = p1 as SwapState
                // Clears the sell and receive errors together, while StateUpdater's Swap branches
                // each set one error.
                state.copy(sellError = null, receiveError = null)
            }

            3 -> {
                val state = p1 as SwapState
                // Turns off isRefreshing and both loaders in one copy, leaving the title and
                // errors as they were.
                state.copy(isRefreshing = false, isSellLoaderVisible = false, isReceiveLoaderVisible = false)
            }

            4 -> {
                val state = p1 as SwapState
                // Changes only the title, so isRefreshingEnabled keeps whatever value the state
                // already had.
                state.copy(title = RefreshState.Refreshing)
            }

            5 -> {
                val state = p1 as SwapState
                // Undoes branch 1 and also clears isRefreshing, so afterwards the title is Normal
                // and refreshing is enabled again.
                state.copy(title = RefreshState.Normal, isRefreshingEnabled = true, isRefreshing = false)
            }

            6 -> {
                val state = p1 as ForgotPasswordOtpState
                // Branches 6, 8 and 9 all set focusRequested to true, and branch 7 sets it to
                // false.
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
                // The safe casts here and in branch 11 return null instead of throwing when p1 is
                // not a dispatcher of that kind.
                p1 as? CoroutineDispatcher
            }

            11 -> {
                p1 as? ExecutorCoroutineDispatcher
            }

            12 -> {
                // Throws if p1is not a ResultSuccess. Otherwise the result is Unit whatever the
                // value holds.
                val res = p1 as ResultSuccess
                LoggingTags.level
                Unit
            }

            13 -> {
                val statement = p1 as SQLiteStatement
                // Moves the statement forward one row and returns the Boolean from step(), which
                // is true while a row is available.
                statement.step()
            }

            14 -> {
                val statement = p1 as SQLiteStatement
                buildList {
                    // Loops while step() returns true and collects column 0 each time; toInt() keeps
                    // only the low 32 bits of the Long.
                    while (statement.step()) {
                        // For example, a column value of 4294967297 becomes 1. An empty result set
                        // gives an empty list.
                        add(statement.getLong(0).toInt())
                    }
                }
            }

            15 -> {
                // Only checks that p1 is a Boolean. True and false both give Unit, and null
                // throws.
                val bool = p1 as Boolean
                Unit
            }

            16 -> {
                // Works like branch 12, but for a ResultFailure.
                val result = p1 as ResultFailure
                LoggingTags.level
                Unit
            }

            17 -> {
                val packedVector = p1 as Offset
                // Both halves NaN marks an unspecified value, which maps to the unspecified vector
                if (packedVector.isSpecified) {
                    AnimationVector2D(packedVector.x, packedVector.y)
                } else {
                    AnimationVector2D(Float.NaN, Float.NaN)
                }
            }

            18 -> {
                val vector = p1 as AnimationVector2D
                // This is the inverse of branch 17.
                Offset(vector.v1, vector.v2)
            }

            19 -> {
                // A no-op on a library type that stands under an optimiser name no file declares.
                val navEvent = p1 as Any
                Unit
            }

            20 -> {
                // Works like branch 15: the Boolean's value has no effect on the result.
                val b = p1 as Boolean
                Unit
            }

            21 -> {
                val intent = p1 as Intent
                // putExtra changes the Intent object itself, so the caller's Intent carries the
                // extra. The branch returns Unit, not the Intent.
                intent.putExtra("mode", ResultModeInfo)
                Unit
            }

            22 -> {
                val builder = p1 as JsonBuilder
                // encodeDefaults writes properties even when they equal their defaults.
                // ignoreUnknownKeys lets decoding skip JSON keys that match no property instead of
                // failing.
                builder.encodeDefaults = true
                builder.ignoreUnknownKeys = true
                // With explicitNulls false, null properties are left out of the output, and a
                // missing nullable field decodes as null. isLenient accepts unquoted keys and
                // string values.
                builder.explicitNulls = false
                builder.isLenient = true
                // Contextual serializers for LocalDateTime, Date, Any and ErrorInfo. The built
                // module replaces builder.serializersModule.
                builder.serializersModule = SerializersModule {
                    contextual(LocalDateTime::class, LocalDateTimeSerializer)
                    @Suppress("UNCHECKED_CAST")
                    contextual(Date::class, DateSerializer.INSTANCE as KSerializer<Date>)
                    // Properties of type Any marked @Contextual are handled by JsonAnySerializer.
                    contextual(Any::class, JsonAnySerializer)
                    contextual(ErrorInfo::class, ErrorInfoSerializer)
                }
                Unit
            }

            23 -> {
                // The chat SDK's avatar rendering, a type that no file or stand-in declares, mapped to
                // itself.
                val avatarUi = p1 as Any
                avatarUi
            }

            24 -> {
                val matchResult = p1 as MatchResult
                // groupValues[1] is the first capture group. The regex behind the match must have
                // at least one group, or this index throws.
                Formatting.concatWrapped(matchResult.groupValues[1], "href=\"", "\"")
            }

            25 -> {
                val scope = p1 as RowScope
                with(scope) {
                    // alignByBaseline is a RowScope member, which is why the code runs inside
                    // with(scope). The result is a 36 dp square aligned to the row's baseline.
                    Modifier.size(36.dp).alignByBaseline()
                }
            }

            26 -> {
                // A chat SDK rendering, a type that no file or stand-in declares, mapped to itself.
                val rendering = p1 as Any
                rendering
            }

            27 -> {
                val mainState = p1 as MainState
                MainActivity.DEFAULT_CODE
                // This and the next two branches return a single MainState field rather than a
                // changed copy.
                mainState.initials
            }

            28 -> {
                val mainState = p1 as MainState
                MainActivity.DEFAULT_CODE
                mainState.isTioEvent
            }

            else -> {
                // Reached for idx 29 and above or below 0. Throws unless p1 is a MainState.
                val mainState = p1 as MainState
                MainActivity.DEFAULT_CODE
                mainState.isSwapInNavBar
            }
        }
    }

}
