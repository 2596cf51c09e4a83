/*
 * Fetches a comma-separated string from a server in the background and splits it into the
 * activity's key fields on the main thread. fetchKey stores the raw string in activity.serverData,
 * so parseKey, run by onPostExecute, reads it from there rather than from its argument, which is
 * always null. Up to five leading fields fill the five key fields in order, and a sixth is read as
 * a flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.in.aajtak.video.downloader.AajTak_MainActivity;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class KeyFetchTask extends AsyncTask {
    final AajTak_MainActivity activity;

    private KeyFetchTask(AajTak_MainActivity activity) {
        this.activity = activity;
    }

    protected String fetchKey(String... params) {
        try {
            // Protocol or I/O failures are only printed; serverData then keeps its earlier value,
            // which parseKey goes on to use.
            this.activity.serverData = AajTak_MainActivity.fetchServerData(this.activity);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void parseKey(String result) {
        if (this.activity.serverData != null) {
            Log.e("abc", "Key = " + this.activity.serverData);
            // Fields past the sixth are ignored, and with fewer fields the later keys keep their
            // previous values; e.g. "a, b" sets firstKey to "a" and secondKey to "b" only.
            String[] fields = this.activity.serverData.split(",");
            // Stays "0" when no sixth field is present.
            String flag = "0";
            for (int i = 0; i < fields.length; i++) {
                if (i == 0)
                    this.activity.firstKey = fields[i].trim();
                else if (i == 1)
                    this.activity.secondKey = fields[i].trim();
                else if (i == 2)
                    this.activity.thirdKey = fields[i].trim();
                else if (i == 3)
                    this.activity.fourthKey = fields[i].trim();
                else if (i == 4)
                    this.activity.fifthKey = fields[i].trim();
                else if (i == 5)
                    flag = fields[i].trim();
            }

            // A flag of "1" from the server makes this throw a NullPointerException
            if (flag.equals("1")) {
                this.activity.serverData = null;
                this.activity.serverData.split(",");
            }
        }
        Log.e("", "dataServere = " + this.activity.serverData);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchKey((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        parseKey((String) result);
    }

    /**
     * Public constructor; the second argument is not used and only selects this overload.
     */
    public KeyFetchTask(AajTak_MainActivity activity, KeyFetchTask marker) {
        this(activity);
    }

}
