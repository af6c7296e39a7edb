package com.lorromex.app.data.local;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.SizeF;
import android.webkit.MimeTypeMap;

import com.lorromex.app.model.Video;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Where the app keeps its files and how it reads them: the shared "SOM" video folder (Movies/SOM,
 * and the legacy SOM folder at the storage root), the app-private working folders for recording,
 * editing, ffmpeg, images, audio and music, and the metadata of videos, audio and other files.
 */
@Singleton
public class FileManager {
  /** Written into the MediaStore tags of every video this app adds to the shared folder. */
  public static final String tag = "com.lorromex.app";

  static final String FOLDER_NAME = "SOM";

  /** The request code SOMActivity.onActivityResult answers for a system delete request. */
  static final int REQUEST_CODE_DELETE_VIDEOS = 1232;

  private static final List<String> VIDEO_EXTENSIONS =
      Arrays.asList("mp4", "mov", "m4v", "3gp", "webm", "mkv");

  private static final List<String> IMAGE_EXTENSIONS =
      Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif");

  /** Last stamp handed out, so two files made in the same millisecond still get two names. */
  private static final AtomicLong lastStamp = new AtomicLong();

  private final Context context;

  public FileManager(Context context) {
    this.context = context;
  }

  @Inject
  public FileManager(Application application) {
    this((Context) application);
  }

  // ---- Folders ----

  /** The shared folder the app saves its videos in: Movies/SOM. */
  public File getVideoDirectory() {
    return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), FOLDER_NAME);
  }

  /** The folder older versions saved videos in: SOM at the root of the shared storage. */
  private File getLegacyVideoDirectory() {
    return new File(Environment.getExternalStorageDirectory(), FOLDER_NAME);
  }

  /** The codec library downloaded at run time; System.load needs it in app-private storage. */
  public File getOpenH264File() {
    return new File(getInternalStorageDirectory(), "libopenh264.so");
  }

  public File getInternalStorageDirectory() {
    return context.getFilesDir();
  }

  /** Segments of the recording in progress; kept until saved, so a broken one can be restored. */
  public File getInternalRecordingDirectory() {
    return directory(getInternalStorageDirectory(), "recording");
  }

  public File getInternalAudioRecordingDirectory() {
    return directory(getInternalStorageDirectory(), "audio_recording");
  }

  /** Music the user imported. */
  public File getInternalYourMusicOutputDirectory(Context context) {
    return directory(context.getFilesDir(), "your_music");
  }

  /** Everything here may be cleared by the user ("clear video cache") and made again. */
  public File getInternalCacheDirectory(Context context) {
    return context.getCacheDir();
  }

  public File getInternalEditingDirectory() {
    return directory(getInternalCacheDirectory(context), "editing");
  }

  public File getInternalFfmpegDirectory(Context context) {
    return directory(getInternalCacheDirectory(context), "ffmpeg");
  }

  public File getInternalImageDirectory(Context context) {
    return directory(getInternalCacheDirectory(context), "image");
  }

  /** Downloaded stock music, one file per track named after the track. */
  public File getInternalStockMusicDirectory(Context context) {
    return directory(getInternalCacheDirectory(context), "stock_music");
  }

  private static File directory(File parent, String name) {
    File dir = new File(parent, name);
    if (!dir.isDirectory()) {
      dir.mkdirs();
    }
    return dir;
  }

  // ---- New files ----

  /**
   * A recording segment: SOM_&lt;stamp&gt;.mp4. Its name has exactly two parts split by "_", which is
   * how SOMActivity.restoreBrokenRecording tells segments from the intermediate files below.
   */
  public File createInternalRecordingVideoFile() {
    return newFile(getInternalRecordingDirectory(), "SOM_", ".mp4");
  }

  /** An intermediate file of the recording folder: SOM_ffmpeg_&lt;stamp&gt;.mp4. */
  public File createInternalRecordingFfmpegVideoFile() {
    return newFile(getInternalRecordingDirectory(), "SOM_ffmpeg_", ".mp4");
  }

  public File createInternalEditingVideoFile() {
    return newFile(getInternalEditingDirectory(), "editing_", ".mp4");
  }

  public File createInternalFfmpegVideoFile() {
    return newFile(getInternalFfmpegDirectory(context), "ffmpeg_", ".mp4");
  }

  public File createInternalImageFile() {
    return newFile(getInternalImageDirectory(context), "image_", ".jpg");
  }

  /** A narration; VoiceRecorder writes AAC in an MPEG-4 container. */
  public File createInternalAudioFile() {
    return newFile(getInternalAudioRecordingDirectory(), "audio_", ".m4a");
  }

  /**
   * A name made of the prefix and a millisecond stamp that rises with every call, so names sort
   * in the order the files were asked for. The file itself is not created.
   */
  static File newFile(File dir, String prefix, String extension) {
    long now = System.currentTimeMillis();
    long stamp = lastStamp.updateAndGet(last -> Math.max(now, last + 1));
    File file = new File(dir, prefix + stamp + extension);
    while (file.exists()) {
      stamp = lastStamp.incrementAndGet();
      file = new File(dir, prefix + stamp + extension);
    }
    return file;
  }

  // ---- Clearing and sizes ----

  /** Deletes everything inside the directory and keeps the directory itself. */
  public void clearDirectory(File directory) {
    File[] files = directory.listFiles();
    if (files == null) {
      return;
    }
    for (File file : files) {
      if (file.isDirectory()) {
        clearDirectory(file);
      }
      file.delete();
    }
  }

  public void clearInternalRecordingDirectory() {
    clearDirectory(getInternalRecordingDirectory());
  }

  public void clearInternalEditingDirectory() {
    clearDirectory(getInternalEditingDirectory());
  }

  /** Bytes of a file, or of everything below a directory. */
  public long getFileSize(File file) {
    if (!file.isDirectory()) {
      return file.length();
    }
    long size = 0;
    File[] files = file.listFiles();
    if (files != null) {
      for (File child : files) {
        size += getFileSize(child);
      }
    }
    return size;
  }

  public long getAudioRecordingFolderSize() {
    return getFileSize(getInternalAudioRecordingDirectory());
  }

  public boolean deleteFile(File file) {
    return file.exists() && file.delete();
  }

  // ---- Copies ----

  /** Copies what the uri points to into dest; on failure dest is left empty or missing. */
  public void copyFile(Uri uri, File dest) {
    try (InputStream input = openInputStream(uri); OutputStream output = new FileOutputStream(dest)) {
      copy(input, output);
    } catch (Exception e) {
      Timber.d(e, "Can not copy %s to %s", uri, dest);
      dest.delete();
    }
  }

  /**
   * Copies what the uri points to into the directory under its own name and extension, replacing
   * a file of that name; null when it can't be read or written.
   */
  public File copyFileToDirectory(Uri uri, File directory) {
    FileMetadata metadata = getFileMetadata(uri);
    String name = metadata.getExtension().isEmpty()
        ? metadata.getName()
        : metadata.getName() + "." + metadata.getExtension();
    File dest = new File(directory, name);
    try {
      if (!dest.getCanonicalPath().startsWith(directory.getCanonicalPath() + File.separator)) {
        return null;
      }
    } catch (IOException e) {
      return null;
    }
    directory.mkdirs();
    try (InputStream input = openInputStream(uri); OutputStream output = new FileOutputStream(dest)) {
      copy(input, output);
      return dest;
    } catch (Exception e) {
      Timber.d(e, "Can not copy %s into %s", uri, directory);
      dest.delete();
      return null;
    }
  }

  private InputStream openInputStream(Uri uri) throws IOException {
    if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
      return new FileInputStream(uri.getPath());
    }
    InputStream input = context.getContentResolver().openInputStream(uri);
    if (input == null) {
      throw new IOException("No stream for " + uri);
    }
    return input;
  }

  private static void copy(InputStream input, OutputStream output) throws IOException {
    byte[] buffer = new byte[64 * 1024];
    int read;
    while ((read = input.read(buffer)) != -1) {
      output.write(buffer, 0, read);
    }
  }

  // ---- Metadata ----

  /**
   * The file's name without its extension, and the extension in lower case without the dot. The
   * name comes from the content provider's display name, or the path; a name without an
   * extension takes it from the MIME type.
   */
  public FileMetadata getFileMetadata(Uri uri) {
    String displayName = null;
    if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
      displayName = queryString(uri, OpenableColumns.DISPLAY_NAME);
    }
    if (displayName == null) {
      displayName = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "";
    }
    int dot = displayName.lastIndexOf('.');
    String name = dot > 0 ? displayName.substring(0, dot) : displayName;
    FileMetadata metadata = new FileMetadata(name, dot > 0 ? displayName.substring(dot + 1).toLowerCase(Locale.ROOT) : "");
    if (metadata.getExtension().isEmpty()) {
      String mimeType = getMimeType(uri);
      String extension = mimeType != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) : null;
      if (extension != null) {
        metadata.setExtension(extension);
      }
    }
    return metadata;
  }

  /**
   * Duration, resolution ("WIDTHxHEIGHT" as the video is shown, so a portrait video recorded with
   * a 90 degree rotation reads "1080x1920"), rotation and the same shown size; null when the uri
   * is no readable video.
   */
  public VideoMetadata getVideoMetadata(String uri) {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      setDataSource(retriever, Uri.parse(uri));
      String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
      String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
      if (width == null || height == null) {
        return null;
      }
      String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      String rotationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
      int rotation = rotationText != null ? Integer.parseInt(rotationText) : 0;
      int w = Integer.parseInt(width);
      int h = Integer.parseInt(height);
      if (rotation % 180 != 0) {
        int t = w;
        w = h;
        h = t;
      }
      return new VideoMetadata(duration != null ? Long.parseLong(duration) : 0L, w + "x" + h, rotation, new SizeF(w, h));
    } catch (Exception e) {
      Timber.d(e, "Can not read video metadata of %s", uri);
      return null;
    } finally {
      release(retriever);
    }
  }

  /** Bytes behind the uri; 0 when it can't be read. */
  public long getVideoSize(Uri uri) {
    if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
      return new File(uri.getPath()).length();
    }
    String size = queryString(uri, OpenableColumns.SIZE);
    if (size != null) {
      try {
        return Long.parseLong(size);
      } catch (NumberFormatException ignored) {
      }
    }
    try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
      return fd != null ? fd.getStatSize() : 0L;
    } catch (Exception e) {
      return 0L;
    }
  }

  /** A video that can be opened and holds a video track. */
  public boolean checkValidVideo(Uri uri) {
    if (uri == null || getVideoSize(uri) <= 0) {
      return false;
    }
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      setDataSource(retriever, uri);
      return "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
    } catch (Exception e) {
      return false;
    } finally {
      release(retriever);
    }
  }

  /** Audio that can be opened and holds an audio track; false for no uri. */
  public boolean checkValidAudio(Uri uri) {
    if (uri == null || getVideoSize(uri) <= 0) {
      return false;
    }
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      setDataSource(retriever, uri);
      return "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
    } catch (Exception e) {
      return false;
    } finally {
      release(retriever);
    }
  }

  public boolean isVideoExtensionSupported(String extension) {
    return extension != null && VIDEO_EXTENSIONS.contains(extension.toLowerCase(Locale.ROOT));
  }

  public boolean isImageFile(Uri uri) {
    String mimeType = getMimeType(uri);
    if (mimeType != null) {
      return mimeType.startsWith("image/");
    }
    return IMAGE_EXTENSIONS.contains(getFileMetadata(uri).getExtension());
  }

  /** The tags MediaStore holds for the video, which are FileManager.tag for the ones this app added. */
  public String getTags(Uri uri) {
    if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
      return null;
    }
    return queryString(uri, MediaStore.Video.VideoColumns.TAGS);
  }

  /** The first frame of the video, or null. */
  public Bitmap previewImage(String uri) {
    return frameAt(uri, 0L);
  }

  /** The frame at timeMs (milliseconds) of the video, read when subscribed. */
  public Observable<Optional<Bitmap>> getFrameAtTime(String uri, long timeMs) {
    return Observable.fromCallable(() -> Optional.ofNullable(frameAt(uri, timeMs)));
  }

  private Bitmap frameAt(String uri, long timeMs) {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      setDataSource(retriever, Uri.parse(uri));
      return retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    } catch (Exception e) {
      Timber.d(e, "Can not read a frame of %s", uri);
      return null;
    } finally {
      release(retriever);
    }
  }

  private void setDataSource(MediaMetadataRetriever retriever, Uri uri) {
    if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
      retriever.setDataSource(uri.getPath());
    } else {
      retriever.setDataSource(context, uri);
    }
  }

  private static void release(MediaMetadataRetriever retriever) {
    try {
      retriever.release();
    } catch (Exception ignored) {
    }
  }

  private String getMimeType(Uri uri) {
    if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
      return context.getContentResolver().getType(uri);
    }
    String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
    return extension == null || extension.isEmpty()
        ? null
        : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
  }

  private String queryString(Uri uri, String column) {
    try (Cursor cursor = context.getContentResolver().query(uri, new String[] {column}, null, null, null)) {
      if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
        return cursor.getString(0);
      }
    } catch (Exception e) {
      Timber.d(e, "Can not read %s of %s", column, uri);
    }
    return null;
  }

  // ---- Videos ----

  /**
   * The video behind the uri, or null when it is no readable video. A MediaStore uri gives the
   * video its MediaStore id, so adding it to the database twice keeps one row.
   */
  public Video createVideoFromUri(Uri uri) {
    VideoMetadata metadata = getVideoMetadata(uri.toString());
    if (metadata == null) {
      return null;
    }
    FileMetadata file = getFileMetadata(uri);
    String filename = file.getExtension().isEmpty() ? file.getName() : file.getName() + "." + file.getExtension();
    return new Video(mediaStoreId(uri), uri.toString(), filename, metadata.getDurationMs(), metadata.getResolution(),
        false, System.currentTimeMillis(), null, null, "", null);
  }

  private static long mediaStoreId(Uri uri) {
    if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && MediaStore.AUTHORITY.equals(uri.getAuthority())) {
      try {
        return ContentUris.parseId(uri);
      } catch (Exception ignored) {
      }
    }
    return 0L;
  }

  /**
   * Copies the file into the SOM video folder and registers it with MediaStore, tagged as made by
   * this app; the copy as a Video, or null when it fails. The source stays.
   */
  public Video addVideo(File file) {
    ContentResolver resolver = context.getContentResolver();
    ContentValues values = new ContentValues();
    values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
    values.put(MediaStore.Video.VideoColumns.TAGS, tag);
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/" + FOLDER_NAME);
        values.put(MediaStore.Video.Media.IS_PENDING, 1);
        Uri uri = resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        if (uri == null) {
          return null;
        }
        try (InputStream input = new FileInputStream(file); OutputStream output = resolver.openOutputStream(uri)) {
          if (output == null) {
            throw new IOException("No stream for " + uri);
          }
          copy(input, output);
        } catch (Exception e) {
          resolver.delete(uri, null, null);
          throw e;
        }
        ContentValues done = new ContentValues();
        done.put(MediaStore.Video.Media.IS_PENDING, 0);
        resolver.update(uri, done, null, null);
        return createVideoFromUri(uri);
      }
      File directory = getVideoDirectory();
      directory.mkdirs();
      File dest = new File(directory, file.getName());
      if (dest.exists()) {
        dest = newFile(directory, "SOM_", ".mp4");
      }
      try (InputStream input = new FileInputStream(file); OutputStream output = new FileOutputStream(dest)) {
        copy(input, output);
      }
      values.put(MediaStore.Video.Media.DISPLAY_NAME, dest.getName());
      values.put(MediaStore.Video.Media.DATA, dest.getAbsolutePath());
      Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
      return createVideoFromUri(uri != null ? uri : Uri.fromFile(dest));
    } catch (Exception e) {
      Timber.d(e, "Can not add %s to the video folder", file);
      return null;
    }
  }

  /** The videos in the SOM folder, and in the legacy folder too when asked. */
  public List<Video> listVideos(boolean includeLegacyFolder) {
    List<Video> videos = new ArrayList<>(videosFromNewSOMFolder());
    if (includeLegacyFolder) {
      videos.addAll(videoFromLegacySOMFolder());
    }
    return videos;
  }

  public List<Video> videosFromNewSOMFolder() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      return queryVideos(MediaStore.Video.Media.RELATIVE_PATH + " LIKE ?",
          Environment.DIRECTORY_MOVIES + "/" + FOLDER_NAME + "/%");
    }
    return queryVideos(MediaStore.Video.Media.DATA + " LIKE ?", getVideoDirectory().getAbsolutePath() + "/%");
  }

  public List<Video> videoFromLegacySOMFolder() {
    return queryVideos(MediaStore.Video.Media.DATA + " LIKE ?", getLegacyVideoDirectory().getAbsolutePath() + "/%");
  }

  private List<Video> queryVideos(String selection, String argument) {
    List<Video> videos = new ArrayList<>();
    String[] projection = {
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.WIDTH,
        MediaStore.Video.Media.HEIGHT,
        MediaStore.Video.Media.DATE_ADDED
    };
    try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        projection, selection, new String[] {argument}, MediaStore.Video.Media.DATE_ADDED + " ASC")) {
      while (cursor != null && cursor.moveToNext()) {
        long id = cursor.getLong(0);
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        videos.add(new Video(id, uri.toString(), cursor.getString(1), cursor.getLong(2),
            cursor.getInt(3) + "x" + cursor.getInt(4), false, cursor.getLong(5) * 1000, null, null, "", null));
      }
    } catch (Exception e) {
      Timber.d(e, "Can not list the videos of %s", argument);
    }
    return videos;
  }

  /**
   * Deletes the videos that are still there after the app's own delete. Those that only the user
   * may delete (not made by this app) are handed to the system's confirmation, whose answer comes
   * back to the activity as REQUEST_CODE_DELETE_VIDEOS; true when that confirmation was started.
   */
  public boolean requestDeleteVideos(Activity activity, List<Video> videos) {
    List<Uri> remaining = new ArrayList<>();
    for (Video video : videos) {
      Uri uri = video.parseUri();
      if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && checkValidVideo(uri)) {
        remaining.add(uri);
      }
    }
    if (remaining.isEmpty()) {
      return false;
    }
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        PendingIntent request = MediaStore.createDeleteRequest(activity.getContentResolver(), remaining);
        activity.startIntentSenderForResult(request.getIntentSender(), REQUEST_CODE_DELETE_VIDEOS, null, 0, 0, 0);
        return true;
      }
      for (Uri uri : remaining) {
        try {
          activity.getContentResolver().delete(uri, null, null);
        } catch (SecurityException e) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
            activity.startIntentSenderForResult(
                ((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender(),
                REQUEST_CODE_DELETE_VIDEOS, null, 0, 0, 0);
            return true;
          }
          throw e;
        }
      }
    } catch (Exception e) {
      Timber.d(e, "Can not delete videos");
    }
    return false;
  }

  /** Removes the video's entry (and with it the file) from MediaStore. */
  public boolean removeVideoFromSOM(Video video) {
    try {
      return context.getContentResolver().delete(video.parseUri(), null, null) > 0;
    } catch (Exception e) {
      Timber.d(e, "Can not remove %s", video.getUri());
      return false;
    }
  }
}
