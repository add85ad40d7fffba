package app.core

import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.util.Range
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import audiospec.AudioSettings
import buttonflow.ButtonActionStep
import buttonflow.LaunchStep
import cardsubmit.ComponentActionLambda
import cardsubmit.ErrorDispatchBlock
import cardsubmit.StoredCardPaymentBlock
import chatui.ChatLambda
import checkoutresult.ComponentCallbacks
import app.result2.ErrorResult
import classnames.ClassNames
import com.garvatro.components.card.CardComponent
import com.garvatro.components.core.data.remote.CardCvvTokenizeApi
import com.garvatro.components.core.network.model.response.ErrorResponse
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.component.PaymentButtonAction
import com.garvatro.components.interfaces.component.StoredCardSubmitHandler
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.model.PaymentMethodName
import componentlog.ComponentLogger
import componentlog.EventProperties
import componentlog.LogContext
import componentlog.UserEvent
import constants.AnnotationValueConstant
import constants.ClassLiteralConstant
import app.conversation.ConversationsApi
import conversationsapi.ExpectationsApi
import conversationsapi.FileRequestBody
import conversations.UploadRequest
import conversations.UploadResponse
import app.coroutine.CoroutineBuilders
import coroutines.Dispatcher
import coroutines.ExceptionHandlerKey
import coroutines.ExecutorDispatcher
import cues.SubtitleCue
import cues.SubtitleCueBuilder
import descriptors.AnnotationDescription
import fieldinput.FieldTransform
import fieldinput.FieldValue
import fieldstate.FieldState
import fieldstate.FieldStateLambda
import filestore.RestClientFiles
import filters.FilterOptions
import fontload.ExceptionHandlerElement
import fontload.FontResolver
import gallery.GalleryState
import handlers.HandlerLambda
import httpsupport.FormParts
import httpsupport.HeaderChecks
import injection.InstanceValue
import injection.ValueFactory
import app.auth.session.DependencyProvider
import installs.InstallIds
import jsonadapt.JsonReaderAdapter
import kmeta.KindValue
import kmeta.LevelValue
import kmeta.VersionValue
import visitors.ArgumentVisitor
import annotationargs.ArrayArgumentVisitor
import annotationload.ArgumentVisitorImpl
import bytestreams.Deadline
import bytestreams.StreamSink
import bytestreams.Streams
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.Bidi
import java.util.ArrayDeque
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import layoutlines.BidiRun
import layoutlines.LayoutLines
import layoutnodes.NodeOwner
import mediautil.MediaUtil
import messagestate.MessageDirection
import messagestate.MessageState
import modelextras.ModelExtras
import names.ClassIdentifier
import names.Identifier
import connection.ConnectionState
import netwait.TimeoutBlock
import netwatch.ConnectivityCallback
import panels.PanelState
import paymentcontext.CreatePaymentContextUseCase
import paymentlogging.PaymentLogger
import payflow.DeclineMessageResolver
import payflow.ModelProviderImpl
import platform.AppHandle
import platformtext.PlatformParagraphMetrics
import playback.PlayerLambda
import pushparams.NotificationParams
import recording.RecorderState
import recording.RecorderStatus
import reflection.KotlinClass
import rest.RestResponse
import richtext.BlockStyle
import richtext.ParagraphInfo
import richtext.ParagraphMetrics
import richtext.RangeComparator
import richtext.StyleLambda
import richtext.StyledRange
import app.support.AppText as StyledText
import richtext.StyledTexts
import richtext.TextStyleSpec
import richtext.WidthLambda
import selectors.SelectorLambda
import sessionconfig.SettingsStore
import sessions.SessionService
import sessions.SessionStore
import sharing.ShareMode
import stateflow.MutableState
import stateflow.StateHolderImpl
import stateflow.StateHolders
import statesaving.StateProviderLambda
import submitcontext.SubmitContext
import tasks.TaskRegistry
import textchecks.InternalChecks
import timedtext.TimedCues
import ttml.CueNode
import ttml.CueRegion
import ttml.RemovedTextSpan
import uidefaults.DefaultsLambda
import units.ScreenDensity
import versionproto.RequirementVersionKind
import versionreq.RequirementVersion
import webclient.CachePolicy
import webclient.ContentTypes
import webclient.HeaderList
import webclient.HeaderListBuilder
import webclient.HttpRequest
import webclient.RequestPayload
import webclient.WebUrl
import webclient.WebUrlBuilder
import widgets.WidgetLambda

/**
 * One class that holds one of many unrelated objects, chosen by the constructor used. Each
 * constructor fills the five untyped slots with its own kinds of values. Each method casts those
 * slots back to the types it expects, so it only works on a holder built by the matching
 * constructor. Called on any other holder, a cast fails with ClassCastException or
 * NullPointerException. The kind code is set by every constructor and picks the branch in toString
 * and in the constructors that switch on it.
 */
class TaggedHolder : ParagraphMetrics, ArgumentVisitor, Lazy<Any?>, TimedCues, StoredCardSubmitHandler, ValueFactory {
    /**
     * Fixed at construction. Read by toString and by the when blocks in the Int-taking
     * constructors; no method changes it.
     */
    val kind: Int
    /**
     * The five slots below have no meaning of their own. The constructor that ran decides what
     * each holds, and the methods that read them are paired with that constructor.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var quaternary: Any? = null
    var extra: Any? = null

    /**
     * Leaves all five slots null and ignores the flag, so only toString, which falls back to the
     * default rendering for most kinds, is usable on such a holder.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Assigns the slots in parameter order, with kind last. This is the only general way to fill
     * arbitrary slot contents, for example the kind-1 requirement that toString renders.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.extra = extra
    }

    /**
     * Sets kind 23 but leaves every slot null, unlike the Int constructor given 23, which seeds
     * the method, header builder and tag map that the request-building methods cast.
     */
    constructor(flag: Boolean) {
        kind = 23
    }

    /**
     * Stores the five collaborators in parameter order under kind 26; the session secret ends up
     * in secondary as a plain String.
     */
    constructor(
        createPaymentContextUseCase: CreatePaymentContextUseCase,
        sessionSecret: String,
        declineMessageResolver: DeclineMessageResolver,
        logger: PaymentLogger,
        logDetails: LogContext
    ) {
        kind = 26
        primary = createPaymentContextUseCase
        secondary = sessionSecret
        tertiary = declineMessageResolver
        quaternary = logger
        extra = logDetails
    }

    /**
     * Under kind 27, tertiary holds the logger, quaternary the LogContext and extra the JSON
     * adapter. These are exactly the slots that tokenizeFailure, nullBodyFailure and
     * serverErrorFailure cast when they build and log an error.
     */
    constructor(
        api: CardCvvTokenizeApi,
        publicKey: String,
        logger: ComponentLogger,
        logDetails: LogContext,
        errorResponseAdapter: JsonReaderAdapter
    ) {
        kind = 27
        primary = api
        secondary = publicKey
        tertiary = logger
        quaternary = logDetails
        extra = errorResponseAdapter
    }

    /**
     * The card producer goes into secondary even though it is the fourth parameter. submitNewCard
     * and tokenizeNewCard invoke secondary, submitPayment invokes primary for the stored card, and
     * handleCardSubmit reads the submit context from tertiary and the callbacks from quaternary.
     */
    constructor(
        storedCardComponent: Function0<*>,
        submitContext: SubmitContext,
        callbacks: ComponentCallbacks,
        cardComponent: Function0<*>,
        paymentButtonAction: PaymentButtonAction
    ) {
        kind = 28
        primary = storedCardComponent
        tertiary = submitContext
        quaternary = callbacks
        secondary = cardComponent
        extra = paymentButtonAction
    }

    /**
     * Kind 11 lays the slots out for the kind-11 branch of toString: version, version kind, level,
     * error code, then message. The version kind is stored but not printed.
     */
    constructor(
        version: RequirementVersion,
        versionKind: RequirementVersionKind,
        level: DeprecationLevel,
        errorCode: Int?,
        message: String?
    ) {
        kind = 11
        primary = version
        secondary = versionKind
        tertiary = level
        quaternary = errorCode
        extra = message
    }

    /**
     * The state holder starts as DISCONNECTED, the callback gets a reference to this holder, and
     * the AtomicBoolean records whether the callback has been registered. updateNetworkState must
     * run last because it casts tertiary, so the holder already shows the current network before
     * startMonitoring is ever called.
     */
    constructor(connectivityManager: ConnectivityManager?, ioDispatcher: Dispatcher) {
        kind = 12
        primary = connectivityManager
        secondary = ioDispatcher
        tertiary = StateHolders.create(ConnectionState.DISCONNECTED)
        quaternary = ConnectivityCallback(1, this)
        extra = AtomicBoolean(false)
        updateNetworkState()
    }

    /**
     * The initial values are copied into a new mutable map, so later setValue calls do not write
     * into the caller's map. tertiary and quaternary map keys to state holders that setValue keeps
     * in step with that map.
     */
    constructor(initialState: Map<String, Any?>) {
        kind = 15
        primary = initialState.toMutableMap()
        secondary = LinkedHashMap<Any?, Any?>()
        tertiary = LinkedHashMap<Any?, Any?>()
        quaternary = LinkedHashMap<Any?, Any?>()
        extra = StateProviderLambda(0, this)
    }

    /**
     * The owner argument is not stored; only kind 0 is set.
     */
    constructor(owner: NodeOwner) {
        kind = 0
    }

    /**
     * Records, for each paragraph, the offset just past its newline, or the text length for the
     * last one. For "ab\ncd" (length 5) the first search finds the newline at 2 and adds 3, and
     * the next search finds none and adds 5, giving [3, 5]. Empty text gives [0]. "ab\n" gives
     * [3], so a trailing newline adds no empty paragraph.
     */
    constructor(layout: Layout) {
        kind = 7
        primary = layout
        val list = ArrayList<Int>()
        var index = 0
        do {
            index = (primary as Layout).text.indexOf('\n', index)
            if (index < 0) {
                index = (primary as Layout).text.length
            } else {
                index++
            }
            list.add(index)
        } while (index < (primary as Layout).text.length)
        secondary = list
        val size = list.size
        // One cache entry per paragraph, filled lazily by getBidi. The BooleanArray in quaternary
        // marks which entries were computed, because a computed result may itself be null.
        val bidis = ArrayList<Bidi?>(size)
        for (i in 0 until size) {
            bidis.add(null)
        }
        tertiary = bidis
        quaternary = BooleanArray((secondary as ArrayList<*>).size)
    }

    constructor(
        appId: String,
        appUserId: String,
        sunshineConversationsApi: ConversationsApi,
        endUserExpectationsApi: ExpectationsApi,
        restClientFiles: RestClientFiles
    ) {
        kind = 17
        primary = appId
        secondary = appUserId
        tertiary = sunshineConversationsApi
        quaternary = endUserExpectationsApi
        extra = restClientFiles
    }

    constructor(
        viewModelClass: KotlinClass,
        storeProducer: Function0<*>,
        factoryProducer: Function0<*>,
        extrasProducer: Function0<*>
    ) {
        kind = 16
        secondary = viewModelClass
        tertiary = storeProducer
        primary = factoryProducer
        quaternary = extrasProducer
    }

    /**
     * The nested event times are gathered into a TreeSet, which removes duplicates and sorts them
     * ascending. They are then copied into the LongArray in secondary, which nextEventIndex,
     * eventTime and eventTimeCount index directly. Global styles are kept as an unmodifiable view.
     */
    constructor(root: CueNode, globalStyles: HashMap<*, *>, regionMap: HashMap<*, *>, imageMap: HashMap<*, *>) {
        kind = 24
        primary = root
        quaternary = regionMap
        extra = imageMap
        tertiary = Collections.unmodifiableMap(globalStyles)
        val eventTimes = TreeSet<Long>()
        var index = 0
        root.collectEventTimes(eventTimes, false)
        val times = LongArray(eventTimes.size)
        val iterator = eventTimes.iterator()
        while (iterator.hasNext()) {
            times[index] = iterator.next()
            index++
        }
        secondary = times
    }

    /**
     * Splits styled text into paragraphs and measures each one, storing a list of ParagraphInfo in
     * extra. The two lazies in tertiary and quaternary back minWidth and maxWidth. NONE mode means
     * they compute on first read without any locking.
     */
    constructor(
        annotatedString: StyledText,
        style: TextStyleSpec,
        placeholders: List<*>,
        density: ScreenDensity,
        fontResolver: FontResolver
    ) {
        kind = 6
        primary = annotatedString
        secondary = placeholders
        val mode = LazyThreadSafetyMode.NONE
        tertiary = lazy(mode, WidthLambda(this, 0))
        quaternary = lazy(mode, WidthLambda(this, 1))
        val defaultStyle = style.paragraphStyle
        val paragraphRanges = annotatedString.paragraphRanges
        val text = annotatedString.text
        // The loop below turns the sorted and possibly nested paragraph ranges into a flat list of
        // ranges with no gaps. A text of length 10 with one range A over [2,5) becomes default
        // [0,2), A [2,5) and default [5,10).
        val sorted: List<*> = paragraphRanges?.sortedWith(RangeComparator(1)) ?: emptyList<Any?>()
        val resolved = ArrayList<StyledRange>()
        val stack = kotlin.collections.ArrayDeque<StyledRange>()
        var position = 0
        for (i in 0 until sorted.size) {
            val original = sorted[i] as StyledRange
            // Merging onto the default paragraph style lets fields a range leaves unset inherit
            // from the text's own style.
            val range = original.copy(item = defaultStyle.merge(original.item as BlockStyle))
            val item = range.item
            val end = range.end
            val start = range.start
            // close every open range that ends before this one starts
            while (position < start && stack.isNotEmpty()) {
                // If the open range on top still covers the new start, only its part up to that
                // start is emitted and it stays open. Otherwise it is emitted to its end, and
                // every stacked range ending at that same offset is popped.
                val top = stack.last()
                if (start < top.end) {
                    resolved.add(StyledRange(top.item, position, start))
                    position = start
                } else {
                    resolved.add(StyledRange(top.item, position, top.end))
                    position = top.end
                    while (stack.isNotEmpty() && position == stack.last().end) {
                        stack.removeLast()
                    }
                }
            }
            // Text between the last emitted position and the next range start gets the default
            // style.
            if (position < start) {
                resolved.add(StyledRange(defaultStyle, position, start))
                position = start
            }
            val top = stack.lastOrNull()
            if (top != null) {
                // A range with the same bounds as the open one replaces it with their merged style
                // instead of opening a second entry.
                if (top.start == start && top.end == end) {
                    stack.removeLast()
                    stack.addLast(StyledRange((top.item as BlockStyle).merge(item as BlockStyle), start, end))
                } else if (top.start == top.end) {
                    resolved.add(StyledRange(top.item, top.start, top.end))
                    stack.removeLast()
                    stack.addLast(StyledRange(item, start, end))
                } else {
                    // A range that starts inside the open one must end within it; a partial
                    // overlap is rejected with IllegalArgumentException.
                    if (top.end < end) {
                        throw IllegalArgumentException()
                    }
                    stack.addLast(StyledRange((top.item as BlockStyle).merge(item as BlockStyle), start, end))
                }
            } else {
                stack.addLast(StyledRange(item, start, end))
            }
        }
        // Drains the ranges still open after the last start, in stack order, popping every range
        // that closes at the same end.
        while (position <= text.length && stack.isNotEmpty()) {
            val top = stack.last()
            val end = top.end
            resolved.add(StyledRange(top.item, position, end))
            while (stack.isNotEmpty() && end == stack.last().end) {
                stack.removeLast()
            }
            position = end
        }
        // Whatever text follows the last range gets the default style.
        if (position < text.length) {
            resolved.add(StyledRange(defaultStyle, position, text.length))
        }
        // Empty text with no ranges still yields one empty paragraph at [0,0], so the info list is
        // never empty.
        if (resolved.isEmpty()) {
            resolved.add(StyledRange(defaultStyle, 0, 0))
        }
        val infos = ArrayList<ParagraphInfo>(resolved.size)
        for (i in 0 until resolved.size) {
            val range = resolved[i]
            val start = range.start
            val end = range.end
            // Each paragraph gets its own substring and the span ranges that fall within its
            // bounds, so every measurement works in paragraph-local offsets.
            val paragraphText = if (start != end) text.substring(start, end) else ""
            val spanRanges = StyledTexts.localRanges(annotatedString, start, end, SelectorLambda(16)) ?: emptyList<Any?>()
            val paragraph = StyledText(paragraphText, spanRanges)
            var paragraphStyle = range.item as BlockStyle
            // Int.MIN_VALUE marks an unset text direction; it is filled from the default style so
            // that every paragraph has a concrete direction.
            if (paragraphStyle.textDirection == Int.MIN_VALUE) {
                paragraphStyle = BlockStyle(
                    paragraphStyle.textAlign,
                    defaultStyle.textDirection,
                    paragraphStyle.lineHeight,
                    paragraphStyle.textIndent,
                    paragraphStyle.platformStyle,
                    paragraphStyle.lineHeightStyle,
                    paragraphStyle.lineBreak,
                    paragraphStyle.hyphens,
                    paragraphStyle.textMotion
                )
            }
            val paragraphTextStyle = TextStyleSpec(style.spanStyle, defaultStyle.merge(paragraphStyle))
            val spanStyles = paragraph.spanRanges ?: emptyList<Any?>()
            val allPlaceholders = secondary as List<*>
            // A placeholder that touches a paragraph must lie wholly inside it, or
            // InternalChecks.fail is called. Kept placeholders are shifted to paragraph offsets,
            // so [7,8) in paragraph [5,10) becomes [2,3).
            val localPlaceholders = ArrayList<StyledRange>(allPlaceholders.size)
            for (j in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[j] as StyledRange
                if (StyledTexts.intersect(start, end, placeholder.start, placeholder.end)) {
                    if (start > placeholder.start || placeholder.end > end) {
                        InternalChecks.fail("placeholder can not overlap with paragraph.")
                    }
                    localPlaceholders.add(StyledRange(placeholder.item, placeholder.start - start, placeholder.end - start))
                }
            }
            // One metrics object per paragraph; hasStaleFonts later asks each of these.
            val intrinsics = PlatformParagraphMetrics(paragraphText, paragraphTextStyle, spanStyles, localPlaceholders, fontResolver, density)
            infos.add(ParagraphInfo(intrinsics, start, end))
        }
        extra = infos
    }

    /**
     * Seeds default state for the listed kind codes. Any other code, 0 included, gets the player
     * and recorder defaults from the else branch.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                secondary = SelectorLambda(12)
                tertiary = SelectorLambda(13)
                primary = DefaultsLambda(29)
                quaternary = SelectorLambda(14)
                extra = PanelState(true, true, true, false, 0, Int.MAX_VALUE, 0, 0, 0, 0, "")
            }
            10 -> {
                secondary = StyleLambda(26)
                tertiary = StyleLambda(27)
                quaternary = HandlerLambda(9)
                extra = MessageState(
                    null, null, null, "", null, false, false, null, 0, 0, 0, 0, 0, 0, 0, 0, "",
                    MessageDirection.INBOUND_SINGLE, null
                )
            }
            13 -> {
                primary = TaskRegistry()
                // The supervisor job keeps one failing child from cancelling its siblings. The
                // handler element is added to the same context.
                val handler = ExceptionHandlerElement(ExceptionHandlerKey, 2)
                secondary = CoroutineBuilders.scopeOf(CoroutineBuilders.supervisorJob() + handler)
                // Three separate dispatchers: an unbounded cached pool, a single thread that runs
                // tasks one after another, and a fixed pool of two threads.
                tertiary = ExecutorDispatcher(Executors.newCachedThreadPool())
                quaternary = ExecutorDispatcher(Executors.newSingleThreadExecutor())
                extra = ExecutorDispatcher(Executors.newFixedThreadPool(2))
            }
            14 -> {
                secondary = ChatLambda(15)
                tertiary = ChatLambda(16)
                val mode = ShareMode.NONE
                quaternary = mode
                primary = WidgetLambda(21)
                extra = GalleryState(emptyList<Any?>(), mode, FilterOptions.DEFAULT)
            }
            // Request-builder defaults: an empty tag map, method GET and an empty header builder.
            // The URL in primary stays null until setUrl, and buildRequest throws until it is set.
            23 -> {
                extra = LinkedHashMap<Any?, Any?>()
                secondary = "GET"
                tertiary = HeaderListBuilder(0, false)
            }
            else -> {
                secondary = PlayerLambda(9)
                tertiary = PlayerLambda(10)
                primary = DefaultsLambda(11)
                quaternary = PlayerLambda(11)
                extra = RecorderState(null, 0, 0, 0, RecorderStatus.IDLE, emptyList<Any?>(), 0, 0)
            }
        }
    }

    /**
     * Under kind 19, primary holds the preferences, secondary the key and tertiary the separator.
     * The queue starts empty; fromPreferences is what loads it from the stored string.
     */
    constructor(sharedPreferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        kind = 19
        quaternary = ArrayDeque<String>()
        primary = sharedPreferences
        secondary = "topic_operation_queue"
        tertiary = ","
        extra = executor
    }

    /**
     * The same visitor sits in primary and secondary. The visit methods forward to primary, while
     * visitEnd finishes secondary and then reports to the outer visitor.
     */
    constructor(visitor: ArgumentVisitorImpl, outerVisitor: ArgumentVisitorImpl, name: Identifier?, elements: ArrayList<*>) {
        kind = 9
        secondary = visitor
        tertiary = outerVisitor
        quaternary = name
        extra = elements
        primary = visitor
    }

    /**
     * Stores title, body, icon, image and color strings in primary, secondary, tertiary,
     * quaternary and extra, in that order, each read from its own notification key.
     */
    constructor(params: NotificationParams) {
        kind = 18
        primary = params.getString("gcm.n.title")
        params.getLocalizationResource("gcm.n.title")
        val titleArgs = params.getLocalizationArgs("gcm.n.title")
        if (titleArgs != null) {
            val strings = arrayOfNulls<String>(titleArgs.size)
            for (i in titleArgs.indices) {
                strings[i] = titleArgs[i].toString()
            }
        }
        secondary = params.getString("gcm.n.body")
        params.getLocalizationResource("gcm.n.body")
        val bodyArgs = params.getLocalizationArgs("gcm.n.body")
        if (bodyArgs != null) {
            val strings = arrayOfNulls<String>(bodyArgs.size)
            for (i in bodyArgs.indices) {
                strings[i] = bodyArgs[i].toString()
            }
        }
        tertiary = params.getString("gcm.n.icon")
        if (TextUtils.isEmpty(params.getString("gcm.n.sound2"))) {
            params.getString("gcm.n.sound")
        }
        params.getString("gcm.n.tag")
        extra = params.getString("gcm.n.color")
        params.getString("gcm.n.click_action")
        params.getString("gcm.n.android_channel_id")
        var link = params.getString("gcm.n.link_android")
        if (TextUtils.isEmpty(link)) {
            link = params.getString("gcm.n.link")
        }
        if (!TextUtils.isEmpty(link)) {
            Uri.parse(link)
        }
        quaternary = params.getString("gcm.n.image")
        params.getString("gcm.n.ticker")
        params.getInteger("gcm.n.notification_priority")
        params.getInteger("gcm.n.visibility")
        params.getInteger("gcm.n.notification_count")
        params.getBoolean("gcm.n.sticky")
        params.getBoolean("gcm.n.local_only")
        params.getBoolean("gcm.n.default_sound")
        params.getBoolean("gcm.n.default_vibrate_timings")
        params.getBoolean("gcm.n.default_light_settings")
        params.readLightSettings()
        params.readEventTime()
        params.readVibrateTimings()
    }

    /**
     * Both branches fill the slots in the same way and differ only in the index passed to
     * FieldStateLambda; getSource returns the state kept in secondary.
     */
    constructor(state: FieldState, value: FieldValue, transform: FieldTransform, onUpdate: Function0<*>, kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                secondary = state
                tertiary = value
                quaternary = transform
                primary = onUpdate
                extra = FieldStateLambda(this, 1)
            }
            else -> {
                secondary = state
                tertiary = value
                quaternary = transform
                primary = onUpdate
                extra = FieldStateLambda(this, 0)
            }
        }
    }

    /**
     * An offset past the end of its line is clamped to that line end before the layout is asked
     * for the primary or secondary horizontal position.
     */
    fun getHorizontalOffset(offset: Int, primary: Boolean): Float {
        val layout = this.primary as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        val trailing = if (offset > lineEnd) lineEnd else offset
        return if (primary) layout.getPrimaryHorizontal(trailing) else layout.getSecondaryHorizontal(trailing)
    }

    /**
     * Refines the plain position lookup only for upstream offsets that sit exactly on a line start
     * or end inside the text. There, mixed-direction runs decide which visual edge the caret
     * belongs to. Every other case goes to getHorizontalOffset.
     */
    fun getHorizontalOffsetAt(offset: Int, primary: Boolean, upstream: Boolean): Float {
        val layout = this.primary as Layout
        if (!upstream) {
            return getHorizontalOffset(offset, primary)
        }
        val line = LayoutLines.lineForOffset(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            return getHorizontalOffset(offset, primary)
        }
        // Offset 0 and the text length fall through to the plain lookup at the end.
        if (offset != 0 && offset != layout.text.length) {
            val paragraph = getLineIndex(offset, upstream)
            var rtl = layout.getParagraphDirection(layout.getLineForOffset(getLineStartOffset(paragraph))) == -1
            // Trailing whitespace is left out of the line so that the line Bidi covers only
            // visible characters.
            val visibleEnd = findLastNonSpace(lineEnd, lineStart)
            val paragraphStart = getLineStartOffset(paragraph)
            val lineStartInParagraph = lineStart - paragraphStart
            val lineEndInParagraph = visibleEnd - paragraphStart
            // createLineBidi takes paragraph-relative offsets, so both line bounds are shifted by
            // the paragraph start. Run offsets are shifted back by lineStart when the runs are
            // built.
            val lineBidi = getBidi(paragraph)?.createLineBidi(lineStartInParagraph, lineEndInParagraph)
            if (lineBidi != null && lineBidi.runCount != 1) {
                val runCount = lineBidi.runCount
                val runs = Array(runCount) { i ->
                    BidiRun(lineBidi.getRunStart(i) + lineStart, lineBidi.getRunLimit(i) + lineStart, lineBidi.getRunLevel(i) % 2 == 1)
                }
                val levels = ByteArray(lineBidi.runCount) { i -> lineBidi.getRunLevel(i).toByte() }
                // Reorders the runs array in place into visual left-to-right order, using the
                // embedding levels gathered from the same Bidi.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                // At a line start, the run beginning at the offset is found among the visually
                // ordered runs.
                if (offset == lineStart) {
                    var index = 0
                    while (true) {
                        if (index >= runCount) {
                            index = -1
                            break
                        }
                        if (runs[index].start == offset) {
                            break
                        }
                        index++
                    }
                    val run = runs[index]
                    // Direction is flipped when the primary position is wanted or when the
                    // paragraph and run directions agree. The flipped value decides which
                    // neighbour or line edge the caret attaches to.
                    if (primary || rtl == run.isRtl) {
                        rtl = !rtl
                    }
                    // The first visual run facing right-to-left maps to the line's left edge, and
                    // the last visual run facing left-to-right maps to its right edge. In any
                    // other case the start of the adjacent visual run gives the x position.
                    if (index == 0 && rtl) {
                        return layout.getLineLeft(line)
                    }
                    if (index == runCount - 1 && !rtl) {
                        return layout.getLineRight(line)
                    }
                    if (rtl) {
                        return layout.getPrimaryHorizontal(runs[index - 1].start)
                    }
                    return layout.getPrimaryHorizontal(runs[index + 1].start)
                }
                // A line-end offset beyond the visible end is pulled back to the last non-space
                // character, so that it can match the end of a run in the trimmed line Bidi.
                var target = offset
                if (target > visibleEnd) {
                    target = findLastNonSpace(target, lineStart)
                }
                var index = 0
                while (true) {
                    if (index >= runCount) {
                        index = -1
                        break
                    }
                    if (runs[index].end == target) {
                        break
                    }
                    index++
                }
                val run = runs[index]
                // At a line end the flip applies only to the secondary position, and only when the
                // directions differ, which mirrors the line-start rule above.
                if (!primary && rtl != run.isRtl) {
                    rtl = !rtl
                }
                if (index == 0 && rtl) {
                    return layout.getLineLeft(line)
                }
                if (index == runCount - 1 && !rtl) {
                    return layout.getLineRight(line)
                }
                if (rtl) {
                    return layout.getPrimaryHorizontal(runs[index - 1].end)
                }
                return layout.getPrimaryHorizontal(runs[index + 1].end)
            }
            // With no Bidi or only one run, the direction of the first character on the line
            // stands in for the run direction. For example, a right-to-left result at a line start
            // returns the line's left edge.
            val rtlCharAt = layout.isRtlCharAt(lineStart)
            if (primary || rtl == rtlCharAt) {
                rtl = !rtl
            }
            if (if (offset == lineStart) rtl else !rtl) {
                return layout.getLineLeft(line)
            }
            return layout.getLineRight(line)
        }
        return getHorizontalOffset(offset, primary)
    }

    /**
     * Maps a text offset to a paragraph index using the paragraph-end list. An exact match on an
     * end counts as the next paragraph, unless the second argument is true, in which case it stays
     * with the paragraph that ends there. With ends [3,5], offset 3 gives 1, or 0 when the flag is
     * set, and offset 4 gives 1.
     */
    fun getLineIndex(offset: Int, primary: Boolean): Int {
        val lineStarts = secondary as ArrayList<Int>
        var index = lineStarts.binarySearch(offset)
        index = if (index < 0) -(index + 1) else index + 1
        if (primary && index > 0) {
            val previous = index - 1
            if (offset == lineStarts[previous]) {
                return previous
            }
        }
        return index
    }

    /**
     * Takes a paragraph index and returns where that paragraph starts, which is the previous
     * paragraph's end. With ends [3,5], index 1 gives 3.
     */
    fun getLineStartOffset(offset: Int): Int {
        return if (offset == 0) 0 else ((secondary as ArrayList<*>)[offset - 1] as Number).toInt()
    }

    fun getSource(): FieldState {
        return secondary as FieldState
    }

    /**
     * Checks the name and value with HeaderChecks, then drops every existing value for the name,
     * so the header ends up with exactly this one value.
     */
    fun addHeader(name: String, value: String) {
        val headers = tertiary as HeaderListBuilder
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        headers.removeAll(name)
        headers.addLenient(name, value)
    }

    fun setHeaders(headers: HeaderList) {
        tertiary = headers.newBuilder()
    }

    /**
     * Walks back from end toward start and returns the offset just after the last character that
     * is not whitespace. Whitespace here is space, newline, U+1680, U+2000–U+200A except U+2007,
     * U+205F and U+3000. For "ab  " with start 0 and end 4 it returns 2, and for text that is all
     * whitespace it returns start.
     */
    fun findLastNonSpace(end: Int, start: Int): Int {
        var index = end
        while (index > start) {
            val char = (primary as Layout).text[index - 1]
            if (char != ' ' && char != '\n' && char != '\u1680' &&
                (char < '\u2000' || char > '\u200a' || char == '\u2007') &&
                char != '\u205f' && char != '\u3000'
            ) {
                return index
            }
            index--
        }
        return index
    }

    /**
     * An empty method is rejected. With no body, POST, PUT, PATCH, PROPPATCH and REPORT are
     * rejected. With a body, the method must pass the check on the next line. Only after both
     * checks are the method and body stored.
     */
    fun setMethod(method: String, body: RequestPayload?) {
        require(method.length > 0) { "method.isEmpty() == true" }
        if (body == null) {
            require(!(method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT")) {
                "method $method must have a request body."
            }
        } else {
            require(com.google.android.gms.internal.measurement.D1_2.b(method)) { "method $method must not have a request body." }
        }
        this.secondary = method
        this.quaternary = body
    }

    /**
     * Sets CONNECTED when the active network reports any of transport codes 0 to 3. A missing
     * manager, no active network or null capabilities leave it DISCONNECTED.
     */
    fun updateNetworkState() {
        val connectionStatus = tertiary as StateHolderImpl
        val connectivityManager = primary as ConnectivityManager?
        if (connectivityManager != null) {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(1) ||
                        networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3) ||
                        networkCapabilities.hasTransport(2))
                ) {
                    // The loop re-reads and retries until compareAndSet succeeds, so the new state
                    // is written even if another thread changed the value in between.
                    do {
                        val old = connectionStatus.value
                    } while (!connectionStatus.compareAndSet(old, ConnectionState.CONNECTED))
                    return
                }
            }
        }
        do {
            val old = connectionStatus.value
        } while (!connectionStatus.compareAndSet(old, ConnectionState.DISCONNECTED))
    }

    fun removeHeader(name: String) {
        (tertiary as HeaderListBuilder).removeAll(name)
    }

    /**
     * The map always takes the value. Any state holder registered under the key in tertiary or
     * quaternary is then given the same value; keys with no holder only update the map.
     */
    fun setValue(value: Any?, key: String) {
        (primary as MutableMap<String, Any?>)[key] = value
        val flow = (tertiary as Map<*, *>)[key] as MutableState?
        if (flow != null) {
            (flow as StateHolderImpl).value = value
        }
        val mutableFlow = (quaternary as Map<*, *>)[key] as MutableState?
        if (mutableFlow != null) {
            (mutableFlow as StateHolderImpl).value = value
        }
    }

    /**
     * Tags are keyed by class. A null value removes the tag, and type.cast throws
     * ClassCastException when the value is not an instance of the type. An empty map is swapped
     * for a fresh LinkedHashMap before the first insert.
     */
    fun putExtra(type: Class<*>, data: Any?) {
        if (data == null) {
            (extra as MutableMap<Any?, Any?>).remove(type)
            return
        }
        if ((extra as MutableMap<*, *>).isEmpty()) {
            extra = LinkedHashMap<Any?, Any?>()
        }
        val tags = extra as MutableMap<Any?, Any?>
        tags[type] = type.cast(data)!!
    }

    /**
     * Copies the content URI into a cache file named by Base64 of the display name, then uploads
     * that file as a multipart part called source. If a file with that name already exists, it is
     * uploaded as it is, without copying again. The cached file is deleted whether the upload
     * returns or throws.
     */
    suspend fun cacheContentUri(authorization: String, conversationId: String, upload: UploadRequest): UploadResponse {
        val files = extra as RestClientFiles
        val source = upload.file
        val uri = source.uri
        val name = source.name
        val cacheFile = try {
            val fileName = Base64.encodeToString(name.toByteArray(Charsets.UTF_8), 8)
            val file = File(files.cacheDir(), fileName)
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
                val stream = files.context.contentResolver.openInputStream(Uri.parse(uri))
                    ?: throw IOException("Content resolver failed to find source for $uri")
                val bufferedSource = Streams.buffer(Streams.source(stream))
                try {
                    // The sink is closed in its own finally before the source's finally, so both
                    // streams are closed even when writeAll throws.
                    val bufferedSink = Streams.bufferSink(StreamSink(FileOutputStream(file, false), Deadline()))
                    try {
                        bufferedSink.writeAll(bufferedSource)
                    } finally {
                        bufferedSink.close()
                    }
                } finally {
                    bufferedSource.close()
                }
            }
            file
        } catch (error: Exception) {
            val fileName = Base64.encodeToString(name.toByteArray(Charsets.UTF_8), 8)
            File(files.cacheDir(), fileName).delete()
            throw error
        }
        val body = FileRequestBody(cacheFile, ContentTypes.parse(source.mimeType))
        val api = tertiary as ConversationsApi
        val appId = primary as String
        val part = FormParts.create("source", source.name, body)
        val response = try {
            api.uploadFile(authorization, appId, conversationId, upload.author, upload.metadata, part) as UploadResponse
        } finally {
            // the cached copy is only needed while uploading
            val cached = extra as RestClientFiles
            val fileName = Base64.encodeToString(upload.file.name.toByteArray(Charsets.UTF_8), 8)
            File(cached.cacheDir(), fileName).delete()
        }
        return response
    }

    fun setUrl(url: String) {
        var uriStr = url
        if (uriStr.startsWith("ws:", ignoreCase = true)) {
            uriStr = "http:" + uriStr.substring(3)
        } else if (uriStr.startsWith("wss:", ignoreCase = true)) {
            uriStr = "https:" + uriStr.substring(4)
        }
        val builder = WebUrlBuilder()
        builder.parse(null, uriStr)
        this.primary = builder.build()
    }

    /**
     * True once the value getter has stored its ViewModel in extra.
     */
    override fun isInitialized(): Boolean {
        return extra != null
    }

    /**
     * Runs a ceiling search over the sorted event times and returns -1 when the found index is
     * past the last time.
     */
    override fun nextEventIndex(timeUs: Long): Int {
        val eventTimes = secondary as LongArray
        val index = MediaUtil.binarySearchCeil(eventTimes, timeUs, false)
        if (index < eventTimes.size) {
            return index
        }
        return -1
    }

    /**
     * True as soon as any paragraph's metrics report stale fonts; false for the single empty
     * paragraph only if its metrics say so.
     */
    override fun hasStaleFonts(): Boolean {
        val infos = extra as ArrayList<*>
        val size = infos.size
        for (i in 0 until size) {
            if ((infos[i] as ParagraphInfo).intrinsics.hasStaleFonts()) {
                return true
            }
        }
        return false
    }

    /**
     * Builds the cues shown at timeUs. Image cues come first, one per image reference with data in
     * the image map. Then one text cue per region comes from the TreeMap, so text cues follow its
     * key order. Each text cue takes its line, position, size and vertical settings from its
     * region.
     */
    override fun cuesAt(timeUs: Long): List<*> {
        val root = primary as CueNode
        val globalStyles = tertiary as Map<*, *>
        val regionMap = quaternary as HashMap<*, *>
        val imageMap = extra as HashMap<*, *>
        val images = ArrayList<Pair<*, *>>()
        root.collectImages(timeUs, root.regionId, images)
        val regionOutputs = TreeMap<Any?, Any?>()
        root.collectCues(timeUs, false, root.regionId, regionOutputs)
        root.applyStyles(timeUs, globalStyles, regionMap, root.regionId, regionOutputs)
        val cues = ArrayList<Any?>()
        for (pair in images) {
            // Image references with no entry in the image map are skipped. The rest are decoded
            // from Base64, and BitmapFactory returns null for bytes it cannot decode.
            val encoded = imageMap[pair.second] as String? ?: continue
            val bytes = Base64.decode(encoded, 0)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val region = regionMap[pair.first] as CueRegion
            cues.add(
                SubtitleCue(
                    null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0,
                    Int.MIN_VALUE, -3.4028235E38f, region.width, region.height, false, -16777216,
                    region.verticalType, 0.0f, 0
                )
            )
        }
        for (entry in regionOutputs.entries) {
            val region = regionMap[entry.key] as CueRegion
            val builder = entry.value as SubtitleCueBuilder
            val text = builder.text as SpannableStringBuilder
            // Removed-text spans are cut out first, so the whitespace cleanup below sees the final
            // text.
            for (span in text.getSpans(0, text.length, RemovedTextSpan::class.java)) {
                text.replace(text.getSpanStart(span), text.getSpanEnd(span), "")
            }
            // collapse runs of spaces into one
            var i = 0
            // Together with the steps that follow, this normalises spacing. "  a   b \n c\n"
            // becomes " a b \n c\n" here, then loses its leading space, the space after the
            // newline, the space before the newline and the final newline, ending as "a b\nc".
            while (i < text.length) {
                if (text[i] == ' ') {
                    val next = i + 1
                    var j = next
                    while (j < text.length && text[j] == ' ') {
                        j++
                    }
                    val count = j - next
                    if (count > 0) {
                        text.delete(i, count + i)
                    }
                }
                i++
            }
            if (text.length > 0 && text[0] == ' ') {
                text.delete(0, 1)
            }
            i = 0
            while (i < text.length - 1) {
                if (text[i] == '\n') {
                    val next = i + 1
                    if (text[next] == ' ') {
                        text.delete(next, i + 2)
                    }
                }
                i++
            }
            if (text.length > 0 && text[text.length - 1] == ' ') {
                text.delete(text.length - 1, text.length)
            }
            i = 0
            while (i < text.length - 1) {
                if (text[i] == ' ') {
                    val next = i + 1
                    if (text[next] == '\n') {
                        text.delete(i, next)
                    }
                }
                i++
            }
            if (text.length > 0 && text[text.length - 1] == '\n') {
                text.delete(text.length - 1, text.length)
            }
            builder.line = region.line
            builder.lineType = region.lineType
            builder.lineAnchor = region.lineAnchor
            builder.position = region.position
            builder.size = region.width
            builder.textSize = region.textSize
            builder.textSizeType = region.textSizeType
            builder.verticalType = region.verticalType
            cues.add(builder.build())
        }
        return cues
    }

    /**
     * The first call runs the width calculation held in the lazy; later calls return the cached
     * number.
     */
    override fun maxWidth(): Float {
        return ((quaternary as Lazy<*>).value as Number).toFloat()
    }

    /**
     * Reads straight from the sorted array; an index outside 0 until eventTimeCount throws.
     */
    override fun eventTime(index: Int): Long {
        return (secondary as LongArray)[index]
    }

    override fun eventTimeCount(): Int {
        return (secondary as LongArray).size
    }

    /**
     * Builds a new SessionService on every call, resolving each dependency through its provider's
     * get at that moment.
     */
    override fun get(): Any {
        val app = (primary as InstanceValue).instance as AppHandle
        val installIds = (secondary as DependencyProvider).get() as InstallIds
        val settings = (tertiary as DependencyProvider).get() as SettingsStore
        val sessionStore = (quaternary as DependencyProvider).get() as SessionStore
        val context = (extra as DependencyProvider).get() as CoroutineContext
        return SessionService(app, installIds, settings, sessionStore, context)
    }

    /**
     * The store, factory and extras producers run only on the first read. The model is fetched
     * under a key built from the class's canonical name and then stored in extra, so later reads
     * return the same instance without locking. Local and anonymous classes have no canonical name
     * and are rejected.
     */
    override val value: Any?
        get() {
            val cached = extra as ViewModel?
            if (cached == null) {
                val store = (tertiary as Function0<*>).invoke() as ViewModelStore
                val factory = (primary as Function0<*>).invoke() as ViewModelProvider.Factory
                val extras = (quaternary as Function0<*>).invoke() as ModelExtras
                val provider = ModelProviderImpl(store, factory, extras)
                val modelClass = secondary as KotlinClass
                val name = ClassNames.canonicalName(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val model = provider.getViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", modelClass)
                extra = model
                return model
            }
            return cached
        }

    override fun minWidth(): Float {
        return ((tertiary as Lazy<*>).value as Number).toFloat()
    }

    /**
     * The order matters. A submit is ignored while tokenization is running. A user press is
     * tracked before the readiness check, and a component that is not ready calls onNotReady and
     * stops. The onSubmit callback runs only for user presses, and a handleSubmit returning false
     * vetoes the submit. Otherwise onSubmit is launched in the context's scope without waiting for
     * it.
     */
    suspend fun handleCardSubmit(
        component: CardComponent,
        userInitiated: Boolean,
        onNotReady: suspend () -> Unit,
        onSubmit: suspend () -> Unit
    ) {
        val callbacks = quaternary as ComponentCallbacks
        val submitContext = tertiary as SubmitContext
        if (component.isTokenizationInProgress()) {
            return
        }
        if (userInitiated) {
            val value = PaymentMethodName.Card.value
            submitContext.analytics.track(UserEvent.Press, EventProperties(value))
        }
        if (!component.isReadyForTokenization()) {
            onNotReady()
            return
        }
        if (userInitiated) {
            callbacks.onSubmit?.invoke(component)
        }
        val handler = callbacks.handleSubmit
        if (handler != null && !handler(component)) {
            return
        }
        CoroutineBuilders.launch(submitContext.scope, block = LaunchStep(submitContext, onSubmit, null, 16))
    }

    /**
     * Adds without validation and without removing earlier values, so a name can carry several
     * values, unlike addHeader.
     */
    fun appendHeader(name: String, value: String) {
        (tertiary as HeaderListBuilder).add(name, value)
    }

    /**
     * Finishes the inner visitor first, then stores the collected annotation on the outer visitor
     * under the saved name. single() throws unless exactly one element was collected.
     */
    override fun visitEnd() {
        (secondary as ArgumentVisitorImpl).visitEnd()
        (tertiary as ArgumentVisitorImpl).storeArgument(
            quaternary as Identifier?,
            AnnotationValueConstant((extra as ArrayList<*>).single() as AnnotationDescription)
        )
    }

    /**
     * This and the other visit methods forward unchanged to the visitor held in primary.
     */
    override fun visit(name: Identifier?, value: Any?) {
        (primary as ArgumentVisitorImpl).visit(name, value)
    }

    override fun visitArray(name: Identifier?): ArrayArgumentVisitor? {
        return (primary as ArgumentVisitorImpl).visitArray(name)
    }

    override fun visitEnum(name: Identifier?, enumClassId: ClassIdentifier, enumEntryName: Identifier) {
        (primary as ArgumentVisitorImpl).visitEnum(name, enumClassId, enumEntryName)
    }

    override fun visitAnnotation(classId: ClassIdentifier, name: Identifier?): ArgumentVisitor? {
        return (primary as ArgumentVisitorImpl).visitAnnotation(classId, name)
    }

    /**
     * A user-initiated submit of the card from secondary: readiness failure goes to the component
     * action, and success runs the button action step.
     */
    override suspend fun submitNewCard() {
        val component = (secondary as Function0<*>).invoke() as CardComponent
        handleCardSubmit(
            component,
            true,
            ComponentActionLambda(component, null, 0),
            ButtonActionStep(extra as PaymentButtonAction, component, null, 4)
        )
    }

    /**
     * Always tracks a stored-card press and calls onSubmit, without a user-initiated check. When a
     * component is given and not valid, it is tokenized and only a failure is reported, on the
     * main dispatcher. That branch ends the call whatever the result.
     */
    override suspend fun submitPayment(paymentMethodId: String, sessionData: String, component: TokenizableComponent?) {
        val submitContext = tertiary as SubmitContext
        val callbacks = quaternary as ComponentCallbacks
        val storedCard = (primary as Function0<*>).invoke() as PaymentMethodComponent
        val value = PaymentMethodName.StoredCard.value
        submitContext.analytics.track(UserEvent.Press, EventProperties(value))
        callbacks.onSubmit?.invoke(storedCard)
        if (component != null && !component.isValid()) {
            val result = component.tokenize()
            val failure = result as? ErrorResult
            if (failure != null) {
                CoroutineBuilders.withContext(
                    submitContext.mainDispatcher,
                    ErrorDispatchBlock(submitContext, quaternary as ComponentCallbacks, storedCard, failure.error, false, null)
                )
            }
            return
        }
        // A handleSubmit returning false stops the payment before anything is launched.
        val handler = callbacks.handleSubmit
        if (handler != null && !handler(storedCard)) {
            return
        }
        // The payment block is launched in the context's scope, and this function returns without
        // waiting for it.
        CoroutineBuilders.launch(
            submitContext.scope,
            block = StoredCardPaymentBlock(component, submitContext, quaternary as ComponentCallbacks, storedCard, paymentMethodId, sessionData, null)
        )
    }

    /**
     * Builds the Bidi for one paragraph lazily and caches it per index, including a null result.
     * The paragraph's characters are copied into the scratch buffer kept in extra, and a larger
     * buffer is allocated when that one is too short. With ends [3,5], index 1 copies offsets 3 to
     * 5, which is two characters.
     */
    fun getBidi(paragraphIndex: Int): Bidi? {
        val layout = primary as Layout
        val paragraphEnds = secondary as ArrayList<*>
        val cache = tertiary as ArrayList<Bidi?>
        val computed = quaternary as BooleanArray
        if (computed[paragraphIndex]) {
            return cache[paragraphIndex]
        }
        val start = if (paragraphIndex == 0) 0 else (paragraphEnds[paragraphIndex - 1] as Number).toInt()
        val end = (paragraphEnds[paragraphIndex] as Number).toInt()
        val length = end - start
        val buffer = extra as CharArray?
        var chars: CharArray? = if (buffer == null || buffer.size < length) CharArray(length) else buffer
        TextUtils.getChars(layout.text, start, end, chars, 0)
        val bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, length)) {
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getLineStartOffset(paragraphIndex))) == -1) 1 else 0
            val created = Bidi(chars, 0, null, 0, length, flags)
            bidi = if (created.runCount == 1) null else created
        } else {
            bidi = null
        }
        cache[paragraphIndex] = bidi
        computed[paragraphIndex] = true
        // a buffer handed to a Bidi is not reused
        if (bidi != null) {
            // If the new Bidi was built over the kept buffer, extra is cleared so the next call
            // allocates. If it was built over a fresh array, the old buffer is kept.
            val current = extra as CharArray?
            chars = if (chars === current) null else current
        }
        extra = chars
        return bidi
    }

    /**
     * Kind 1 prints the version-requirement fields and throws UninitializedPropertyAccessException
     * when the kind, level or version slot is null. Kind 11 prints "since", the version and the
     * level, adding " error N" and ": message" only when they are present. Every other kind uses
     * the default rendering.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> {
                val builder = StringBuilder("KmVersionRequirement(kind=")
                val kindValue = primary as KindValue?
                    ?: throw UninitializedPropertyAccessException("lateinit property kind has not been initialized")
                builder.append(kindValue).append(", level=")
                val level = secondary as LevelValue?
                    ?: throw UninitializedPropertyAccessException("lateinit property level has not been initialized")
                builder.append(level).append(", version=")
                val version = extra as VersionValue?
                    ?: throw UninitializedPropertyAccessException("lateinit property version has not been initialized")
                builder.append(version).append(", errorCode=").append(tertiary as Int?).append(", message=")
                builder.append(quaternary as String?).append(')').toString()
            }
            11 -> {
                val message = extra as String?
                val builder = StringBuilder("since ").append(primary as RequirementVersion).append(' ').append(tertiary as DeprecationLevel)
                val errorCode = quaternary as Int?
                builder.append(if (errorCode != null) " error $errorCode" else "")
                    .append(if (message != null) ": $message" else "")
                    .toString()
            }
            else -> super.toString()
        }
    }

    /**
     * The same path as submitNewCard, but not user-initiated, so no press is tracked and onSubmit
     * is not called; both outcomes go to component actions.
     */
    override suspend fun tokenizeNewCard() {
        val component = (secondary as Function0<*>).invoke() as CardComponent
        handleCardSubmit(
            component,
            false,
            ComponentActionLambda(component, null, 1),
            ComponentActionLambda(component, null, 2)
        )
    }

    /**
     * Runs the timeout block on the dispatcher stored in secondary by the connectivity
     * constructor.
     */
    suspend fun awaitConnection(timeoutMillis: Long) {
        CoroutineBuilders.withContext(secondary as Dispatcher, TimeoutBlock(this, timeoutMillis, null))
    }

    override fun visitClassLiteral(name: Identifier?, value: ClassLiteralConstant) {
        (primary as ArgumentVisitorImpl).visitClassLiteral(name, value)
    }

    /**
     * Bitrate in primary and sample rate in quaternary are required, and the other three may be
     * null. With both required values missing the message reads "Missing required properties:
     * bitrate sampleRate".
     */
    fun buildAudioSettings(): AudioSettings {
        var missing = if (primary as Range<*>? == null) " bitrate" else ""
        if (quaternary as Range<*>? == null) {
            missing += " sampleRate"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return AudioSettings(primary as Range<*>?, secondary as Int?, tertiary as Int?, quaternary as Range<*>?, extra as Int?)
    }

    /**
     * The URL is required. The tags are copied into an unmodifiable LinkedHashMap that keeps
     * insertion order, so later putExtra calls do not change a request that was already built;
     * with no tags, an empty map is used.
     */
    fun buildRequest(): HttpRequest {
        val url = primary as WebUrl? ?: throw IllegalStateException("url == null")
        val method = secondary as String
        val headers = (tertiary as HeaderListBuilder).build()
        val body = quaternary as RequestPayload?
        val tags = extra as Map<*, *>
        val immutableTags: Map<*, *> = if (tags.isEmpty()) {
            emptyMap<Any?, Any?>()
        } else {
            Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        return HttpRequest(url, method, headers, body, immutableTags)
    }

    /**
     * A policy that renders as an empty string removes the header; any other value replaces it
     * through addHeader's checks.
     */
    fun setCacheControl(cacheControl: CachePolicy) {
        val value = cacheControl.toString()
        if (value.length == 0) {
            removeHeader("Cache-Control")
            return
        }
        addHeader("Cache-Control", value)
    }

    /**
     * Does nothing without a connectivity manager or once registration has happened. Otherwise it
     * refreshes the state before registering, so the state is current even before the first
     * callback arrives.
     */
    fun startMonitoring() {
        val registered = extra as AtomicBoolean
        val connectivityManager = primary as ConnectivityManager?
        if (connectivityManager == null) {
            return
        }
        if (!registered.get()) {
            updateNetworkState()
            registered.set(true)
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(12).build(),
                quaternary as ConnectivityCallback
            )
        }
    }

    companion object {
        @JvmStatic
        fun fromPreferences(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): TaggedHolder {
            val holder = TaggedHolder(preferences, executor)
            val queue = holder.quaternary as ArrayDeque<String>
            synchronized(queue) {
                queue.clear()
                val stored = (holder.primary as SharedPreferences).getString(holder.secondary as String, "")
                if (TextUtils.isEmpty(stored) || !stored!!.contains(holder.tertiary as String)) {
                    return holder
                }
                val items = stored.split((holder.tertiary as String).toRegex())
                if (items.isEmpty()) {
                    Log.e(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided"
                    )
                }
                for (item in items) {
                    if (!TextUtils.isEmpty(item)) {
                        queue.add(item)
                    }
                }
            }
            return holder
        }

        /**
         * Combines the session, component and correlation ids from the LogContext in extra with
         * the given request facts, then logs through the logger in quaternary.
         */
        @JvmStatic
        fun logRequestError(
            holder: TaggedHolder,
            code: CheckoutErrorCode,
            message: String,
            requestId: String? = null,
            errorCodes: List<*>?,
            errorType: String? = null,
            httpStatus: Int? = null,
            details: String? = null
        ) {
            val logger = holder.quaternary as ComponentLogger
            val logDetails = holder.extra as LogContext
            val request = CheckoutErrorDetails.Request(
                logDetails.paymentSessionId,
                logDetails.componentName,
                logDetails.correlationId,
                requestId,
                errorCodes,
                errorType,
                httpStatus
            )
            logger.log(CheckoutError.Request(message, code, request), details)
        }

        /**
         * Falls back to a fixed message when the exception has none, logs the stack trace as
         * details through the logger in tertiary, and returns the same error wrapped in an
         * ErrorResult.
         */
        @JvmStatic
        fun tokenizeFailure(holder: TaggedHolder, error: Exception): ErrorResult {
            val message = error.message ?: "CVV tokenization failed due to an internal error"
            val details = error.stackTraceToString()
            val code = CheckoutErrorCode.TOKENIZE_REQUEST_FAILED
            val internalDetails = com.garvatro.components.interfaces.error.CheckoutErrorHelpers.internalDetails(holder.quaternary as LogContext)
            val internal = CheckoutError.Internal("CVV tokenize request failed - $message", code, internalDetails)
            (holder.tertiary as ComponentLogger).log(internal, details)
            return ErrorResult(internal)
        }

        /**
         * Logs the HTTP status of a success response that had no body, then returns that error.
         */
        @JvmStatic
        fun nullBodyFailure(holder: TaggedHolder, response: RestResponse): ErrorResult {
            val details = "nullResponseBody: httpStatus=" + response.raw.code
            val code = CheckoutErrorCode.TOKENIZE_REQUEST_FAILED
            val internalDetails = com.garvatro.components.interfaces.error.CheckoutErrorHelpers.internalDetails(holder.quaternary as LogContext)
            val internal = CheckoutError.Internal(
                "CVV tokenize request failed - Success response is null, can not be parsed",
                code,
                internalDetails
            )
            (holder.tertiary as ComponentLogger).log(internal, details)
            return ErrorResult(internal)
        }

        /**
         * Failures while reading the error body or parsing it are swallowed and become null. A
         * blank body counts as missing, and the message then falls back to the status. A 502 with
         * an empty body gives "CVV tokenize request failed - HTTP 502", and the parsed fields are
         * logged as the string "null".
         */
        @JvmStatic
        fun serverErrorFailure(holder: TaggedHolder, response: RestResponse): ErrorResult {
            val raw = response.raw
            val bodyText = runCatching { response.errorBody?.string() }.getOrNull()
            var message: String? = if (bodyText == null || bodyText.isBlank()) null else bodyText
            val errorResponse: ErrorResponse? = if (message == null) {
                null
            } else {
                val json: String = message
                runCatching { (holder.extra as JsonReaderAdapter).fromJson(json) as ErrorResponse? }.getOrNull()
            }
            val code = CheckoutErrorCode.TOKENIZE_REQUEST_FAILED
            if (message == null) {
                message = "HTTP " + raw.code
            }
            val fullMessage = "CVV tokenize request failed - $message"
            val requestDetails = com.garvatro.components.interfaces.error.CheckoutErrorHelpers.f(
                holder.quaternary as LogContext,
                errorResponse?.c,
                errorResponse?.a,
                raw.code,
                1
            )
            val error = CheckoutError.Request(fullMessage, code, requestDetails)
            val logger = holder.tertiary as ComponentLogger
            val status = raw.code
            val errorType = errorResponse?.b ?: "null"
            val errorCodes: Any = errorResponse?.c ?: "null"
            logger.log(error, "serverError: httpStatus=$status errorType=$errorType errorCodes=$errorCodes")
            return ErrorResult(error)
        }
    }
}
