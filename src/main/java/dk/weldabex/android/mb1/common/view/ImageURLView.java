/*
 * An ImageView that loads its picture from a URL on an AsyncTask and shows it only if the view
 * still points at that URL. setURL clears the current image and starts the task. doInBackground
 * calls loadBitmap, which reads a static cache shared by every instance or fetches and decodes the
 * URL. onPostExecute drops the result if the URL has changed since, and otherwise passes it to
 * showBitmap. showBitmap displays it and notifies the optional Observer.
 */
package dk.weldabex.android.mb1.common.view;

import app.logging.AppLog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Observer;

import belnora.StringLookup;

public class ImageURLView extends ImageView {
    private static final String logTag = null;
    private String url;

    /**
     * When set, it is called with a null observable and this view after each bitmap is shown.
     */
    private Observer onChangedNotify = null;

    static {
        StringLookup.loadForClass(ImageURLView.class, 112);
    }

    // cache for avoid dups
    private static final HashMap bitmapCache = new HashMap();


    public ImageURLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChangedNotify(Observer handler){
        this.onChangedNotify = handler;
    }

    public void setURL(String url) {
        // Setting the same URL again does nothing, so no reload and no flicker. Clearing the
        // bitmap keeps the old image from showing while the new one loads.
        if (this.url!=null && this.url.equals(url)) return;
        this.url = url;
        this.setImageBitmap(null);
        final String requestedUrl = url;

        AsyncTask loadImage = new AsyncTask(){
            @Override
            protected Bitmap doInBackground(Object[] items) {
                return loadBitmap((String[])items);
            }

            @Override
            protected void onPostExecute(Object result) {
                String currentUrl = ImageURLView.this.url;
                // Compares the requested URL with the current one, allowing for null. A result
                // that finishes after a later setURL is discarded.
                if (requestedUrl == null ? currentUrl != null : !requestedUrl.equals(currentUrl)) return;
                showBitmap((Bitmap) result);
            }

            @Override
            protected void onPreExecute(){
                super.onPreExecute();
            }

            @Override
            protected void onProgressUpdate(Object[] values) {
                onProgressValue((Integer[])values);
            }

            protected Bitmap loadBitmap(String... values){
                final String text = StringLookup.resolveString(2613);
                String url = values[0];
                Bitmap bitmap = null;
                // A URL whose decode gave null is cached as well, so later calls return null
                // without fetching again.
                if (bitmapCache.containsKey(url)){
                    bitmap = (Bitmap)bitmapCache.get(url);
                }else{
                    try {
                        InputStream in = (InputStream) new URL(url).getContent();
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                        // For example, with 11 entries the next insert clears the map and leaves a
                        // single entry.
                        if (bitmapCache.size()>10) bitmapCache.clear();
                        bitmapCache.put(url, bitmap);
                    } catch (MalformedURLException e) {
                        AppLog.logError(logTag, text + e.getMessage());
                    } catch (IOException e) {
                        AppLog.logError(logTag, text + e.getMessage());
                    }
                }
                return bitmap;
            }
            protected void onProgressValue(Integer... values){

            }

            protected void showBitmap(Bitmap bitmap){
                if (bitmap!=null){
                    setImageBitmap(bitmap);
                    if (onChangedNotify!=null)
                        onChangedNotify.update(null,ImageURLView.this);
                }
            }
        };
        String[] stuff = new String[]{url};
        loadImage.execute(stuff);

    }

}
