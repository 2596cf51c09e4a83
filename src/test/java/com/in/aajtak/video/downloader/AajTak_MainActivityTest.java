/*
 * Drives the main activity under Robolectric against a local KeyServer that serves a temporary
 * folder on the port taken from key_url, so the key fetch and the downloads read real files. Every
 * action is followed by idle(), because task results and posted work only arrive when the main
 * looper runs. Helpers stand in for the user: spotVideo feeds a URL to the WebView client as a
 * loaded resource, press clicks a button of the latest dialog, and openDrawer taps the toolbar
 * toggle and steps the slide to its end. Downloads land in the real external-storage folder that
 * videoFolder mirrors.
 */
package com.in.aajtak.video.downloader;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import keyserver.KeyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

import unnamed.KeyFetchTask;

@RunWith(RobolectricTestRunner.class)
public class AajTak_MainActivityTest {
    /**
     * Each file written here is reachable as base plus its name, and keys.txt is what the
     * activity's key fetch reads.
     */
    @Rule
    public TemporaryFolder served = new TemporaryFolder();

    private HttpServer server;
    private String base;
    /**
     * Must match the activity's getVideoFolder, which holds only while app_name is "Video
     * Downloader".
     */
    private final File videoFolder = new File(Environment.getExternalStorageDirectory(), "Video Downloader");

    @Before
    public void setUp() throws Exception {
        // AsyncTasks work at once on the calling thread; their results still go through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Five comma-and-space separated values, which start() is expected to turn into k1 to k5.
        serve("keys.txt", "k1, k2, k3, k4, k5");
        serve("clip.mp4", "0123456789");
        // Zero bytes, which KeyServer answers with no body; the WebView client is expected not to
        // offer it as a download.
        serve("empty.mp4", "");
        // The port comes from key_url itself, so the activity's fetch reaches this server without
        // touching its resources.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.key_url)).getPort();
        server = KeyServer.start(served.getRoot(), port);
        base = "http://127.0.0.1:" + port + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void serve(String name, String content) throws Exception {
        Files.write(new File(served.getRoot(), name).toPath(), content.getBytes());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AajTak_MainActivity start() {
        // setup drives the activity to resumed and visible; tests read the fetched keys straight
        // after it returns.
        return Robolectric.buildActivity(AajTak_MainActivity.class).setup().get();
    }

    private static ShadowWebView web(AajTak_MainActivity activity) {
        return shadowOf(activity.<WebView>findViewById(R.id.web_view));
    }

    private static void click(AajTak_MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void spotVideo(AajTak_MainActivity activity, String name) {
        // Calls onLoadResource directly, as a page loading that URL would, so the client alone
        // decides whether to show the download dialog.
        web(activity).getWebViewClient().onLoadResource(activity.findViewById(R.id.web_view), base + name);
        idle();
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private static ListView openDrawer(AajTak_MainActivity activity) {
        ArrayList<View> toggle = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(toggle, "Open downloads", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        // The slide settles in computeScroll, which only a draw pass calls: run those frames here.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.findViewById(R.id.drawer_layout).computeScroll();
        }
        return (ListView) activity.findViewById(R.id.video_list);
    }

    private File saveVideo() throws Exception {
        videoFolder.mkdirs();
        // Written into the real download folder, created first, so the activity's own scan can
        // find it.
        return Files.write(new File(videoFolder, "saved.mp4").toPath(), "video".getBytes()).toFile();
    }

    private static String[] keys(AajTak_MainActivity activity) {
        return new String[]{activity.firstKey, activity.secondKey, activity.thirdKey, activity.fourthKey, activity.fifthKey};
    }

    @Test
    public void startSyncsTheToggleAndFetchesTheKeys() {
        AajTak_MainActivity activity = start();
        assertEquals("Open downloads", activity.<Toolbar>findViewById(R.id.toolbar).getNavigationContentDescription());
        assertArrayEquals(new String[]{"k1", "k2", "k3", "k4", "k5"}, keys(activity));
    }

    @Test
    public void goAndTheKeyboardLoadTheAddressWhichTheFieldFollowsButYoutubeIsSentElsewhere() {
        AajTak_MainActivity activity = start();
        web(activity).performSuccessfulPageLoadClientCallbacks();
        activity.urlInput.setText("example.com/page");
        click(activity, R.id.go_button);
        assertEquals("http://example.com/page", web(activity).getLastLoadedUrl());
        // The field shows the scheme-prefixed address after the load, not the text as typed.
        assertEquals("http://example.com/page", activity.urlInput.getText().toString());
        activity.urlInput.setText("https://m.youtube.com/watch");
        activity.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
        // Enter with IME_ACTION_GO takes the same path as Go, and a YouTube address is swapped for
        // a different site.
        assertEquals("http://m.vuclip.com/", web(activity).getLastLoadedUrl());
    }

    @Test
    public void searchLoadsTheEncodedWords() {
        AajTak_MainActivity activity = start();
        activity.urlInput.setText("funny cats & dogs");
        click(activity, R.id.search_button);
        assertEquals("https://www.google.com/search?q=funny%20cats%20%26%20dogs", web(activity).getLastLoadedUrl());
    }

    @Test
    public void anEmptyFieldLoadsNothing() {
        AajTak_MainActivity activity = start();
        click(activity, R.id.go_button);
        click(activity, R.id.search_button);
        // Both buttons ignore an empty field, so the WebView has never been asked to load
        // anything.
        assertNull(web(activity).getLastLoadedUrl());
    }

    @Test
    public void aConfirmedVideoIsDownloadedAndShowsTheAd() throws Exception {
        AajTak_MainActivity activity = start();
        spotVideo(activity, "clip.mp4");
        assertEquals("Download video?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("clip.mp4", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(BUTTON_POSITIVE);
        // With tasks run inline the copy is complete once the click has been idled, and the file
        // takes the name shown in the dialog.
        assertEquals("0123456789", new String(Files.readAllBytes(new File(videoFolder, "clip.mp4").toPath())));
        // The stub ad logs on show, so this entry proves the ad loaded with firstKey as unit id
        // and was then shown.
        assertEquals("interstitial shown: k1", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }

    @Test
    public void noDialogForAnEmptyVideoAndNothingDownloadedOnCancel() {
        AajTak_MainActivity activity = start();
        spotVideo(activity, "empty.mp4");
        // No dialog has been shown yet in this test, so null means the empty file was not offered.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        spotVideo(activity, "clip.mp4");
        press(BUTTON_NEGATIVE);
        assertFalse(new File(videoFolder, "clip.mp4").exists());
    }

    @Test
    public void noAdWithoutKeys() {
        // Without keys.txt the key fetch gets a 404 and no ad is shown, but the download itself
        // still goes ahead.
        new File(served.getRoot(), "keys.txt").delete();
        AajTak_MainActivity activity = start();
        spotVideo(activity, "clip.mp4");
        press(BUTTON_POSITIVE);
        assertTrue(new File(videoFolder, "clip.mp4").exists());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    @Test
    public void theDrawerRescansTheDownloadsDimsThePageAndATapPlaysOne() throws Exception {
        AajTak_MainActivity activity = start();
        // Saved after start, so only a rescan when the drawer opens can make it appear in the
        // list.
        File video = saveVideo();
        ListView list = openDrawer(activity);
        // The page behind is dimmed to half opacity while the drawer is open.
        assertEquals(0.5f, activity.findViewById(R.id.content_frame).getAlpha(), 0.01f);
        assertEquals(1, list.getCount());
        assertEquals("saved.mp4", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.song_title)).getText());

        shadowOf(list).performItemClick(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(video), intent.getData());
        assertEquals("video/*", intent.getType());
    }

    @Test
    public void deleteAsksThenKeepsOnCancelAndRemovesOnDelete() throws Exception {
        // Saved before start here, so the scan in onCreate already lists it.
        File video = saveVideo();
        AajTak_MainActivity activity = start();
        ListView list = openDrawer(activity);
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete_song_btn).performClick();
        assertEquals("Delete saved.mp4?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        press(BUTTON_NEGATIVE);
        assertTrue(video.exists());
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete_song_btn).performClick();
        press(BUTTON_POSITIVE);
        assertFalse(video.exists());
        // The list is empty at once, because the confirm listener rescans and notifies the adapter
        // itself.
        assertEquals(0, list.getCount());
    }

    @Test
    public void fewerThanSixKeyFieldsLeaveTheRestAsTheyWere() throws Exception {
        AajTak_MainActivity activity = start();
        // Replaced after start, so only the explicit second fetch below sees the two-field text.
        serve("keys.txt", "x, y");
        new KeyFetchTask(activity, null).execute(new String[0]);
        idle();
        // Fields missing from the new text keep the values of the first fetch instead of being
        // cleared.
        assertArrayEquals(new String[]{"x", "y", "k3", "k4", "k5"}, keys(activity));
    }

    @Test
    public void aKeyFlagOfOneStopsTheApp() throws Exception {
        serve("keys.txt", "k1, k2, k3, k4, k5, 1");
        // A sixth field of 1 makes the activity fail during start with a NullPointerException.
        assertThrows(NullPointerException.class, AajTak_MainActivityTest::start);
    }
}
