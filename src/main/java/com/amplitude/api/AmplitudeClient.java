package com.amplitude.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.SocketFactory;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The app's own Amplitude client: events are kept as CSV rows (event type, time, properties as
 * JSON) and posted through ApiService to {@code <url>/submit-events}, with the device id and, when
 * there is one, the web session. Rows that fail to upload stay queued for the next upload.
 */
public class AmplitudeClient {

  public interface InitCallback {
    void onSucceed();

    void onError(Throwable t);
  }

  private static final MediaType CSV = MediaType.parse("text/csv; charset=utf-8");

  public String url;
  public boolean initialized;
  public DeviceInfo deviceInfo;

  private String deviceId;
  private String session;
  private ApiService apiService;
  private final List<String> pending = new ArrayList<>();
  private final ExecutorService uploadThread = Executors.newSingleThreadExecutor();

  public AmplitudeClient initialize(Context context, String deviceId, String session, InitCallback callback) {
    try {
      OkHttpClient client = new OkHttpClient.Builder()
          .socketFactory(new DelegatingSocketFactory(SocketFactory.getDefault()))
          .build();
      apiService = new Retrofit.Builder()
          .baseUrl(url.endsWith("/") ? url : url + "/")
          .client(client)
          .build()
          .create(ApiService.class);
      // the device id kept for this install: the first one given or, with none (no Android ID), one made
      SharedPreferences kept = context.getSharedPreferences("com.amplitude.api", Context.MODE_PRIVATE);
      this.deviceId = kept.getString("device_id", deviceId == null || deviceId.isEmpty() ? DeviceInfo.generateUUID() : deviceId);
      kept.edit().putString("device_id", this.deviceId).apply();
      this.session = session;
      deviceInfo = new DeviceInfo(context.getApplicationContext());
      initialized = true;
    } catch (RuntimeException e) {
      callback.onError(e);
      return this;
    }
    callback.onSucceed();
    return this;
  }

  /**
   * Uploads what is still queued each time an activity of the app comes to the foreground.
   */
  public AmplitudeClient enableForegroundTracking(Application application) {
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override public void onActivityResumed(Activity activity) { uploadEvents(); }
      @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
      @Override public void onActivityStarted(Activity activity) {}
      @Override public void onActivityPaused(Activity activity) {}
      @Override public void onActivityStopped(Activity activity) {}
      @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
      @Override public void onActivityDestroyed(Activity activity) {}
    });
    return this;
  }

  public void logEvent(String eventType, JSONObject eventProperties) {
    if (!initialized) return;
    String properties = eventProperties == null ? "{}" : eventProperties.toString();
    synchronized (pending) {
      pending.add(csv(eventType) + "," + System.currentTimeMillis() + "," + csv(properties));
    }
    uploadEvents();
  }

  public void uploadEvents() {
    if (!initialized) return;
    uploadThread.execute(() -> {
      List<String> rows;
      synchronized (pending) {
        if (pending.isEmpty()) return;
        rows = new ArrayList<>(pending);
      }
      RequestBody body = RequestBody.create(CSV, String.join("\n", rows) + "\n");
      try {
        Response<ResponseBody> response = session == null
            ? apiService.postEvents(deviceId, body).execute()
            : apiService.postEventsWithSession(deviceId, session, body).execute();
        if (response.body() != null) response.body().close();
        if (response.isSuccessful()) {
          synchronized (pending) {
            pending.subList(0, rows.size()).clear();
          }
        }
      } catch (Exception ignored) {
        // kept for the next upload
      }
    });
  }

  private static String csv(String value) {
    return "\"" + value.replace("\"", "\"\"") + "\"";
  }
}
