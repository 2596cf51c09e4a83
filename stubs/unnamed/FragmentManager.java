// Stand-in for the support library's fragment manager: back-stack pops posted as DelayedCallRunnable.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class FragmentManager {
    public static class Host {
        public final Handler handler = new Handler(Looper.getMainLooper());
    }

    public final Host host = new Host();
    final ArrayList<Integer> backStack = new ArrayList<Integer>();

    // Pops the entries above id, and id itself too when flags has bit 1 (inclusive).
    boolean popBackStackState(Handler handler, String name, int id, int flags) {
        int index = backStack.lastIndexOf(id);
        if (index < 0)
            return false;
        if ((flags & 1) == 0)
            index++;
        boolean popped = index < backStack.size();
        backStack.subList(index, backStack.size()).clear();
        return popped;
    }

    /**
     * A negative id is posted like any other here, whereas the support library throws
     * IllegalArgumentException at once.
     */
    public void popBackStack(int id, int flags) {
        host.handler.post(new DelayedCallRunnable(this, id, flags));
    }
}
