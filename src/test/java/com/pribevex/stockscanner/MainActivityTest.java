/*
 * Robolectric checks of the main screen. One test starts MainActivity, drains the main looper so
 * the pager creates its pages, and reads the tab labels and count. It then finds a StockFragment
 * whose view is a FrameLayout, opens the drawer through the static openPaneLayout, and steps the
 * drawer animation until it reports open. The other test inflates FragmentStockBinding directly
 * and checks how bind rejects a null root and a root of the wrong type.
 */
package com.pribevex.stockscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;
import com.pribevex.stockscanner.databinding.FragmentStockBinding;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.fragment.StockFragment;

import org.junit.Test;
import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsPagesAndStockPageAndOpensPane() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // ViewPager2 attaches its fragments through posted work, so the looper is idled before the
        // fragment manager is queried.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.main_tab);
        assertEquals("Stock", tabs.getTabAt(0).getText());
        assertEquals(2, tabs.getTabCount()); // no Option page in the scanner app

        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(
                page -> page instanceof StockFragment && page.getView() instanceof FrameLayout));

        // The call is static, so no activity reference is passed; the drawer is then looked up in
        // this activity's view tree.
        MainActivity.openPaneLayout();
        DrawerLayout pane = activity.findViewById(R.id.drawer_layout);
        // Sixty steps of 16 ms give about one second of simulated time, and computeScroll advances
        // the drawer's scroller on each step.
        for (int frame = 0; frame < 60; frame++) { // the drawer slides in as frames are drawn
            pane.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(pane.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void stockBindingInflatesAndRejectsWrongRoots() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        FragmentStockBinding binding = FragmentStockBinding.inflate(LayoutInflater.from(activity));
        assertTrue(binding.getRoot() instanceof FrameLayout);
        // A null root gives NullPointerException and a LinearLayout gives ClassCastException, so
        // bind needs a FrameLayout root.
        assertThrows(NullPointerException.class, () -> FragmentStockBinding.bind(null));
        assertThrows(ClassCastException.class, () -> FragmentStockBinding.bind(new LinearLayout(activity)));
    }
}
