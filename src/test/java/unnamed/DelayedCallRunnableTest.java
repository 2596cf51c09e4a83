/*
 * Checks FragmentManager.popBackStack, whose pops run only once the main looper is idled: on [1,
 * 2, 3, 4], id 3 with flags 0 removes only 4, then id 2 with flags 1 removes 2 and 3, and the
 * absent id 9 changes nothing.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayedCallRunnableTest {
    @Test
    public void popBackStackPopsAboveTheIdAndTheIdItselfWhenInclusive() {
        FragmentManager manager = new FragmentManager();
        manager.backStack.addAll(Arrays.asList(1, 2, 3, 4));
        manager.popBackStack(3, 0);
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(1, 2, 3), manager.backStack);

        manager.popBackStack(2, 1);
        manager.popBackStack(9, 1);
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(1), manager.backStack);
    }
}
