/*
 * Parses the CPU information text under /proc into shared key-value properties and per-processor
 * sections, and hosts a selector-driven dispatch routine that the parser calls for its per-section
 * and per-pair steps. readCpuInfo splits the text into blank-line-separated blocks and turns each
 * line into a trimmed key-value pair. It then routes each block and pair through dispatch, whose
 * branch is chosen by arithmetic on its integer arguments. Two dispatch branches fetch a value by
 * resolving and invoking a method through reflection, substituting a default when that call
 * returns a failed Result. A counter and a cached value in the companion let the process id be
 * read once per fixed number of calls.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.File
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0

/**
 * Instances hold no state; dispatch only checks that args[0] has this type in the branches that
 * take a repository.
 */
class AccountRepository() {

    constructor(variant: Int) : this()

    companion object {

        @JvmField
        var mixState: Int = 0

        @JvmField
        var seedState: Int = 1

        // Counts calls to setPivotYN16904; as an Int it wraps negative after Int.MAX_VALUE calls,
        // and the remainder check still refreshes whenever the count is a multiple of 5796368.
        @JvmField
        var pidCallCount: Int = 0

        // Holds the last process id read; it stays 0 until the first call, which always refreshes
        // because a count of 0 leaves remainder 0.
        @JvmField
        var cachedPid: Int = 0

        // Derives an operation selector from the key arguments and runs that operation on args[0].
        @JvmStatic
        fun dispatch(args: Array<Any?>, token: Int, code: Int, salt: Int, pad: Int, check: Int, mask: Int): Any? {
            // These are bitwise identities: maskOnly is mask AND NOT check, checkOnly is check AND
            // NOT code, and codeXor is check XOR code; for example mask 0b1100 and check 0b1010
            // give maskOnly 0b0100.
            val maskOnly = (mask.inv() or check).inv()
            val checkOnly = (check.inv() or code).inv()
            // merged holds the bits set in check but not in code, together with the bits set in
            // mask but not in check.
            val merged = checkOnly or maskOnly
            val codeXor = checkOnly or (code.inv() or check).inv()
            val scrambled = app.crypto.util.squareOfLinear(salt, 1201824936, 762724209 * token + (check + code + pad))
            val selector = app.crypto.util.scaledSquareOffset(
                scrambled, -223608832,
                237771736 * salt + (701011807 * token + (162560975 * pad
                        + (codeXor * 978 + (merged * -1956 + (maskOnly * 1956 + (code * 162559997 + (check * 162561953 - 555857873))))))),
                703332352,
                1905524736 * scrambled + (1514143744 * salt + (1302855680 * token + (-1540882432 * pad + (1414658446 * codeXor
                        + (1465650404 * merged + (-1465650404 * maskOnly + (1339426419 * code + (-126223985 * check + 43253760))))))))
            )
            // Callers cast the result to the type their branch returns, so the key arguments at
            // each call site must produce the matching selector or the cast throws
            // ClassCastException.
            return when (selector) {
                1 -> {
                    // The cast only checks the argument's type; the repository itself is not used
                    // when reading the CPU information.
                    args[0] as AccountRepository
                    readCpuInfo()
                }
                2 -> {
                    val repository = args[0] as AccountRepository
                    val task = UidSupplier(repository)
                    val result: Any? = try {
                        // The Method is looked up in the cache first and resolved by name and
                        // parameter types only when the cache returns null; the call passes a null
                        // receiver, so the resolved method must be static.
                        var method = MethodCache.cached(315472261)
                        if (method == null) {
                            val first = TextUtils.lastIndexOf("", '0', 0) + 1501
                            val minVolume = AudioTrack.getMinVolume()
                            // second is 52 minus the sign of the platform minimum volume, so it is
                            // 51, 52 or 53.
                            val second = 52 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val marker = ExpandableListView.getPackedPositionType(0L).toChar()
                            method = MethodCache.resolve(
                                first, second, marker, 1656238538, "setPivotYN16904",
                                arrayOf<Class<*>>(
                                    Long::class.javaPrimitiveType!!,
                                    Boolean::class.javaPrimitiveType!!,
                                    Boolean::class.javaPrimitiveType!!,
                                    Function0::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, 0L, false, false, task, 7, null)
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the invoked method in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // original exception, and a throwable without a cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    // The fallback is built before the result is checked, so CpuInfo2.create()
                    // runs on both the success and the failure path.
                    val fallback = CpuInfo2.create()
                    // The invoked method returns an unboxed kotlin.Result value.
                    if (result != null && result.javaClass.name == "kotlin.Result\$Failure") {
                        fallback
                    } else {
                        // Any non-failure result must already be a CpuInfo2, otherwise this cast
                        // throws.
                        result as CpuInfo2
                    }
                }
                3 -> {
                    val pair = args[0] as Pair<*, *>
                    // Only pairs whose key is exactly "processor" can match; the comparison is
                    // case-sensitive, and the key was trimmed when parsed.
                    if (pair.first != "processor") {
                        false
                    } else {
                        val second = pair.second as CharSequence
                        // all is true for an empty sequence, so ("processor", "") matches as well
                        // as ("processor", "0"), while ("processor", "ARMv7 Processor rev 1") does
                        // not; a null value makes the cast throw.
                        second.all { Character.isDigit(it) }
                    }
                }
                4 -> {
                    args[0] as AccountRepository
                    val result: Any? = try {
                        var method = MethodCache.cached(315472261)
                        if (method == null) {
                            val first = ImageFormat.getBitsPerPixel(0) + 1501
                            val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52
                            val marker = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                            method = MethodCache.resolve(
                                first, second, marker, 1656238538, "setPivotYN16904",
                                arrayOf<Class<*>>(
                                    Long::class.javaPrimitiveType!!,
                                    Boolean::class.javaPrimitiveType!!,
                                    Boolean::class.javaPrimitiveType!!,
                                    Function0::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, 0L, false, false, CpuAbiSupplier, 7, null)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // A failed Result yields an empty string instead of throwing.
                    if (result != null && result.javaClass.name == "kotlin.Result\$Failure") {
                        ""
                    } else {
                        result as String
                    }
                }
                else -> {
                    // Drops the entries before the first "processor" entry.
                    val entries = args[0] as List<*>
                    entries.dropWhile { entry ->
                        val noise = DispatchSeed.next()
                        val noise2 = DispatchSeed.next()
                        !(dispatch(
                            arrayOf(entry as Pair<*, *>), DispatchSeed.next(), -846226338,
                            DispatchSeed.next(), noise2, 846226341, noise
                        ) as Boolean)
                    }
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun readCpuInfo(): CpuInfo2 {
            // readText reads the whole file at once, and any IOException propagates to the caller.
            val cpuInfoString = File("/proc/cpuinfo").readText()
            // Blank lines are added at both ends so the first and last blocks are also bounded by
            // blank lines; for "a: 1\n\nb: 2" the lines become ["", "a: 1", "", "b: 2", ""].
            val cpuInfoLines: List<String> = listOf("") + cpuInfoString.lines() + listOf("")
            // Each adjacent pair of lines goes to PairIntegerSelector. Indices it returns are
            // removed before the blocks are split, and null results are skipped.
            val droppedIndices =
                cpuInfoLines
                    .mapIndexed { index, s -> Pair(s, index) }
                    .zipWithNext { first, second -> PairIntegerSelector(listOf(first, second)) }
                    .filterNotNull()
            // Dropped indices refer to positions in the padded list; removing a blank line merges
            // the blocks on either side of it.
            val keptLines = cpuInfoLines.filterIndexed { index, _ -> index !in droppedIndices }
            val cpuInfos: List<List<String>> =
                keptLines
                    .mapIndexed { index, s -> if (s.isBlank()) index else null }
                    .filterNotNull()
                    .zipWithNext { a, b -> keptLines.slice(a + 1..b - 1) }

            val keyValuePairs =
                cpuInfos
                    .map {
                        it.mapNotNull {
                            // limit 2 keeps any later colons in the value, so "clock : 1.2:3"
                            // gives ("clock", "1.2:3"); lines without a colon are dropped, and
                            // "flags:" gives ("flags", "").
                            val split = it.split(":", limit = 2)
                            if (split.count() != 2) {
                                return@mapNotNull null
                            }
                            Pair(
                                split[0].trim(),
                                split[1].trim()
                            )
                        }
                    }
                    .filter { it.any() }

            val processorSections =
                keyValuePairs
                    .map { section ->
                        val noise = DispatchSeed.next()
                        val noise2 = DispatchSeed.next()
                        // Each section goes through dispatch and is cast to a list of pairs, and
                        // sections that come back empty are dropped. From each remaining section,
                        // the pairs matched by the predicate call below are then removed.
                        dispatch(
                            arrayOf(section), DispatchSeed.next(), -303916960,
                            DispatchSeed.next(), noise2, 303916960, noise
                        ) as List<Pair<String, String>>
                    }
                    .filter { it.any() }
                    .map { section ->
                        section.filterNot { pair ->
                            val noise = DispatchSeed.next()
                            val noise2 = DispatchSeed.next()
                            dispatch(
                                arrayOf(pair), DispatchSeed.next(), -846226338,
                                DispatchSeed.next(), noise2, 846226341, noise
                            ) as Boolean
                        }
                    }

            // From every section, this takes the pairs before the first one the predicate matches
            // and flattens them into one list; a section with no matching pair contributes all of
            // its pairs.
            val commonProperties =
                keyValuePairs
                    .map { section ->
                        section.takeWhile { pair ->
                            val noise = DispatchSeed.next()
                            val noise2 = DispatchSeed.next()
                            !(dispatch(
                                arrayOf(pair), DispatchSeed.next(), -846226338,
                                DispatchSeed.next(), noise2, 846226341, noise
                            ) as Boolean)
                        }
                    }
                    .filter { it.any() }
                    .flatten()

            return CpuInfo2(commonProperties, processorSections)
        }

        // Caches the process id, refreshing it once every 5796368 calls.
        @JvmStatic
        fun setPivotYN16904(): Int {
            val count = pidCallCount
            // The remainder is taken before the increment, so the first call and every 5796368th
            // call after it refresh, while the calls in between return the cached id.
            val remainder = count % 5796368
            pidCallCount = count + 1
            if (remainder != 0) {
                return cachedPid
            }
            cachedPid = Process.myPid()
            return cachedPid
        }
    }
}
