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
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // Position indexes the activity's current file array; it must still match the list shown,
        // or the wrong file opens or the index overflows.
        Uri localUri = Uri.fromFile(AajTak_MainActivity.getVideoFiles(this.activity)[paramInt]);
        Intent localIntent = new Intent("android.intent.action.VIEW");
        localIntent.setDataAndType(localUri, "video/*");
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(localIntent);
    }
}
