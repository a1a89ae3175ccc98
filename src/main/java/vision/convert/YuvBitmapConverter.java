/*
 * Converts InputImage frames into rotated Bitmaps and decodes single-plane format 256 Images. YUV
 * data is put into the interleaved layout YuvImage is given as format 17, compressed to JPEG at
 * quality 100, decoded with BitmapFactory, then rotated in rotateBitmap. convert picks the path by
 * format: 842094169 data is reordered by convertPlanarToNv21, format 35 planes are merged by
 * yuv420ToNv21, format 17 data is used as it stands, and bitmaps are only rotated.
 */
package vision.convert;

import app.auth2.Preconditions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.util.Log;

import com.google.mlkit.common.MlKitException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.google.mlkit.vision.common.InputImage;

import belnora.StringLookup;

public class YuvBitmapConverter {
   private static final YuvBitmapConverter instance;
   
   private YuvBitmapConverter() {
      super();
   }
   
   /**
    * A buffer with a backing array is returned as it is. Any other buffer is rewound and copied up
    * to its limit into a new heap buffer, which leaves the source's position at its limit.
    */
   public static ByteBuffer ensureArray(final ByteBuffer byteBuffer) {
      if (byteBuffer.hasArray()) {
         return byteBuffer;
      }
      ((Buffer)byteBuffer).rewind();
      final byte[] array = new byte[byteBuffer.limit()];
      byteBuffer.get(array);
      return ByteBuffer.wrap(array);
   }
   
   public static YuvBitmapConverter getInstance() {
      return YuvBitmapConverter.instance;
   }
   
   private static final void copyPlane(final Image.Plane plane, final int width, final int height, final byte[] out, final int offset, final int step) {
      final ByteBuffer buffer = plane.getBuffer();
      ((Buffer)buffer).rewind();
      // Row count, rounding a short last row up: a limit of 153599 with stride 640 gives 240 rows.
      // Zero rows returns before the division below.
      final int n = (buffer.limit() + plane.getRowStride() - 1) / plane.getRowStride();
      if (n == 0) {
         return;
      }
      // Samples per row are width divided by the ratio of height to rows: 640x480 with 240 rows
      // copies 320 samples per row, reading pixelStride apart and writing step apart.
      final int n2 = width / (height / n);
      int i = 0;
      int rowStart = 0;
      // the output index keeps advancing across rows
      int n3 = offset;
      while (i < n) {
         int inputIndex = rowStart;
         for (int j = 0; j < n2; ++j) {
            out[n3] = buffer.get(inputIndex);
            n3 += step;
            inputIndex += plane.getPixelStride();
         }
         rowStart += plane.getRowStride();
         ++i;
      }
   }
   
   static {
      instance = new YuvBitmapConverter();
   }
   
   public static Bitmap decodeNv21(final ByteBuffer byteBuffer, final int n, final int n2, final int n3) throws MlKitException {
      final byte[] compressYuvToJpeg = compressYuvToJpeg(convertPlanarToNv21(byteBuffer, true).array(), n, n2);
      final Bitmap decodeByteArray = BitmapFactory.decodeByteArray(compressYuvToJpeg, 0, compressYuvToJpeg.length);
      return rotateBitmap(decodeByteArray, n3, decodeByteArray.getWidth(), decodeByteArray.getHeight());
   }
   
   public static ByteBuffer convertPlanarToNv21(final ByteBuffer byteBuffer, final boolean b) {
      ((Buffer)byteBuffer).rewind();
      final int limit = byteBuffer.limit();
      // The input is read as a luma block of four sixths followed by two chroma planes of one
      // sixth each: 460800 bytes give planeSize 76800 and 307200 luma bytes.
      final int planeSize = limit / 6;
      ByteBuffer allocate;
      // decodeNv21 passes true because it calls array() on the result, which needs a heap buffer;
      // false gives a direct buffer.
      if (b) {
         allocate = ByteBuffer.allocate(limit);
      }
      else {
         allocate = ByteBuffer.allocateDirect(limit);
      }
      // luma is copied as is, then the two chroma planes are interleaved
      for (int index = 0; index < planeSize * 4; ++index) {
         allocate.put(index, byteBuffer.get(index));
      }
      // Even output bytes come from the first chroma plane and odd ones from the second, both at
      // i/2: i=0 reads 4p, i=1 reads 5p, i=2 reads 4p+1. Absolute get and put leave positions
      // alone.
      for (int index = 0; index < planeSize + planeSize; ++index) {
         allocate.put(planeSize * 4 + index, byteBuffer.get(planeSize * 4 + (index / 2 + index % 2 * planeSize)));
      }
      return allocate;
   }
   
   public static Bitmap rotateBitmap(final Bitmap bitmap, final int n, final int n2, final int n3) {
      // Zero degrees still returns a bitmap cropped to n2 by n3 from the top-left; other angles
      // rotate with filtering.
      if (n == 0) {
         return Bitmap.createBitmap(bitmap, 0, 0, n2, n3);
      }
      final Matrix matrix = new Matrix();
      matrix.postRotate((float)n);
      return Bitmap.createBitmap(bitmap, 0, 0, n2, n3, matrix, true);
   }
   
   private static byte[] compressYuvToJpeg(final byte[] data, final int width, final int height) throws MlKitException {
      final YuvImage yuvImage = new YuvImage(data, 17, width, height, (int[])null);
      try {
         final ByteArrayOutputStream stream = new ByteArrayOutputStream();
         final byte[] byteArray;
         try {
            yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, stream);
            byteArray = stream.toByteArray();
         }
         catch (Throwable failure) {
            try {
               stream.close();
            }
            catch (Throwable closeFailure) {
               // attach the close failure to the original one
               try {
                  final Object[] arguments = { closeFailure };
                  final String methodName = StringLookup.resolveString(6950);
                  final Class<?>[] parameterTypes = new Class<?>[] { Throwable.class };
                  Throwable.class.getDeclaredMethod(methodName, parameterTypes).invoke(failure, arguments);
               }
               catch (Exception ignored) {}
            }
            throw failure;
         }
         // The stream is closed on the success path too; an IOException raised inside the try
         // becomes an MlKitException with code 13.
         stream.close();
         return byteArray;
      }
      catch (IOException cause) {
         Log.w(StringLookup.resolveString(6951), StringLookup.resolveString(6952));
         throw new MlKitException(StringLookup.resolveString(6953), 13, (Throwable)cause);
      }
   }
   
   public byte[] toByteArray(final ByteBuffer byteBuffer) {
      // With offset 0 the backing array itself is returned, so later writes to one show in the
      // other; otherwise the bytes are copied from position 0 to the limit.
      if (byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0) {
         return byteBuffer.array();
      }
      ((Buffer)byteBuffer).rewind();
      final int remaining = byteBuffer.remaining();
      final byte[] array = new byte[remaining];
      byteBuffer.get(array, 0, remaining);
      return array;
   }
   
   public Bitmap imageToBitmap(final Image image, final int n) {
      // Only format 256 images with exactly one plane are accepted; that plane's bytes are copied
      // from the start, decoded and rotated by n degrees.
      Preconditions.checkArgumentObject(image.getFormat() == 256, StringLookup.resolveString(6954));
      final Image.Plane[] planes = image.getPlanes();
      if (planes == null || planes.length != 1) {
         throw new IllegalArgumentException(StringLookup.resolveString(6955));
      }
      final ByteBuffer buffer = planes[0].getBuffer();
      ((Buffer)buffer).rewind();
      final byte[] array = new byte[buffer.remaining()];
      buffer.get(array);
      final Bitmap decodeByteArray = BitmapFactory.decodeByteArray(array, 0, array.length);
      return rotateBitmap(decodeByteArray, n, decodeByteArray.getWidth(), decodeByteArray.getHeight());
   }
   
   public Bitmap convert(final InputImage frame) throws MlKitException {
      switch (frame.getFormat()) {
         case 842094169: {
            return decodeNv21((ByteBuffer)Preconditions.checkNotNull(frame.getByteBuffer()), frame.getWidth(), frame.getHeight(), frame.getRotationDegrees());
         }
         case 17: {
            return this.nv21BufferToBitmap((ByteBuffer)Preconditions.checkNotNull(frame.getByteBuffer()), frame.getWidth(), frame.getHeight(), frame.getRotationDegrees());
         }
         case 35: {
            return this.nv21BufferToBitmap(this.yuv420ToNv21((Image.Plane[])Preconditions.checkNotNull(frame.getPlanes()), frame.getWidth(), frame.getHeight()), frame.getWidth(), frame.getHeight(), frame.getRotationDegrees());
         }
         case -1: {
            return rotateBitmap((Bitmap)Preconditions.checkNotNull(frame.getBitmap()), frame.getRotationDegrees(), frame.getWidth(), frame.getHeight());
         }
         default: {
            throw new MlKitException(StringLookup.resolveString(6956), 13);
         }
      }
   }
   
   public Bitmap nv21BufferToBitmap(final ByteBuffer byteBuffer, final int n, final int n2, final int n3) throws MlKitException {
      final byte[] compressYuvToJpeg = compressYuvToJpeg(this.toByteArray(byteBuffer), n, n2);
      final Bitmap decodeByteArray = BitmapFactory.decodeByteArray(compressYuvToJpeg, 0, compressYuvToJpeg.length);
      return rotateBitmap(decodeByteArray, n3, decodeByteArray.getWidth(), decodeByteArray.getHeight());
   }
   
   public ByteBuffer yuv420ToNv21(final Image.Plane[] planes, final int width, final int height) {
      // Output is n luma bytes plus two quarter-size chroma blocks: 640x480 gives 307200 + 76800 +
      // 76800 = 460800 bytes.
      final int n = width * height;
      final int quarter = n / 4;
      final byte[] out = new byte[quarter + quarter + n];
      final ByteBuffer buffer = planes[1].getBuffer();
      final ByteBuffer buffer2 = planes[2].getBuffer();
      // Shifting plane 2 one byte forward and shortening plane 1 by one tests whether the two
      // overlap: equal contents with n/2 - 2 bytes left allow one bulk copy. Both buffers are
      // restored before any copy.
      final int position = buffer2.position();
      final int limit = buffer.limit();
      ((Buffer)buffer2).position(position + 1);
      ((Buffer)buffer).limit(limit - 1);
      // the chroma planes already share one interleaved VU buffer
      int n2;
      if (buffer2.remaining() == (n + n) / 4 - 2 && buffer2.compareTo(buffer) == 0) {
         n2 = 1;
      }
      else {
         n2 = 0;
      }
      ((Buffer)buffer2).position(position);
      ((Buffer)buffer).limit(limit);
      if (n2 != 0) {
         // Fast path: luma, then plane 2's first byte, then n/2 - 1 bytes from plane 1; these
         // relative gets advance the plane buffers' positions.
         planes[0].getBuffer().get(out, 0, n);
         final ByteBuffer buffer3 = planes[1].getBuffer();
         planes[2].getBuffer().get(out, n, 1);
         buffer3.get(out, n + 1, (n + n) / 4 - 1);
      }
      else {
         // Slow path: plane 2 fills even offsets from n, plane 1 fills odd offsets from n+1.
         copyPlane(planes[0], width, height, out, 0, 1);
         copyPlane(planes[1], width, height, out, n + 1, 2);
         copyPlane(planes[2], width, height, out, n, 2);
      }
      return ByteBuffer.wrap(out);
   }
}
