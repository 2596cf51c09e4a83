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
    protected String checkUrl(String... paramVarArgs) {
        String str = paramVarArgs[0];
        try {
            URL localURL = new URL(str);
            URLConnection localURLConnection = localURL.openConnection();
            try {
                localURLConnection.connect();
                // A length of 0 counts as no content, and so does an unknown length of -1.
                if (localURLConnection.getContentLength() > 0) {
                    Log.e("download", "url: " + str);
                    return str;
                }
                Log.e("download", "Tach: " + str);
                return null;
            } catch (Exception localException1) {
                localException1.printStackTrace();
                return str;
            } finally {
                if (localURLConnection instanceof HttpURLConnection) {
                    ((HttpURLConnection) localURLConnection).disconnect();
                }
            }
        } catch (Exception localException2) {
            localException2.printStackTrace();
        }
        return str;
    }

    protected void onUrlChecked(String paramString) {
        // A null result means nothing to download: the keyboard stays and no handler runs.
        if (paramString != null) {
            this.activity.hideKeyboard();
            AajTak_MainActivity.handleVideoUrl(this.activity, paramString);
        }
    }

    @Override
    protected Object doInBackground(Object[] paramArrayOfObject) {
        // Runs off the main thread; only the first argument is checked.
        return checkUrl((String[]) paramArrayOfObject);
    }

    @Override
    protected void onPostExecute(Object paramObject) {
        onUrlChecked((String) paramObject);
    }

}
