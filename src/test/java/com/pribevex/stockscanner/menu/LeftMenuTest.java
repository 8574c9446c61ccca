/*
 * Robolectric tests of the left menu in MainActivity and of PremiumMemberActivity. Before each
 * test the class waits on Await.registration, starts a fresh MainActivity and keeps its left_menu
 * view. click returns the intent a row started, shown reads a row's visibility, and serverSends
 * saves a registration payload through RegisterManager and fires its fetch subject so the menu
 * rebuilds. The tests check each row's intent, which upgrade rows show at start, how server flags
 * and stored permissions hide rows, and the normal or special product list on the member screen.
 */
package com.pribevex.stockscanner.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.Await;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumMemberPurchaseType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.view.activity.DisclaimerActivity;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.activity.PremiumMemberActivity;
import com.pribevex.stockscanner.view.activity.more.WebsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LeftMenuTest {

    private MainActivity activity;
    private View menu;

    /**
     * Runs once for the class, before any test, so every test shares what StandInServer.start sets
     * up on StandInServer.PORT.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(StandInServer.PORT);
    }

    @Before
    public void openMenu() throws Exception {
        // The wait comes before setupActivity, so the activity starts only after it returns.
        Await.registration();
        activity = Robolectric.setupActivity(MainActivity.class);
        menu = activity.findViewById(R.id.left_menu);
    }

    /**
     * getNextStartedActivity returns null when the row started nothing, so a caller that
     * dereferences the result fails with NullPointerException if a row stops opening a page.
     */
    private Intent click(int row) {
        menu.findViewById(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private boolean shown(int row) {
        return menu.findViewById(row).getVisibility() == View.VISIBLE;
    }

    /**
     * Wraps the given JSON as the value of data, for example "{}" becomes {"data":{}}. It saves
     * that, emits on the fetch subject, then idles the looper so main-thread work posted in
     * response runs before visibility is read.
     */
    private void serverSends(String data) {
        RegisterManager.getRegInstance().saveRegister("{\"data\":" + data + "}");
        RegisterManager.getRegInstance().getRegisterFetchPublishSubject().onNext(new Object());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsOpenTheirPages() {
        // The version label and the end of the mail subject both expect 1.0.0, the version name
        // PackageInfoUtilTest also expects.
        assertEquals("1.0.0", ((TextView) menu.findViewById(R.id.code_id)).getText().toString());
        Intent privacy = click(R.id.linear_privacy);
        assertEquals(WebsActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("Privacy Policy", privacy.getStringExtra("TITLE"));
        assertEquals(activity.getString(R.string.privacy_url), privacy.getStringExtra("URL"));
        assertEquals(activity.getString(R.string.terms_url), click(R.id.linear_terms).getStringExtra("URL"));
        assertEquals(DisclaimerActivity.class.getName(), click(R.id.linear_disclaimer).getComponent().getClassName());
        Intent push = click(R.id.linear_push);
        // The push row opens the system notification settings for this app, passing the package
        // name under the app_package extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", push.getAction());
        assertEquals(activity.getPackageName(), push.getStringExtra("app_package"));
        Intent mail = click(R.id.linear_feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("1.0.0"));
    }

    @Test
    public void upgradeRowsOpenTheMemberScreenForTypesWithProducts() {
        // With the registration from start, only the analysis row and the two crypto signal rows
        // show; the screener, stock signal and special option signal rows stay hidden.
        assertTrue(shown(R.id.pay_ana) && shown(R.id.pay_crypto_sig) && shown(R.id.pay_crypto_sig_special));
        assertFalse(shown(R.id.pay_scr) || shown(R.id.pay_stock_sig) || shown(R.id.pay_option_sig_special));
        Intent normal = click(R.id.pay_crypto_sig);
        assertEquals(PremiumMemberActivity.class.getName(), normal.getComponent().getClassName());
        assertEquals("CRYPTO_SIGNAL", normal.getStringExtra(MemberRouter.EXTRA_TYPE));
        assertEquals("source_side_menu", normal.getStringExtra(MemberRouter.EXTRA_SOURCE));
        // The special row's intent differs from the normal one only by the upgrade_singals_special
        // extra.
        assertFalse(normal.hasExtra("upgrade_singals_special"));
        assertTrue(click(R.id.pay_crypto_sig_special).hasExtra("upgrade_singals_special"));
    }

    @Test
    public void registrationEventRebuildsRowsByFlagForcedPermissionAndPermission() {
        // crypto_signal.b.upgrade_special_show set to false hides the special crypto row, and
        // analysis.force_has_permission set to true hides the analysis row even though no analysis
        // permission is stored.
        serverSends("{\"crypto_signal\":{\"b\":{\"upgrade_special_show\":false}},"
                + "\"analysis\":{\"force_has_permission\":true}}");
        assertFalse(shown(R.id.pay_crypto_sig_special) || shown(R.id.pay_ana));
        assertTrue(shown(R.id.pay_crypto_sig));

        // After a crypto signal permission is stored and an empty data object is sent, the forced
        // flag is gone and the analysis row shows again, while the stored permission keeps the
        // special crypto row hidden.
        PremiumMemberSP.getPayInstance().setHasPermission(PremiumMemberPurchaseType.CRYPTO_SIGNAL);
        serverSends("{}");
        assertTrue(shown(R.id.pay_ana));
        assertFalse(shown(R.id.pay_crypto_sig_special));
    }

    @Test
    public void memberScreenShowsNormalOrSpecialProductsAndBuyingAnswersUnpaid() {
        // Only the type extra is set, so the screen takes the normal path: two products and the
        // crypto signal feature text.
        Intent intent = new Intent(activity, PremiumMemberActivity.class)
                .putExtra(MemberRouter.EXTRA_TYPE, "CRYPTO_SIGNAL");
        PremiumMemberActivity normal = Robolectric.buildActivity(PremiumMemberActivity.class, intent).setup().get();
        RecyclerView products = normal.findViewById(R.id.page_rec);
        assertEquals(2, products.getAdapter().getItemCount());
        assertTrue(((TextView) normal.findViewById(R.id.page_text)).getText().toString().contains("Real time crypto signals"));
        // Tapping the first product's action ends without a purchase in this environment: the
        // screen shows the failure toast and stores no permission.
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_action).performClick();
        assertEquals("The purchase did not complete", ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumMemberSP.getPayInstance().isHasPermission(PremiumMemberPurchaseType.CRYPTO_SIGNAL));

        // Adding the special extra to the same intent cuts the product list to one entry.
        intent.putExtra("upgrade_singals_special", "upgrade_singals_special");
        PremiumMemberActivity special = Robolectric.buildActivity(PremiumMemberActivity.class, intent).setup().get();
        assertEquals(1, ((RecyclerView) special.findViewById(R.id.page_rec)).getAdapter().getItemCount());
    }
}
