/*
 * Robolectric tests of the screener tab and the screens it opens. screenerPage moves the main
 * pager to index 1 and returns the ScreenerFragment view, started reads the next intent
 * MainActivity started, row fetches a laid-out RecyclerView row, and guardedClick waits just over
 * a second so the fast-click guard lets the click through. The tests follow the title bar,
 * presets, premium button and banner to their screens. They also build, save, reopen and delete a
 * screener, check validation at save time, filter and order results, gate premium screeners on the
 * SCREENER permission, narrow a search and test the guard itself.
 */
package com.pribevex.stockscanner.screener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevex.stockscanner.Await;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.UtilTools;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumMemberPurchaseType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.sp.SPUtils;
import com.pribevex.stockscanner.view.activity.BannerHtmlActivity;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.activity.PremiumMemberActivity;
import com.pribevex.stockscanner.view.activity.SearchActivity;
import com.pribevex.stockscanner.view.activity.screener.CreateActivity;
import com.pribevex.stockscanner.view.activity.screener.PremuimActivity;
import com.pribevex.stockscanner.view.activity.screener.ResultActivity;
import com.pribevex.stockscanner.view.activity.screener.SubCategoryActivity;
import com.pribevex.stockscanner.view.adapter.CreateNameAdapter;
import com.pribevex.stockscanner.view.fragment.ScreenerFragment;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // every row on screen
public class ScreenerTest {

    /**
     * This context is used to read the save_sp store through SPUtils.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(StandInServer.PORT);
    }

    /**
     * The switch skips the smooth scroll, and the looper is idled so the fragment is attached
     * before the search; AssertionError is thrown if no ScreenerFragment exists.
     */
    private static View screenerPage(MainActivity activity) {
        ((ViewPager2) activity.findViewById(R.id.main_vp2)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof ScreenerFragment) {
                return page.getView();
            }
        }
        throw new AssertionError("no Screener page");
    }

    /**
     * Casts the page's context to MainActivity, so it only works for views inflated under that
     * activity; the result is null when nothing was started.
     */
    private static Intent started(View page) {
        return shadowOf((MainActivity) page.getContext()).getNextStartedActivity();
    }

    /** A click a second after the last, which the fast-click guard lets through. */
    private static void guardedClick(View view) throws InterruptedException {
        // A real sleep, as in fastClickGuardRefusesADoubleTap, rather than advancing the looper
        // clock; 1001 ms is just past one second.
        Thread.sleep(1001);
        view.performClick();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so an off-screen
     * position fails with NullPointerException; that is why the class uses a tall screen.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void titleBarPresetsPremiumAndBannerOpenTheirPages() throws Exception {
        View page = screenerPage(Robolectric.setupActivity(MainActivity.class));
        guardedClick(page.findViewById(R.id.search_but));
        assertEquals(SearchActivity.class.getName(), started(page).getComponent().getClassName());

        // Preset row 3 passes its name, a comma-joined filter string in f and its signal in s.
        row(page.findViewById(R.id.screener_rec), 3).performClick();
        Intent preset = started(page);
        assertEquals("Penny Stock Gainers", preset.getStringExtra("name"));
        assertEquals("price_u5,change_o0", preset.getStringExtra("f"));
        assertEquals("ta_topgainers", preset.getStringExtra("s"));

        page.findViewById(R.id.src_premium_but).performClick();
        assertEquals(PremuimActivity.class.getName(), started(page).getComponent().getClassName());

        // Moves the banner forward one page, then the go button opens BannerHtmlActivity with item
        // 1 and logs a click_screener event under the Analytic tag.
        page.findViewById(R.id.ban_next_but).performClick();
        page.findViewById(R.id.ban_go_but).performClick();
        Intent scenario = started(page);
        assertEquals(BannerHtmlActivity.class.getName(), scenario.getComponent().getClassName());
        assertEquals(1, scenario.getIntExtra("item", -1));
        assertTrue(ShadowLog.getLogsForTag("Analytic").stream().anyMatch(log -> log.msg.equals("click_screener {scr=example}")));
        shadowOf(Looper.getMainLooper()).idle();
        // The Banner's ViewPager2 holds its RecyclerView as child 0; row 1 there must show the
        // pre-market gainer picture, matching item 1.
        View scenarioPage = row((RecyclerView) ((Banner) page.findViewById(R.id.scr_banner)).getViewPager2().getChildAt(0), 1);
        ImageView picture = scenarioPage.findViewById(R.id.banner_image);
        assertEquals(R.mipmap.banner_pre_market_gainer, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void createdScreenerIsSavedListedOpenedAndDeleted() throws Exception {
        // A controller is used instead of setupActivity so the activity can be cycled later to
        // reload the saved list.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View page = screenerPage(main.get());
        guardedClick(page.findViewById(R.id.create_new_screener));
        assertEquals(CreateActivity.class.getName(), started(page).getComponent().getClassName());

        CreateActivity create = Robolectric.setupActivity(CreateActivity.class);
        RecyclerView groups = create.findViewById(R.id.page_rec);
        // Groups 0 and 3 each open SubCategoryActivity, and picking its first row finishes it;
        // together they give the price filter and the signal seen in the store below.
        for (int group : new int[]{0, 3}) {
            row(groups, group).performClick();
            SubCategoryActivity criteria = Robolectric.setupActivity(SubCategoryActivity.class);
            row(criteria.findViewById(R.id.page_rec), 0).performClick();
            assertTrue(criteria.isFinishing());
        }
        ((EditText) create.findViewById(R.id.page_input)).setText("Cheap gainers");
        create.findViewById(R.id.page_button).performClick();
        // The store maps the name to the filters and the signal joined by a semicolon.
        assertEquals("price_u5;ta_topgainers", SPUtils.getAll(context, "save_sp").get("Cheap gainers"));

        // Cycling pause through resume makes the same page view show the newly saved screener.
        main.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView saved = page.findViewById(R.id.save_rec);
        // Opening the saved row splits the stored value back into the f and s extras.
        guardedClick(row(saved, 0));
        Intent result = started(page);
        assertEquals("Cheap gainers", result.getStringExtra("name"));
        assertEquals("price_u5", result.getStringExtra("f"));
        assertEquals("ta_topgainers", result.getStringExtra("s"));

        // The row action removes the screener from both the list and the store.
        row(saved, 0).findViewById(R.id.row_action).performClick();
        assertEquals(0, saved.getAdapter().getItemCount());
        assertTrue(SPUtils.getAll(context, "save_sp").isEmpty());
    }

    @Test
    public void createStoresNothingWithoutNameFilterOrSignal() {
        CreateActivity create = Robolectric.setupActivity(CreateActivity.class);
        View save = create.findViewById(R.id.page_button);
        // selectData is static, so the test fills it directly. With a price filter but no name,
        // the name message comes first.
        CreateNameAdapter.selectData.put("Price", new String[]{"Price under $5", "price_u5"});
        save.performClick();
        // Checks run in this order: name, then signal, then at least one filter.
        assertEquals("Name the screener", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.page_input)).setText("Mine");
        save.performClick();
        assertEquals("Choose a signal", ShadowToast.getTextOfLatestToast());
        // Clearing leaves only the signal, which brings up the filter message.
        CreateNameAdapter.selectData.clear();
        CreateNameAdapter.selectData.put("Signal", new String[]{"Top gainers", "ta_topgainers"});
        save.performClick();
        assertEquals("Choose at least one filter", ShadowToast.getTextOfLatestToast());
        // None of the refused saves wrote to the store or closed the screen.
        assertTrue(SPUtils.getAll(context, "save_sp").isEmpty());
        assertFalse(create.isFinishing());
    }

    @Test
    public void resultListsTheStocksThatPassEveryFilterInSignalOrder() throws Exception {
        Intent intent = new Intent(context, ResultActivity.class).putExtra("name", "Penny")
                .putExtra("f", "price_u5,volume_o500000").putExtra("s", "ta_toplosers");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        RecyclerView stocks = result.findViewById(R.id.page_rec);
        Await.until(() -> stocks.getAdapter().getItemCount() > 0);
        StringBuilder symbols = new StringBuilder();
        for (int i = 0; i < stocks.getAdapter().getItemCount(); i++) {
            // Each row title contributes its first four characters, so a three-letter symbol
            // brings its following space: "GNS " then "PLUG" then "SNDL" make "GNS PLUGSNDL".
            symbols.append(((TextView) row(stocks, i).findViewById(R.id.row_title)).getText(), 0, 4);
        }
        assertEquals("GNS PLUGSNDL", symbols.toString());
    }

    @Test
    public void premiumScreenersNeedScreenerPermission() {
        // Without the SCREENER permission the activity finishes at once and opens the member
        // screen for that type.
        PremuimActivity locked = Robolectric.setupActivity(PremuimActivity.class);
        assertTrue(locked.isFinishing());
        Intent member = shadowOf(locked).getNextStartedActivity();
        assertEquals(PremiumMemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("SCREENER", member.getStringExtra(MemberRouter.EXTRA_TYPE));

        PremiumMemberSP.getPayInstance().setHasPermission(PremiumMemberPurchaseType.SCREENER);
        PremuimActivity open = Robolectric.setupActivity(PremuimActivity.class);
        // With the permission the activity stays open and lists seven premium screeners.
        assertEquals(7, ((RecyclerView) open.findViewById(R.id.page_rec)).getAdapter().getItemCount());
    }

    @Test
    public void searchNarrowsThePackagesStocksAsTheUserTypes() {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        RecyclerView stocks = search.findViewById(R.id.page_rec);
        ((EditText) search.findViewById(R.id.page_input)).setText("am");
        assertEquals(2, stocks.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.page_input)).setText("motor");
        assertEquals(1, stocks.getAdapter().getItemCount());
    }

    @Test
    public void fastClickGuardRefusesADoubleTap() throws Exception {
        // The first sleep clears any click left by earlier tests. isFastClick returns true for an
        // allowed click and false for a second call made straight after it.
        Thread.sleep(1001);
        assertTrue(UtilTools.isFastClick());
        assertFalse(UtilTools.isFastClick());
        Thread.sleep(1001);
        assertTrue(UtilTools.isFastClick());
    }
}
