// Stand-in for the drawer toggle under its short names: the support library's ActionBarDrawerToggle.
package unnamed;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class oi extends ActionBarDrawerToggle {
    public oi(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity, drawerLayout, toolbar, openRes, closeRes);
    }

    @Override
    public void onDrawerOpened(View view) {
        a(view);
    }

    @Override
    public void onDrawerSlide(View view, float offset) {
        a(view, offset);
    }

    @Override
    public void onDrawerClosed(View view) {
        b(view);
    }

    public void a(View view) {
        super.onDrawerOpened(view);
    }

    public void a(View view, float offset) {
        super.onDrawerSlide(view, offset);
    }

    public void b(View view) {
        super.onDrawerClosed(view);
    }

    public void a() {
        syncState();
    }
}
