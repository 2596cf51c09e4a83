/*
 * Background task that downloads one video: doInBackground passes the first string argument as the
 * URL, together with the activity's download target, to the activity's download routine, and
 * completion does nothing.
 */
package unnamed;

import android.os.AsyncTask;

import com.in.aajtak.video.downloader.AajTak_MainActivity;

public class DownloadTask extends AsyncTask {
    final AajTak_MainActivity activity;

    public DownloadTask(AajTak_MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only urls[0] is used, so executing the task with no arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    protected String download(String... urls) {
        AajTak_MainActivity.downloadVideo(this.activity, urls[0], this.activity.downloadTarget);
        return null;
    }

    protected void onDownloadDone(String result) {
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return download((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onDownloadDone((String) result);
    }

}
