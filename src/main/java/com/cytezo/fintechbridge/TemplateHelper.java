package com.cytezo.fintechbridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import belnora.StringLookup;

/**
 * Loads the page template once, caches it on disk and serves it to listeners while a refresh runs
 * in the background.
 */
final class TemplateHelper {
  static class TemplateState {
    final StatusType status;
    final ProfileCard data;

    TemplateState(StatusType status, ProfileCard data) {
      this.status = status;
      this.data = data;
    }
  }

  private static class PendingCallback {
    TemplateListener listener;
    boolean stale;

    PendingCallback(TemplateListener listener, boolean stale) {
      this.listener = listener;
      this.stale = stale;
    }
  }

  interface TemplateListener {
    default void onCached(ProfileCard data) { onTemplateLoaded(data); }
    default void onResult(ProfileCard data) { onTemplateUpdated(data); }

    // A listener's own names: the first template it gets loads the page, the later ones refresh.
    void onTemplateLoaded(ProfileCard data);

    void onTemplateUpdated(ProfileCard data);
  }

  /**
   * Runs one request for the template. It always returns a state, falling back to the state it was
   * given on any failure.
   */
  class FetchTask extends AsyncTask<TemplateState, Void, TemplateState> {
    protected FetchTask() {
    }

    @Override
    protected TemplateState doInBackground(TemplateState... states) {
      TemplateState old = states[0];
      HttpsURLConnection connection = null;
      try {
        connection = (HttpsURLConnection) url.openConnection();

        WebRequestHandler controller = bridge.getCustomizer();
        connection.setRequestMethod(StringLookup.resolveString(15598));
        connection.setDoInput(true);
        connection.setUseCaches(false);
        // A revalidation sends the cached label only when a cached copy exists to compare against.
        if (old.status == StatusType.updating && old.data.getLabel() != null) {
          connection.setRequestProperty(StringLookup.resolveString(15599), old.data.getLabel());
        }
        if (controller.shouldReuse()) {
          controller.configure(connection);
        }

        connection.connect();

        switch (connection.getResponseCode()) {
          case 200:
            break;
          // A 304 confirms the cached copy during an update, so it is kept with a fresh timestamp;
          // during first load there is no copy, so the old state is returned.
          case 304:
            if (old.status == StatusType.updating) {
              Date date = new Date();
              touchCache(date);
              return availableState(new ProfileCard(old.data, date));
            } else {
              BridgeLog.debug(StringLookup.resolveString(15601));
              return old;
            }
          default:
            BridgeLog.debug(StringLookup.resolveString(15600) + connection.getResponseCode());
            return old;
        }

        StringBuilder sb = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new BufferedInputStream(connection.getInputStream())))) {
          String line;
          while ((line = in.readLine()) != null) {
            sb.append(line);
            sb.append('\n');
          }
        } catch (IOException e) {
          BridgeLog.debug(StringLookup.resolveString(15605) + e.getMessage());
          return old;
        }

        String input = sb.toString();
        String etag = connection.getHeaderField(StringLookup.resolveString(15602));
        Date date = new Date();

        JSONObject json;
        try {
          json = new JSONObject(input);
          // The etag header is stored inside the cached JSON.
          json.put(StringLookup.resolveString(15603), etag);
        } catch (JSONException e) {
          BridgeLog.debug(StringLookup.resolveString(15604) + e.getMessage());
          return old;
        }

        // Only responses with an etag are written to disk; others are served from memory only.
        if (etag != null) {
          writeCache(json.toString(), date);
        }
        TemplateState newState = availableState(new ProfileCard(json, date));
        return newState;
      } catch (Exception e) {
        BridgeLog.debugThrowable(StringLookup.resolveString(15606), e);
        return old;
      } finally {
        if (connection != null) {
          connection.disconnect();
        }
      }
    }

    @Override
    protected void onPostExecute(TemplateState result) {
      // A cancelled or replaced task must not clear the task that superseded it.
      if (TemplateHelper.this.fetchTask == this) {
        TemplateHelper.this.fetchTask = null;
      }
      // An unchanged initializing result means the fetch failed, so the state becomes empty; a
      // failed update falls back to stale with the old data and its timestamp.
      switch (result.status) {
      case initializing:
        state = emptyState();
        break;
      case updating:
        state = staleState(new ProfileCard(result.data, result.data.getTimestamp()));
        break;
      default:
        state = result;
        break;
      }

      ProfileCard data = state.data;
      // Listeners added as stale already received onCached when they registered, so only onResult
      // is sent to them.
      for (PendingCallback cb : pending) {
        if (!cb.stale) {
          cb.listener.onCached(data);
        }
        cb.listener.onResult(data);
      }
    }


  }

  /**
   * The flow runs uninitialized, then empty or available; empty goes to initializing, available
   * turns stale after twelve hours, and stale goes to updating.
   */
  enum StatusType {
    uninitialized, empty, initializing, updating, available, stale,
  }

  private final BridgeConfig bridge;

  private TemplateState state = uninitializedState();

  private final List<PendingCallback> pending = new ArrayList<>();

  private String cachePath;

  private FetchTask fetchTask;

  private final URL url;

  TemplateHelper(BridgeConfig bridge, String host) throws MalformedURLException {
    this.bridge = bridge;
    DisplayMetrics display = Resources.getSystem().getDisplayMetrics();
    // Width and height are in density-independent units, for example 1080 pixels at density 2.5
    // gives 432.
    int w = (int) (display.widthPixels / display.density);
    int h = (int) (display.heightPixels / display.density);
    String graphicsConfig = StringLookup.resolveString(21302) + w + StringLookup.resolveString(21303) + h + StringLookup.resolveString(21303) + display.density + StringLookup.resolveString(21304);
    url = new URL(host + graphicsConfig);
  }

  private static TemplateState uninitializedState() {
    return new TemplateState(StatusType.uninitialized, null);
  }

  private String buildCachePath(Context context) {
    File cacheDirectory = context.getCacheDir();
    if (cacheDirectory == null)
      return null;
    String separator = StringLookup.resolveString(21305);
    return cacheDirectory.getPath() + separator + StringLookup.resolveString(21306) + separator + url.getHost() + StringLookup.resolveString(21307);
  }

  /**
   * Returns available with the file's modification time as the timestamp, or empty when no path
   * exists or the file cannot be read or parsed.
   */
  private TemplateState loadFromDisk(Context context) {
    // Remove the stored preference entries.
    SharedPreferences prefs = context.getSharedPreferences(StringLookup.resolveString(21308), Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.remove(StringLookup.resolveString(21309));
    editor.remove(StringLookup.resolveString(21310));
    editor.apply();

    if (cachePath == null) {
      return emptyState();
    }
    File file = new File(cachePath);
    StringBuilder sb = new StringBuilder();
    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
      String line;
      while ((line = reader.readLine()) != null) {
        sb.append(line);
        sb.append('\n');
      }
      Date date = new Date(file.lastModified());
      return availableState(new ProfileCard(new JSONObject(sb.toString()), date));
    } catch (Exception e) {
      // The cache could not be read; treat it as empty.
    }
    return emptyState();
  }

  /**
   * Builds the cache path and reads the disk cache only on the first call.
   */
  private void ensureLoaded(Context context) {
    if (cachePath == null) {
      cachePath = buildCachePath(context);
    }
    if (state.status == StatusType.uninitialized) {
      state = loadFromDisk(context);
    }
  }

  /**
   * Loads the page template.
   * 
   * @param context
   *          A context used to locate the cache.
   * @param listener
   *          Listener.
   */
  void load(Context context, TemplateListener listener) {
    ensureLoaded(context);
    // A cached template past its age limit is downgraded before dispatch so it triggers a
    // background update.
    if (state.status == StatusType.available && isStale(state.data)) {
      BridgeLog.debug(StringLookup.resolveString(21312));
      state = staleState(state.data);
    }

    switch (state.status) {
      case initializing: {
        pending.add(new PendingCallback(listener, false));
        return;
      }
      case updating: {
        listener.onCached(state.data);
        pending.add(new PendingCallback(listener, true));
        return;
      }
      case available: {
        listener.onCached(state.data);
        listener.onResult(state.data);
        return;
      }
      case empty: {
        pending.add(new PendingCallback(listener, false));
        state = initializingState();
        startFetch();
        return;
      }
      case stale: {
        listener.onCached(state.data);
        pending.add(new PendingCallback(listener, true));
        state = updatingState(state.data);
        startFetch();
        return;
      }
      default:
        // Should never get here.
        return;
    }
  }

  private static TemplateState availableState(ProfileCard data) {
    return new TemplateState(StatusType.available, data);
  }

  private static TemplateState emptyState() {
    return new TemplateState(StatusType.empty, null);
  }

  private static TemplateState updatingState(ProfileCard data) {
    return new TemplateState(StatusType.updating, data);
  }

  private static TemplateState initializingState() {
    return new TemplateState(StatusType.initializing, null);
  }

  // A template older than twelve hours is stale.
  private static boolean isStale(ProfileCard data) {
    // 43200000 ms is 12 hours.
    return data.getTimestamp().getTime() + 43200000L < new Date().getTime();
  }

  /**
   * Only one fetch runs at a time; a running one is cancelled before the new one starts from the
   * current state.
   */
  private void startFetch() {
    if (fetchTask != null) {
      fetchTask.cancel(true);
      fetchTask = null;
    }
    fetchTask = new FetchTask();
    fetchTask.execute(state);
  }

  private static TemplateState staleState(ProfileCard data) {
    return new TemplateState(StatusType.stale, data);
  }

  private void touchCache(Date date) {
    if (cachePath != null) {
      File file = new File(cachePath);
      if (file.exists()) {
        // Refreshing the modification time resets the twelve-hour staleness clock across restarts.
        file.setLastModified(date.getTime());
      }
    }
  }

  private void writeCache(String content, Date date) {
    if (cachePath != null) {
      File file = new File(cachePath);
      File directory = file.getParentFile();
      if (directory == null || (!directory.isDirectory() && !directory.mkdirs())) {
        // The cache directory is not available.
        return;
      }
      try (Writer writer = new FileWriter(file)) {
        writer.write(content);
        // The timestamp is set inside the try block, while the writer is still open.
        file.setLastModified(date.getTime());
      } catch (IOException e) {
        BridgeLog.debugThrowable(StringLookup.resolveString(21311), e);
      }
    }
  }
}
