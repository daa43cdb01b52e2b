/*
 * Helpers run around app startup and updates. checkVersion asks the server for version info using
 * this build's versionCode. When the user confirms the update dialog, syncStrategies rebuilds the
 * default Realm from the static Realm's strategy sections, clears the in-memory and Glide disk
 * caches, then logs out and calls restartApp. restartApp either recreates MainActivity inside the
 * process or schedules a relaunch and ends the process. openUrl shows a page in a Custom Tab and
 * falls back to a toast.
 */
package cn.com.nd.mzorkbox.data;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import cn.com.nd.mzorkbox.App;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.activity.MainActivity;
import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.api.LoginManager;
import cn.com.nd.mzorkbox.entity.StrategySection;
import cn.com.nd.mzorkbox.event.TextFlagEvent;
import cn.com.nd.mzorkbox.pojo.VersionResponse;
import cn.com.nd.mzorkbox.repository2.RealmManager;
import cn.com.nd.mzorkbox.rx.ErrorHandler;
import cn.com.nd.mzorkbox.rx.ResponseMapper;

import com.bumptech.glide.Glide;
import com.nd.commplatform.NdCommplatform;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

public class StartupHelper {

    /**
     * Sends this build's versionCode to getVersions. If the package lookup fails, it falls back to
     * an empty VersionResponse instead of propagating the exception.
     */
    public static Observable<VersionResponse> checkVersion(Context context) {
        try {

            // getPackageInfo throws NameNotFoundException if the package name is not installed,
            // which sends control to the catch below.
            int version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return ApiClient.instance.getService()
                    .getVersions(version, 0)
                    .map(ResponseMapper.create())
                    .doOnError(ErrorHandler.create());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Observable.just(new VersionResponse());
    }

    public static String getPlatformUid() {
        // Returns the platform SDK's user name for the current login, read with the application
        // context rather than an activity.
        return NdCommplatform.getInstance().getUserName(App.instance);
    }

    /**
     * OK dismisses the dialog and then starts syncStrategies, which ends with a logout and a
     * restart. The event's flag is passed to setCancelable() inverted.
     */
    public static void showUpdateDialog(final Activity activity, TextFlagEvent event) {
        new android.support.v7.app.AlertDialog.Builder(activity)
                .setMessage(event.getText())
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        StartupHelper.syncStrategies(activity);
                    }
                })
                .setCancelable(!event.getFlag()).create().show();
    }

    public static void openUrl(Context context, String url) {
        android.support.customtabs.CustomTabsIntent.Builder builder = new android.support.customtabs.CustomTabsIntent.Builder();
        int color = 0x304A61;
        builder.setToolbarColor(color);
        android.support.customtabs.CustomTabsIntent build = builder.build();
        // The share menu item is turned off and any action button bundle is dropped, so the tab
        // shows neither.
        build.intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false);
        // setFlags replaces every flag already on the intent. NO_HISTORY keeps the tab's activity
        // out of the back stack once the user leaves it.
        build.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        build.intent.removeExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE");
        try {
            build.launchUrl(context, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            // If no app can open the URL, the user gets a short toast instead of a crash.
            Toast.makeText(context, "explorer not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order matters: copy the sections, clear caches, run clearDiskCache() in the background, close mainRealm,
     * then log out and restart.
     */
    static void syncStrategies(final Context context) {

        // Replace the default realm's contents with the strategy sections of the static realm
        final Realm mainRealm = Realm.getDefaultInstance();
        // The sections are live objects of sectionRealm, so they must be copied into mainRealm
        // before sectionRealm is closed below.
        Realm sectionRealm = Realm.getInstance(RealmManager.getStaticConfig());
        RealmResults<StrategySection> sections =
                sectionRealm.where(StrategySection.class).findAll();
        mainRealm.beginTransaction();
        // deleteAll empties every model class in the default realm, not just StrategySection. It
        // runs in the same transaction as the copy.
        mainRealm.deleteAll();
        // copyToRealmOrUpdate needs StrategySection to declare a primary key. Objects whose key
        // already exists are overwritten and the rest are inserted.
        mainRealm.copyToRealmOrUpdate(sections);
        mainRealm.commitTransaction();
        sectionRealm.close();

        CacheManager.INSTANCE.clearCache();
        // mainRealm stays open until the doFinally action below runs, which is why it is final.
        io.reactivex.Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Glide forbids clearDiskCache on the main thread, which is why subscribeOn(io)
                // appears below. The 0 exists only because a Single must emit a non-null value.
                Glide.get(App.instance).clearDiskCache();
                return 0;
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                mainRealm.close();
            }
        })
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Runs only when the disk clear succeeds. On error, ErrorHandler takes it,
                        // no logout or restart happens, and doFinally still closes the realm.
                        LoginManager.INSTANCE.logout();
                        restartApp(context);
                    }
                }, ErrorHandler.create());
    }

    public static void restartApp(Context context) {
        Intent mStartActivity = new Intent(context, MainActivity.class);

        // When called from MainActivity itself, finishing it and starting a fresh MainActivity is
        // enough, and the process stays alive.
        if (context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            activity.finish();
            activity.startActivity(mStartActivity);
        } else {
            // Schedule a relaunch shortly, then end the process
            int mPendingIntentId = 123456;
            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code and
            // intent before this one is created.
            PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId, mStartActivity,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The system holds the alarm, so it fires about 10 ms later even after System.exit(0)
            // has ended this process. RTC does not wake a sleeping device.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 10, mPendingIntent);
            System.exit(0);
        }
    }
}
