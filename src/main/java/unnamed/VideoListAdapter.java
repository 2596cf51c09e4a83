/*
 * Adapter that shows the activity's downloaded video files as rows with a title, a thumbnail and a
 * delete button. The row count comes from the activity's file array, read fresh on each call, and
 * getView binds each row from that same array by position, so replacing the array and notifying
 * the adapter is enough to refresh the list.
 */
package unnamed;

import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.in.aajtak.video.downloader.AajTak_MainActivity;
import com.in.aajtak.video.downloader.R;

public class VideoListAdapter extends BaseAdapter {
    final AajTak_MainActivity activity;

    public VideoListAdapter(AajTak_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null array, as before any files are loaded, shows as an empty list.
        return AajTak_MainActivity.getVideoFiles(this.activity) == null ? 0 : AajTak_MainActivity.getVideoFiles(this.activity).length;
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed here; the item click listener reads files from the
        // activity's array directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoViewHolder holder;
        // A row is inflated only when no recycled view is offered, and its child views are cached
        // in a holder tag so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.aajtak_video_item, null);
            holder = new VideoViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.song_title);
            holder.deleteButton = (ImageButton) convertView.findViewById(R.id.delete_song_btn);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (VideoViewHolder) convertView.getTag();
        }
        holder.titleView.setText(AajTak_MainActivity.getVideoFiles(this.activity)[position].getName());
        // A new listener is set on each bind because a recycled row may now show a different
        // position.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        // Decodes the thumbnail synchronously on each bind.
        holder.thumbnail.setImageBitmap(ThumbnailUtils.createVideoThumbnail(AajTak_MainActivity.getVideoFiles(this.activity)[position].getPath(), MediaStore.Video.Thumbnails.MINI_KIND));
        return convertView;
    }
}
