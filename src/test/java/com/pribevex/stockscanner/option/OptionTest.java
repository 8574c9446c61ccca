/*
 * Robolectric tests of the third main tab, OptionFragment, under two application ids. optionTab
 * sets App.packageName, starts MainActivity, moves the main pager to index 2 and returns the
 * visible OptionFragment view. page idles the looper and returns the first fragment of a type
 * whose view is shown, and signals waits until a signal list has rows before reading the count.
 * The tests check titles, the option and crypto sub-tabs, banner text and its purchase route, open
 * signal counts, and that a stored option signal permission hides the banner.
 */
package com.pribevex.stockscanner.option;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pribevex.stockscanner.Await;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.dialog.DialogBean;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumMemberPurchaseType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.fragment.CryptoSignalFragment;
import com.pribevex.stockscanner.view.fragment.OptionFragment;
import com.pribevex.stockscanner.view.fragment.OptionOpenFragment;
import com.pribevex.stockscanner.view.fragment.OptionSignalFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class OptionTest {

    private MainActivity activity;
    private Fragment tab;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(StandInServer.PORT);
    }

    @Before
    public void registration() throws Exception {
        Await.registration();
    }

    /**
     * Idles first so that pages attached by pending work exist. isShown skips pages that
     * ViewPager2 has created but that are off screen, such as the page of a sub-tab that is not
     * selected. Throws AssertionError naming the type when no such page is visible.
     */
    private Fragment page(FragmentManager pages, Class<? extends Fragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : pages.getFragments()) {
            if (type.isInstance(page) && page.getView() != null && page.getView().isShown()) {
                return page;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private View optionTab(String applicationId) {
        // The package name set here decides which pages the new activity builds, as the two tests
        // with different ids show.
        App.packageName = applicationId;
        activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager2) activity.findViewById(R.id.main_vp2)).setCurrentItem(2, false);
        tab = page(activity.getSupportFragmentManager(), OptionFragment.class);
        return tab.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private int signals(Fragment page) throws InterruptedException {
        RecyclerView list = page.getView().findViewById(R.id.signal_rec);
        // Rows load asynchronously, so the count is read only after Await.until sees it above
        // zero.
        Await.until(() -> list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void signalAppShowsOptionAndCryptoTabs() throws Exception {
        View option = optionTab("com.pribevex.stocksalerter");
        // Under the signal app id the tab shows the combined option and crypto title, and its
        // second sub-tab is Crypto.
        assertEquals(activity.getString(R.string.fragment_title_option_crypto_signal), text(option, R.id.title_bar_name));
        TabLayout tabs = option.findViewById(R.id.option_signal_tab);
        assertEquals("Crypto", tabs.getTabAt(1).getText());

        Fragment signal = page(tab.getChildFragmentManager(), OptionSignalFragment.class);
        View signalPage = signal.getView();
        // The nested OptionSignalFragment hides its own title bar here, and its banner shows the
        // option signal message constant.
        assertEquals(View.GONE, signalPage.findViewById(R.id.title_bar).getVisibility());
        assertEquals(DialogBean.BANNER_OPTION_SIGNAL_MSG_49_99, text(signalPage, R.id.banner_text));
        TabLayout signalTabs = signalPage.findViewById(R.id.option_tab);
        assertEquals("Closed Signal", text(signalTabs.getTabAt(1).getCustomView(), R.id.tab_text));
        // This app expects two open option signals; the option app below expects three on its
        // second sub-tab.
        assertEquals(2, signals(page(signal.getChildFragmentManager(), OptionOpenFragment.class)));
        // The banner button routes to the member screen with type OPTION_SIGNAL.
        signalPage.findViewById(R.id.banner_button).performClick();
        assertEquals("OPTION_SIGNAL", shadowOf(activity).getNextStartedActivity().getStringExtra(MemberRouter.EXTRA_TYPE));

        ((ViewPager2) option.findViewById(R.id.option_signal_vp2)).setCurrentItem(1, false);
        Fragment crypto = page(tab.getChildFragmentManager(), CryptoSignalFragment.class);
        assertEquals("Every crypto signal in real time for $29.99 a month", text(crypto.getView(), R.id.banner_text));
        assertEquals(2, signals(crypto));
    }

    @Test
    public void optionAppShowsThePremiumSignalPageUnderItsTitle() throws Exception {
        View option = optionTab("com.pribevex.optionsignal");
        // Under the option app id the sub-tab layout is gone, and OptionSignalFragment shows its
        // own title.
        assertEquals(View.GONE, option.findViewById(R.id.option_signal_layout).getVisibility());
        Fragment signal = page(tab.getChildFragmentManager(), OptionSignalFragment.class);
        assertEquals(activity.getString(R.string.fragment_title_option_signal), text(signal.getView(), R.id.title_bar_name));
        ((ViewPager2) signal.getView().findViewById(R.id.option_vp2)).setCurrentItem(1, false);
        assertEquals(3, signals(page(signal.getChildFragmentManager(), OptionOpenFragment.class)));
    }

    @Test
    public void bannerIsHiddenWithPermission() {
        // The permission is stored before the activity starts, so the banner is hidden from the
        // first layout.
        PremiumMemberSP.getPayInstance().setHasPermission(PremiumMemberPurchaseType.OPTION_SIGNAL);
        optionTab("com.pribevex.stocksalerter");
        assertEquals(View.GONE, page(tab.getChildFragmentManager(), OptionSignalFragment.class).getView()
                .findViewById(R.id.signal_banner).getVisibility());
    }
}
