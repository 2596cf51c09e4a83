/*
 * Watches the in-app browser for media and YouTube pages. Each loaded resource has its URL
 * extension mapped to a MIME type, and audio or video URLs not on youtube.com go to a
 * UrlCheckTask; youtube.com resources show a toast instead. When a page starts or finishes on
 * youtube.com the view is sent to a fixed mobile site, and otherwise the activity's URL field
 * shows the page's original URL.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.in.aajtak.video.downloader.AajTak_MainActivity;

import java.net.URLConnection;

public final class VideoWebViewClient extends WebViewClient {
    final AajTak_MainActivity activity;

    public VideoWebViewClient(AajTak_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        try {
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            if (extension != null) {
                // The extension is attached to a dummy file name so guessContentTypeFromName can
                // map it; e.g. a URL ending in .mp4 yields video/mp4, which matches "video".
                String mimeType = URLConnection.guessContentTypeFromName("placeholder." + extension);
                if ((mimeType != null) && (!url.contains("youtube.com")) && ((mimeType.contains("video")) || (mimeType.contains("audio"))))
                    new UrlCheckTask(this.activity).execute(new String[]{url});
                else if ((url.contains("youtube.com")))
                    Toast.makeText(this.activity, "Can't download Video from Youtube!", Toast.LENGTH_SHORT).show();
            }
            return;
        } catch (Exception e) {
            // Any failure in the check, such as an unusual URL, is printed and the resource load
            // goes on.
            e.printStackTrace();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (url != null && url.indexOf("youtube.com") >= 0) {

            view.loadUrl("http://m.vuclip.com/");
            super.onLoadResource(view, url);
        } else {
            this.activity.urlInput.setText(view.getOriginalUrl());
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (url != null && url.indexOf("youtube.com") >= 0) {

            view.loadUrl("http://m.vuclip.com/");
            super.onLoadResource(view, url);
        } else {
            // Both page callbacks update the URL field, so it shows the new address as soon as
            // loading starts and again when it ends.
            this.activity.urlInput.setText(view.getOriginalUrl());
        }
    }
}
