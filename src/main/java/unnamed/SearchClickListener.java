/*
 * Click handler that forwards any click on its view to the activity's search handler; the clicked
 * view itself is not inspected.
 */
package unnamed;

import android.view.View;

import com.in.aajtak.video.downloader.AajTak_MainActivity;

public class SearchClickListener implements View.OnClickListener {
    final AajTak_MainActivity activity;

    public SearchClickListener(AajTak_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AajTak_MainActivity.handleSearchClick(this.activity);
    }
}
