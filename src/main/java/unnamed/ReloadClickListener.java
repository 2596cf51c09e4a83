/*
 * Click handler that hides the soft keyboard first and then asks the activity to load the URL the
 * user entered.
 */
package unnamed;

import android.view.View;

import com.in.aajtak.video.downloader.AajTak_MainActivity;

public class ReloadClickListener implements View.OnClickListener {
    final AajTak_MainActivity activity;

    public ReloadClickListener(AajTak_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hideKeyboard();
        AajTak_MainActivity.loadEnteredUrl(this.activity);
    }
}
