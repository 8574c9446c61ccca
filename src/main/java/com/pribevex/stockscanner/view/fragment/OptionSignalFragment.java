/*
 * Shows the option-signal banner above a two-tab pager of OptionOpenFragment pages, built with the
 * arguments 1 and 4. The tabs are labelled "Open Signal" and "Closed Signal" through custom tab
 * views. In the SIGNAL flavor this fragment is the first tab of OptionFragment, which configures
 * the title bar itself, so the fragment sets its own title only in other flavors.
 */
package com.pribevex.stockscanner.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.BaseFragment;
import com.pribevex.stockscanner.base.BasePresenter;
import com.pribevex.stockscanner.utils.BannerDisplay;
import com.pribevex.stockscanner.utils.TitleBarConfigHelper;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.PremiumMemberPurchaseType;

import java.util.ArrayList;
import java.util.List;

public class OptionSignalFragment extends BaseFragment {

    private List<Fragment> list = new ArrayList<>();

    private String[] tabTitle = {"Open Signal", "Closed Signal"};
    private TabLayout optionTab;
    private ViewPager2 optionVp;

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_option_signal;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // OptionFragment's title already names the screen in the SIGNAL flavor, so the title is
        // set here only in other flavors.
        if (PackageInfoUtil.getPackage() != PackageInfoUtil.Package.SIGNAL) {
            initTitle("Option Signal");
        }

        optionTab = getView().findViewById(R.id.option_tab);
        optionVp = getView().findViewById(R.id.option_vp2);
    }

    @Override
    protected void initData() {
        super.initData();
        new BannerDisplay(getContext(), PremiumMemberPurchaseType.OPTION_SIGNAL).signalBannerShow(getView());
        // The adapter reads list whenever it needs a count or a page, so the two pages added next
        // are the ones it serves. Position 0 holds the instance built with 1, and position 1 holds
        // the one built with 4.
        optionVp.setAdapter(new MyPagerAdapter(this));
        list.add(OptionOpenFragment.newInstance(1));
        list.add(OptionOpenFragment.newInstance(4));
        new TabLayoutMediator(optionTab, optionVp, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setCustomView(getTabView(position));
            }
        }).attach();
    }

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


    //标签样式
    public View getTabView(int position) {
        // Inflating with a null parent drops the layout's root layout parameters. position indexes
        // tabTitle, so only 0 and 1 have labels.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.signal_tab_item, null);
        TextView tv = view.findViewById(R.id.tab_text);
        tv.setText(tabTitle[position]);

        return view;
    }

    /**
     * Skips the title when the text is null or the root view is not available.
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
