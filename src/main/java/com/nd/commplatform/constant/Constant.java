/*
 * Holds the service addresses used across the platform code as public static strings. Each
 * production URL is a host plus a fixed path, and the hosts come from system properties with
 * built-in defaults. The numbered Test variants point at fixed internal hosts. The active fields
 * start out equal to the production URLs, and callers such as the unbind request read those. Every
 * field except the hosts and the two control-character strings can be reassigned at run time.
 */
package com.nd.commplatform.constant;

public class Constant {

    // Platform hosts: settings (system properties) with the shipped values as defaults, so a run can point them elsewhere.
    private static final String API_HOST = System.getProperty("nd.platform", "http://api.platform.example");
    /**
     * The host fields must stay declared above the URLs built from them, because static fields are
     * initialized in text order.
     */
    private static final String ACCOUNT_HOST = System.getProperty("nd.platform.account", "https://account.platform.example");
    private static final String SECURITY_HOST = System.getProperty("nd.platform.security", "https://security.platform.example");
    private static final String STATS_HOST = System.getProperty("nd.platform.stats", "http://stats.platform.example");

    public static String upUrl = API_HOST + "/UP.aspx";
    /**
     * The Test variants are alternatives that can be copied into the matching active field;
     * nothing in this class selects them.
     */
    public static String upUrlTest85 = "http://192.168.234.85:1111/UP.aspx";
    public static String upUrlTest153 ="http://192.168.9.153:1111/UP.aspx";
    public static String upUrlTest25 ="http://192.168.234.25:4010/UP.aspx";
    
	//验证码
    public static String verifyCodeUrl=API_HOST + "/VerifyCode.ashx";
    public static String verifyCodeUrlTest85 = "http://192.168.234.85:1111/VerifyCode.ashx";
    public static String verifyCodeUrlTest153  = "http://192.168.9.153:1111/VerifyCode.ashx";
    public static String verifyCodeUrlTest25  = "http://192.168.234.25:4010/VerifyCode.ashx";
    
    /**
     * Copies the reference once, when the class loads, so reassigning verifyCodeUrl later leaves
     * this field unchanged; switching servers means setting the active field itself.
     */
    public static String activeVerifyCodeUrl = verifyCodeUrl;

    /**
     * UnbindPhoneAct reads this field when it looks up its post address.
     */
    public static String activeUpUrl = upUrl;

    //充值介绍页面
    public static String rechargeIntroUrl = API_HOST + "/WebPay/Recharge_Intro.aspx";
    public static String rechargeIntroUrlTest86="http://192.168.234.86:1212/WebPay/Recharge_Intro.aspx";
    public static String rechargeIntroUrlTest153 = "http://192.168.9.153:1111/WebPay/Recharge_Intro.aspx";
    public static String rechargeIntroUrlTest25 = "http://192.168.234.25:4010/WebPay/Recharge_Intro.aspx";
    
    
    public static String activeRechargeIntroUrl = rechargeIntroUrl;
    
    // 支付接口
    public static String payUrl = API_HOST + "/commonpay/pay.aspx"; 
    
    public static String payUrlTest86 = "http://192.168.234.86:1212/commonpay/pay.aspx";
    
    public static String payUrlTest153 = "http://192.168.9.153:1111/commonpay/pay.aspx";
    public static String payUrlTest25 = "http://192.168.234.25:4010/commonpay/pay.aspx";
    
    public static String activePayUrl = payUrl;
    
    public static String mpUrl = API_HOST + "/mp.aspx";
    
    //测试支付接口
    public static String payTestUrl = API_HOST + "/usercenter/CommonPay/PayTest.aspx"; 
    
    public static String creditUrl = API_HOST + "/CommonPay/Credit.aspx"; 
    
    public static String fpUrl = API_HOST + "/FP.aspx";
    
    public static String alUrl = API_HOST + "/AL.aspx";
    
    public static String gpUrl = API_HOST + "/GP.ashx";
    
    /**
     * This is the only URL built on the stats host.
     */
    public static String analystUrl = STATS_HOST + "/Ana.ashx";
    
    public static String virtualRechargeIntroUrl = API_HOST + "/usercenter/VirtualPay/Recharge_Intro.aspx";
    
    public static String virtualMoneyPayUrl = API_HOST + "/VirtualMoneyPay/Recharge_Intro.aspx";
    
    // 服务器地址
    public static String upUrlService = API_HOST + "/UP.aspx";
    
    // 检查版本
    public static String updateUrl = (new StringBuilder()).append(upUrlService).append("Update.ashx?PlatformVersion=").append("1.5.2.170811").toString();
    
    //登录页获取密码
    public static String findPasswordUrl = (new StringBuilder()).append(ACCOUNT_HOST + "/WapCenter/user_getpassword.aspx?v=").append("1.5.2.170811").toString();
    
    /**
     * Holds the three characters with codes 3, 4 and 5, built once; controlCharsLow holds codes 0,
     * 1 and 2.
     */
    public static final String controlCharsHigh = (new StringBuilder()).append(String.valueOf('\003')).append(String.valueOf('\004')).append(String.valueOf('\005')).toString();
    
    public static final String controlCharsLow = (new StringBuilder()).append(String.valueOf('\000')).append(String.valueOf('\001')).append(String.valueOf('\002')).toString();
    
    /**
     * This field and the next one are public and can be reassigned, unlike the final
     * control-character strings.
     */
    public static String hexConstantA = "bd909c8a4a1a19dd74543b2376383d13531a57424370ba027a0f30b3ed2da4518eff2a155541cee0b077e8a54910e11e71102b6ea2403d22df907334f0557fa3";
    
    public static String hexConstantB = "B38B9F5D42DEF0BDEF067D3009B1E92475E130399C9DC7CC31F0361D6581D0245CB3AE5664D9337D9370C5CC842D9362F4F51A259DDF928080457A40E682A2BB";
    
    // Set only from the debug address file (NdCommplatformSdk)
    public static String userCenterUrl, rechargeUrl, rankUrl, shopUrl;

    /**
     * This is the only URL built on the security host.
     */
    public static String aqUrl = SECURITY_HOST + "/SpecialPage/SDK.ashx";
    
}
