/*
 * Runs text recognition through a recognizer handle loaded from a Dynamite module, for setups that
 * RecognizerFactory routes here. loadModel creates the handle lazily. process sends it a wrapped
 * bitmap with frame parameters. close stops the handle and clears it, so the next process call
 * loads it again. The MultiSegment arrays that come back are turned into a TextResult by
 * TextBlockBuilder.
 */
package mlkit.text;

import app.auth2.Preconditions;
import app.bridge.AbstractStubBase;
import app.bridge.FrameParams;
import app.bridge.MultiSegment;
import app.bridge.TokenHolder;
import app.bridge.ZoneListProxy;
import app.common.ModelFeatures;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;

import binder.BinderWrapper;
import binder.RemoteInterface;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.mlkit.common.MlKitException;

import com.google.mlkit.vision.common.InputImage;
import textrecognition.TextResult;
import vision.convert.TransformUtils;
import vision.convert.YuvBitmapConverter;

import belnora.StringLookup;

final class LegacyTextRecognizer implements TextRecognizerImpl {
    private final Context context;
    /**
     * Set after the first load that yields no handle, so the debug log and the feature request
     * happen at most once per instance; nothing here clears it.
     */
    private boolean loggedMissingModel;
    private ZoneListProxy remoteRecognizer;
    private final TokenHolder remoteOptions = new TokenHolder(null);

    LegacyTextRecognizer(Context context) {
        this.context = context;
    }

    @Override
    public final void close() {
        ZoneListProxy zoneListProxy = this.remoteRecognizer;
        if (zoneListProxy != null) {
            try {
                // A RemoteException while stopping is only logged, and the handle is cleared
                // anyway, so close does not throw.
                zoneListProxy.stop();
            } catch (RemoteException e) {
                Log.e(StringLookup.resolveString(17129), StringLookup.resolveString(17130), e);
            }
            this.remoteRecognizer = null;
        }
    }

    @Override
    public final TextResult process(InputImage imageInput) throws MlKitException {
        ZoneListProxy zoneListProxy = this.remoteRecognizer;
        // Loads on first use, so callers do not have to call loadModel first.
        if (zoneListProxy == null) {
            loadModel();
        }
        ZoneListProxy zoneListProxy2 = this.remoteRecognizer;
        // loadModel can return without error yet leave the handle null; that case becomes
        // MlKitException code 14 (UNAVAILABLE).
        if (zoneListProxy2 == null) {
            throw new MlKitException(StringLookup.resolveString(17132), 14);
        }
        MultiSegment[] multiSegmentArr;
        int i;
        Bitmap bitmap;
        // Format -1 is InputImage.IMAGE_FORMAT_BITMAP: that bitmap is sent as it is, with its
        // rotation mapped to an index. Other formats are converted to a bitmap and sent with
        // rotation index 0.
        if (imageInput.getFormat() == -1) {
            bitmap = imageInput.getBitmap();
            i = TransformUtils.rotationToIndex(imageInput.getRotation());
        } else {
            bitmap = YuvBitmapConverter.getInstance().convert(imageInput);
            i = 0;
        }
        RemoteInterface wrap = BinderWrapper.wrap(bitmap);
        FrameParams frameParams = new FrameParams(imageInput.getWidth(), imageInput.getHeight(), 0, 0L, i);
        try {
            multiSegmentArr = ((ZoneListProxy) Preconditions.checkNotNull(zoneListProxy2)).fetchTypedItems(wrap, frameParams);
        } catch (RemoteException e) {
            // A remote failure surfaces as code 13 (INTERNAL), with the cause kept.
            throw new MlKitException(StringLookup.resolveString(17131), 13, e);
        }
        return TextBlockBuilder.buildResult(multiSegmentArr, imageInput.getMatrix());
    }

    @Override
    public final void loadModel() throws MlKitException {
        if (this.remoteRecognizer == null) {
            try {
                // Loads the module preferring the remote copy, instantiates the named class and
                // asks it for a recognizer bound to this context and the shared options. Both
                // failure kinds become code 13, each with its own message.
                this.remoteRecognizer = AbstractStubBase.asInterface(DynamiteModule.load(this.context, DynamiteModule.PREFER_REMOTE, StringLookup.resolveString(17133)).instantiate(StringLookup.resolveString(17134))).newInstance(BinderWrapper.wrap(this.context), this.remoteOptions);
            } catch (RemoteException e) {
                throw new MlKitException(StringLookup.resolveString(17139), 13, e);
            } catch (DynamiteModule.LoadingException e2) {
                throw new MlKitException(StringLookup.resolveString(17138), 13, e2);
            }
            // The module is not available yet: request it once
            if (this.remoteRecognizer == null && !this.loggedMissingModel) {
                Log.d(StringLookup.resolveString(17135), StringLookup.resolveString(17136));
                ModelFeatures.requestFeature(this.context, StringLookup.resolveString(17137));
                this.loggedMissingModel = true;
            }
        }
    }
}
