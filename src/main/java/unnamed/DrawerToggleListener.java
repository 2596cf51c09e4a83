/*
 * Drawer toggle that keeps the downloaded-video list and the main content in step with the
 * navigation drawer. Opening the drawer reloads the file list into the activity, tells the adapter
 * to redraw, and rebuilds the options menu. Sliding dims the content frame, and closing rebuilds
 * the menu again.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.in.aajtak.video.downloader.AajTak_MainActivity;

public class DrawerToggleListener extends ActionBarDrawerToggle {
    final AajTak_MainActivity activity;

    public DrawerToggleListener(AajTak_MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(hostActivity, drawerLayout, toolbar, openRes, closeRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // The file array is replaced before the adapter is notified, so the redraw reads the new
        // list.
        AajTak_MainActivity.setVideoFiles(this.activity, AajTak_MainActivity.loadVideoFiles(this.activity));
        AajTak_MainActivity.getVideoAdapter(this.activity).notifyDataSetChanged();
        AajTak_MainActivity.getVideoAdapter(this.activity).notifyDataSetInvalidated();
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        // Alpha falls from 1 when the drawer is closed to 0.5 when it is fully open; e.g.
        // slideOffset 0.4 gives 1 - 0.2 = 0.8.
        AajTak_MainActivity.getContentFrame(this.activity).setAlpha(1.0F - slideOffset / 2.0F);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        this.activity.invalidateOptionsMenu();
    }
}
