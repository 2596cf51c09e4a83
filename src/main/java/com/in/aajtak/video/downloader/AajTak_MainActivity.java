/*
 * Runs a small in-app browser that offers to download videos spotted as pages load, and lists
 * saved downloads in a side drawer. onCreate hands the activity to listener classes for the field,
 * the buttons, the WebView and the drawer, and those call back through its public fields and
 * static accessors. Downloads and the drawer share one folder, external storage plus the app name,
 * and the videoFiles array read from it, which is rescanned and pushed to the adapter after a
 * change. KeyFetchTask, started last, fills the five key fields, and firstKey becomes the ad unit
 * id once a download is confirmed.
 */
package com.in.aajtak.video.downloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import unnamed.AdLoadListener;
import unnamed.CancelClickListener;
import unnamed.DownloadTask;
import unnamed.DrawerToggleListener;
import unnamed.KeyFetchTask;
import unnamed.NegativeClickListener;
import unnamed.RefreshRunnable;
import unnamed.ReloadClickListener;
import unnamed.SearchClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.VideoItemClickListener;
import unnamed.VideoListAdapter;
import unnamed.VideoWebViewClient;

public class AajTak_MainActivity extends Activity {
    /**
     * Read by both loadEnteredUrl and handleSearchClick, so Go and Search act on the same trimmed
     * text; public so the listener classes and the tests can reach it.
     */
    public EditText urlInput;
    public String serverData;
    /**
     * Null until KeyFetchTask delivers; a download confirmed before then passes null as the ad
     * unit id.
     */
    public String firstKey;
    public String secondKey;
    public String thirdKey;
    public String fourthKey;
    public String fifthKey;
    /**
     * Assigned by DownloadClickListener from the video folder and the guessed file name just
     * before DownloadTask is started.
     */
    public File downloadTarget;

    private WebView webView;
    private View contentFrame;
    /**
     * Can be null: File.listFiles returns null when the folder does not exist yet, as on a first
     * run before any download.
     */
    private File[] videoFiles;
    private VideoListAdapter videoAdapter;
    private DrawerToggleListener drawerToggle;
    /**
     * Null until the first confirmed download; each confirmation replaces it with a fresh ad.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aajtak_main);
        urlInput = (EditText) findViewById(R.id.url_input);
        urlInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        findViewById(R.id.go_button).setOnClickListener(new ReloadClickListener(this));
        findViewById(R.id.search_button).setOnClickListener(new SearchClickListener(this));
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new VideoWebViewClient(this));
        contentFrame = findViewById(R.id.content_frame);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerToggle = new DrawerToggleListener(this, this, drawer, (Toolbar) findViewById(R.id.toolbar), R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(drawerToggle);
        // Posted rather than run here, so it runs on the main looper only after the current setup
        // work has returned.
        drawer.post(new RefreshRunnable(this));

        videoFiles = loadVideoFiles(this);
        videoAdapter = new VideoListAdapter(this);
        ListView videoList = (ListView) findViewById(R.id.video_list);
        videoList.setAdapter(videoAdapter);
        videoList.setOnItemClickListener(new VideoItemClickListener(this));

        // Started last, once every view exists; as the test file shows, the fetched
        // comma-separated text fills firstKey to fifthKey.
        new KeyFetchTask(this, null).execute(new String[0]);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(urlInput.getWindowToken(), 0);
    }

    /**
     * These static accessors let the listener classes reach private state; none of them copies, so
     * callers get the live array, adapter and views.
     */
    public static File[] getVideoFiles(AajTak_MainActivity activity) {
        return activity.videoFiles;
    }

    public static void setVideoFiles(AajTak_MainActivity activity, File[] files) {
        activity.videoFiles = files;
    }

    public static File[] loadVideoFiles(AajTak_MainActivity activity) {
        return getVideoFolder(activity).listFiles();
    }

    static File getVideoFolder(AajTak_MainActivity activity) {
        // With app_name "Video Downloader", as the tests expect, this is external storage plus
        // "/Video Downloader"; the folder is not created here.
        return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
    }

    public static VideoListAdapter getVideoAdapter(AajTak_MainActivity activity) {
        return activity.videoAdapter;
    }

    public static View getContentFrame(AajTak_MainActivity activity) {
        return activity.contentFrame;
    }

    public static DrawerToggleListener getDrawerToggle(AajTak_MainActivity activity) {
        return activity.drawerToggle;
    }

    public static InterstitialAd getInterstitialAd(AajTak_MainActivity activity) {
        return activity.interstitialAd;
    }

    public static void loadEnteredUrl(AajTak_MainActivity activity) {
        String url = activity.urlInput.getText().toString().trim();
        // Blank or whitespace-only input loads nothing.
        if (url.length() == 0)
            return;
        if (!url.contains("://"))
            url = "http://" + url;
        activity.webView.loadUrl(url);
    }

    public static void handleSearchClick(AajTak_MainActivity activity) {
        // The keyboard is hidden even when the field is empty and nothing loads.
        activity.hideKeyboard();
        String words = activity.urlInput.getText().toString().trim();
        // Uri.encode escapes spaces and reserved characters, so "funny cats & dogs" is appended as
        // "funny%20cats%20%26%20dogs".
        if (words.length() > 0)
            activity.webView.loadUrl(activity.getString(R.string.search_url) + Uri.encode(words));
    }

    public static void handleVideoUrl(AajTak_MainActivity activity, String url) {
        // The message is the file name guessed from the URL alone, e.g. "clip.mp4" for
        // ".../clip.mp4"; Download goes to DownloadClickListener, Cancel to CancelClickListener.
        new AlertDialog.Builder(activity)
                .setTitle("Download video?")
                .setMessage(URLUtil.guessFileName(url, null, null))
                .setPositiveButton("Download", new DownloadClickListener(activity, url))
                .setNegativeButton("Cancel", new CancelClickListener(activity))
                .show();
    }

    public static void downloadVideo(AajTak_MainActivity activity, String url, File target) {
        // The folder may not exist yet, and FileOutputStream would fail to open the target without
        // it.
        target.getParentFile().mkdirs();
        // Opens a blocking network stream, so this belongs on a background thread; both streams
        // close on every exit.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        } catch (IOException e) {
            // Failures are only logged and never reach the caller; bytes already written stay in
            // the target file.
            Log.e("download", "failed: " + url, e);
        }
    }

    public static void deleteVideo(AajTak_MainActivity activity, int position) {
        // position must index the same videoFiles array the adapter shows; an index past its end
        // throws before any dialog appears.
        File file = activity.videoFiles[position];
        new AlertDialog.Builder(activity)
                .setTitle("Delete " + file.getName() + "?")
                .setPositiveButton("Delete", new DeleteConfirmListener(activity, file))
                .setNegativeButton("Cancel", new NegativeClickListener(activity))
                .show();
    }

    public static String fetchServerData(AajTak_MainActivity activity) throws ClientProtocolException, IOException {
        // Blocking GET of the key_url resource; the body is returned whatever the status code,
        // since none is checked here.
        return EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(activity.getString(R.string.key_url))).getEntity());
    }

    static class DownloadClickListener implements DialogInterface.OnClickListener {
        final AajTak_MainActivity activity;
        final String url;

        DownloadClickListener(AajTak_MainActivity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Set before the task starts, from the same guessed name the dialog showed.
            activity.downloadTarget = new File(getVideoFolder(activity), URLUtil.guessFileName(url, null, null));
            new DownloadTask(activity).execute(new String[]{url});
            // A new ad is built on each confirmation with firstKey as its unit id; with the test
            // stub a null or empty id means no load callback.
            activity.interstitialAd = new InterstitialAd(activity);
            activity.interstitialAd.setAdUnitId(activity.firstKey);
            activity.interstitialAd.setAdListener(new AdLoadListener(activity));
            activity.interstitialAd.loadAd();
        }
    }

    static class DeleteConfirmListener implements DialogInterface.OnClickListener {
        final AajTak_MainActivity activity;
        final File file;

        DeleteConfirmListener(AajTak_MainActivity activity, File file) {
            this.activity = activity;
            this.file = file;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            file.delete();
            // The folder is rescanned and the new array stored before the adapter is notified, so
            // the list reflects the delete at once.
            setVideoFiles(activity, loadVideoFiles(activity));
            getVideoAdapter(activity).notifyDataSetChanged();
        }
    }
}
