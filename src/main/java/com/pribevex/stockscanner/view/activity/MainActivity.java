/*
 * Builds the pages once per onCreate: Stock and Screener always, and Option only for the SIGNAL
 * and OPTION packages. Titles are kept in a parallel list, so tab i shows titles[i] over list[i].
 * The side menu fragment is added only on first creation, because the fragment manager restores it
 * after the activity is created again. The drawer is held statically, so static callers such as
 * the title bar can open it.
 */
package com.pribevex.stockscanner.view.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.view.fragment.LeftMenuFragment;
import com.pribevex.stockscanner.view.fragment.OptionFragment;
import com.pribevex.stockscanner.view.fragment.ScreenerFragment;
import com.pribevex.stockscanner.view.fragment.StockFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the app's pages in a TabLayout + ViewPager2, and the side menu in a drawer pane.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static and replaced on each onCreate, so openPaneLayout targets the drawer of the most
     * recently created MainActivity.
     */
    private static DrawerLayout paneLayout;
    private final List<Fragment> list = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        paneLayout = findViewById(R.id.drawer_layout);
        // After recreation the restored LeftMenuFragment is kept, because replacing it here as
        // well would create a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.left_menu, new LeftMenuFragment()).commit();
        }

        addPage(new StockFragment(), "Stock");
        addPage(new ScreenerFragment(), "Screener");
        // OptionFragment has content for these packages only.
        PackageInfoUtil.Package appPackage = PackageInfoUtil.getPackage();
        if (appPackage == PackageInfoUtil.Package.SIGNAL || appPackage == PackageInfoUtil.Package.OPTION) {
            addPage(new OptionFragment(), "Option");
        }

        ViewPager2 viewPager = findViewById(R.id.main_vp2);
        TabLayout tabLayout = findViewById(R.id.main_tab);
        // Swiping is off, so pages change only through the tabs.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance built in onCreate for that position.
                return list.get(position);
            }

            @Override
            public int getItemCount() {
                // Two or three pages, depending on the package.
                return list.size();
            }
        });
        // The order of the addPage calls decides the tab order. list and titles must stay the same
        // length for titles.get(position) to match the page.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(titles.get(position))).attach();
    }

    private void addPage(Fragment page, String title) {
        // Both lists grow together, which keeps each title at the same index as its fragment.
        list.add(page);
        titles.add(title);
    }

    /** Opens the side menu pane of the running MainActivity. */
    public static void openPaneLayout() {
        // The field is null until a MainActivity has been created, and until then this call does
        // nothing.
        if (paneLayout != null) {
            paneLayout.openDrawer(GravityCompat.START);
        }
    }
}
