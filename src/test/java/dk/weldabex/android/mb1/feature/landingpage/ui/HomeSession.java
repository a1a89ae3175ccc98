package dk.weldabex.android.mb1.feature.landingpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity;
import dk.weldabex.android.mb1.feature.login.login.ui.LoginActivity;

import org.robolectric.Robolectric;

/**
 * The way a user reaches the home screen in the tests: the launcher's loading screen, the log-in
 * screen with the stand-in bank's customer (1234567890, PIN 1234), then home.
 */
public final class HomeSession {
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};

    private HomeSession() {
    }

    /** Logs in from the launcher and opens the home screen the log-in leads to. */
    public static LandingPageActivity openHome() throws InterruptedException {
        return openHome(true);
    }

    /** The same, with "remember me" (which the log-in screen ticks itself) left ticked or not. */
    public static LandingPageActivity openHome(boolean rememberUser) throws InterruptedException {
        return openHome(rememberUser, null);
    }

    /** The same, from what a tap gave the loading screen (a notification's intent, say). */
    public static LandingPageActivity openHome(Intent launch) throws InterruptedException {
        return openHome(true, launch);
    }

    private static LandingPageActivity openHome(boolean rememberUser, Intent launch) throws InterruptedException {
        Activity loading = Robolectric.buildActivity(MobileBankLoadingActivity.class, launch).setup().get();
        Intent logIn = next(loading);
        assertEquals(LoginActivity.class.getName(), logIn.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, logIn).setup().get();
        type(login, "1234567890");
        login.findViewById(R.id.formContent).performClick();
        if (((android.widget.CheckBox) login.findViewById(R.id.formCheckBox)).isChecked() != rememberUser) {
            login.findViewById(R.id.formCheckBox).performClick();
        }
        type(login, "1234");
        Intent home = next(login);
        assertNotNull("log-in opened no screen", home);
        assertEquals(LandingPageActivity.class.getName(), home.getComponent().getClassName());
        LandingPageActivity activity = Robolectric.buildActivity(LandingPageActivity.class, home).setup().get();
        settle();
        return activity;
    }

    /** The next screen the activity starts, waiting for the bank's answers. */
    public static Intent next(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    /** Lets the calls to the stand-in bank come back and the screen show them. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** The user pulls the home page down: it loads again, its notice and its cards. */
    public static void pullToRefresh(androidx.fragment.app.FragmentActivity home) throws InterruptedException {
        for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LandingPageFragment) {
                ((LandingPageFragment) fragment).reloadOnResume();
            }
        }
        settle();
    }

    private static void type(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            activity.findViewById(KEYS[digit - '0']).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home page's list, laid out tall enough to bind every card. */
    public static androidx.recyclerview.widget.RecyclerView homeList(Activity home) {
        androidx.recyclerview.widget.RecyclerView list = home.findViewById(R.id.landingList);
        layOut(list, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Lays the view out a phone's width wide and the given height tall, so that a list binds its rows. */
    public static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** The screen's bar is at its layout's top with a height, no other bar there has any, and all else (the content shown) starts below it. */
    public static void oneBarOnTop(View bar, View... content) {
        ViewGroup layout = (ViewGroup) bar.getParent();
        for (View shown : content) {
            org.junit.Assert.assertTrue(shown + " is not shown", shown.getHeight() > 0 && shown.getBottom() <= layout.getHeight());
        }
        org.junit.Assert.assertTrue("bar at " + bar.getTop() + ", " + bar.getHeight() + " high", bar.getTop() == 0 && bar.getHeight() > 0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof androidx.appcompat.widget.Toolbar && child != bar) {
                assertEquals("another bar has room", 0, child.getHeight());
            } else if (child != bar && child.getVisibility() == View.VISIBLE && child.getHeight() > 0) {
                org.junit.Assert.assertTrue(child + " lies over the bar", child.getTop() >= bar.getBottom());
            }
        }
    }

    /** Taps the bar's back arrow (its navigation button), which must be shown. */
    public static void tapBackArrow(androidx.appcompat.widget.Toolbar bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof android.widget.ImageButton && child.isShown() && bar.getNavigationIcon() != null
                    && ((android.widget.ImageButton) child).getDrawable() == bar.getNavigationIcon()) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("the bar has no back arrow");
    }

    /** Every text shown under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * In the calendar that the activity shows, the last day shown that may be chosen (past days
     * and closed days it refuses) other than the one already chosen, then its OK.
     */
    public static void pickLastOpenDay(androidx.fragment.app.FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        com.google.android.material.datepicker.MaterialDatePicker<?> calendar = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.google.android.material.datepicker.MaterialDatePicker) {
                calendar = (com.google.android.material.datepicker.MaterialDatePicker<?>) f;
            }
        }
        assertNotNull("no calendar to pick a day in", calendar);
        View page = calendar.requireDialog().getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {
            layOut(page, 2000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<android.widget.GridView> months = new ArrayList<>();
        dayGrids(page, months);
        Object before = calendar.getSelection();
        for (int m = months.size() - 1; m >= 0 && java.util.Objects.equals(calendar.getSelection(), before); m--) {
            android.widget.GridView month = months.get(m);
            for (int i = month.getChildCount() - 1; i >= 0 && java.util.Objects.equals(calendar.getSelection(), before); i--) {
                int position = month.getFirstVisiblePosition() + i;
                month.performItemClick(month.getChildAt(i), position, month.getItemIdAtPosition(position));
            }
        }
        org.junit.Assert.assertNotEquals("no other day could be chosen", before, calendar.getSelection());
        page.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The months' day grids (not the week-day names above them, another grid). */
    private static void dayGrids(View view, List<android.widget.GridView> found) {
        if (view.getClass().getSimpleName().equals("MaterialCalendarGridView")) {
            found.add((android.widget.GridView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dayGrids(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
