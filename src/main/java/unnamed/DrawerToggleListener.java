package unnamed;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.in.aajtak.video.downloader.AajTak_MainActivity;

public class DrawerToggleListener extends ActionBarDrawerToggle {
    final AajTak_MainActivity activity;

    public DrawerToggleListener(AajTak_MainActivity activity, Activity paramActivity, DrawerLayout paramDrawerLayout, Toolbar paramToolbar, int paramInt1, int paramInt2) {
        super(paramActivity, paramDrawerLayout, paramToolbar, paramInt1, paramInt2);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View paramView) {
        super.onDrawerOpened(paramView);
        // Rescans the files on every call so the list reflects changes made since the last scan.
        AajTak_MainActivity.setVideoFiles(this.activity, AajTak_MainActivity.loadVideoFiles(this.activity));
        AajTak_MainActivity.getVideoAdapter(this.activity).notifyDataSetChanged();
        // Both notifications are sent after the array is replaced, so the list redraws from the
        // new files.
        AajTak_MainActivity.getVideoAdapter(this.activity).notifyDataSetInvalidated();
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerSlide(View paramView, float paramFloat) {
        super.onDrawerSlide(paramView, paramFloat);
        // Dims the content frame by half the offset: 0 gives alpha 1, a full offset of 1 gives
        // 0.5.
        AajTak_MainActivity.getContentFrame(this.activity).setAlpha(1.0F - paramFloat / 2.0F);
    }

    @Override
    public void onDrawerClosed(View paramView) {
        super.onDrawerClosed(paramView);
        this.activity.invalidateOptionsMenu();
    }
}
