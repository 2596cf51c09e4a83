/*
 * Caches a list row's title, thumbnail and delete button views so the adapter can rebind recycled
 * rows without looking them up again.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class VideoViewHolder {
    ImageButton deleteButton;
    ImageView thumbnail;
    TextView titleView;

    final VideoListAdapter adapter;

    VideoViewHolder(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

}
