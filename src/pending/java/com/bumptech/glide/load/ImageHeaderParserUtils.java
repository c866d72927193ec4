/*
 * Runs a list of image header parsers in order against one image source and returns the first
 * usable answer, an orientation other than -1 or a type other than UNKNOWN. Each public entry
 * point wraps its source, an InputStream, a ByteBuffer or a ParcelFileDescriptorRewinder, in an
 * OrientationParser or TypeParser callback that puts the source back after every parser so the
 * next one reads from the same start. applyOrientationParsers and applyTypeParsers hold the
 * first-wins loop; streams are marked with a 5242880-byte limit, 5 × 1024 × 1024, before any
 * parser reads them.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import pool.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {

    public interface OrientationParser {
        int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    public interface TypeParser {
        ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Returns the first result other than -1, so for parsers giving -1, 6 and 3 it returns 6
     * without calling the third; an empty list gives -1, and an IOException from any parser ends
     * the loop and propagates.
     */
    public static int applyOrientationParsers(List<ImageHeaderParser> list, OrientationParser orientationParser) throws IOException {
        ImageHeaderParser imageHeaderParser;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            imageHeaderParser = list.get(i);
            int parseOrientation = orientationParser.parseOrientation(imageHeaderParser);
            if (parseOrientation != -1) {
                return parseOrientation;
            }
        }
        return -1;
    }

    /**
     * Same first-wins loop for image type, with UNKNOWN as the no-answer value.
     */
    public static ImageHeaderParser.ImageType applyTypeParsers(List<ImageHeaderParser> list, TypeParser typeParser) throws IOException {
        ImageHeaderParser imageHeaderParser;
        ImageHeaderParser.ImageType parseType;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            imageHeaderParser = list.get(i);
            parseType = typeParser.parseType(imageHeaderParser);
            if (parseType != ImageHeaderParser.ImageType.UNKNOWN) {
                return parseType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        // A null stream returns -1 without calling any parser.
        if (inputStream == null) {
            return -1;
        }
        // The reset after each parser needs mark support, so streams without it are wrapped in a
        // buffered stream that takes its arrays from arrayPool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Under the InputStream contract, reset may fail if a parser reads more than this limit
        // before it.
        inputStream.mark(5242880);
        // A final copy is needed because inputStream may have been reassigned above and the
        // anonymous class can only capture effectively final locals.
        final InputStream markedStream = inputStream;
        return applyOrientationParsers(list, new OrientationParser() {
            @Override
            public int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, arrayPool);
                } finally {
                    // finally resets the stream whether the parser returns or throws.
                    markedStream.reset();
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> list, final ByteBuffer byteBuffer, final ArrayPool arrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return applyOrientationParsers(list, new OrientationParser() {
            @Override
            public int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, arrayPool);
                } finally {
                    // rewind moves the position to 0, not to any earlier position, so each parser
                    // starts at the buffer's beginning.
                    byteBuffer.rewind();
                }
            }
        });
    }

    /**
     * Same mark-and-reset handling as the stream overload of getOrientation, but getType takes no
     * array pool.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return applyTypeParsers(list, new TypeParser() {
            @Override
            public ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return applyTypeParsers(list, new TypeParser() {
            @Override
            public ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    byteBuffer.rewind();
                }
            }
        });
    }

    /**
     * Each parser gets a fresh RecyclableBufferedInputStream over the descriptor that a()
     * supplies; after parsing, d() is called on that stream and a() is called again, on both the
     * success and the failure path.
     */
    public static int getOrientation(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return applyOrientationParsers(list, new OrientationParser() {
            @Override
            public int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                int orientation;
                try {
                    recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), arrayPool);
                    orientation = imageHeaderParser.getOrientation(recyclableBufferedInputStream, arrayPool);
                } catch (Throwable th) {
                    if (recyclableBufferedInputStream != null) {
                        recyclableBufferedInputStream.d();
                    }
                    parcelFileDescriptorRewinder.a();
                    throw th;
                }
                recyclableBufferedInputStream.d();
                parcelFileDescriptorRewinder.a();
                return orientation;
            }
        });
    }

    /**
     * Same per-parser open, parse and cleanup order as the descriptor overload of getOrientation,
     * for type.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return applyTypeParsers(list, new TypeParser() {
            @Override
            public ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), arrayPool);
                    type = imageHeaderParser.getType(recyclableBufferedInputStream);
                } catch (Throwable th) {
                    if (recyclableBufferedInputStream != null) {
                        recyclableBufferedInputStream.d();
                    }
                    parcelFileDescriptorRewinder.a();
                    throw th;
                }
                recyclableBufferedInputStream.d();
                parcelFileDescriptorRewinder.a();
                return type;
            }
        });
    }
}
