/*
 * Hosts the app's fragment container and drives startup. onCreate shows a splash fragment and
 * schedules runDeferred 500 ms later, which sets up login, the API client, push, sharing, the
 * dialog queue and event-bus subscriptions, then asks for permissions. The permission result leads
 * to checkNetworkAndLoad, which seeds local rank data and waits for several remote sources before
 * startMain swaps in the main fragment. startMain also sets the initialized flag that onResume
 * reads before reporting the user online. Other screens steer the activity with event-bus messages
 * that navigate, queue dialogs, share, pop the back stack, show push messages or toggle the
 * progress bar.
 */
package cn.com.nd.mzorkbox.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.api.LoginManager;
import cn.com.nd.mzorkbox.data.DebugLog;
import cn.com.nd.mzorkbox.data.FragmentQueue;
import cn.com.nd.mzorkbox.data.LocalDataLoader;
import cn.com.nd.mzorkbox.data.NetworkHelper;
import cn.com.nd.mzorkbox.data.PushRouter;
import cn.com.nd.mzorkbox.data.StartupHelper;
import cn.com.nd.mzorkbox.entity.RankOption;
import cn.com.nd.mzorkbox.event.CodeEvent;
import cn.com.nd.mzorkbox.event.DialogEvent;
import cn.com.nd.mzorkbox.event.DialogTargetEvent;
import cn.com.nd.mzorkbox.event.DismissEvent;
import cn.com.nd.mzorkbox.event.RangeEvent;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.event.OptionalIntPairEvent;
import cn.com.nd.mzorkbox.event.PushEvent;
import cn.com.nd.mzorkbox.event.ShareEvent;
import cn.com.nd.mzorkbox.event.TextFlagEvent;
import cn.com.nd.mzorkbox.event.ToggleEvent;
import cn.com.nd.mzorkbox.fragment.MainFragment;
import cn.com.nd.mzorkbox.fragment.SplashFragment;
import cn.com.nd.mzorkbox.fragment.UpdateDialogFragment;
import cn.com.nd.mzorkbox.pojo.Device;
import cn.com.nd.mzorkbox.pojo.OnlineRequest;
import cn.com.nd.mzorkbox.pojo.PushData;
import cn.com.nd.mzorkbox.pojo.VersionResponse;
import cn.com.nd.mzorkbox.repository.LocationHelper;
import cn.com.nd.mzorkbox.repository.MemberRepository;
import cn.com.nd.mzorkbox.repository.PushBanner;
import cn.com.nd.mzorkbox.repository.ShareHelper;
import cn.com.nd.mzorkbox.repository2.ContentRepository;
import cn.com.nd.mzorkbox.repository2.RealmManager;
import cn.com.nd.mzorkbox.rx.ErrorHandler;
import cn.com.nd.mzorkbox.rx.EventBus;
import cn.com.nd.mzorkbox.rx.RealmCollectionCopier;
import cn.com.nd.mzorkbox.rx.ResponseMapper;
import cn.com.nd.mzorkbox.service.NotificationIntentService;
import cn.com.nd.mzorkbox.service.NotificationPushService;

import com.baidu.mobstat.StatService;
import com.igexin.sdk.PushManager;
import com.nd.commplatform.NdMiscCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends com.trello.rxlifecycle2.components.support.RxAppCompatActivity {

    /**
     * Log tag passed to every DebugLog call in this class.
     */
    private String tag = "MainActivity";
    /**
     * Set by startMain and cleared in onDestroy, so onResume only reports the user online after
     * startup has finished.
     */
    private boolean initialized = false;
    ProgressBar progressBar;
    /**
     * Package-private so that the login icon runnables can change its visibility.
     */
    ImageView loginIcon;
    ShareHelper shareHelper;
    /**
     * Queue of dialog fragments: DialogTargetEvent adds to it and DismissEvent asks it for the
     * next one. It is created in runDeferred, so it is null before that runs.
     */
    FragmentQueue updater;

    /**
     * Reads the "PushData" parcelable from the intent and hands it to PushRouter. This runs both
     * for the launch intent, at the end of startMain, and for later intents in onNewIntent.
     */
    private void handlePushIntent(Intent intent) {
        PushData data = intent.getParcelableExtra("PushData");
        PushRouter.instance.route(MainActivity.this, data);
    }

    final void showFragment(Fragment fm, String tag) {
        hideKeyboard();
        // Replace plus addToBackStack means Back restores the previous fragment. popFragment can
        // later clear every such entry at once.
        getSupportFragmentManager().beginTransaction().setTransition(4097).replace(R.id.fl_container, fm).addToBackStack(tag).commit();
    }

    /**
     * Fire-and-forget registration that sends the push client id, the platform uid and an optional
     * message id. The response body is ignored and errors go to ErrorHandler.
     */
    private void registerDevice(String checkinMsg) {
        Device device = new Device();
        device.setMsgId(checkinMsg);
        device.setClientId(PushManager.getInstance().getClientid(getApplicationContext()));
        device.setImei(StartupHelper.getPlatformUid());
        ApiClient.instance.getService().registerDevice(device).map(ResponseMapper.create()).subscribe(result -> { }, ErrorHandler.create());
    }

    // Stores the list in the default Realm.
    static void saveToRealm(List list) {
        // Runs synchronously on the calling thread. copyToRealmOrUpdate overwrites rows whose
        // primary key already exists, so reloading the same categories does not duplicate them.
        Realm.getDefaultInstance().executeTransaction(CopyListTransaction.create(list));
    }

    /**
     * Runs once every startup source in checkNetworkAndLoad has delivered. It replaces the splash
     * with MainFragment, then starts the version check and a status fetch delayed by one second.
     * StatusConsumer turns that status into queued notice and check-in dialogs.
     * commitAllowingStateLoss lets the swap go through even if the activity state was already
     * saved.
     */
    final void startMain() {
        LocationHelper.instance.startLocation();
        registerDeviceWithoutMsg();
        loadConfig();
        this.findViewById(R.id.iv).setVisibility(View.INVISIBLE);
        // Set before onResume's next call, so reportOnline runs from the next resume onward.
        initialized = true;
        final MainFragment fragment = MainFragment.Companion.newInstance();
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out).replace(R.id.fl_container, fragment).commitAllowingStateLoss();
        StartupHelper.checkVersion(this).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(MainActivity::applyVersion);
        ContentRepository.INSTANCE.fetchStatus(MainActivity.this).compose(bindUntilEvent(ActivityEvent.DESTROY)).delay(1L, TimeUnit.SECONDS).subscribe(StatusConsumer.getInstance());
        handlePushIntent(getIntent());
    }

    static void applyVersion(VersionResponse response) {
        // Only a type of exactly 0 skips the dialog. Long.equals(null) is false, so a null type
        // queues the update dialog just like a type of 1 or 2 would.
        if (!Long.valueOf(0L).equals(response.type)) {
            EventBus.INSTANCE.post(new DialogTargetEvent(UpdateDialogFragment.newInstance(response)));
        }
    }

    /**
     * The first request covers phone state and storage together and emits a single combined grant.
     * A denial shows a toast and finishes the activity. The location step runs either way: if the
     * rationale should be shown it emits true without asking, otherwise it requests coarse
     * location. NetworkCheckConsumer ignores the final value, so loading goes on whatever was
     * granted.
     */
    final Observable<Boolean> requestPermissions() {
        final RxPermissions rxPermissions = new RxPermissions(this);
        return rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnNext(granted -> {
                    if (!granted) {
                        Toast.makeText(this, "权限不够，程序运行失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                })
                .flatMap(granted -> rxPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION))
                .flatMap(shown -> shown ? Observable.just(Boolean.valueOf(true))
                        : rxPermissions.request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}));
    }

    /**
     * Without a network connection it only shows a toast, so startMain never runs and the splash
     * stays up. Otherwise it clears and reloads the local rank tables. It then zips seven sources;
     * the member-info source waits for the first CodeEvent on the bus before fetching. When each
     * source has produced an item, the tuple is mapped to 0 and startMain runs on the main thread.
     * An error from any source goes to ErrorHandler instead.
     */
    final void checkNetworkAndLoad() {
        if (!NetworkHelper.INSTANCE.isConnected(this)) {
            Toast.makeText(this, "无网络。请开启网络连接后重新打开app", Toast.LENGTH_LONG).show();
        } else {
            StatService.start(this);
            // CookieSyncManager needs to be created before API 21.
            if (Build.VERSION.SDK_INT < 21) CookieSyncManager.createInstance(this);


            try {
                LocalDataLoader.INSTANCE.init(this);
                Realm realm = Realm.getInstance(RealmManager.getStaticConfig());
                // Deletes every RankOption before the rank data is copied back in, so the table
                // only holds rows from this load.
                realm.executeTransaction(transactionRealm -> transactionRealm.delete(RankOption.class));
                realm.close();
                // Copies the locally loaded rank sections into the static-config Realm. The casts
                // only adapt the copier to the Consumer type; the value is passed through
                // unchanged.
                Observable.just((Object) LocalDataLoader.INSTANCE.getRankSections()).doOnNext((io.reactivex.functions.Consumer<Object>) (io.reactivex.functions.Consumer) RealmCollectionCopier.create(RealmManager.getStaticConfig())
                ).subscribe(list -> { }, Throwable::printStackTrace);

                Observable.just((Object) LocalDataLoader.INSTANCE.getRankItems()).doOnNext((io.reactivex.functions.Consumer<Object>) (io.reactivex.functions.Consumer) RealmCollectionCopier.create(RealmManager.getStaticConfig())
                ).subscribe(list -> { }, Throwable::printStackTrace);

            } catch (IOException e) {
                // An IOException from LocalDataLoader skips the rest of the local rank seeding but
                // not the remote loading below.
                e.printStackTrace();
            }
            // Opens the main screen once every startup source has delivered.
            Observable.zipArray(results -> 0, false, Observable.bufferSize(), new ObservableSource[]{
                    ContentRepository.INSTANCE.fetchNewsSections(),
                    ContentRepository.INSTANCE.fetchStrategySections(),
                    ContentRepository.INSTANCE.fetchDiscoverySections(),
                    ContentRepository.INSTANCE.fetchItemCategories(),
                    ContentRepository.INSTANCE.fetchReportCategories(),
                    EventBus.INSTANCE.ofType(CodeEvent.class).firstElement().toObservable().flatMap(event -> MemberRepository.INSTANCE.fetchMemberInfo()),
                    ContentRepository.INSTANCE.fetchGameServers().doOnNext(ListHandler.getInstance())}
            ).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> startMain(), ErrorHandler.create());

            // When the login view is closed, the login icon is shown on the UI thread; tapping it
            // starts a new login through scheduleLoginCheck.
            NdMiscCallbackListener.setLoginViewClosedListener(() -> runOnUiThread(ShowLoginIconRunnable.create(this)));

            scheduleLoginCheck();
        }
    }

    /**
     * Registers with a null message id.
     */
    private void registerDeviceWithoutMsg() {
        registerDevice(null);
    }

    final void initPush() {
        PushManager.getInstance().initialize(this.getApplicationContext(), NotificationPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), NotificationIntentService.class);
    }

    /**
     * Every subscription lasts until DESTROY and is handled on the main thread. Dialog targets go
     * into the updater queue rather than being shown at once, while DialogEvent dialogs are shown
     * immediately with an empty tag.
     */
    final void subscribeEvents() {
        EventBus.INSTANCE.ofType(NavigateEvent.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> showFragment(event.getTarget(), event.getTag()));
        EventBus.INSTANCE.ofType(DialogTargetEvent.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> updater.enqueue(event.getTarget()));
        EventBus.INSTANCE.ofType(DismissEvent.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> updater.showNext());

        EventBus.INSTANCE.ofType(DialogEvent.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> event.getDialog().show(getSupportFragmentManager(), ""));
        EventBus.INSTANCE.ofType(OptionalIntPairEvent.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleOptionalIntPairEvent);
        EventBus.INSTANCE.ofType(ShareEvent.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> shareHelper.showShareDialog(event.getShare()));

        EventBus.INSTANCE.ofType(TextFlagEvent.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> StartupHelper.showUpdateDialog(this, event));

    }

    final void handleOptionalIntPairEvent(OptionalIntPairEvent event) {
        // The fragment stack is popped first, so any listener of the RangeEvent below runs
        // against the popped stack.
        popFragment();
        if (event.getFirst() != null) {
            // A RangeEvent is posted only when the first value is present; the second value is
            // forwarded as it is, even if it is null.
            EventBus.INSTANCE.post(new RangeEvent(event.getFirst(), event.getSecond()));
        }
    }

    /**
     * Starts a login; its success callback hides the login icon on the UI thread and then calls
     * onLoginSuccess.
     */
    final void scheduleLoginCheck() {
        LoginManager.INSTANCE.login(() -> {
            runOnUiThread(HideLoginIconRunnable.create(this));
            LoginManager.INSTANCE.onLoginSuccess();
        });
    }

    private void loadConfig() {
        // Fetches the strategy categories and saves the mapped list to the default Realm through
        // saveToRealm.
        ApiClient.instance.getService().getStrategyCategories().map(ResponseMapper.create()).subscribe(MainActivity::saveToRealm, ErrorHandler.create());
    }


    private void hideKeyboard() {
        // Does nothing when no view has focus.
        if (this.getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
    }


    /**
     * Pops back to the first back-stack entry inclusively, which empties the whole stack. With an
     * empty stack it does nothing.
     */
    public void popFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() != 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to ShareHelper so that share flows started from this activity can
        // finish.
        shareHelper.onActivityResult(requestCode, resultCode, data);

    }



    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // An empty back stack means the bottom screen is showing, so Back asks for confirmation,
        // and OK exits the process.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            new AlertDialog.Builder(this).setMessage("退出APP?").setPositiveButton(
                    R.string.ok,
                    (dialog, which) -> System.exit(0)).setNegativeButton(
                    R.string.cancel,
                    (dialog, which) -> dialog.dismiss()).create().show();
        } else {
            hideKeyboard();
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.instance.debug(tag, "onCreate");
        setContentView(R.layout.activity_main);

        // All setup, including the deferred startup, only happens when the layout contains the
        // fragment container.
        if (findViewById(R.id.fl_container) != null) {
            progressBar = (ProgressBar) findViewById(R.id.pb_main);
            loginIcon = (ImageView) findViewById(R.id.iv_login);
            // Tapping the icon hides it and retries login.
            loginIcon.setOnClickListener(v -> {
                loginIcon.setVisibility(View.GONE);
                scheduleLoginCheck();
            });
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_content);
            // The splash is added without a back-stack entry; startMain later replaces it in the
            // same container.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new SplashFragment()).commitAllowingStateLoss();
            LocationHelper.instance.init(this);
            PushBanner.instance.init(this, relativeLayout);
            // Deferred startup: services, event subscriptions and permission requests.
            new Handler(Looper.getMainLooper()).postDelayed(this::runDeferred, 500L);
        }
    }

    /**
     * Order matters: shareHelper and updater must exist before subscribeEvents, whose handlers use
     * them. The permission chain runs last and starts network loading.
     */
    final void runDeferred() {
        LoginManager.INSTANCE.init(this);
        ApiClient.instance.init(getApplicationContext());
        initPush();
        shareHelper = new ShareHelper(this);
        updater = new FragmentQueue(this);
        subscribeEvents();
        ErrorHandler.setHandler(new Handler(Looper.getMainLooper()));
        requestPermissions().subscribe(NetworkCheckConsumer.create(this));
    }

    @Override
    protected void onDestroy() {
        DebugLog.instance.debug(tag, "onDestroy");
        initialized = false;
        super.onDestroy();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DebugLog.instance.debug(tag, "onNewIntent");
        // Relies on shareHelper from runDeferred.
        shareHelper.handleWeiboIntent(intent);
        this.handlePushIntent(intent);

    }

    @Override
    public void onPause() {
        DebugLog.instance.debug(tag, "onPause");
        StatService.onPause(this);
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.instance.debug(tag, "onResume");
        StatService.onResume(this);
        if (initialized) {
            // Reports online status only when the API client holds a non-empty cookie, meaning a
            // session exists.
            if (!TextUtils.isEmpty(ApiClient.instance.getCookie())) {
                ApiClient.instance.getService().reportOnline(new OnlineRequest(StartupHelper.getPlatformUid(), PushManager.getInstance().getClientid(getApplicationContext()))).map(ResponseMapper.create()).subscribe(result -> { }, ErrorHandler.create());
            }
        }
        // Subscribed again on every resume, with the lifetime bindToLifecycle() gives, not DESTROY.
        EventBus.INSTANCE.ofType(PushEvent.class).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handlePushEvent);
        EventBus.INSTANCE.ofType(ToggleEvent.class).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleToggleEvent);
    }

    /**
     * Messages of kind "none" show as a plain toast; every other kind goes to the push banner.
     */
    final void handlePushEvent(PushEvent event) {
        if (event.getKind() == PushEvent.COMPANION.getKindNone()) {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            PushBanner.instance.onPushEvent(event);
        }
    }

    final void handleToggleEvent(ToggleEvent event) {
        // ToggleEvent shows the progress bar when enabled and removes it from layout (GONE)
        // otherwise.
        if (event.getEnabled()) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

}
