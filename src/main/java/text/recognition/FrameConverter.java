/*
 * Turns a raw frame buffer and its cc metadata into a Payload for the pipeline, and maps the
 * metadata rotation code to the pipeline's rotation value.
 */
package text.recognition;

import app.norlalia.proto.Payload;
import app.norlalia.proto.PayloadBuilder;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.u6_2;

import java.nio.ByteBuffer;

abstract class FrameConverter {
   static Payload toInputFrame(ByteBuffer data, cc metadata) {
      PayloadBuilder payloadBuilder = new PayloadBuilder();
      // ByteBuffer.array() only works on array-backed buffers, which is why TextRecognizer runs
      // format-17 data through ensureArray first.
      payloadBuilder.setBytes(data.array());
      payloadBuilder.setFlags(toRotation(metadata.d()));
      payloadBuilder.setEncoder(
         new u6_2(metadata.h(), metadata.a())
      );
      // Scales the metadata time by 1000; for example, 33 becomes 33000.
      payloadBuilder.setTimestamp(metadata.i() * 1000L);
      payloadBuilder.setMode(2);
      return payloadBuilder.build();
   }

   /**
    * Maps 1 to 4, 2 to 3 and 3 to 2; 0 and any other value give 1.
    */
   static int toRotation(int rotation) {
      switch (rotation) {
      case 1 -> {
         return 4;
      }
      case 2 -> {
         return 3;
      }
      case 3 -> {
         return 2;
      }
      default -> {
         return 1;
      }
      }
   }
}
