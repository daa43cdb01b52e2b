/*
 * Holds one shared in-memory copy of the logged-in user's data. The load methods answer from the
 * kept value when there is one, and otherwise ask the server and keep only successful results.
 * Every listener still gets the server's code. clear must run when the login changes, otherwise
 * the next user sees the previous user's profile, portrait and balances.
 */
package com.nd.commplatform.util;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdThirdAccountTypeInfo;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.entry.NdVirtualCurrencyBalance;
import com.nd.commplatform.term2.accountact.UserInfoAct;
import com.nd.commplatform.virtualstore.act.VirtualBalanceAct;

import java.util.HashSet;
import java.util.Set;

/**
 * What the screens know of the logged-in user: profile, portrait, balances and the third
 * platform account in use; cleared when the login changes.
 */
public class ND2UITitleUserInfo {

	private static final ND2UITitleUserInfo instance = new ND2UITitleUserInfo();

	private NdUserInfo userInfo;
	private NdIcon portrait;
	private NdVirtualCurrencyBalance currencyBalance;
	private Double balance;
	private NdThirdAccountTypeInfo thirdAccount;
	private boolean accountLinked;
	/**
	 * Server messages already shown during this login, used by handleResultMessage to show each
	 * message once.
	 */
	private final Set<String> shownMessages = new HashSet<String>();

	public static ND2UITitleUserInfo getInstance() {
		return instance;
	}

	/**
	 * Resets every kept value and the shown-message record, so the next load of each value goes
	 * back to the server.
	 */
	public void clear() {
		userInfo = null;
		portrait = null;
		currencyBalance = null;
		balance = null;
		thirdAccount = null;
		accountLinked = false;
		shownMessages.clear();
	}

	public NdUserInfo getUserInfo() {
		return userInfo;
	}

	/** Loads the user's profile and keeps it. */
	public void loadUserInfo(final NdCallbackListener<NdUserInfo> listener, Context context) {
		// The listener is called on success and on failure, so callers must pass one; a failed
		// load leaves the old userInfo in place.
		new UserInfoAct().requestUserInfo(ConstantParam.sessionId, "1", "1", "1", context, new NdCallbackListener<NdUserInfo>() {
			@Override
			public void callback(int code, NdUserInfo info) {
				if (code == 0 && info != null) {
					userInfo = info;
				}
				listener.callback(code, info);
			}
		});
	}

	/** Gives the user's portrait: the kept one, else through ND2UserIconManager. */
	public void loadPortrait(final NdCallbackListener<NdIcon> listener, Context context) {
		// A kept portrait is answered at once with code 0, without touching the icon manager.
		if (portrait != null) {
			listener.callback(0, portrait);
			return;
		}
		ND2UserIconManager manager = ND2UserIconManager.getInstance();
		// This changes the category of the shared ND2UserIconManager instance, which affects every
		// later getIcon call on it, not only this one.
		manager.setCategory("portrait");
		// Passes the session id as the icon id with light 1 and no url, so the icon is cached
		// under "portrait/<sessionId>_1".
		manager.getIcon(ConstantParam.sessionId, 1, null, context, new NdCallbackListener<NdIcon>() {
			@Override
			public void callback(int code, NdIcon icon) {
				// Only an icon with a bitmap is kept, so a failed or empty answer is fetched again
				// next time.
				if (code == 0 && icon != null && icon.getBitmap() != null) {
					portrait = icon;
				}
				listener.callback(code, icon);
			}
		});
	}

	/** Gives the virtual currency balance: the kept one unless force, else from the server. */
	public void loadBalance(Context context, final NdCallbackListener<NdVirtualCurrencyBalance> listener, boolean force) {
		// With force false and a kept balance, the listener gets it immediately; with force true,
		// the server is always asked, and a failure keeps the old balance.
		if (!force && currencyBalance != null) {
			if (listener != null) {
				listener.callback(0, currencyBalance);
			}
			return;
		}
		new VirtualBalanceAct().requestBalance(context, new NdCallbackListener<NdVirtualCurrencyBalance>() {
			@Override
			public void callback(int code, NdVirtualCurrencyBalance data) {
				if (code == 0 && data != null) {
					currencyBalance = data;
				}
				if (listener != null) {
					listener.callback(code, data);
				}
			}
		});
	}

	public NdVirtualCurrencyBalance getVirtualCurrencyBalance() {
		return currencyBalance;
	}

	public void setCurrencyBalance(NdVirtualCurrencyBalance currencyBalance) {
		this.currencyBalance = currencyBalance;
	}

	public String getCurrencyName(Context context) {
		// Returns an empty string while no balance or currency is known.
		return currencyBalance == null || currencyBalance.getCurrency() == null ? "" : currencyBalance.getCurrency().getName();
	}

	public String getCurrencyUnit(Context context) {
		return currencyBalance == null || currencyBalance.getCurrency() == null ? "" : currencyBalance.getCurrency().getUnit();
	}

	/** The platform coin balance from the last payment, null until known. */
	public Double getBalance() {
		return balance;
	}

	public void updateBalance(Double balance) {
		this.balance = balance;
	}

	public NdThirdAccountTypeInfo getCurrentThirdAccount() {
		return thirdAccount;
	}

	public void setThirdAccountInfo(NdThirdAccountTypeInfo info) {
		this.thirdAccount = info;
	}

	public void setAccountLinked(boolean accountLinked) {
		this.accountLinked = accountLinked;
	}

	/** True when this server message was already shown since the login; otherwise records it. */
	public boolean handleResultMessage(String message) {
		// Set.add returns false for a duplicate. The first call with a message returns false and
		// records it; a second call with the same message returns true until clear.
		return !shownMessages.add(message);
	}
}
