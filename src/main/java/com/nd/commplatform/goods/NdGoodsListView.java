/*
 * Shows a paged list of virtual goods under a header row with the user's virtual-currency balance.
 * Each time the view becomes visible it reads launch parameters from message 7060 and loads the
 * balance. Only when that load succeeds does it set up the list adapter and request promotion
 * info. The adapter then calls back into this class for header, item, footer and empty views and
 * for each page, which requestPage fetches with the stored appId, category, feed type and package
 * id. The shared balance field feeds the header title, item binding and the detail screen, so all
 * of these assume the balance load has finished.
 */
package com.nd.commplatform.goods;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdProductInfo;
import com.nd.commplatform.entry.NdVirtualCurrencyBalance;
import com.nd.commplatform.model.NdListAdapter;
import com.nd.commplatform.model.NdListItemDataWrapper;
import com.nd.commplatform.model.NdListItemHolder;
import com.nd.commplatform.model.NdListPageRegWrapper;
import com.nd.commplatform.model.NdListViewHeaderWrapper;
import com.nd.commplatform.model.NdListViewWrapper;
import com.nd.commplatform.model.NdUserListItemHolder;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UITitleUserInfo;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdUserListItem;
import com.nd.commplatform.widget.goods.NdGoodsListItem;

import java.text.DecimalFormat;

public class NdGoodsListView extends NdFrameInnerContent implements
		NdListViewHeaderWrapper, NdListViewWrapper<NdProductInfo> {

	private ListView listView;
	/**
	 * Stays null until the adapter calls createEmptyView; notifyLoading and hideBlankView do
	 * nothing before then.
	 */
	private NdListBlankView blankView;

	/**
	 * Null until the balance callback succeeds; getTitle, bindItem and onItemClick dereference it
	 * without a check.
	 */
	private NdVirtualCurrencyBalance balance;
	NdUserListItemHolder balanceHolder;

	/**
	 * appId, categoryId, feedType and packageId are filled by readArguments and passed to every
	 * page request.
	 */
	private int appId;
	private String categoryId;
	private int feedType;
	private int packageId;
	
	/**
	 * Created once in the constructor and reused each time the view becomes visible; pageRegistry
	 * supplies the page size used in requestPage.
	 */
	private NdListAdapter<NdPageList<NdProductInfo>, NdProductInfo> listAdapter;
	private NdListPageRegWrapper<NdProductInfo> pageRegistry;

	public NdGoodsListView(Context context) {
		super(context);
		listAdapter = new NdListAdapter<NdPageList<NdProductInfo>, NdProductInfo>();
		pageRegistry = new NdListPageRegWrapper<NdProductInfo>();

		appId = 0;
		feedType = 0;
	}

	/**
	 * Builds a new holder whenever a view is passed or no holder exists yet, and in either case
	 * binds it to the current balance. createHeaderView passes the new header row, and
	 * onVisibilityChanged passes null so the existing row is only rebound and its title redrawn.
	 */
	private void bindBalanceHolder(NdUserListItem balanceView) {

		if (null != balanceView || null == balanceHolder) {

			balanceHolder = new NdUserListItemHolder<String>(balanceView,
					new NdListItemDataWrapper<String>() {
						private String id = null;

						@Override
						public java.lang.String getSecondaryId() {

							return id;
						}

						@Override
						public void setSecondaryId(java.lang.String id) {

							this.id = id;
						}

						@Override
						public java.lang.CharSequence getTitle() {

							// The title is the prefix string, then the balance with two decimals,
							// then the currency unit and name. Only the number is red: for a
							// balance of 12.5, the span covers just "12.50". Because the span is
							// exclusive at both ends, the unit appended afterwards is not
							// coloured.
							SpannableStringBuilder text = new SpannableStringBuilder();
							text.append(getContext().getString(
									R.string.nd_balance_pre));

							int start = text.length();
							text.append(new DecimalFormat("0.00")
									.format(balance.getBalance()));
							int end = text.length();
							text.append(balance.getCurrency().getUnit());
							text.append(balance.getCurrency().getName());

							text.setSpan(new ForegroundColorSpan(Color.RED),
									start, end,
									Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

							return text;
						}

						@Override
						public java.lang.String getBody() {
							// Body and primary id are read from the SDK singleton on every call,
							// not stored in the wrapper.
							return NdCommplatformSdk.getInstance()
									.getUserCenterUrl();
						}

						@Override
						public java.lang.String getPrimaryId() {
							return NdCommplatformSdk.getInstance()
									.getLoginToken();
						}
					});
			this.balanceHolder.bind(balance, false);
		} else {
			this.balanceHolder.bind(balance, false);
		}
	}
	
	private void showMessage(String message) {
		// The shared handler gets the first chance at the message; the dialog appears only when it
		// declines.
		if (!this.handleErrorMessage(message)) {

			AlertDialog.Builder messageBox = new AlertDialog.Builder(getContext());
			// Newlines become spaces and carriage returns become U+FEFF before display.
			messageBox.setMessage(message.replace('\n', ' ').replace('\r', '\ufeff'));
			messageBox.setPositiveButton(R.string.nd_yes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					dialog.dismiss();
				}
			});
			messageBox.setCancelable(true);
			// The dialog can be cancelled with Back but not by a touch outside; that flag is set
			// on the dialog returned by show().
			messageBox.show().setCanceledOnTouchOutside(false);
		}
	}

	/**
	 * isNoRecord is true only when a page loaded without error and reported a total of 0. Clearing
	 * the list's empty view leaves the blank view's visibility under this method's control.
	 * Re-applying its existing layout params and invalidating refreshes the shown hint.
	 */
	private void notifyLoading(boolean isNoRecord) {
		if (null != blankView) {
			listView.setEmptyView(null);
			if (isNoRecord) {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) blankView.getLayoutParams();
				if (null != lp) {
					this.blankView.setVisibility(View.VISIBLE);

					this.blankView.setNoDataHint(R.string.nd_goods_no_record);
					this.blankView.setLayoutParams(lp);
					this.blankView.invalidate();
				}
			} else {
				this.blankView.setVisibility(View.INVISIBLE);
			}

		}
	}

	private boolean handleErrorMessage(String message) {
		return ND2UITitleUserInfo.getInstance().handleResultMessage(message);
	}

	private void hideBlankView() {
		if (null != blankView) {
			blankView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Registers this view as header source before init attaches the adapter to the list. reload
	 * then starts page requests through requestPage, so this must run only after balance is set.
	 */
	private void setupListAdapter() {
		listAdapter.setHeaderWrapper(this);
		listAdapter.init(super.getContext(), listView, this, pageRegistry);
		listAdapter.reload();
	}

	private void initView() {

		NdCallbackListener<NdVirtualCurrencyBalance> callbackLoadBalance = new NdCallbackListener<NdVirtualCurrencyBalance>() {

			@Override
			public void callback(int error,
					NdVirtualCurrencyBalance balance) {

				// The loading state set before the request is cleared first, on every outcome.
				updateLoadStatus(false);
				if (error != 0) {
					hideBlankView();
					HttpToast.showErrorToast(this, getContext(), error);
				} else if (balance == null) {
					hideBlankView();
				} else {
					// The parameter shadows the field, so the qualified name is needed to store
					// it.
					NdGoodsListView.this.balance = balance;
					setupListAdapter();
					loadGoodsList();
				}
			}
		};

		// The callback is registered with the frame before the load starts, and the loading state
		// is raised first so the callback's reset matches it.
		updateLoadStatus(true);
		this.addCallback(callbackLoadBalance);
		ND2UITitleUserInfo.getInstance().loadBalance(getContext(), callbackLoadBalance, false);

	}

	@Override
	protected View createContentView(LayoutInflater inflater) {

		return inflater.inflate(R.layout.nd_goods_list, null);
	}

	@Override
	protected void onContentViewCreated(View contentView) {

		// notifyLoading and setupListAdapter depend on this field being set here.
		this.listView = (ListView) contentView
				.findViewById(R.id.nd_goods_listview);
	}

	@Override
	protected void onContentLoad() {
		Context context = super.getContext();

		showTitleBar = true;
		showBackButton = true;
		title = context.getString(R.string.nd_goods_list_title);
		showRightButton = false;
		flagP = false;
		flagP = false;
	}

	@Override
	protected void onVisibilityChanged(boolean isVisible, int visibility) {

		if (isVisible) {
			// parse parameters;
			readArguments();
			// init view;
			initView();

		} else {
			// When hidden, a cached balance replaces the stored one if present. The header and
			// items are then rebound so they show the current amount and currency.
			NdVirtualCurrencyBalance newBalance = ND2UITitleUserInfo.getInstance()
					.getVirtualCurrencyBalance();
			if (newBalance != null) {
				balance = newBalance;
			}
			bindBalanceHolder(null);

			listAdapter.notifyDataChanged();
		}

	}

	private void readArguments() {

		// Each integer overwrites its field only if present, so earlier values survive a message
		// that lacks them. categoryId is overwritten even with null. The message is removed
		// whether or not it existed.
		ContentMessage pkg = UtilControlView.getMessage(7060);
		if (null != pkg) {

			Integer integer = (Integer) pkg.getParam("appId");
			if (integer != null) {
				appId = integer;
			}

			categoryId = (String) pkg.getParam("cateId");

			integer = (Integer) pkg.getParam("feedType");
			if (integer != null) {
				feedType = integer;
			}

			integer = (Integer) pkg.getParam("packageId");
			if (integer != null) {
				packageId = integer;
			}
		}

		UtilControlView.removeMessage(7060);
	}

	private void loadGoodsList() {

		// A non-empty message from a successful call is shown through showMessage; an empty or
		// null one is ignored.
		NdCallbackListener<String> callback = new NdCallbackListener<String>() {

			@Override
			public void callback(int error, String message) {
				updateLoadStatus(false);
				if (error != 0) {
					HttpToast.showErrorToast(this, getContext(), error);
				}
				else if(null != message && message.length() != 0){
					showMessage(message);
				}
			}
		};

		this.addCallback(callback);
		updateLoadStatus(true);
		// Only appId is sent; the result is not applied to the list.
		NdCommplatformSdk.getInstance().getAppPromotionInfo(appId, getContext(), callback);
	}

	@Override
	public View createItemView(LayoutInflater inflater) {
		return ((NdGoodsListItem)inflater.inflate(R.layout.nd_goods_list_item, null));
	}

	@Override
	public NdListItemHolder createItemHolder(View itemView) {
		return new NdGoodsListItemHolder((NdGoodsListItem) itemView);
	}

	@Override
	public void requestPage(int page) {

		NdCommplatformSdk sdk = NdCommplatformSdk.getInstance();
		NdCallbackListener<NdPageList<NdProductInfo>> callback = new NdCallbackListener<NdPageList<NdProductInfo>>() {

			@Override
			public void callback(
					int error,
					NdPageList<NdProductInfo> t) {

				// The adapter gets the result first; the blank view is then shown only for a
				// successful, empty first result.
				listAdapter.onRequestResult(this, error, t);
				boolean hasMessage = error == 0 && t != null
						&& t.getTotalCount() == 0;
				notifyLoading(hasMessage);
			}
		};
		addCallback(callback);

		NdPagination pagination = new NdPagination();
		// The adapter's page is zero-based and the request is one-based: page 0 is sent as index
		// 1.
		pagination.setPageIndex(page + 1);
		pagination.setPageSize(pageRegistry.getPageSize());

		sdk.getProductInfoList(appId, categoryId, feedType, packageId, 0, pagination,
				getContext(), callback);

	}

	@Override
	public View createEmptyView(LayoutInflater inflater) {
		// The stored reference is what notifyLoading and hideBlankView use later.
		blankView = (NdListBlankView) inflater.inflate(
				R.layout.nd_blank_listview, null);

		return blankView;
	}

	@Override
	public void resetEmptyView(View blankView) {
		((NdListBlankView) blankView)
				.setLoadingDefaultHint(0);
	}

	@Override
	public View createFooterView(LayoutInflater inflater) {
		return (NdListViewFooter) inflater.inflate(R.layout.nd_listview_footer_ext, null);
	}

	@Override
	public void updateFooterView(View footerView, final int totalCount,
			final int itemStart, boolean isBusy) {
		((NdListViewFooter) footerView).setBusy(isBusy);

	}

	@Override
	public void updateEmptyView(View blankView, final int totalCount) {

		((NdListBlankView) blankView)
				.setNoDataHint(R.string.nd_goods_no_record);
	}

	@Override
	public void onItemClick(NdProductInfo productInfo, NdListItemHolder holder) {

		// The currency passed on comes from the stored balance, so clicks assume it has loaded.
		NdGoodsDetailView.openDetail(appId, productInfo,
				balance.getCurrency());
	}

	@Override
	public void showItemLoading(NdListItemHolder itemHolder) {
		((NdGoodsListItemHolder) itemHolder).showLoading();
	}

	@Override
	public void bindItem(NdListItemHolder itemHolder,
			NdProductInfo itemData) {
		((NdGoodsListItemHolder) itemHolder).bind(itemData, balance.getCurrency());
	}

	@Override
	public View createHeaderView(LayoutInflater inflater) {

		RelativeLayout layout = new RelativeLayout(getContext());
		NdUserListItem balanceView = (NdUserListItem)inflater.inflate(R.layout.nd_user_item, null);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		// 20 dp converted to pixels; at density 2.0 this gives a 40 px top margin, which the next
		// line also uses as the bottom margin.
		lp.topMargin = (int)(20.0F * getResources().getDisplayMetrics().density);
		lp.bottomMargin = lp.topMargin;
		layout.addView(balanceView, lp);
		balanceView.setBackgroundResource(R.drawable.nd_bk1);
		
		// Binding here creates a holder tied to this new row.
		bindBalanceHolder(balanceView);
		return layout;
	}
}
