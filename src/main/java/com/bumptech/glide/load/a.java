/*
 * Asks a list of image header parsers, one at a time and in list order, for an image's orientation
 * or type, and returns the first definite answer. Each public entry point wraps its input (an
 * InputStream, a ByteBuffer or a ParcelFileDescriptorRewinder) in a small callback, f for
 * orientation or g for type. The loops c and g call that callback once per parser until something
 * other than -1 or ImageType.UNKNOWN comes back. Between parsers the input is put back at its
 * start: streams through mark and reset, the buffer through rewind, the descriptor through
 * rewindAndGet.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Holds only static helpers; the private constructor blocks instantiation.
 */
public final class a {
    private a() {
    }

    /**
     * Wraps a stream that cannot mark in a RecyclableBufferedInputStream built with arrayPool, so
     * reset works for every parser. A null stream returns -1, the same value as "no parser knew",
     * and no parser is called.
     */
    public static int b(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        InputStream markableStream = inputStream;
        if (!inputStream.markSupported()) {
            markableStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // A final copy is needed so the anonymous callback can capture the stream that was
        // actually marked.
        final InputStream stream = markableStream;
        // Mark the start so every parser can rewind the stream after reading.
        markableStream.mark(5242880);
        return c(list, new f() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(stream, arrayPool);
                } finally {
                    // Reset runs in finally, so the stream goes back to the mark even when a
                    // parser throws, before the exception leaves c.
                    stream.reset();
                }
            }
        });
    }

    /**
     * For each parser, rewinds the descriptor, opens a fresh buffered FileInputStream on it, reads
     * the orientation, closes the stream and rewinds again. This way every parser starts from the
     * rewound position.
     */
    public static int a(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return c(list, new f() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                int orientation;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
                } catch (Throwable th) {
                    // If opening or parsing fails, a failed close is swallowed so that the
                    // original throwable is the one rethrown, and the descriptor is still rewound
                    // first.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                // A close error on the success path is ignored and the orientation is still
                // returned.
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * Returns the first result that is not -1. For example, with parsers answering -1 and then 6,
     * it returns 6 and any third parser is never called. An empty list returns -1, and an
     * exception from the callback stops the loop and propagates.
     */
    public static int c(List<ImageHeaderParser> list, f orientationReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = orientationReader.a(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Stream counterpart of b for image type. A null stream gives ImageType.UNKNOWN, and a stream
     * that cannot mark is wrapped the same way.
     */
    public static ImageType e(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageType.UNKNOWN;
        }
        InputStream markableStream = inputStream;
        if (!inputStream.markSupported()) {
            markableStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        final InputStream stream = markableStream;
        // Mark the start so every parser can rewind the stream after reading.
        markableStream.mark(5242880);
        return g(list, new g() {
            @Override
            public ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(stream);
                } finally {
                    stream.reset();
                }
            }
        });
    }

    /**
     * The buffer is rewound after each parser, so the next one reads from the start.
     */
    public static ImageType f(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        return g(list, new g() {
            @Override
            public ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    // ByteBuffer.rewind sets the position to zero and discards the mark. A buffer
                    // passed in at a nonzero position is therefore read from that position by the
                    // first parser, but from 0 by every later one.
                    byteBuffer.rewind();
                }
            }
        });
    }

    /**
     * Descriptor counterpart of a for image type. It opens, closes and rewinds per parser in the
     * same way and swallows close errors identically.
     */
    public static ImageType d(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return g(list, new g() {
            @Override
            public ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                ImageType type;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    type = imageHeaderParser.getType(inputStream);
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
                parcelFileDescriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }

    /**
     * Returns the first type that is not UNKNOWN, so earlier parsers in the list take priority. An
     * empty list, or one where every parser answers UNKNOWN, yields UNKNOWN.
     */
    public static ImageType g(List<ImageHeaderParser> list, g typeReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageType type = typeReader.a(list.get(i));
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Callback used by c; it returns an orientation, or -1 when the given parser cannot tell.
     */
    public interface f {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Callback used by g; it returns a type, or ImageType.UNKNOWN when the given parser cannot
     * tell.
     */
    public interface g {
        ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
