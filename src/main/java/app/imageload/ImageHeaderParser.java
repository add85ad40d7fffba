package app.imageload;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import app.pool.BytePool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Interface for parsing image headers. */
public interface ImageHeaderParser {

  /** Returns the type of the image data provided by the given {@link java.io.InputStream}. */
  ImageType getStreamImageType(InputStream is) throws IOException;

  /** Returns the type of the image data provided by the given {@link ByteBuffer}. */
  ImageType getBufferImageType(ByteBuffer byteBuffer) throws IOException;

  /** Returns the orientation read from the image header of the given stream. */
  int readStreamOrientation(InputStream is, BytePool byteArrayPool) throws IOException;

  /** Returns the orientation read from the image header of the given buffer. */
  int readBufferOrientation(ByteBuffer byteBuffer, BytePool byteArrayPool) throws IOException;
}
