/*
 * Singleton helpers that turn an InputImage into what a detector needs: a BinderWrapper around its
 * pixel source, its byte size, and a matrix for rotating coordinates. The format value decides
 * what each method reads: the byte buffer, the media image or its planes, or the bitmap.
 */
package vision.convert;

import app.auth2.TagLogger;
import app.auth2.Preconditions;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import binder.BinderWrapper;
import binder.RemoteInterface;

import com.google.mlkit.common.MlKitException;

import java.nio.ByteBuffer;

import com.google.mlkit.vision.common.InputImage;

import belnora.StringLookup;

public class InputImageFactory
{
    private static final TagLogger logger;
    private static final InputImageFactory instance;
    
    private InputImageFactory() {
        super();
    }
    
    public static InputImageFactory getInstance() {
        return instance;
    }
    
    /**
     * Formats 17 and 842094169 wrap the byte buffer, 35 the media image and -1 the bitmap; any
     * other format throws with code 3 and the format appended to the message.
     */
    public RemoteInterface fromFrame(final InputImage imageframe) throws MlKitException {
        final int format = imageframe.getFormat();
        if (format != 17 && format != 842094169) {
            if (format == 35) {
                return BinderWrapper.wrap(imageframe.getMediaImage());
            }
            if (format == -1) {
                return BinderWrapper.wrap((Bitmap)Preconditions.checkNotNull(imageframe.getBitmap()));
            }
            final int actualFormat = imageframe.getFormat();
            final String message = StringLookup.resolveString(9726) + actualFormat;
            throw new MlKitException(message, 3);
        }
        return BinderWrapper.wrap((ByteBuffer)Preconditions.checkNotNull(imageframe.getByteBuffer()));
    }
    
    public int getFormat(final InputImage imageframe) {
        return imageframe.getFormat();
    }
    
    public int getByteCount(final InputImage imageframe) {
        if (imageframe.getFormat() == -1) {
            return ((Bitmap)Preconditions.checkNotNull(imageframe.getBitmap())).getAllocationByteCount();
        }
        if (imageframe.getFormat() == 17 || imageframe.getFormat() == 842094169) {
            return ((ByteBuffer)Preconditions.checkNotNull(imageframe.getByteBuffer())).limit();
        }
        if (imageframe.getFormat() == 35) {
            // The first plane's limit times 3/2, with the multiplication done first in integer
            // math: 307200 gives 460800.
            return ((Image.Plane[])Preconditions.checkNotNull(imageframe.getPlanes()))[0].getBuffer().limit() * 3 / 2;
        }
        return 0;
    }
    
    /**
     * rotation counts quarter turns and is multiplied by 90; 0 returns null, so callers must
     * handle a missing matrix. The center is moved to the origin, rotated, then moved to the
     * output's center, whose sides swap on odd counts. Example 640x480 with rotation 1: translate
     * (-320,-240), rotate 90 degrees, translate (240,320), so corner (0,0) lands at (480,0).
     */
    public Matrix getTransformationMatrix(final int width, final int height, final int rotation) {
        if (rotation == 0) {
            return null;
        }
        final Matrix matrix = new Matrix();
        matrix.postTranslate(-width / 2.0f, -height / 2.0f);
        matrix.postRotate((float)rotation * 90.0f);
        final int oddRotation = rotation % 2;
        int n;
        if (oddRotation != 0) {
            n = height;
        }
        else {
            n = width;
        }
        final int translateX = n;
        int n2;
        if (oddRotation != 0) {
            n2 = width;
        }
        else {
            n2 = height;
        }
        matrix.postTranslate(translateX / 2.0f, n2 / 2.0f);
        return matrix;
    }
    
    static {
        logger = new TagLogger(StringLookup.resolveString(9724), StringLookup.resolveString(9725));
        instance = new InputImageFactory();
    }
}
