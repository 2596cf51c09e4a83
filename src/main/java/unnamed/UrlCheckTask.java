/*
 * Checks in the background whether a URL serves content before handing it on. checkUrl opens a
 * connection and returns the URL unless the reported content length is zero or less. onPostExecute
 * then hides the keyboard and passes any non-null result to the activity's video handler.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.in.aajtak.video.downloader.AajTak_MainActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class UrlCheckTask extends AsyncTask {
    final AajTak_MainActivity activity;

    UrlCheckTask(AajTak_MainActivity activity) {
        this.activity = activity;
    }

    // Returns null only when the server reports no content; on errors the URL is kept.
    protected String checkUrl(String... urls) {
        String url = urls[0];
        try {
            URLConnection connection = new URL(url).openConnection();
            try {
                connection.connect();
                // getContentLength returns -1 when the length is unknown, so a server that omits
                // Content-Length is treated like an empty response and the URL is dropped.
                if (connection.getContentLength() > 0) {
                    Log.e("download", "url: " + url);
                    return url;
                }
                Log.e("download", "Tach: " + url);
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return url;
            } finally {
                // Runs on every return path, so an HTTP connection is released whether connect
                // succeeded or threw.
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            }
        } catch (Exception e) {
            // Reached when the URL is malformed or openConnection fails; the URL is still returned
            // below and passed on.
            e.printStackTrace();
        }
        return url;
    }

    protected void onUrlChecked(String url) {
        if (url != null) {
            this.activity.hideKeyboard();
            AajTak_MainActivity.handleVideoUrl(this.activity, url);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return checkUrl((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onUrlChecked((String) result);
    }

}
