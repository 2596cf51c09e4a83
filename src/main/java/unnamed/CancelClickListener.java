/*
 * Dialog button handler that cancels the dialog it belongs to; the stored activity reference is
 * kept but never read by onClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.in.aajtak.video.downloader.AajTak_MainActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {
    final AajTak_MainActivity activity;

    public CancelClickListener(AajTak_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
