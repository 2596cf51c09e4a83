/*
 * Keyboard action handler for the URL field: only the Go action loads the entered URL, and every
 * other action, including Done or Search, passes through without effect.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.in.aajtak.video.downloader.AajTak_MainActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final AajTak_MainActivity activity;

    public SearchEditorActionListener(AajTak_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false lets the default editor handling still run.
        if (actionId == EditorInfo.IME_ACTION_GO)
            AajTak_MainActivity.loadEnteredUrl(this.activity);
        return false;
    }
}
