/*
 * Turns an integer content type into a new full-screen or dialog view for the given activity.
 * createContent switches on the number, builds a fresh view on every call, then stamps the current
 * orientation from UtilControlView onto it. Numbers without a case give null, so callers must
 * check the result before showing it. The numbers group loosely by area: single digits for main
 * pages, the 600s for feedback, goods and sharing, the 1000s for account, the 1100s for the
 * more-menu, 1200 to 1303 for payment, the 1500s for dialog variants and the 4000s for phone
 * binding.
 */
package com.nd.commplatform.controlcenter;

import android.app.Activity;

import com.nd.commplatform.account.views.NDAccountBindBindView;
import com.nd.commplatform.account.views.NDAccountBindRegisterView;
import com.nd.commplatform.account.views.NDAccountBindView;
import com.nd.commplatform.account.views.NDAccountLoginView;
import com.nd.commplatform.account.views.NDAccountManageView;
import com.nd.commplatform.account.views.NDAccountOAuthView;
import com.nd.commplatform.account.views.NDAccountOtherLoginView;
import com.nd.commplatform.account.views.NDAccountRegisterAgreementView;
import com.nd.commplatform.account.views.NDAccountRegisterView;
import com.nd.commplatform.account.views.NDAccountSinaView;
import com.nd.commplatform.account.views.NDGuestOfficialView;
import com.nd.commplatform.goods.NdGoodsDetailView;
import com.nd.commplatform.goods.NdGoodsListView;
import com.nd.commplatform.message.views.ND3MessageMainView;
import com.nd.commplatform.message.views.NdSysMsgDetailActionView;
import com.nd.commplatform.message.views.NdSysMsgDetailNoActionView;
import com.nd.commplatform.more.views.CommonWebClientView;
import com.nd.commplatform.more.views.ND3MoreMainView;
import com.nd.commplatform.more.views.NDAppFeedbackView;
import com.nd.commplatform.more.views.NDMoreAboutView;
import com.nd.commplatform.more.views.NDMoreAccountView;
import com.nd.commplatform.more.views.NDMoreBeanRechargeView;
import com.nd.commplatform.more.views.NDMoreBeanRechargeViewDialog;
import com.nd.commplatform.more.views.NDMoreCheckVersionView;
import com.nd.commplatform.more.views.NDMoreConsumeDetailView;
import com.nd.commplatform.more.views.NDMoreConsumesView;
import com.nd.commplatform.more.views.NDMoreCustomVirtualRechargeView;
import com.nd.commplatform.more.views.NDMoreGuestShareView;
import com.nd.commplatform.more.views.NDMoreInfoView;
import com.nd.commplatform.more.views.NDMoreNoPasswordView;
import com.nd.commplatform.more.views.NDMoreOAuthView;
import com.nd.commplatform.more.views.NDMorePasswordView;
import com.nd.commplatform.more.views.NDMorePermissionView;
import com.nd.commplatform.more.views.NDMoreRechargeDetailView;
import com.nd.commplatform.more.views.NDMoreRechargesView;
import com.nd.commplatform.more.views.NDMoreRecordsView;
import com.nd.commplatform.more.views.NDMoreSetOtherLoginSinaView;
import com.nd.commplatform.more.views.NDMoreSetOtherLoginView;
import com.nd.commplatform.more.views.NDMoreVirtualRechargeView;
import com.nd.commplatform.pay.views.NDPayConfirmView;
import com.nd.commplatform.pay.views.NDPayConfirmViewDialog;
import com.nd.commplatform.pay.views.NDPaySuccessView;
import com.nd.commplatform.pay.views.NDPaySuccessViewDialog;
import com.nd.commplatform.phone.views.NDPhoneBindLotteryView;
import com.nd.commplatform.phone.views.NDPhoneBindNumberResultView;
import com.nd.commplatform.phone.views.NDPhoneBindNumberTipView;
import com.nd.commplatform.phone.views.NDPhoneBindNumberUnActivityTipView;
import com.nd.commplatform.phone.views.NDPhoneBindNumberView;
import com.nd.commplatform.phone.views.NDPhoneFindPasswordView;
import com.nd.commplatform.phone.views.NDPhoneSetPasswordView;
import com.nd.commplatform.phone.views.NDPhoneUnbindNumberView;
import com.nd.commplatform.thirdplatform.ShareToSinaView;
import com.nd.commplatform.virtual91pay.views.ND91PayConfirmView;
import com.nd.commplatform.virtual91pay.views.ND91PaySuccessView;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class ContentCreator {

	/**
	 * The activity is passed straight to the chosen view's constructor and is not kept by this
	 * class.
	 */
	public static NdFrameInnerContent createContent(Activity act,
			int contentType) {
		NdFrameInnerContent view = null;
		// There is no default branch, so an unknown type leaves view null. Case labels must stay
		// unique or the class will not compile, which means each number maps to exactly one view
		// class.
		switch (contentType) {
		
		case 1007:// 服务协议
			view = new NDAccountRegisterAgreementView(act);
			break;	
		case 1006:// 注册
			view = new NDAccountRegisterView(act);
			break;
		case 1004:// 登陆
			view = new NDAccountLoginView(act);	
			break;	
		case 602: // 用户反馈信息
			view = new NDAppFeedbackView(act);
			break;
		case 1107: // 消费记录
			view = new NDMoreConsumesView(act);
			break;
		case 1106: // 消费记录详细信息
			view = new NDMoreConsumeDetailView(act);
			break;
		case 1112: // 充值记录
			view = new NDMoreRechargesView(act);
			break;
		case 1113: // 充值消费记录
			view = new NDMoreRecordsView(act);
			break;
		case 1111: // 充值详细信息
			view = new NDMoreRechargeDetailView(act);
			break;
		case 1102:
			view = new NDMoreAccountView(act);
			break;
		case 1114: // 充游戏豆界面
			view = new NDMoreBeanRechargeView(act);
			break;
		// Dialog forms have their own numbers: 1500 pairs with 1114, 1501 with 1202, and 1502 with
		// 1203. A caller therefore picks the dialog or the full view by number, not by a flag.
		case 1500: // 充游戏豆界面(对话框)
			view = new NDMoreBeanRechargeViewDialog(act);
			break;
		case 1120: // 检查版本
			view = new NDMoreCheckVersionView(act);
			break;
		case 1119: // 关于
			view = new NDMoreAboutView(act);
			break;
		case 1108: // 用户信息
			view = new NDMoreInfoView(act);
			break;
		case 1109: // 用户密码修改
			view = new NDMorePasswordView(act);
			break;
		case 1115: // 绑定开放平台
			view = new NDMoreSetOtherLoginView(act);
			break;
		case 1116: // 开放平台绑定
			view = new NDMoreSetOtherLoginSinaView(act);
			break;
		case 1117: // 用户没有密码，设置密码界面
			view = new NDMoreNoPasswordView(act);
			break;
		case 1118: // 授权
			view = new NDMoreOAuthView(act);
			break;
		case 1110: // 开启权限
			view = new NDMorePermissionView(act);
			break;
		case 604: // 商品细节界面
			view = new NdGoodsDetailView(act);
			break;
		case 605: // 商品列表
			view = new NdGoodsListView(act);
			break;
		// 5 opens the more-menu main view and 3 opens the message main view; these are the only
		// single-digit types.
		case 5:
			view = new ND3MoreMainView(act);
			break;
		// 10000 and 12000 sit outside the numbered groups; 12000 gives the general web client
		// view.
		case 10000:
			view = new NDMoreGuestShareView(act);
			break;
		case 1012: // 第三方平台授权登陆显示
			view = new NDAccountOAuthView(act);
			break;
		case 1005: // 第三方平台授权登陆显示-其他平台授权
			view = new NDAccountOtherLoginView(act);
			break;
		case 1008:
			view = new NDAccountSinaView(act);
			break;
		case 603:
			view = new ShareToSinaView(act);
			break;
		case 12000:
			view = new CommonWebClientView(act);
			break;
		// 1302 and 1303 are a separate confirm and success pair that mirrors 1202 and 1203.
		case 1302:
			view = new ND91PayConfirmView(act);
			break;
		case 1303:
			view = new ND91PaySuccessView(act);
			break;
		case 1202:
			view = new NDPayConfirmView(act);
			break;
		case 1501: // 确认支付(对话框)
			view = new NDPayConfirmViewDialog(act);
			break;	
		case 1203:
			view = new NDPaySuccessView(act);// 支付成功
			break;
		case 1502:
			view = new NDPaySuccessViewDialog(act);// 支付成功(对话框)
			break;
		case 1014:
			view = new NDGuestOfficialView(act);
			break;
		case 1003:
			view = new NDAccountBindRegisterView(act);
			break;
		case 1001:
			view = new NDAccountBindView(act);// 绑定已存在用户
			break;
		case 1002:
			view = new NDAccountBindBindView(act);// 绑定已存在用户：账号和密码
			break;
		case 1015:
			view = new NDAccountManageView(act);//账号管理界面
			break;
		// The caller picks one of the two message detail views by number; this method never
		// inspects the message itself.
		case 125:	
			view = new NdSysMsgDetailNoActionView(act);//消息详情(无任何跳转)
			break;
		case 126:
			view = new NdSysMsgDetailActionView(act);//消息详情(可接受跳转)
			break;	
		case 3:
			view = new ND3MessageMainView(act);//消息主页
			break;	
        case 1121:
        	view = new NDMoreVirtualRechargeView(act);//虚拟币充值
	        break;
        case 1122:
        	view = new NDMoreCustomVirtualRechargeView(act);//自定义金额虚拟币充值
	        break;
        // The phone views run from 4000 to 4008 with no case for 4004, so that number returns null
        // like any other unknown type.
        case 4000:
        	view = new NDPhoneBindNumberTipView(act);//绑定手机号提示页面
	        break;
        case 4001:
        	view = new NDPhoneBindNumberView(act);//绑定手机号页面
	        break;
        case 4002:
        	view = new NDPhoneBindNumberResultView(act);//绑定手机号结果页面
	        break;
        case 4003:
        	view = new NDPhoneUnbindNumberView(act);//解绑手机号页面
	        break;
        case 4005:
        	view = new NDPhoneFindPasswordView(act);//通过手机号找回密码页面
	        break;
        case 4006:
        	view = new NDPhoneSetPasswordView(act);//设置新密码页面
	        break;
        case 4007:
			view = new NDPhoneBindLotteryView(act);//绑定手机号抽奖入口页面
			break;	
        case 4008:
			view = new NDPhoneBindNumberUnActivityTipView(act);//绑定手机号提示页面(无活动)
			break;	
		}

		// Orientation is read only once, here at creation. The null check skips unknown types,
		// which would otherwise throw a NullPointerException.
		if (view != null) {
			view.setPortrait(UtilControlView.isPortrait());
		}
		// For example, createContent(act, 4004) returns null.
		return view;
	}
}
