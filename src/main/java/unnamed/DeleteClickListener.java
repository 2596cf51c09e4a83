package unnamed;

import android.view.View;

import com.in.aajtak.video.downloader.AajTak_MainActivity;

/**
 * Captures the position at bind time; it is valid only until the file array changes.
 */
class DeleteClickListener implements View.OnClickListener {
    private final int position;
    final VideoListAdapter adapter;

    DeleteClickListener(VideoListAdapter adapter, int paramInt) {
        this.adapter = adapter;
        this.position = paramInt;
    }

    @Override
    public void onClick(View paramView) {
        AajTak_MainActivity.deleteVideo(this.adapter.activity, this.position);
    }
}
