/*
 * Hands out a value picked by a fixed integer index: java.time and kotlinx-datetime formatters,
 * reflected SQLite methods, a Coil disk cache, ktor attributes, the analytics channel, serializers
 * and a card scheme list. Each invoke evaluates only its own branch and stores nothing, so a call
 * either builds a fresh object or returns a value the library already holds. Several indexes and
 * any unlisted index return Unit, while index 2, and index 23 without an analytics channel, throw
 * instead of returning.
 */
package app.conversation2

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.StatFs
import app.buy.success.ChildConfig
import app.buy.success.ChildConfigInitial
import app.buy.success.ChildConfigSuccess
import app.buy.success.SuccessSerializer
import app.config.AnalyticsChannel
import app.zenrirex.Frequency
import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.compose.AsyncImagePreviewHandler
import coil3.disk.DiskCache
import com.garvatro.components.ui.model.CardScheme
import io.ktor.util.Attributes
import java.lang.reflect.Method
import java.time.LocalDateTime
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.temporal.ChronoField
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.YearMonth
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import okio.FileSystem

/**
 * The index is fixed at construction, so one instance always takes the same branch on every call.
 */
class DefaultProviders(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        // Reads the clock on each call, so two calls can return different times.
        0 -> LocalDateTime.now()
        1 -> Unit
        // Always throws IllegalStateException for this index instead of returning a value.
        2 -> error("Unexpected call to default provider")
        3 -> AsyncImageModelEqualityDelegate.Default
        4 -> AsyncImagePreviewHandler.Default
        // Parses offset ids case-insensitively, so a lower-case "z" is accepted, and prints a zero
        // offset as "Z".
        5 -> DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .appendOffsetId()
            .toFormatter()
        // Offset without colons: minutes and seconds print only when non-zero, so +05:30 prints as
        // +0530 and a zero offset as Z.
        6 -> DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .appendOffset("+HHmmss", "Z")
            .toFormatter()
        // Hours and minutes are always printed, so +05:00 prints as +0500 and a zero offset as
        // +0000 rather than Z.
        7 -> DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .appendOffset("+HHMM", "+0000")
            .toFormatter()
        // The year takes 4 to 10 digits and gets a sign only beyond four digits, then comes a dash
        // and a two-digit month.
        8 -> DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD)
            .appendLiteral('-')
            .appendValue(ChronoField.MONTH_OF_YEAR, 2)
            .toFormatter()
        9 -> Unit
        // kotlinx-datetime's ISO formats, each built on first use: the extended and basic date,
        // the time, the date and time, the extended and basic offset, the four-digit offset and
        // the year and month.
        10 -> LocalDate.Formats.ISO
        11 -> LocalDate.Formats.ISO_BASIC
        12 -> LocalTime.Formats.ISO
        13 -> kotlinx.datetime.LocalDateTime.Formats.ISO
        14 -> UtcOffset.Formats.ISO
        15 -> UtcOffset.Formats.ISO_BASIC
        16 -> UtcOffset.Formats.FOUR_DIGITS
        17 -> YearMonth.Formats.ISO
        // Yields the non-public getThreadSession method made accessible, or null when any step of
        // the lookup throws.
        18 -> try {
            val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
            declaredMethod.isAccessible = true
            declaredMethod
        } catch (e: Throwable) {
            null
        }
        // A new index-18 provider repeats that lookup on each call; the result is null when it
        // fails or when beginTransaction with this signature is missing.
        19 -> try {
            // Looks up beginTransaction on the class returned by getThreadSession
            val threadSessionMethod = DefaultProviders(18).invoke() as Method?
            threadSessionMethod?.returnType?.getDeclaredMethod(
                "beginTransaction",
                Int::class.javaPrimitiveType,
                SQLiteTransactionListener::class.java,
                Int::class.javaPrimitiveType,
                CancellationSignal::class.java
            )
        } catch (e: Throwable) {
            null
        }
        // Builds a Coil disk cache in a coil3_disk_cache folder under the system temporary
        // directory, sized from the total size of that volume.
        20 -> {
            val fileSystem = FileSystem.SYSTEM
            val cleanupContext = EmptyCoroutineContext
            val directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "coil3_disk_cache"
            // 10 MiB is kept when creating the folder or reading the volume stats throws.
            var maxSize = 10485760L
            try {
                val file = directory.toFile()
                file.mkdir()
                val stats = StatFs(file.absolutePath)
                val blockCount = stats.blockCountLong
                // Takes 2% of the volume's total bytes, clamped to 10..250 MiB: 4096-byte blocks ×
                // 2,000,000 gives 163,840,000, kept as is; a 100,000,000-byte volume gives
                // 2,000,000, raised to 10,485,760.
                maxSize = (0.02 * (stats.blockSizeLong * blockCount)).toLong()
                    .coerceIn(10485760L, 262144000L)
            } catch (e: Exception) {
                // Keep the minimum size when the disk stats can't be read
            }
            DiskCache.Builder()
                .directory(directory)
                .fileSystem(fileSystem)
                .cleanupCoroutineContext(cleanupContext)
                .maxSizeBytes(maxSize)
                .build()
        }
        // A new attribute map on each call, built for access from several threads.
        21 -> Attributes(concurrent = true)
        22 -> Unit
        // Returns the shared analytics channel, and throws IllegalStateException when its instance
        // is null.
        23 -> AnalyticsChannel.instance
            ?: throw IllegalStateException("CustomerIO is not initialized. CustomerIO.initialize() must be called before obtaining SDK instance.")
        // Sealed serializer for ChildConfig; the subclass and serializer arrays pair by position,
        // so Initial uses an object serializer and ChildConfigSuccess uses SuccessSerializer.
        24 -> SealedClassSerializer(
            "com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity.ChildConfig",
            ChildConfig::class,
            arrayOf(ChildConfigInitial::class, ChildConfigSuccess::class),
            arrayOf<KSerializer<out ChildConfig>>(
                ObjectSerializer(
                    "com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity.ChildConfig.Initial",
                    ChildConfigInitial,
                    emptyArray<Annotation>()
                ),
                SuccessSerializer
            ),
            emptyArray<Annotation>()
        )
        // Builds the same Initial object serializer as the one inside index 24, as a separate
        // instance.
        25 -> ObjectSerializer(
            "com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity.ChildConfig.Initial",
            ChildConfigInitial,
            emptyArray<Annotation>()
        )
        // Polymorphic serializer for Frequency with no annotations; the concrete subclass is
        // chosen at runtime.
        26 -> PolymorphicSerializer(
            Frequency::class,
            emptyArray<Annotation>()
        )
        // A new list on each call, holding three card schemes in this order.
        27 -> listOf(
            CardScheme.VISA,
            CardScheme.MASTERCARD,
            CardScheme.CARTES_BANCAIRES
        )
        // Index 28, like 1, 9, 22 and any unlisted index, returns Unit.
        28 -> Unit
        else -> Unit
    }
}
