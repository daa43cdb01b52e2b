/*
 * Backs a RecyclerView for the personal page. Row 0 is a profile header, filled from the SDK login
 * status and MemberRepository, and each later row shows one Me entry with an icon, a name and a
 * badge. A click on an entry clears its badge, posts a CountEvent and then acts on the entry's
 * type. Most types are gated by runIfAccountLogin and navigate by posting a NavigateEvent. The
 * last bound header is kept in profileHolder, so a login can refresh it in place. The header's
 * event subscription and the per-column badge subscriptions are held until the owner calls
 * dispose().
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.nd.mzorkbox.App;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.data.CacheManager;
import cn.com.nd.mzorkbox.data.DebugLog;
import cn.com.nd.mzorkbox.data.NetworkHelper;
import cn.com.nd.mzorkbox.event.CodeEvent;
import cn.com.nd.mzorkbox.event.CountEvent;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.AboutFragment;
import cn.com.nd.mzorkbox.fragment.AccountFragment;
import cn.com.nd.mzorkbox.fragment.BindPhoneFragment;
import cn.com.nd.mzorkbox.fragment.ContributeFragment;
import cn.com.nd.mzorkbox.fragment.FriendFragment;
import cn.com.nd.mzorkbox.fragment.MedalFragment;
import cn.com.nd.mzorkbox.fragment.MessageSettingFragment;
import cn.com.nd.mzorkbox.fragment.MyCollectionFragment;
import cn.com.nd.mzorkbox.fragment.MyMessageFragment;
import cn.com.nd.mzorkbox.fragment.MyTaskFragment;
import cn.com.nd.mzorkbox.api.LoginManager;
import cn.com.nd.mzorkbox.pojo.Me;
import cn.com.nd.mzorkbox.pojo.MemberInfo;
import cn.com.nd.mzorkbox.pojo.UploadImageResponse;
import cn.com.nd.mzorkbox.pojo.UserLevel;
import cn.com.nd.mzorkbox.repository.MemberRepository;
import cn.com.nd.mzorkbox.repository2.BadgeStateManager;
import cn.com.nd.mzorkbox.rx.ErrorHandler;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.nd.badgeview.BadgeView;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.entry.NdLoginStatus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Position 0 maps to the header and position n maps to items.get(n - 1).
 */
public final class MeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * View type returned for position 0.
     */
    private static final int TYPE_HEAD = 0;

    /**
     * View type returned for every position after 0.
     */
    private static int TYPE_ITEM = 1;

    /**
     * Gives getItemViewType and onCreateViewHolder access to the two view types.
     */
    public static final Companion Companion = new Companion();

    private final Context context;

    /**
     * Entries for rows 1 and up, in order.
     */
    private final List<Me> items;

    /**
     * Holds the current header's UploadImageResponse subscription; each header bind disposes it
     * and swaps in a new container.
     */
    private CompositeDisposable subscriptions;

    /**
     * Last header holder bound; it stays null until the first header bind, and bindProfile does
     * nothing while it is null.
     */
    private ProfileViewHolder profileHolder;

    /**
     * Badge subscriptions keyed by badge column, one per column, so rows that share a column also
     * share an entry.
     */
    private Map<Integer, Disposable> badgeSubscriptions;

    public MeAdapter(Context mContext, List<Me> mList) {
        context = mContext;
        items = mList;
        subscriptions = new CompositeDisposable();
        badgeSubscriptions = new LinkedHashMap<>();
    }

    /**
     * On Wi-Fi the contribute screen opens at once. Otherwise a warning dialog appears, where OK
     * opens the same screen and Cancel only closes the dialog.
     */
    private final void requireWifi(final Context context) {
        if (NetworkHelper.INSTANCE.isWifiConnected(context)) {
            openFragment(ContributeFragment.FragmentFactory.newInstance(ContributeFragment.FragmentFactory.getNoType()));
        } else {
            new AlertDialog.Builder(context)
                    .setMessage(R.string.warning_wifi)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openFragment(ContributeFragment.FragmentFactory.newInstance(ContributeFragment.FragmentFactory.getNoType()));
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show();
        }
    }

    /**
     * The action runs only when the status equals AccountLogin. For a guest or any other status
     * the login prompt appears instead, and a later successful login does not run the action.
     */
    private final void runIfAccountLogin(Context ctx, Function0 action) {

        NdLoginStatus status = NdCommplatform.getInstance().getLoginStatus();
        if (NdLoginStatus.AccountLogin.equals(status)) {
            action.invoke();
        } else {
            showLoginPrompt(ctx, "此功能只对注册用户开放");
        }

    }

    /**
     * Starts the SDK login with the application context but builds the waiting dialog on the given
     * context. After a successful login it waits for one CodeEvent, fetches member info and then
     * refreshes the header.
     */
    private final void showLoginPrompt(final Context context, String word) {
        NdCommplatform.getInstance().loginWithUser((Context) App.instance, word, new NdMiscCallbackListener.OnLoginProcessListener() {
            @Override
            public final void onLoginResult(int result) {
                // Only result 0 continues; any other result changes nothing here.
                if (result == 0) {
                    // The dialog cannot be cancelled; it closes on success below or through
                    // LoginErrorConsumer on error.
                    final AlertDialog dialog = new AlertDialog.Builder(context).setMessage("请稍等...")
                            .setCancelable(false)
                            .create();
                    dialog.show();
                    // The subscription is made before LoginManager.onLoginSuccess() is called, so
                    // a CodeEvent posted from within that call can still be seen. firstElement
                    // takes only one event, and MemberInfoMapper swaps it for the member info
                    // fetch.
                    EventBus.INSTANCE.ofType(CodeEvent.class).firstElement().toObservable().flatMap(MemberInfoMapper.INSTANCE).subscribe(new Consumer<MemberInfo>() {
                        @Override
                        public final void accept(MemberInfo info) {
                            refreshProfile(MeAdapter.this);
                            dialog.dismiss();
                        }
                    }, ErrorHandler.create(new LoginErrorConsumer(dialog)));
                    LoginManager.INSTANCE.onLoginSuccess();
                }
            }
        });
    }

    /**
     * Navigation is not done here; it is requested by posting a NavigateEvent on the EventBus.
     */
    private final void openFragment(Fragment fragment) {
        EventBus.INSTANCE.post(new NavigateEvent(fragment, null, 2, null));
    }

    /**
     * Replaces the row's click listener on every bind. Each click first calls
     * BadgeStateManager.onBadgeClick and posts a CountEvent with the type, then handles the type.
     * Unknown types get only those two steps.
     */
    private final void bindItemClick(final View view, final BadgeView badge, final int type) {
        final Context ctx = view.getContext();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                BadgeStateManager.onBadgeClick(badge);
                EventBus.INSTANCE.post(new CountEvent(type));
                // Types 4, 5, 7 and 10 act without a login check, and every other listed type goes
                // through runIfAccountLogin. Each case except 10 also reports a StatService event
                // after the action is started.
                switch (type) {
                    case 1:
                        MeAdapter.this.runIfAccountLogin(ctx, new PhoneVerifyAction());
                        StatService.onEvent(ctx, "400004", "我的-手机验证礼包");
                        break;
                    case 2:
                        MeAdapter.this.runIfAccountLogin(ctx, new MessageAction());
                        StatService.onEvent(ctx, "400006", "我的消息");
                        break;
                    case 3:
                        MeAdapter.this.runIfAccountLogin(ctx, new FavoriteAction());
                        StatService.onEvent(ctx, "400007", "我的收藏");
                        break;
                    case 4:
                        MeAdapter.this.openFragment(ContributeFragment.FragmentFactory.newInstance(ContributeFragment.FragmentFactory.getFeedbackType()));
                        StatService.onEvent(ctx, "400008", "意见反馈");
                        break;
                    case 5:
                        // view.getContext() is the same context captured as ctx above.
                        MeAdapter.this.showClearCacheDialog(view.getContext());
                        StatService.onEvent(ctx, "400010", "清除缓存");
                        break;
                    case 6:
                        MeAdapter.this.runIfAccountLogin(ctx, new ContributeAction(view));
                        StatService.onEvent(ctx, "400009", "我要投稿");
                        break;
                    case 7:
                        MeAdapter.this.openFragment(AboutFragment.companion.newInstance());
                        StatService.onEvent(ctx, "400011", "关于");
                        break;
                    case 8:
                        // LogoutAction only posts a confirmation event, so the logout itself is
                        // left to the event's handler.
                        MeAdapter.this.runIfAccountLogin(ctx, LogoutAction.INSTANCE);
                        StatService.onEvent(ctx, "400012", "切换账号");
                        break;
                    case 9:
                        MeAdapter.this.runIfAccountLogin(ctx, new FriendAction());
                        StatService.onEvent(ctx, "400005", "我的好友");
                        break;
                    case 10:
                        MeAdapter.this.openFragment(MessageSettingFragment.Companion.newInstance());
                        break;
                    case 11:
                        MeAdapter.this.runIfAccountLogin(ctx, new SpaceAction());
                        StatService.onEvent(ctx, "400002", "我的-我的空间");
                        break;
                    case 12:
                        MeAdapter.this.runIfAccountLogin(ctx, new TaskAction());
                        StatService.onEvent(ctx, "400020", "我的-任务");
                        break;
                    case 13:
                        MeAdapter.this.runIfAccountLogin(ctx, MembershipAction.INSTANCE);
                        StatService.onEvent(ctx, "400003", "我的-每日签到");
                        break;
                    case 14:
                        MeAdapter.this.runIfAccountLogin(ctx, new MedalAction());
                        // This case reports with the adapter's own context rather than the clicked
                        // view's.
                        StatService.onEvent(getContext(MeAdapter.this), "400018", "我的-勋章");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Static forwarders that take the adapter explicitly; getContext is used by the click handler
     * and refreshProfile by the login flow.
     */
    public static final Context getContext(MeAdapter adapter) {
        return adapter.context;
    }

    public static final void requireWifi(MeAdapter adapter,Context context) {
        adapter.requireWifi(context);
    }

    public static final void runIfAccountLogin(MeAdapter adapter,Context context,Function0 action) {
        adapter.runIfAccountLogin(context,action);
    }

    public static final void showLoginPrompt(MeAdapter adapter,Context context,String word) {
        adapter.showLoginPrompt(context,word);
    }

    public static final void openFragment(MeAdapter adapter,Fragment fragment) {
        adapter.openFragment(fragment);
    }

    /**
     * The Realm opened here is shared by the dialog's listeners. ClearCacheListener uses it when
     * OK is pressed, and CacheDialogDismissListener closes it on any dismissal. The shown size is
     * the Realm file size plus CacheManager's cache size; for example 2000 and 500 give 2500,
     * which is then passed to formatSize.
     */
    private final void showClearCacheDialog(final Context context) {
        final Realm realm = Realm.getDefaultInstance();
        CacheManager cacheManager = CacheManager.INSTANCE;
        RealmConfiguration configuration = realm.getConfiguration();
        long total = cacheManager.getFileSize(configuration) + cacheManager.getCacheSize();
        new AlertDialog.Builder(context)
                .setMessage("将清理" + cacheManager.formatSize(total) + "缓存")
                .setPositiveButton(R.string.ok, new ClearCacheListener(realm, context))
                .setOnDismissListener(new CacheDialogDismissListener(realm))
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Function0 wrappers like this one are handed to runIfAccountLogin. invoke() runs execute()
     * and returns Unit.INSTANCE, and execute() opens its screen through openFragment.
     */
    private final class MedalAction extends Lambda<Unit> implements Function0<Unit> {
        public final void execute() {
            MedalFragment medalFragment = MedalFragment.newInstance();
            openFragment(medalFragment);

        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        MedalAction() {
            super(0);
        }
    }

    /**
     * 任务
     */
    private final class TaskAction extends Lambda<Unit> implements Function0<Unit> {
        public final void execute() {
            openFragment(MyTaskFragment.Companion.newInstance());
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        TaskAction() {
            super(0);
        }
    }

    private final class FriendAction extends Lambda<Unit> implements Function0<Unit> {
        public final void execute() {
            openFragment(FriendFragment.Companion.newInstance());
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        FriendAction() {
            super(0);
        }
    }

    private final class SpaceAction extends Lambda<Unit> implements Function0<Unit> {
        public final void execute() {
            openFragment(AccountFragment.Companion.newInstance());
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        SpaceAction() {
            super(0);
        }
    }

    /**
     * Keeps the clicked view so that the context is read only when the action runs. The Wi-Fi
     * check happens after the login check.
     */
    private final class ContributeAction extends Lambda<Unit> implements Function0<Unit> {
        private final View view;

        public final void execute() {
            Context ctx = view.getContext();
            requireWifi(ctx);
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        ContributeAction(View view) {
            super(0);
            this.view = view;
        }
    }

    private final class PhoneVerifyAction extends Lambda<Unit> implements Function0<Unit> {
        public final void execute() {
            openFragment(BindPhoneFragment.Companion.newInstance());
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        PhoneVerifyAction() {
            super(0);
        }
    }

    private final class FavoriteAction extends Lambda<Unit> implements Function0<Unit> {
        public final void execute() {
            openFragment(MyCollectionFragment.Companion.newInstance());
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        FavoriteAction() {
            super(0);
        }
    }

    private final class MessageAction extends Lambda<Unit> implements Function0<Unit> {
        public final void execute() {
            openFragment(MyMessageFragment.companion.newInstance());
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        MessageAction() {
            super(0);
        }
    }

    public static final int getTypeHead() {
        return TYPE_HEAD;
    }

    public static final int getTypeItem() {
        return TYPE_ITEM;
    }

    /**
     * Finds the header's views once, from adapter_head_me, so bindProfile can change them without
     * new lookups.
     */
    private static final class ProfileViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView extraView;
        private final TextView uinView;
        private final ImageView photoView;
        private final RecyclerView medalsView;
        private final TextView levelView;
        private final ProgressBar levelBar;
        private final TextView expView;

        public final TextView getUinView() {
            return uinView;
        }

        public final ImageView getPhotoView() {
            return photoView;
        }

        public final RecyclerView getMedalsView() {
            return medalsView;
        }

        public final TextView getLevelView() {
            return levelView;
        }

        public final ProgressBar getLevelBar() {
            return levelBar;
        }

        public final TextView getExpView() {
            return expView;
        }

        public ProfileViewHolder(View itemView) {
            super(itemView);
            TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            nameView = tv_name;
            TextView tv_extra = (TextView) itemView.findViewById(R.id.tv_extra);
            extraView = tv_extra;
            TextView textView1 = (TextView) itemView.findViewById(R.id.tv_uin);
            uinView = textView1;
            ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_photo);
            photoView = imageView;
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_medals);
            medalsView = recyclerView;
            TextView textView2 = (TextView) itemView.findViewById(R.id.tv_level);
            levelView = textView2;
            ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.pb_level);
            levelBar = progressBar;
            TextView textView3 = (TextView) itemView.findViewById(R.id.tv_exp);
            expView = textView3;
        }

        public final TextView getNameView() {
            return nameView;
        }

        public final TextView getExtraView() {
            return extraView;
        }
    }

    /**
     * Holds the icon, name and badge views of one item_me row.
     */
    private static final class MeItemViewHolder extends RecyclerView.ViewHolder {
        private final BadgeView badgeView;
        private final ImageView iconView;
        private final TextView nameView;

        public final BadgeView getBadgeView() {
            return badgeView;
        }

        public final ImageView getIconView() {
            return iconView;
        }

        public final TextView getNameView() {
            return nameView;
        }

        public MeItemViewHolder(View itemView) {
            super(itemView);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_me);
            iconView = imageView;
            TextView textView1 = (TextView) itemView.findViewById(R.id.tv_me);
            nameView = textView1;
            BadgeView bv_me = (BadgeView) itemView.findViewById(R.id.bv_me);
            badgeView = bv_me;
        }
    }

    /**
     * Rebinds the stored header in place without notifying the adapter; showLoginPrompt calls it
     * after member info arrives.
     */
    public static final void refreshProfile(MeAdapter adapter) {
        adapter.bindProfile();
    }

    public static final void showClearCacheDialog(MeAdapter adapter, Context context) {
        adapter.showClearCacheDialog(context);
    }

    /**
     * Fills the header according to the current SDK login status. An account login shows member
     * data, and a guest gets a tappable login name. Any other status shows the same logged-out
     * layout as a guest but adds no click listener.
     */
    private final void bindProfile() {
        final ProfileViewHolder vh = profileHolder;
        if (vh != null) {
            NdLoginStatus status = NdCommplatform.getInstance().getLoginStatus();
            if (NdLoginStatus.AccountLogin.equals(status)) {
                String nickname = MemberRepository.INSTANCE.getMemberInfo().getNickName();
                vh.getNameView().setHint("给自己取个名字吧");
                // A null nickname becomes empty text, so the hint set just above shows.
                vh.getNameView().setText(nickname != null ? nickname : "");
                // The holder may be reused after a guest bind, so the guest's login click listener
                // is removed here.
                vh.getNameView().setOnClickListener(null);
                vh.getExtraView().setVisibility(View.INVISIBLE);
                vh.getUinView().setVisibility(View.VISIBLE);
                vh.getLevelView().setVisibility(View.VISIBLE);
                vh.getExpView().setVisibility(View.VISIBLE);
                vh.getLevelBar().setVisibility(View.VISIBLE);
                TextView value = vh.getUinView();
                Object[] args = new Object[] { NdCommplatformSdk.getInstance().getLoginToken() };
                // Arrays.copyOf passes the same single argument, so the text is the SDK login
                // token after the "UID:" prefix.
                String format = String.format("UID:%s", Arrays.copyOf(args, args.length));
                value.setText(format);

                String head = MemberRepository.INSTANCE.getMemberInfo().getHead();
                // The photo loads only for a non-null, non-empty head URL; otherwise the image
                // view keeps what it had.
                if (head != null) {
                    if (head.length() != 0) {
                        Glide.with(context).load(head).bitmapTransform(new Transformation[]{new CropCircleTransformation(context)}).placeholder(R.mipmap.icon_default_head).into(vh.getPhotoView());
                    }
                }

                UserLevel userLevel = MemberRepository.INSTANCE.getMemberInfo().getUserLevel();
                vh.getLevelView().setText("Lv " + userLevel.getLevel());
                vh.getLevelBar().setMax(100);
                // The bar runs from 0 to 100. For example exp 30 and upgradeExp 120 give 0.25, and
                // the bar is set to 25. The division is done in float, so a remainder is not lost
                // before the scaling.
                float val = (float) userLevel.getExp();
                float val2 = userLevel.getUpgradeExp();
                float exp = val / val2;
                vh.getLevelBar().setProgress( (int)(exp * 100));
                vh.getExpView().setText(userLevel.getExp() + "/" + userLevel.getUpgradeExp());
            } else if (NdLoginStatus.GuestLogin.equals(status)) {
                vh.getNameView().setText("立即登录");
                // A tap on the name starts the login prompt with an empty message.
                vh.getNameView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Context ctx = vh.itemView.getContext();
                        showLoginPrompt(ctx,"");
                    }
                });
                vh.getExtraView().setVisibility(View.VISIBLE);
                vh.getUinView().setVisibility(View.INVISIBLE);
                vh.getLevelView().setVisibility(View.INVISIBLE);
                vh.getExpView().setVisibility(View.INVISIBLE);
                vh.getLevelBar().setVisibility(View.INVISIBLE);
            } else {
                vh.getNameView().setText("立即登录");
                vh.getExtraView().setVisibility(View.VISIBLE);
                vh.getUinView().setVisibility(View.INVISIBLE);
                vh.getLevelView().setVisibility(View.INVISIBLE);
                vh.getExpView().setVisibility(View.INVISIBLE);
                vh.getLevelBar().setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The header row is always counted, e.g. 5 items give 6 rows.
        return items.size() + 1;
    }

    /**
     * Calls dispose() on the header container and on every badge entry; the map entries themselves stay.
     */
    public final void dispose() {
        // A later header bind disposes this container again and then replaces it, so binding still
        // works after dispose().
        subscriptions.dispose();
        for (Map.Entry<Integer,Disposable> entry : badgeSubscriptions.entrySet()) {
            entry.getValue().dispose();
        }
    }

    /**
     * Static wrappers around the adapter's type getters, taking the Companion instance explicitly.
     */
    public static final class Companion {
        private Companion() {
        }

        private final int headType() {
            return MeAdapter.getTypeHead();
        }

        public static final int getHeadType(Companion companion) {
            return companion.headType();
        }

        private final int itemType() {
            return MeAdapter.getTypeItem();
        }

        public static final int getItemType(Companion companion) {
            return companion.itemType();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the header type; every other position gets the item type.
        return position == 0 ? Companion.getHeadType(Companion) : Companion.getItemType(Companion);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder w1;
        View view;
        // A view type other than the two known ones returns null, but getItemViewType never
        // produces one.
        if (viewType == Companion.getHeadType(Companion)) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_head_me,parent,false);
            w1 = new ProfileViewHolder(view);
        } else if (viewType == Companion.getItemType(Companion)) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me,parent,false);
            w1 = new MeItemViewHolder(view);
        } else {
            w1 = null;
        }
        return w1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProfileViewHolder) {
           // Stored so that bindProfile, and refreshProfile after a login, update this holder.
           profileHolder = (ProfileViewHolder) holder;
            bindProfile();
            ((ProfileViewHolder) holder).getMedalsView().setLayoutManager(new LinearLayoutManager(((ProfileViewHolder) holder).getMedalsView().getContext(),LinearLayoutManager.HORIZONTAL,false));
            ((ProfileViewHolder) holder).getMedalsView().setAdapter(new MedalAdapter(MemberRepository.INSTANCE.getMemberInfo().getMedals()));
            // dispose() is called on the previous container before a new one replaces it, so only the
            // newest header holds an UploadImageResponse listener.
            subscriptions.dispose();
            CompositeDisposable newSubscriptions = new CompositeDisposable();

            // When an upload response arrives and an account is logged in, its URL is loaded into
            // the header photo with a circle crop. Without an account login, runIfAccountLogin
            // shows the login prompt instead.
            newSubscriptions.add(EventBus.INSTANCE.ofType(UploadImageResponse.class).subscribe(new Consumer<UploadImageResponse>() {
                @Override
                public final void accept(final UploadImageResponse response) {
                    Context ctx = holder.itemView.getContext();
                    runIfAccountLogin(ctx, new Function0<Unit>() {
                        public final void execute() {
                            Glide.with(holder.itemView.getContext()).load(response.getUrl()).placeholder(R.mipmap.icon_default_head).bitmapTransform(new Transformation[]{new CropCircleTransformation(context)}).into(((ProfileViewHolder) holder).getPhotoView());
                        }

                        @Override
                        public Unit invoke() {
                            execute();
                            return Unit.INSTANCE;
                        }
                    });
                }
            }));
            subscriptions = newSubscriptions;
        } else if (holder instanceof MeItemViewHolder) {
            // The offset of 1 skips the header, so position 1 reads items.get(0).
            Me me = items.get(position - 1);
            ((MeItemViewHolder) holder).getIconView().setImageResource(me.getIcon());
            ((MeItemViewHolder) holder).getNameView().setText(me.getName());
            // A rebind for the same badge column calls dispose() on the earlier binding before replacing
            // it, so each column keeps one entry.
            if (badgeSubscriptions.containsKey(me.getBadgeColumn())) {
                Disposable oldDisposable = badgeSubscriptions.get(me.getBadgeColumn());
                if (oldDisposable != null) {
                    oldDisposable.dispose();
                }
            }
            // The Disposable returned by bindBadge is stored under the column, so a later rebind
            // or dispose() can end it.
            badgeSubscriptions.put(me.getBadgeColumn(),BadgeStateManager.bindBadge(me.getBadgeColumn(),((MeItemViewHolder) holder).getBadgeView()));
            View itemView = holder.itemView;
            bindItemClick(itemView, ((MeItemViewHolder) holder).getBadgeView(), me.getType());
            // Logs how many badge columns currently hold a subscription.
            DebugLog.instance.info("subscriptions size", String.valueOf(badgeSubscriptions.keySet().size()));
        }
    }
}
