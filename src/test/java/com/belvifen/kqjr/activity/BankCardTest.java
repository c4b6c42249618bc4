/*
 * Robolectric tests of the bound-card screens, each run against a stub API server that is started
 * per test instance and stopped after each test. Helpers from PurseTest start activities, wait for
 * replies and read view text. contactPopup checks the customer-service popup the same way on both
 * screens that show the bound card.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.PurseTest.await;
import static com.belvifen.kqjr.activity.PurseTest.start;
import static com.belvifen.kqjr.activity.PurseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.belvifen.kqjr.Servers;
import com.symenix.xinrencaifu.R;
import com.zaltetro.lib.ui.activity.KFChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** The screens that show the bound card, and their customer-service popup. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own server and the
     * data one test creates never reaches another.
     */
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    /** Opens the contact popup with opener; checks that it dials, opens the chat and closes. */
    private static void contactPopup(Activity activity, int opener) {
        // The opener shows a PopupWindow rather than starting an activity, so the popup is fetched
        // from the application shadow as the most recent one shown.
        activity.findViewById(opener).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.findViewById(R.id.kefurexian).performClick();
        // getNextStartedActivity consumes the recorded start, so the next call below sees only the
        // chat screen's start.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        content.findViewById(R.id.zaixiankefu).performClick();
        assertEquals(KFChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Starting the chat leaves the popup open; only the cancel view closes it.
        assertTrue(popup.isShowing());
        content.findViewById(R.id.cancel).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void boundCardScreensShowTheMaskedCardAndContactService() {
        PurseTest.userWithCard(api, "13800006001", 0);
        BankCardBindedActivity binded = start(BankCardBindedActivity.class, new Intent());
        // The masked values below are read only once the card reply has filled the bank name and
        // the holder's name.
        await(() -> text(binded, R.id.bankname).equals("中国工商银行") && text(binded, R.id.name).length() > 0);
        // The masks keep the first and last four digits of the card number (6222, 11 stars, 3445)
        // and of the ID number (1101, 10 stars, 8515), and only the first and last character of
        // the name.
        assertEquals("6222***********3445", text(binded, R.id.bankcardnumber));
        assertEquals("张*明", text(binded, R.id.name));
        assertEquals("1101**********8515", text(binded, R.id.idnumber));
        assertEquals("更换银行卡", text(binded, R.id.tv_choose_card));
        contactPopup(binded, R.id.lianxikefu);
        binded.findViewById(R.id.tv_choose_card).performClick();
        assertEquals(UpdateBankCardActivity.class.getName(), shadowOf(binded).getNextStartedActivity().getComponent().getClassName());
        // Tapping change-card both opens the change screen and finishes this one.
        assertTrue(binded.isFinishing());

        // The second screen reads the same card from the same server, so it must show the same
        // bank and masked number.
        ShowMyBankCardActivity show = start(ShowMyBankCardActivity.class, new Intent());
        await(() -> text(show, R.id.bankname).equals("中国工商银行"));
        assertEquals("6222***********3445", text(show, R.id.bankcardnumber));
        contactPopup(show, R.id.lianxikefu);
    }

    @Test
    public void cardListFooterOpensBindingAndStaticCardScreensClose() {
        Servers.logIn(api, "13800006002");
        MyBankCardActivity cards = start(MyBankCardActivity.class, new Intent());
        // The add-card footer only exists once the list has loaded, so the test waits for the view
        // itself before tapping it.
        await(() -> cards.findViewById(R.id.layout_add_bankcard) != null);
        cards.findViewById(R.id.layout_add_bankcard).performClick();
        assertEquals(BindCardActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());

        ShowMyBankCardOfUnbindedActivity unbound = start(ShowMyBankCardOfUnbindedActivity.class, new Intent());
        unbound.findViewById(R.id.title_left_area).performClick();
        assertTrue(unbound.isFinishing());
        // The card-detail screen stays open on launch, unlike the unbound screen, which finishes
        // on its back area.
        assertFalse(start(BankCardDetailActivity.class, new Intent()).isFinishing());
    }
}
