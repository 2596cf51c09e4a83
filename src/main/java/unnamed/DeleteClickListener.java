/*
 * Row delete-button handler: it keeps the row position captured at bind time and passes it, with
 * the adapter's activity, to the activity's delete routine.
 */
package unnamed;

import android.view.View;

import com.in.aajtak.video.downloader.AajTak_MainActivity;

class DeleteClickListener implements View.OnClickListener {
    private final int position;
    final VideoListAdapter adapter;

    DeleteClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AajTak_MainActivity.deleteVideo(this.adapter.activity, this.position);
    }
}
