package app.conversation2

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.StatFs
import app.buy.success.ChildConfig
import app.buy.success.ChildConfigInitial
import app.buy.success.ChildConfigSuccess
import app.buy.success.SuccessSerializer
import app.collections.Attributes
import app.zenrirex.Frequency
import app.staking.ui.IsoFormatBuilder
import com.garvatro.components.ui.model.CardScheme
import java.lang.reflect.Method
import java.time.LocalDateTime
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.temporal.ChronoField
import kotlinx.serialization.KSerializer

/**
 * Index-keyed factory; each call recomputes its value and nothing is cached here. Indices 1, 9,
 * 22, 28 and any unlisted index yield Unit.
 */
class DefaultProviders(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        // A new timestamp on every call, so two calls differ.
        0 -> LocalDateTime.now()
        1 -> Unit
        2 -> M0.v.d("Unexpected call to default provider")
        3 -> N5.a_2.a
        4 -> N5.l.a
        // Case-insensitive, so a lowercase "z" parses too.
        5 -> DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .appendOffsetId()
            .toFormatter()
        // Lowercase mm and ss are optional: hours are required, and a zero offset reads as "Z".
        6 -> DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .appendOffset("+HHmmss", "Z")
            .toFormatter()
        // Hours and minutes are both required, and a zero offset is written as "+0000" rather than
        // "Z".
        7 -> DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .appendOffset("+HHMM", "+0000")
            .toFormatter()
        // The year takes 4 to 10 digits; a sign appears only past four digits, so 12345 prints as
        // "+12345".
        8 -> DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD)
            .appendLiteral('-')
            .appendValue(ChronoField.MONTH_OF_YEAR, 2)
            .toFormatter()
        9 -> Unit
        10 -> {
            val block = IsoFormatBuilder(2)
            val builder = Pq.y_2(Ja.D_2(2))
            block.invoke(builder)
            Pq.z_2(builder.build())
        }
        11 -> {
            val block = IsoFormatBuilder(1)
            val builder = Pq.y_2(Ja.D_2(2))
            block.invoke(builder)
            Pq.z_2(builder.build())
        }
        12 -> {
            val block = IsoFormatBuilder(3)
            val builder = Pq.B_2(Ja.D_2(2))
            block.invoke(builder)
            Pq.C_2(builder.build())
        }
        13 -> {
            val block = IsoFormatBuilder(6)
            val builder = Pq.E_2(Ja.D_2(2))
            block.invoke(builder)
            Pq.F_2(builder.build())
        }
        14 -> {
            val block = IsoFormatBuilder(17)
            val builder = Pq.s0_2(Ja.D_2(2))
            block.invoke(builder)
            Pq.t0_2(builder.build())
        }
        15 -> {
            val block = IsoFormatBuilder(19)
            val builder = Pq.s0_2(Ja.D_2(2))
            block.invoke(builder)
            Pq.t0_2(builder.build())
        }
        16 -> {
            val block = IsoFormatBuilder(18)
            val builder = Pq.s0_2(Ja.D_2(2))
            block.invoke(builder)
            Pq.t0_2(builder.build())
        }
        17 -> {
            val block = IsoFormatBuilder(24)
            val builder = Pq.F0(Ja.D_2(2))
            block.invoke(builder)
            Pq.G0(builder.build())
        }
        // Returns null when the hidden method is absent, so callers must handle null.
        18 -> try {
            val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
            declaredMethod.isAccessible = true
            declaredMethod
        } catch (e: Throwable) {
            null
        }
        // If the lookup at 18 gave null, the safe calls yield null here instead of throwing.
        19 -> try {
            // Looks up beginTransaction on the class returned by getThreadSession
            val threadSessionMethod = (Q4.b_2.d as Lazy<*>).value as Method?
            threadSessionMethod?.returnType?.getDeclaredMethod(
                "beginTransaction",
                Int::class.javaPrimitiveType,
                SQLiteTransactionListener::class.java,
                Int::class.javaPrimitiveType,
                CancellationSignal::class.java
            )
        } catch (e: Throwable) {
            // A missing overload or a reflection failure lands here as null, not an exception.
            null
        }
        20 -> {
            val fileSystem = wr.n_2.a
            val cleanupContext = kotlin.coroutines.g_2.a
            val directory = wr.n_2.b.e("coil3_disk_cache")
            // Floor of 10 MiB; it stays when the disk stats cannot be read.
            var maxSize = 10485760L
            try {
                val file = directory.toFile()
                // StatFs needs an existing path, so the directory is created first; an already
                // existing one is fine.
                file.mkdir()
                val stats = StatFs(file.absolutePath)
                val blockCount = stats.blockCountLong
                // Two percent of total bytes, clamped to 10–250 MiB: 4096 × 2,000,000 blocks is
                // 8,192,000,000 bytes, and 2% of that is 163,840,000.
                maxSize = (0.02 * (stats.blockSizeLong * blockCount)).toLong()
                    .coerceIn(10485760L, 262144000L)
            } catch (e: Exception) {
                // Keep the minimum size when the disk stats can't be read
            }
            Q5.h_2(maxSize, directory, fileSystem, cleanupContext)
        }
        21 -> Attributes()
        22 -> Unit
        23 -> En.c_2.j
            ?: throw IllegalStateException("CustomerIO is not initialized. CustomerIO.initialize() must be called before obtaining SDK instance.")
        24 -> Yq.f_2(
            "com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity.ChildConfig",
            ChildConfig::class,
            arrayOf(ChildConfigInitial::class, ChildConfigSuccess::class),
            arrayOf<KSerializer<*>>(
                Yq.a_2(
                    "com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity.ChildConfig.Initial",
                    ChildConfigInitial,
                    emptyArray<Annotation>()
                ),
                SuccessSerializer
            ),
            emptyArray<Annotation>()
        )
        25 -> Yq.a_2(
            "com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity.ChildConfig.Initial",
            ChildConfigInitial,
            emptyArray<Annotation>()
        )
        26 -> Yq.d_2(
            Frequency::class,
            emptyArray<Annotation>()
        )
        27 -> listOf(
            CardScheme.VISA,
            CardScheme.MASTERCARD,
            CardScheme.CARTES_BANCAIRES
        )
        28 -> Unit
        else -> Unit
    }
}
