/*
 * Tests call start() once to get a fixture whose fields point at the shared servers, the running
 * MainActivity and its MainFragment. The static last controller carries the open activity across
 * tests, so closeLast and relaunch can tear it down; relaunch must follow a start. Every wait goes
 * through waitFor, which advances the main looper and polls a probe until it yields a value. The
 * sdkView/sdkDialog helpers find the SDK's dialog views by id name resolved through getIdentifier.
 */
package cn.com.nd.mzorkbox;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.nd.mzorkbox.activity.MainActivity;
import cn.com.nd.mzorkbox.event.DialogTargetEvent;
import cn.com.nd.mzorkbox.fragment.MainFragment;
import cn.com.nd.mzorkbox.fragment.NoticeFragment;
import cn.com.nd.mzorkbox.rx.EventBus;

import io.reactivex.observers.TestObserver;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import platform.PlatformServer;
import stubserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does: a phone on wifi that grants the permissions, MainActivity through the real chain
 * against the stand-in servers, a new account signed up in the SDK's own login dialog, until the main screen shows.
 */
public final class AppFixture {
    /**
     * Shared server instances reset by start; tests read recorded requests and per-user data from
     * them.
     */
    public ApiServer server;
    public PlatformServer platform;
    public MainActivity activity;
    public MainFragment main;
    /**
     * Controller of the activity built by the latest start or relaunch; it is static so that the
     * next test's start can close it.
     */
    private static ActivityController<MainActivity> last;

    public static AppFixture start() throws Exception {
        AppFixture f = new AppFixture();
        f.server = ApiServer.shared();
        f.platform = PlatformServer.shared();
        // Clears the server state and the platform accounts so each test sees a single new
        // account; tests read the uin as the accounts map's first value.
        f.server.reset();
        f.platform.accounts.clear();
        Context app = RuntimeEnvironment.getApplication();
        // Reports a connected wifi network before the activity exists, so the start-up network
        // checks see the phone as online.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        // A fixed ANDROID_ID gives every test the same value for the app to read.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Granted before the activity is built, so the grants are already in place when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);

        // the app's singletons outlive a test: the previous test's activity closes, as a user leaving it would,
        // and the app starts on empty Realm stores, as a fresh install does
        closeLast();
        wipeRealms();
        // setup() drives create, start, post-create, resume and visible, so the activity is on
        // screen before the dialog waits begin.
        last = Robolectric.buildActivity(MainActivity.class).setup();
        f.activity = last.get();
        // the SDK's login dialog opens; a new user takes "快速注册" (quick sign-up), agrees and signs up
        waitFor(() -> sdkView("nd_tv_fast_register_link")).performClick();
        Dialog register = waitFor(() -> sdkDialog("nd_btn_register"));
        ((CheckBox) sdkView(register, "nd_dialog_cb_agreement")).setChecked(true);
        // the dialog suggests an account name (and a password) from the server: the user waits for it, then signs up
        waitFor(() -> ((TextView) sdkView(register, "nd_et_login_account")).length() > 0);
        sdkView(register, "nd_btn_register").performClick();
        // signed up, it offers to save a picture of the new account to the album: no; and to bind a phone: later
        waitFor(() -> sdkView("nd_tv_confirm_no")).performClick();
        waitFor(() -> sdkView("nd_btn_bind_phone_no")).performClick();
        // The probe returns null while the container holds the splash or nothing, and returns the
        // fragment only once it is a visible MainFragment.
        f.main = (MainFragment) waitFor(() -> {
            Fragment m = f.activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            return m instanceof MainFragment && m.isVisible() ? m : null;
        });
        // the start-up checks end with the server's notice popping up over the main screen
        waitFor(() -> {
            Fragment n = f.activity.getSupportFragmentManager().findFragmentByTag(NoticeFragment.class.getName());
            return n instanceof DialogFragment && ((DialogFragment) n).getDialog() != null && ((DialogFragment) n).getDialog().isShowing();
        });
        return f;
    }

    /** Closes the app a previous test left open, so its screens stop reacting to what the next test does. */
    public static void closeLast() {
        // The lifecycle steps run in the order a real close follows; last is then cleared, so a
        // second call does nothing.
        if (last != null) last.pause().stop().destroy();
        last = null;
    }

    /**
     * Empties the app's two Realm stores ("content", "static"), which live in memory and so outlive one test in
     * Robolectric's shared sandbox, as a fresh install has them; start() calls it.
     */
    private static void wipeRealms() {
        // Each store is opened by name with an otherwise default configuration and emptied in a
        // single transaction.
        for (String name : new String[]{"content", "static"})
            io.realm.Realm.getInstance(new io.realm.RealmConfiguration.Builder().name(name).build()).executeTransaction(io.realm.Realm::deleteAll);
    }

    /**
     * The user closes the app and opens it again by that intent (the launcher's, or one a push started): the SDK's
     * login dialog offers the saved account, the user agrees and logs in (and puts off binding a phone), and the splash gives way to the main screen
     * (main), or at once to the screen a push intent names (main is null then).
     */
    public void relaunch(android.content.Intent intent) throws Exception {
        // Needs an earlier start(); otherwise last is null and this line throws
        // NullPointerException.
        last.pause().stop().destroy();
        // Subscribing before the new activity is built records the dialog events sent during its
        // start-up, which the final wait checks.
        TestObserver<DialogTargetEvent> queued = EventBus.INSTANCE.ofType(DialogTargetEvent.class).test();
        last = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = last.get();
        Dialog login = waitFor(() -> sdkDialog("nd_btn_login"));
        ((CheckBox) sdkView(login, "nd_dialog_cb_agreement")).setChecked(true);
        waitFor(() -> ((TextView) sdkView(login, "nd_et_login_account")).length() > 0);
        sdkView(login, "nd_btn_login").performClick();
        // signed in, the SDK asks the account without a phone to bind one: later
        waitFor(() -> sdkView("nd_btn_bind_phone_no")).performClick();
        // Accepts any visible fragment except the splash, since a push intent can open a screen
        // other than MainFragment.
        Fragment m = waitFor(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            return f != null && f.isVisible() && !(f instanceof cn.com.nd.mzorkbox.fragment.SplashFragment) ? f : null;
        });
        // main stays null for any other screen, so callers must check it before using
        // clickDrawerRow.
        main = m instanceof MainFragment ? (MainFragment) m : null;
        // the start-up checks end with the server's notice queued (behind the update dialog, when one shows)
        waitFor(() -> queued.values().stream().anyMatch(e -> e.getTarget() instanceof NoticeFragment));
        // Disposing ends the subscription, so it stops recording once the notice has been seen.
        queued.dispose();
    }

    /** The fragment now shown in the activity's container, once it is of that type. */
    public <T extends Fragment> T shown(Class<T> type) throws Exception {
        // If that type never becomes visible in the container, waitFor's AssertionError ends the
        // test.
        return waitFor(() -> {
            Fragment m = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            return type.isInstance(m) && m.isVisible() ? type.cast(m) : null;
        });
    }

    /** Opens the drawer by its title-bar button and clicks the "Me" row showing that string. */
    public void clickDrawerRow(int name) throws Exception {
        // Needs main to be set; after a relaunch that opened another screen, main is null.
        main.getView().findViewById(R.id.iv_drawer).performClick();
        android.support.v7.widget.RecyclerView rv = main.getView().findViewById(R.id.rv_me);
        String text = activity.getString(name);
        // Each round scans only the rows currently attached as children, since rows off screen
        // have no views. The click then goes to the whole row rather than its label.
        waitFor(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                android.widget.TextView t = rv.getChildAt(i).findViewById(R.id.tv_me);
                if (t != null && text.contentEquals(t.getText())) return rv.getChildAt(i);
            }
            rv.scrollBy(0, rv.getHeight() / 2); // rows below the screen's end come into view
            return null;
        }).performClick();
    }

    /** The first shown TextView under root whose text is that text, or null. */
    public static android.widget.TextView text(View root, String text) {
        // The search is depth-first in child order, with the root itself checked first. isShown
        // also requires every ancestor to be visible, so hidden copies of the text are skipped.
        if (root instanceof android.widget.TextView && root.isShown() && text.contentEquals(((android.widget.TextView) root).getText()))
            return (android.widget.TextView) root;
        if (root instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.widget.TextView t = text(((android.view.ViewGroup) root).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Answers the image picker the app just started (ACTION_PICK) with a small PNG, as the gallery would. */
    public void pickImage() throws Exception {
        // Writes a 40 by 30 PNG at full quality to the cache dir before the pick request is
        // answered.
        java.io.File f = new java.io.File(activity.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Polls the activity's started-for-result intents until one with ACTION_PICK appears; its
        // intent is needed to route the result back.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            return next != null && android.content.Intent.ACTION_PICK.equals(next.intent.getAction()) ? next : null;
        });
        // Delivers RESULT_OK with the PNG's file Uri as the result data, matched to the pick
        // request.
        shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(f)));
    }

    /** The list row (a RecyclerView's child) holding that view. */
    public static View row(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        // The loop climbs parents until it reaches the RecyclerView's direct child. The starting
        // view must have a RecyclerView above it, otherwise the climb ends in an exception.
        return v;
    }

    /** The view of that id name in the SDK's dialogs on screen, if one shows it. */
    public static View sdkView(String name) {
        // The first shown dialog that has the view wins; a null result keeps waitFor polling.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = sdkView(d, name);
            if (v != null) return v;
        }
        return null;
    }

    /** The SDK's dialog on screen that shows a view of that id name, if one does. */
    public static Dialog sdkDialog(String name) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (sdkView(d, name) != null) return d;
        return null;
    }

    /** The view of that id name in that dialog, if the dialog shows it. */
    public static View sdkView(Dialog d, String name) {
        // The id is resolved by name within the dialog context's own package, because callers pass
        // resource names as strings.
        Context c = d.getContext();
        // getShownDialogs can still list dialogs already dismissed, so isShowing filters those
        // out.
        View v = d.isShowing() ? d.findViewById(c.getResources().getIdentifier(name, "id", c.getPackageName())) : null;
        // isShown rules out views that are hidden inside a dialog which is itself showing.
        return v != null && v.isShown() ? v : null;
    }

    /**
     * Runs the main looper (where the network answers arrive) until the value shows, for at most 3000 rounds of at
     * least 10 ms each (30 s or more). Each round moves Robolectric's clock on by 10 ms, no faster than real time, so
     * a library's own timers never run out before its threads have had their time.
     */
    public static <T> T waitFor(Callable<T> probe) throws Exception {
        for (int round = 0; round < 3000; round++, Thread.sleep(10)) {
            // idleFor advances the clock by 10 ms and runs the main-looper tasks that are due by
            // then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            T value = probe.call();
            // Boolean.FALSE counts as "not yet", so boolean probes work, while TRUE or any other
            // non-null value is returned. For example, a probe that turns true in round 5 returns
            // after about 50 ms of clock.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        throw new AssertionError("not reached within 3000 rounds");
    }
}
