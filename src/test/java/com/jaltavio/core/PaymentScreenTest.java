/*
 * Runs the payment screen end to end against the local servers built by TestServers. Each test
 * configures them with a MerchantSettings of theme colour, payload option and 3-D Secure mode.
 * open replaces the servers and calls openScreen, which starts the screen for a new order id and
 * waits until the pay view shows. Tests then type into fields and tap buttons. They read back
 * toasts, view state, the TestServers.results list, and the request bodies the payments server
 * recorded. Saved-card checks depend on the same servers' card store persisting across several
 * openScreen calls.
 */
package com.jaltavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quicklist.apps.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import kotlin.Pair;
import localserver.MerchantSettings;

@RunWith(RobolectricTestRunner.class)
public class PaymentScreenTest {

    private static final String VISA = "4111111111111111";
    private static final String MERCHANT_COLOR = "#0A7E5A";

    /**
     * Replaced on every open and stopped in tearDown. It stays null only until the first open.
     */
    private TestServers servers;
    private ActJaltavioPay screen;
    /**
     * Gives each openScreen a new order id (O-1, O-2, and so on). PaymentSessionTest shows that
     * reusing an id ends with a 1005 error.
     */
    private int orders;

    @After
    public void tearDown() {
        servers.stop();
    }

    /**
     * The old servers are stopped before new ones are built, so each configuration starts with its
     * own empty request and card records.
     */
    private void open(String payloadOption, String threedSecure) throws Exception {
        if (servers != null) {
            servers.stop();
        }
        servers = new TestServers(new MerchantSettings(MERCHANT_COLOR, payloadOption, threedSecure));
        openScreen();
    }

    private void openScreen() throws Exception {
        String orderId = "O-" + (++orders);
        // Uses the order from PaymentSessionTest, which carries the customer reference customer-7,
        // so cards saved under it show on later screens.
        screen = TestServers.startScreen(TestServers.MERCHANT_KEY, () -> JaltavioPay.makePayment(PaymentSessionTest.order(orderId)));
        // The pay view only becomes visible once the session has loaded, so the typing and tapping
        // that follow run against a loaded form.
        TestServers.await(() -> view(R.id.view_pay).getVisibility() == View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) screen.findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /**
     * Advances the clock by two seconds before every click, so taps are never close together in
     * time. The returned text is the newest toast, which may be left over from an earlier tap if
     * this click showed none.
     */
    private String tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private void fillCard(String number) {
        type(R.id.edt_c_no, number);
        type(R.id.edt_c_expiry, "12/40");
        type(R.id.edt_cvv, "123");
    }

    /**
     * Results are cleared first, so the wait ends either on this payment's own result or on the
     * web view turning visible when a 3-D Secure page loads instead.
     */
    private void payAndAwait(View button) throws Exception {
        TestServers.results.clear();
        tap(button);
        TestServers.await(() -> !TestServers.results.isEmpty() || screen.findViewById(R.id.web_view).getVisibility() == View.VISIBLE);
    }

    /**
     * Walks all recorded requests and keeps the last one whose path ends with the suffix, so a
     * later payment in the same test replaces an earlier match. Returns null if nothing matched.
     */
    private JSONObject lastRequest(String path) {
        JSONObject body = null;
        for (Pair<String, JSONObject> request : servers.payments.getRequests()) {
            if (request.getFirst().endsWith(path)) {
                body = request.getSecond();
            }
        }
        return body;
    }

    /**
     * A RecyclerView binds rows only during layout, so the list is scrolled, measured and laid out
     * at 1000 by 1000 before the holder is fetched. The lookup can still return null for a row
     * outside that area.
     */
    private RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * getDeclaredField only sees fields declared on the object's own class, not inherited ones, so
     * this helper reaches private fields of ActJaltavioPay itself.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void newCardFormChecksStopWithTheirToasts() throws Exception {
        open("seon", "0");
        View pay = view(R.id.btn_pay);
        type(R.id.edt_f_name, "J0hn");
        assertEquals("Invalid card holder name (letters only)", tap(pay));
        type(R.id.edt_f_name, "John Smith");
        assertEquals("Please enter card number", tap(pay));
        type(R.id.edt_c_no, "4111");
        assertEquals("Invalid card number", tap(pay));
        type(R.id.edt_c_no, VISA);
        assertEquals("Please enter expiry date", tap(pay));
        type(R.id.edt_c_expiry, "13/40");
        assertEquals("Invalid expiry date", tap(pay));
        type(R.id.edt_c_expiry, "01/20");
        assertEquals("Invalid expiry date", tap(pay));
        type(R.id.edt_c_expiry, "12/40");
        assertEquals("Please enter CVV", tap(pay));
        type(R.id.edt_cvv, "12");
        assertEquals("Invalid CVV", tap(pay));
        type(R.id.edt_cvv, "123");
        // Billing fields are blanked one at a time so each of their own checks is reached in turn.
        type(R.id.edt_address, "");
        assertEquals("Please enter address", tap(pay));
        type(R.id.edt_address, "1 Marina Walk");
        type(R.id.edt_city, "");
        assertEquals("Please enter city", tap(pay));
        type(R.id.edt_city, "Dubai");
        type(R.id.edt_state, "");
        assertEquals("Please enter state", tap(pay));
        type(R.id.edt_state, "Dubai");
        type(R.id.edt_zip, "");
        assertEquals("Please enter zip / postal code", tap(pay));
        // None of the rejected taps produced a bin-verify request, so all these checks stop the
        // payment before any card lookup.
        assertTrue(servers.payments.getRequests().stream().noneMatch(r -> r.getFirst().contains("bin-verify")));
    }

    @Test
    public void goodCardPaysWithTheTypedZipAndBothDevicePayloads() throws Exception {
        // With an empty payload option the payment must carry both payloads. The wait holds the
        // pay tap until zalvetiaPayLoadResponse is non-empty. A reflection failure counts as not
        // ready yet.
        open("", "0");
        TestServers.await(() -> {
            try {
                return !"".equals(field(screen, "zalvetiaPayLoadResponse"));
            } catch (Exception e) {
                return false;
            }
        });
        fillCard(VISA);
        type(R.id.edt_zip, "54321");
        payAndAwait(view(R.id.btn_pay));

        // A result entry is a code followed by details; here 1000 and the transaction number.
        assertEquals("1000 TXN000001", TestServers.results.get(0));
        assertTrue(screen.isFinishing());
        // bin-verify receives the first eight digits of the typed number: 4111111111111111 gives
        // 41111111.
        assertEquals("41111111", lastRequest("bin-verify").getString("card_bin"));
        JSONObject payment = lastRequest("payment-request");
        assertEquals("54321", payment.getJSONObject("order").getJSONObject("customer").getString("postal_code"));
        // The expiry typed as 12/40 is sent year first, as card_exp 4012.
        assertEquals("4012", payment.getJSONObject("order").getJSONObject("card").getString("card_exp"));
        assertFalse(payment.getString("zalvetia_payload").isEmpty());
        assertFalse(payment.getString("payload").isEmpty());
    }

    @Test
    public void declinedCardEndsWith1001AndAnUnknownBinKeepsTheForm() throws Exception {
        open("seon", "0");
        // The "Invalid card number" toast for this number appears only after a wait, not right
        // after the tap. The form stays on screen and no result is reported.
        fillCard("9111111111111111");
        tap(view(R.id.btn_pay));
        TestServers.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid card number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(R.id.view_pay).getVisibility());
        assertTrue(TestServers.results.isEmpty());

        // This number gets past the card check, so the payment runs to the server and ends with
        // 1001.
        fillCard("4111111111111112");
        payAndAwait(view(R.id.btn_pay));
        assertEquals("1001 Payment error TXN000001", TestServers.results.get(0));
    }

    @Test
    public void savedCardsAreListedSelectedPaidAndDeleted() throws Exception {
        open("seon", "0");
        // Cards are saved by default, so this first payment stores a card for customer-7. The next
        // screen therefore opens on the saved-card layout.
        fillCard(VISA);
        payAndAwait(view(R.id.btn_pay));
        openScreen();
        assertEquals(View.VISIBLE, view(R.id.saveCardLayout).getVisibility());
        fillCard("5555555555554444");
        // Switches from the saved-card list to the new-card form, so a second card is paid for and
        // saved.
        tap(view(R.id.addNewCardTextView));
        assertEquals(View.VISIBLE, view(R.id.newCardScrollView).getVisibility());
        payAndAwait(view(R.id.btn_pay));

        openScreen();
        assertEquals("Saved Cards", ((TextView) view(R.id.titleTextView)).getText().toString());
        RecyclerView list = view(R.id.cardListRecyclerView);
        // Two cards are stored, and row 1 is the later 4444 card. This matches index 1 of the
        // server's card list checked below.
        assertEquals(2, list.getAdapter().getItemCount());
        tap(row(list, 1).itemView.findViewById(R.id.cardSelectorLayout));
        View selected = row(list, 1).itemView;
        assertEquals("XXXX XXXX XXXX 4444", ((TextView) selected.findViewById(R.id.cardNumberTextView)).getText().toString());
        assertEquals(View.VISIBLE, selected.findViewById(R.id.cvvEditText).getVisibility());
        // Only the selected row shows a CVV field. Row 0 keeps it hidden.
        assertEquals(View.GONE, row(list, 0).itemView.findViewById(R.id.cvvEditText).getVisibility());
        ((EditText) selected.findViewById(R.id.cvvEditText)).setText("12");
        // The saved-card pay button runs the same CVV length check as the new-card form, so two
        // digits are rejected.
        assertEquals("Invalid CVV", tap(view(R.id.saveCardPayButton)));
        ((EditText) selected.findViewById(R.id.cvvEditText)).setText("123");
        list.getAdapter().notifyItemChanged(0);
        row(list, 0);
        payAndAwait(view(R.id.saveCardPayButton));
        assertTrue(TestServers.results.get(0).startsWith("1000 TXN"));
        JSONObject payment = lastRequest("payment-request").getJSONObject("order").getJSONObject("payment");
        // A saved-card payment is flagged pay_via_saved "Yes" and sends the token the server
        // stored for the chosen card instead of card fields.
        assertEquals("Yes", payment.getString("pay_via_saved"));
        assertEquals(servers.payments.getCards().get("customer-7").get(1).getString("card_customer_token"),
                payment.getString("card_customer_token"));

        // Deleting the selected card leaves one, which then shows its CVV field and a tick tinted
        // with the merchant colour. Deleting the last card returns to the "Card Payment" form and
        // empties the server's list.
        openScreen();
        RecyclerView cards = view(R.id.cardListRecyclerView);
        tap(row(cards, 1).itemView.findViewById(R.id.cardSelectorLayout));
        tap(row(cards, 1).itemView.findViewById(R.id.deleteImageView));
        TestServers.await(() -> cards.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, row(cards, 0).itemView.findViewById(R.id.cvvEditText).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.saveCardLayout).getVisibility());
        assertEquals(new PorterDuffColorFilter(Color.parseColor(MERCHANT_COLOR), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) row(cards, 0).itemView.findViewById(R.id.tickImageView)).getColorFilter());
        tap(row(cards, 0).itemView.findViewById(R.id.deleteImageView));
        TestServers.await(() -> view(R.id.newCardScrollView).getVisibility() == View.VISIBLE);
        assertEquals("Card Payment", ((TextView) view(R.id.titleTextView)).getText().toString());
        assertTrue(servers.payments.getCards().get("customer-7").isEmpty());
    }

    @Test
    public void threeDSecureLoadsTheBankPageAndTheReturnPageEndsThePayment() throws Exception {
        // Mode 1 loads a URL into the web view. Modes 2 and 3 load HTML that holds a creq or PaReq
        // form field, so their check reads the loadDataWithBaseURL data instead.
        String[][] modes = {{"1", "/3ds/TXN000001"}, {"2", "name=\"creq\" value=\"CREQ-TXN000001\""},
                {"3", "name=\"PaReq\" value=\"PAREQ-TXN000001\""}};
        for (String[] mode : modes) {
            open("seon", mode[0]);
            fillCard(VISA);
            payAndAwait(view(R.id.btn_pay));
            WebView web = view(R.id.web_view);
            String loaded = mode[0].equals("1") ? shadowOf(web).getLastLoadedUrl()
                    : shadowOf(web).getLastLoadDataWithBaseURL().data;
            assertTrue(loaded, loaded.contains(mode[1]));
            if (mode[0].equals("3")) {
                // Mode 3's page also embeds the return URL that later ends the payment.
                assertTrue(loaded, loaded.contains("https://www.jaltavio.com/success?transaction_no=TXN000001"));
            }
        }
        // The mode 3 screen is still current after the loop. Finishing the return page with
        // status=0 ends with "1001 Transaction failed" and closes the screen.
        WebView web = view(R.id.web_view);
        String failed = "https://www.jaltavio.com/success?status=0&transaction_no=TXN000001";
        web.loadUrl(failed);
        shadowOf(web).getWebViewClient().onPageFinished(web, failed);
        assertEquals("1001 Transaction failed TXN000001", TestServers.results.get(0));
        assertTrue(screen.isFinishing());

        open("seon", "1");
        fillCard(VISA);
        payAndAwait(view(R.id.btn_pay));
        web = view(R.id.web_view);
        // A different host and path with status=1 still counts as the return page and yields 1000.
        String paid = "https://jaltavio.com/PaytabPci/success?status=1&transaction_no=TXN000001";
        web.loadUrl(paid);
        shadowOf(web).getWebViewClient().onPageFinished(web, paid);
        assertEquals("1000 TXN000001", TestServers.results.get(0));
    }

    @Test
    public void countryPickerSwitchesTheStateRowAndStatePickerSetsTheState() throws Exception {
        open("seon", "0");
        // The first tap opens the billing section that holds the country row. Pickers are dialog
        // fragments added with the tag "", so they are found, and their dismissal detected,
        // through that tag.
        tap(view(R.id.editBillingLayout));
        tap(view(R.id.view_cty));
        TestServers.await(() -> screen.getSupportFragmentManager().findFragmentByTag("") != null);
        DialogFragment countries = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        RecyclerView list = countries.getView().findViewById(R.id.list_view);
        assertEquals(Countries.COUNTRIES.length, list.getAdapter().getItemCount());
        int usa = 0;
        // Finds the row by its lowercase alpha-3 code. The country list must contain it, or the
        // loop runs past the end of the array.
        while (!Countries.COUNTRIES[usa].getAlpha3().equals("usa")) {
            usa++;
        }
        tap(row(list, usa).itemView);
        TestServers.await(() -> screen.getSupportFragmentManager().findFragmentByTag("") == null);
        // Only a 13-character prefix is compared, because the label holds more text after the
        // country name.
        assertEquals("United States", ((TextView) view(R.id.txt_cty)).getText().toString().substring(0, 13));
        // For this country the state row becomes a picker, and the free-text state field is
        // hidden.
        assertEquals(View.VISIBLE, view(R.id.view_state).getVisibility());
        assertEquals(View.GONE, view(R.id.view_s_edt).getVisibility());

        tap(view(R.id.txt_state));
        TestServers.await(() -> screen.getSupportFragmentManager().findFragmentByTag("") != null);
        DialogFragment states = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        RecyclerView stateList = states.getView().findViewById(R.id.list_view);
        assertEquals(Countries.US_STATES.length, stateList.getAdapter().getItemCount());
        assertEquals("Select State", ((TextView) states.getView().findViewById(R.id.txt_title)).getText().toString());
        tap(row(stateList, 0).itemView);
        assertEquals("Alabama", ((TextView) view(R.id.txt_state)).getText().toString());
        // The label shows the full state name, while the screen's state field keeps the two-letter
        // code.
        assertEquals("AL", field(screen, "state"));
    }

    @Test
    public void billingAndSaveCardRowsToggleWithTheMerchantColour() throws Exception {
        open("seon", "0");
        PorterDuffColorFilter merchant = new PorterDuffColorFilter(Color.parseColor(MERCHANT_COLOR), PorterDuff.Mode.SRC_ATOP);
        PorterDuffColorFilter gray = new PorterDuffColorFilter(screen.getResources().getColor(R.color.checkbox_gray), PorterDuff.Mode.SRC_ATOP);
        // Billing toggles on each tap: the first tap shows the section with a merchant-colour
        // tick, and the second hides it and turns the tick gray.
        tap(view(R.id.editBillingLayout));
        assertEquals(View.VISIBLE, view(R.id.addressBillingLayout).getVisibility());
        assertEquals(merchant, ((ImageView) view(R.id.checkBoxImageView)).getColorFilter());
        tap(view(R.id.editBillingLayout));
        assertEquals(View.GONE, view(R.id.addressBillingLayout).getVisibility());
        assertEquals(gray, ((ImageView) view(R.id.checkBoxImageView)).getColorFilter());

        // Saving starts on, so one tap turns it off. The payment then sends card_save "No" and the
        // server stores no card.
        tap(view(R.id.saveThisCardLayout));
        assertEquals(gray, ((ImageView) view(R.id.saveThisCardCheckBoxImageView)).getColorFilter());
        fillCard(VISA);
        payAndAwait(view(R.id.btn_pay));
        assertEquals("No", lastRequest("payment-request").getJSONObject("order").getJSONObject("card").getString("card_save"));
        assertTrue(servers.payments.getCards().isEmpty());
    }

    @Test
    public void backGoesBackInTheWebViewElseAsksToCancel() throws Exception {
        open("seon", "0");
        WebView web = view(R.id.web_view);
        // When the web view can go back, the back icon calls goBack and nothing else happens.
        shadowOf(web).setCanGoBack(true);
        tap(view(R.id.backIconImageView));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);

        // With no web history, back shows a dialog. The negative button keeps the screen open, and
        // the positive button finishes it with result 1002.
        screen.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestServers.await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        tap(view(R.id.backIconImageView));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServers.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals("1002", TestServers.results.get(0));
    }

    @Test
    public void typingFormatsTheExpiryAndTheCardNumberWithItsBrand() throws Exception {
        open("seon", "0");
        EditText expiry = view(R.id.edt_c_expiry);
        // Digits are appended one at a time, as when typing, and the field inserts the slash after
        // the month: 1230 becomes 12/30.
        for (char c : "1230".toCharArray()) {
            expiry.append(String.valueOf(c));
        }
        assertEquals("12/30", expiry.getText().toString());
        // Numbers are grouped in fours, leaving the last group short for 15 digits (3782 8224 6310
        // 005). The icon follows the number's prefix, with the plain ic_card for 6011.
        String[][] cards = {{VISA, "4111 1111 1111 1111", "ic_card_visa"}, {"5555555555554444", "5555 5555 5555 4444", "ic_card_master"},
                {"378282246310005", "3782 8224 6310 005", "ic_card_amex"}, {"6011", "6011", "ic_card"}};
        for (String[] card : cards) {
            type(R.id.edt_c_no, card[0]);
            assertEquals(card[1], ((EditText) view(R.id.edt_c_no)).getText().toString());
            assertEquals(card[2], screen.getResources().getResourceEntryName(
                    shadowOf(((ImageView) view(R.id.img_card)).getDrawable()).getCreatedFromResId()));
        }
    }

    @Test
    public void clearUserDataKeepsOnlyTheMerchantKey() throws Exception {
        open("seon", "0");
        JaltavioPay.clearUserData();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(
                "jaltavio_sdk_prefs_" + RuntimeEnvironment.getApplication().getPackageName(), Context.MODE_PRIVATE);
        // clearUserData leaves exactly one entry, the merchant key, in the package-named prefs
        // file. The last assert only checks that the screen had reached the server first.
        assertEquals(1, prefs.getAll().size());
        assertEquals(TestServers.MERCHANT_KEY, prefs.getString("key_jaltavio_merchant", ""));
        assertNotEquals(0, servers.payments.getRequests().size());
    }
}
