package unnamed;

import com.in.aajtak.video.downloader.AajTak_MainActivity;

public class RefreshRunnable implements Runnable {
    final AajTak_MainActivity activity;

    public RefreshRunnable(AajTak_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Looked up at run time, so the activity's current drawer toggle is used.
        AajTak_MainActivity.getDrawerToggle(this.activity).syncState();
    }
}
