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
        // A null file array counts as an empty list rather than failing.
        return AajTak_MainActivity.getVideoFiles(this.activity) == null ? 0 : AajTak_MainActivity.getVideoFiles(this.activity).length;
    }

    @Override
    public Object getItem(int paramInt) {
        // No item objects or stable ids; callers index the activity's file array by position
        // directly.
        return null;
    }

    @Override
    public long getItemId(int paramInt) {
        return 0L;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        VideoViewHolder localVideoViewHolder;
        // Child views are looked up once per new row and cached in its tag; recycled rows reuse
        // them.
        if (paramView == null) {
            paramView = LayoutInflater.from(this.activity).inflate(R.layout.aajtak_video_item, null);
            localVideoViewHolder = new VideoViewHolder(this);
            localVideoViewHolder.titleView = (TextView) paramView.findViewById(R.id.song_title);
            localVideoViewHolder.deleteButton = (ImageButton) paramView.findViewById(R.id.delete_song_btn);
            localVideoViewHolder.thumbnail = (ImageView) paramView.findViewById(R.id.image);
            paramView.setTag(localVideoViewHolder);
        } else {
            localVideoViewHolder = (VideoViewHolder) paramView.getTag();
        }
        localVideoViewHolder.titleView.setText(AajTak_MainActivity.getVideoFiles(this.activity)[paramInt].getName());
        // A new listener on every bind, so a recycled row deletes its current position, not an
        // earlier one.
        localVideoViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, paramInt));
        // Decodes the thumbnail synchronously on each bind.
        localVideoViewHolder.thumbnail.setImageBitmap(ThumbnailUtils.createVideoThumbnail(AajTak_MainActivity.getVideoFiles(this.activity)[paramInt].getPath(), MediaStore.Video.Thumbnails.MINI_KIND));
        return paramView;
    }
}
