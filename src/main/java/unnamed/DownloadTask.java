package unnamed;

import android.os.AsyncTask;

import com.in.aajtak.video.downloader.AajTak_MainActivity;

public class DownloadTask extends AsyncTask {
    final AajTak_MainActivity activity;

    public DownloadTask(AajTak_MainActivity activity) {
        this.activity = activity;
    }

    protected String download(String... paramVarArgs) {
        // Only the first argument is used; the target is read from the activity when the task
        // runs.
        AajTak_MainActivity.downloadVideo(this.activity, paramVarArgs[0], this.activity.downloadTarget);
        return null;
    }

    protected void onDownloadDone(String paramString) {
    }

    @Override
    protected Object doInBackground(Object[] paramArrayOfObject) {
        // The result is always null, so onDownloadDone never gets a value.
        return download((String[]) paramArrayOfObject);
    }

    @Override
    protected void onPostExecute(Object paramObject) {
        onDownloadDone((String) paramObject);
    }

}
