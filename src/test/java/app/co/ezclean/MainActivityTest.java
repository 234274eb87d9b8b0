/*
 * Robolectric tests of the main activity's navigation. The app must open on HomeFragment, switch
 * to notifications and back with the bottom navigation, and open about-us from home, with back
 * returning home. BookingTest shares the shown helper.
 */
package app.co.ezclean;

import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import app.co.ezclean.AboutUs.AboutUsFragment;
import app.co.ezclean.HomeScreen.HomeFragment;
import app.co.ezclean.NotificationScreen.NotificationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Idles the main looper first because fragment transactions commit asynchronously. It then
     * returns whatever fragment sits in R.id.content, or null if none does.
     */
    static Fragment shown(MainActivity activity) {
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);

        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // Clicking the item view the navigation holds under that id stands in for a user tapping
        // the tab.
        navigation.findViewById(R.id.navigation_notifications).performClick();
        assertTrue(shown(activity) instanceof NotificationFragment);
        navigation.findViewById(R.id.navigation_home).performClick();
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void opensAboutUsAndGoesBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shown(activity).getView().findViewById(R.id.btn_aboutus).performClick();
        assertTrue(shown(activity) instanceof AboutUsFragment);
        // Back must bring home back rather than leave the activity.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof HomeFragment);
    }
}
