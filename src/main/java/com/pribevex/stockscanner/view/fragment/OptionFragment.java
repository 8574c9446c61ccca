/*
 * Hosts the signal pages in a ViewPager2, and PackageInfoUtil's package flavor decides what is
 * shown. The SIGNAL flavor shows two tabs, OptionSignalFragment and CryptoSignalFragment. The
 * OPTION flavor hides the tab area and shows a single PremiumSignalFragment page. Other flavors
 * add no pages and set no title. initData fills list, and MyPagerAdapter serves those same
 * instances by position.
 */
package com.pribevex.stockscanner.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.base.BaseFragment;
import com.pribevex.stockscanner.base.BasePresenter;
import com.pribevex.stockscanner.utils.TitleBarConfigHelper;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.view.fragment.signal.PremiumSignalFragment;

import java.util.ArrayList;
import java.util.List;

public class OptionFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    /**
     * The page order here must match the tab title order used in initData.
     */
    private List<Fragment> list = new ArrayList<>();
    private LinearLayout layout;

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_option;
    }

    @Override
    protected void initView() {
        super.initView();
        // With the default branch the title bar is not configured at all.
        switch (PackageInfoUtil.getPackage()) {
            case SIGNAL:
                initTitle(App.getAppContext().getString(R.string.fragment_title_option_crypto_signal));
                break;
            case OPTION:
                initTitle(App.getAppContext().getString(R.string.fragment_title_option_signal));
                break;
            default:
                break;
        }
        tabLayout = getView().findViewById(R.id.option_signal_tab);
        viewPager = getView().findViewById(R.id.option_signal_vp2);
        layout = getView().findViewById(R.id.option_signal_layout);
    }

    @Override
    protected void initData() {
        super.initData();

        switch (PackageInfoUtil.getPackage()) {
            case SIGNAL:
                // Titles index by pager position, so "Option" labels OptionSignalFragment at 0 and
                // "Crypto" labels CryptoSignalFragment at 1.
                final String[] title = {"Option", "Crypto"};
                list.add(new OptionSignalFragment());
                list.add(new CryptoSignalFragment());
                viewPager.setAdapter(new MyPagerAdapter(this));
                new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(title[position]);
                    }
                }).attach();
                break;
            case OPTION:
                // No TabLayoutMediator is attached in this branch, so the single page gets no tab
                // label.
                layout.setVisibility(View.GONE);
                list.add(new PremiumSignalFragment());
                viewPager.setAdapter(new MyPagerAdapter(this));
                break;
            default:
                break;
        }
    }

    /**
     * Returns the prebuilt fragments from list instead of creating new ones. The count is 0 for
     * flavors that added nothing, which leaves the pager empty.
     */
    public class MyPagerAdapter extends FragmentStateAdapter {

        public MyPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return list.get(position);
        }

        @Override
        public int getItemCount() {

            return list.size();
        }
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    /**
     * Does nothing when the title is null or when the root view does not exist yet.
     */
    private void initTitle(String titleString) {
        if (titleString == null) {
            return;
        }
        View rootView = getView();
        if (rootView == null) {
            return;
        }
        TitleBarConfigHelper.configureSignalTitleBar(this, rootView, titleString);
    }
}
