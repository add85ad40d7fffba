/*
 * Runs one of many unrelated actions against a target, chosen by the integer kind fixed at
 * construction. Each branch casts target to the type it expects, so a kind paired with the wrong
 * target fails with ClassCastException. Some branches only cause side effects and return Unit,
 * such as dismissing sheets, going back, sending events or resuming a frame awaiter. Others build
 * and return a value, such as a map, a memory cache, a decoded image, an overlay, an SQLite helper
 * or a child stack. Nothing is kept between calls, so each invoke repeats the branch's work, and
 * kind 3 delegates to another dispatcher.
 */
package app.auth.state

import address.ui.PresenterFactoryFunction
import android.app.ActivityManager
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import app.buy.payment.PaymentOptionsInitialStack
import app.buy.success.BuySuccessChildConfig
import app.buy.success.BuySuccessInitialConfig
import app.iban.info.IbanInfoBottomSheet
import app.keyboard.StringResource
import app.staking.ui.ShowInfoBottomSheet
import app.staking.ui.StakingEventRouter
import app.staking.ui.StakingFragment
import app.staking.ui.StakingOfferViewModel
import app.staking.ui2.ShowStakingDetailInfoBottomSheet
import app.staking.ui2.StakingDetailPresenter
import app.support.ComponentStateUtils
import app.support.RememberMeScreens
import app.melrizo.EffectForwarder
import app.melrizo.WalletPickerFragment
import app.selnerio.MelriZoOverlay
import com.jalronex.application.R
import com.jalronex.application.ui.main.buycrypto.payment.PaymentOptionsActivity
import com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity
import com.jalronex.domain.enums.melrizo.MelriZoType
import app.support2.Z2_2
import I0.g2_2
import I0.h2_2
import M0.D0_2
import network.confirm.NetworkConfirmBottomSheet
import java.io.File
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity
import androidx.compose.runtime.State
import androidx.compose.runtime.Recomposer

/**
 * Both fields are read only inside invoke, so one instance always performs the same action on the
 * same object.
 */
class ActionDispatcher(val kind: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind outside 0 to 28 falls to the last branch, which casts target to Ss.T0_2.
        return when (kind) {
            // Reads the current value of the State held at target.b.h and casts it to h2_2, with
            // no side effect.
            0 -> ((target as g2_2).b.h as State<Any?>).value as h2_2
            1 -> {
                (target as IbanInfoBottomSheet).dismiss()
                Unit
            }

            2 -> {
                (target as ImageViewerActivity).onBackPressed()
                Unit
            }

            3 -> {
                ((target as Gd.t_2).d as ActionDispatcher).invoke()
                Unit
            }
            4 -> {
                val form = target as Lu.K_2
                val fields = form.f
                // A field counts as valid when its i check passes on its current value with false
                // as the second argument; containsAll then holds only if every field passed.
                val validFields =
                    fields.filter { it.i(it.e.b(), false) }
                if (validFields.containsAll(fields)) {
                    // On success the current entries of form.e are handed on as a copied list, and
                    // focus is then cleared from each field.
                    form.a.c.invoke(form.e.toList())
                    fields.forEach { it.clearFocus() }
                } else if (!form.a.a.h) {
                    val firstInvalid =
                        fields.first { !it.i(it.e.b(), false) }
                    Lu.K_2.e(firstInvalid)
                }
                Unit
            }

            5 -> {
                (target as Lu.J_2).invoke()
                Unit
            }
            6 -> {
                val recomposer = target as Recomposer
                // The awaiter is taken and the state checked under the lock on recomposer.b, so
                // both see the same state; resuming happens after the lock is released.
                val continuation = synchronized(recomposer.b) {
                    val awaiter = recomposer.w()
                    // A state ordered at or before ShuttingDown means the awaiter would never run,
                    // so an exception built with recomposer.d is thrown instead of returning it.
                    if ((recomposer.t.value as D0_2).compareTo(D0_2.ShuttingDown) <= 0) {
                        throw Cq.G_2.a(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            recomposer.d
                        )
                    }
                    awaiter
                }
                // When w() returns null there is nothing to resume.
                if (continuation != null) {
                    continuation.resumeWith(Result.success(Unit))
                }
                Unit
            }
            7 -> {
                val pair = target as Pair<*, *>
                // Builds a one-entry map from the target pair.
                mapOf(pair)
            }
            8 -> {
                val context = (target as Xn.c_2).b as Context
                // The cache takes 0.15 of the memory class on low-RAM devices and 0.2 otherwise,
                // and also 0.2 if the ActivityManager lookup throws.
                val PERCENT = 0.2
                val DEFAULT_RAM_PERCENT =
                    try {
                        val activityManager =
                            context.getSystemService(ActivityManager::class.java)!!

                        if (activityManager.isLowRamDevice()) {
                            0.15
                        } else {
                            PERCENT
                        }
                    } catch (e: Exception) {
                        PERCENT
                    }
                val percent = if (0.0 <= DEFAULT_RAM_PERCENT && DEFAULT_RAM_PERCENT <= 1.0)
                    DEFAULT_RAM_PERCENT
                else
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")

                // weakCache is passed both to the size-bounded cache and to the returned wrapper,
                // so the two share it.
                val weakCache = E5.i_2(1)
                val memoryClassBytes =
                    try {
                        val activityManager = context.getSystemService(
                            ActivityManager::class.java
                        )!!
                        // The flag bit marks an app that asked for a large heap, so
                        // largeMemoryClass is used instead of memoryClass; both are in megabytes
                        // and are converted to bytes.
                        val IS_LARGE_HEAP = (context.getApplicationInfo().flags and 0x00100000) != 0

                        (if (IS_LARGE_HEAP) activityManager.largeMemoryClass else activityManager.memoryClass) * 1024L * 1024L
                    } catch (e: Exception) {
                        // Falls back to 256 MB when the system service or the application info
                        // can't be read.
                        256 * 1024L * 1024L
                    }
                // Example: a memory class of 256 MB gives 268,435,456 bytes, and at 0.2 the strong
                // cache is bounded to 53,687,091 bytes after toLong drops the fraction.
                val strongCache = V5.f_2((percent * memoryClassBytes).toLong(), weakCache)
                val value = V5.c_2(strongCache, weakCache)
                value
            }
            9 -> {
                (target as NetworkConfirmBottomSheet).dismiss()
                Unit
            }
            10 -> {
                val activity = target as PaymentOptionsActivity
                RememberMeScreens.rememberChildStack(
                    createComponentContext = ComponentStateUtils.createComponentContext(activity),
                    dispatcher = activity.dispatcher,
                    serializer = null,
                    createInitialStack = PaymentOptionsInitialStack,
                    handleBackButton = true,
                    createChild = PresenterFactoryFunction(
                        2,
                        activity,
                        PaymentOptionsActivity::class.java,
                        "createChild",
                        "createChild(Lcom/jalronex/application/ui/main/buycrypto/payment/PaymentOptionsActivity\$ChildConfig;Lcom/arkivanov/decompose/ComponentContext;)Lcom/jalronex/core_ui/compose/ComposeContent;",
                        0,
                        3
                    )
                )
            }
            11 -> {
                val holder = target as Ot.w_2
                val lambda = holder.g
                if (lambda != null) {
                    lambda.invoke()
                }
                Unit
            }
            12 -> {
                (target as Ou.d_2).c.a.invoke()
                Unit
            }
            13 -> {
                // Decodes in passes over one buffered source. A bounds-only pass on a peeked
                // stream comes first. The full decode then uses sampling, scaling and a config
                // chosen from those bounds. Finally an EXIF-based flip and rotation is applied
                // before the bitmap is wrapped as a drawable.
                val decoder = target as P5.e_2
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.b
                val exceptionSource = P5.b_2(decoder.a.u0(), 0)
                val bufferedSource = wr.b_2.c(exceptionSource)

                // Read only the bounds first, from a peeked copy of the source.
                options.inJustDecodeBounds = true
                // Peeking leaves the buffered source unread, so the full decode later still starts
                // at the first byte.
                BitmapFactory.decodeStream(Wn.m(2, bufferedSource.peek()), null, options)
                // Rethrows an exception that exceptionSource recorded while BitmapFactory read the
                // stream, so a read failure is not taken for an undecodable image.
                exceptionSource.c?.let { throw it }
                options.inJustDecodeBounds = false

                // Resolve the rotation and flip from the image's EXIF data.
                val mimeType = options.outMimeType
                // EXIF is read only for these four formats; other types get P5.l.c with its flip
                // and rotation values.
                val exifData = if (mimeType != null && (mimeType == "image/jpeg" ||
                        mimeType == "image/webp" ||
                        mimeType == "image/heic" ||
                        mimeType == "image/heif")
                ) {
                    val exifReader = U2.h_2(P5.m(Wn.m(2, bufferedSource.peek()), 0))
                    val orientation = exifReader.e(1, "Orientation")
                    // EXIF orientations 2, 4, 5 and 7 are the mirrored ones; the rotation angle
                    // comes separately from exifReader.n().
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    P5.l(isFlipped, exifReader.n())
                } else {
                    P5.l.c
                }
                val rotationDegrees = exifData.b
                val isFlipped = exifData.a
                exceptionSource.c?.let { throw it }

                options.inMutable = false
                val colorSpaceKey = a6.i_2.c
                // The preferred color space is set only when the options hold one; otherwise
                // BitmapFactory keeps its default.
                val colorSpace = M5.o_2.e(decodeOptions, colorSpaceKey) as ColorSpace?
                val context = decodeOptions.a
                if (colorSpace != null) {
                    options.inPreferredColorSpace = M5.o_2.e(decodeOptions, colorSpaceKey) as ColorSpace
                }
                options.inPremultiplied = M5.o_2.e(decodeOptions, a6.i_2.d) as Boolean
                var config = M5.o_2.e(decodeOptions, a6.i_2.b) as Bitmap.Config?
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // With the flag at a6.i_2.g set, JPEGs, which carry no alpha, are decoded as
                // RGB_565, using half the bytes per pixel of ARGB_8888.
                if (M5.o_2.e(decodeOptions, a6.i_2.g) as Boolean && config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // A 16-bit float source keeps RGBA_F16 unless HARDWARE was asked for.
                options.inPreferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 &&
                        config != Bitmap.Config.HARDWARE
                    ) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outWidth > 0 && outHeight > 0) {
                    // For 90 or 270 degrees the stored width and height are swapped, so the target
                    // size is matched against the image as it will be shown.
                    val isRotated = rotationDegrees == 90 || rotationDegrees == 270
                    val srcWidth = if (isRotated) outHeight else outWidth
                    val srcHeight = if (isRotated) outWidth else outHeight

                    val scale = decodeOptions.c
                    val dstSize = Z2_2.a(
                        srcWidth,
                        srcHeight,
                        decodeOptions.b,
                        scale,
                        M5.o_2.e(decodeOptions, a6.h_2.b) as b6.h_2
                    )
                    // The destination size is packed as width in the high and height in the low 32 bits.
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xffffffffL).toInt()

                    // Calculate the sample size.
                    val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                    // Example: a 3000x2000 source and a 1000x700 destination give highestOneBit(3)
                    // = 2 and highestOneBit(2) = 2. The sample size is then 2 for either scale
                    // ordinal, and the decoder reads a 1500x1000 image.
                    val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scale.ordinal) {
                        0 -> minOf(widthRatio, heightRatio)
                        1 -> maxOf(widthRatio, heightRatio)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Ratios fall below 1 when the destination is larger than the source;
                    // inSampleSize must be at least 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize

                    // Calculate the scale needed to reach the destination size.
                    val widthScale = dstWidth / (srcWidth / sampleSize.toDouble())
                    val heightScale = dstHeight / (srcHeight / sampleSize.toDouble())
                    // Continuing the example, widthScale = 1000/1500 ≈ 0.667 and heightScale =
                    // 700/1000 = 0.7; ordinal 0 takes 0.7 and ordinal 1 takes 0.667.
                    var scaleFactor = when (scale.ordinal) {
                        0 -> maxOf(widthScale, heightScale)
                        1 -> minOf(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // INEXACT never upscales, so a factor above 1 is capped at 1 and the sampled
                    // image is kept as decoded.
                    if (decodeOptions.d == b6.d_2.INEXACT && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }

                    // Perform density scaling if required.
                    val isUnscaled = scaleFactor == 1.0
                    // BitmapFactory scales by inTargetDensity / inDensity, and putting
                    // Int.MAX_VALUE on one side keeps the most precision in that ratio. For 0.7,
                    // inDensity is Int.MAX_VALUE and inTargetDensity is about 0.7 of it.
                    options.inScaled = !isUnscaled
                    if (!isUnscaled) {
                        // Upscaling puts Int.MAX_VALUE in the target density and downscaling puts
                        // it in the source density, so neither product overflows Int.
                        if (scaleFactor > 1.0) {
                            options.inDensity = ep.c_2.a(Int.MAX_VALUE / scaleFactor)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = ep.c_2.a(Int.MAX_VALUE * scaleFactor)
                        }
                    }
                } else {
                    // Without the bounds the image can't be sampled or scaled.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // use closes the buffered source after this decode, so this must be its last read.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(Wn.m(2, it), null, options)
                }
                // Checked again after the full decode, before a null result is reported as an
                // undecodable image.
                exceptionSource.c?.let { throw it }
                var bitmap = decoded
                    ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                // Gives the bitmap the display's density so drawing it on this display adds no
                // density scaling.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Apply the flip and rotation from the EXIF data.
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    // Rotating about the center can move the mapped rect off the origin;
                    // translating by its top-left puts the result back at (0,0) in the new bitmap.
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    // A quarter turn swaps the output dimensions, while a flip alone or 180
                    // degrees keeps them.
                    val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, P5.o_2.a)
                    // The source bitmap is recycled once drawn, so only transformed is used
                    // afterwards.
                    bitmap.recycle()
                    bitmap = transformed
                }

                // Convert the bitmap to an image.
                val image = M5.o_2.c(BitmapDrawable(context.resources, bitmap))
                // The result is marked as sampled when it was subsampled or density-scaled, so it
                // is not at the image's full size.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                P5.i_2(image, isSampled)
            }
            14 -> {
                val walletPickerFragment = target as WalletPickerFragment
                // requireActivity throws when the fragment is not attached; the overlay is added
                // over the activity's decor view.
                val window = (walletPickerFragment).requireActivity().getWindow()
                val root = window.getDecorView() as ViewGroup
                val type = MelriZoType.HUNT_ITEM_1
                val effectForwarder = EffectForwarder(walletPickerFragment, 0)
                val melriZoOverlay = MelriZoOverlay(root, type, effectForwarder)
                melriZoOverlay
            }
            15 -> {
                val stakingFragment = target as StakingFragment
                val window = (stakingFragment).requireActivity().getWindow()
                val root = window.getDecorView() as ViewGroup
                val type = MelriZoType.HUNT_ITEM_4
                // Same steps as kind 14 but for the staking screen, with HUNT_ITEM_4 and a
                // StakingEventRouter built with 2.
                val eventRouter = StakingEventRouter(stakingFragment, 2)
                val melriZoOverlay = MelriZoOverlay(root, type, eventRouter)
                melriZoOverlay
            }
            16 -> {
                val stakingOfferViewModel = target as StakingOfferViewModel
                // Kinds 16 and 18 send the same two strings through different event types.
                stakingOfferViewModel.sendEvent(
                    ShowInfoBottomSheet(
                        StringResource(R.string.what_is_staking, arrayOf()),
                        StringResource(R.string.get_paid_for_using_your_privacy, arrayOf())
                    )
                )
                Unit
            }
            17 -> {
                val factory = target as Q4.g_2
                val name = factory.b
                // The no-backup path is used only when a name exists and factory.d is set;
                // otherwise factory.b is passed as it is, null included.
                val openHelper: SQLiteOpenHelper = if (name != null && factory.d) {
                    val noBackupFile = File(factory.a.getNoBackupFilesDir(), name)
                    Q4.f_2(
                        factory.a,
                        noBackupFile.absolutePath,
                        p6.d_2(26),
                        factory.c,
                        factory.e
                    )
                } else {
                    Q4.f_2(
                        factory.a,
                        factory.b,
                        p6.d_2(26),
                        factory.c,
                        factory.e
                    )
                }
                // Write-ahead logging follows factory.g and is set before the helper is returned.
                openHelper.setWriteAheadLoggingEnabled(factory.g)
                openHelper
            }
            18 -> {
                val stakingDetailPresenter = target as StakingDetailPresenter
                stakingDetailPresenter.sendEvent(
                    ShowStakingDetailInfoBottomSheet(
                        StringResource(R.string.what_is_staking, arrayOf()),
                        StringResource(R.string.get_paid_for_using_your_privacy, arrayOf())
                    )
                )
                Unit
            }
            19 -> {
                // Throws when h0 was never set, so this kind can only run after the view model has
                // been assigned.
                val viewModel = (target as Qt.p_2).h0
                    ?: throw UninitializedPropertyAccessException("lateinit property guideArticleViewerViewModel has not been initialized")
                viewModel.a(Qt.a_2.b)
                Unit
            }
            20 -> {
                val view = target as Qu.f_2
                val state = view.c
                val item = state.a
                // Nothing happens when no item callback is set. Otherwise the callback gets both
                // halves of state.b, the view is marked selected, and Qt.g_2(3) is passed to a.
                if (item != null) {
                    val pair = state.b
                    item.invoke(pair.a, pair.b)
                    view.isSelected = true
                    view.a(Qt.g_2(3))
                }
                Unit
            }
            21 -> {
                val activity = target as BuySuccessActivity
                // Unlike kind 10, a serializer for the child configurations is passed here.
                RememberMeScreens.rememberChildStack(
                    createComponentContext = ComponentStateUtils.createComponentContext(activity),
                    dispatcher = activity.dispatcher,
                    serializer = BuySuccessChildConfig.serializer(),
                    createInitialStack = BuySuccessInitialConfig,
                    handleBackButton = true,
                    createChild = PresenterFactoryFunction(
                        2,
                        activity,
                        BuySuccessActivity::class.java,
                        "createChild",
                        "createChild(Lcom/jalronex/application/ui/main/buycrypto/success/BuySuccessActivity\$ChildConfig;Lcom/arkivanov/decompose/ComponentContext;)Lcom/jalronex/core_ui/compose/ComposeContent;",
                        0,
                        4
                    )
                )
            }
            22 -> {
                val holder = target as S1.d_2
                // Returns holder.a.b(item) only for a specified value that fails e1.e_2.f;
                // otherwise the result is null.
                val item = (holder.c.value as e1.e_2).a
                // 9205357640488583168L is the packed unspecified size.
                if (item != 9205357640488583168L) {
                    if (!e1.e_2.f(item)) {
                        holder.a.b(item)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            // Kinds 23 to 28 and the default each wrap fields of a differently typed target in an
            // Rs object; kinds 24 and 28 build the same type from different targets.
            23 -> Rs.h_2((target as Ss.r0_2).a)
            24 -> Rs.n_2(((target as Ss.z0_2).a as Rs.H_2).a as ht.r_2)
            25 -> Rs.i_2((target as Ss.v0_2).a())
            26 -> Rs.B_2(((target as Ss.Y0_2).a as Rs.G_2).a)
            27 -> Rs.t_2(
                (target as Ss.P0_2).a,
                (target as Ss.P0_2).b
            )
            28 -> Rs.n_2(((target as Ss.R0_2).a as Rs.H_2).a as ht.r_2)
            else -> Rs.A_2(
                (target as Ss.T0_2).a,
                (target as Ss.T0_2).b
            )
        }
    }
}
