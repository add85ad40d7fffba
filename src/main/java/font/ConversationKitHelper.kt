/*
 * Supplies Android-side plumbing for a messaging kit: it builds the kit's object graphs, loads raw
 * font resources and typefaces, answers package queries and saves images. A constructor fixes the
 * mode and, optionally, the context. The methods that dereference context with !!, and createKit,
 * fail if the no-argument constructor left it null. createKit wires one shared context holder and
 * store provider into a KitComponents graph. createConversationStore fills a
 * ConversationKitComponent step by step, builds HTTP and REST clients from it, then a repository,
 * an action processor and a store, and dispatches setup before loading.
 */
package font

import app.conversation3.ActionProcessor
import actions.StoreActionDispatcher

import adapters.WrappedProvider

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.MediaStore
import android.telephony.TelephonyManager

import banners.ButtonBannerBuilder

import callbacks.ConverterFactories
import callbacks.InitCallback

import app.removecards.CardItem

import app.coroutines.IndexedFactory

import connectivity.ConnectionObserver
import connectivity.ConnectivityWatcher

import app.core.ConversationKitResult
import app.core.ConversationKitSettings

import density.DensityFactory

import device.DeviceSecurityChecks

import app.events7.SingletonProvider

import effects.EffectRegistry

import emoji.NamedThreadFactory
import app.support.ResourceLoader

import app.fieldcopy.FieldCopyUi

import format.JsonFormat

import app.cardcvv.DelegatingHandler
import handlers.TaggedHolder

import browser.CustomTabsHelper

import app.conversation.model.ContentType

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kit.DefaultFactory
import kit.KitComponents

import app.conversation.model.Config2

import app.action.AppAccess
import kitstore.AppNameHeader
import app.action.ClientRequestFactory
import kitstore.ConversationEnvironment
import kitstore.ConversationKitComponent
import app.action.ConversationKitStore
import kitstore.ConversationLoader
import app.action.HostAppInfo
import app.action.LambdaDispatcher
import kitstore.SdkHeader
import kitstore.SetupAction
import api.annotations.UserAgentHeader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import app.form.DefaultLambda

import loader.Loader
import app.loader.LoaderFactory
import loader.LoaderImpl
import app.loader.LoaderRegistry
import app.loader.LoaderSource

import app.locale.LocaleProvider

import math.FloatMath

import metadata.ConversationKitMetadata

import modules.RetrofitModule

import app.rates2.NetworkMonitor

import payments.PaymentProcessor

import app.conversation5.ConversationRepository

import fingerprint.ConfigHolder

import scheduling.SchedulerFactory

import app.support3.SupportHelper

import tasks.InitializeTask

import text.FontVariationSerializer

import typeface.TypefaceLoader

import messaging.conversation.cache.KotlinxJsonConverter
import app.media.adapter.WrapperAdapter

class ConversationKitHelper :
  ResourceLoader, LoaderFactory, LoaderSource {
  /**
   * Selects behaviour in the constructors and createLoader: 6 keeps the context as passed, and 4
   * makes createLoader use this object as its source.
   */
  val mode: Int
  /**
   * Stays null after the no-argument constructor; createKit then throws IllegalStateException and
   * each !! use throws NullPointerException.
   */
  var context: Context? = null

  /**
   * Sets mode 7 and leaves the context unset.
   */
  constructor() {
    this.mode = 7
  }

  /**
   * Stores the context exactly as passed; keepContext is not read.
   */
  constructor(context: Context, mode: Int, keepContext: Boolean) {
    this.mode = mode
    this.context = context
  }

  constructor(context: Context, mode: Int) {
    this.mode = mode
    // Modes 1 and 8 get the same result as the else branch, so only mode 6 keeps a non-application
    // context such as an Activity.
    when (mode) {
      1,
      8 -> this.context = context.applicationContext
      6 -> this.context = context
      else -> this.context = context.applicationContext
    }
  }

  /**
   * Declares InputStream as the data type, matching what loadRawResource returns and closeResource
   * expects; createLoader also passes it to the registry.
   */
  override val dataClass: Class<InputStream>
    get() = InputStream::class.java

  /**
   * Runs initialization off the caller's thread and returns at once; the callback is handed to
   * InitializeTask together with the executor.
   */
  override fun initialize(callback: InitCallback) {
    val threadFactory = NamedThreadFactory("EmojiCompatInitializer", 0)
    // With zero core threads, a maximum of one and an unbounded queue, the pool never grows past
    // one thread, so queued tasks run one after another, and that thread ends after 15 idle
    // seconds.
    val threadPoolExecutor =
      ThreadPoolExecutor(
        /* corePoolSize = */ 0,
        /* maximumPoolSize = */ 1,
        /* keepAliveTime = */ 15L,
        /* unit = */ TimeUnit.SECONDS,
        /* workQueue = */ LinkedBlockingDeque(),
        /* threadFactory = */ threadFactory
      )

    threadPoolExecutor.allowCoreThreadTimeOut(true)
    threadPoolExecutor.execute(InitializeTask(this, callback, threadPoolExecutor, 11))
  }

  /**
   * Opens the raw resource on the given Resources and ignores the theme; the caller owns the
   * returned stream and must pass it to closeResource.
   */
  override fun loadRawResource(
    resId: Int,
    value: Resources.Theme?,
    wrapper: Resources
  ): Any? {
    return wrapper.openRawResource(resId)
  }

  /**
   * Fails with an exception unless it is given an InputStream; null is not accepted.
   */
  override fun closeResource(inputStream: Any?) {
    inputStream as InputStream
    inputStream.close()
  }

  /**
   * Builds the kit graph. The same contextHolder, storeProvider, baseProvider, handlerProvider and
   * cardItem instances are shared by several consumers, so each is created before the objects that
   * take it. Throws IllegalStateException when no context was set.
   */
  fun createKit(): KitComponents {
    val appContext: Context =
      this.context ?: throw IllegalStateException("${Context::class.java.canonicalName} must be set")
    val components = KitComponents()
    val baseProvider = SingletonProvider.of(DefaultFactory)
    components.baseProvider = baseProvider
    val contextHolder = DelegatingHandler(17, appContext)
    components.contextHolder = contextHolder
    val handlerProvider = SingletonProvider.of(CustomTabsHelper(contextHolder, TaggedHolder(17, contextHolder)))
    components.handlerProvider = handlerProvider
    val wrapperAdapter = WrapperAdapter(contextHolder)
    components.wrapperAdapter = wrapperAdapter
    // The provider wraps the adapter together with a handler built from the application's package
    // name.
    val storeProvider =
      SingletonProvider.of(WrappedProvider(wrapperAdapter, SingletonProvider.of(DelegatingHandler(17, appContext.packageName)), 0))
    components.storeProvider = storeProvider

    val cardItem = CardItem(contextHolder, storeProvider, IndexedFactory(18), 22)
    // storeProvider fills two separate parameters with the same instance.
    val scheduler =
      SchedulerFactory(baseProvider, handlerProvider, cardItem, storeProvider, storeProvider, 5)

    // Only the builder provider is stored; the scheduler, cardItem and the payment and network
    // modules are reachable only through it.
    components.builderProvider =
      SingletonProvider.of(ButtonBannerBuilder(
        scheduler,
        PaymentProcessor(contextHolder, handlerProvider, storeProvider, cardItem, baseProvider, storeProvider, storeProvider),
        RetrofitModule(baseProvider, storeProvider, cardItem, storeProvider)
      ))

    return components
  }

  /**
   * Assembles the conversation store from the app's context, settings and config, and uses scope
   * for the dispatcher, the observers and the store. Throws NullPointerException if no context was
   * set. Fields set on component are read back later through casts, so each must be assigned
   * before the step that reads it.
   */
  suspend fun createConversationStore(
    settings: ConversationKitSettings,
    config: Config2,
    scope: CoroutineScope
  ): ConversationKitResult {
    val context: Context = this.context!!

    val dispatchers = SupportHelper(24)
    val component = ConversationKitComponent(0)
    component.context = context
    component.config = config
    // Cache files live in a fixed subdirectory of the app cache directory, and the HTTP client
    // built below uses the same directory.
    component.cacheDir = File(context.cacheDir, "zendesk.conversationkit")
    component.localeProvider = LocaleProvider(context)
    component.version = "1.32.0"

    // Device and host-app fields fall back to an empty string when unavailable, so HostAppInfo
    // never receives null; for example, a missing telephony service gives a carrier of "".
    val manufacturer = Build.MANUFACTURER ?: ""
    val model = Build.MODEL ?: ""
    val osVersion = Build.VERSION.RELEASE ?: ""

    val packageManager = context.packageManager
    val appName = context.packageName ?: ""
    // A package that cannot be found yields an empty version instead of an exception.
    val appVersion =
      try {
        packageManager.getPackageInfo(appName, 0).versionName ?: ""
      } catch (e: PackageManager.NameNotFoundException) {
        ""
      }
    val appStorePackageName = packageManager.getInstallerPackageName(appName) ?: ""
    val label = packageManager.getApplicationLabel(context.applicationInfo).toString()
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val carrier = telephonyManager?.networkOperatorName ?: ""

    val hostAppInfo = HostAppInfo(appName, appStorePackageName, label, appVersion, manufacturer, model, osVersion, carrier)
    component.hostAppInfo = hostAppInfo

    val json = ConversationKitMetadata.json
    component.json = json
    val contextProvider = KotlinxJsonConverter(json)
    // The REST client takes the context, a JSON converter and the config's endpoint URL, so config
    // must already be set on component.
    component.restClient =
      com.google.firebase.messaging.t_2(
        component.context as Context,
        contextProvider,
        (component.config as Config2).endpoint.url,
        json
      )

    // Combines the version string, host info and locale provider that were assigned above.
    component.requestFactory =
      ClientRequestFactory(component.version as String, hostAppInfo, component.localeProvider as LocaleProvider)

    val deviceChecks = DeviceSecurityChecks(component.context as Context)
    component.storage = deviceChecks

    // Each header name is paired with an object built from the component; the set feeds the HTTP
    // client below.
    val requestHeaders =
      setOf(
        Pair("x-smooch-appname", AppNameHeader(component, null)),
        Pair("x-smooch-sdk", SdkHeader(component, null)),
        Pair("User-Agent", UserAgentHeader(component, null))
      )

    val converterFactory = ConverterFactories.create(json, ContentType.parse("application/json"))
    // The HTTP client gets the headers, the device checks object also stored as component.storage,
    // the cache directory and a JSON converter factory.
    component.httpClient =
      com.google.firebase.messaging.t_2(requestHeaders, deviceChecks, component.cacheDir as File, converterFactory)

    // Created lazily; reading .value below, when NetworkMonitor is built, runs the lambda at that
    // point.
    component.connectivityManager = lazy(LambdaDispatcher(8, component))

    val actionDispatcher = StoreActionDispatcher(scope)
    val connectionObserver = ConnectionObserver(scope)
    val connectivityWatcher = ConnectivityWatcher(context, scope, connectionObserver)
    val connectivityManager = (component.connectivityManager as Lazy<*>).value as ConnectivityManager
    val networkMonitor = NetworkMonitor(connectivityManager, Dispatchers.IO)
    val effectRegistry = EffectRegistry()

    // Gathers the clients, storage, monitors, settings and config; storageScope() is called again
    // for the repository below.
    val environment =
      ConversationEnvironment(
        component.httpClient as com.google.firebase.messaging.t_2,
        actionDispatcher,
        component.restClient as com.google.firebase.messaging.t_2,
        component.requestFactory as ClientRequestFactory,
        component.storage as DeviceSecurityChecks,
        networkMonitor,
        component.storageScope(),
        connectivityWatcher,
        connectionObserver,
        context,
        settings,
        config,
        component.json as JsonFormat
      )
    val actionProcessor = ActionProcessor(effectRegistry, environment, component.localeProvider as LocaleProvider)

    // Session, user cache and per-app conversation cache come from the REST client, and the
    // conversation client comes from the HTTP client; the app-specific ones are keyed by
    // config.app.id.
    val restClient = component.restClient as com.google.firebase.messaging.t_2
    val session = restClient.x()
    val conversationClient = (component.httpClient as com.google.firebase.messaging.t_2).s(config.app.id, config.options)
    val requestFactory = component.requestFactory as ClientRequestFactory
    val conversationCache = restClient.t(config.app.id)
    val userCache = restClient.y()
    val repository =
      ConversationRepository(
        settings,
        config,
        conversationClient,
        requestFactory,
        conversationCache,
        session,
        userCache,
        component.storageScope()
      )
    val appAccess = AppAccess(repository, session)

    val store = ConversationKitStore(settings, config, actionProcessor, scope, appAccess, networkMonitor, connectivityWatcher)
    // Links the dispatcher to the store before the first dispatch; the store holds
    // actionProcessor, whose environment holds this dispatcher, so the two refer to each other.
    actionDispatcher.store = store
    // SetupAction is dispatched first, then ConversationLoader with settings.handoff.
    store.dispatch(SetupAction)
    store.dispatch(ConversationLoader(settings.handoff))

    return ConversationKitResult(
      store,
      ConfigHolder(0)
    )
  }

  /**
   * Takes flags before packageName, the reverse of PackageManager's order; a null packageName
   * throws NullPointerException and an unknown one throws NameNotFoundException.
   */
  @Throws(PackageManager.NameNotFoundException::class)
  fun getApplicationInfo2(flags: Int, packageName: String?): ApplicationInfo? =
    context!!.packageManager.getApplicationInfo(packageName!!, flags)

  @Throws(PackageManager.NameNotFoundException::class)
  fun getPackageInfo2(flags: Int, packageName: String?): PackageInfo =
    context!!.packageManager.getPackageInfo(packageName!!, flags)

  /**
   * When the caller runs under this process's own UID, the check is made on this app. Otherwise
   * the caller's UID is mapped to a package name, and a UID with no name counts as not an instant
   * app.
   */
  fun isCallerInstantApp(): Boolean {
    val context = this.context!!
    if (Binder.getCallingUid() == Process.myUid()) {
      return FieldCopyUi.isInstantApp2(context)
    }

    val nameForUid = context.packageManager.getNameForUid(Binder.getCallingUid())
    return if (nameForUid != null) {
      context.packageManager.isInstantApp(nameForUid)
    } else {
      false
    }
  }

  /**
   * Returns null unless f is a ResourceFont. The base typeface loaded from the resource must be
   * non-null or !! throws. With no variation settings it is returned as is; otherwise the settings
   * are serialized into a font-variation string, applied through a per-thread Paint, and the
   * Paint's resulting typeface is returned.
   */
  fun createTypeface(f: ResourceFont?): Typeface? {
    if (f is ResourceFont) {
      val context = this.context!!
      var typeface: Typeface? = null
      val baseTypeface = TypefaceLoader.load(context, f.resId)!!

      val variationSettings: FontVariationSettings = f.variationSettings
      val sdkInt = Build.VERSION.SDK_INT
      val settings = variationSettings.settings
      if (settings.isEmpty()) {
        typeface = baseTypeface
      } else {
        // One Paint per thread, reused for applying variation settings
        val threadPaint =
          BestExecutionToggleEvent.paint.get()
            ?: Paint().also { BestExecutionToggleEvent.paint.set(it) }
        // Clearing the variation string before swapping the typeface keeps settings left over from
        // this thread's previous call off the new base typeface.
        threadPaint.fontVariationSettings = null
        threadPaint.typeface = baseTypeface
        val density = DensityFactory.create(context)

        // Below API 31, or when the system reports no weight adjustment, adjustment is 0 and only
        // the stored axes are used.
        val adjustment =
          if (sdkInt < 31 || context.resources.configuration.fontWeightAdjustment == Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED) {
            0
          } else {
            context.resources.configuration.fontWeightAdjustment
          }

        val fvsString =
          if (adjustment == 0) {
            FontVariationSerializer.serialize(settings, null, DefaultLambda(density), 31)
          } else {
            // The stored axes are kept and the adjusted weight axis is appended after them
            val serializedSettings = FontVariationSerializer.serialize(settings, null, DefaultLambda(density), 31)
            // The adjustment shifts the normal weight 400 and is clamped to 1..1000: an adjustment
            // of 300 gives "'wght' 700.0", while -500 gives -100, which is clamped to 1.
            val fontWeight = FloatMath.clamp(adjustment + 400f, 1f, 1000f)
            val separator = if (settings.isEmpty()) "" else ","
            "${serializedSettings}${separator}'wght' $fontWeight"
          }
        // Setting the string makes the Paint derive a typeface with those axes, and the next line
        // reads that typeface back.
        threadPaint.fontVariationSettings = fvsString
        typeface = threadPaint.typeface
      }
      return typeface
    }
    return null
  }

  /**
   * Mode 4 uses this helper as the loader's source; every other mode builds a source from the
   * registry for Integer keys and InputStream data. context may be null here.
   */
  override fun createLoader(registry: LoaderRegistry): Loader {
    return when (mode) {
      4 -> LoaderImpl(context, this)
      else -> LoaderImpl(context, registry.build(Int::class.javaObjectType, dataClass))
    }
  }

  /**
   * Writes the bitmap as a PNG named after the current time in milliseconds, such as
   * "<millis>.png", into DCIM/albumName. PNG is lossless, so the quality value 100 does not change
   * the output.
   */
  fun saveBitmapToGallery(albumName: String, bitmap: Bitmap) {
    val currentTimeString = System.currentTimeMillis().toString() + ".png"
    // From Android 10 the image goes through MediaStore with a relative path; if insert or
    // openOutputStream returns null, nothing is written and no error is raised.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val contentValues = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, currentTimeString)
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + albumName)
      }

      val contentResolver: ContentResolver = context!!.contentResolver
      val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
      uri?.let {
        contentResolver.openOutputStream(it)?.use { outputStream ->
          bitmap.compress(
            Bitmap.CompressFormat.PNG, 100, outputStream
          )
          outputStream.flush()
        }
      }
    } else {
      // Older versions write straight to the public DCIM directory and create the album folder
      // first; I/O failures propagate to the caller.
      val directoryPath =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
          .toString() + File.separator + albumName
      val directory = File(directoryPath)
      if (!directory.exists()) {
        directory.mkdirs()
      }
      val file = File(directoryPath, currentTimeString)
      FileOutputStream(file).use { fos ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
      }
    }
  }
}
