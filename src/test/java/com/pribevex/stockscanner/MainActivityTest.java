package com.pribevex.stockscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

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
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.main_tab);
        assertEquals("Stock", tabs.getTabAt(0).getText());
        ViewPager2 pager = activity.findViewById(R.id.main_vp2);
        assertEquals(tabs.getTabCount(), pager.getAdapter().getItemCount());

        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(
                page -> page instanceof StockFragment && page.getView() instanceof FrameLayout));

        MainActivity.openPaneLayout();
        DrawerLayout pane = activity.findViewById(R.id.drawer_layout);
        for (int frame = 0; frame < 60; frame++) { // the drawer slides in as frames are drawn
            pane.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(pane.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void stockBindingInflatesAndRejectsWrongRoots() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        FragmentStockBinding binding = FragmentStockBinding.inflate(inflater, parent, true);
        assertEquals(parent.getChildAt(0), binding.getRoot());
        assertEquals(binding.getRoot(), FragmentStockBinding.bind(binding.getRoot()).getRoot());
        try {
            FragmentStockBinding.bind(null);
            throw new AssertionError("null root accepted");
        } catch (NullPointerException expected) {
        }
        try {
            FragmentStockBinding.bind(new LinearLayout(activity));
            throw new AssertionError("LinearLayout root accepted");
        } catch (ClassCastException expected) {
        }
    }
}
