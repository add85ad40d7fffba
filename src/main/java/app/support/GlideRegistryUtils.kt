/*
 * Builds the object returned by j_2() and fills it, in a fixed order, with header parsers,
 * decoders keyed by a label plus source and result classes, loader factories keyed by model and
 * data classes, encoders, rewinder factories and transcoders, using pools and context read from
 * the passed b_2. The choice of bitmap decoders depends on the SDK level and on whether a c_2 key
 * is present in the experiments map, and a "robolectric" build fingerprint skips two
 * registrations. A non-empty library list aborts the build before the optional module can add its
 * own components, which it does last. Separate helpers write a value as JSON into a single-entry
 * zip archive and read it back.
 */
package app.support

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.core2.AppCallbacks
import app.core2.JwtDecoder
import app.core4.ColorPalette
import app.core4.TaggedEncoder
import app.imageload.ResourceDecoder
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import app.loading.ColorMode
import app.loading.LoadingDialogFragment
import app.support3.SupportHelper
import app.util2.TaggedHolder
import app.wrapper.TaggedHolder as WrapperTaggedHolder
import bitmaps.BitmapDownsampler
import bitmaps.BitmapStreamEncoder
import bitmaps.DecoderAdapter
import bitmaps.DefaultHeaderParser
import bitmaps.DownsampleDecoder
import bitmaps.ExifHeaderParser
import bitmaps.FrameDecoder
import bitmaps.GifFrameBitmapDecoder
import bitmaps.PassThroughDecoder
import bitmaps.PlatformBitmapDecoder
import com.bumptech.glide.b_2
import com.bumptech.glide.c_2
import com.bumptech.glide.j_2
import com.bumptech.glide.load.data.l
import device.DeviceSecurityChecks
import drawables.AnimatedDrawableDecoder
import drawables.UriDrawableDecoder
import app.coroutines.IndexedFactory
import failures.IteratorErrors
import font.ConversationKitHelper
import frames.AssetFrameInitializer
import frames.BufferFrameInitializer
import gifdecoding.GifFrameSource
import gifs.GifBufferDecoder
import gifs.GifImage
import gifs.GifStreamDecoder
import jsonsetup.JsonDefaults
import loaders.ContextLoaderFactory
import loaders.FileLoaderFactory
import loaders.ImageUrl
import loaders.ResourcesHandler
import loaders.SimpleFactory
import mediaload.MediaLoaderFactory
import mediastore.ScopedUriLoaderFactory
import modules.RegistryModule
import rewinders.RewinderFactory
import sources.ArgumentLoaderFactory
import transcoders.BytesTranscoder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

fun createGlideRegistry(
    glide: b_2,
    libraries: List<*>,
    module: RegistryModule?
): j_2 {
    val bitmapPool = glide.a
    val arrayPool = glide.d
    val glideContext = glide.c
    val context = glideContext.applicationContext
    // Only its map field is used below, to test for a c_2 key when choosing the bitmap decoders.
    val experiments = glideContext.h

    val registry = j_2()
    val byteArrayClass = ByteArray::class.java

    val defaultParser = DefaultHeaderParser()
    val headerParsers = registry.g
    // The default parser is added before the Exif one, so on O_MR1 and above it stays first in the
    // list.
    synchronized(headerParsers) {
        headerParsers.parsers.add(defaultParser)
    }

    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= Build.VERSION_CODES.O_MR1) {
        val exifParser = ExifHeaderParser()
        val exifParsers = registry.g
        synchronized(exifParsers) {
            exifParsers.parsers.add(exifParser)
        }
    }

    val res = context.resources

    // Called only after both parser additions; the same result feeds the GIF decoder and the
    // animated-drawable decoders, while the downsampler gets its own call.
    val imageHeaderParsers = registry.e()
    val gifDrawableDecoder = GifBufferDecoder(context, imageHeaderParsers, bitmapPool, arrayPool)
    // Kept in a variable because it serves both the ParcelFileDescriptor Bitmap entry and the
    // BitmapDrawable wrapper.
    val parcelFrameDecoder = FrameDecoder(bitmapPool, IndexedFactory(2))

    val downsampler = BitmapDownsampler(registry.e(), res.displayMetrics, bitmapPool, arrayPool)

    val byteBufferBitmapDecoder: ResourceDecoder
    val streamBitmapDecoder: ResourceDecoder

    // Both conditions must hold: on API 28 without the c_2 key, or on API 27 with it, the
    // downsampler-based pair is used instead.
    if (sdkInt >= Build.VERSION_CODES.P && experiments.a.containsKey(c_2::class.java)) {
        streamBitmapDecoder = PlatformBitmapDecoder(1)
        byteBufferBitmapDecoder = PlatformBitmapDecoder(0)
    } else {
        byteBufferBitmapDecoder = DownsampleDecoder(downsampler, 0)
        streamBitmapDecoder = DecoderAdapter(2, downsampler, arrayPool)
    }

    // These animated entries are added before the Bitmap entries, and only on API 28 and above.
    if (sdkInt >= Build.VERSION_CODES.P) {
        registry.d(
            "Animation",
            InputStream::class.java,
            Drawable::class.java,
            AnimatedDrawableDecoder(TaggedHolder(21, imageHeaderParsers, arrayPool, false), 1)
        )
        registry.d(
            "Animation",
            ByteBuffer::class.java,
            Drawable::class.java,
            AnimatedDrawableDecoder(TaggedHolder(21, imageHeaderParsers, arrayPool, false), 0)
        )
    }

    val resourceDrawableDecoder = UriDrawableDecoder(context)

    val bitmapEncoder = BitmapStreamEncoder(arrayPool)
    val bitmapBytesTranscoder = BitmapBytesTranscoder()
    val gifDrawableBytesTranscoder = BytesTranscoder(1)

    val contentResolver = context.contentResolver

    registry.a(ByteBuffer::class.java, SimpleFactory(5))
    registry.a(InputStream::class.java, WrapperTaggedHolder(5, arrayPool))

    // The pair chosen above is reused here and again for the BitmapDrawable entries, so changing
    // the choice affects both result types.
    registry.d(
        "Bitmap",
        ByteBuffer::class.java,
        Bitmap::class.java,
        byteBufferBitmapDecoder,
    )
    registry.d(
        "Bitmap",
        InputStream::class.java,
        Bitmap::class.java,
        streamBitmapDecoder,
    )

    val fingerprint = Build.FINGERPRINT
    // With the "robolectric" fingerprint this entry is skipped, yet the parcelFrameDecoder entry
    // below is unconditional, so ParcelFileDescriptor to Bitmap always has at least one entry.
    if ("robolectric" != fingerprint) {
        registry.d(
            "Bitmap",
            ParcelFileDescriptor::class.java,
            Bitmap::class.java,
            DownsampleDecoder(downsampler, 1)
        )
    }

    registry.d(
        "Bitmap",
        AssetFileDescriptor::class.java,
        Bitmap::class.java,
        FrameDecoder(bitmapPool, AssetFrameInitializer(1))
    )
    registry.d(
        "Bitmap",
        ParcelFileDescriptor::class.java,
        Bitmap::class.java,
        parcelFrameDecoder,
    )
    // One shared factory is used for every pair whose model and data class are the same: Bitmap,
    // GifFrameSource, File, Uri and Drawable.
    val unitLoaderFactory = SimpleFactory.UNIT
    registry.c(Bitmap::class.java, Bitmap::class.java, unitLoaderFactory)
    registry.d(
        "Bitmap",
        Bitmap::class.java,
        Bitmap::class.java,
        PassThroughDecoder(0),
    )
    registry.b(Bitmap::class.java, bitmapEncoder)
    // Each BitmapDrawable entry wraps an already registered bitmap decoder together with the app
    // resources rather than decoding on its own.
    registry.d(
        "BitmapDrawable",
        ByteBuffer::class.java,
        BitmapDrawable::class.java,
        DecoderAdapter(res, byteBufferBitmapDecoder),
    )
    registry.d(
        "BitmapDrawable",
        InputStream::class.java,
        BitmapDrawable::class.java,
        DecoderAdapter(res, streamBitmapDecoder),
    )
    registry.d(
        "BitmapDrawable",
        ParcelFileDescriptor::class.java,
        BitmapDrawable::class.java,
        DecoderAdapter(res, parcelFrameDecoder),
    )
    // Receives the same bitmapEncoder instance registered for Bitmap just above.
    registry.b(
        BitmapDrawable::class.java,
        TaggedEncoder(19, bitmapPool, bitmapEncoder),
    )
    // The stream GIF entry is handed the same gifDrawableDecoder instance that serves the
    // ByteBuffer GIF entry below.
    registry.d(
        "Animation",
        InputStream::class.java,
        GifImage::class.java,
        GifStreamDecoder(imageHeaderParsers, gifDrawableDecoder, arrayPool),
    )
    registry.d(
        "Animation",
        ByteBuffer::class.java,
        GifImage::class.java,
        gifDrawableDecoder,
    )
    registry.b(GifImage::class.java, IndexedFactory(7))
    registry.c(GifFrameSource::class.java, GifFrameSource::class.java, unitLoaderFactory)
    registry.d(
        "Bitmap",
        GifFrameSource::class.java,
        Bitmap::class.java,
        GifFrameBitmapDecoder(bitmapPool),
    )
    registry.d(
        "legacy_append",
        Uri::class.java,
        Drawable::class.java,
        resourceDrawableDecoder,
    )
    // Wraps the same resourceDrawableDecoder used for the Uri to Drawable entry, adding
    // bitmapPool.
    registry.d(
        "legacy_append",
        Uri::class.java,
        Bitmap::class.java,
        DecoderAdapter(1, resourceDrawableDecoder, bitmapPool),
    )
    // registry.h is called three times in this function; the third call happens only outside the
    // "robolectric" fingerprint.
    registry.h(RewinderFactory(0))
    registry.c(File::class.java, ByteBuffer::class.java, SimpleFactory(6))
    registry.c(File::class.java, InputStream::class.java, FileLoaderFactory(6, SimpleFactory(9)))
    registry.d(
        "legacy_append",
        File::class.java,
        File::class.java,
        PassThroughDecoder(2),
    )
    registry.c(
        File::class.java,
        ParcelFileDescriptor::class.java,
        FileLoaderFactory(6, SimpleFactory(8))
    )
    registry.c(File::class.java, File::class.java, unitLoaderFactory)
    registry.h(l(arrayPool))

    if ("robolectric" != fingerprint) {
        registry.h(RewinderFactory(2))
    }

    val streamLoaderFactory = ConversationKitHelper(context, 4, false)
    val assetLoaderFactory = ContextLoaderFactory(context, 0)
    val drawableLoaderFactory = DeviceSecurityChecks(context, 1)
    val intClass = Int::class.javaPrimitiveType!!
    val integerClass = Int::class.javaObjectType

    // Both int and java.lang.Integer are registered because the primitive and boxed Class objects
    // are distinct, so entries for one would not match a model of the other.
    registry.c(intClass, InputStream::class.java, streamLoaderFactory)
    registry.c(integerClass, InputStream::class.java, streamLoaderFactory)
    registry.c(intClass, AssetFileDescriptor::class.java, assetLoaderFactory)
    registry.c(integerClass, AssetFileDescriptor::class.java, assetLoaderFactory)
    registry.c(intClass, Drawable::class.java, drawableLoaderFactory)
    registry.c(integerClass, Drawable::class.java, drawableLoaderFactory)
    // Many factories share the Uri to InputStream pair; they are passed to the registry in the
    // order written here, with the content-resolver ones after the API 29 scoped ones.
    registry.c(Uri::class.java, InputStream::class.java, ConversationKitHelper(context, 5, false))
    registry.c(Uri::class.java, AssetFileDescriptor::class.java, DeviceSecurityChecks(context, 2))

    val resourceUriLoaderFactory = ResourcesHandler(res)
    val resourceFdLoaderFactory = ArgumentLoaderFactory(6, res)
    val resourceStreamLoaderFactory = WrapperTaggedHolder(4, res)

    registry.c(integerClass, Uri::class.java, resourceUriLoaderFactory)
    registry.c(intClass, Uri::class.java, resourceUriLoaderFactory)
    registry.c(integerClass, AssetFileDescriptor::class.java, resourceFdLoaderFactory)
    registry.c(intClass, AssetFileDescriptor::class.java, resourceFdLoaderFactory)
    registry.c(integerClass, InputStream::class.java, resourceStreamLoaderFactory)
    registry.c(intClass, InputStream::class.java, resourceStreamLoaderFactory)
    registry.c(String::class.java, InputStream::class.java, WrapperTaggedHolder(3))
    registry.c(Uri::class.java, InputStream::class.java, WrapperTaggedHolder(3))
    registry.c(String::class.java, InputStream::class.java, SimpleFactory(13))
    registry.c(String::class.java, ParcelFileDescriptor::class.java, SimpleFactory(12))
    registry.c(String::class.java, AssetFileDescriptor::class.java, SimpleFactory(11))
    registry.c(Uri::class.java, InputStream::class.java, ArgumentLoaderFactory(5, context.assets))
    registry.c(Uri::class.java, AssetFileDescriptor::class.java, AppCallbacks(4, context.assets))
    registry.c(Uri::class.java, InputStream::class.java, MediaLoaderFactory(context, 3, false))
    registry.c(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 1))

    // Scoped Uri factories exist only on API 29 and above, for InputStream and
    // ParcelFileDescriptor.
    if (sdkInt >= Build.VERSION_CODES.Q) {
        registry.c(
            Uri::class.java,
            InputStream::class.java,
            ScopedUriLoaderFactory(context, InputStream::class.java)
        )
        registry.c(
            Uri::class.java,
            ParcelFileDescriptor::class.java,
            ScopedUriLoaderFactory(context, ParcelFileDescriptor::class.java)
        )
    }

    registry.c(Uri::class.java, InputStream::class.java, ArgumentLoaderFactory(7, contentResolver))
    registry.c(Uri::class.java, ParcelFileDescriptor::class.java, AppCallbacks(6, contentResolver))
    registry.c(Uri::class.java, AssetFileDescriptor::class.java, JwtDecoder(contentResolver))
    registry.c(Uri::class.java, InputStream::class.java, SimpleFactory(14))
    registry.c(URL::class.java, InputStream::class.java, SupportHelper(29))
    registry.c(Uri::class.java, File::class.java, MediaLoaderFactory(context, 2, false))
    registry.c(ImageUrl::class.java, InputStream::class.java, ArgumentLoaderFactory(8))
    registry.c(byteArrayClass, ByteBuffer::class.java, SimpleFactory(2))
    registry.c(byteArrayClass, InputStream::class.java, SimpleFactory(4))
    registry.c(Uri::class.java, Uri::class.java, unitLoaderFactory)
    registry.c(Drawable::class.java, Drawable::class.java, unitLoaderFactory)
    registry.d(
        "legacy_append",
        Drawable::class.java,
        Drawable::class.java,
        PassThroughDecoder(1)
    )
    // The same bitmapBytesTranscoder and gifDrawableBytesTranscoder instances serve the Bitmap and
    // GifImage entries and are also handed to the Drawable one, so all three stay in step.
    registry.i(Bitmap::class.java, BitmapDrawable::class.java, ResourcesHandler(res))
    registry.i(Bitmap::class.java, byteArrayClass, bitmapBytesTranscoder)
    registry.i(
        Drawable::class.java,
        byteArrayClass,
        ColorPalette(bitmapPool, bitmapBytesTranscoder, gifDrawableBytesTranscoder, 23)
    )
    registry.i(GifImage::class.java, byteArrayClass, gifDrawableBytesTranscoder)

    // A second ByteBuffer to Bitmap decoder, added after the primary one, also backs a ByteBuffer
    // to BitmapDrawable entry through the resource wrapper.
    val byteBufferFrameDecoder = FrameDecoder(bitmapPool, BufferFrameInitializer(1))
    registry.d("legacy_append", ByteBuffer::class.java, Bitmap::class.java, byteBufferFrameDecoder)
    registry.d(
        "legacy_append",
        ByteBuffer::class.java,
        BitmapDrawable::class.java,
        DecoderAdapter(res, byteBufferFrameDecoder)
    )

    // Any entry in the library list is reported as an error.
    val iterator = libraries.iterator()
    if (iterator.hasNext()) {
        throw IteratorErrors.unexpectedElement(iterator)
    }

    // The module runs after all built-in entries and only when the library check passed, receiving
    // the same context, glide and registry.
    if (module != null) {
        module.registerComponents(context, glide, registry)
    }

    return registry
}

/**
 * The stream yields no bytes until an entry is opened, so nextEntry must be read first; only the
 * first entry's data is decoded.
 */
fun <T> ByteArray.decodeZipped(strategy: KSerializer<T>): T =
    ZipInputStream(ByteArrayInputStream(this)).use { stream ->
        stream.nextEntry
        stream.buffered().use { JsonDefaults.json.decodeFromStream(strategy, it) }
    }

fun <T> encodeZipped(value: T, strategy: KSerializer<T>): ByteArray =
    ByteArrayOutputStream().use { stream ->
        ZipOutputStream(stream).use { zip ->
            zip.setLevel(7)
            // Every archive holds a single entry with this fixed name, and the compression level
            // is 7.
            zip.putNextEntry(ZipEntry("Entry"))
            // Closing the buffered stream closes the zip stream and writes the archive's closing
            // records into the byte stream.
            zip.buffered().use { JsonDefaults.json.encodeToStream(strategy, value, it) }
        }
        // Read only after the zip stream is closed, so the returned bytes form a complete archive.
        stream.toByteArray()
    }
