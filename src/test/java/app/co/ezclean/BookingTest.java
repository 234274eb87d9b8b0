/*
 * Robolectric tests that drive booking end to end against a local EzCleanServer: the home button,
 * the service list, the BookCleaner form with its pickers, the customer details and the booking
 * POST. Each test starts a fresh server on a free port and points ApiClient at it through the
 * ezclean.api.url property before MainActivity is built. stop undoes both. Network failures come
 * from pointing the property at a port that never answers or one that is closed. The helpers act
 * on whichever fragment is shown and pump the main looper so results arrive before the next
 * assertion.
 */
package app.co.ezclean;

import static android.os.Looper.getMainLooper;
import static app.co.ezclean.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.co.ezclean.BookClener.BookCleaner;
import app.co.ezclean.BookClener.BookCleanerObject;
import app.co.ezclean.BookClener.CustomerDetailsFragment;
import app.co.ezclean.CleaningService.PickSerivceFragment;
import app.co.ezclean.HomeScreen.HomeFragment;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.EzCleanServer;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    EzCleanServer server;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    /**
     * Port 0 lets the OS choose a free port. The property is set before the activity is built so
     * that every request goes to this server.
     */
    @Before
    public void start() throws IOException {
        server = new EzCleanServer(0);
        System.setProperty("ezclean.api.url", server.url());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Clearing the property keeps the next test from inheriting this server's URL or that of a
     * silent socket.
     */
    @After
    public void stop() {
        server.stop();
        System.clearProperty("ezclean.api.url");
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 s in all. Each pass idles the main looper so
     * callbacks posted to the main thread run. The test fails if the condition still does not
     * hold.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The socket is bound but never accepted on, so a request stays pending until the caller
     * closes the socket and the request fails.
     */
    static ServerSocket silent() throws IOException {
        ServerSocket socket = new ServerSocket(0);
        System.setProperty("ezclean.api.url", "http://localhost:" + socket.getLocalPort() + "/");
        return socket;
    }

    /**
     * Closing the socket at once leaves a port with no listener, so connections are refused
     * straight away.
     */
    static void unreachable() throws IOException {
        silent().close();
    }

    /**
     * Idles the looper after the click so fragment transactions and dialogs take effect before the
     * caller looks again.
     */
    View click(int id) {
        View view = shown(activity).getView().findViewById(id);
        view.performClick();
        shadowOf(getMainLooper()).idle();
        return view;
    }

    String text(int id) {
        return ((TextView) shown(activity).getView().findViewById(id)).getText().toString();
    }

    /**
     * Gives an empty string when the latest dialog has no txt_texxt view, such as a date or time
     * picker.
     */
    static String dialogText() {
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.txt_texxt);
        return text == null ? "" : text.getText().toString();
    }

    /**
     * Pressing OK fires the picker's set listener as a user would.
     */
    static void pick(Dialog dialog) {
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Calls the navigation callback directly, skipping the home screen and the service list.
     */
    void openBookCleaner(int serviceId) {
        MainActivity.updateScreeninterface.updateBookCleanerFragment(serviceId);
        assertTrue(shown(activity) instanceof BookCleaner);
    }

    void setTime(int hour, int minute) {
        click(R.id.txt_enter_time);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        pick(dialog);
    }

    /**
     * Picks male, one hour more and one cleaner more, then 15 January 2030 at 10:30, and moves on.
     * It returns the booking that CustomerDetailsFragment received in its arguments under
     * bookCleanerObject.
     */
    BookCleanerObject fillBookCleaner() {
        click(R.id.bn_male);
        click(R.id.btn_hour_plus);
        click(R.id.btn_cleaner_plus);
        click(R.id.txt_enter_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's minimum date must be within a minute of now, so past days cannot be picked.
        assertTrue(date.getDatePicker().getMinDate() > System.currentTimeMillis() - 60000);
        // Months are zero-based here, so 0 is January.
        date.updateDate(2030, 0, 15);
        pick(date);
        setTime(10, 30);
        click(R.id.btn_next);
        assertTrue(shown(activity) instanceof CustomerDetailsFragment);
        return (BookCleanerObject) shown(activity).getArguments().getSerializable("bookCleanerObject");
    }

    /**
     * An empty name lets a test reach the required-name check.
     */
    void fillCustomer(String name) {
        ((TextView) click(R.id.et_name)).setText(name);
        ((TextView) click(R.id.et_mobile)).setText("0501234567");
        ((TextView) click(R.id.et_email)).setText("sara@example.com");
        ((TextView) click(R.id.et_address)).setText("12 Palm Street");
        ((TextView) click(R.id.et_special_instruction)).setText("Ring twice");
    }

    @Test
    public void listsServicesFromServerAndOpensBookCleaner() throws Exception {
        click(R.id.bookacleaning);
        assertTrue(shown(activity) instanceof PickSerivceFragment);
        RecyclerView list = shown(activity).getView().findViewById(R.id.recycler_view);
        // Waits for at least two rows because the second row is read next.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 1);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.GONE, shown(activity).getView().findViewById(R.id.progressBar).getVisibility());
        assertEquals("Office ", ((TextView) list.getChildAt(1).findViewById(R.id.txt_service_name)).getText().toString());

        list.getChildAt(1).findViewById(R.id.linear_pick_service).performClick();
        assertTrue(shown(activity) instanceof BookCleaner);
        // The second row carries service id 2, and that id must reach BookCleaner's arguments.
        assertEquals(2, shown(activity).getArguments().getInt("serviceid"));
        // Back goes one screen at a time: BookCleaner, then the picker, then home.
        click(R.id.iv_back);
        assertTrue(shown(activity) instanceof PickSerivceFragment);
        click(R.id.iv_back);
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void unreachableServerShowsToast() throws Exception {
        unreachable();
        click(R.id.bookacleaning);
        waitFor(() -> "Please try again after sometime ! ".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingScreensBeforeTheServerFailsKeepsTheAppRunning() throws Exception {
        View progress;
        // Leaves the picker while the request is still pending. Closing the socket then fails the
        // request after the fragment is gone, and its progress bar must still end up hidden.
        try (ServerSocket silent = silent()) {
            click(R.id.bookacleaning);
            progress = shown(activity).getView().findViewById(R.id.progressBar);
            click(R.id.iv_back);
            assertTrue(shown(activity) instanceof HomeFragment);
        }
        waitFor(() -> progress.getVisibility() == View.GONE);

        // The same case for a booking: the activity is recreated mid-request, and the
        // SSProgressBar singleton must then drop its dialog.
        try (ServerSocket silent = silent()) {
            openBookCleaner(2);
            fillBookCleaner();
            fillCustomer("Sara");
            click(R.id.btn_book);
            controller.recreate();
        }
        waitFor(() -> SSProgressBar.getInstance().mDialog == null);
    }

    @Test
    public void bookCleanerCarriesChoicesToCustomerDetails() {
        openBookCleaner(3);
        BookCleanerObject booking = fillBookCleaner();
        assertEquals(3, booking.getService_id());
        assertEquals("Male", booking.getGender());
        // The defaults of 2 hours and 1 cleaner, each raised by one, give 3 and 2.
        assertEquals(3, booking.getNo_of_hours());
        assertEquals(2, booking.getNo_of_cleaners());
        // The stored string shows the picker's month 0 as an unpadded 1, and the seconds are left
        // open.
        assertTrue(booking.getService_date_time().startsWith("2030-1-15 10:30:"));
    }

    @Test
    public void bookCleanerKeepsItsRules() {
        openBookCleaner(1);
        assertTrue(shown(activity).getView().findViewById(R.id.btn_female).isSelected());
        Typeface font = ((TextView) shown(activity).getView().findViewById(R.id.txt_enter_date)).getTypeface();
        assertTrue(font != Typeface.DEFAULT && font == ((TextView) shown(activity).getView().findViewById(R.id.btn_hours)).getTypeface());
        // Minus at the starting values leaves 2 hours and 1 cleaner, so those are the lower
        // bounds.
        click(R.id.btn_hour_minus);
        assertEquals("2 Hours", text(R.id.btn_hours));
        click(R.id.btn_cleaner_minus);
        assertEquals("1 Cleaner", text(R.id.btn_cleaner));
        // Twenty-five presses from 1 stop at 20, the upper bound.
        for (int i = 0; i < 25; i++) {
            click(R.id.btn_cleaner_plus);
        }
        assertEquals("20 Cleaner", text(R.id.btn_cleaner));

        // With neither date nor time set, the time message comes first.
        click(R.id.btn_next);
        assertEquals("Time Field is Required!", dialogText());
        // 7:45 is shown as 8:00:00, 22:00 is not accepted, and 21:59 is kept.
        setTime(7, 45);
        assertEquals("8:00:00", text(R.id.txt_enter_time));
        setTime(22, 0);
        assertEquals("8:00:00", text(R.id.txt_enter_time));
        setTime(21, 59);
        assertTrue(text(R.id.txt_enter_time).startsWith("21:59:"));
        // The time is set now but the date is not, so the date message appears and the screen does
        // not change.
        click(R.id.btn_next);
        assertEquals("Date Field is Required!", dialogText());
        assertTrue(shown(activity) instanceof BookCleaner);
    }

    @Test
    public void bookingReachesServerWithTokenAndThanksCustomer() throws Exception {
        openBookCleaner(2);
        fillBookCleaner();
        fillCustomer("Sara");
        View book = shown(activity).getView().findViewById(R.id.btn_book);
        // After a double tap, no progress dialog may still be showing once the thank-you dialog is
        // up.
        book.performClick();
        book.performClick();
        waitFor(() -> dialogText().startsWith("Thank you for booking with us"));
        assertTrue(ShadowDialog.getShownDialogs().size() > 2
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.progress_bar) != null && d.isShowing()));
        Map<String, String> received = server.bookings.get(0);
        assertEquals("2", received.get("service_id"));
        assertEquals("Sara", received.get("customer_name"));
        assertEquals("0501234567", received.get("customer_mobile_no"));
        assertEquals("sara@example.com", received.get("customer_email"));
        // With no materials chosen, the app sends no.
        assertEquals("no", received.get("cleaningmaterials"));
        // The token must be the one FirebaseInstanceId hands out.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), received.get("device_token"));
        click(R.id.iv_back);
        assertTrue(shown(activity) instanceof BookCleaner);
    }

    @Test
    public void customerDetailsReportsMissingFieldAndUnreachableServer() throws Exception {
        openBookCleaner(2);
        fillBookCleaner();
        fillCustomer("");
        click(R.id.btn_book);
        assertEquals("Name field is required!", dialogText());
        // Validation fails before any progress dialog is created.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.progress_bar) != null));

        // The app now targets a refused port, so the test server must receive nothing while the
        // app shows its retry message.
        unreachable();
        click(R.id.iv_back);
        fillBookCleaner();
        fillCustomer("Sara");
        click(R.id.btn_book);
        waitFor(() -> "Please Try again after SomeTime !".equals(dialogText()));
        assertTrue(server.bookings.isEmpty());
    }
}
