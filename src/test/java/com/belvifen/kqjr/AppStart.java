/*
 * A runnable walk through app start-up that prints instead of asserting. It starts the API and
 * chat servers and builds SplashActivity. It then follows each started Intent, whether started by
 * the current Activity or by the Application, and builds the next screen until one is
 * MainActivity. On a screen with a guide pager it jumps to the last page and clicks its image.
 * Finally it waits for the home banner and prints the visible texts of the home list.
 */
package com.belvifen.kqjr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.SplashActivity;
import com.norlario.loopviews.LoopViewPager;
import com.symenix.xinrencaifu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the stand-in servers on 127.0.0.1, runs the manifest's
 * Application and SplashActivity under Robolectric, follows the screens the app opens (tapping
 * through the guide on a first run) and prints what the main screen's Home tab shows.
 * Run with: mvn -B -ntp -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Servers.startApi();
        Servers.startChat();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // If some screen never starts another activity, idleUntil fails after its timeout and ends
        // the loop.
        while (!(screen instanceof MainActivity)) {
            Activity from = screen;
            // The lambda captures "from" because "screen" is reassigned and so cannot be captured.
            Servers.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                    || shadowOf(from).peekNextStartedActivity() != null);
            // A start from the current Activity is taken first, and one made through the
            // Application context is taken next.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            System.out.println("screen: " + next.getComponent().getShortClassName());
            // setup() runs create, start and resume, so the new screen can start the next one on
            // its own.
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            ViewPager guide = screen.findViewById(R.id.viewPager);
            if (guide != null) {
                // a person swipes to the last guide page and taps it
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                // Only image views that have a click listener are clicked, so pages without one
                // are passed over.
                for (int i = 0; i < guide.getChildCount(); i++) {
                    View page = guide.getChildAt(i).findViewById(R.id.imageView);
                    if (page.hasOnClickListeners()) {
                        page.performClick();
                    }
                }
            }
        }
        LoopViewPager banner = screen.findViewById(R.id.viewPager_banner);
        // The banner's views arrive after a server reply, so the test waits until its list is set.
        Servers.idleUntil(() -> banner.getViewList() != null);
        System.out.println("banners: " + banner.getViewList().size());
        print(screen.findViewById(R.id.mylistview));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first walk that prints every visible TextView; the visibility of parent groups is not
     * checked, so text inside a hidden group still prints.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
