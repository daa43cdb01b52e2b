/*
 * Gives apps one process-wide entry point to the platform's account, login, payment, virtual
 * store, messaging and third-party binding features. Almost every public method builds a fresh act
 * object per call and forwards its arguments with a Context and an NdCallbackListener, so results
 * arrive later through the listener rather than as return values. Shared state sits in static
 * fields of ConstantParam and Constant (app id, SDK key, session and login flags, service URLs)
 * and in the login preference stores; the small getters here only read those fields. The first
 * getInstance call builds the singleton, clears expired icon caches, applies debug XML overrides
 * from external storage and deletes a contact directory. Login requests all go through
 * getLoginConfig and loginWithConfig, and autoLogin opens the transport channel before it logs in.
 */
package com.nd.commplatform;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.nd.net.NetworkManager;
import com.nd.commplatform.act.Bean91BalanceAct;
import com.nd.commplatform.act.CheckPayPasswordAct;
import com.nd.commplatform.act.ConcernedMicblogAct;
import com.nd.commplatform.act.ConfirmFindPasswordImgVerifyCodeAct;
import com.nd.commplatform.act.ConfirmFindPasswordVerifyCodeAct;
import com.nd.commplatform.act.ConfirmRegisterVerifyCodeAct;
import com.nd.commplatform.act.ConsumRecordsAct;
import com.nd.commplatform.act.DeleteAccountAct;
import com.nd.commplatform.act.GetIdCardInfoAct;
import com.nd.commplatform.act.GuestToOfficialAct;
import com.nd.commplatform.act.IMEIAccountListAct;
import com.nd.commplatform.act.InitTransportAisleAct;
import com.nd.commplatform.act.LoginAct;
import com.nd.commplatform.act.LogoutAct;
import com.nd.commplatform.act.ModifyLoginPasswordAct;
import com.nd.commplatform.act.ModifyPhonePasswordAct;
import com.nd.commplatform.act.PayAct;
import com.nd.commplatform.act.PhoneRegisterAct;
import com.nd.commplatform.act.ReadyRegistAccountAct;
import com.nd.commplatform.act.RegistAct;
import com.nd.commplatform.act.SendFindPasswordVerifyCodeAct;
import com.nd.commplatform.act.SendRegisterVerifyCodeAct;
import com.nd.commplatform.act.ShareMsgeToThirdPlatformAct;
import com.nd.commplatform.act.VerifyIdCardAct;
import com.nd.commplatform.act.VirtualRechargeRecordsAct;
import com.nd.commplatform.bind.act.BindPhoneAct;
import com.nd.commplatform.bind.act.CheckAccountSecurityAct;
import com.nd.commplatform.bind.act.GetBackPasswordAct;
import com.nd.commplatform.bind.act.GetBindInfoAct;
import com.nd.commplatform.bind.act.LotteryAct;
import com.nd.commplatform.bind.act.ReSetPasswordAct;
import com.nd.commplatform.bind.act.SendBindSMSCodeAct;
import com.nd.commplatform.bind.act.SendPasswordSMSCodeAct;
import com.nd.commplatform.bind.act.SendUnBindSMSCodeAct;
import com.nd.commplatform.bind.act.UnbindPhoneAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NDCanPayPassword;
import com.nd.commplatform.entry.NdAddFriendPermission;
import com.nd.commplatform.entry.NdAppServProInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdIdCardInfo;
import com.nd.commplatform.entry.NdLoginConfig;
import com.nd.commplatform.entry.NdLoginStatus;
import com.nd.commplatform.entry.NdNewAppVersionInfo;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdPayRecord;
import com.nd.commplatform.entry.NdPermission;
import com.nd.commplatform.entry.NdProductInfo;
import com.nd.commplatform.entry.NdReChargingRecord;
import com.nd.commplatform.entry.NdReqPurchaseResultInfo;
import com.nd.commplatform.entry.NdSysMsgInfo;
import com.nd.commplatform.entry.NdThirdAccountTypeInfo;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.entry.NdThirdPlatformConfig;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.entry.NdVirtualCurrencyBalance;
import com.nd.commplatform.entry.NdVirtualPayResult;
import com.nd.commplatform.inner.entry.BindResultInfo;
import com.nd.commplatform.inner.entry.BindStatusInfo;
import com.nd.commplatform.inner.entry.LotteryResultInfo;
import com.nd.commplatform.term2.accountact.ModifyUserInfoAct;
import com.nd.commplatform.term2.accountact.ND2NewAppVersionAct;
import com.nd.commplatform.term2.accountact.SetFriendsAddPermisionAct;
import com.nd.commplatform.term2.accountact.UploadPhotoAct;
import com.nd.commplatform.term2.accountact.UserInfoAct;
import com.nd.commplatform.term2.messageact.ND2AppServProInfoAct;
import com.nd.commplatform.term2.messageact.ND2SysMsgListAct;
import com.nd.commplatform.term2.messageact.Nd2FeedBackToServProAct;
import com.nd.commplatform.thirdparty.AutoLoginByThirdPlatformAct;
import com.nd.commplatform.thirdparty.BindDefault91AccountAct;
import com.nd.commplatform.thirdparty.GetBindedThirdAccountListAct;
import com.nd.commplatform.thirdparty.GetThirdPartyPlatformListAct;
import com.nd.commplatform.thirdparty.GetThirdPlatformConfigAct;
import com.nd.commplatform.thirdparty.LoginByThirdPlatformAct;
import com.nd.commplatform.thirdparty.OtherBind91Account;
import com.nd.commplatform.thirdparty.UnbindThirdPartyPlatformAct;
import com.nd.commplatform.thirdparty321.Bind3rdAccountAct;
import com.nd.commplatform.thirdparty321.Pool3rd;
import com.nd.commplatform.thirdparty321.Verify3rdAccountAct;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.GlobalAccountPreferences;
import com.nd.commplatform.util.LoginAccountPreferences;
import com.nd.commplatform.util.ND2AppIconManager;
import com.nd.commplatform.util.ND2IconPersistence;
import com.nd.commplatform.util.ND2UserIconManager;
import com.nd.commplatform.util.Nd3rdPlatformIconManager;
import com.nd.commplatform.util.NdGoodsIconManager;
import com.nd.commplatform.util.Util;
import com.nd.commplatform.virtualstore.act.AppPromotionInfoAct;
import com.nd.commplatform.virtualstore.act.ProductInfoAct;
import com.nd.commplatform.virtualstore.act.ProductInfoListAct;
import com.nd.commplatform.virtualstore.act.ReqPurchaseProductAct;
import com.nd.commplatform.virtualstore.act.VirtualBalanceAct;
import com.nd.commplatform.virtualstore.act.VirtualPayAct;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Holds no per-call state of its own: apart from the singleton reference, everything it reads or
 * writes lives in ConstantParam, Constant and the preference classes, so any two callers of
 * getInstance see the same values.
 */
public class NdCommplatformSdk {

	private boolean initialized = false;

	/**
	 * Created lazily by getInstance and then kept for the life of the process; nothing in this
	 * class sets it back to null.
	 */
	private static NdCommplatformSdk instance = null;

	/**
	 * Private so that getInstance is the only way to get an instance, which guarantees the cache
	 * clearing and debug loading in initialize run before first use.
	 */
	private NdCommplatformSdk() {

	}

	/**
	 * Runs only when external storage reports the "mounted" state and GlobalAccountPreferences
	 * says the saved mark time has expired. It then empties six icon categories and the Util
	 * cache, and records a new mark time so the next clear waits for another expiry.
	 */
	private void clearIconCaches() {
		if (!Environment.getExternalStorageState().equals("mounted")) {
			return;
		}
		if (!GlobalAccountPreferences.isMarkTimeExpired()) {
			return;
		}
		// These category names match the ones the icon getters below pass to setCategory
		// ("portrait", "app", "3rd_platform", "goods"), so a cleared folder is the one those
		// getters fill again.
		new ND2IconPersistence("portrait").clear();
		new ND2IconPersistence("app").clear();
		new ND2IconPersistence("achievement").clear();
		new ND2IconPersistence("3rd_platform").clear();
		new ND2IconPersistence("leaderboard").clear();
		new ND2IconPersistence("goods").clear();
		Util.clearCache();
		// Saved only after every clear has returned, so if one of them throws, the mark time stays
		// expired and the next initialize tries the whole clear again.
		GlobalAccountPreferences.saveMarkTime();
	}

	/**
	 * Not synchronized: the null check and the assignment are separate steps, and only the branch
	 * that creates the instance does the one-time work below.
	 */
	public static NdCommplatformSdk getInstance() {

		if (instance == null) {

			// Network debug mode is switched off before any act object can be created through this
			// instance.
			NetworkManager.getInstance().setDebugMode(false);

			instance = new NdCommplatformSdk();

			// initialize runs before the instance is handed out, so even the first caller sees
			// cleaned caches and any debug URL overrides already in Constant.
			instance.initialize();

			// Removes the contact directory and its direct entries on the first getInstance call.
			// File.delete removes a directory only when it is empty, so the final delete succeeds
			// only if every entry went first.
			try {
				File file = new File(ConstantParam.getContactDir());
				if (file.isDirectory()) {
					File[] subFiles = file.listFiles();
					// listFiles returns null when the directory cannot be read; in that case the
					// loop is skipped and only the directory delete is attempted.
					if (subFiles != null) {
						int len = subFiles.length;
						for (int i = 0; i < len; i++) {
							File subFile = subFiles[i];
							subFile.delete();
						}
					}
					file.delete();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return instance;
	}

	/**
	 * A third-platform type of 0 selects an ordinary account login using the config's account,
	 * password, auto-login and remember flags. Any other type goes to autoLoginByThirdPlatform
	 * with the config's password passed as the third-party credential. The outcome always comes
	 * through the listener.
	 */
	private boolean loginWithConfig(NdLoginConfig config, Context context,
			NdCallbackListener listener) {
		if (config.getThirdPlatformType() == 0) {
			new LoginAct().login(config.getAccount(), config.getPassword(),
					config.isAutoLogin(), config.isRememberPassword(), context,
					listener);
		} else {
			autoLoginByThirdPlatform(config.getThirdPlatformType(),
					config.getThirdPlatformId(), config.getPassword(), context,
					listener);
		}

		// Always true: callers read the return value as "a login request was started", never as
		// success.
		return true;
	}

	/**
	 * Called on every factory before a DocumentBuilder is made from it, so both debug-file readers
	 * below get the same parser setup.
	 */
	private static void disableDoctype(DocumentBuilderFactory dbf) {
		try {
			// Debug files come from shared storage, so DOCTYPE declarations are refused
			dbf.setFeature(
					"http://apache.org/xml/features/disallow-doctype-decl",
					true);
		} catch (ParserConfigurationException e) {
			// the platform parser does not support this feature
		}
	}

	/**
	 * Reads debugUrl.xml from the given directory and, for each element directly under the root,
	 * replaces the Constant URL whose key matches the element name, ignoring case. Unknown names
	 * are ignored, and a repeated name overwrites the earlier value because later elements are
	 * applied last. A missing file returns at once, and a parse error happens before any
	 * assignment, so in that case no URL changes.
	 */
	private void loadDebugUrls(String debugDir) {
		StringBuilder sBuilder = new StringBuilder(debugDir);
		// With debugDir "/sdcard" the path becomes "/sdcard" + separator + "debugUrl.xml".
		sBuilder.append(File.separator).append("debugUrl.xml");
		File debugFile = new File(sBuilder.toString());
		if (!debugFile.exists()) {
			return;
		}
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			disableDoctype(dbf);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(debugFile);

			Element root = doc.getDocumentElement();
			// Guards the loop below against a document with no root element.
			if (root == null) {
				return;
			}
			NodeList childNodes = root.getChildNodes();
			if (childNodes == null) {
				return;
			}

			int len = childNodes.getLength();
			for (int i = 0; i < len; i++) {
				Node item = childNodes.item(i);
				// Whitespace text and comment nodes between the URL elements are child nodes too;
				// skipping them keeps only real elements.
				if (item.getNodeType() != Node.ELEMENT_NODE) {
					continue;
				}
				Element element = (Element) item;
				String elementName = element.getNodeName();
				// For an element such as ActPayUrl holding plain text, the first child is that
				// text node, so the value is its text exactly as written, with no trimming.
				String elementValue = element.getFirstChild().getNodeValue();

				// Each branch writes a static field that the getters and URL builders further down
				// read, for example getPayUrl returns Constant.payUrl after an ActPayUrl override.
				if (elementName.equalsIgnoreCase("ActUserCenterUrl")) {
					Constant.userCenterUrl = elementValue;
				} else if (elementName.equalsIgnoreCase("ActPayUrl")) {
					Constant.payUrl = elementValue;
				} else if (elementName.equalsIgnoreCase("ActPayUrlTest")) {
					Constant.payTestUrl = elementValue;
				} else if (elementName.equalsIgnoreCase("ActRechargeUrl")) {
					Constant.rechargeUrl = elementValue;
				} else if (elementName.equalsIgnoreCase("ActFPUrl")) {
					Constant.fpUrl = elementValue;
				} else if (elementName.equalsIgnoreCase("ActMessageUrl")) {
					Constant.mpUrl = elementValue;
				} else if (elementName.equalsIgnoreCase("ActWebRechargeUrl")) {
					Constant.rechargeIntroUrl = elementValue;
				} else if (elementName.equalsIgnoreCase("ActRankUrl")) {
					Constant.rankUrl = elementValue;
				} else if (elementName.equalsIgnoreCase("ActShopUrl")) {
					Constant.shopUrl = elementValue;
				} else if (elementName.equalsIgnoreCase("ActAnalystUrl")) {
					Constant.analystUrl = elementValue;
				} else if (elementName.equalsIgnoreCase("ActVirtualPayUrl")) {
					Constant.virtualRechargeIntroUrl = elementValue;
				}else if (elementName.equalsIgnoreCase("ActCustomVirtualPayUrl")) {
					Constant.virtualMoneyPayUrl = elementValue;
				}
			}

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads versionupdate_debug.xml and turns ConstantParam.versionUpdateDebug on when the root
	 * element is named versionupdate_debug (any case) and its first child's trimmed text is
	 * exactly "true". The match is case-sensitive, so " true " enables the flag but "TRUE" does
	 * not. The method only ever sets the flag to true, never back to false.
	 */
	private void loadVersionUpdateDebug(String debugDir) {
		StringBuilder sBuilder = new StringBuilder(debugDir);
		sBuilder.append(File.separator).append("versionupdate_debug.xml");
		File debugFile = new File(sBuilder.toString());
		if (!debugFile.exists()) {
			return;
		}
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			disableDoctype(dbf);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(debugFile);
			
			Element root = doc.getDocumentElement();
			String elementName = root.getNodeName();
			// The value comes from the root's first child node, so the root itself must directly
			// contain the text.
			String nodeValue = root.getFirstChild().getNodeValue();
			if (elementName.equalsIgnoreCase("versionupdate_debug")){
				if(nodeValue != null && nodeValue.trim().equals("true")){
					ConstantParam.versionUpdateDebug = true;
				}
			}
			
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Public, so it can be called again. Each call resets initFlag to false, which makes
	 * isInitialized report false until setInitFlag runs, and then repeats cache clearing and debug
	 * loading.
	 */
	public void initialize() {
		ConstantParam.initFlag = false;
		clearIconCaches();
		loadDebugConfigs();
	}
	
	/**
	 * Loads both debug files from the external storage root, and only when that storage is
	 * mounted.
	 */
	private void loadDebugConfigs(){
		if (!Environment.getExternalStorageState().equals("mounted")) {
			return;
		}
		String debugDir = Environment.getExternalStorageDirectory().getPath();
		// Falls back to the literal "/sdcard" path when the platform gives back an empty or null
		// path.
		if (debugDir == null || debugDir.equals("")) {
			debugDir = "/sdcard";
		}
		// The version-update file is read on every call, while the URL file is skipped once
		// ConstantParam.debugConfigLoaded is set.
		loadVersionUpdateDebug(debugDir);
		if (!ConstantParam.debugConfigLoaded) {
			loadDebugUrls(debugDir);
		}
	}

	/**
	 * 获取平台秘钥
	 */
	public String getPool3rdKey(Context context, String type) {
		// Returns whatever key Pool3rd holds for the given type; nothing is cached here.
		return Pool3rd.getKey(context, type);
	}

	/**
	 * 设置应用ID
	 * 
	 * @param appId
	 *            应用ID
	 */
	public void setAppId(int appId) {
		// Stored statically, so every later request and getConsumeRecords use this id until it is
		// changed again, for example by loadAppIdFromBundle.
		ConstantParam.appId = appId;
	}

	/**
	 * 该方法用于获取应用推荐信息。 请求返回结果通过NdCallbackListener回调接口获取。
	 * 
	 * @param cmd
	 * @param context
	 * @param listener
	 */
	public void getAppPromotionInfo(int cmd, Context context,
			NdCallbackListener<String> listener) {
		// Result arrives as a String through the listener; cmd is passed on unchanged.
		new AppPromotionInfoAct().requestInfo(cmd, context, listener);
	}

	/**
	 * 获取商品信息列表。
	 * 
	 * @param productId
	 *            商品ID
	 * @param productName
	 *            商品名稱
	 * @param type
	 *            类型
	 * @param fromPrice
	 *            下限价格
	 * @param toPrice
	 *            上限价格
	 * @param pagination
	 * @param context
	 * @param listener
	 */
	public void getProductInfoList(int productId, String productName, int type,
			int fromPrice, int toPrice, NdPagination pagination,
			Context context, NdCallbackListener<NdPageList<NdProductInfo>> listener) {
		// Builds a new ProductInfoListAct for each call; the page of products is delivered through
		// the listener as an NdPageList.
		new ProductInfoListAct().requestList(productId, productName, type,
				fromPrice, pagination, context, listener);
	}

	/**
	 * 提交购买虚拟物品的请求。
	 * 
	 * @param productId
	 *            物品ID
	 * @param productName
	 *            物品名称
	 * @param buyCount
	 *            购买数量
	 * @param purchaseDesc
	 *            购买描述
	 * @param context
	 * @param listener
	 */
	public void reqPurchaseProduct(int productId, String productName,
			int buyCount, String purchaseDesc, Context context,
			NdCallbackListener<NdReqPurchaseResultInfo> listener) {
		// The purchase result reaches the listener as NdReqPurchaseResultInfo; nothing is checked
		// here before the request is sent.
		new ReqPurchaseProductAct().requestPurchase(productId, productName,
				buyCount, purchaseDesc, context, listener);
	}

	/**
	 * 通过第三方平台登录
	 * 
	 * @param thirdPlatformType
	 *            第三方平台类型
	 * @param thirdPlatformId
	 *            第三方平台ID
	 * @param context
	 * @param listener
	 */
	public void loginByThirdPlatform(int thirdPlatformType,
			String thirdPlatformId, Context context,
			NdCallbackListener listener) {
		// Starts the third-party login with the type and id; unlike loginWithConfig, no password
		// is sent.
		new LoginByThirdPlatformAct().requestLogin(thirdPlatformType,
				thirdPlatformId, context, listener);
	}

	/**
	 * Forwards the feedback type, text and contact number unchanged to Nd2FeedBackToServProAct.
	 */
	public void sendFeedBackToServPro(int type, String content,
			String telephone, Context context, NdCallbackListener listener) {
		new Nd2FeedBackToServProAct().sendFeedback(type, content, telephone,
				context, listener);
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public void initSdk(Context context) {
		// Writes the same fixed build string that getSdkVersion returns, so the two literals must
		// be changed together.
		Log.d("91SDK version", "1.5.2.170811");
		// Drops the static cache in LoginAccountPreferences so that later reads are not served
		// from it.
		LoginAccountPreferences.cache = null;
		// Clears the session state held in ConstantParam, the same reset that resetSdk and logout
		// perform.
		ConstantParam.resetSession();
	}

	/**
	 * 初始化通道
	 * 
	 * @param context
	 */
	public void initTransportAisle(Context context, NdCallbackListener listener) {
		// autoLogin calls this before logging in and treats a reason of 0 in the callback as
		// "channel ready".
		new InitTransportAisleAct().start(context, listener);
	}

	/**
	 * 获取第三方账号登陆配置。
	 * 
	 * @param context
	 * @param thirdPlatformId
	 *            第三方账号登陆平台Id
	 * @param listener
	 */
	public void getThirdPlatformConfig(Context context, String thirdPlatformId,
			NdCallbackListener<NdThirdPlatformConfig> listener) {
		// The thirdPlatformId is passed ahead of the context, unlike the order of this method's
		// own parameters.
		new GetThirdPlatformConfigAct().requestConfig(thirdPlatformId, context,
				listener);
	}

	/**
	 * @note 提交真实姓名和身份证号码
	 * @param context
	 *            参数
	 * @param trueName
	 *            真实姓名
	 * @param cardId
	 *            身份证号
	 * @param listener
	 *            未登录时返回 -11
	 */
	public void verifyIdCard(Context context, String trueName, String cardId,
			NdCallbackListener<NdIdCardInfo> listener) {
		// Without a login no request is made: the listener is called at once, on the caller's
		// thread, with -11 and null data, so listener must not be null.
		if (!isLoggedIn()) {
			listener.callback(-11, null);
			return;
		}
		// getUserId cannot take its logged-out branch here because the check above already
		// returned.
		new VerifyIdCardAct()
				.verifyIdCard(getUserId(), trueName, cardId, context, listener);
	}

	/**
	 * 清除登陆信息
	 * 
	 * @param context
	 * @param whetherCleanAcc
	 *            是否清理保存的用户名
	 */
	public void clearLoginInfo(Context context, boolean whetherCleanAcc) {
		// Passing true also blanks the saved user name; either way auto login is switched off and
		// commit writes the change to storage.
		if (whetherCleanAcc) {
			LoginAccountPreferences.setUserName(context, "");
		}
		LoginAccountPreferences.setAutoLogin(context, false);
		LoginAccountPreferences.commit(context);
	}

	/**
	 * save APPID in bundle info
	 * 
	 * @param bundle
	 */
	public void saveAppIdToBundle(Bundle bundle) {
		// Writes the keys "ndappid" and "ndappkey", the same keys loadAppIdFromBundle reads back,
		// for example in onSaveInstanceState and onCreate; a null bundle is ignored.
		if (bundle != null) {
			// getInstance returns this same singleton, so the values are the static app id and SDK
			// key.
			bundle.putInt("ndappid", NdCommplatformSdk.getInstance().getAppId());
			bundle.putString("ndappkey", NdCommplatformSdk.getInstance()
					.getSdkKey());
		}
	}

	/**
	 * 设置提交移动密码保护的参数
	 * 
	 * @param mCanPayPassword
	 *            密码盾参数
	 * @param context
	 * @param listener
	 */
	public void setPasswordFriendsPermission(NDCanPayPassword mCanPayPassword,
			Context context, NdCallbackListener<NdPermission> listener) {
		// A null argument sends nothing and the listener is never called.
		if (mCanPayPassword != null) {
			// Fills only the third slot, with the pay-password value; setFriendsAddPermission puts
			// the can-add value in the second slot, so this call changes only the pay-password
			// setting.
			new SetFriendsAddPermisionAct().requestSetFriendsAddPermission(null,
					null,
					String.valueOf(mCanPayPassword.getCanPayPassword()), null,
					context, listener);
		}
	}

	/**
	 * 充值
	 * 
	 * @param ndBuyInfo
	 *            购买物品信息
	 */
	public void pay(NdBuyInfo ndBuyInfo, Context context,
			NdCallbackListener<Double> listener) {
		// The "0.00" pattern always gives two decimals, using the default locale's decimal
		// symbols: a price of 1.5 is sent as "1.50" and 10 as "10.00".
		DecimalFormat df = new DecimalFormat("0.00");
		// ndBuyInfo must not be null; the count is sent as its decimal string and both prices as
		// the formatted text above.
		new PayAct().pay(ndBuyInfo.getCooOrderSerial(),
				ndBuyInfo.getProductId(), ndBuyInfo.getProductName(),
				df.format(ndBuyInfo.getProductPrice()),
				df.format(ndBuyInfo.getProductOriginalPrice()),
				String.valueOf(ndBuyInfo.getProductCount()),
				ndBuyInfo.getPayDescription(), context, listener);
	}

	/**
	 * SDK提供虚拟充值记录查询 请求返回结果通过NdCallbackListener回调接口获取。
	 * 
	 * @param pagination
	 *            分页信息
	 * @param year
	 *            年，-1表示当前年
	 * @param month
	 *            月，-1表示当前月
	 * @param context
	 * @param listener
	 */
	public void getRechargeRecords(NdPagination pagination, int year,
			int month, Context context,
			NdCallbackListener<NdPageList<NdReChargingRecord>> listener) {
		// Builds a yyyyMM filter from year and month, where -1 means "use the current one" as
		// described in the parameter docs. When both are -1 the date stays null and the request
		// carries no date filter.
		VirtualRechargeRecordsAct act = new VirtualRechargeRecordsAct();
		String date = null;
		if (year != -1 && month != -1) {
			if (month < 1 || month > 12) {
				// A month outside 1..12 returns silently: no request is sent and the listener is
				// never called. The same holds in the month-only branch.
				return;
			}
			// Zero-pads both parts, for example year 12 and month 3 give "001203".
			date = String.format("%04d%02d", year, month);
		} else if (-1 == year && month != -1) {
			if (month < 1 || month > 12) {
				return;
			}
			long currentTimeMillis = System.currentTimeMillis();
			Date currentDate = new Date(currentTimeMillis);
			// Takes the year from the device clock in the default time zone, so month 3 gives the
			// current year followed by "03".
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
			String yearString = sdf.format(currentDate);
			date = String.format("%s%02d", yearString, month);
		} else if (year != -1 && -1 == month) {
			long currentTimeMillis = System.currentTimeMillis();
			Date currentDate = new Date(currentTimeMillis);
			// Year-only case: the current month is formatted with two digits, for example a March
			// clock with year 2000 gives "200003".
			SimpleDateFormat sdf = new SimpleDateFormat("MM");
			String monthString = sdf.format(currentDate);
			date = String.format("%04d%s", year, monthString);
		}
		// pagination must not be null; only its page index and page size are sent.
		act.queryRecords(pagination.getPageIndex(), pagination.getPageSize(),
				date, context, listener);
	}

	/**
	 * SDK提供消费记录查询 请求返回结果通过NdCallbackListener回调接口获取。
	 * 
	 * @param pagination
	 *            分页信息
	 * @param context
	 * @param listener
	 */
	public void getConsumeRecords(NdPagination pagination, Context context,
			NdCallbackListener<NdPageList<NdPayRecord>> listener) {
		// Always queries for the app id currently stored in ConstantParam, not one supplied by the
		// caller.
		new ConsumRecordsAct().requestConsumRecords(ConstantParam.appId,
				pagination.getPageIndex(), pagination.getPageSize(), context,
				listener);
	}

	/**
	 * 提交好友添加的参数
	 * 
	 * @param addFriends
	 *            好友添加参数
	 * @param context
	 * @param listener
	 */
	public void setFriendsAddPermission(NdPermission addFriends,
			Context context, NdCallbackListener listener) {
		// Nothing is sent, and the listener is never called, when addFriends or its add-friend
		// permission is null.
		if (addFriends != null) {
			NdAddFriendPermission couldFriendAdd = addFriends
					.getAddFriendPermission();
			if (couldFriendAdd != null) {
				SetFriendsAddPermisionAct act = new SetFriendsAddPermisionAct();
				// The pay-password value is optional: with it both the second and third slots are
				// filled, without it only the can-add value goes in the second slot.
				if (addFriends.getCanPayPassword() != null) {
					act.requestSetFriendsAddPermission(null,
							String.valueOf(couldFriendAdd.getCanAdd()),
							String.valueOf(addFriends.getCanPayPassword()
									.getCanPayPassword()), null, context, listener);
				} else {
					act.requestSetFriendsAddPermission(null,
							String.valueOf(couldFriendAdd.getCanAdd()), null, null,
							context, listener);
				}
			}
		}
	}
	
	public void modifyUserInfo(NdUserInfo userInfo,Context context,NdCallbackListener listener){
		// The whole NdUserInfo object is passed on; which of its fields get sent is decided by
		// ModifyUserInfoAct.
		new ModifyUserInfoAct().requestModifyUserInfo(userInfo, context, listener);
	}

	/**
	 * 设置sdk key
	 * 
	 * @param sdkKey
	 */
	public void setSdkKey(String sdkKey) {
		// Kept statically next to the app id; saveAppIdToBundle and loadAppIdFromBundle carry it
		// across process restarts.
		ConstantParam.sdkKey = sdkKey;
	}

	/**
	 * 获取用户信息
	 * 
	 * @param uin
	 *            用户唯一标识
	 * @param option
	 *            可选项位标记：1、2、4
	 * @param context
	 * @param listener
	 */
	public void getUserInfo(String uin, int option, Context context,
			NdCallbackListener<NdUserInfo> listener) {
		// Splits the option bit mask into three "1"/"0" flags: bit 1 for base info, bit 2 for
		// extended info and bit 4 for platform info. For example option 5 gives "1", "0", "1", and
		// bits above 4 are ignored.
		UserInfoAct act = new UserInfoAct();
		String baseOption = (option & 1) != 0 ? "1"
				: "0";
		String extendOption = (option & 2) != 0 ? "1"
				: "0";
		String platformOption = (option & 4) != 0 ? "1"
				: "0";
		act.requestUserInfo(uin, baseOption, extendOption, platformOption,
				context, listener);
	}

	/**
	 * 虚拟消耗
	 * 
	 * @param key
	 *            产品ID
	 * @param count
	 *            购买数量
	 * @param purchaseDesc
	 *            购买描述
	 * @param listener
	 */
	public void virtualPay(String key, int count,
			String purchaseDesc, Context context,
			NdCallbackListener<NdVirtualPayResult> listener) {
		// key identifies the product to consume; the result arrives as NdVirtualPayResult.
		new VirtualPayAct().requestPay(key, count, purchaseDesc, context,
				listener);
	}

	/**
	 * 检查支付密码
	 * 
	 * @param password
	 *            支付密码
	 * @param ctx
	 * @param listener
	 */
	public void checkPayPassword(String password, Context ctx,
			NdCallbackListener listener) {
		// The password goes to CheckPayPasswordAct unchanged; the verdict comes back only through
		// the listener.
		new CheckPayPasswordAct().execute(password, ctx, listener);
	}

	/**
	 * 修改登陆密码
	 * 
	 * @param oldPassword
	 *            旧密码
	 * @param newPassword
	 *            新密码
	 * @param context
	 * @param listener
	 */
	public void modifyLoginPassword(String oldPassword, String newPassword,
			Context context, NdCallbackListener listener) {
		// Both passwords are forwarded unchecked; comparing or validating them is left to
		// ModifyLoginPasswordAct.
		new ModifyLoginPasswordAct().modifyPassword(oldPassword, newPassword,
				context, listener);
	}

	/**
	 * 取回密码
	 * 
	 * @param phone
	 *            手机号码
	 * @param smsCode
	 *            短信验证码
	 * @param modifiedContent
	 *            修改后的用户密码
	 * @param context
	 * @param listener
	 */
	public void getBackPassword(String phone, String smsCode,
			String modifiedContent, Context context,
			NdCallbackListener listener) {
		// The phone number, the SMS code and the new password are sent together in one request.
		new GetBackPasswordAct().getBackPassword(phone, smsCode,
				modifiedContent, context, listener);
	}

	/**
	 * 修改手机关联密码
	 * 
	 * @param phone
	 *            手机号码
	 * @param smsCode
	 *            短信验证码
	 * @param modifiedContent
	 *            修改后的用户密码
	 * @param userName
	 *            用户名
	 * @param userPassword
	 * @param context
	 * @param listener
	 */
	public void modifyPhonePassword(String phone, String smsCode,
			String modifiedContent, String userName, String userPassword,
			Context context, NdCallbackListener listener) {
		// Sends the account's user name and password along with the phone and SMS code.
		new ModifyPhonePasswordAct().modifyPhonePassword(phone, smsCode,
				modifiedContent, userName, userPassword, context, listener);
	}

	/**
	 * 注册帐号
	 * 
	 * @param userName
	 *            用户名
	 * @param password
	 *            密码
	 * @param openId
	 * @param isReg
	 * @param isGuest
	 * @param context
	 * @param listener
	 */
	public void regist(String userName, String password, String openId,
			boolean isReg, boolean isGuest, Context context,
			NdCallbackListener listener) {
		// isGuest is given to the RegistAct constructor, while the remaining values go to
		// startRegist.
		new RegistAct(isGuest).startRegist(userName, password, openId, isReg,
				context, listener);
	}

	/**
	 * 分享消息到第三方平台
	 * 
	 * @param msgContent
	 *            消息内容
	 * @param mnblogId
	 *            平台类型
	 * @param imgbuff
	 *            图片数据
	 * @param context
	 * @param listener
	 */
	public void shareMessageToThirdPlatform(String msgContent, String mnblogId,
			byte[] imgbuff, Context context, NdCallbackListener listener) {
		// The image bytes are passed as they are; mnblogId selects the target platform.
		new ShareMsgeToThirdPlatformAct().shareMessage(msgContent, mnblogId,
				imgbuff, context, listener);
	}

	/**
	 * 设置sdk标记
	 * 
	 * @param flag
	 */
	public void setSdkFlag(boolean flag) {
		// Writes showLoginTip, the same field isSdkFlag and isPayPasswordSet read back.
		ConstantParam.showLoginTip = flag;
	}

	/**
	 * 设置自动登陆信息
	 * 
	 * @param autoLogin
	 */
	public void setAutoLogin(boolean autoLogin, Context context) {
		// Stores the flag in LoginAccountPreferences and commits it; getLoginConfig later reads it
		// as the local auto-login setting.
		if (!autoLogin) {
			LoginAccountPreferences.setAutoLogin(context, false);
		} else {
			LoginAccountPreferences.setAutoLogin(context, autoLogin);
		}
		LoginAccountPreferences.commit(context);
	}

	/**
	 * 上传头像
	 * 
	 * @param photoImg
	 *            图片数据
	 */
	public void uploadPhoto(byte[] photoImg, Context context,
			NdCallbackListener<String> listener) {
		// The upload result, a String, comes back through the listener.
		new UploadPhotoAct().uploadPhoto(photoImg, context, listener);
	}

	/**
	 * 通过保存的登录设置自动登陆
	 * 
	 * @param context
	 * @param listener
	 * @param loginListener
	 * @return 是否发起了自动登录
	 */
	public boolean autoLogin(Context context, NdCallbackListener listener,
			NdMiscCallbackListener.OnLoginProcessListener loginListener) {
		// Auto login starts only when a saved config exists, is enabled, asks for auto login and a
		// non-empty password is stored. Otherwise false is returned and neither listener is
		// called.
		boolean isAutoLogin = false;
		final NdLoginConfig config = getLoginConfig(context);
		if (config != null && config.isLoginEnabled() && config.isAutoLogin()) {
			String password = LoginAccountPreferences.getPassword(context);
			if (password != null && !password.equals("")) {
				// The config from getLoginConfig holds only a masked password, so the stored one
				// replaces it before the login request.
				config.setPassword(password);
				if (loginListener != null) {
					// Registered statically before any async work, so the login steps started
					// below can report through it.
					NdMiscCallbackListener
							.setLoginProcessListener(loginListener);
				}
				// The transport channel must be ready first: reason 0 continues with the login,
				// and any other reason is passed straight to the listener with null data.
				initTransportAisle(context, new NdCallbackListener() {
					@Override
					public void callback(int reason, Object data) {
						if (reason == 0) {
							loginWithConfig(config, context, listener);
						} else {
							listener.callback(reason, null);
						}
					}
				});
				// True means the process was started, not that the login worked; the result
				// arrives later through the listener.
				isAutoLogin = true;
			}
		}
		return isAutoLogin;
	}

	/**
	 * 使用给定的登录设置登录
	 * 
	 * @param config
	 * @param context
	 * @param listener
	 * @param loginListener
	 * @return
	 */
	public boolean login(NdLoginConfig config, Context context,
			NdCallbackListener listener, NdMiscCallbackListener.OnLoginProcessListener loginListener) {
		// Returns false without calling the listener when config is null or login is disabled;
		// otherwise it returns loginWithConfig's true.
		boolean isAutoLogin = false;
		if (config != null && config.isLoginEnabled()) {
			if (loginListener != null) {
				NdMiscCallbackListener.setLoginProcessListener(loginListener);
			}
			isAutoLogin = loginWithConfig(config, context, listener);
		}
		return isAutoLogin;
	}

	/**
	 * 获取用户头像
	 * 
	 * @param userId
	 *            用户的user Id
	 * @param imageHttpUrl
	 *            用户头像的 http url
	 * @param lightOrHeavy
	 *            图标类型
	 * @return true:成功，false：失败
	 */
	public boolean getUserIcon(String userId, String imageHttpUrl,
			int lightOrHeavy, Context context, NdCallbackListener<NdIcon> listener) {
		// The icon manager is a shared singleton, so the category is set on every call to keep it
		// pointing at the "portrait" folder.
		ND2UserIconManager ndIconManager = ND2UserIconManager.getInstance();

		ndIconManager.setCategory("portrait");

		return ndIconManager.getIcon(userId, lightOrHeavy, imageHttpUrl,
				context, listener);
	}

	/**
	 * 使用账号及保存的密码登陆
	 * 
	 * @param userName
	 *            用户名
	 * @param isRemember
	 *            是否保存密码
	 * @param isAutoLogin
	 *            是否自动登陆
	 * @return true：成功，false：失败
	 */
	public boolean loginWithAccount(String userName, boolean isRemember,
			boolean isAutoLogin, Context context, NdCallbackListener listener,
			NdMiscCallbackListener.OnLoginProcessListener loginListener) {
		// Needs a saved, enabled config with remember-password on and a stored password. The
		// account is then replaced by userName, but the password is the stored one from
		// LoginAccountPreferences, not a value from the caller.
		boolean isLogin = false;
		NdLoginConfig config = getLoginConfig(context);
		if (config != null && config.isLoginEnabled()
				&& config.isRememberPassword()) {
			String password = LoginAccountPreferences.getPassword(context);
			if (password != null && !password.equals("")) {
				config.setAccount(userName);
				config.setPassword(password);
				config.setAutoLogin(isAutoLogin);
				config.setRememberPassword(isRemember);
				if (loginListener != null) {
					NdMiscCallbackListener
							.setLoginProcessListener(loginListener);
				}
				// Returns true once the login has been started; with no usable saved password it
				// returns false and the listener is never called.
				isLogin = loginWithConfig(config, context, listener);
			}
		}
		return isLogin;
	}

	/**
	 * 获取当前应用ID
	 */
	public int getAppId() {
		// Returns the value stored by setAppId or loadAppIdFromBundle.
		return ConstantParam.appId;
	}

	/**
	 * 获取H5充值的url，url与sessionId相关
	 * @return
	 */
	public String getWebRechargeUrl(Context context){
		// The HasSimCard flag is "1" only when a subscriber id is available and Util reports a SIM
		// present; either check failing gives "0".
		TelephonyManager phoneMgr=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String flag="1";
		if(phoneMgr.getSubscriberId()==null){
			flag="0";
		}
		if(!Util.isSimCardPresent(context)){
			flag="0";
		}
		String url=null;
		// The base address comes from AddressActUtil for -1 with Constant.rechargeIntroUrl, which
		// the ActWebRechargeUrl debug entry can replace.
		url=AddressActUtil.getInstance().getAddressName(-1, Constant.rechargeIntroUrl);
		// String concatenation turns a missing session into the text "null", giving for example
		// "?SessionId=null&HasSimCard=0" when nobody is logged in.
		url+="?SessionId="+getSessionId()+"&HasSimCard="+flag;
		return url;
	}

	/**
	 * Whatever value is passed, initFlag becomes true, which is what isInitialized reports until
	 * initialize runs again.
	 */
	public void setInitFlag(int flag) {
		ConstantParam.initFlag = true;
	}

	/**
	 * 通过三方账号自动登录
	 * 
	 * @param thirdPlatformType
	 *            第三方平台类型
	 * @param thirdPlatformId
	 *            第三方平台ID
	 * @param password
	 *            密码
	 * @param context
	 * @param listener
	 */
	public void autoLoginByThirdPlatform(int thirdPlatformType,
			String thirdPlatformId, String password, Context context,
			NdCallbackListener listener) {
		// Also the path loginWithConfig takes for any nonzero platform type.
		new AutoLoginByThirdPlatformAct().startAutoLogin(thirdPlatformType,
				thirdPlatformId, password, context, listener);
	}

	/**
	 * 获取在本机上登陆过的帐号列表
	 * 
	 * @param context
	 * @param listener
	 */
	public void getImeiAccountList(Context context,
			NdCallbackListener<ArrayList<String>> listener) {
		// The list of account names comes back as ArrayList<String> through the listener.
		new IMEIAccountListAct().start(context, listener);
	}

	/**
	 * 获取对应的产品信息。
	 * 
	 * @param productId
	 *            商品Id
	 * @param context
	 * @param listener
	 */
	public void getProductInfo(Context context, String productId,
			NdCallbackListener<NdProductInfo> listener) {
		// The product id is passed as a String here, unlike the int used by getProductInfoList.
		new ProductInfoAct().requestInfo(productId, context, listener);
	}

	/**
	 * 第三方平台解除绑定
	 * 
	 * @param context
	 * @param thirdType
	 *            第三方平台类型
	 * @param thirdPlatformId
	 *            第三方平台ID
	 * @param listener
	 */
	public void unbindThirdPartyPlatform(Context context, String thirdType,
			String thirdPlatformId, NdCallbackListener<String> listener) {
		// The result of the unbind comes back as a String.
		new UnbindThirdPartyPlatformAct().unbindThirdPlatform(thirdType,
				thirdPlatformId, context, listener);
	}

	/**
	 * get APPID from bundle savedInstanceState
	 * 
	 * @param bundle
	 */
	public void loadAppIdFromBundle(Bundle bundle) {
		// A bundle without the keys yields app id 0 and a null key from Bundle's defaults, and
		// both are stored anyway; a null bundle changes nothing.
		if (bundle != null) {
			int appId = bundle.getInt("ndappid");
			String appKey = bundle.getString("ndappkey");
			setAppId(appId);
			setSdkKey(appKey);
		}
	}

	/**
	 * 获取系统消息列表
	 * 
	 * @param pagination
	 * @param context
	 * @param listener
	 */
	public void getSysMsgList(NdPagination pagination, Context context,
			NdCallbackListener<NdPageList<NdSysMsgInfo>> listener) {
		// The NdPagination object is handed over whole, not split into index and size as in
		// getConsumeRecords.
		new ND2SysMsgListAct().requestSysMsgList(pagination, context, listener);
	}

	/**
	 * 删除帐号
	 * 
	 * @param password
	 * @param context
	 * @param listener
	 */
	public void deleteAccount(String password, Context context,
			NdCallbackListener listener) {
		// The password is forwarded unchecked; success or failure arrives only through the
		// listener.
		new DeleteAccountAct().deleteAccount(password, context, listener);
	}

	/**
	 * 手机注册
	 * 
	 * @param loginName
	 * @param password
	 * @param phoneNum
	 * @param context
	 * @param listener
	 */
	public void phoneRegister(String loginName, String password,
			String phoneNum, Context context, NdCallbackListener listener) {
		// Login name, password and phone number are forwarded unchanged to PhoneRegisterAct.
		new PhoneRegisterAct().registerByPhone(loginName, password, phoneNum,
				context, listener);
	}

	/**
	 * 普通帐号绑定帐号，openId、isReg、isGuest不参与请求
	 * 
	 * @param open91UserName
	 *            用户名
	 * @param open91Password
	 *            密码
	 * @param openId
	 * @param isReg
	 * @param isGuest
	 * @param context
	 * @param listener
	 */
	public void otherBind91Account(String open91UserName,
			String open91Password, String openId, boolean isReg,
			boolean isGuest, Context context, NdCallbackListener listener) {
		new OtherBind91Account().loginWithUserAccount(open91UserName,
				open91Password, context, listener);
	}

	/**
	 * 设置debug开关
	 * 
	 * @param flag
	 */
	public void setDebugFlag(boolean flag) {
		// Only stored statically here; nothing in this class reads it back.
		ConstantParam.debugFlag = flag;
	}

	/**
	 * 获取应用图标
	 * 
	 * @param appId
	 *            应用id
	 * @param imageUrl
	 *            应用url
	 * @param light
	 *            图标类型
	 * @param context
	 * @param listener
	 * @return true:成功，false：失败
	 */
	public boolean getAppIcon(String appId, String imageUrl, int light,
			Context context, NdCallbackListener<NdIcon> listener) {
		// Same pattern as getUserIcon with the shared app icon manager and the "app" folder.
		ND2AppIconManager manager = ND2AppIconManager.getInstance();
		manager.setCategory("app");
		return manager.getIcon(appId, light, imageUrl, context, listener);
	}

	/**
	 * 获取第三方平台图标
	 * 
	 * @param thirdId
	 *            分配id
	 * @param iconUrl
	 *            图标url
	 * @param context
	 * @param listener
	 * @return true：成功，false：失败
	 */
	public boolean get3rdPlatformIcon(String thirdId, String iconUrl,
			Context context, NdCallbackListener<NdIcon> listener) {
		Nd3rdPlatformIconManager mgr = Nd3rdPlatformIconManager.getInstance();
		mgr.setCategory("3rd_platform");
		// Third-party platform icons are always requested with type 1; the caller cannot choose
		// another.
		return mgr.getIcon(thirdId, 1, iconUrl, context,
				listener);
	}

	/**
	 * 获取sdk key
	 * 
	 * @return
	 */
	public String getSdkKey() {
		// May be null until setSdkKey or loadAppIdFromBundle has stored a key.
		return ConstantParam.sdkKey;
	}

	/**
	 * 获取虚拟充值的url
	 * 
	 * @Note 需要重连时需要重新调用此方法
	 */
	public String getVirtualPayUrl(Context context) {
		// Built the same way as getWebRechargeUrl but from address -3 and
		// Constant.virtualRechargeIntroUrl, the ActVirtualPayUrl override.
		TelephonyManager phoneMgr=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String flag="1";
		if(phoneMgr.getSubscriberId()==null){
			flag="0";
		}
		if(!Util.isSimCardPresent(context)){
			flag="0";
		}
		String url=null;
		url=AddressActUtil.getInstance().getAddressName(-3, Constant.virtualRechargeIntroUrl);
		url+="?SessionId="+getSessionId()+"&HasSimCard="+flag;
		return url;
	}
	
	/**
	 * 获取自定义虚拟充值的url
	 * 
	 * @Note 需要重连时需要重新调用此方法
	 */
	public String getCustomVirtualPayUrl(Context context) {
		String url=null;
		// Uses address -2 and Constant.virtualMoneyPayUrl, and appends only the session id, with
		// no SIM flag.
		url=AddressActUtil.getInstance().getAddressName(-2, Constant.virtualMoneyPayUrl);
		url+="?SessionId="+getSessionId();
		return url;
	}

	/**
	 * 注销
	 * 
	 * @param context
	 * @param listener
	 */
	public void logout(Context context, NdCallbackListener listener) {
		// When nobody is logged in nothing happens and the listener is never called.
		if (isLoggedIn()) {
			new LogoutAct().logout(context, listener);
			// The local session is cleared right after the logout request starts, without waiting
			// for its callback, and sessionId is set to null explicitly on top of resetSession.
			ConstantParam.resetSession();
			ConstantParam.sessionId = null;
		}
	}

	/**
	 * 绑定手机时发送手机的短信验证码
	 * 
	 * @param phoneNo
	 *            用户输入的手机号码
	 * @param context
	 * @param listener
	 */
	public void sendBindSmsCode(String phoneNo, Context context,
			NdCallbackListener listener) {
		// The phone number goes to SendBindSMSCodeAct unchanged.
		new SendBindSMSCodeAct().startRequest(phoneNo, context, listener);
	}

	/**
	 * 确认找回密码的验证码
	 * 
	 * @param userName
	 * @param password
	 * @param verifyCode
	 * @param context
	 * @param listener
	 */
	public void confirmFindPasswordVerifyCode(String userName, String password,
			String verifyCode, Context context, NdCallbackListener listener) {
		// Sends the user name, the new password and the code in one request.
		new ConfirmFindPasswordVerifyCodeAct().execute(userName, password,
				verifyCode, context, listener);
	}

	/**
	 * 设置付费开关
	 * 
	 * @param flag
	 */
	public void setPaymentFlag(boolean flag) {
		// Only stored statically; nothing in this class reads it back.
		ConstantParam.paymentFlag = flag;
	}

	/**
	 * 获取商品图标
	 * 
	 * @param thirdId
	 *            商品ID
	 * @param iconUrl
	 *            图标地址
	 * @param light
	 *            图标类型
	 * @param context
	 * @param listener
	 * @return
	 */
	public boolean getGoodsIcon(String thirdId, String iconUrl, int light,
			Context context, NdCallbackListener<NdIcon> listener) {
		// Same shared-manager pattern as the other icon getters, using the "goods" folder.
		NdGoodsIconManager mgr = NdGoodsIconManager.getInstance();
		mgr.setCategory("goods");
		return mgr.getIcon(thirdId, light, iconUrl, context, listener);
	}

	/**
	 * 获取sdk版本信息
	 * 
	 * @return 当前SDK的版本号
	 */
	public String getSdkVersion() {
		// Must stay identical to the string initSdk writes to the log.
		return "1.5.2.170811";
	}

	/**
	 * 获取自定义虚拟充值的url
	 */
	public String getCustomVirtualPayUrlWithSession(Context context) {
		// Returns exactly what getCustomVirtualPayUrl builds.
		return getCustomVirtualPayUrl(context);
	}

	/**
	 * 获取个人身份证信息
	 * 
	 * @param context
	 * @param listener
	 *            未登录时返回 -11
	 */
	public void getIdCardInfo(Context context,
			NdCallbackListener<NdIdCardInfo> listener) {
		// Same rule as verifyIdCard: without a login the listener gets -11 and null at once, and
		// no request is sent.
		if (!isLoggedIn()) {
			listener.callback(-11,
					null);
			return;
		}
		new GetIdCardInfoAct().getIdCardInfo(getUserId(), context, listener);
	}

	/**
	 * 解绑手机时发送短信验证码
	 * 
	 * @param phoneNo
	 * @param context
	 * @param listener
	 */
	public void sendUnbindSmsCode(String phoneNo, Context context,
			NdCallbackListener<BindStatusInfo> listener) {
		// The bind status comes back as BindStatusInfo.
		new SendUnBindSMSCodeAct().startRequest(phoneNo, context, listener);
	}

	/**
	 * 第三方账号验证
	 * 
	 * @param thirdType
	 *            第三方登陆方式
	 * @param thirdUserId
	 *            第三方登陆ID
	 * @param context
	 * @param listener
	 */
	public void verify3rdAccount(String thirdType, String thirdUserId,
			Context context, NdCallbackListener<Object> listener) {
		// The verification result comes back as a plain Object.
		new Verify3rdAccountAct().verify(thirdType, thirdUserId, context,
				listener);
	}

	/** Binds a third-party account (its OAuth answer) to the logged-in account. */
	public void bind3rdAccount(String thirdType, String oauthParams,
			Context context, NdCallbackListener<NdThirdAccountTypeInfo> listener) {
		// oauthParams is passed unchanged to Bind3rdAccountAct.
		new Bind3rdAccountAct().bind(thirdType, oauthParams, context, listener);
	}

	/**
	 * 获取用户登录设置。保存过密码时getPassword返回掩码；
	 * 设备与保存的不一致或没有保存用户名时返回null
	 * 
	 * @param context
	 */
	public NdLoginConfig getLoginConfig(Context context) {
		// Checks the global account store first and falls back to the local
		// LoginAccountPreferences. Either source returns null when its saved device id differs
		// from this device's id. Real passwords are never put in the result, only a mask when a
		// credential is stored. For example, a local user "abc" with save-password on and a stored
		// password gives account "abc", password "********" and rememberPassword true.
		NdLoginConfig loginConfig = null;
		String loginName = "";
		boolean isAutoLogin = false;
		String sim = Util.getDeviceId(context);
		String simNum = null;
		NdLoginConfig loginConfig2 = new NdLoginConfig();
		// Built with null, so it does not depend on the caller's context; load() reports whether a
		// global record was found.
		GlobalAccountPreferences globalAcc = new GlobalAccountPreferences(null);
		if (globalAcc.load()) {
			loginName = globalAcc.getUserName();
			isAutoLogin = globalAcc.isAutoLogin();
			simNum = globalAcc.getSimNum();
			// The device check applies only when both ids are known; if either is null the saved
			// data is accepted.
			if (sim != null && simNum != null && !sim.equals(simNum)) {
				return null;
			}
			if (loginName == null) {
				return null;
			}
			// A non-empty global user name wins outright and the method returns here; an empty
			// name falls through to the local store.
			if (globalAcc.getUserName().length() > 0) {
				boolean isAutoLogin2 = false;
				loginConfig2.setAccount(globalAcc.getUserName());
				isAutoLogin2 = globalAcc.isAutoLogin();
				boolean isSavePassword = globalAcc.isSavePassword();

				if (isAutoLogin2 || isSavePassword) {
					String autoLoginSign = globalAcc.getAutoLoginSign();
					// The mask appears only when a global auto-login sign exists, so a missing
					// sign leaves the password unset even when saving is on.
					if (autoLoginSign != null && !autoLoginSign.equals("")) {
						loginConfig2.setPassword("********");
					}
				}
				loginConfig2.setAutoLogin(isAutoLogin2);
				loginConfig2.setRememberPassword(isSavePassword);
				loginConfig2.setThirdPlatformType(globalAcc
						.getThirdPlatformType());
				loginConfig2
						.setThirdPlatformId(globalAcc.getThirdPlatformId());
				return loginConfig2;
			}

		}
		// If the global load failed these stay at their defaults, "" and false.
		String globalLoginName = loginName;
		boolean globalAutoLogin = isAutoLogin;
		// The local store repeats the same device-id rule as the global one.
		simNum = LoginAccountPreferences.getSimNum(context);
		if (sim != null && simNum != null && !sim.equals(simNum)) {
			return null;
		}
		loginConfig = new NdLoginConfig();
		loginName = LoginAccountPreferences.getUserName(context);
		if (loginName == null) {
			return null;
		}
		loginConfig.setAccount(loginName);
		isAutoLogin = LoginAccountPreferences.isAutoLogin(context);
		// a stored global account without auto login disables the local auto login
		if (globalLoginName.length() > 0 && !globalAutoLogin) {
			isAutoLogin = false;
		}
		boolean isSavePassword = LoginAccountPreferences
				.isSavePassword(context);
		// The mask is set only when auto login or password saving is on and a non-empty password
		// is actually stored.
		if (isAutoLogin || isSavePassword) {
			String password = LoginAccountPreferences.getPassword(context);
			if (password != null && !password.equals("")) {
				loginConfig.setPassword("********");
			}
		}
		loginConfig.setAutoLogin(isAutoLogin);
		loginConfig.setRememberPassword(isSavePassword);
		loginConfig
				.setThirdPlatformType(LoginAccountPreferences
						.getThirdPlatformType(context));
		loginConfig
				.setThirdPlatformId(LoginAccountPreferences
						.getThirdPlatformId(context));
		return loginConfig;
	}

	/**
	 * 获取支付测试url
	 * 
	 * @return 返回支付测试url
	 */
	public String getPayTestUrl() {
		// Reflects any ActPayUrlTest override loaded from the debug file.
		return Constant.payTestUrl;
	}

	/**
	 * 准备注册帐号
	 * 
	 * @param context
	 * @param listener
	 */
	public void readyRegistAccount(Context context,
			NdCallbackListener<String> listener) {
		// Result comes back as a String through the listener.
		new ReadyRegistAccountAct().prepareRegistAccount(context, listener);
	}

	/**
	 * 发送注册短信验证码
	 * 
	 * @param phone
	 * @param context
	 * @param listener
	 */
	public void sendRegisterVerifyCode(String phone, Context context,
			NdCallbackListener listener) {
		// The SMS request goes out for the given phone; confirmRegisterVerifyCode checks the code
		// later.
		new SendRegisterVerifyCodeAct().requestRegisterCode(phone, context,
				listener);
	}

	/**
	 * 绑定手机
	 * 
	 * @param phoneNo
	 * @param verifyCode
	 */
	public void bindPhone(String phoneNo, String verifyCode, Context context,
			NdCallbackListener<BindResultInfo> listener) {
		// The code sent by sendBindSmsCode is passed back here together with the phone number.
		new BindPhoneAct().bindPhone(phoneNo, verifyCode, context, listener);
	}

	/**
	 * 获取支付url
	 * 
	 * @return 返回支付的url
	 */
	public String getPayUrl() {
		// Reflects any ActPayUrl override loaded from the debug file.
		return Constant.payUrl;
	}

	/**
	 * 获取好友添加及支付密码的参数
	 * 
	 * @param context
	 * @param listener
	 */
	public void getFriendsAddPermission(Context context,
			NdCallbackListener<NdPermission> listener) {
		// Puts "-1" in the second, third and fourth slots rather than real values, and the
		// listener receives the resulting NdPermission.
		new SetFriendsAddPermisionAct().requestSetFriendsAddPermission(null,
				"-1", "-1", "-1", context, listener);
	}

	/**
	 * 重设密码
	 * 
	 * @param phoneNo
	 * @param verifyCode
	 * @param context
	 * @param listener
	 */
	public void resetPassword(String phoneNo, String verifyCode, Context context,
			NdCallbackListener<String> listener) {
		// The outcome of the reset comes back as a String.
		new ReSetPasswordAct().startRequest(phoneNo, verifyCode,
				context, listener);
	}

	/**
	 * 返回是否设置了自动登录
	 * 
	 * @param context
	 *            当前上下文
	 */
	public boolean isAutoLogin(Context context) {
		// False whenever getLoginConfig returns null or login is disabled, so a device-id mismatch
		// also reads as no auto login.
		boolean autoLogin = false;
		NdLoginConfig loginConfig = getLoginConfig(context);
		if (loginConfig != null && loginConfig.isLoginEnabled()) {
			autoLogin = loginConfig.isAutoLogin();
		}
		return autoLogin;
	}

	/**
	 * 获取帐号名
	 * 
	 * @return 返回当前帐号名
	 */
	public String getAccountName() {
		// Null when not logged in; otherwise the value of ConstantParam.sessionKey.
		return !isLoggedIn() ? null : ConstantParam.sessionKey;
	}

	/**
	 * 关闭自动登录
	 * 
	 * @param context
	 */
	public void clearAccountPreferences(Context context) {
		// Has the same effect as clearLoginInfo with whetherCleanAcc set to false.
		LoginAccountPreferences.setAutoLogin(context, false);
		LoginAccountPreferences.commit(context);
	}

	/**
	 * 获取支付密码设置
	 * 
	 * @param context
	 * @param listener
	 */
	public void getFriendsAddPermissionSetting(Context context,
			NdCallbackListener<NdPermission> listener) {
		new SetFriendsAddPermisionAct().requestSetFriendsAddPermission(null,
				null, null, "-1", context, listener);
	}

	/**
	 * 发送找回密码的短信验证码
	 * 
	 * @param phoneNumber
	 *            手机号
	 * @param appId
	 * @param context
	 * @param listener
	 */
	public void sendPasswordSmsCode(String phoneNumber, String appId,
			Context context, NdCallbackListener listener) {
		// appId is a String here and is passed on unchanged, separate from the stored
		// ConstantParam.appId.
		new SendPasswordSMSCodeAct().startRequest(phoneNumber, appId, context,
				listener);
	}

	/**
	 * 获取sessionId
	 * 
	 * @return
	 * @note 说明:如果没有登录,则返回null
	 */
	public String getSessionId() {
		// Null only for NotLogin, so a guest session also returns its sessionId, unlike
		// getLoginToken, which needs a full account login.
		return getLoginStatus() == NdLoginStatus.NotLogin ? null
				: ConstantParam.sessionId;
	}

	/**
	 * 清除缓存的帐号
	 * 
	 * @param context
	 */
	public void clearCachedAccount(Context context) {
		// Delegates entirely to LoginAccountPreferences; the global account store read by
		// getLoginConfig is not touched here.
		LoginAccountPreferences.clearPreferences(context);
	}

	/**
	 * 获取虚拟币余额
	 * 
	 * @param context
	 * @param listener
	 */
	public void getVirtualBalance(Context context,
			NdCallbackListener<NdVirtualCurrencyBalance> listener) {
		// The balance comes back as NdVirtualCurrencyBalance.
		new VirtualBalanceAct().requestBalance(context, listener);
	}

	/**
	 * 解除绑定手机
	 * 
	 * @param userName
	 * @param phoneNum
	 * @param context
	 * @param listener
	 */
	public void unbindPhone(String userName, String phoneNum, Context context,
			NdCallbackListener<Boolean> listener) {
		// The result comes back as a Boolean.
		new UnbindPhoneAct().unbindPhone(userName, phoneNum, context, listener);
	}
	
	public void getBean91Balance(Context context,
			NdCallbackListener<Double> listener) {
		// The balance comes back as a Double.
		new Bean91BalanceAct().execute(context, listener);
	}

	/**
	 * 游客转成正式帐号
	 * 
	 * @param loginName
	 *            用户名
	 * @param password
	 *            密码
	 * @param context
	 * @param listener
	 */
	public void guestToOfficial(String loginName, String password,
			Context context, NdCallbackListener listener) {
		// Sends the new login name and password to GuestToOfficialAct.
		new GuestToOfficialAct().bindOfficialAccount(loginName, password,
				context, listener);
	}

	/**
	 * 获取当前是否有账号登录
	 * 
	 * @return true：已登录帐号，false：没有登录帐号
	 */
	public boolean isLoggedIn() {
		// Reads the static flag that the login and session code keep up to date; the getters that
		// return null when logged out all depend on it.
		return ConstantParam.loggedIn;
	}

	/**
	 * 重置
	 */
	public void resetSdk() {
		// The same session reset as initSdk, but the cache in LoginAccountPreferences is kept.
		ConstantParam.resetSession();
	}

	/**
	 * 获取最新版本
	 * 
	 * @param context
	 * @param listener
	 */
	public void getNewAppVersion(Context context,
			NdCallbackListener<NdNewAppVersionInfo> listener) {
		// Sends this app's own package name, the OS version and its versionCode as text. If the
		// package lookup fails the error is only printed and the listener is never called.
		try {
			ND2NewAppVersionAct act = new ND2NewAppVersionAct();
			String packageName = context.getPackageName();
			act.requestNewAppVersion(
					packageName,
					Util.getOsVersion(),
					String.valueOf(context.getPackageManager().getPackageInfo(
							packageName, 0).versionCode), context, listener);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	
	public void confirmRegisterVerifyCode(String phone, String verifyCode,
			Context context, NdCallbackListener listener) {
		// Checks the code previously requested through sendRegisterVerifyCode.
		new ConfirmRegisterVerifyCodeAct().execute(phone, verifyCode,
				context, listener);
	}

	/**
	 * 获取用户id
	 * 
	 * @return 返回当前用户Id
	 */
	public String getUserId() {
		// Null when not logged in, even if ConstantParam.userId still holds a value.
		return !isLoggedIn() ? null : ConstantParam.userId;
	}

	/**
	 * 获取APP服务专区信息
	 * 
	 * @param context
	 * @param listener
	 */
	public void getAppServPro(Context context,
			NdCallbackListener<NdAppServProInfo> listener) {
		// The service info comes back as NdAppServProInfo.
		new ND2AppServProInfoAct().requestAppServProInfo(context, listener);
	}
	
	public void sendFindPasswordVerifyCode(String phone, String appId,
			Context context, NdCallbackListener listener) {
		// The phone and appId are forwarded unchanged.
		new SendFindPasswordVerifyCodeAct().requestFindPasswordCode(phone, appId, context, listener);
	}


	/**
	 * 获取登陆后返回的token值
	 * 
	 * @return 当前login的token码: the signed-in account's Uin, which the login acts keep in sessionId
	 */
	public String getLoginToken() {
		// Null for guests as well, because only isLoggedIn is checked.
		return !isLoggedIn() ? null : ConstantParam.sessionId;
	}

	/**
	 * 获取第三方平台列表信息
	 * 
	 * @param context
	 * @param listener
	 */
	public void getThirdPartyPlatformList(Context context,
			NdCallbackListener<List<NdThirdPartyPlatform>> listener) {
		// The platform list comes back as List<NdThirdPartyPlatform>.
		new GetThirdPartyPlatformListAct().startGetPlatformList(context,
				listener);
	}

	/**
	 * 确认找回密码的图片验证码
	 * 
	 * @param loginName
	 * @param fpVerifyCode
	 * @param context
	 * @param listener
	 */
	public void confirmFindPasswordImgVerifyCode(String loginName,
			String fpVerifyCode, Context context,
			NdCallbackListener<String> listener) {
		// Forwards the login name and the image code; the result is a String.
		new ConfirmFindPasswordImgVerifyCodeAct().execute(loginName,
				fpVerifyCode, context, listener);
	}

	/**
	 * 获取已绑定的第三方帐号列表
	 * 
	 * @param context
	 * @param listener
	 */
	public void getBindedThirdAccountList(Context context,
			NdCallbackListener<List<NdThirdAccountTypeInfo>> listener) {
		// The list comes back as List<NdThirdAccountTypeInfo>.
		new GetBindedThirdAccountListAct().startGetBindedList(context, listener);
	}

	/**
	 * 使用默认帐号绑定第三方账号
	 * 
	 * @param context
	 * @param listener
	 */
	public void bindDefault91Account(Context context,
			NdCallbackListener<NdThirdAccountTypeInfo> listener) {
		// No account details are passed; the act works from the current session.
		new BindDefault91AccountAct().startBind(context, listener);
	}

	/**
	 * 检查是否需要引导进入手机密保
	 * 
	 * @return true：引导进入,false：正常登陆
	 */
	public boolean isCheckRequired() {
		// Reads the static ConstantParam.checkRequired flag as it stands.
		return ConstantParam.checkRequired;
	}

	/**
	 * 得到绑定信息
	 * 
	 * @param context
	 * @param listener
	 */
	public void getBindInfo(Context context,
			NdCallbackListener<BindStatusInfo> listener) {
		// The bind state comes back as BindStatusInfo.
		new GetBindInfoAct().startRequest(context, listener);
	}

	/**
	 * sdk标记是否已被设置
	 * 
	 * @return true：已设置,false：未设置
	 */
	public boolean isSdkFlag() {
		// Returns whatever setSdkFlag last stored in showLoginTip.
		return ConstantParam.showLoginTip;
	}

	/**
	 * 帐号安全检查
	 * 
	 * @param context
	 * @param listener
	 */
	public void checkAccountSecurity(Context context,
			NdCallbackListener<String> listener) {
		// The check result comes back as a String.
		new CheckAccountSecurityAct().checkAccountSecurity(context, listener);
	}

	/**
	 * 判断是否为多账号
	 * 
	 * @return true：多账号,false：单账号
	 */
	public boolean isMultiAccount() {
		// Any nonzero ConstantParam.multiAccountFlag counts as multiple accounts, including
		// negative values.
		return ConstantParam.multiAccountFlag != 0;
	}

	/**
	 * 积分抽奖
	 * 
	 * @param context
	 * @param listener
	 */
	public void lottery(Context context,
			NdCallbackListener<LotteryResultInfo> listener) {
		// The lottery result comes back as LotteryResultInfo.
		new LotteryAct().startRequest(context, listener);
	}

	/**
	 * 是否绑定帐号
	 * 
	 * @return true:已绑定，false:未绑定
	 */
	public boolean isAccountLinked() {
		// Only the exact string "0" means not linked; null, " 0" or any other value gives true.
		String linked = ConstantParam.accountLinked;
		if (linked != null && linked.equals("0")) {
			return false;
		}
		return true;
	}

	/**
	 * 引导关注微博
	 * 
	 * @param context
	 * @param listener
	 */
	public void getConcernedMicblog(Context context,
			NdCallbackListener listener) {
		// Starts ConcernedMicblogAct with the context and listener only.
		new ConcernedMicblogAct().execute(context, listener);
	}

	/**
	 * 是否为版本更新调试模式
	 * 
	 * @return true:设置为版本更新调试模式，false:未设置
	 */
	public boolean isVersionUpdateDebug() {
		// Within this class only loadVersionUpdateDebug sets this field, and only to true.
		return ConstantParam.versionUpdateDebug;
	}

	/**
	 * 得到登陆后返回的secret key值
	 * 
	 * @return 成功：secret key<br>
	 *         失败：null
	 */
	public String getSecretKey() {
		// Null unless logged in, like getUserId and getLoginToken.
		return isLoggedIn() ? ConstantParam.secretKey : null;
	}

	/**
	 * 是否已设置初始化标记
	 * 
	 * @return true:已设置，false:未设置
	 */
	public boolean isInitialized() {
		// True after setInitFlag, and false again after each initialize.
		return ConstantParam.initFlag;
	}

	/**
	 * 是否已加载调试url
	 * 
	 * @return true:已加载，false：未加载
	 */
	public boolean isDebugConfigLoaded() {
		// This same flag decides whether loadDebugConfigs reads debugUrl.xml.
		return ConstantParam.debugConfigLoaded;
	}

	/**
	 * 是否启用引导进入手机密保功能
	 * 
	 * @return true：引导进入手机密保,false：不引导进入手机密保
	 */
	public boolean isSecurityGuideEnabled() {
		// Reads the static ConstantParam.securityGuideEnabled flag as it stands.
		return ConstantParam.securityGuideEnabled;
	}

	/**
	 * 是否为游客登录
	 * 
	 * @return
	 */
	public boolean isGuestLogin() {
		// getLoginStatus checks this flag only after isLoggedIn is false.
		return ConstantParam.guestLogin;
	}

	/** 用户中心地址（调试配置 ActUserCenterUrl） */
	public String getUserCenterUrl() {
		return Constant.userCenterUrl;
	}

	/** 预注册帐号需要已建立的通道会话 */
	public boolean isPreRegisterDisabled() {
		// Simply the inverse of ConstantParam.allowGuest.
		return !ConstantParam.allowGuest;
	}

	/** 是否已设置支付密码（查询余额时得到） */
	public boolean isPayPasswordSet() {
		// Reads the same showLoginTip field as isSdkFlag, so setSdkFlag also changes this result.
		return ConstantParam.showLoginTip;
	}

	/** 支付时是否需要校验支付密码（查询余额时得到，"1"为需要） */
	public boolean isPayPasswordCheckEnabled() {
		// The value is trimmed before comparing, so " 1 " counts as enabled, while null, "0" or
		// "true" do not.
		return ConstantParam.needCheckPayPassword != null && ConstantParam.needCheckPayPassword.trim().equals("1");
	}

	/**
	 * 返回当前登录状态
	 */
	public NdLoginStatus getLoginStatus() {
		// An account login takes precedence: a guest flag matters only when isLoggedIn is false,
		// and neither flag set gives NotLogin.
		return isLoggedIn() ? NdLoginStatus.AccountLogin
				: (isGuestLogin() ? NdLoginStatus.GuestLogin
						: NdLoginStatus.NotLogin);
	}

}
