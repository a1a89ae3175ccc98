/*
 * Holds one shared qa_2 instance; TextRecognizer passes it lists of recognized texts and gets one
 * String back.
 */
package text.recognition;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qa_2;

import belnora.StringLookup;

public abstract class Diagnostics {
   static final qa_2 logger = qa_2.a(StringLookup.resolveString(486));
}
