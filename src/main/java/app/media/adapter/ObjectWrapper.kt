/*
 * Each instance plays one of several unrelated roles: the integer `kind` names the role and
 * `payload` holds that role's state. Constructors fix `kind` and build `payload`, and each method
 * casts `payload` to the type its role needs, so a method called on a wrapper built for another
 * role fails with a cast exception. The roles cover a network cache directory with hashed file
 * names, a flow of per-table counters, JSON (de)serialization, binder calls, statement binding,
 * breadcrumb logging, audio setting resolution and player construction. `payload` is mutable, and
 * `g` replaces it after construction.
 */
package app.media.adapter

import kotlinx.coroutines.flow.MutableStateFlow
import D2.g_2
import D4.T_2
import E2.C_2
import E2.F_2
import Gd.q_2
import Ja.v
import Lb.j_2
import Mb.p_2
import Np.l
import P4.e_2
import T6.n_2
import Vp.h_2
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Region
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.util.Range
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.core.Logger
import androidx.camera.core.impl.Quirks
import com.google.android.gms.tasks.Task
import dr.r_2
import app.support.C0_2
import app.support.K5_2
import app.support.k8_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Locale
import k.J_2
import kotlinx.serialization.KSerializer
import lq.k_2
import app.core4.i_2
import org.json.JSONException
import org.json.JSONObject
import p7.y0_2
import sc.f_2
import up.A_2
import androidx.compose.runtime.mutableStateOf

open class ObjectWrapper(
	@JvmField val kind: Int,
	@JvmField var payload: Any?,
)
	: vb.b_2, Cc.a_2, Ed.b_2, Fd.a_2, e_2, f_2, Fe.a_2, ou.a_2, j_2, l, g_2, o7.a_2 {


	companion object {
		@JvmStatic
		fun cacheFileName(url: String, extension: BackAction, isTemp: Boolean): String {
			var suffix = extension.extension
			if (isTemp) {
				suffix = ".temp$suffix"
			}
			// Every run of non-word characters is removed, so keys that differ only in punctuation
			// map to the same file.
			var name = url.replace(Regex("\\W+"), "")
			// The cap leaves room for the suffix; a 5-character suffix allows 237 characters of
			// name.
			val maxLength = 242 - suffix.length
			if (name.length > maxLength) {
				val digest = try {
					MessageDigest.getInstance("MD5")
				} catch (e: NoSuchAlgorithmException) {
					// Without MD5, the name is cut to exactly maxLength, so it still fits the
					// limit.
					name = name.substring(0, maxLength)
					return "${"lottie_cache_"}${name}${suffix}"
				}
				// Long names are replaced by their hex MD5 digest
				val bytes = digest.digest(name.toByteArray(Charset.defaultCharset()))
				val builder = StringBuilder()
				for (value in bytes) {
					// For a Byte argument, %02x prints the unsigned value, so every byte becomes
					// exactly two lowercase hex digits.
					builder.append(String.format("%02x", value))
				}
				name = builder.toString()
			}
			return "${"lottie_cache_"}${name}${suffix}"
		}

		@JvmStatic
		fun eventToJson(name: String?, parameters: Bundle): String {
			val event = JSONObject()
			val eventParameters = JSONObject()
			for (key in parameters.keySet()) {
				eventParameters.put(key, parameters.get(key))
			}
			event.put("name", name)
			event.put("parameters", eventParameters)
			return event.toString()
		}
	}


	/**
	 * Never returns normally; requires the MutableStateFlow payload built by the Int-only
	 * constructor.
	 */
	suspend fun collectValues(collector: T_2): Nothing {
		(payload as MutableStateFlow<*>).collect(collector)
	}

	fun emptyTableIds(): Set<*> {
		return Collections.emptySet<Any>()
	}

	/**
	 * Rebuilds the whole counter array and retries until j accepts the swap from the snapshot that
	 * was read; e.g. [0,2,5] with ids {1} becomes [0,3,5], and ids outside the array are ignored.
	 */
	fun incrementTableIds(tableIds: Set<Int>) {
		// An empty set leaves the flow untouched, so no new value is published.
		if (tableIds.isEmpty())
			return
		val counters = payload as MutableStateFlow<Any?>
		var current: Any?
		var updated: IntArray
		do {
			current = counters.value
			val previous = current as IntArray
			// A fresh array is built each pass, so readers holding the previous value never see it
			// change.
			updated = IntArray(previous.size)
			for (table in previous.indices) {
				updated[table] = if (tableIds.contains(table)) previous[table] + 1 else previous[table]
			}
		} while (!counters.j(current, updated))
	}

	/**
	 * The Char only selects this overload; payload stays null.
	 */
	constructor(kind: Int, tag: Char) : this(kind, null)

	override fun j(settings: Any?): Task<Void> {
		val appSettings = settings as Od.a_2?
		val controller = payload as n5.c_2
		// Without settings, none of the calls on the controller's object are made, and the same
		// kind of result is returned.
		if (appSettings == null) {
			Log.w(
				"FirebaseCrashlytics",
				"Received null app settings at app startup. Cannot send cached reports",
				null)
			return K5_2.e(null)
		}
		val crashlytics = controller.c as Gd.l
		Gd.l.a(crashlytics)
		crashlytics.m.C(crashlytics.e.a, null)
		crashlytics.q.d(null)
		return K5_2.e(null)
	}

	/**
	 * Kind 6: one zero counter per table, the state that incrementTableIds and collectValues work
	 * on.
	 */
	constructor(tableCount: Int) : this(6, MutableStateFlow(IntArray(tableCount)))

	constructor(owner: Qb.g_2, request: Qb.a_2) : this(27, request)

	constructor(json: r_2) : this(17, json)

	constructor(json: dr.d_2) : this(28, json)

	/**
	 * The Byte only selects this overload; kinds 10, 16 and 19 get their own payload, and every
	 * other kind gets a Compose state holding false.
	 */
	constructor(kind: Int, variant: Byte) : this(kind, null) {
		when (kind) {
			10 -> payload = Region()
			16 -> {
				val sharedPreferences: SharedPreferences = v.a().getSharedPreferences(
					"com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
				payload = sharedPreferences
			}
			19 -> payload = Lu.m("", "", 0)
			else -> payload = mutableStateOf(false)
		}
	}

	constructor(view: View) : this(8, null) {
		// On API 30 and above the F_2 controller is used and given the view through b; older
		// levels use C_2.
		if (Build.VERSION.SDK_INT >= 30) {
			val controller = F_2(view)
			controller.b = view
			payload = controller
		} else {
			payload = C_2(view)
		}
	}

	override fun getFormat(): Int {
		return (payload as k8_2).a
	}
	override fun k(): Int {
		return (payload as k8_2).f
	}
	override fun l(): Array<Point>? {
		return (payload as k8_2).e
	}
	override fun b(): String {
		return (payload as G4.e_2).b
	}

	override fun c(): Any {
		val config = payload as Md.c_2
		return n_2(
			config.a as W6.e_2,
			config.b as W6.e_2,
			config.c as W6.e_2,
			config.d as W6.e_2,
			config.e as T6.k_2,
			config.f as T6.k_2,
			config.g as J_2)
	}

	override fun h(): Rect? {
		// Computes the bounding box of the points; e.g. (1,5) and (4,2) give Rect(1,2,4,5). With
		// no points array it returns null, and an empty array leaves the min/max sentinels in
		// place.
		val points = (payload as k8_2).e ?: return null
		var i: Int = Int.MAX_VALUE
		var i2: Int = Int.MIN_VALUE
		var i3: Int = Int.MAX_VALUE
		var i4: Int = Int.MIN_VALUE
		for (f in points) {
			i = Math.min(i, f.x)
			i2 = Math.max(i2, f.x)
			i3 = Math.min(i3, f.y)
			i4 = Math.max(i4, f.y)
		}

		return Rect(i, i3, i2, i4)
	}
	override fun i(): String {
		return (payload as k8_2).c
	}

	override fun p(name: Up.e_2, value: Any?) {
		val header = payload as Op.e_2
		// Each key accepts one value type, and a value of any other type is ignored.
		when(name.b()) {
			"k" -> {
				if(value !is Int) return
				// An int with no entry in the lookup table is stored as UNKNOWN, not null.
				val headerKind = Op.a_2.c.get(value) as Op.a_2?
				header.g = headerKind ?: Op.a_2.UNKNOWN
			}
			"mv"-> {
				if(value !is IntArray) return
				header.a = value
			}
			"xs"-> {
				if(value !is String) return
				// An empty string leaves the existing value in place.
				if(value.isEmpty()) return

				header.b = value
			}
			"xi"-> {
				if(value !is Int) return
				header.c = value
			}
			"pn"-> {
				if(value !is String) return
				value.isEmpty()
			}
			else -> return
		}
	}

	override fun s(b: Up.b_2, e: Up.e_2): l? {
		return null
	}
	override fun q(e: Up.e_2): Np.m? {
		// "d1" and "d2" yield the same handler type with index 0 or 1; any other key yields null.
		return when (e.b()) {
			"d1" -> Op.c_2(this, 0)
			"d2" -> Op.c_2(this, 1)
			else -> null
		}
	}
	override fun r(e2: Up.e_2, b3: Up.b_2, vh: Up.e_2) {
	}
	override fun v(e2: Up.e_2, f2: Zp.f_2) {
	}

	override fun a(type: Class<*>, source: String): Any? {
		return try {
			when(kind) {
				// Kind 17 stores an r_2 that is used as a dr.d_2; other kinds store a dr.d_2
				// directly.
				17 -> {
					val json: dr.d_2 = payload as r_2
					json.b(source, C0_2.h(json.b, type) as KSerializer<Any?>)
				}
				else -> {
					val json = payload as dr.d_2
					json.b(source, C0_2.h(json.b, type) as KSerializer<Any?>)
				}
			}
		} catch (e: Exception) {
			// Any failure during decoding, including a missing serializer, yields null.
			null
		}
	}

	/**
	 * Mirrors a for encoding, but exceptions are not caught here and reach the caller.
	 */
	override fun d(type: Class<*>, value: Any?): String? {
		return when(kind) {
			17 -> {
				val json: dr.d_2 = (payload as r_2)
				return json.d(value, C0_2.h(json.b, type) as KSerializer<Any?>)
			}
			else -> {
				val json = (payload as dr.d_2)
				return json.d(value, C0_2.h(json.b, type) as KSerializer<Any?>)
			}
		}
	}


	override fun o() {
	}

	override fun accept(t: Any?, u: Any?) {
		when (kind) {
			// Kind 23 sends transaction code 1 with flag 1 (one-way) and no reply parcel, then
			// reports completion directly.
			23 -> {
				val client: Mb.e_2 = t as Ob.d_2
				val completion = u as sc.g_2
				val service: Zb.a_2 = client.r() as Ob.a_2
				val request = payload as p_2
				val data = Parcel.obtain()
				data.writeInterfaceToken(service.j)
				Zb.c_2.c(data, request)
				try {
					service.i.transact(1, data, null, 1)
				} finally {
					// The parcel is recycled even if transact throws, but completion is only
					// reported when it succeeds.
					data.recycle()
				}
				completion.b(null)
			}
			else -> {
				val client: Mb.e_2 = t as Qb.h_2
				val completion = u as sc.g_2
				// In the other branch, completion goes through this callback binder, which is
				// written ahead of the request.
				val callback = Qb.f_2(completion, 1)
				val service: Zb.a_2 = client.r() as Qb.e_2
				val request = payload as Qb.a_2
				val data = Parcel.obtain()
				data.writeInterfaceToken(service.j)
				Zb.c_2.a
				data.writeStrongBinder(callback)
				Zb.c_2.c(data, request)
				data.writeStrongBinder(null)
				service.a(data, 2)
			}
		}
	}

	/**
	 * Binds each index by the type code in d: 5 calls j, 4 and 3 take non-null values from h and
	 * g, and 2 and 1 take values from f and e; any other code binds nothing.
	 */
	override fun e(statement: P4.d_2) {
		val data = payload as G4.e_2
		val arrayOfInt = data.d
		val k = arrayOfInt.size
		// Binding indices start at 1
		for (i in 1..<k) {
			when (arrayOfInt[i]) {
				5 -> statement.j(i)
				4 -> statement.f0(i, data.h[i]!!)
				3 -> statement.V(i, data.g[i]!!)
				2 -> statement.a(i, data.f[i])
				1 -> statement.g(i, data.e[i])
			}
		}
	}


	override fun g(receiver: Gd.o_2) {
		// The receiver replaces the payload; m does nothing until this has run.
		payload = receiver

		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d(
				"FirebaseCrashlytics",
				"Registered Firebase Analytics event receiver for breadcrumbs",
				null)
		}
	}

	override fun m(str: String, bundle: Bundle) {
		// If no receiver is registered, the event is dropped silently.
		val receiver: Gd.o_2 = (payload as Gd.o_2?) ?: return
		try {
			val breadcrumb = "\$A\$:"+eventToJson(str, bundle)
			val logger: q_2 = receiver.a

			// The timestamp is taken relative to logger.d, not as absolute time.
			val timestamp = (System.currentTimeMillis() - logger.d)
			logger.o.a.a(Gd.p_2(logger, timestamp, breadcrumb, 0))

		} catch (unused: JSONException) {
			Log.w(
				"FirebaseCrashlytics",
				"Unable to serialize Firebase Analytics event to breadcrumb.",
				null)
		}
	}

	override fun get(): Any {
		// Kind 2 returns the package name of the provided Context; every other kind resolves audio
		// settings from a K.a_2 spec.
		if (kind == 2) {
			val packageName: String? = ((payload as Po.a_2<*>).get() as Context).packageName
			if (packageName == null) {
				throw NullPointerException(
					"Cannot return null from a non-@Nullable @Provides method")
			}
			return packageName
		}
		val spec = payload as K.a_2
		val audioSource = Q.a_2.a(spec)
		val audioFormat = Q.a_2.b(spec)
		var channels = spec.e
		// A channel count of -1 falls back to 1.
		if (channels == -1) {
			Logger.d(
				"DefAudioResolver",
				"Using fallback AUDIO channel count: 1"
			)
			channels = 1
		} else {
			Logger.d(
				"DefAudioResolver",
				"Using supplied AUDIO channel count: $channels"
			)
		}
		val sampleRateRange: Range<*> = spec.d
		val sr: Int
		// A range equal to K.a_2.g falls back to 44100 Hz; otherwise the rate is resolved within
		// the range, passing the upper bound as the target.
		if (K.a_2.g == sampleRateRange) {
			Logger.d(
				"DefAudioResolver",
				"Using fallback AUDIO sample rate: 44100Hz"
			)
			sr = 44100
		} else {
			sr = Q.a_2.d(
				sampleRateRange,
				channels,
				audioFormat,
				sampleRateRange.upper as Int
			)
			Logger.d(
				"DefAudioResolver",
				"Using AUDIO sample rate resolved from AudioSpec: ${sr}Hz"
			)
		}
		N.i_2.e
		val settings = i_2()
		// Every field is reset to -1 before the resolved values are assigned.
		settings.a = -1
		settings.b = -1
		settings.c = -1
		settings.d = -1
		settings.a = audioSource
		settings.d = audioFormat
		settings.c = channels
		settings.b = sr
		return settings.l()

	}

	/**
	 * Kind 5; the payload is whatever Quirks returns for this quirk class, which may be null.
	 */
	constructor(config: Quirks)
			: this(
		kind = 5,
		(config.get(CaptureSessionOnClosedNotCalledQuirk::class.java))
	)

	/**
	 * Looks up non-temp names in the order JSON, ZIP, GZIP and returns the first file that exists,
	 * or null.
	 */
	fun findCachedFile(cacheKey: String): File? {
		var file = File(getNetworkCacheDir(), cacheFileName(cacheKey, BackAction.JSON, false))
		if (file.exists()) {
			return file
		}
		file = File(getNetworkCacheDir(), cacheFileName(cacheKey, BackAction.ZIP, false))
		if (file.exists()) {
			return file
		}
		file = File(getNetworkCacheDir(), cacheFileName(cacheKey, BackAction.GZIP, false))
		return if (file.exists()) {
			file

		} else null
	}

	/**
	 * Kind 22 assembles a gq.k_2 from the arguments plus fixed defaults and empty lists.
	 */
	constructor(
		storageManager: jq.l,
		moduleDescriptor: A_2,
		classDataFinder: n5.c_2,
		annotationAndConstantLoader: y0_2,
		packageFragmentProvider: Hp.d_2,
		notFoundClasses: i_2,
		kotlinTypeChecker: k_2,
		typeAttributeTranslators: j5.l,
	) : this(22, null) {
		val errorReporter = wp.d_2.b
		val builtIns = moduleDescriptor.e
		val platformBuiltIns = if (builtIns is qp.j_2) builtIns else null
		val flexibleTypes = Np.f_2.b
		val emptyList = emptyList<Any?>()
		// J() is used only when the builtIns are a qp.j_2; otherwise tp.a_2 defaults apply.
		val partsProvider: tp.b_2 = platformBuiltIns?.J() ?: tp.a_2.b
		val declarationFilter: tp.d_2 = platformBuiltIns?.J() ?: tp.a_2.d
		val extensionRegistry: h_2 = Tp.g_2.a
		val samConversion = Tg.e_2(storageManager, emptyList<Any?>())
		val translators = typeAttributeTranslators.a
		val defaultConfiguration = gq.l.f
		payload = gq.k_2(
			storageManager,
			moduleDescriptor,
			classDataFinder,
			annotationAndConstantLoader,
			packageFragmentProvider,
			errorReporter,
			flexibleTypes,
			emptyList,
			notFoundClasses,
			partsProvider,
			declarationFilter,
			extensionRegistry,
			kotlinTypeChecker,
			samConversion,
			translators,
			defaultConfiguration
		)
	}

	fun getNetworkCacheDir(): File {
		val application = (payload as f5.n_2).a
		val file = File(application.cacheDir, "lottie_network_cache")
		// A plain file occupying the directory name is deleted, so mkdirs can create the
		// directory.
		if (file.isFile) file.delete()
		if (!file.exists()) file.mkdirs()
		return file
	}

	@Throws(IOException::class)
	fun writeToCache(
		cacheKey: String,
		source: InputStream,
		extension: BackAction): File {
		// The file is written under its temp name, which findCachedFile does not look up.
		val fileName = cacheFileName(cacheKey, extension, true)
		val file = File(getNetworkCacheDir(), fileName)
		// Both streams are closed even if a read or write throws; an existing file with this name
		// is overwritten.
		source.use { input ->
			FileOutputStream(file).use { output ->
				val buffer = ByteArray(1024)
				while (true) {
					val read = input.read(buffer)
					if (read == -1) break
					output.write(buffer, 0, read)
				}
				output.flush()
			}
		}
		return file
	}

	fun buildPlayer(): p3.n_2 {
		val adapter = payload as Lf.a_2
		val context = (adapter.b.get() as Context)

		val cache = adapter.i2.get() as n3.e_2
		// Locale.ROOT keeps lowercasing independent of the device language.
		val brand = Build.BRAND.lowercase(Locale.ROOT)
		val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)

		val isXiaomi =
			(brand.contains("redmi")
					|| brand.contains("xiaomi")
					|| manufacturer.contains("xiaomi")
					)

		// Devices matching the listed brand or manufacturer strings get a codec configuration
		// first; all others get two p3.b_2 backends.
		val backends = if (isXiaomi) {
			val codecConfig = p3.j_2(context)
			codecConfig.c = jk.a_2()
			codecConfig.b.b = 2
			p3.n_2(
				context,
				p3.m(1, codecConfig),
				p3.b_2(context, 3)
			)
		} else {
			p3.n_2(
				context,
				p3.b_2(context, 1),
				p3.b_2(context, 2)

			)
		}

		val factory = z3.p_2(cache,
			H3.m())

		j3.b_2.i(!backends.t)
		// Both configurations end with d set to a factory built from the cache.
		return backends.apply {
			d = p3.m( 0,factory)
		}

	}
}
