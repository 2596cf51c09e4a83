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
    public final void onLoadResource(WebView paramWebView, String paramString) {
        super.onLoadResource(paramWebView, paramString);
        try {
            // The extension is mapped to a MIME type; the fixed name prefix only supplies a file
            // name for the lookup.
            String str1 = MimeTypeMap.getFileExtensionFromUrl(paramString);
            if (str1 != null) {
                String str2 = URLConnection.guessContentTypeFromName("placeholder." + str1);
                // Only video or audio types trigger a check; youtube.com URLs never do and get a
                // short toast instead.
                if ((str2 != null) && (!paramString.contains("youtube.com")) && ((str2.contains("video")) || (str2.contains("audio"))))
                    new UrlCheckTask(this.activity).execute(new String[]{paramString});
                else if ((paramString.contains("youtube.com")))
                    Toast.makeText(this.activity, "Can't download Video from Youtube!", Toast.LENGTH_SHORT).show();
            }
            return;
        } catch (Exception localException) {
            // Any exception is swallowed so resource loading carries on.
            localException.printStackTrace();
        }
    }

    @Override
    public void onPageFinished(WebView paramWebView, String paramString) {
        super.onPageFinished(paramWebView, paramString);
        if (paramString != null && paramString.indexOf("youtube.com") >= 0) {

            // Any youtube.com page is replaced by loading another site, both when it starts and
            // when it finishes.
            paramWebView.loadUrl("http://m.vuclip.com/");
            super.onLoadResource(paramWebView, paramString);
        } else {
            // Shows the page's original URL, not a redirect target, in the address field.
            this.activity.urlInput.setText(paramWebView.getOriginalUrl());
        }
    }

    @Override
    public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
        super.onPageStarted(paramWebView, paramString, paramBitmap);
        if (paramString != null && paramString.indexOf("youtube.com") >= 0) {

            paramWebView.loadUrl("http://m.vuclip.com/");
            super.onLoadResource(paramWebView, paramString);
        } else {
            this.activity.urlInput.setText(paramWebView.getOriginalUrl());
        }
    }
}
