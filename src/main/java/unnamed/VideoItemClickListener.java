package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.in.aajtak.video.downloader.AajTak_MainActivity;

public class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final AajTak_MainActivity activity;

    public VideoItemClickListener(AajTak_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the activity's current file array, the same one the adapter draws its
        // rows from.
        Uri uri = Uri.fromFile(AajTak_MainActivity.getVideoFiles(this.activity)[position]);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
