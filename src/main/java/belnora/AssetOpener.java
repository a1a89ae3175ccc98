package belnora;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the files the app ships in its assets.
 */
public final class AssetOpener {
    private final AssetManager assets;

    private AssetOpener(AssetManager assets) {
        this.assets = assets;
    }

    public static AssetOpener create(Context context) {
        return new AssetOpener(context.getAssets());
    }

    public InputStream open(String path) throws IOException {
        return this.assets.open(path);
    }
}
