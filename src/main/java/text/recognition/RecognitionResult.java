/*
 * Abstract result of one recognition call, made of blocks, a qc text, an InitResult status and a
 * boolean flag.
 */
package text.recognition;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbkx;

import belnora.StringLookup;

public abstract class RecognitionResult {
   /**
    * Wraps the status in a ResultImpl with a qc built from a looked-up string and an empty list,
    * an empty list for blocks, and false as the flag.
    */
   public static RecognitionResult failure(InitResult status) {
      return new ResultImpl(status, new qc(StringLookup.resolveString(407), zbkx.p()), zbkx.p(), false);
   }

   public abstract zbkx getBlocks();

   public abstract qc getText();

   public abstract InitResult getError();

   public abstract boolean isSuccessful();
}
