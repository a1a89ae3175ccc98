/*
 * Runs text recognition on bitmap, image-plane or byte-buffer frames through a lazily built
 * TextPipeline and turns the pipeline's flat list of typed items into a nested result. recognize
 * first calls initialize, which builds the pipeline from RecognizerOptions once and starts it. The
 * frame is then routed by its cc format code to one of the pipeline's input methods. A successful
 * response is assembled bottom-up in four passes over types 6, 1, 3 and 4, each item attaching to
 * the item whose list index equals its I() value, and type-3 items with no type-4 parent become
 * blocks of their own. close stops and releases the pipeline and resets the state, so the next
 * call starts fresh.
 */
package text.recognition;

import app.auth2.Preconditions;
import app.norlalia.proto.ConfigBaseF;
import app.norlalia.proto.DetectorOptions2;
import app.norlalia.proto.FlagOptions;
import app.norlalia.proto.ModelBuilder;
import app.norlalia.proto.ModelConfigBuilder;
import app.norlalia.proto.RunFlags;
import app.norlalia.proto.SessionBuilder;
import app.norlalia.proto.SessionConfig;
import app.norlalia.proto.TextBlock;
import app.norlalia.proto.TextBlockBuilder;

import binder.BinderWrapper;
import binder.RemoteInterface;

import vision.convert.InputImageFactory;
import vision.convert.YuvBitmapConverter;

import belnora.StringLookup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Ba_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.D5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.D9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.G5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.G9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Ga_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Ic;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.M_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Nc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Pc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Rc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.oc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.uc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbki;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbkx;
import com.google.android.libraries.vision.visionkit.pipeline.AndroidAssetUtil;
import com.google.android.libraries.vision.visionkit.pipeline.alt.PipelineException;
import com.google.mlkit.common.MlKitException;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * recognize, initialize and close read and write pipeline, initialized and firstFrame with no
 * locking, so calls are expected to come from one thread at a time.
 */
public final class TextRecognizer {
   /**
    * Null until initialize first builds it, and null again after close. A failed start keeps it,
    * so the next initialize retries start without rebuilding.
    */
   TextPipeline pipeline;
   /**
    * True only after start() returned without a PipelineException; close clears it.
    */
   boolean initialized;
   /**
    * Reported in the next successful result and then cleared; close sets it back to true.
    */
   private boolean firstFrame = true;
   private final Context context;
   private final RecognizerOptions options;

   private TextRecognizer(Context context, RecognizerOptions options) {
      this.context = context;
      this.options = options;
   }

   /**
    * Does no work; the pipeline is built on the first initialize or recognize call.
    */
   public static TextRecognizer create(Context context, RecognizerOptions options) {
      return new TextRecognizer(context, options);
   }

   /**
    * Never throws for init errors, unsupported formats or pipeline failures; each of these becomes
    * a failure result. imageWrapper must unwrap to the type the format implies: a Bitmap for -1,
    * an Image for 35 and a ByteBuffer for 17 and 842094169.
    */
   public final RecognitionResult recognize(RemoteInterface imageWrapper, cc frameMetadata, boolean measureLatency) {
      // Runs on every call, so after a failed start each frame retries starting the pipeline.
      InitResult initResult = this.initialize();
      if (!initResult.isSuccess()) {
         return RecognitionResult.failure(initResult);
      } else {
         try {
            int format = frameMetadata.b();
            zbki attempt;
            // Format -1 marks a Bitmap input.
            if (format == -1) {
               Log.d(StringLookup.resolveString(675), StringLookup.resolveString(676));
               Bitmap bitmap = (Bitmap)BinderWrapper.unwrap(imageWrapper);
               Preconditions.checkNotNull(bitmap);
               // A bitmap in any other config is copied to ARGB_8888, keeping the original's
               // mutability, and the pipeline sees the copy.
               if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                  String cfgStr = String.valueOf(bitmap.getConfig());
                  Log.d(StringLookup.resolveString(675), StringLookup.resolveString(677) + cfgStr);
                  bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable());
               }

               // elapsedRealtime is in milliseconds, so this gives microseconds; for example, 1500
               // ms becomes 1500000. The Bitmap and plane paths use receipt time, while
               // toInputFrame uses the metadata time.
               long timestamp = SystemClock.elapsedRealtime() * 1000L;
               int rotation = FrameConverter.toRotation(frameMetadata.d());
               attempt = Preconditions.<TextPipeline>checkNotNull(this.pipeline).processBitmap(timestamp, bitmap, rotation);
            } else if (frameMetadata.b() == 35) {
               Log.d(StringLookup.resolveString(675), StringLookup.resolveString(678));
               // Format 35 carries an Image with at least three planes. Only plane 1's strides are
               // read, so plane 2 is taken to share them.
               Image image = Preconditions.<Image>checkNotNull((Image)BinderWrapper.unwrap(imageWrapper));
               Image.Plane[] inputPlanes = image.getPlanes();
               long timestamp = SystemClock.elapsedRealtime() * 1000L;
               ByteBuffer y = Preconditions.<Image.Plane>checkNotNull(inputPlanes[0]).getBuffer();
               ByteBuffer u = Preconditions.<Image.Plane>checkNotNull(inputPlanes[1]).getBuffer();
               ByteBuffer v = Preconditions.<Image.Plane>checkNotNull(inputPlanes[2]).getBuffer();
               // Width and height come from the metadata, not from the Image.
               int width = frameMetadata.h();
               int height = frameMetadata.a();
               int rowStride = Preconditions.<Image.Plane>checkNotNull(inputPlanes[0]).getRowStride();
               int uvRowStride = Preconditions.<Image.Plane>checkNotNull(inputPlanes[1]).getRowStride();
               int uvPixelStride = Preconditions.<Image.Plane>checkNotNull(inputPlanes[1]).getPixelStride();
               int rotation = FrameConverter.toRotation(frameMetadata.d());
               attempt = Preconditions.<TextPipeline>checkNotNull(this.pipeline)
                       .processYuvPlanes(timestamp, y, u, v, width, height, rowStride, uvRowStride, uvPixelStride, rotation);
            } else if (frameMetadata.b() == 17) {
               Log.d(StringLookup.resolveString(675), StringLookup.resolveString(679));
               // Format 17 data goes through ensureArray because toInputFrame reads the buffer's
               // backing array.
               ByteBuffer data = (ByteBuffer)BinderWrapper.unwrap(imageWrapper);
               Preconditions.checkNotNull(data);
               data = YuvBitmapConverter.ensureArray(data);
               attempt = Preconditions.<TextPipeline>checkNotNull(this.pipeline)
                       .processFrame(FrameConverter.toInputFrame(data, frameMetadata));
            } else if (frameMetadata.b() == 842094169) {
               Log.d(StringLookup.resolveString(675), StringLookup.resolveString(680));
               // Format 842094169 is rearranged by convertPlanarToNv21, with true as its flag, and
               // then sent the same way as format 17.
               ByteBuffer data = YuvBitmapConverter.convertPlanarToNv21(
                       Preconditions.<ByteBuffer>checkNotNull((ByteBuffer)BinderWrapper.unwrap(imageWrapper)), true);
               attempt = Preconditions.<TextPipeline>checkNotNull(this.pipeline)
                       .processFrame(FrameConverter.toInputFrame(data, frameMetadata));
            } else {
               // Thrown inside the try, so the catch below reports it as error code 2, with the
               // format number in the message, rather than letting it escape.
               throw new MlKitException(StringLookup.resolveString(683) + frameMetadata.b(), 3);
            }

            // A false c() from the pipeline becomes error code 3.
            if (attempt.c()) {
               Log.d(StringLookup.resolveString(675), StringLookup.resolveString(682));
               ConfigBaseF response = (ConfigBaseF)attempt.a();
               // Built from the metadata width, height and rotation; every bounding box below maps
               // the item's corner points through it.
               Matrix transformationMatrix = InputImageFactory.getInstance()
                  .getTransformationMatrix(frameMetadata.h(), frameMetadata.a(), frameMetadata.d());
               // Read now and cleared only after the result is built, so only the first successful
               // result since creation or close carries true.
               boolean isFirstFrame = this.firstFrame;
               InitResult initSuccess = new InitSuccess(0, zbki.d());
               // Flat list in which each item's G() gives its type and I() gives the list index of
               // its parent item.
               List<M_2> responseBlocks = response.getResult().H();
               // All three maps are keyed by parent index: words collects type-6 items, lines
               // collects type-1 items and elements collects type-3 items.
               Map<Integer, Ba_2> lines = new HashMap<Integer, Ba_2>();
               Map<Integer, Ba_2> words = new HashMap<Integer, Ba_2>();
               Map<Integer, Ba_2> elements = new HashMap<Integer, Ba_2>();

               // Items of type 6 are grouped by the index of their parent item.
               for (M_2 responseBlock : responseBlocks) {
                  if (responseBlock.G() == 6) {
                     Ic geometry = GeometryUtils.parseGeometry(responseBlock.J());
                     List cornerPoints = GeometryUtils.getCornerPoints(geometry);
                     String text = responseBlock.F();
                     Rect boundingBox = GeometryUtils.getBoundingBox(cornerPoints, transformationMatrix);
                     float confidence = responseBlock.H();
                     float angle = geometry.E();
                     uc elementBuilder = new uc(text, boundingBox, cornerPoints, confidence, angle);
                     Ba_2 elementsCollectorBuilder = null;
                     // Children that share a parent keep their list order inside the collector.
                     Integer groupId = responseBlock.I();
                     if (words.containsKey(groupId)) {
                        elementsCollectorBuilder = words.get(groupId);
                     } else {
                        elementsCollectorBuilder = new Ba_2();
                        words.put(groupId, elementsCollectorBuilder);
                     }

                     Preconditions.<Ba_2>checkNotNull(elementsCollectorBuilder).a(elementBuilder);
                  }
               }

               Ba_2 wordsCollectorBuilder;
               // Indexed loop because i is the key that children were filed under. The passes must
               // run in the order 6, 1, 3, 4 so each parent finds its children already collected;
               // a parent built earlier would get an empty list.
               for(int i = 0; i < responseBlocks.size(); ++i) {
                  M_2 responseBlock = (M_2)responseBlocks.get(i);
                  if (responseBlock.G() == 1) {
                     Ic geometry = GeometryUtils.parseGeometry(responseBlock.J());
                     List cornerPoints = GeometryUtils.getCornerPoints(geometry);
                     // With no children filed under index i, the item gets an empty list.
                     zbkx children = words.containsKey(i) ? Preconditions.<Ba_2>checkNotNull(words.get(i)).b() : zbkx.p();
                     String text = responseBlock.F();
                     Rect boundingBox = GeometryUtils.getBoundingBox(cornerPoints, transformationMatrix);
                     String language = ElementTypes.toLanguageTag(responseBlock.K().G());
                     float confidence = responseBlock.H();
                     float angle = geometry.E();
                     mc wordBuilder = new mc(
                        text, boundingBox, cornerPoints, language, confidence, angle, Preconditions.<zbkx>checkNotNull(children)
                     );
                     wordsCollectorBuilder = null;
                     Integer groupId = responseBlock.I();
                     if (lines.containsKey(groupId)) {
                        wordsCollectorBuilder = lines.get(groupId);
                     } else {
                        wordsCollectorBuilder = new Ba_2();
                        lines.put(groupId, wordsCollectorBuilder);
                     }

                     Preconditions.<Ba_2>checkNotNull(wordsCollectorBuilder).a(wordBuilder);
                  }
               }

               for(int i = 0; i < responseBlocks.size(); ++i) {
                  M_2 responseBlock = (M_2)responseBlocks.get(i);
                  if (responseBlock.G() == 3) {
                     Ic geometry = GeometryUtils.parseGeometry(responseBlock.J());
                     List cornerPoints = GeometryUtils.getCornerPoints(geometry);
                     zbkx children = lines.containsKey(i) ? Preconditions.<Ba_2>checkNotNull(lines.get(i)).b() : zbkx.p();
                     String text = responseBlock.F();
                     Rect boundingBox = GeometryUtils.getBoundingBox(cornerPoints, transformationMatrix);
                     String language = ElementTypes.toLanguageTag(responseBlock.K().G());
                     float confidence = responseBlock.H();
                     float angle = geometry.E();
                     oc lineBuilder = new oc(
                        text, boundingBox, cornerPoints, language, Preconditions.<zbkx>checkNotNull(children), confidence, angle
                     );
                     // The same variable now holds collectors of type-3 items.
                     wordsCollectorBuilder = null;
                     Integer groupId = responseBlock.I();
                     if (elements.containsKey(groupId)) {
                        wordsCollectorBuilder = elements.get(groupId);
                     } else {
                        wordsCollectorBuilder = new Ba_2();
                        elements.put(responseBlock.I(), wordsCollectorBuilder);
                     }

                     Preconditions.<Ba_2>checkNotNull(wordsCollectorBuilder).a(lineBuilder);
                  }
               }

               Ba_2 collectorBuilder = new Ba_2();

               // Example: given items 0 (type 4), 1 (type 3, parent 0), 2 (type 1, parent 1) and 3
               // (type 6, parent 2), pass one files item 3 under words[2]. Item 2 then takes it
               // and is filed under lines[1], item 1 takes that and is filed under elements[0],
               // and here item 0 takes elements[0].
               for(int i = 0; i < responseBlocks.size(); ++i) {
                  M_2 responseBlock = (M_2)responseBlocks.get(i);
                  if (responseBlock.G() == 4) {
                     Ic geometry = GeometryUtils.parseGeometry(responseBlock.J());
                     List cornerPoints = GeometryUtils.getCornerPoints(geometry);
                     zbkx lineElements = zbkx.p();
                     if (elements.containsKey(i)) {
                        lineElements = Preconditions.<Ba_2>checkNotNull(elements.get(i)).b();
                        // Removed so the leftover pass below only sees type-3 groups whose parent
                        // index is not a type-4 item.
                        elements.remove(i);
                     }

                     // The block's text is joined from its children's d() texts through the shared
                     // logger.
                     String recognizedText = Diagnostics.logger.b(Ga_2.a(lineElements, (it)-> {
                        return ((oc)it).d();
                     }));
                     Rect boundingBox = GeometryUtils.getBoundingBox(cornerPoints, transformationMatrix);
                     String recognizedLanguage = ElementTypes.toLanguageTag(responseBlock.K().G());
                     collectorBuilder.a(new kc(recognizedText, boundingBox, cornerPoints, recognizedLanguage, Preconditions.<zbkx>checkNotNull(lineElements)));
                  }
               }

               // Lines without a parent block each become a block of their own.
               Iterator leftOverIterator = elements.values().iterator();

               while(leftOverIterator.hasNext()) {
                  Ba_2 leftOverLines = (Ba_2)leftOverIterator.next();
                  zbkx currents = leftOverLines.b();
                  int count = currents.size();

                  for(int i = 0; i < count; ++i) {
                     // Each leftover line becomes a block that reuses the line's box, corners and
                     // language and has the line as its only child.
                     oc line = (oc)currents.get(i);
                     String recognizedText = line.d();
                     Rect boundingBox = line.a();
                     List cornerPoints = line.h();
                     String recognizedLanguage = line.b();
                     List<oc> recognitionElement = zbkx.q(line);
                     collectorBuilder.a(new kc(recognizedText, boundingBox, cornerPoints, recognizedLanguage, recognitionElement));
                  }
               }

               zbkx blocks = collectorBuilder.b();
               // The full text is joined from every block's a() text, in collector order: type-4
               // blocks first, then leftovers.
               String recognizedText = Diagnostics.logger.b(Ga_2.a(blocks, (it)-> {
                  return ((kc)it).a();
               }));
               qc text = new qc(recognizedText, blocks);
               // The images list is always empty on this path.
               zbkx images = zbkx.p();
               ResultImpl result = new ResultImpl(initSuccess, text, images, isFirstFrame);
               this.firstFrame = false;
               return result;
            } else {
               // firstFrame stays set after this failure.
               return RecognitionResult.failure(
                  InitResult.error(3, new RemoteException(StringLookup.resolveString(681)))
               );
            }
         } catch (MlKitException e) {
            // getMessage may be null; String.valueOf turns that into the text "null" instead of
            // failing.
            String message = String.valueOf(e.getMessage());
            return RecognitionResult.failure(
               InitResult.error(2, new RemoteException(StringLookup.resolveString(684) + message))
            );
         }
      }
   }

   /**
    * Once started, returns success without doing anything. The config is built only while pipeline
    * is null, so a retry after a failed start reuses the existing pipeline.
    */
   public final InitResult initialize() {
      if (this.initialized) {
         return new InitSuccess(0, zbki.d());
      } else {
         if (this.pipeline == null) {
            // A false result is only logged; building continues.
            if (!AndroidAssetUtil.zba(this.context)) {
               Log.d(StringLookup.resolveString(685), StringLookup.resolveString(686));
            }

            RecognizerOptions currentOptions = this.options;
            String recognizerId = currentOptions.getRecognizerId();
            String requestType = currentOptions.getRequestType();
            String languageHints = currentOptions.getLanguageHints();
            boolean isEnabled = currentOptions.isEnabled();
            ModelConfigBuilder setBuilder = DetectorOptions2.newBuilder();
            // isEnabled selects run flag 4, otherwise 0, which is passed through RunFlags.of.
            int optionFlag = isEnabled ? 4 : 0;
            TextBlockBuilder paramsBuilder = TextBlock.newBuilder();
            D5_2 modelInfoBuilder = G5_2.E();
            modelInfoBuilder.y(requestType);
            modelInfoBuilder.u(recognizerId);
            modelInfoBuilder.z(true);
            modelInfoBuilder.v(true);
            // Expects non-null hints; an empty string leaves the hint message out of the model
            // info.
            if (!languageHints.isEmpty()) {
               Mc modelHintsBuilder = Nc.E();
               Pc hintLocaleBuilder = Rc.E();
               hintLocaleBuilder.u(languageHints);
               modelHintsBuilder.u(hintLocaleBuilder);
               modelInfoBuilder.x(modelHintsBuilder);
            }

            paramsBuilder.setModelInfo(modelInfoBuilder);
            int flag = RunFlags.of(optionFlag);
            SessionBuilder runOptionsBuilder = SessionConfig.newBuilder();
            runOptionsBuilder.setFlag(flag);
            paramsBuilder.setRunOptions(runOptionsBuilder);
            D9_2 languageModelBuilder = G9_2.E();
            languageModelBuilder.u(StringLookup.resolveString(687));
            paramsBuilder.setLanguageModel(languageModelBuilder);
            setBuilder.setParams(paramsBuilder);
            ModelBuilder detectorOptionsBuilder = FlagOptions.newBuilder();
            detectorOptionsBuilder.setMode(2);
            setBuilder.setDetectorOptions(detectorOptionsBuilder);
            DetectorOptions2 setParams = (DetectorOptions2)setBuilder.n();
            String secretVariable = this.options.getRecognizerId();
            // The recognizer id goes both into the model info and directly to TextPipeline.
            this.pipeline = new TextPipeline(setParams, secretVariable, StringLookup.resolveString(688));
         }

         try {
            // Reached both on the first build and on each retry after a failed start.
            Preconditions.<TextPipeline>checkNotNull(this.pipeline).start();
         } catch (PipelineException e) {
            String alternativeMessage = (String)e.getRootCauseMessage().b(StringLookup.resolveString(689));
            // A start failure becomes error code 1, with initialized left false and pipeline kept.
            return InitResult.error(1, new RemoteException(StringLookup.resolveString(690) + alternativeMessage));
         }

         this.initialized = true;
         return new InitSuccess(0, zbki.d());
      }
   }

   /**
    * h() runs only on a started pipeline and f() on any built one. Afterwards the next recognize
    * rebuilds the pipeline from options, and a second close only resets the flags.
    */
   public final void close() {
      if (this.pipeline != null) {
         if (this.initialized) {
            this.pipeline.h();
         }

         this.pipeline.f();
         this.pipeline = null;
      }

      this.initialized = false;
      this.firstFrame = true;
   }
}
