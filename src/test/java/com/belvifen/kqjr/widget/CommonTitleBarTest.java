/*
 * This tests that CommonTitleBar takes its title from the layout that includes it and debounces
 * its left button. Inflating the about-us layout shows the title text, a visible left button and a
 * hidden right one. Of two quick clicks only one reaches the listener, and a click after the clock
 * has moved 600 ms reaches it again.
 */
package com.belvifen.kqjr.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.symenix.xinrencaifu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CommonTitleBarTest {

    @Test
    public void titleFromLayoutAndLeftClicksDebounced() {
        // Inflation uses the app theme wrapped around the Application, since the layout's views
        // need a themed context.
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.activity_more_about_us, null);
        CommonTitleBar bar = root.findViewById(R.id.titleBar);
        assertEquals("关于我们", ((TextView) bar.findViewById(R.id.title_middle)).getText().toString());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.title_left).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.title_right).getVisibility());

        AtomicInteger clicks = new AtomicInteger();
        bar.setLeftBtnOnclickListener(v -> clicks.incrementAndGet());
        View left = bar.findViewById(R.id.title_left_area);
        left.performClick();
        left.performClick();
        // The second click came with no time passing, so the listener saw only the first.
        assertEquals(1, clicks.get());
        // Under Robolectric this moves the clock forward by 600 ms, so the debounce window is at
        // most that long.
        SystemClock.sleep(600);
        left.performClick();
        assertEquals(2, clicks.get());
    }
}
