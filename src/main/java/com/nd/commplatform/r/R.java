package com.nd.commplatform.r;

import android.content.Context;
import android.content.res.Resources;

public final class R {

	public static final class attr {
	}

	public static final class color {
		public static int nd_orchid_color;
		/** 黑色 */
		public static int nd_black;
		/** 背景颜色 */
		public static int nd_background;
		/** 主字体颜色 */
		public static int nd_font_color;
		/** 按钮字体颜色 */
		public static int nd_btn_font_color;
		public static int nd_dark_color;
		/** 浅白色 */
		public static int nd_white;
		/** 绿色 */
		public static int nd_green;
		/** 蓝色 */
		public static int nd_blue;
		/** 暗蓝色 */
		public static int nd_dark_blue;
		/** 网络错误页 */
		public static int nd_network_error_color;
		/** 我的账户金额显示 */
		public static int nd_balance_color;
		/** 提示语*/
		public static int nd_hint;
		/** 充值支付说明*/
		public static int nd_conform_pay_font_color;
		/** 余额充值记录背景色*/
		public static int nd_recharge_pay_record_bg_color;
		/** 登录注册协议字体颜色*/
		public static int nd_account_register_agreement_color ;
		/** 灰色*/
		public static int nd_gray;
		/** 消费记录标题字体颜色 */
		public static int nd_records_title_color;
		/** 支付金额*/
		public static int nd_pay_color;
		/** 消费记录时间字体颜色*/
		public static int nd_records_time_color;
		/** 消费记录时间背景色 */
		public static int nd_records_time_bg_color_1;
		public static int nd_records_time_bg_color_2;
		/** 头像添加提示语字体颜色*/
		public static int nd_portrait_add_color;
		/** 用户设置提示语字体颜色*/
		public static int nd_user_setting_hint_color;
		/** 分割线颜色*/
		public static int nd_list_view_divider;
		/** 列表选项背景*/
		public static int nd_list_view_item_bg_1;
		public static int nd_list_view_item_bg_2;
		/** 红色*/
		public static int nd_red;
		/** 注册协议背景色*/
		public static int nd_regist_greement_bg;
	}

	public static final class dimen {

		public static int nd_10;
		public static int nd_20;
		public static int nd_50;
		/** 边缘大小 */
		public static int nd_margin_size;
		/** 列表项高度 */
		public static int nd_item_height;
		/** 列表项间隔 */
		public static int nd_item_divider;

		// 平台图标 --start------------------------------------------------
		/** 小图标 */
		public static int nd_platform_image_size;
		/** 大图标 */
		public static int nd_platform_image_size_large;
		/** 更多平台图标边界大小 */
		public static int nd_platform_padding_size;
		// --end-----------------------------------------------------------

		/** 平台登录行间距 */
		public static int nd_divider_height;

		// 游戏详情--start-------------------------------------------------------
		/** 右下角游戏操作方式 */
		public static int nd_option_item_marginLeft;
		/** 右下角游戏操作方式Top */
		public static int nd_option_margin_top;
		// --end--------------------------------------------------------------

		/**
		 * 图片大小
		 */
		public static int nd_image_size;

		// 我的帐号--start---------------------------------------------------------
		/** 绑定手机号码容器距离顶部的距离 */
		public static int nd_bind_phonenumber_paddingTop;

		// --end------------------------------------------------------------------

		/** 关于密码服务协议文字大小 */
		public static int nd_about_size;
		/** 商品详情文字大小 */
		public static int nd_goods_detail_size;
		/** 商品标签宽 */
		public static int nd_goods_flag_w;
		/** 商品标签高 */
		public static int nd_goods_flag_h;
		public static int nd_pay_service_text_size ;
		public static int nd_pay_tip_text_size;
		/** 充值支付密码字体大小*/
		public static int nd_pay_password_tip_text_size;
		/** 用户注册发送文字大小*/
		public static int nd_register_sendsms_text_size;
		/** 手机注册发送禁用时大小*/
		public static int nd_btn_send_disabled_width;
		/** 用户注册协议文字大小*/
		public static int nd_register_agreement_text_size;
		/** 账户页面退出按钮文字大小*/
		public static int nd_logout_text_size;
		/** 消费记录标题字体大小*/
		public static int nd_records_title_text_size;
		/** 消费记录时间字体大小*/
		public static int nd_records_time_text_size;
		/** 用户充值按钮字体大小*/
		public static int nd_btn_text_size;
		/** 提示语字体大小*/
		public static int nd_portrait_add_text_size ;
		/** 网络错误提示语字体大小*/
		public static int nd_network_error_tip_text_size;
		/** 网络错误内容字体大小*/
		public static int nd_network_error_content_text_size;
	}

	public static final class drawable {
		/** 消息顶栏背景*/
		public static int nd_message_item_1_bg;
		/** 消息顶栏背景*/
		public static int nd_message_item_2_bg;
		public static int nd_new_message_flag;
		/** 列表 */
		public static int nd_list_bg;
		/** 好友节点背景 */
		public static int nd_friend_section_bg;
		public static int nd_bottom_bar_bg;
		/** 用户项 背景 */
		public static int nd_user_item_bg;
		/** 头像 */
		public static int nd_default_portrait;
		public static int nd_head_bg;
		/** 大头像 */
		public static int nd_default_portrait_big;
		/** 头像修改背景*/
		public static int nd_portrait_edit_bg;
		/** 横线*/
		public static int nd_line;
		/** true */
		public static int nd_true;
		public static int nd_image_48_bg;
		/** 查询 */
		public static int nd_search_edit_bg;
		public static int nd_search_layout_bg;
		public static int nd_blue5;
		public static int nd_button_278;
		public static int nd_bnt_01;
		public static int nd_bg;
		public static int nd_ad;
		public static int nd_input_bg;
		/** 按钮背景色*/
		public static int nd_blue3;
		public static int nd_green2;
		public static int nd_warn;
		public static int nd_icon_08;
		public static int nd_icon_07;
		public static int nd_logo48;
		public static int nd_icon_06;
		public static int nd_icon_060;
		public static int nd_icon_05;
		public static int nd_icon_050;
		public static int nd_icon_01;
		public static int nd_icon_more01;
		public static int nd_icon_more02;
		public static int nd_icon_more03;
		public static int nd_icon_more04;
		public static int nd_icon_more05;
		public static int nd_icon_more06;
		public static int nd_icon_more07;
		public static int nd_green1;
		public static int nd_blue2;
		public static int nd_blue1;
		public static int nd_bm;
		public static int nd_blue;
		/** 首页LOGO*/
		public static int nd_logo_my;
		/** 登录背景*/
		public static int nd_background_xml;
		/** 我的及登出按钮背景*/
		public static int nd_button_logout;
		/** 更换帐号 */
		public static int nd_change_account;
		public static int nd_switch_image;
		/** 预览*/
		public static int nd_icon_eye_on;
		/** 隐藏*/
		public static int nd_icon_eye;
		public static int nd_pull_down;
		public static int nd_pull_up;
		/** 加减按钮背景色*/
		public static int nd_goods_count_input_bg;
		public static int nd_btn_reduce;
		public static int nd_btn_reduce_press;
		public static int nd_btn_buy_press;
		public static int nd_btn_buy;
		public static int nd_btn_add_press;
		public static int nd_btn_add;
		public static int nd_input_1;
		public static int nd_input_2;
		/** 验证码发送背景*/
		public static int nd_btn_send_bg;
		public static int nd_btn_send_disabled_bg;
		public static int nd_regist_checked;
		/** 协议LOGO logo_wl*/
		public static int nd_logo_wl;
		public static int nd_button_long_press;
		public static int nd_button_long;
		public static int nd_button_action;
		/** 第3方平台图标 */
		public static int nd_3rd_platform_icon_more;
		public static int nd_3rd_platform_icon;
		public static int nd_bk1;
		/** 图标 */
		public static int icon;
		public static int nd_app_icon_default;
		public static int nd_banner;
		public static int nd_checkbox_button;
		public static int nd_square_checkbox_button;
		/** 退出按钮 */
		public static int nd_close;
		public static int nd_goods_price_down;
		public static int nd_goods_no_stock;
		public static int nd_green;
		public static int nd_goods_limit_time;
		/** 列表分割线 */
		public static int nd_list_separator;
		public static int nd_goods_limit_stock;
		public static int nd_goods_default;
		public static int nd_icon_point;
		public static int nd_goods_detail_default;
		public static int nd_icon_selected;
		public static int nd_image82;
		public static int nd_image81;
		public static int nd_inputbox_bg1;
		/** 按钮 */
		public static int nd_button_action_add;
		public static int nd_button_action_reduce;
		public static int nd_button_action_buy;
		/** 横竖线 */
		public static int nd_horizontal_line;
		public static int nd_vertical_line;
		/** 背景图片 */
		public static int nd_activity_action_above_bg;
		public static int nd_background;
		public static int nd_xline;
		public static int nd_title_bar_bg1;
		public static int nd_icon_error;
		public static int nd_game_error_bg;
		public static int nd_input_gray;
		/** 图标 */
		public static int nd_platform_logo;
		/** 圆形背景 */
		public static int nd_round_bg;
		public static int nd_progress_large;
		public static int nd_button1;
		public static int nd_button_radio;
		public static int nd_winning;
		/** 标题栏标题背景 */
		public static int nd_title_bar_bg;
		public static int nd_white_bg;
		public static int nd_agreement_logo;
		public static int nd_icon12;
		public static int nd_icon11;
		public static int nd_game_head;
		public static int nd_game_face;
		public static int nd_white_btn;
		public static int nd_white_btn_1;
		public static int nd_white_btn_2;
		/** 注册按钮配置*/
		public static int nd_register_btn_portrait_selector;
		public static int nd_register_btn_pressed_portrait;
		public static int nd_register_btn_normal_portrait;
		public static int nd_bnt_zhuxiao;
		/** 登录界面输入框 账户，密码输入背景色 */
		public static int nd_login_input_bg;
		/** 账户，密码输入背景色 登录错误时输入背景色 */
		public static int nd_login_input_error_bg;
		public static int nd_login_btn_portrait_selector;
		public static int nd_login_btn_normal_portrait;
		public static int nd_login_btn_pressed_portrait;
		public static int nd_login_btn_land_selector;
		public static int nd_login_btn_normal_land;
		public static int nd_login_btn_pressed_land;
		public static int nd_list_btn_delete_selector;
		public static int nd_list_btn_delete_normal;
		public static int nd_list_btn_delete_pressed;
		/** 标题栏返回按钮 */
		public static int nd_title_bar_return_btn2_xml;
		public static int nd_title_bar_return_btn_xml;
		public static int nd_title_bar_return_btn_direc;
		public static int nd_title_bar_return1_btn;
		public static int nd_title_bar_return1_btn_pressed;

		public static int nd_title_bar_return_one_btn_pressed;
		public static int nd_title_bar_return_one_btn;
		public static int nd_title_bar_return_one_btn_xml;
		/** 标题栏操作按钮 */
		public static int nd_title_bar_action_btn2_xml;
		public static int nd_title_bar_action_btn_xml;
		public static int nd_title_bar_action_btn;
		public static int nd_title_bar_action_btn_pressed;
	}

	public static final class string {
    	public static int nd_my_message_send;
    	public static int nd_sendmsge;

    	public static int nd_sendmsge_tisp;

    	public static int nd_more_info_tip_address;

		public static int nd_more_info_button_left;

		public static int nd_more_info_button_right;

		public static int nd_more_info_hint_address;

		public static int nd_more_info_hint_date;

		public static int nd_more_info_hint_nickname;

		public static int nd_more_info_hint_real_name;

		public static int nd_more_info_hint_sex;

		public static int nd_more_info_photo_add;

		public static int nd_more_info_portrait_add;

		public static int nd_more_info_portrait_cancel;

		public static int nd_more_info_portrait_capture;

		public static int nd_more_info_portrait_edit;

		public static int nd_more_info_portrait_gallery;

		public static int nd_more_info_sex_female;

		public static int nd_more_info_sex_male;
		
		public static int nd_more_info_edit_portrait;

		public static int nd_more_info_tip_date;

		public static int nd_more_info_tip_nickname;

		public static int nd_more_info_tip_real_name;

		public static int nd_more_info_tip_sex;

		public static int nd_more_info_sex_secret;

		public static int nd_more_info_title;

		public static int nd_more_info_error_code_8000;

		public static int nd_more_info_error_code_12000;

		public static int nd_more_info_error_nickname_empty;

		public static int nd_more_info_error_realname_empty;

		public static int nd_more_info_error_realname_invalid;

    	public static int nd_more_recharges_more;

    	public static int nd_more_recharges_button_left;

    	public static int nd_more_recharges_button_right;

    	public static int nd_more_recharges_title;

    	public static int nd_more_recharges_month_cancel;

    	public static int nd_more_recharges_item_title;

    	public static int nd_more_recharges_item_unit;

    	public static int nd_more_recharges_item_number;

    	public static int nd_more_recharges_month_complete;

    	public static int nd_more_recharges_no_recharge_tip;

    	public static int nd_more_recharges_month_records_view_by_format;

    	public static int nd_more_records_button_left;

    	public static int nd_more_records_button_right;

    	public static int nd_more_records_recharges;

    	public static int nd_more_records_consumes;


    	public static int nd_more_records_title;


    	public static int nd_more_recharge_detail_button_left;

    	public static int nd_more_recharge_detail_button_right;

    	public static int nd_more_recharge_detail_title;

    	public static int nd_more_recharge_detail_item_type;

    	public static int nd_more_recharge_detail_item_order;

    	public static int nd_more_recharge_detail_item_money;

    	public static int nd_more_recharge_detail_item_date;

    	public static int nd_more_no_password_title;

    	public static int nd_more_no_password_password;

    	public static int nd_more_no_password_password_content;

    	public static int nd_more_no_password_password_again;
    	
    	//设置密码相关提示信息
    	public static int nd_more_password_button_left;

    	public static int nd_more_password_button_right;

    	public static int nd_more_password_title;

    	public static int nd_more_password_hint_old;

    	public static int nd_more_password_hint_new;

    	public static int nd_more_password_tip_old;

    	public static int nd_more_password_tip_new;

    	public static int nd_more_permission_button_left;

    	public static int nd_more_permission_button_right;

    	public static int nd_more_permission_title;

    	public static int nd_more_permission_pay_pwd;

    	public static int nd_more_permission_pay_pwd_tip;

    	public static int nd_more_permission_pay_pwd_content;

    	public static int nd_more_permission_verify_password;

    	public static int nd_more_permission_check;

    	public static int nd_more_permission_yes;

    	public static int nd_more_permission_no;

    	public static int nd_more_permission_verify_password_empty;

    	public static int nd_more_permission_verify_password_error;

    	public static int nd_more_more_title;

    	public static int nd_more_more_info;

    	public static int nd_more_more_permission;

    	public static int nd_more_more_account;

    	public static int nd_more_more_records;

    	public static int nd_more_more_records_consume;

    	public static int nd_more_more_records_recharge;

    	public static int nd_more_more_recharge;

    	public static int nd_more_more_sys_msg;

    	public static int nd_more_more_about;

    	public static int nd_more_more_logout;

    	public static int nd_products_list;

    	public static int nd_return_str;

    	public static int nd_save_album_confirm;

    	public static int nd_save_album_confirm_sjmy;

    	public static int nd_save_to_ablum_failed;

    	public static int nd_save_to_ablum_success;

    	public static int nd_sdk_error_account_has_exist;

    	public static int nd_sdk_error_account_invalid;

    	public static int nd_sdk_error_account_not_exist;

    	public static int nd_sdk_error_account_password_error;

    	public static int nd_sdk_error_achive_unexist;

    	public static int nd_sdk_error_activity_type_invalid;

    	public static int nd_sdk_error_already_be_your_friend;

    	public static int nd_sdk_error_app_id_invalid;

    	public static int nd_sdk_error_app_key_invalid;

    	public static int nd_sdk_error_app_not_exist;

    	public static int nd_sdk_error_app_unpass_checked;

    	public static int nd_sdk_error_arrive_max_friend_num;

    	public static int nd_sdk_error_balance_not_enough;

    	public static int nd_sdk_error_binded_91account;

    	public static int nd_sdk_error_binded_other_91account;

    	public static int nd_sdk_error_binded_thirdplatform;

    	public static int nd_sdk_error_can_not_send_msg_to_self;

    	public static int nd_sdk_error_can_not_unbind;

    	public static int nd_sdk_error_cancel;

    	public static int nd_sdk_error_cancel_pay;

    	public static int nd_sdk_error_client_app_id_invalid;

    	public static int nd_sdk_error_client_tag;

    	public static int nd_sdk_error_content_length_invalid;

    	public static int nd_sdk_error_contloginbyguest;

    	public static int nd_sdk_error_custom_tag_arg_not_enough;

    	public static int nd_sdk_error_custom_tag_arg_not_invalid;

    	public static int nd_sdk_error_emotion_content_invalid;

    	public static int nd_sdk_error_emotion_length_too_long;

    	public static int nd_sdk_error_fee_type_invalid;

    	public static int nd_sdk_error_feedback_id_invalid;

    	public static int nd_sdk_error_friend_not_exist;

    	public static int nd_sdk_error_goods_id_valid;

    	public static int nd_sdk_error_has_bind;

    	public static int nd_sdk_error_has_not_login;

    	public static int nd_sdk_error_has_set_phone_num;

    	public static int nd_sdk_error_icon_not_changed;

    	public static int nd_sdk_error_icon_unexist;

    	public static int nd_sdk_error_ignore_upload;

    	public static int nd_sdk_error_image_data_invalid;

    	public static int nd_sdk_error_image_size_too_large;

    	public static int nd_sdk_error_info_unexists;

    	public static int nd_sdk_error_invalid_command_tag;

    	public static int nd_sdk_error_invalid_content_tag;

    	public static int nd_sdk_error_leadbroad_list_unexist;

    	public static int nd_sdk_error_leadbroad_unexist;

    	public static int nd_sdk_error_login_fail;

    	public static int nd_sdk_error_lotteryed;

    	public static int nd_sdk_error_mPhoto_too_large;

    	public static int nd_sdk_error_miss_third_login_info;

    	public static int nd_sdk_error_mode_param_invalid;

    	public static int nd_sdk_error_modeid_invalid;

    	public static int nd_sdk_error_msg_not_exist;

    	public static int nd_sdk_error_network_error;

    	public static int nd_sdk_error_network_fail;

    	public static int nd_sdk_error_new_password_invalid;

    	public static int nd_sdk_error_nickname_invalid;

    	public static int nd_sdk_error_no_custom_app_icon;

    	public static int nd_sdk_error_no_custom_photo;

    	public static int nd_sdk_error_no_phone_num;

    	public static int nd_sdk_error_no_sim;

    	public static int nd_sdk_error_nonfriend;

    	public static int nd_sdk_error_nonfriend_thirdaccount;

    	public static int nd_sdk_error_not_allowed_to_be_added;

    	public static int nd_sdk_error_not_allowed_to_send_msg;

    	public static int nd_sdk_error_not_found;

    	public static int nd_sdk_error_not_match_account;

    	public static int nd_sdk_error_not_verified;

    	public static int nd_sdk_error_note_length_invalid;

    	public static int nd_sdk_error_old_password_error;

    	public static int nd_sdk_error_old_password_invalid;

    	public static int nd_sdk_error_order_serial_duplicate;

    	public static int nd_sdk_error_package_invalid;

    	public static int nd_sdk_error_page_required_not_valid;

    	public static int nd_sdk_error_param;

    	public static int nd_sdk_error_param_invalid;

    	public static int nd_sdk_error_password_invalid;

    	public static int nd_sdk_error_pay_account_not_actived;

    	public static int nd_sdk_error_pay_failure;

    	public static int nd_sdk_error_pay_password_error;

    	public static int nd_sdk_error_pay_password_not_set;

    	public static int nd_sdk_error_pay_password_not_verify;

    	public static int nd_sdk_error_permission_not_enough;

    	public static int nd_sdk_error_phone_has_registed;

    	public static int nd_sdk_error_phone_send_repeated;

    	public static int nd_sdk_error_phone_verify_code_invalid;

    	public static int nd_sdk_error_phoneno_before;

    	public static int nd_sdk_error_phoneno_inconstistent;

    	public static int nd_sdk_error_phoneno_invalid;

    	public static int nd_sdk_error_photo_not_changed;

    	public static int nd_sdk_error_product_cate_invalid;

    	public static int nd_sdk_error_qq_login_failed;

    	public static int nd_sdk_error_rebind;

    	public static int nd_sdk_error_recharge_card_number_error;

    	public static int nd_sdk_error_recharge_card_password_error;

    	public static int nd_sdk_error_recharge_card_type_not_support;

    	public static int nd_sdk_error_recharge_money_invalid;

    	public static int nd_sdk_error_regist_fail;

    	public static int nd_sdk_error_repeat_share_content;

    	public static int nd_sdk_error_request_timeout;

    	public static int nd_sdk_error_resend;

    	public static int nd_sdk_error_sdk_valid;

    	public static int nd_sdk_error_send_too_more;

    	public static int nd_sdk_error_server_return_error;

    	public static int nd_sdk_error_sessionid_invalid;

    	public static int nd_sdk_error_sms_recharge_account_invalid;

    	public static int nd_sdk_error_smscode_error;
    	
    	public static int nd_sdk_error_smscode_expired;

    	public static int nd_sdk_error_substitue_uncurrent_user;

    	public static int nd_sdk_error_third_bind_91acc_exception;

    	public static int nd_sdk_error_third_login_failed;

    	public static int nd_sdk_error_time_out;

    	public static int nd_sdk_error_too_much_account_logined;

    	public static int nd_sdk_error_too_much_account_registed;

    	public static int nd_sdk_error_true_name_invalid;

    	public static int nd_sdk_error_uin_token_unvalid;

    	public static int nd_sdk_error_uin_unvalid;

    	public static int nd_sdk_error_uin_unvalid_account;

    	public static int nd_sdk_error_un_condition;
    	
    	public static int nd_sdk_error_unabled_check_thirdacc_password;

    	public static int nd_sdk_error_unbind_phone;
    	
    	public static int nd_sdk_error_unbind_thirdaccount;

    	public static int nd_sdk_error_unexist_order;

    	public static int nd_sdk_error_unknown;

    	public static int nd_sdk_error_unneet_official;

    	public static int nd_sdk_error_unplay_friend;

    	public static int nd_sdk_error_use_valid;

    	public static int nd_sdk_error_user_not_exist;

    	public static int nd_sdk_error_verify_account_fail;

    	public static int nd_sdk_error_vip_cant_find;

    	public static int nd_sdk_error_wx_login_failed;

    	public static int nd_share_concernedmicblog;

    	public static int nd_share_concernedmicblog_success;

    	public static int nd_share_concernedmicblog_tips;

    	public static int nd_share_failure;

    	public static int nd_share_item_name;

    	public static int nd_share_sina;

    	public static int nd_share_success;

    	public static int nd_sms_had_send_tip;
    	
    	public static int nd_newapp_desc;
    	
    	public static int nd_sdkcompany;
    	
    	public static int nd_passw_desc;
    	
    	public static int nd_wait_check;
    	
    	public static int nd_password_check;
    	
    	public static int nd_password_null;
    	
    	public static int nd_register_success;
    	
    	public static int nd_use_other_account;
    	
    	public static int nd_version_force_91helper;
    	
    	public static int nd_version_force_normal;
    	
    	public static int nd_version_intro_91helper;
    	
    	public static int nd_version_intro_normal;
    	
    	public static int nd_version_update_tips;
    	
    	public static int nd_version_update_download_percent;
    	
    	public static int nd_version_update_loading;
    	
    	public static int nd_version_update_loaded;
    	
    	public static int nd_version_size;
    	
    	public static int nd_normal_find_password_confirm;
    	
    	public static int nd_success_shopping;
    	
    	public static int nd_pay_cannot_pay_by_friend;
    	
    	public static int nd_secret;
    	
    	public static int nd_pay_check_set_password;
    	
    	public static int nd_pay_check_check_password_fail;

		public static int nd_pay_check_set_password_empty;
		
		public static int nd_pay_password_null;

		public static int nd_pay_button_recharge;

		public static int nd_pay_button_buy;

		public static int nd_pay_button_view_consumes;

		public static int nd_pay_button_back;

		public static int nd_pay_button_bean_recharge;

		public static int nd_pay_label_pay_title;

		public static int nd_pay_title_buy;

		public static int nd_pay_label_product;

		public static int nd_pay_label_app;

		public static int nd_pay_value_current_balance_format;

		public static int nd_pay_value_current_balance_91_format;

		public static int nd_pay_value_money_format;

		public static int nd_pay_label_count;
		
		public static int nd_pay_product_count;

		public static int nd_pay_label_current_balance;

		public static int nd_pay_label_money;

		public static int nd_pay_title_balance_not_enough;

		public static int nd_pay_label_pay_content;

		public static int nd_tips;

		public static int nd_pay_failure_tips;

		public static int nd_pay_title_buy_success;

		public static int nd_pay_label_buy_success;

		public static int nd_pay_success_tips;

		public static int nd_pay_reguid_tips;

		public static int nd_pay_label_view_consumes;

		public static int nd_pay_timeout_tips;

		public static int nd_pay_recharge;

		public static int nd_pay_hint_pay_for_another;

		public static int nd_pay_label_pay_by_friend;

		public static int nd_pay_label_auto_buy;

		public static int nd_pay_label_check_pay_password;

		public static int nd_pay_button_send;

		public static int nd_pay_button_next;

		public static int nd_pay_friend_empty;

		public static int nd_pay_hint_pay_for_another_success;

		public static int nd_pay_hint_pay_for_another_fail;

		public static int nd_pay_title_pay_for_another;

		public static int nd_update_debug_model;

		public static int nd_view_resources;

		public static int nd_send_timer;

		public static int nd_send_verifycode;

		public static int nd_phone_register_hint;

		public static int nd_phone_verifycode_hint;

		public static int nd_set_91beans_passw;

		public static int nd_pay_success;

		public static int nd_rank_share_btn_txt;

		//个人信息相关字段
		public static int nd_person_info;
		
		public static int nd_set_password_submit;

		public static int nd_set_password_title;

		public static int nd_set_password_password;

		public static int nd_set_password_password_hint;

		public static int nd_set_password_password_again;

		public static int nd_no_constrait_tip;

		public static int nd_remarks;

		public static int nd_pz;

		public static int nd_not_installed_wx;

		public static int nd_show_consum_records;

		//SDCard  相关
		public static int nd_unmounted_sdcard;
		
		//添加好友模块
		public static int nd_search_input_tips;
		
		public static int nd_searchfriend_item2_str;
		
		public static int nd_searchfriend_item3_str;
		
		public static int nd_share_to;
		
		public static int nd_phone_verifycode_invalid;
		
		public static int nd_phone_phone_invalid;
		
		public static int nd_yes;
		
		public static int nd_unbind_account_tip;
		
		//third account login sdk ui
		public static int nd_sina_account;
		
		public static int nd_sina_password;

		public static int nd_send_success;
		
		
		public static int nd_send_message_sendhint_str;
		
		public static int nd_null_msg;

		public static int nd_receiver_null;

		//version
		public static int nd_version_download_progress;
		
		public static int nd_unbind_phone_number_bind;
		
		public static int nd_unbind_phone_number_wait_format;
		
		public static int nd_unbind_phone_result_success_format;
		
		public static int nd_update;
		
		public static int nd_unbind_phone_number_enter_number_tip;
		
		public static int nd_unbind_phone_tips;
		
		public static int nd_request_serial_fail;

		public static int nd_version_intro_normal_2;
		
		public static int nd_version_intro_91helper_2;
		
		public static int nd_version_force_normal_2;
		
		public static int nd_version_force_91helper_2;
		
		public static int nd_version_download_progress_2;
		
		public static int nd_version;
		
		public static int nd_neet_91beans;

		public static int nd_update_now;
		
		public static int nd_refuse;
		
		public static int nd_notify;
		
		public static int nd_refuse_friend_request;
		
		public static int nd_submit_success;

		public static int nd_network_error_content;

		public static int nd_network_error_title;

		public static int nd_new_message;

		public static int nd_no_message_tip;

		public static int nd_no_sys_message_tip;

		public static int nd_null_account;

		public static int nd_pay_after_recharged;

		public static int nd_pay_label_check_pay_no_password;

		public static int nd_pay_label_service_format;

		public static int nd_pay_label_service_format_2;

		public static int nd_pay_pass_exit;

		public static int nd_pay_pay_by_friend;

		public static int nd_pay_value_current_balance_virtual_format;

		public static int nd_product_name;

		public static int nd_restart;

		public static int nd_sdkname;

		public static int nd_send;

		public static int nd_send_message_exceed_len;

		public static int nd_send_sms_failure;

		public static int nd_send_sms_success;

		public static int nd_service_phone;

		public static int nd_shopping;

		public static int nd_sina;

		public static int nd_submit;

		public static int nd_switch_account;

		public static int nd_sys_message_detail_title;

		public static int nd_sys_message_title;

		public static int nd_topbar_ret;

		public static int nd_unbind_phone_number_error_empty_code;

		public static int nd_unbind_phone_number_error_empty_number;

		public static int nd_unbind_phone_number_error_invalid_number;

		public static int nd_unbind_phone_number_title;

		public static int nd_update_tip;

		public static int nd_year;
		
		public static int app_name;
		public static int hello;
		public static int nd_91acount_check;
		public static int nd_91dou_recharge;
		public static int nd_account_bind_account;
		public static int nd_account_bind_bind_already_bind;
		public static int nd_account_bind_bind_button_left;
		public static int nd_account_bind_bind_complete;
		public static int nd_account_bind_bind_content;
		public static int nd_account_bind_bind_content_format;
		public static int nd_account_bind_bind_hint_account;
		public static int nd_account_bind_bind_hint_password;
		public static int nd_account_bind_bind_skip;
		public static int nd_account_bind_bind_tip_account;
		public static int nd_account_bind_bind_tip_password;
		public static int nd_account_bind_bind_title;
		public static int nd_account_bind_button_left;
		public static int nd_account_bind_button_right;
		public static int nd_account_bind_register;
		public static int nd_account_bind_register_agreement;
		public static int nd_account_bind_register_already_bind;
		public static int nd_account_bind_register_button_left;
		public static int nd_account_bind_register_button_right;
		public static int nd_account_bind_register_hint_account;
		public static int nd_account_bind_register_hint_password;
		public static int nd_account_bind_register_tip_account;
		public static int nd_account_bind_register_tip_password;
		public static int nd_account_bind_register_title;
		public static int nd_account_bind_tips;
		public static int nd_account_bind_title;
		public static int nd_account_get_password;
		public static int nd_account_login_button_left;
		public static int nd_account_login_button_right;
		public static int nd_account_login_cancel;
		public static int nd_account_login_click_to_find;
		public static int nd_account_login_hint_account;
		public static int nd_account_login_hint_password;
		public static int nd_account_login_no_account;
		public static int nd_account_login_no_account_reg;
		public static int nd_account_login_tip_account;
		public static int nd_account_login_tip_auto_login;
		public static int nd_account_login_tip_find_secret;
		public static int nd_account_login_tip_forget_password;
		public static int nd_account_login_tip_other_login;
		public static int nd_account_login_tip_other_platform;
		public static int nd_account_login_tip_password;
		public static int nd_account_login_tip_use_other_login;
		public static int nd_account_login_title;
		public static int nd_account_login_title_land;
		public static int nd_account_manage_title;
		public static int nd_account_other_login_button_left;
		public static int nd_account_other_login_other_format;
		public static int nd_account_other_login_sina;
		public static int nd_account_other_login_title;
		public static int nd_account_register_agreement;
		public static int nd_account_register_agreement_law;
		public static int nd_account_register_agreement_title;
		public static int nd_account_register_button_gain_code;
		public static int nd_account_register_button_left;
		public static int nd_account_register_button_right;
		public static int nd_account_register_hint_account;
		public static int nd_account_register_hint_code;
		public static int nd_account_register_hint_nickname;
		public static int nd_account_register_hint_password;
		public static int nd_account_register_hint_phone;
		public static int nd_account_register_initial_register;
		public static int nd_account_register_phone;
		public static int nd_account_register_phone_tip;
		public static int nd_account_register_quick;
		public static int nd_account_register_quick_tip;
		public static int nd_account_register_tip_account;
		public static int nd_account_register_tip_code;
		public static int nd_account_register_tip_nickname;
		public static int nd_account_register_tip_password;
		public static int nd_account_register_tip_phone;
		public static int nd_account_register_title;
		public static int nd_account_sina_button_left;
		public static int nd_account_sina_button_right;
		public static int nd_account_sina_hint_account;
		public static int nd_account_sina_hint_password;
		public static int nd_account_sina_tip_account;
		public static int nd_account_sina_tip_password;
		public static int nd_account_sina_title;
		public static int nd_account_sina_title_format;
		public static int nd_activity_action_btn_txt_1;
		public static int nd_activity_action_btn_txt_2;
		public static int nd_activity_dispose;
		public static int nd_add_friend_default_request_1;
		public static int nd_add_friend_default_request_2;
		public static int nd_add_friend_default_request_3;
		public static int nd_add_friend_default_request_4;
		public static int nd_add_friend_default_request_5;
		public static int nd_add_friend_default_request_6;
		public static int nd_add_success;
		public static int nd_addfriend_hint;
		public static int nd_age;
		public static int nd_age_unit;
		public static int nd_agree_friend_request;
		public static int nd_agreement_unchecked_tips;
		public static int nd_apksize_tip;
		public static int nd_app_download_confirm;
		public static int nd_app_download_progress_1;
		public static int nd_app_download_progress_2;
		public static int nd_app_download_progress_3;
		public static int nd_app_download_title_tip;
		public static int nd_app_download_too_big_tip;
		public static int nd_app_download_too_big_tip_1;
		public static int nd_app_feedback_input_hide;
		public static int nd_app_feedback_input_tip;
		public static int nd_app_feedback_service_app;
		public static int nd_app_feedback_service_app_1;
		public static int nd_app_feedback_service_phone;
		public static int nd_app_feedback_sub_type_1;
		public static int nd_app_feedback_sub_type_2;
		public static int nd_app_feedback_success_tip;
		public static int nd_app_feedback_title;
		public static int nd_app_name;
		public static int nd_balance_not_enough_recharge;
		public static int nd_balance_pre;
		public static int nd_banner_title_format;
		public static int nd_bean91_unit;
		public static int nd_beyond_pay_max_count;
		public static int nd_beyond_pay_max_money;
		public static int nd_beyond_pay_max_stock;
		public static int nd_bind_account_timeout_tip;
		public static int nd_bind_phone_account_tips;
		public static int nd_bind_phone_desc_title;
		public static int nd_bind_phone_failure;
		public static int nd_bind_phone_lottery;
		public static int nd_bind_phone_number_bind;
		public static int nd_bind_phone_number_enter_code_tip;
		public static int nd_bind_phone_number_enter_number_tip;
		public static int nd_bind_phone_number_error_empty_code;
		public static int nd_bind_phone_number_error_empty_number;
		public static int nd_bind_phone_number_error_invalid_number;
		public static int nd_bind_phone_number_gain_code;
		public static int nd_bind_phone_number_join;
		public static int nd_bind_phone_number_leave;
		public static int nd_bind_phone_number_success;
		public static int nd_bind_phone_number_wait_format;
		public static int nd_bind_phone_reason;
		public static int nd_bind_phone_reason1;
		public static int nd_bind_phone_reason2;
		public static int nd_bind_phone_result_confirm;
		public static int nd_bind_phone_result_format_2;
		public static int nd_bind_phone_result_success_format;
		public static int nd_bind_phone_result_tips;
		public static int nd_bind_phone_result_tips1;
		public static int nd_bind_phone_result_tips2;
		public static int nd_bind_phone_result_tips3;
		public static int nd_bind_phone_title;
		public static int nd_bind_phone_unactivity_desc;
		public static int nd_bind_phone_unactivity_tip;
		public static int nd_bind_phone_wait_sms;
		public static int nd_bind_third_account_tip;
		public static int nd_blance_not_enough;
		public static int nd_blance_not_enough_desc;
		public static int nd_blance_not_enough_desc_1;
		public static int nd_btn_back;
		public static int nd_btn_complete;
		public static int nd_btn_delete;
		public static int nd_btn_edit;
		public static int nd_btn_login;
		public static int nd_call;
		public static int nd_call_phone;
		public static int nd_cancel;
		public static int nd_cancel_friend_request;
		public static int nd_cancel_share_photo;
		public static int nd_change_account_tis;
		public static int nd_change_account_tis_no_exit;
		public static int nd_check_account_security;
		public static int nd_check_remark;
		public static int nd_checkupdate;
		public static int nd_clear;
		public static int nd_company;
		public static int nd_company_title;
		public static int nd_complete;
		public static int nd_confim_pay;
		public static int nd_confrim_pay;
		public static int nd_curren_account;
		public static int nd_customer_service;
		public static int nd_date;
		public static int nd_debug_model;
		public static int nd_default_my_emotion;
		public static int nd_delete_friend;
		public static int nd_delete_friend_tips;
		public static int nd_down_lastversion;
		public static int nd_downapp_failure;
		public static int nd_downapp_finish_instant;
		public static int nd_downapp_install_confirm_title;
		public static int nd_edit_remark;
		public static int nd_edit_remark_hint;
		public static int nd_error_account_empty;
		public static int nd_error_code_10000;
		public static int nd_error_code_5000;
		public static int nd_error_newpsw_empty;
		public static int nd_error_newpsw_invalid;
		public static int nd_error_no_password_code_5000;
		public static int nd_error_no_password_newpsw_invalid;
		public static int nd_error_no_password_no_equal;
		public static int nd_error_oldpsw_empty;
		public static int nd_error_oldpsw_invalid;
		public static int nd_error_password_empty;
		public static int nd_error_send_message_content_invalid;
		public static int nd_exit_program;
		public static int nd_feedback_tel_tip;
		public static int nd_find_password_botton_tips;
		public static int nd_find_password_confirm;
		public static int nd_find_password_enter_account_tip;
		public static int nd_find_password_enter_code_tip;
		public static int nd_find_password_enter_number_tip;
		public static int nd_find_password_error_empty_account;
		public static int nd_find_password_error_empty_code;
		public static int nd_find_password_error_empty_number;
		public static int nd_find_password_error_invalid_code;
		public static int nd_find_password_error_invalid_number;
		public static int nd_find_password_error_not_match;
		public static int nd_find_password_error_timeout_code;
		public static int nd_find_password_gain_code;
		public static int nd_find_password_later;
		public static int nd_find_password_no_bind_tips;
		public static int nd_find_password_reset_success;
		public static int nd_find_password_tips;
		public static int nd_find_password_title;
		public static int nd_find_password_wait_format;
		public static int nd_friend_resources;
		public static int nd_friend_resources_ext;
		public static int nd_goods_buy_count_invalid;
		public static int nd_goods_buy_now;
		public static int nd_goods_count_limit_fmt;
		public static int nd_goods_count_limit_min_fmt;
		public static int nd_goods_desc_buy_limit_fmt;
		public static int nd_goods_desc_panel_title;
		public static int nd_goods_desc_panel_title1;
		public static int nd_goods_desc_panel_title2;
		public static int nd_goods_desc_panel_title3;
		public static int nd_goods_desc_panel_title4;
		public static int nd_goods_desc_panel_title5;
		public static int nd_goods_desc_use_limit_fmt;
		public static int nd_goods_desc_use_no_limit;
		public static int nd_goods_desc_valid_limit_fmt;
		public static int nd_goods_list_title;
		public static int nd_goods_no_record;
		public static int nd_goods_price_fmt;
		public static int nd_goods_price_invalid;
		public static int nd_goods_price_org;
		public static int nd_goods_price_sale;
		public static int nd_guest_official_tips;
		public static int nd_guest_official_tips0;
		public static int nd_guest_official_tips1;
		public static int nd_guest_regist;
		public static int nd_guest_regist_tips;
		public static int nd_has_account;
		public static int nd_idcard_adult;
		public static int nd_idcard_checking;
		public static int nd_idcard_name_hint;
		public static int nd_idcard_no_hint;
		public static int nd_idcard_status_20001;
		public static int nd_idcard_status_20101;
		public static int nd_idcard_status_20119;
		public static int nd_idcard_status_21015;
		public static int nd_idcard_status_21016;
		public static int nd_idcard_status_30210;
		public static int nd_idcard_submit_success;
		public static int nd_idcard_un_adult;
		public static int nd_idcard_view_anti_addiction;
		public static int nd_idcard_view_idcard;
		public static int nd_idcard_view_realname;
		public static int nd_img_verifycode_hint;
		public static int nd_img_verifycode_invalid;
		public static int nd_importance_tis;
		public static int nd_instant;
		public static int nd_invite91_desc;
		public static int nd_invite_thirdplatform_friend;
		public static int nd_is_new_desc;
		public static int nd_is_update_now;
		public static int nd_laster_version;
		public static int nd_list_item_loading;
		public static int nd_list_view_more_record;
		public static int nd_load_img_verify_failed_toast;
		public static int nd_loaddown;
		public static int nd_local_album;
		public static int nd_login_history;
		public static int nd_login_success;
		public static int nd_logout_success;
		public static int nd_message_refresh;
		public static int nd_modify_password_success;
		public static int nd_month;
		public static int nd_more_account_account_format;
		public static int nd_more_account_autologin;
		public static int nd_more_account_bind;
		public static int nd_more_account_bind_hasactivity_label;
		public static int nd_more_account_bind_label;
		public static int nd_more_account_bind_phonenumber;
		public static int nd_more_account_button_left;
		public static int nd_more_account_button_right;
		public static int nd_more_account_cannot_bind;
		public static int nd_more_account_has_bind;
		public static int nd_more_account_no_set_password;
		public static int nd_more_account_not_bind;
		public static int nd_more_account_other_login;
		public static int nd_more_account_other_login_format;
		public static int nd_more_account_password;
		public static int nd_more_account_secret_set;
		public static int nd_more_account_set_other_login;
		public static int nd_more_account_set_other_login_binded;
		public static int nd_more_account_set_other_login_sina;
		public static int nd_more_account_set_other_login_success;
		public static int nd_more_account_title;
		public static int nd_more_bind_other_platform_fail;
		public static int nd_more_consume_detail_button_left;
		public static int nd_more_consume_detail_button_right;
		public static int nd_more_consume_detail_item_app;
		public static int nd_more_consume_detail_item_date;
		public static int nd_more_consume_detail_item_money;
		public static int nd_more_consume_detail_item_order;
		public static int nd_more_consume_detail_title;
		public static int nd_more_consumes_button_left;
		public static int nd_more_consumes_button_right;
		public static int nd_more_consumes_item_number;
		public static int nd_more_consumes_item_title;
		public static int nd_more_consumes_more;
		public static int nd_more_consumes_no_consume_tip;
		public static int nd_more_consumes_title;
		public static int nd_more_info_add_portrait;
		public static int nd_account_bind_bind_button_right;
		public static int nd_account_other_login_button_right;
		public static int nd_account_register_agreement_button_left;
		public static int nd_account_register_agreement_button_right;
		public static int nd_account_register_button_wait_format;
		public static int nd_bean91;
		public static int nd_delete;
		public static int nd_more_account_other_login_account_format;
		public static int nd_more_account_other_login_account_format_2;
		public static int nd_more_consume_detail_item_number;
		public static int nd_more_consume_detail_item_product;
	}

	public static final class id {
		public static int btn_modify_password;
		public static int nd_91bean_manage_layout;
		public static int nd_account;
		public static int nd_account_bind_bind_account;
		public static int nd_account_bind_bind_complete;
		public static int nd_account_bind_bind_content;
		public static int nd_account_bind_bind_layout;
		public static int nd_account_bind_bind_more;
		public static int nd_account_bind_bind_password;
		public static int nd_account_bind_layout;
		public static int nd_account_bind_no;
		public static int nd_account_bind_register_account;
		public static int nd_account_bind_register_agreement;
		public static int nd_account_bind_register_is_agree;
		public static int nd_account_bind_register_layout;
		public static int nd_account_bind_register_nickname;
		public static int nd_account_bind_register_password;
		public static int nd_account_bind_register_send_sms;
		public static int nd_account_bind_yes;
		public static int nd_account_email_item_title;
		public static int nd_account_listview;
		public static int nd_account_login_account;
		public static int nd_account_login_autologin;
		public static int nd_account_login_clear;
		public static int nd_account_login_forget_password;
		public static int nd_account_login_is_autologin;
		public static int nd_account_login_item_checked;
		public static int nd_account_login_item_delete;
		public static int nd_account_login_item_layout;
		public static int nd_account_login_item_title;
		public static int nd_account_login_layout;
		public static int nd_account_login_layout_land;
		public static int nd_account_login_layout_portrait;
		public static int nd_account_login_log;
		public static int nd_account_login_more;
		public static int nd_account_login_other;
		public static int nd_account_login_other_layout;
		public static int nd_account_login_password;
		public static int nd_account_login_reg;
		public static int nd_account_login_reg_tips;
		public static int nd_account_manage_complete;
		public static int nd_account_manage_layout;
		public static int nd_account_manage_login;
		public static int nd_account_manage_titlebar;
		public static int nd_account_other_login_cannot_unbinded_group;
		public static int nd_account_other_login_group;
		public static int nd_account_other_login_layout;
		public static int nd_account_other_login_unbinded_group;
		public static int nd_account_register_account;
		public static int nd_account_register_agreement;
		public static int nd_account_register_agreement_content;
		public static int nd_account_register_agreement_layout;
		public static int nd_account_register_complete;
		public static int nd_account_register_is_agree;
		public static int nd_account_register_layout;
		public static int nd_account_register_login;
		public static int nd_account_register_nickname;
		public static int nd_account_register_password;
		public static int nd_account_register_phone_agreement;
		public static int nd_account_register_phone_code;
		public static int nd_account_register_phone_gain;
		public static int nd_account_register_phone_is_agree;
		public static int nd_account_register_phone_layout;
		public static int nd_account_register_phone_password;
		public static int nd_account_register_phone_phone;
		public static int nd_account_register_quick;
		public static int nd_account_register_titlebar;
		public static int nd_account_secret_find_layout;
		public static int nd_account_secret_set_layout;
		public static int nd_account_sina_layout;
		public static int nd_activityinfo;
		public static int nd_add_goods;
		public static int nd_address;
		public static int nd_address_label;
		public static int nd_app_image;
		public static int nd_app_name;
		public static int nd_appname_txt;
		public static int nd_bind;
		public static int nd_bind_edit_code;
		public static int nd_bind_edit_phone_number;
		public static int nd_bind_group_code;
		public static int nd_bind_phone_lottery;
		public static int nd_bind_phone_number_bind;
		public static int nd_bind_phone_number_bind_group_phone_number;
		public static int nd_bind_phone_number_gain;
		public static int nd_bind_phone_number_layout;
		public static int nd_bind_phone_result;
		public static int nd_bind_third_account;
		public static int nd_bind_third_account_timeout;
		public static int nd_bind_third_account_timeout_parent;
		public static int nd_borndata;
		public static int nd_borndata_label;
		public static int nd_btn_bind_phone_no;
		public static int nd_btn_bind_phone_yes;
		public static int nd_btn_confirm;
		public static int nd_btn_delete;
		public static int nd_btn_login;
		public static int nd_btn_register;
		public static int nd_btn_send;
		public static int nd_btn_verify_idcard_cancle;
		public static int nd_btn_verify_idcard_confirm;
		public static int nd_cancel_btn;
		public static int nd_cancle_download;
		public static int nd_confirm_pay;
		public static int nd_content;
		public static int nd_control_center;
		public static int nd_count_text;
		public static int nd_curren_account;
		public static int nd_dialog_agreement_link;
		public static int nd_dialog_cb_agreement;
		public static int nd_dialog_close;
		public static int nd_dialog_container;
		public static int nd_dialog_form;
		public static int nd_dialog_main;
		public static int nd_down_tips;
		public static int nd_empty_listview_no_data_txt;
		public static int nd_empty_listview_txt;
		public static int nd_enhance_advice_btn;
		public static int nd_error_desc;
		public static int nd_error_image;
		public static int nd_et_confirm_password;
		public static int nd_et_idcard_name;
		public static int nd_et_idcard_no;
		public static int nd_et_login_account;
		public static int nd_et_login_password;
		public static int nd_et_mobile_no;
		public static int nd_et_password;
		public static int nd_et_verify_code;
		public static int nd_feedback_edit;
		public static int nd_feedback_type_group;
		public static int nd_find_password_bind;
		public static int nd_find_password_bind_edit_account;
		public static int nd_find_password_bind_edit_code;
		public static int nd_find_password_bind_edit_phone_number;
		public static int nd_find_password_gain;
		public static int nd_find_password_gain_text;
		public static int nd_find_password_layout;
		public static int nd_find_password_tips;
		public static int nd_footer_more_loading;
		public static int nd_forget_password_layout;
		public static int nd_fourth_id;
		public static int nd_frist_id;
		public static int nd_goods_action_btn;
		public static int nd_goods_buy_max_txt;
		public static int nd_goods_buy_time_txt;
		public static int nd_goods_content;
		public static int nd_goods_count;
		public static int nd_goods_count_rl;
		public static int nd_goods_desc_rl;
		public static int nd_goods_desc_title;
		public static int nd_goods_desc_txt;
		public static int nd_goods_detail_left_rl;
		public static int nd_goods_detail_right_rl;
		public static int nd_goods_flag_image;
		public static int nd_goods_icon;
		public static int nd_goods_image;
		public static int nd_goods_item_content_rl;
		public static int nd_goods_listview;
		public static int nd_goods_name;
		public static int nd_goods_name_txt;
		public static int nd_goods_price_org_txt;
		public static int nd_goods_price_rl;
		public static int nd_goods_price_sale_txt;
		public static int nd_goods_price_txt;
		public static int nd_goods_use_time_txt;
		public static int nd_goods_valid_time_txt;
		public static int nd_guest_regist;
		public static int nd_head_rl;
		public static int nd_idcard_alter_my_award_tip;
		public static int nd_invite_sinafriend_layout;
		public static int nd_iv_check;
		public static int nd_iv_clear;
		public static int nd_iv_confirm_password_eye;
		public static int nd_iv_delete;
		public static int nd_iv_login_logo;
		public static int nd_iv_password_eye;
		public static int nd_iv_pull_down;
		public static int nd_iv_vefify_code;
		public static int nd_join;
		public static int nd_laster_version;
		public static int nd_layout_account;
		public static int nd_layout_confirm_password;
		public static int nd_layout_login_account;
		public static int nd_layout_login_history;
		public static int nd_layout_login_password;
		public static int nd_layout_mobile_no;
		public static int nd_layout_password;
		public static int nd_layout_verify_code;
		public static int nd_layout_verify_idcard;
		public static int nd_layout_verify_idcard_form;
		public static int nd_layout_verify_idcard_view;
		public static int nd_layout_web_view;
		public static int nd_leave;
		public static int nd_left_btn_id;
		public static int nd_listview_footer_txt;
		public static int nd_listview_template;
		public static int nd_local_album_btn;
		public static int nd_login;
		public static int nd_lottery_exit;
		public static int nd_lottery_tip;
		public static int nd_lv_login_history;
		public static int nd_merchantInfo;
		public static int nd_message_back;
		public static int nd_message_content;
		public static int nd_message_refresh_btn;
		public static int nd_message_switcher_root_rl;
		public static int nd_message_time_txt;
		public static int nd_money_text;
		public static int nd_more_account_account_id;
		public static int nd_more_account_bind_layout;
		public static int nd_more_account_bind_phonenumber_label;
		public static int nd_more_account_bind_phonenumber_new;
		public static int nd_more_account_bind_phonenumber_status;
		public static int nd_more_account_bind_switch;
		public static int nd_more_account_cannot_bind_layout;
		public static int nd_more_account_cannot_bind_title;
		public static int nd_more_account_is_autologin;
		public static int nd_more_account_layout;
		public static int nd_more_account_other;
		public static int nd_more_account_other_binded_title;
		public static int nd_more_account_other_icon;
		public static int nd_more_account_other_title;
		public static int nd_more_account_password;
		public static int nd_more_account_password_title;
		public static int nd_more_change_account;
		public static int nd_more_consume_detail_item_app;
		public static int nd_more_consume_detail_item_date;
		public static int nd_more_consume_detail_item_money;
		public static int nd_more_consume_detail_item_number;
		public static int nd_more_consume_detail_item_order;
		public static int nd_more_consume_detail_item_product;
		public static int nd_more_consume_detail_layout;
		public static int nd_more_consume_layout;
		public static int nd_more_info_address;
		public static int nd_more_info_date;
		public static int nd_more_info_layout;
		public static int nd_more_info_nickname;
		public static int nd_more_info_portrait;
		public static int nd_more_info_portrait_add;
		public static int nd_more_info_portrait_edit;
		public static int nd_more_info_portrait_layout;
		public static int nd_more_info_real_name;
		public static int nd_more_info_sex;
		public static int nd_more_more_about;
		public static int nd_more_more_account;
		public static int nd_more_more_account_line;
		public static int nd_more_more_feekback;
		public static int nd_more_more_feekback_line;
		public static int nd_more_more_info;
		public static int nd_more_more_info_line;
		public static int nd_more_more_item_icon;
		public static int nd_more_more_item_layout;
		public static int nd_more_more_item_separator;
		public static int nd_more_more_item_title;
		public static int nd_more_more_layout;
		public static int nd_more_more_layout_list;
		public static int nd_more_more_permission;
		public static int nd_more_more_permission_line;
		public static int nd_more_more_recharge;
		public static int nd_more_more_recharge_line;
		public static int nd_more_more_records;
		public static int nd_more_more_records_line;
		public static int nd_more_more_records_title;
		public static int nd_more_more_sys_msg;
		public static int nd_more_more_sys_msg_line;
		public static int nd_more_more_update;
		public static int nd_more_more_update_line;
		public static int nd_more_more_version;
		public static int nd_more_no_password_layout;
		public static int nd_more_no_password_new;
		public static int nd_more_no_password_old;
		public static int nd_more_password_layout;
		public static int nd_more_password_new;
		public static int nd_more_password_old;
		public static int nd_more_permission_check;
		public static int nd_more_permission_check_tip;
		public static int nd_more_permission_layout;
		public static int nd_more_permission_no;
		public static int nd_more_permission_no_tip;
		public static int nd_more_permission_pay_pwd_check;
		public static int nd_more_permission_yes;
		public static int nd_more_permission_yes_tip;
		public static int nd_more_recharge_detail_item_date;
		public static int nd_more_recharge_detail_item_money;
		public static int nd_more_recharge_detail_item_type;
		public static int nd_more_recharge_detail_layout;
		public static int nd_more_recharge_layout;
		public static int nd_more_records_consumes;
		public static int nd_more_records_layout;
		public static int nd_more_records_recharges;
		public static int nd_name;
		public static int nd_name_id;
		public static int nd_name_label;
		public static int nd_nd_iv_icon;
		public static int nd_new_app_desc;
		public static int nd_new_message_flag;
		public static int nd_nickname;
		public static int nd_nickname_label;
		public static int nd_number_gain_text;
		public static int nd_pay_pass_exit;
		public static int nd_pay_pass_goto_consumes;
		public static int nd_pay_pass_layout;
		public static int nd_pay_password_check_edit;
		public static int nd_pay_password_check_layout;
		public static int nd_pay_password_check_text;
		public static int nd_pay_select_friend_layout;
		public static int nd_pay_select_friend_list;
		public static int nd_pay_success_tips;
		public static int nd_pay_template_count;
		public static int nd_pay_template_current_balance;
		public static int nd_pay_template_layout;
		public static int nd_pay_template_money;
		public static int nd_pay_template_order_list;
		public static int nd_pay_template_product;
		public static int nd_pay_template_recharges;
		public static int nd_payprogress;
		public static int nd_photo_share;
		public static int nd_problem_feedback_btn;
		public static int nd_progressBarHorizontal;
		public static int nd_pz_btn;
		public static int nd_recharge_count_rl;
		public static int nd_recharge_count_txt;
		public static int nd_recharge_desc_txt;
		public static int nd_recharge_time_txt;
		public static int nd_records_item_id;
		public static int nd_reduce_goods;
		public static int nd_remarks;
		public static int nd_remarks_label;
		public static int nd_remarks_layout;
		public static int nd_return;
		public static int nd_right_btn_id;
		public static int nd_sdkcompany;
		public static int nd_sdkname;
		public static int nd_sdkversion;
		public static int nd_second_id;
		public static int nd_server_tel;
		public static int nd_servicephone_txt;
		public static int nd_set_password_confirm;
		public static int nd_set_password_layout;
		public static int nd_set_password_new;
		public static int nd_set_password_old;
		public static int nd_sex;
		public static int nd_sex_label;
		public static int nd_share_account_switch;
		public static int nd_share_account_txt;
		public static int nd_sina_image_id;
		public static int nd_sina_sperator_line_id;
		public static int nd_softwareName_txt;
		public static int nd_softwaredownloadpercent_txt;
		public static int nd_switch_image;
		public static int nd_swtich_image;
		public static int nd_sysmessage_action_rl;
		public static int nd_sysmessage_head_image;
		public static int nd_sysmessage_head_layout;
		public static int nd_sysmessage_head_rl;
		public static int nd_sysmessage_head_switch;
		public static int nd_sysmessage_head_switch_image;
		public static int nd_sysmessage_user_nickname;
		public static int nd_sysmessge_content;
		public static int nd_sysmessge_content_rl;
		public static int nd_sysmessge_time;
		public static int nd_tel_number_edit;
		public static int nd_third_id;
		public static int nd_thridplatform_image;
		public static int nd_time;
		public static int nd_time_text;
		public static int nd_tips;
		public static int nd_title;
		public static int nd_title_bar_button_left;
		public static int nd_title_bar_button_right;
		public static int nd_title_bar_layout;
		public static int nd_title_bar_progressbar;
		public static int nd_title_bar_title;
		public static int nd_title_progress_bar_id;
		public static int nd_title_txt_id;
		public static int nd_titlepanel;
		public static int nd_to_buy;
		public static int nd_tv_account;
		public static int nd_tv_confirm_content;
		public static int nd_tv_confirm_no;
		public static int nd_tv_confirm_yes;
		public static int nd_tv_fast_register_link;
		public static int nd_tv_idcard_anti_addiction;
		public static int nd_tv_idcard_name;
		public static int nd_tv_idcard_no;
		public static int nd_tv_login_forget_password;
		public static int nd_tv_login_qq;
		public static int nd_tv_login_wx;
		public static int nd_tv_nd_save_album_confirm;
		public static int nd_tv_normal_find_password;
		public static int nd_tv_phone_register_link;
		public static int nd_type_text;
		public static int nd_unbind_phone_number_bind;
		public static int nd_unbind_phone_number_bind_edit_code;
		public static int nd_unbind_phone_number_bind_edit_phone_number;
		public static int nd_unbind_phone_number_gain;
		public static int nd_unbind_phone_number_gain_text;
		public static int nd_unbind_phone_number_layout;
		public static int nd_unbind_phone_number_tips;
		public static int nd_unbind_third_account;
		public static int nd_unbind_third_account_parent;
		public static int nd_unbind_tip_txt;
		public static int nd_user_action_btn;
		public static int nd_user_content;
		public static int nd_user_content_rl;
		public static int nd_user_image;
		public static int nd_user_item_content_rl;
		public static int nd_user_message_title_bar_rl;
		public static int nd_user_name_rl;
		public static int nd_user_name_txt;
		public static int nd_version_size;
		public static int nd_version_update;
		public static int nd_web_load_progress;
		public static int nd_write_message;
		public static int tv_agreement_content;
		public static int nd_progress_tip;
	}

	public static final class layout {
		public static int main;
		public static int nd_account_bind;
		public static int nd_account_bind_bind;
		public static int nd_account_bind_register;
		public static int nd_account_email_item;
		public static int nd_account_list_item;
		public static int nd_account_login;
		public static int nd_account_login_item;
		public static int nd_account_login_land;
		public static int nd_account_login_new;
		public static int nd_account_login_new_third;
		public static int nd_account_login_other_item;
		public static int nd_account_login_portrait;
		public static int nd_account_manage;
		public static int nd_account_oauth_bind;
		public static int nd_account_official;
		public static int nd_account_official_landscape;
		public static int nd_account_official_portrait;
		public static int nd_account_other_login;
		public static int nd_account_register;
		public static int nd_account_register_agreement;
		public static int nd_account_register_phone;
		public static int nd_account_register_quick;
		public static int nd_account_secret_find;
		public static int nd_account_secret_set;
		public static int nd_account_sina;
		public static int nd_agreement_new;
		public static int nd_app_feedback;
		public static int nd_bind_phone_alert_new;
		public static int nd_bind_phone_lottery;
		public static int nd_bind_phone_new;
		public static int nd_bind_phone_number;
		public static int nd_bind_phone_number_result;
		public static int nd_bind_phone_number_tip;
		public static int nd_bind_phone_number_unactivity_tip;
		public static int nd_blank_listview;
		public static int nd_check_version;
		public static int nd_control_center;
		public static int nd_dialog_confirm;
		public static int nd_dialog_verify_alter;
		public static int nd_dialog_webview;
		public static int nd_empty_listview;
		public static int nd_fast_register_new;
		public static int nd_find_password;
		public static int nd_find_password_step0_new;
		public static int nd_find_password_step1_new;
		public static int nd_find_password_step2_new;
		public static int nd_frame;
		public static int nd_goods_detail;
		public static int nd_goods_list;
		public static int nd_goods_list_item;
		public static int nd_layout_verify_idcard_form;
		public static int nd_layout_verify_idcard_view;
		public static int nd_listview_footer_ext;
		public static int nd_listview_template;
		public static int nd_listview_template_no_divider;
		public static int nd_login_history_list_item;
		public static int nd_more_about;
		public static int nd_more_account;
		public static int nd_more_bean_recharge;
		public static int nd_more_consume_detail;
		public static int nd_more_consumes;
		public static int nd_more_info;
		public static int nd_more_info_edit_head_dialog;
		public static int nd_more_more;
		public static int nd_more_more_item;
		public static int nd_more_no_password;
		public static int nd_more_oauth_view;
		public static int nd_more_password;
		public static int nd_more_permission;
		public static int nd_more_recharge_detail;
		public static int nd_more_recharges;
		public static int nd_more_records;
		public static int nd_more_records_item;
		public static int nd_network_error;
		public static int nd_pay_pass;
		public static int nd_pay_password_check;
		public static int nd_pay_products_item;
		public static int nd_pay_select_friend;
		public static int nd_pay_template;
		public static int nd_person_info_detail;
		public static int nd_personinfo;
		public static int nd_phone_register_step1_new;
		public static int nd_phone_register_step2_new;
		public static int nd_progressbar;
		public static int nd_recharge_record;
		public static int nd_save_album_confirm;
		public static int nd_set_password;
		public static int nd_share_bind_account_item;
		public static int nd_share_sina;
		public static int nd_share_unbind_account_item;
		public static int nd_sysmessage_detail_action;
		public static int nd_sysmessage_detail_no_action;
		public static int nd_sysmessage_head_reg;
		public static int nd_thirdplatform_item;
		public static int nd_title_bar;
		public static int nd_unbind_phone_number;
		public static int nd_user_item;
		public static int nd_user_item_divider;
		public static int nd_user_message;
		public static int nd_user_message_switcher;
		public static int nd_verify_idcard;
		public static int nd_version_update;
		public static int nd_web_activity;
	}

    public static final class raw {
        public static int nd_res;
    }

    public static final class style {
        public static int Dialog_Fullscreen;
        public static int nd_button_margin_style;
        public static int nd_check_version_style;
        public static int nd_dialog_btn_send;
        public static int nd_dialog_btn_send_disabled;
        public static int nd_dialog_default;
        public static int nd_dialog_full;
        public static int nd_goods_item_style;
        public static int nd_margin_style_20;
        public static int nd_option_edittext_style;
        public static int nd_option_item_margin_style;
        public static int nd_option_item_padding_style;
        public static int nd_option_margin_padding_style;
        public static int nd_option_margin_style;
        public static int nd_option_textview_style;
        public static int nd_photo_margin_style;
        public static int nd_text_margin_style_25;
        public static int nd_textview_0;
        public static int nd_textview_1;
        public static int nd_textview_2;
        public static int nd_textview_3;
        public static int nd_textview_4;
        public static int nd_textview_5;
    }
    private static boolean loaded = false;

    // Looks up every resource identifier by name in the host app's package.
    public static void loadIdentifiers(Context context) {
        Resources r = context.getResources();
        String packageName = context.getPackageName();
        color.nd_account_register_agreement_color = r.getIdentifier(
                "nd_account_register_agreement_color", "color", packageName);
        color.nd_background = r.getIdentifier("nd_background", "color",
                packageName);
        color.nd_balance_color = r.getIdentifier("nd_balance_color",
                "color", packageName);
        color.nd_black = r.getIdentifier("nd_black", "color", packageName);
        color.nd_blue = r.getIdentifier("nd_blue", "color", packageName);
        color.nd_btn_font_color = r.getIdentifier("nd_btn_font_color",
                "color", packageName);
        color.nd_conform_pay_font_color = r.getIdentifier(
                "nd_conform_pay_font_color", "color", packageName);
        color.nd_dark_blue = r.getIdentifier("nd_dark_blue", "color",
                packageName);
        color.nd_dark_color = r.getIdentifier("nd_dark_color", "color",
                packageName);
        color.nd_font_color = r.getIdentifier("nd_font_color", "color",
                packageName);
        color.nd_gray = r.getIdentifier("nd_gray", "color", packageName);
        color.nd_green = r.getIdentifier("nd_green", "color", packageName);
        color.nd_hint = r.getIdentifier("nd_hint", "color", packageName);
        color.nd_list_view_divider = r.getIdentifier(
                "nd_list_view_divider", "color", packageName);
        color.nd_list_view_item_bg_1 = r.getIdentifier(
                "nd_list_view_item_bg_1", "color", packageName);
        color.nd_list_view_item_bg_2 = r.getIdentifier(
                "nd_list_view_item_bg_2", "color", packageName);
        color.nd_network_error_color = r.getIdentifier(
                "nd_network_error_color", "color", packageName);
        color.nd_orchid_color = r.getIdentifier("nd_orchid_color", "color",
                packageName);
        color.nd_pay_color = r.getIdentifier("nd_pay_color", "color",
                packageName);
        color.nd_portrait_add_color = r.getIdentifier(
                "nd_portrait_add_color", "color", packageName);
        color.nd_recharge_pay_record_bg_color = r.getIdentifier(
                "nd_recharge_pay_record_bg_color", "color", packageName);
        color.nd_records_time_bg_color_1 = r.getIdentifier(
                "nd_records_time_bg_color_1", "color", packageName);
        color.nd_records_time_bg_color_2 = r.getIdentifier(
                "nd_records_time_bg_color_2", "color", packageName);
        color.nd_records_time_color = r.getIdentifier(
                "nd_records_time_color", "color", packageName);
        color.nd_records_title_color = r.getIdentifier(
                "nd_records_title_color", "color", packageName);
        color.nd_red = r.getIdentifier("nd_red", "color", packageName);
        color.nd_regist_greement_bg = r.getIdentifier(
                "nd_regist_greement_bg", "color", packageName);
        color.nd_user_setting_hint_color = r.getIdentifier(
                "nd_user_setting_hint_color", "color", packageName);
        color.nd_white = r.getIdentifier("nd_white", "color", packageName);
        dimen.nd_10 = r.getIdentifier("nd_10", "dimen", packageName);
        dimen.nd_20 = r.getIdentifier("nd_20", "dimen", packageName);
        dimen.nd_50 = r.getIdentifier("nd_50", "dimen", packageName);
        dimen.nd_about_size = r.getIdentifier("nd_about_size", "dimen",
                packageName);
        dimen.nd_bind_phonenumber_paddingTop = r.getIdentifier(
                "nd_bind_phonenumber_paddingTop", "dimen", packageName);
        dimen.nd_btn_text_size = r.getIdentifier("nd_btn_text_size",
                "dimen", packageName);
        dimen.nd_divider_height = r.getIdentifier("nd_divider_height",
                "dimen", packageName);
        dimen.nd_goods_detail_size = r.getIdentifier("nd_goods_detail_size",
                "dimen", packageName);
        dimen.nd_goods_flag_h = r.getIdentifier("nd_goods_flag_h", "dimen",
                packageName);
        dimen.nd_goods_flag_w = r.getIdentifier("nd_goods_flag_w", "dimen",
                packageName);
        dimen.nd_image_size = r.getIdentifier("nd_image_size", "dimen",
                packageName);
        dimen.nd_item_divider = r.getIdentifier("nd_item_divider", "dimen",
                packageName);
        dimen.nd_item_height = r.getIdentifier("nd_item_height", "dimen",
                packageName);
        dimen.nd_logout_text_size = r.getIdentifier(
                "nd_logout_text_size", "dimen", packageName);
        dimen.nd_margin_size = r.getIdentifier("nd_margin_size", "dimen",
                packageName);
        dimen.nd_network_error_content_text_size = r
                .getIdentifier("nd_network_error_content_text_size",
                        "dimen", packageName);
        dimen.nd_network_error_tip_text_size = r.getIdentifier(
                "nd_network_error_tip_text_size", "dimen", packageName);
        dimen.nd_option_item_marginLeft = r.getIdentifier(
                "nd_option_item_marginLeft", "dimen", packageName);
        dimen.nd_option_margin_top = r.getIdentifier(
                "nd_option_margin_top", "dimen", packageName);
        dimen.nd_pay_password_tip_text_size = r.getIdentifier(
                "nd_pay_password_tip_text_size", "dimen", packageName);
        dimen.nd_pay_service_text_size = r.getIdentifier(
                "nd_pay_service_text_size", "dimen", packageName);
        dimen.nd_pay_tip_text_size = r.getIdentifier(
                "nd_pay_tip_text_size", "dimen", packageName);
        dimen.nd_platform_image_size = r.getIdentifier(
                "nd_platform_image_size", "dimen", packageName);
        dimen.nd_platform_image_size_large = r.getIdentifier(
                "nd_platform_image_size_large", "dimen", packageName);
        dimen.nd_platform_padding_size = r.getIdentifier(
                "nd_platform_padding_size", "dimen", packageName);
        dimen.nd_portrait_add_text_size = r.getIdentifier(
                "nd_portrait_add_text_size", "dimen", packageName);
        dimen.nd_records_time_text_size = r.getIdentifier(
                "nd_records_time_text_size", "dimen", packageName);
        dimen.nd_records_title_text_size = r.getIdentifier(
                "nd_records_title_text_size", "dimen", packageName);
        dimen.nd_register_agreement_text_size = r.getIdentifier(
                "nd_register_agreement_text_size", "dimen", packageName);
        dimen.nd_register_sendsms_text_size = r.getIdentifier(
                "nd_register_sendsms_text_size", "dimen", packageName);
        dimen.nd_btn_send_disabled_width = r.getIdentifier(
                "nd_btn_send_disabled_width", "dimen", packageName);
        drawable.icon = r
                .getIdentifier("icon", "drawable", packageName);
        drawable.nd_3rd_platform_icon = r.getIdentifier(
                "nd_3rd_platform_icon", "drawable", packageName);
        drawable.nd_3rd_platform_icon_more = r.getIdentifier(
                "nd_3rd_platform_icon_more", "drawable", packageName);
        drawable.nd_activity_action_above_bg = r.getIdentifier(
                "nd_activity_action_above_bg", "drawable", packageName);
        drawable.nd_ad = r
                .getIdentifier("nd_ad", "drawable", packageName);
        drawable.nd_agreement_logo = r.getIdentifier("nd_agreement_logo",
                "drawable", packageName);
        drawable.nd_app_icon_default = r.getIdentifier(
                "nd_app_icon_default", "drawable", packageName);
        drawable.nd_background = r.getIdentifier("nd_background",
                "drawable", packageName);
        drawable.nd_background_xml = r.getIdentifier(
                "nd_background_xml", "drawable", packageName);
        drawable.nd_banner = r.getIdentifier("nd_banner", "drawable",
                packageName);
        drawable.nd_bg = r.getIdentifier("nd_bg", "drawable", packageName);
        drawable.nd_bk1 = r.getIdentifier("nd_bk1", "drawable", packageName);
        drawable.nd_blue = r
                .getIdentifier("nd_blue", "drawable", packageName);
        drawable.nd_blue1 = r.getIdentifier("nd_blue1", "drawable",
                packageName);
        drawable.nd_blue2 = r.getIdentifier("nd_blue2", "drawable",
                packageName);
        drawable.nd_blue3 = r.getIdentifier("nd_blue3", "drawable",
                packageName);
        drawable.nd_blue5 = r.getIdentifier("nd_blue5", "drawable",
                packageName);
        drawable.nd_bm = r
                .getIdentifier("nd_bm", "drawable", packageName);
        drawable.nd_bnt_01 = r.getIdentifier("nd_bnt_01", "drawable",
                packageName);
        drawable.nd_bnt_zhuxiao = r.getIdentifier("nd_bnt_zhuxiao",
                "drawable", packageName);
        drawable.nd_bottom_bar_bg = r.getIdentifier("nd_bottom_bar_bg",
                "drawable", packageName);
        drawable.nd_btn_add = r
                .getIdentifier("nd_btn_add", "drawable", packageName);
        drawable.nd_btn_add_press = r.getIdentifier("nd_btn_add_press",
                "drawable", packageName);
        drawable.nd_btn_buy = r
                .getIdentifier("nd_btn_buy", "drawable", packageName);
        drawable.nd_btn_buy_press = r.getIdentifier("nd_btn_buy_press",
                "drawable", packageName);
        drawable.nd_btn_reduce = r.getIdentifier("nd_btn_reduce",
                "drawable", packageName);
        drawable.nd_btn_reduce_press = r.getIdentifier(
                "nd_btn_reduce_press", "drawable", packageName);
        drawable.nd_button1 = r.getIdentifier("nd_button1", "drawable",
                packageName);
        drawable.nd_button_278 = r.getIdentifier("nd_button_278",
                "drawable", packageName);
        drawable.nd_button_action = r.getIdentifier("nd_button_action",
                "drawable", packageName);
        drawable.nd_button_action_add = r.getIdentifier(
                "nd_button_action_add", "drawable", packageName);
        drawable.nd_button_action_buy = r.getIdentifier(
                "nd_button_action_buy", "drawable", packageName);
        drawable.nd_button_action_reduce = r.getIdentifier(
                "nd_button_action_reduce", "drawable", packageName);
        drawable.nd_button_logout = r.getIdentifier("nd_button_logout",
                "drawable", packageName);
        drawable.nd_button_long = r.getIdentifier("nd_button_long",
                "drawable", packageName);
        drawable.nd_button_long_press = r.getIdentifier(
                "nd_button_long_press", "drawable", packageName);
        drawable.nd_button_radio = r.getIdentifier("nd_button_radio",
                "drawable", packageName);
        drawable.nd_change_account = r.getIdentifier("nd_change_account",
                "drawable", packageName);
        drawable.nd_checkbox_button = r.getIdentifier(
                "nd_checkbox_button", "drawable", packageName);
        drawable.nd_close = r.getIdentifier("nd_close", "drawable",
                packageName);
        drawable.nd_default_portrait = r.getIdentifier(
                "nd_default_portrait", "drawable", packageName);
        drawable.nd_default_portrait_big = r.getIdentifier(
                "nd_default_portrait_big", "drawable", packageName);
        drawable.nd_friend_section_bg = r.getIdentifier(
                "nd_friend_section_bg", "drawable", packageName);
        drawable.nd_game_error_bg = r.getIdentifier("nd_game_error_bg",
                "drawable", packageName);
        drawable.nd_game_face = r.getIdentifier("nd_game_face",
                "drawable", packageName);
        drawable.nd_game_head = r.getIdentifier("nd_game_head",
                "drawable", packageName);
        drawable.nd_goods_count_input_bg = r.getIdentifier(
                "nd_goods_count_input_bg", "drawable", packageName);
        drawable.nd_goods_default = r.getIdentifier("nd_goods_default",
                "drawable", packageName);
        drawable.nd_goods_detail_default = r.getIdentifier(
                "nd_goods_detail_default", "drawable", packageName);
        drawable.nd_goods_limit_stock = r.getIdentifier(
                "nd_goods_limit_stock", "drawable", packageName);
        drawable.nd_goods_limit_time = r.getIdentifier(
                "nd_goods_limit_time", "drawable", packageName);
        drawable.nd_goods_no_stock = r.getIdentifier("nd_goods_no_stock",
                "drawable", packageName);
        drawable.nd_goods_price_down = r.getIdentifier(
                "nd_goods_price_down", "drawable", packageName);
        drawable.nd_green = r
                .getIdentifier("nd_green", "drawable", packageName);
        drawable.nd_green1 = r.getIdentifier("nd_green1", "drawable",
                packageName);
        drawable.nd_green2 = r.getIdentifier("nd_green2", "drawable",
                packageName);
        drawable.nd_head_bg = r.getIdentifier("nd_head_bg", "drawable",
                packageName);
        drawable.nd_horizontal_line = r.getIdentifier(
                "nd_horizontal_line", "drawable", packageName);
        drawable.nd_icon11 = r.getIdentifier("nd_icon11", "drawable",
                packageName);
        drawable.nd_icon12 = r.getIdentifier("nd_icon12", "drawable",
                packageName);
        drawable.nd_icon_01 = r.getIdentifier("nd_icon_01", "drawable",
                packageName);
        drawable.nd_icon_05 = r.getIdentifier("nd_icon_05", "drawable",
                packageName);
        drawable.nd_icon_050 = r.getIdentifier("nd_icon_050", "drawable",
                packageName);
        drawable.nd_icon_06 = r.getIdentifier("nd_icon_06", "drawable",
                packageName);
        drawable.nd_icon_060 = r.getIdentifier("nd_icon_060", "drawable",
                packageName);
        drawable.nd_icon_07 = r.getIdentifier("nd_icon_07", "drawable",
                packageName);
        drawable.nd_icon_08 = r.getIdentifier("nd_icon_08", "drawable",
                packageName);
        drawable.nd_icon_error = r.getIdentifier("nd_icon_error",
                "drawable", packageName);
        drawable.nd_icon_more01 = r.getIdentifier("nd_icon_more01",
                "drawable", packageName);
        drawable.nd_icon_more02 = r.getIdentifier("nd_icon_more02",
                "drawable", packageName);
        drawable.nd_icon_more03 = r.getIdentifier("nd_icon_more03",
                "drawable", packageName);
        drawable.nd_icon_more04 = r.getIdentifier("nd_icon_more04",
                "drawable", packageName);
        drawable.nd_icon_more05 = r.getIdentifier("nd_icon_more05",
                "drawable", packageName);
        drawable.nd_icon_more06 = r.getIdentifier("nd_icon_more06",
                "drawable", packageName);
        drawable.nd_icon_more07 = r.getIdentifier("nd_icon_more07",
                "drawable", packageName);
        drawable.nd_icon_point = r.getIdentifier("nd_icon_point",
                "drawable", packageName);
        drawable.nd_icon_selected = r.getIdentifier("nd_icon_selected",
                "drawable", packageName);
        drawable.nd_image81 = r.getIdentifier("nd_image81", "drawable",
                packageName);
        drawable.nd_image82 = r.getIdentifier("nd_image82", "drawable",
                packageName);
        drawable.nd_image_48_bg = r.getIdentifier("nd_image_48_bg",
                "drawable", packageName);
        drawable.nd_input_1 = r.getIdentifier("nd_input_1", "drawable",
                packageName);
        drawable.nd_input_2 = r.getIdentifier("nd_input_2", "drawable",
                packageName);
        drawable.nd_input_bg = r.getIdentifier("nd_input_bg", "drawable",
                packageName);
        drawable.nd_input_gray = r.getIdentifier("nd_input_gray",
                "drawable", packageName);
        drawable.nd_inputbox_bg1 = r.getIdentifier("nd_inputbox_bg1",
                "drawable", packageName);
        drawable.nd_line = r
                .getIdentifier("nd_line", "drawable", packageName);
        drawable.nd_list_bg = r.getIdentifier("nd_list_bg", "drawable",
                packageName);
        drawable.nd_list_btn_delete_normal = r.getIdentifier(
                "nd_list_btn_delete_normal", "drawable", packageName);
        drawable.nd_list_btn_delete_pressed = r.getIdentifier(
                "nd_list_btn_delete_pressed", "drawable", packageName);
        drawable.nd_list_btn_delete_selector = r.getIdentifier(
                "nd_list_btn_delete_selector", "drawable", packageName);
        drawable.nd_list_separator = r.getIdentifier("nd_list_separator",
                "drawable", packageName);
        drawable.nd_login_btn_land_selector = r.getIdentifier(
                "nd_login_btn_land_selector", "drawable", packageName);
        drawable.nd_login_btn_normal_land = r.getIdentifier(
                "nd_login_btn_normal_land", "drawable", packageName);
        drawable.nd_login_btn_normal_portrait = r.getIdentifier(
                "nd_login_btn_normal_portrait", "drawable", packageName);
        drawable.nd_login_btn_portrait_selector = r.getIdentifier(
                "nd_login_btn_portrait_selector", "drawable", packageName);
        drawable.nd_login_btn_pressed_land = r.getIdentifier(
                "nd_login_btn_pressed_land", "drawable", packageName);
        drawable.nd_login_btn_pressed_portrait = r.getIdentifier(
                "nd_login_btn_pressed_portrait", "drawable", packageName);
        drawable.nd_logo48 = r.getIdentifier("nd_logo48", "drawable",
                packageName);
        drawable.nd_message_item_1_bg = r.getIdentifier(
                "nd_message_item_1_bg", "drawable", packageName);
        drawable.nd_message_item_2_bg = r.getIdentifier(
                "nd_message_item_2_bg", "drawable", packageName);
        drawable.nd_new_message_flag = r.getIdentifier(
                "nd_new_message_flag", "drawable", packageName);
        drawable.nd_platform_logo = r.getIdentifier("nd_platform_logo",
                "drawable", packageName);
        drawable.nd_portrait_edit_bg = r.getIdentifier(
                "nd_portrait_edit_bg", "drawable", packageName);
        drawable.nd_progress_large = r.getIdentifier(
                "nd_progress_large", "drawable", packageName);
        drawable.nd_regist_checked = r.getIdentifier(
                "nd_regist_checked", "drawable", packageName);
        drawable.nd_register_btn_normal_portrait = r.getIdentifier(
                "nd_register_btn_normal_portrait", "drawable", packageName);
        drawable.nd_register_btn_portrait_selector = r.getIdentifier(
                "nd_register_btn_portrait_selector", "drawable",
                packageName);
        drawable.nd_register_btn_pressed_portrait = r.getIdentifier(
                "nd_register_btn_pressed_portrait", "drawable", packageName);
        drawable.nd_round_bg = r.getIdentifier("nd_round_bg", "drawable",
                packageName);
        drawable.nd_search_edit_bg = r.getIdentifier("nd_search_edit_bg",
                "drawable", packageName);
        drawable.nd_search_layout_bg = r.getIdentifier(
                "nd_search_layout_bg", "drawable", packageName);
        drawable.nd_square_checkbox_button = r.getIdentifier(
                "nd_square_checkbox_button", "drawable", packageName);
        drawable.nd_switch_image = r.getIdentifier("nd_switch_image",
                "drawable", packageName);
        drawable.nd_title_bar_action_btn = r.getIdentifier(
                "nd_title_bar_action_btn", "drawable", packageName);
        drawable.nd_title_bar_action_btn2_xml = r.getIdentifier(
                "nd_title_bar_action_btn2_xml", "drawable", packageName);
        drawable.nd_title_bar_action_btn_pressed = r.getIdentifier(
                "nd_title_bar_action_btn_pressed", "drawable", packageName);
        drawable.nd_title_bar_action_btn_xml = r.getIdentifier(
                "nd_title_bar_action_btn_xml", "drawable", packageName);
        drawable.nd_title_bar_bg = r.getIdentifier("nd_title_bar_bg",
                "drawable", packageName);
        drawable.nd_title_bar_bg1 = r.getIdentifier("nd_title_bar_bg1",
                "drawable", packageName);
        drawable.nd_title_bar_return1_btn = r.getIdentifier(
                "nd_title_bar_return1_btn", "drawable", packageName);
        drawable.nd_title_bar_return1_btn_pressed = r.getIdentifier(
                "nd_title_bar_return1_btn_pressed", "drawable", packageName);
        drawable.nd_title_bar_return_btn2_xml = r.getIdentifier(
                "nd_title_bar_return_btn2_xml", "drawable", packageName);
        drawable.nd_title_bar_return_btn_direc = r.getIdentifier(
                "nd_title_bar_return_btn_direc", "drawable", packageName);
        drawable.nd_title_bar_return_btn_xml = r.getIdentifier(
                "nd_title_bar_return_btn_xml", "drawable", packageName);
        drawable.nd_title_bar_return_one_btn = r.getIdentifier(
                "nd_title_bar_return_one_btn", "drawable", packageName);
        drawable.nd_title_bar_return_one_btn_pressed = r.getIdentifier(
                "nd_title_bar_return_one_btn_pressed", "drawable",
                packageName);
        drawable.nd_title_bar_return_one_btn_xml = r.getIdentifier(
                "nd_title_bar_return_one_btn_xml", "drawable", packageName);
        drawable.nd_true = r.getIdentifier("nd_true", "drawable",
                packageName);
        drawable.nd_user_item_bg = r.getIdentifier("nd_user_item_bg",
                "drawable", packageName);
        drawable.nd_vertical_line = r.getIdentifier("nd_vertical_line",
                "drawable", packageName);
        drawable.nd_warn = r
                .getIdentifier("nd_warn", "drawable", packageName);
        drawable.nd_white_bg = r.getIdentifier("nd_white_bg", "drawable",
                packageName);
        drawable.nd_white_btn = r.getIdentifier("nd_white_btn",
                "drawable", packageName);
        drawable.nd_white_btn_1 = r.getIdentifier("nd_white_btn_1",
                "drawable", packageName);
        drawable.nd_white_btn_2 = r.getIdentifier("nd_white_btn_2",
                "drawable", packageName);
        drawable.nd_winning = r.getIdentifier("nd_winning", "drawable",
                packageName);
        drawable.nd_xline = r.getIdentifier("nd_xline", "drawable",
                packageName);
        drawable.nd_logo_my = r.getIdentifier("nd_logo_my", "drawable",
                packageName);
        drawable.nd_logo_wl = r.getIdentifier("nd_logo_wl", "drawable",
                packageName);
        drawable.nd_btn_send_bg = r.getIdentifier("nd_btn_send_bg",
                "drawable", packageName);
        drawable.nd_btn_send_disabled_bg = r.getIdentifier(
                "nd_btn_send_disabled_bg", "drawable", packageName);
        drawable.nd_pull_up = r.getIdentifier("nd_pull_up", "drawable",
                packageName);
        drawable.nd_pull_down = r.getIdentifier("nd_pull_down",
                "drawable", packageName);
        drawable.nd_icon_eye_on = r.getIdentifier("nd_icon_eye_on",
                "drawable", packageName);
        drawable.nd_icon_eye = r.getIdentifier("nd_icon_eye", "drawable",
                packageName);
        drawable.nd_login_input_bg = r.getIdentifier("nd_login_input_bg",
                "drawable", packageName);
        drawable.nd_login_input_error_bg = r.getIdentifier(
                "nd_login_input_error_bg", "drawable", packageName);
        id.nd_91bean_manage_layout = r.getIdentifier(
                "nd_91bean_manage_layout", "id", packageName);
        id.nd_account = r.getIdentifier("nd_account", "id", packageName);
        id.nd_account_bind_bind_account = r.getIdentifier(
                "nd_account_bind_bind_account", "id", packageName);
        id.nd_account_bind_bind_complete = r.getIdentifier(
                "nd_account_bind_bind_complete", "id", packageName);
        id.nd_account_bind_bind_content = r.getIdentifier(
                "nd_account_bind_bind_content", "id", packageName);
        id.nd_account_bind_bind_layout = r.getIdentifier(
                "nd_account_bind_bind_layout", "id", packageName);
        id.nd_account_bind_bind_more = r.getIdentifier(
                "nd_account_bind_bind_more", "id", packageName);
        id.nd_account_bind_bind_password = r.getIdentifier(
                "nd_account_bind_bind_password", "id", packageName);
        id.nd_account_bind_layout = r.getIdentifier(
                "nd_account_bind_layout", "id", packageName);
        id.nd_account_bind_no = r.getIdentifier("nd_account_bind_no",
                "id", packageName);
        id.nd_account_bind_register_account = r.getIdentifier(
                "nd_account_bind_register_account", "id", packageName);
        id.nd_account_bind_register_agreement = r.getIdentifier(
                "nd_account_bind_register_agreement", "id", packageName);
        id.nd_account_bind_register_is_agree = r.getIdentifier(
                "nd_account_bind_register_is_agree", "id", packageName);
        id.nd_account_bind_register_layout = r.getIdentifier(
                "nd_account_bind_register_layout", "id", packageName);
        id.nd_account_bind_register_nickname = r.getIdentifier(
                "nd_account_bind_register_nickname", "id", packageName);
        id.nd_account_bind_register_password = r.getIdentifier(
                "nd_account_bind_register_password", "id", packageName);
        id.nd_account_bind_register_send_sms = r.getIdentifier(
                "nd_account_bind_register_send_sms", "id", packageName);
        id.nd_account_bind_yes = r.getIdentifier("nd_account_bind_yes",
                "id", packageName);
        id.nd_account_email_item_title = r.getIdentifier(
                "nd_account_email_item_title", "id", packageName);
        id.nd_account_listview = r.getIdentifier("nd_account_listview",
                "id", packageName);
        id.nd_account_login_account = r.getIdentifier(
                "nd_account_login_account", "id", packageName);
        id.nd_account_login_autologin = r.getIdentifier(
                "nd_account_login_autologin", "id", packageName);
        id.nd_account_login_forget_password = r.getIdentifier(
                "nd_account_login_forget_password", "id", packageName);
        id.nd_account_login_is_autologin = r.getIdentifier(
                "nd_account_login_is_autologin", "id", packageName);
        id.nd_account_login_item_checked = r.getIdentifier(
                "nd_account_login_item_checked", "id", packageName);
        id.nd_account_login_item_delete = r.getIdentifier(
                "nd_account_login_item_delete", "id", packageName);
        id.nd_account_login_item_layout = r.getIdentifier(
                "nd_account_login_item_layout", "id", packageName);
        id.nd_account_login_item_title = r.getIdentifier(
                "nd_account_login_item_title", "id", packageName);
        id.nd_account_login_layout = r.getIdentifier(
                "nd_account_login_layout", "id", packageName);
        id.nd_account_login_layout_land = r.getIdentifier(
                "nd_account_login_layout_land", "id", packageName);
        id.nd_account_login_layout_portrait = r.getIdentifier(
                "nd_account_login_layout_portrait", "id", packageName);
        id.nd_account_login_log = r.getIdentifier("nd_account_login_log",
                "id", packageName);
        id.nd_account_login_more = r.getIdentifier("nd_account_login_more",
                "id", packageName);
        id.nd_account_login_clear = r.getIdentifier(
                "nd_account_login_clear", "id", packageName);
        id.nd_account_login_other = r.getIdentifier(
                "nd_account_login_other", "id", packageName);
        id.nd_account_login_other_layout = r.getIdentifier(
                "nd_account_login_other_layout", "id", packageName);
        id.nd_account_login_password = r.getIdentifier(
                "nd_account_login_password", "id", packageName);
        id.nd_account_login_reg = r.getIdentifier("nd_account_login_reg",
                "id", packageName);
        id.nd_account_login_reg_tips = r.getIdentifier(
                "nd_account_login_reg_tips", "id", packageName);
        id.nd_account_manage_complete = r.getIdentifier(
                "nd_account_manage_complete", "id", packageName);
        id.nd_account_manage_layout = r.getIdentifier(
                "nd_account_manage_layout", "id", packageName);
        id.nd_account_manage_login = r.getIdentifier(
                "nd_account_manage_login", "id", packageName);
        id.nd_account_manage_titlebar = r.getIdentifier(
                "nd_account_manage_titlebar", "id", packageName);
        id.nd_account_other_login_cannot_unbinded_group = r.getIdentifier(
                "nd_account_other_login_cannot_unbinded_group", "id",
                packageName);
        id.nd_account_other_login_group = r.getIdentifier(
                "nd_account_other_login_group", "id", packageName);
        id.nd_account_other_login_layout = r.getIdentifier(
                "nd_account_other_login_layout", "id", packageName);
        id.nd_account_other_login_unbinded_group = r.getIdentifier(
                "nd_account_other_login_unbinded_group", "id", packageName);
        id.nd_account_register_account = r.getIdentifier(
                "nd_account_register_account", "id", packageName);
        id.nd_account_register_agreement = r.getIdentifier(
                "nd_account_register_agreement", "id", packageName);
        id.nd_account_register_agreement_content = r.getIdentifier(
                "nd_account_register_agreement_content", "id", packageName);
        id.nd_account_register_agreement_layout = r.getIdentifier(
                "nd_account_register_agreement_layout", "id", packageName);
        id.nd_account_register_complete = r.getIdentifier(
                "nd_account_register_complete", "id", packageName);
        id.nd_account_register_is_agree = r.getIdentifier(
                "nd_account_register_is_agree", "id", packageName);
        id.nd_account_register_layout = r.getIdentifier(
                "nd_account_register_layout", "id", packageName);
        id.nd_account_register_login = r.getIdentifier(
                "nd_account_register_login", "id", packageName);
        id.nd_account_register_nickname = r.getIdentifier(
                "nd_account_register_nickname", "id", packageName);
        id.nd_account_register_password = r.getIdentifier(
                "nd_account_register_password", "id", packageName);
        id.nd_account_register_phone_agreement = r.getIdentifier(
                "nd_account_register_phone_agreement", "id", packageName);
        id.nd_account_register_phone_code = r.getIdentifier(
                "nd_account_register_phone_code", "id", packageName);
        id.nd_account_register_phone_gain = r.getIdentifier(
                "nd_account_register_phone_gain", "id", packageName);
        id.nd_account_register_phone_is_agree = r.getIdentifier(
                "nd_account_register_phone_is_agree", "id", packageName);
        id.nd_account_register_phone_layout = r.getIdentifier(
                "nd_account_register_phone_layout", "id", packageName);
        id.nd_account_register_phone_password = r.getIdentifier(
                "nd_account_register_phone_password", "id", packageName);
        id.nd_account_register_phone_phone = r.getIdentifier(
                "nd_account_register_phone_phone", "id", packageName);
        id.nd_account_register_quick = r.getIdentifier(
                "nd_account_register_quick", "id", packageName);
        id.nd_account_register_titlebar = r.getIdentifier(
                "nd_account_register_titlebar", "id", packageName);
        id.nd_account_secret_find_layout = r.getIdentifier(
                "nd_account_secret_find_layout", "id", packageName);
        id.nd_account_secret_set_layout = r.getIdentifier(
                "nd_account_secret_set_layout", "id", packageName);
        id.nd_account_sina_layout = r.getIdentifier(
                "nd_account_sina_layout", "id", packageName);
        id.nd_activityinfo = r.getIdentifier("nd_activityinfo", "id",
                packageName);
        id.nd_add_goods = r.getIdentifier("nd_add_goods", "id",
                packageName);
        id.nd_address = r.getIdentifier("nd_address", "id", packageName);
        id.nd_address_label = r.getIdentifier("nd_address_label", "id",
                packageName);
        id.nd_app_image = r.getIdentifier("nd_app_image", "id",
                packageName);
        id.nd_app_name = r
                .getIdentifier("nd_app_name", "id", packageName);
        id.nd_appname_txt = r.getIdentifier("nd_appname_txt", "id",
                packageName);
        id.nd_bind = r.getIdentifier("nd_bind", "id", packageName);
        id.nd_bind_edit_code = r.getIdentifier("nd_bind_edit_code", "id",
                packageName);
        id.nd_bind_edit_phone_number = r.getIdentifier(
                "nd_bind_edit_phone_number", "id", packageName);
        id.nd_bind_group_code = r.getIdentifier("nd_bind_group_code",
                "id", packageName);
        id.nd_bind_phone_lottery = r.getIdentifier(
                "nd_bind_phone_lottery", "id", packageName);
        id.nd_bind_phone_number_bind = r.getIdentifier(
                "nd_bind_phone_number_bind", "id", packageName);
        id.nd_bind_phone_number_bind_group_phone_number = r.getIdentifier(
                "nd_bind_phone_number_bind_group_phone_number", "id",
                packageName);
        id.nd_bind_phone_number_gain = r.getIdentifier(
                "nd_bind_phone_number_gain", "id", packageName);
        id.nd_bind_phone_number_layout = r.getIdentifier(
                "nd_bind_phone_number_layout", "id", packageName);
        id.nd_bind_phone_result = r.getIdentifier("nd_bind_phone_result",
                "id", packageName);
        id.nd_bind_third_account = r.getIdentifier(
                "nd_bind_third_account", "id", packageName);
        id.nd_bind_third_account_timeout = r.getIdentifier(
                "nd_bind_third_account_timeout", "id", packageName);
        id.nd_bind_third_account_timeout_parent = r.getIdentifier(
                "nd_bind_third_account_timeout_parent", "id", packageName);
        id.nd_borndata = r.getIdentifier("nd_borndata", "id", packageName);
        id.nd_borndata_label = r.getIdentifier("nd_borndata_label", "id",
                packageName);
        id.nd_btn_delete = r
                .getIdentifier("nd_btn_delete", "id", packageName);
        id.nd_btn_login = r
                .getIdentifier("nd_btn_login", "id", packageName);
        id.nd_cancel_btn = r.getIdentifier("nd_cancel_btn", "id",
                packageName);
        id.nd_cancle_download = r.getIdentifier("nd_cancle_download",
                "id", packageName);
        id.nd_confirm_pay = r.getIdentifier("nd_confirm_pay", "id",
                packageName);
        id.nd_content = r.getIdentifier("nd_content", "id", packageName);
        id.nd_control_center = r.getIdentifier("nd_control_center", "id",
                packageName);
        id.nd_count_text = r.getIdentifier("nd_count_text", "id",
                packageName);
        id.nd_curren_account = r.getIdentifier("nd_curren_account", "id",
                packageName);
        id.nd_down_tips = r.getIdentifier("nd_down_tips", "id",
                packageName);
        id.nd_empty_listview_no_data_txt = r.getIdentifier(
                "nd_empty_listview_no_data_txt", "id", packageName);
        id.nd_empty_listview_txt = r.getIdentifier(
                "nd_empty_listview_txt", "id", packageName);
        id.nd_enhance_advice_btn = r.getIdentifier(
                "nd_enhance_advice_btn", "id", packageName);
        id.nd_error_desc = r.getIdentifier("nd_error_desc", "id",
                packageName);
        id.nd_error_image = r.getIdentifier("nd_error_image", "id",
                packageName);
        id.nd_feedback_edit = r.getIdentifier("nd_feedback_edit", "id",
                packageName);
        id.nd_feedback_type_group = r.getIdentifier(
                "nd_feedback_type_group", "id", packageName);
        id.nd_find_password_bind = r.getIdentifier(
                "nd_find_password_bind", "id", packageName);
        id.nd_find_password_bind_edit_account = r.getIdentifier(
                "nd_find_password_bind_edit_account", "id", packageName);
        id.nd_find_password_bind_edit_code = r.getIdentifier(
                "nd_find_password_bind_edit_code", "id", packageName);
        id.nd_find_password_bind_edit_phone_number = r.getIdentifier(
                "nd_find_password_bind_edit_phone_number", "id",
                packageName);
        id.nd_find_password_gain = r.getIdentifier(
                "nd_find_password_gain", "id", packageName);
        id.nd_find_password_gain_text = r.getIdentifier(
                "nd_find_password_gain_text", "id", packageName);
        id.nd_find_password_layout = r.getIdentifier(
                "nd_find_password_layout", "id", packageName);
        id.nd_find_password_tips = r.getIdentifier("nd_find_password_tips",
                "id", packageName);
        id.nd_footer_more_loading = r.getIdentifier(
                "nd_footer_more_loading", "id", packageName);
        id.nd_forget_password_layout = r.getIdentifier(
                "nd_forget_password_layout", "id", packageName);
        id.nd_fourth_id = r.getIdentifier("nd_fourth_id", "id",
                packageName);
        id.nd_frist_id = r.getIdentifier("nd_frist_id", "id", packageName);
        id.nd_goods_action_btn = r.getIdentifier("nd_goods_action_btn",
                "id", packageName);
        id.nd_goods_buy_max_txt = r.getIdentifier("nd_goods_buy_max_txt",
                "id", packageName);
        id.nd_goods_buy_time_txt = r.getIdentifier("nd_goods_buy_time_txt",
                "id", packageName);
        id.nd_goods_content = r.getIdentifier("nd_goods_content", "id",
                packageName);
        id.nd_goods_count = r.getIdentifier("nd_goods_count", "id",
                packageName);
        id.nd_goods_count_rl = r
                .getIdentifier("nd_goods_count_rl", "id", packageName);
        id.nd_goods_desc_rl = r.getIdentifier("nd_goods_desc_rl", "id",
                packageName);
        id.nd_goods_desc_title = r.getIdentifier("nd_goods_desc_title",
                "id", packageName);
        id.nd_goods_desc_txt = r.getIdentifier("nd_goods_desc_txt", "id",
                packageName);
        id.nd_goods_detail_left_rl = r.getIdentifier(
                "nd_goods_detail_left_rl", "id", packageName);
        id.nd_goods_detail_right_rl = r.getIdentifier(
                "nd_goods_detail_right_rl", "id", packageName);
        id.nd_goods_flag_image = r.getIdentifier("nd_goods_flag_image",
                "id", packageName);
        id.nd_goods_icon = r.getIdentifier("nd_goods_icon", "id",
                packageName);
        id.nd_goods_image = r.getIdentifier("nd_goods_image", "id",
                packageName);
        id.nd_goods_item_content_rl = r.getIdentifier(
                "nd_goods_item_content_rl", "id", packageName);
        id.nd_goods_listview = r.getIdentifier("nd_goods_listview", "id",
                packageName);
        id.nd_goods_name = r
                .getIdentifier("nd_goods_name", "id", packageName);
        id.nd_goods_name_txt = r.getIdentifier("nd_goods_name_txt", "id",
                packageName);
        id.nd_goods_price_org_txt = r.getIdentifier(
                "nd_goods_price_org_txt", "id", packageName);
        id.nd_goods_price_rl = r.getIdentifier("nd_goods_price_rl", "id",
                packageName);
        id.nd_goods_price_sale_txt = r.getIdentifier(
                "nd_goods_price_sale_txt", "id", packageName);
        id.nd_goods_price_txt = r.getIdentifier("nd_goods_price_txt", "id",
                packageName);
        id.nd_goods_use_time_txt = r.getIdentifier(
                "nd_goods_use_time_txt", "id", packageName);
        id.nd_goods_valid_time_txt = r.getIdentifier(
                "nd_goods_valid_time_txt", "id", packageName);
        id.nd_guest_regist = r.getIdentifier("nd_guest_regist", "id",
                packageName);
        id.nd_head_rl = r.getIdentifier("nd_head_rl", "id", packageName);
        id.nd_invite_sinafriend_layout = r.getIdentifier(
                "nd_invite_sinafriend_layout", "id", packageName);
        id.nd_iv_check = r.getIdentifier("nd_iv_check", "id", packageName);
        id.nd_iv_delete = r.getIdentifier("nd_iv_delete", "id",
                packageName);
        id.nd_join = r.getIdentifier("nd_join", "id", packageName);
        id.nd_laster_version = r.getIdentifier("nd_laster_version", "id",
                packageName);
        id.nd_leave = r.getIdentifier("nd_leave", "id", packageName);
        id.nd_left_btn_id = r.getIdentifier("nd_left_btn_id", "id",
                packageName);
        id.nd_listview_footer_txt = r.getIdentifier(
                "nd_listview_footer_txt", "id", packageName);
        id.nd_listview_template = r.getIdentifier("nd_listview_template",
                "id", packageName);
        id.nd_local_album_btn = r.getIdentifier("nd_local_album_btn",
                "id", packageName);
        id.nd_login = r.getIdentifier("nd_login", "id", packageName);
        id.nd_lottery_exit = r
                .getIdentifier("nd_lottery_exit", "id", packageName);
        id.nd_lottery_tip = r
                .getIdentifier("nd_lottery_tip", "id", packageName);
        id.nd_merchantInfo = r.getIdentifier("nd_merchantInfo", "id",
                packageName);
        id.nd_message_back = r.getIdentifier("nd_message_back", "id",
                packageName);
        id.nd_message_content = r.getIdentifier("nd_message_content", "id",
                packageName);
        id.nd_message_refresh_btn = r.getIdentifier(
                "nd_message_refresh_btn", "id", packageName);
        id.nd_message_switcher_root_rl = r.getIdentifier(
                "nd_message_switcher_root_rl", "id", packageName);
        id.nd_message_time_txt = r.getIdentifier("nd_message_time_txt",
                "id", packageName);
        id.nd_money_text = r
                .getIdentifier("nd_money_text", "id", packageName);
        id.nd_more_account_account_id = r.getIdentifier(
                "nd_more_account_account_id", "id", packageName);
        id.nd_more_account_bind_layout = r.getIdentifier(
                "nd_more_account_bind_layout", "id", packageName);
        id.nd_more_account_bind_phonenumber_label = r.getIdentifier(
                "nd_more_account_bind_phonenumber_label", "id", packageName);
        id.nd_more_account_bind_phonenumber_new = r.getIdentifier(
                "nd_more_account_bind_phonenumber_new", "id", packageName);
        id.nd_more_account_bind_phonenumber_status = r.getIdentifier(
                "nd_more_account_bind_phonenumber_status", "id", packageName);
        id.nd_more_account_bind_switch = r.getIdentifier(
                "nd_more_account_bind_switch", "id", packageName);
        id.nd_more_account_cannot_bind_layout = r.getIdentifier(
                "nd_more_account_cannot_bind_layout", "id", packageName);
        id.nd_more_account_cannot_bind_title = r.getIdentifier(
                "nd_more_account_cannot_bind_title", "id", packageName);
        id.nd_more_account_is_autologin = r.getIdentifier(
                "nd_more_account_is_autologin", "id", packageName);
        id.nd_more_account_layout = r.getIdentifier(
                "nd_more_account_layout", "id", packageName);
        id.nd_more_account_other = r.getIdentifier(
                "nd_more_account_other", "id", packageName);
        id.nd_more_account_other_binded_title = r.getIdentifier(
                "nd_more_account_other_binded_title", "id", packageName);
        id.nd_more_account_other_icon = r.getIdentifier(
                "nd_more_account_other_icon", "id", packageName);
        id.nd_more_account_other_title = r.getIdentifier(
                "nd_more_account_other_title", "id", packageName);
        id.nd_more_account_password = r.getIdentifier(
                "nd_more_account_password", "id", packageName);
        id.nd_more_account_password_title = r.getIdentifier(
                "nd_more_account_password_title", "id", packageName);
        id.nd_more_change_account = r.getIdentifier(
                "nd_more_change_account", "id", packageName);
        id.nd_more_consume_detail_item_app = r.getIdentifier(
                "nd_more_consume_detail_item_app", "id", packageName);
        id.nd_more_consume_detail_item_date = r.getIdentifier(
                "nd_more_consume_detail_item_date", "id", packageName);
        id.nd_more_consume_detail_item_money = r.getIdentifier(
                "nd_more_consume_detail_item_money", "id", packageName);
        id.nd_more_consume_detail_item_number = r.getIdentifier(
                "nd_more_consume_detail_item_number", "id", packageName);
        id.nd_more_consume_detail_item_order = r.getIdentifier(
                "nd_more_consume_detail_item_order", "id", packageName);
        id.nd_more_consume_detail_item_product = r.getIdentifier(
                "nd_more_consume_detail_item_product", "id", packageName);
        id.nd_more_consume_detail_layout = r.getIdentifier(
                "nd_more_consume_detail_layout", "id", packageName);
        id.nd_more_consume_layout = r.getIdentifier(
                "nd_more_consume_layout", "id", packageName);
        id.nd_more_info_address = r.getIdentifier(
                "nd_more_info_address", "id", packageName);
        id.nd_more_info_date = r.getIdentifier("nd_more_info_date", "id",
                packageName);
        id.nd_more_info_layout = r.getIdentifier("nd_more_info_layout",
                "id", packageName);
        id.nd_more_info_nickname = r.getIdentifier(
                "nd_more_info_nickname", "id", packageName);
        id.nd_more_info_portrait = r.getIdentifier(
                "nd_more_info_portrait", "id", packageName);
        id.nd_more_info_portrait_add = r.getIdentifier(
                "nd_more_info_portrait_add", "id", packageName);
        id.nd_more_info_portrait_edit = r.getIdentifier(
                "nd_more_info_portrait_edit", "id", packageName);
        id.nd_more_info_portrait_layout = r.getIdentifier(
                "nd_more_info_portrait_layout", "id", packageName);
        id.nd_more_info_real_name = r.getIdentifier(
                "nd_more_info_real_name", "id", packageName);
        id.nd_more_info_sex = r.getIdentifier("nd_more_info_sex", "id",
                packageName);
        id.nd_more_more_about = r.getIdentifier("nd_more_more_about", "id",
                packageName);
        id.nd_more_more_account = r.getIdentifier(
                "nd_more_more_account", "id", packageName);
        id.nd_more_more_account_line = r.getIdentifier(
                "nd_more_more_account_line", "id", packageName);
        id.nd_more_more_feekback = r.getIdentifier(
                "nd_more_more_feekback", "id", packageName);
        id.nd_more_more_feekback_line = r.getIdentifier(
                "nd_more_more_feekback_line", "id", packageName);
        id.nd_more_more_info = r.getIdentifier("nd_more_more_info", "id",
                packageName);
        id.nd_more_more_info_line = r.getIdentifier(
                "nd_more_more_info_line", "id", packageName);
        id.nd_more_more_item_icon = r.getIdentifier(
                "nd_more_more_item_icon", "id", packageName);
        id.nd_more_more_item_layout = r.getIdentifier(
                "nd_more_more_item_layout", "id", packageName);
        id.nd_more_more_item_separator = r.getIdentifier(
                "nd_more_more_item_separator", "id", packageName);
        id.nd_more_more_item_title = r.getIdentifier(
                "nd_more_more_item_title", "id", packageName);
        id.nd_more_more_layout = r.getIdentifier("nd_more_more_layout",
                "id", packageName);
        id.nd_more_more_layout_list = r.getIdentifier(
                "nd_more_more_layout_list", "id", packageName);
        id.nd_more_more_permission = r.getIdentifier(
                "nd_more_more_permission", "id", packageName);
        id.nd_more_more_permission_line = r.getIdentifier(
                "nd_more_more_permission_line", "id", packageName);
        id.nd_more_more_recharge = r.getIdentifier(
                "nd_more_more_recharge", "id", packageName);
        id.nd_more_more_recharge_line = r.getIdentifier(
                "nd_more_more_recharge_line", "id", packageName);
        id.nd_more_more_records = r.getIdentifier("nd_more_more_records",
                "id", packageName);
        id.nd_more_more_records_line = r.getIdentifier(
                "nd_more_more_records_line", "id", packageName);
        id.nd_more_more_records_title = r.getIdentifier(
                "nd_more_more_records_title", "id", packageName);
        id.nd_more_more_sys_msg = r.getIdentifier("nd_more_more_sys_msg",
                "id", packageName);
        id.nd_more_more_sys_msg_line = r.getIdentifier(
                "nd_more_more_sys_msg_line", "id", packageName);
        id.nd_more_more_update = r.getIdentifier("nd_more_more_update",
                "id", packageName);
        id.nd_more_more_update_line = r.getIdentifier(
                "nd_more_more_update_line", "id", packageName);
        id.nd_more_more_version = r.getIdentifier("nd_more_more_version",
                "id", packageName);
        id.nd_more_no_password_layout = r.getIdentifier(
                "nd_more_no_password_layout", "id", packageName);
        id.nd_more_no_password_new = r.getIdentifier(
                "nd_more_no_password_new", "id", packageName);
        id.nd_more_no_password_old = r.getIdentifier(
                "nd_more_no_password_old", "id", packageName);
        id.nd_more_password_layout = r.getIdentifier(
                "nd_more_password_layout", "id", packageName);
        id.nd_more_password_new = r.getIdentifier("nd_more_password_new",
                "id", packageName);
        id.nd_more_password_old = r.getIdentifier("nd_more_password_old",
                "id", packageName);
        id.nd_more_permission_check = r.getIdentifier(
                "nd_more_permission_check", "id", packageName);
        id.nd_more_permission_check_tip = r.getIdentifier(
                "nd_more_permission_check_tip", "id", packageName);
        id.nd_more_permission_layout = r.getIdentifier(
                "nd_more_permission_layout", "id", packageName);
        id.nd_more_permission_no = r.getIdentifier(
                "nd_more_permission_no", "id", packageName);
        id.nd_more_permission_no_tip = r.getIdentifier(
                "nd_more_permission_no_tip", "id", packageName);
        id.nd_more_permission_pay_pwd_check = r.getIdentifier(
                "nd_more_permission_pay_pwd_check", "id", packageName);
        id.nd_more_permission_yes = r.getIdentifier(
                "nd_more_permission_yes", "id", packageName);
        id.nd_more_permission_yes_tip = r.getIdentifier(
                "nd_more_permission_yes_tip", "id", packageName);
        id.nd_more_recharge_detail_item_date = r.getIdentifier(
                "nd_more_recharge_detail_item_date", "id", packageName);
        id.nd_more_recharge_detail_item_money = r.getIdentifier(
                "nd_more_recharge_detail_item_money", "id", packageName);
        id.nd_more_recharge_detail_item_type = r.getIdentifier(
                "nd_more_recharge_detail_item_type", "id", packageName);
        id.nd_more_recharge_detail_layout = r.getIdentifier(
                "nd_more_recharge_detail_layout", "id", packageName);
        id.nd_more_recharge_layout = r.getIdentifier(
                "nd_more_recharge_layout", "id", packageName);
        id.nd_more_records_consumes = r.getIdentifier(
                "nd_more_records_consumes", "id", packageName);
        id.nd_more_records_layout = r.getIdentifier(
                "nd_more_records_layout", "id", packageName);
        id.nd_more_records_recharges = r.getIdentifier(
                "nd_more_records_recharges", "id", packageName);
        id.nd_name = r.getIdentifier("nd_name", "id", packageName);
        id.nd_name_id = r.getIdentifier("nd_name_id", "id", packageName);
        id.nd_name_label = r.getIdentifier("nd_name_label", "id",
                packageName);
        id.nd_new_app_desc = r.getIdentifier("nd_new_app_desc", "id",
                packageName);
        id.nd_new_message_flag = r.getIdentifier(
                "nd_new_message_flag", "id", packageName);
        id.nd_nickname = r.getIdentifier("nd_nickname", "id", packageName);
        id.nd_nickname_label = r.getIdentifier("nd_nickname_label", "id",
                packageName);
        id.nd_number_gain_text = r.getIdentifier("nd_number_gain_text",
                "id", packageName);
        id.nd_pay_pass_exit = r.getIdentifier("nd_pay_pass_exit", "id",
                packageName);
        id.nd_pay_pass_goto_consumes = r.getIdentifier(
                "nd_pay_pass_goto_consumes", "id", packageName);
        id.nd_pay_pass_layout = r.getIdentifier("nd_pay_pass_layout",
                "id", packageName);
        id.nd_pay_password_check_edit = r.getIdentifier(
                "nd_pay_password_check_edit", "id", packageName);
        id.nd_pay_password_check_layout = r.getIdentifier(
                "nd_pay_password_check_layout", "id", packageName);
        id.nd_pay_password_check_text = r.getIdentifier(
                "nd_pay_password_check_text", "id", packageName);
        id.nd_pay_select_friend_layout = r.getIdentifier(
                "nd_pay_select_friend_layout", "id", packageName);
        id.nd_pay_select_friend_list = r.getIdentifier(
                "nd_pay_select_friend_list", "id", packageName);
        id.nd_pay_success_tips = r.getIdentifier("nd_pay_success_tips",
                "id", packageName);
        id.nd_pay_template_count = r.getIdentifier("nd_pay_template_count",
                "id", packageName);
        id.nd_pay_template_current_balance = r.getIdentifier(
                "nd_pay_template_current_balance", "id", packageName);
        id.nd_pay_template_layout = r.getIdentifier(
                "nd_pay_template_layout", "id", packageName);
        id.nd_pay_template_money = r.getIdentifier(
                "nd_pay_template_money", "id", packageName);
        id.nd_pay_template_order_list = r.getIdentifier(
                "nd_pay_template_order_list", "id", packageName);
        id.nd_pay_template_product = r.getIdentifier(
                "nd_pay_template_product", "id", packageName);
        id.nd_pay_template_recharges = r.getIdentifier(
                "nd_pay_template_recharges", "id", packageName);
        id.nd_payprogress = r.getIdentifier("nd_payprogress", "id",
                packageName);
        id.nd_photo_share = r.getIdentifier("nd_photo_share", "id",
                packageName);
        id.nd_problem_feedback_btn = r.getIdentifier(
                "nd_problem_feedback_btn", "id", packageName);
        id.nd_progressBarHorizontal = r.getIdentifier(
                "nd_progressBarHorizontal", "id", packageName);
        id.nd_progress_tip = r
                .getIdentifier("nd_progress_tip", "id", packageName);
        id.nd_pz_btn = r.getIdentifier("nd_pz_btn", "id", packageName);
        id.nd_recharge_count_rl = r.getIdentifier("nd_recharge_count_rl",
                "id", packageName);
        id.nd_recharge_count_txt = r.getIdentifier("nd_recharge_count_txt",
                "id", packageName);
        id.nd_recharge_desc_txt = r.getIdentifier("nd_recharge_desc_txt",
                "id", packageName);
        id.nd_recharge_time_txt = r.getIdentifier("nd_recharge_time_txt",
                "id", packageName);
        id.nd_records_item_id = r.getIdentifier("nd_records_item_id", "id",
                packageName);
        id.nd_reduce_goods = r.getIdentifier("nd_reduce_goods", "id",
                packageName);
        id.nd_remarks = r.getIdentifier("nd_remarks", "id", packageName);
        id.nd_remarks_label = r.getIdentifier("nd_remarks_label", "id",
                packageName);
        id.nd_remarks_layout = r.getIdentifier("nd_remarks_layout", "id",
                packageName);
        id.nd_return = r.getIdentifier("nd_return", "id", packageName);
        id.nd_right_btn_id = r.getIdentifier("nd_right_btn_id", "id",
                packageName);
        id.nd_sdkcompany = r.getIdentifier("nd_sdkcompany", "id",
                packageName);
        id.nd_sdkname = r.getIdentifier("nd_sdkname", "id", packageName);
        id.nd_sdkversion = r
                .getIdentifier("nd_sdkversion", "id", packageName);
        id.nd_second_id = r.getIdentifier("nd_second_id", "id",
                packageName);
        id.nd_server_tel = r
                .getIdentifier("nd_server_tel", "id", packageName);
        id.nd_servicephone_txt = r.getIdentifier("nd_servicephone_txt",
                "id", packageName);
        id.nd_set_password_confirm = r.getIdentifier(
                "nd_set_password_confirm", "id", packageName);
        id.nd_set_password_layout = r.getIdentifier(
                "nd_set_password_layout", "id", packageName);
        id.nd_set_password_new = r.getIdentifier("nd_set_password_new",
                "id", packageName);
        id.nd_set_password_old = r.getIdentifier("nd_set_password_old",
                "id", packageName);
        id.nd_sex = r.getIdentifier("nd_sex", "id", packageName);
        id.nd_sex_label = r.getIdentifier("nd_sex_label", "id",
                packageName);
        id.nd_share_account_switch = r.getIdentifier(
                "nd_share_account_switch", "id", packageName);
        id.nd_share_account_txt = r.getIdentifier("nd_share_account_txt",
                "id", packageName);
        id.nd_sina_image_id = r.getIdentifier("nd_sina_image_id", "id",
                packageName);
        id.nd_sina_sperator_line_id = r.getIdentifier(
                "nd_sina_sperator_line_id", "id", packageName);
        id.nd_softwareName_txt = r.getIdentifier("nd_softwareName_txt",
                "id", packageName);
        id.nd_softwaredownloadpercent_txt = r.getIdentifier(
                "nd_softwaredownloadpercent_txt", "id", packageName);
        id.nd_switch_image = r.getIdentifier("nd_switch_image", "id",
                packageName);
        id.nd_swtich_image = r.getIdentifier("nd_swtich_image", "id",
                packageName);
        id.nd_sysmessage_action_rl = r.getIdentifier(
                "nd_sysmessage_action_rl", "id", packageName);
        id.nd_sysmessage_head_image = r.getIdentifier(
                "nd_sysmessage_head_image", "id", packageName);
        id.nd_sysmessage_head_layout = r.getIdentifier(
                "nd_sysmessage_head_layout", "id", packageName);
        id.nd_sysmessage_head_rl = r.getIdentifier(
                "nd_sysmessage_head_rl", "id", packageName);
        id.nd_sysmessage_head_switch = r.getIdentifier(
                "nd_sysmessage_head_switch", "id", packageName);
        id.nd_sysmessage_head_switch_image = r.getIdentifier(
                "nd_sysmessage_head_switch_image", "id", packageName);
        id.nd_sysmessage_user_nickname = r.getIdentifier(
                "nd_sysmessage_user_nickname", "id", packageName);
        id.nd_sysmessge_content = r.getIdentifier("nd_sysmessge_content",
                "id", packageName);
        id.nd_sysmessge_content_rl = r.getIdentifier(
                "nd_sysmessge_content_rl", "id", packageName);
        id.nd_sysmessge_time = r.getIdentifier("nd_sysmessge_time", "id",
                packageName);
        id.nd_tel_number_edit = r.getIdentifier("nd_tel_number_edit",
                "id", packageName);
        id.nd_third_id = r.getIdentifier("nd_third_id", "id", packageName);
        id.nd_thridplatform_image = r.getIdentifier(
                "nd_thridplatform_image", "id", packageName);
        id.nd_time = r.getIdentifier("nd_time", "id", packageName);
        id.nd_time_text = r.getIdentifier("nd_time_text", "id",
                packageName);
        id.nd_tips = r.getIdentifier("nd_tips", "id", packageName);
        id.nd_title = r.getIdentifier("nd_title", "id", packageName);
        id.nd_title_bar_button_left = r.getIdentifier(
                "nd_title_bar_button_left", "id", packageName);
        id.nd_title_bar_button_right = r.getIdentifier(
                "nd_title_bar_button_right", "id", packageName);
        id.nd_title_bar_layout = r.getIdentifier("nd_title_bar_layout",
                "id", packageName);
        id.nd_title_bar_progressbar = r.getIdentifier(
                "nd_title_bar_progressbar", "id", packageName);
        id.nd_title_bar_title = r.getIdentifier("nd_title_bar_title", "id",
                packageName);
        id.nd_title_progress_bar_id = r.getIdentifier(
                "nd_title_progress_bar_id", "id", packageName);
        id.nd_title_txt_id = r.getIdentifier("nd_title_txt_id", "id",
                packageName);
        id.nd_titlepanel = r.getIdentifier("nd_titlepanel", "id",
                packageName);
        id.nd_to_buy = r.getIdentifier("nd_to_buy", "id", packageName);
        id.nd_tv_account = r
                .getIdentifier("nd_tv_account", "id", packageName);
        id.nd_type_text = r.getIdentifier("nd_type_text", "id",
                packageName);
        id.nd_unbind_phone_number_bind = r.getIdentifier(
                "nd_unbind_phone_number_bind", "id", packageName);
        id.nd_unbind_phone_number_bind_edit_code = r.getIdentifier(
                "nd_unbind_phone_number_bind_edit_code", "id", packageName);
        id.nd_unbind_phone_number_bind_edit_phone_number = r
                .getIdentifier(
                        "nd_unbind_phone_number_bind_edit_phone_number",
                        "id", packageName);
        id.nd_unbind_phone_number_gain = r.getIdentifier(
                "nd_unbind_phone_number_gain", "id", packageName);
        id.nd_unbind_phone_number_gain_text = r.getIdentifier(
                "nd_unbind_phone_number_gain_text", "id", packageName);
        id.nd_unbind_phone_number_layout = r.getIdentifier(
                "nd_unbind_phone_number_layout", "id", packageName);
        id.nd_unbind_phone_number_tips = r.getIdentifier(
                "nd_unbind_phone_number_tips", "id", packageName);
        id.nd_unbind_third_account = r.getIdentifier(
                "nd_unbind_third_account", "id", packageName);
        id.nd_unbind_third_account_parent = r.getIdentifier(
                "nd_unbind_third_account_parent", "id", packageName);
        id.nd_unbind_tip_txt = r.getIdentifier("nd_unbind_tip_txt", "id",
                packageName);
        id.nd_user_action_btn = r.getIdentifier("nd_user_action_btn",
                "id", packageName);
        id.nd_user_content = r.getIdentifier("nd_user_content", "id",
                packageName);
        id.nd_user_content_rl = r.getIdentifier("nd_user_content_rl",
                "id", packageName);
        id.nd_user_image = r.getIdentifier("nd_user_image", "id",
                packageName);
        id.nd_user_item_content_rl = r.getIdentifier(
                "nd_user_item_content_rl", "id", packageName);
        id.nd_user_message_title_bar_rl = r.getIdentifier(
                "nd_user_message_title_bar_rl", "id", packageName);
        id.nd_user_name_rl = r.getIdentifier("nd_user_name_rl", "id",
                packageName);
        id.nd_user_name_txt = r.getIdentifier("nd_user_name_txt", "id",
                packageName);
        id.nd_version_size = r.getIdentifier("nd_version_size", "id",
                packageName);
        id.nd_version_update = r.getIdentifier("nd_version_update", "id",
                packageName);
        id.nd_web_load_progress = r.getIdentifier("nd_web_load_progress",
                "id", packageName);
        id.nd_write_message = r.getIdentifier("nd_write_message", "id",
                packageName);
        id.nd_et_login_account = r.getIdentifier("nd_et_login_account", "id",
                packageName);
        id.nd_iv_pull_down = r.getIdentifier("nd_iv_pull_down", "id",
                packageName);
        id.nd_et_login_password = r.getIdentifier("nd_et_login_password", "id",
                packageName);
        id.nd_tv_login_forget_password = r.getIdentifier("nd_tv_login_forget_password", "id",
                packageName);
        id.nd_tv_fast_register_link= r.getIdentifier("nd_tv_fast_register_link", "id",
                packageName);
        id.nd_tv_phone_register_link = r.getIdentifier("nd_tv_phone_register_link", "id",
                packageName);
        id.nd_btn_login = r.getIdentifier("nd_btn_login", "id",
                packageName);
        id.nd_dialog_close = r.getIdentifier("nd_dialog_close", "id",
                packageName);

        id.nd_dialog_cb_agreement = r.getIdentifier("nd_dialog_cb_agreement", "id",
                packageName);
        id.nd_dialog_agreement_link = r.getIdentifier("nd_dialog_agreement_link", "id",
                packageName);
        id.nd_iv_login_logo = r.getIdentifier("nd_iv_login_logo", "id",
                packageName);

        id.nd_et_mobile_no = r.getIdentifier("nd_et_mobile_no", "id",
                packageName);
        id.nd_btn_send = r.getIdentifier("nd_btn_send", "id",
                packageName);
        id.nd_et_verify_code = r.getIdentifier("nd_et_verify_code", "id",
                packageName);
        id.nd_btn_confirm= r.getIdentifier("nd_btn_confirm", "id",
                packageName);

        id.nd_et_password = r.getIdentifier("nd_et_password", "id",
                packageName);

        id.nd_et_confirm_password = r.getIdentifier("nd_et_confirm_password", "id",
                packageName);
        id.nd_iv_password_eye = r.getIdentifier("nd_iv_password_eye", "id",
                packageName);
        id.nd_iv_confirm_password_eye = r.getIdentifier("nd_iv_confirm_password_eye", "id",
                packageName);
        id.nd_btn_register = r.getIdentifier("nd_btn_register", "id",
                packageName);

        id.nd_tv_confirm_yes = r.getIdentifier("nd_tv_confirm_yes", "id",
                packageName);
        id.nd_tv_confirm_no = r.getIdentifier("nd_tv_confirm_no", "id",
                packageName);
        id.nd_tv_normal_find_password = r.getIdentifier("nd_tv_normal_find_password", "id",
                packageName);

        id.btn_modify_password = r.getIdentifier("btn_modify_password", "id",
                packageName);

        id.tv_agreement_content = r.getIdentifier("tv_agreement_content", "id",
                packageName);

        id.nd_btn_bind_phone_yes = r.getIdentifier("nd_btn_bind_phone_yes", "id",
                packageName);
        id.nd_btn_bind_phone_no= r.getIdentifier("nd_btn_bind_phone_no", "id",
                packageName);

        id.nd_lv_login_history = r.getIdentifier("nd_lv_login_history", "id",
                packageName);

        id.nd_nd_iv_icon = r.getIdentifier("nd_nd_iv_icon", "id",
                packageName);

        id.nd_iv_clear = r.getIdentifier("nd_iv_clear", "id",
                packageName);

        id.nd_layout_login_history = r.getIdentifier("nd_layout_login_history", "id",
                packageName);

        id.nd_layout_mobile_no = r.getIdentifier("nd_layout_mobile_no", "id",
                packageName);

        id.nd_layout_verify_code = r.getIdentifier("nd_layout_verify_code", "id",
                packageName);

        id.nd_layout_password = r.getIdentifier("nd_layout_password", "id",
                packageName);

        id.nd_layout_confirm_password = r.getIdentifier("nd_layout_confirm_password", "id",
                packageName);

        id.nd_layout_login_account = r.getIdentifier("nd_layout_login_account", "id",
                packageName);

        id.nd_layout_login_password = r.getIdentifier("nd_layout_login_password", "id",
                packageName);

        id.nd_tv_confirm_content= r.getIdentifier("nd_tv_confirm_content", "id",
                packageName);

        id.nd_layout_account = r.getIdentifier("nd_layout_account", "id",
                packageName);

        id.nd_iv_vefify_code= r.getIdentifier("nd_iv_vefify_code", "id",
                packageName);

        id.nd_tv_login_wx = r.getIdentifier("nd_tv_login_wx", "id",
                packageName);

        id.nd_tv_login_qq= r.getIdentifier("nd_tv_login_qq", "id",
                packageName);

        id.nd_tv_nd_save_album_confirm= r.getIdentifier("nd_tv_nd_save_album_confirm", "id",
                packageName);
        id.nd_layout_web_view= r.getIdentifier("nd_layout_web_view", "id",
                packageName);
        id.nd_dialog_form = r.getIdentifier("nd_dialog_form", "id",
                packageName);
        id.nd_tv_idcard_name = r.getIdentifier("nd_tv_idcard_name", "id",
                packageName);
        id.nd_tv_idcard_no = r.getIdentifier("nd_tv_idcard_no", "id",
                packageName);
        id.nd_tv_idcard_anti_addiction= r.getIdentifier("nd_tv_idcard_anti_addiction", "id",
                packageName);

        id.nd_et_idcard_name = r.getIdentifier("nd_et_idcard_name", "id",
                packageName);

        id.nd_et_idcard_no= r.getIdentifier("nd_et_idcard_no", "id",
                packageName);
        id.nd_layout_verify_idcard= r.getIdentifier("nd_layout_verify_idcard", "id",
                packageName);
        id.nd_layout_verify_idcard_form= r.getIdentifier("nd_layout_verify_idcard_form", "id",
                packageName);
        id.nd_layout_verify_idcard_view= r.getIdentifier("nd_layout_verify_idcard_view", "id",
                packageName);
        id.nd_dialog_main = r.getIdentifier("nd_dialog_main", "id",
                packageName);
        id.nd_btn_verify_idcard_confirm= r.getIdentifier("nd_btn_verify_idcard_confirm", "id",
                packageName);
        id.nd_btn_verify_idcard_cancle= r.getIdentifier("nd_btn_verify_idcard_cancle", "id",
                packageName);
        id.nd_idcard_alter_my_award_tip= r.getIdentifier("nd_idcard_alter_my_award_tip", "id",
                packageName);
        id.nd_dialog_container= r.getIdentifier("nd_dialog_container", "id",
                packageName);

        layout.nd_more_oauth_view = r.getIdentifier(
                "nd_more_oauth_view", "layout", packageName);
        layout.main = r.getIdentifier("main", "layout", packageName);
        layout.nd_account_bind = r.getIdentifier("nd_account_bind",
                "layout", packageName);
        layout.nd_account_bind_bind = r.getIdentifier(
                "nd_account_bind_bind", "layout", packageName);
        layout.nd_account_bind_register = r.getIdentifier(
                "nd_account_bind_register", "layout", packageName);
        layout.nd_account_email_item = r.getIdentifier(
                "nd_account_email_item", "layout", packageName);
        layout.nd_account_list_item = r.getIdentifier(
                "nd_account_list_item", "layout", packageName);
        layout.nd_account_login = r.getIdentifier("nd_account_login",
                "layout", packageName);
        layout.nd_account_login_item = r.getIdentifier(
                "nd_account_login_item", "layout", packageName);
        layout.nd_account_login_land = r.getIdentifier(
                "nd_account_login_land", "layout", packageName);
        layout.nd_account_login_other_item = r.getIdentifier(
                "nd_account_login_other_item", "layout", packageName);
        layout.nd_account_login_portrait = r.getIdentifier(
                "nd_account_login_portrait", "layout", packageName);
        layout.nd_account_manage = r.getIdentifier("nd_account_manage",
                "layout", packageName);
        layout.nd_account_oauth_bind = r.getIdentifier(
                "nd_account_oauth_bind", "layout", packageName);
        layout.nd_account_official = r.getIdentifier(
                "nd_account_official", "layout", packageName);
        layout.nd_account_official_landscape = r.getIdentifier(
                "nd_account_official_landscape", "layout", packageName);
        layout.nd_account_official_portrait = r.getIdentifier(
                "nd_account_official_portrait", "layout", packageName);
        layout.nd_account_other_login = r.getIdentifier(
                "nd_account_other_login", "layout", packageName);
        layout.nd_account_register = r.getIdentifier("nd_account_register",
                "layout", packageName);
        layout.nd_account_register_agreement = r.getIdentifier(
                "nd_account_register_agreement", "layout", packageName);
        layout.nd_account_register_phone = r.getIdentifier(
                "nd_account_register_phone", "layout", packageName);
        layout.nd_account_register_quick = r.getIdentifier(
                "nd_account_register_quick", "layout", packageName);
        layout.nd_account_secret_find = r.getIdentifier(
                "nd_account_secret_find", "layout", packageName);
        layout.nd_account_secret_set = r.getIdentifier(
                "nd_account_secret_set", "layout", packageName);
        layout.nd_account_sina = r.getIdentifier("nd_account_sina",
                "layout", packageName);
        layout.nd_app_feedback = r.getIdentifier("nd_app_feedback",
                "layout", packageName);
        layout.nd_bind_phone_lottery = r.getIdentifier(
                "nd_bind_phone_lottery", "layout", packageName);
        layout.nd_bind_phone_number = r.getIdentifier(
                "nd_bind_phone_number", "layout", packageName);
        layout.nd_bind_phone_number_result = r.getIdentifier(
                "nd_bind_phone_number_result", "layout", packageName);
        layout.nd_bind_phone_number_tip = r.getIdentifier(
                "nd_bind_phone_number_tip", "layout", packageName);
        layout.nd_bind_phone_number_unactivity_tip = r.getIdentifier(
                "nd_bind_phone_number_unactivity_tip", "layout",
                packageName);
        layout.nd_blank_listview = r.getIdentifier("nd_blank_listview",
                "layout", packageName);
        layout.nd_check_version = r.getIdentifier("nd_check_version",
                "layout", packageName);
        layout.nd_control_center = r.getIdentifier("nd_control_center",
                "layout", packageName);
        layout.nd_empty_listview = r.getIdentifier("nd_empty_listview",
                "layout", packageName);
        layout.nd_find_password = r.getIdentifier("nd_find_password",
                "layout", packageName);
        layout.nd_frame = r
                .getIdentifier("nd_frame", "layout", packageName);
        layout.nd_goods_detail = r.getIdentifier("nd_goods_detail",
                "layout", packageName);
        layout.nd_goods_list = r.getIdentifier("nd_goods_list", "layout",
                packageName);
        layout.nd_goods_list_item = r.getIdentifier("nd_goods_list_item",
                "layout", packageName);
        layout.nd_listview_footer_ext = r.getIdentifier(
                "nd_listview_footer_ext", "layout", packageName);
        layout.nd_listview_template = r.getIdentifier(
                "nd_listview_template", "layout", packageName);
        layout.nd_listview_template_no_divider = r.getIdentifier(
                "nd_listview_template_no_divider", "layout", packageName);
        layout.nd_more_about = r.getIdentifier("nd_more_about", "layout",
                packageName);
        layout.nd_more_account = r.getIdentifier("nd_more_account",
                "layout", packageName);
        layout.nd_more_bean_recharge = r.getIdentifier(
                "nd_more_bean_recharge", "layout", packageName);
        layout.nd_more_consume_detail = r.getIdentifier(
                "nd_more_consume_detail", "layout", packageName);
        layout.nd_more_consumes = r.getIdentifier("nd_more_consumes",
                "layout", packageName);
        layout.nd_more_info = r.getIdentifier("nd_more_info", "layout",
                packageName);
        layout.nd_more_info_edit_head_dialog = r.getIdentifier(
                "nd_more_info_edit_head_dialog", "layout", packageName);
        layout.nd_more_more = r.getIdentifier("nd_more_more", "layout",
                packageName);
        layout.nd_more_more_item = r.getIdentifier("nd_more_more_item",
                "layout", packageName);
        layout.nd_more_no_password = r.getIdentifier(
                "nd_more_no_password", "layout", packageName);
        layout.nd_more_password = r.getIdentifier("nd_more_password",
                "layout", packageName);
        layout.nd_more_permission = r.getIdentifier("nd_more_permission",
                "layout", packageName);
        layout.nd_more_recharge_detail = r.getIdentifier(
                "nd_more_recharge_detail", "layout", packageName);
        layout.nd_more_recharges = r.getIdentifier("nd_more_recharges",
                "layout", packageName);
        layout.nd_more_records = r.getIdentifier("nd_more_records",
                "layout", packageName);
        layout.nd_more_records_item = r.getIdentifier(
                "nd_more_records_item", "layout", packageName);
        layout.nd_network_error = r.getIdentifier("nd_network_error",
                "layout", packageName);
        layout.nd_pay_pass = r
                .getIdentifier("nd_pay_pass", "layout", packageName);
        layout.nd_pay_password_check = r.getIdentifier(
                "nd_pay_password_check", "layout", packageName);
        layout.nd_pay_products_item = r.getIdentifier(
                "nd_pay_products_item", "layout", packageName);
        layout.nd_pay_select_friend = r.getIdentifier(
                "nd_pay_select_friend", "layout", packageName);
        layout.nd_pay_template = r.getIdentifier("nd_pay_template",
                "layout", packageName);
        layout.nd_person_info_detail = r.getIdentifier(
                "nd_person_info_detail", "layout", packageName);
        layout.nd_personinfo = r.getIdentifier("nd_personinfo", "layout",
                packageName);
        layout.nd_progressbar = r.getIdentifier("nd_progressbar",
                "layout", packageName);
        layout.nd_recharge_record = r.getIdentifier("nd_recharge_record",
                "layout", packageName);
        layout.nd_set_password = r.getIdentifier("nd_set_password",
                "layout", packageName);
        layout.nd_share_bind_account_item = r.getIdentifier(
                "nd_share_bind_account_item", "layout", packageName);
        layout.nd_share_sina = r.getIdentifier("nd_share_sina", "layout",
                packageName);
        layout.nd_share_unbind_account_item = r.getIdentifier(
                "nd_share_unbind_account_item", "layout", packageName);
        layout.nd_sysmessage_detail_action = r.getIdentifier(
                "nd_sysmessage_detail_action", "layout", packageName);
        layout.nd_sysmessage_detail_no_action = r.getIdentifier(
                "nd_sysmessage_detail_no_action", "layout", packageName);
        layout.nd_sysmessage_head_reg = r.getIdentifier(
                "nd_sysmessage_head_reg", "layout", packageName);
        layout.nd_thirdplatform_item = r.getIdentifier(
                "nd_thirdplatform_item", "layout", packageName);
        layout.nd_title_bar = r.getIdentifier("nd_title_bar", "layout",
                packageName);
        layout.nd_unbind_phone_number = r.getIdentifier(
                "nd_unbind_phone_number", "layout", packageName);
        layout.nd_user_item = r.getIdentifier("nd_user_item", "layout",
                packageName);
        layout.nd_user_item_divider = r.getIdentifier(
                "nd_user_item_divider", "layout", packageName);
        layout.nd_user_message = r.getIdentifier("nd_user_message",
                "layout", packageName);
        layout.nd_user_message_switcher = r.getIdentifier(
                "nd_user_message_switcher", "layout", packageName);
        layout.nd_version_update = r.getIdentifier("nd_version_update",
                "layout", packageName);
        layout.nd_account_login_new = r.getIdentifier("nd_account_login_new",  "layout", packageName);
        layout.nd_phone_register_step1_new = r.getIdentifier("nd_phone_register_step1_new",  "layout", packageName);
        layout.nd_phone_register_step2_new = r.getIdentifier("nd_phone_register_step2_new",  "layout", packageName);
        layout.nd_fast_register_new = r.getIdentifier("nd_fast_register_new",  "layout", packageName);
        layout.nd_save_album_confirm= r.getIdentifier("nd_save_album_confirm",  "layout", packageName);
        layout.nd_find_password_step1_new= r.getIdentifier("nd_find_password_step1_new",  "layout", packageName);
        layout.nd_find_password_step2_new= r.getIdentifier("nd_find_password_step2_new",  "layout", packageName);
        layout.nd_agreement_new = r.getIdentifier("nd_agreement_new",  "layout", packageName);
        layout.nd_bind_phone_alert_new= r.getIdentifier("nd_bind_phone_alert_new",  "layout", packageName);
        layout.nd_bind_phone_new= r.getIdentifier("nd_bind_phone_new",  "layout", packageName);
        layout.nd_login_history_list_item= r.getIdentifier("nd_login_history_list_item",  "layout", packageName);
        layout.nd_dialog_confirm= r.getIdentifier("nd_dialog_confirm",  "layout", packageName);
        layout.nd_find_password_step0_new = r.getIdentifier("nd_find_password_step0_new",  "layout", packageName);
        layout.nd_account_login_new_third= r.getIdentifier("nd_account_login_new_third",  "layout", packageName);
        layout.nd_web_activity= r.getIdentifier("nd_web_activity",  "layout", packageName);
        layout.nd_verify_idcard= r.getIdentifier("nd_verify_idcard",  "layout", packageName);
        layout.nd_layout_verify_idcard_form= r.getIdentifier("nd_layout_verify_idcard_form",  "layout", packageName);
        layout.nd_layout_verify_idcard_view= r.getIdentifier("nd_layout_verify_idcard_view",  "layout", packageName);
        layout.nd_dialog_webview= r.getIdentifier("nd_dialog_webview",  "layout", packageName);
        layout.nd_dialog_verify_alter= r.getIdentifier("nd_dialog_verify_alter",  "layout", packageName);

        raw.nd_res = r.getIdentifier("nd_res", "raw", packageName);
        string.app_name = r.getIdentifier("app_name", "string",
                packageName);
        string.hello = r.getIdentifier("hello", "string", packageName);
        string.nd_91acount_check = r.getIdentifier("nd_91acount_check",
                "string", packageName);
        string.nd_91dou_recharge = r.getIdentifier("nd_91dou_recharge",
                "string", packageName);
        string.nd_account_bind_account = r.getIdentifier(
                "nd_account_bind_account", "string", packageName);
        string.nd_account_bind_bind_already_bind = r.getIdentifier(
                "nd_account_bind_bind_already_bind", "string", packageName);
        string.nd_account_bind_bind_button_left = r.getIdentifier(
                "nd_account_bind_bind_button_left", "string", packageName);
        string.nd_account_bind_bind_button_right = r
                .getIdentifier("nd_account_bind_bind_button_right",
                        "string", packageName);
        string.nd_account_bind_bind_complete = r.getIdentifier(
                "nd_account_bind_bind_complete", "string", packageName);
        string.nd_account_bind_bind_content = r.getIdentifier(
                "nd_account_bind_bind_content", "string", packageName);
        string.nd_account_bind_bind_content_format = r.getIdentifier(
                "nd_account_bind_bind_content_format", "string",
                packageName);
        string.nd_account_bind_bind_hint_account = r.getIdentifier(
                "nd_account_bind_bind_hint_account", "string", packageName);
        string.nd_account_bind_bind_hint_password = r.getIdentifier(
                "nd_account_bind_bind_hint_password", "string", packageName);
        string.nd_account_bind_bind_skip = r.getIdentifier(
                "nd_account_bind_bind_skip", "string", packageName);
        string.nd_account_bind_bind_tip_account = r.getIdentifier(
                "nd_account_bind_bind_tip_account", "string", packageName);
        string.nd_account_bind_bind_tip_password = r.getIdentifier(
                "nd_account_bind_bind_tip_password", "string", packageName);
        string.nd_account_bind_bind_title = r.getIdentifier(
                "nd_account_bind_bind_title", "string", packageName);
        string.nd_account_bind_button_left = r.getIdentifier(
                "nd_account_bind_button_left", "string", packageName);
        string.nd_account_bind_button_right = r.getIdentifier(
                "nd_account_bind_button_right", "string", packageName);
        string.nd_account_bind_register = r.getIdentifier(
                "nd_account_bind_register", "string", packageName);
        string.nd_account_bind_register_agreement = r.getIdentifier(
                "nd_account_bind_register_agreement", "string", packageName);
        string.nd_account_bind_register_already_bind = r.getIdentifier(
                "nd_account_bind_register_already_bind", "string",
                packageName);
        string.nd_account_bind_register_button_left = r.getIdentifier(
                "nd_account_bind_register_button_left", "string",
                packageName);
        string.nd_account_bind_register_button_right = r.getIdentifier(
                "nd_account_bind_register_button_right", "string",
                packageName);
        string.nd_account_bind_register_hint_account = r.getIdentifier(
                "nd_account_bind_register_hint_account", "string",
                packageName);
        string.nd_account_bind_register_hint_password = r.getIdentifier(
                "nd_account_bind_register_hint_password", "string",
                packageName);
        string.nd_account_bind_register_tip_account = r.getIdentifier(
                "nd_account_bind_register_tip_account", "string",
                packageName);
        string.nd_account_bind_register_tip_password = r.getIdentifier(
                "nd_account_bind_register_tip_password", "string",
                packageName);
        string.nd_account_bind_register_title = r.getIdentifier(
                "nd_account_bind_register_title", "string", packageName);
        string.nd_account_bind_tips = r.getIdentifier(
                "nd_account_bind_tips", "string", packageName);
        string.nd_account_bind_title = r.getIdentifier(
                "nd_account_bind_title", "string", packageName);
        string.nd_account_get_password = r.getIdentifier(
                "nd_account_get_password", "string", packageName);
        string.nd_account_login_button_left = r.getIdentifier(
                "nd_account_login_button_left", "string", packageName);
        string.nd_account_login_button_right = r.getIdentifier(
                "nd_account_login_button_right", "string", packageName);
        string.nd_account_login_cancel = r.getIdentifier(
                "nd_account_login_cancel", "string", packageName);
        string.nd_account_login_click_to_find = r.getIdentifier(
                "nd_account_login_click_to_find", "string", packageName);
        string.nd_account_login_hint_account = r.getIdentifier(
                "nd_account_login_hint_account", "string", packageName);
        string.nd_account_login_hint_password = r.getIdentifier(
                "nd_account_login_hint_password", "string", packageName);
        string.nd_account_login_no_account = r.getIdentifier(
                "nd_account_login_no_account", "string", packageName);
        string.nd_account_login_no_account_reg = r.getIdentifier(
                "nd_account_login_no_account_reg", "string", packageName);
        string.nd_account_login_tip_account = r.getIdentifier(
                "nd_account_login_tip_account", "string", packageName);
        string.nd_account_login_tip_auto_login = r.getIdentifier(
                "nd_account_login_tip_auto_login", "string", packageName);
        string.nd_account_login_tip_find_secret = r.getIdentifier(
                "nd_account_login_tip_find_secret", "string", packageName);
        string.nd_account_login_tip_forget_password = r.getIdentifier(
                "nd_account_login_tip_forget_password", "string",
                packageName);
        string.nd_account_login_tip_other_login = r.getIdentifier(
                "nd_account_login_tip_other_login", "string", packageName);
        string.nd_account_login_tip_other_platform = r.getIdentifier(
                "nd_account_login_tip_other_platform", "string",
                packageName);
        string.nd_account_login_tip_password = r.getIdentifier(
                "nd_account_login_tip_password", "string", packageName);
        string.nd_account_login_tip_use_other_login = r.getIdentifier(
                "nd_account_login_tip_use_other_login", "string",
                packageName);
        string.nd_account_login_title = r.getIdentifier(
                "nd_account_login_title", "string", packageName);
        string.nd_account_login_title_land = r.getIdentifier(
                "nd_account_login_title_land", "string", packageName);
        string.nd_account_manage_title = r.getIdentifier(
                "nd_account_manage_title", "string", packageName);
        string.nd_account_other_login_button_left = r.getIdentifier(
                "nd_account_other_login_button_left", "string", packageName);
        string.nd_account_other_login_button_right = r
                .getIdentifier("nd_account_other_login_button_right",
                        "string", packageName);
        string.nd_account_other_login_other_format = r.getIdentifier(
                "nd_account_other_login_other_format", "string", packageName);
        string.nd_account_other_login_sina = r.getIdentifier(
                "nd_account_other_login_sina", "string", packageName);
        string.nd_account_other_login_title = r.getIdentifier(
                "nd_account_other_login_title", "string", packageName);
        string.nd_account_register_agreement = r.getIdentifier(
                "nd_account_register_agreement", "string", packageName);
        string.nd_account_register_agreement_button_left = r
                .getIdentifier(
                        "nd_account_register_agreement_button_left",
                        "string", packageName);
        string.nd_account_register_agreement_button_right = r
                .getIdentifier(
                        "nd_account_register_agreement_button_right",
                        "string", packageName);
        string.nd_account_register_agreement_law = r.getIdentifier(
                "nd_account_register_agreement_law", "string", packageName);
        string.nd_account_register_agreement_title = r.getIdentifier(
                "nd_account_register_agreement_title", "string",
                packageName);
        string.nd_account_register_button_gain_code = r.getIdentifier(
                "nd_account_register_button_gain_code", "string",
                packageName);
        string.nd_account_register_button_left = r.getIdentifier(
                "nd_account_register_button_left", "string", packageName);
        string.nd_account_register_button_right = r.getIdentifier(
                "nd_account_register_button_right", "string", packageName);
        string.nd_account_register_button_wait_format = r
                .getIdentifier("nd_account_register_button_wait_format",
                        "string", packageName);
        string.nd_account_register_hint_account = r.getIdentifier(
                "nd_account_register_hint_account", "string", packageName);
        string.nd_account_register_hint_code = r.getIdentifier(
                "nd_account_register_hint_code", "string", packageName);
        string.nd_account_register_hint_nickname = r.getIdentifier(
                "nd_account_register_hint_nickname", "string", packageName);
        string.nd_account_register_hint_password = r.getIdentifier(
                "nd_account_register_hint_password", "string", packageName);
        string.nd_account_register_hint_phone = r.getIdentifier(
                "nd_account_register_hint_phone", "string", packageName);
        string.nd_account_register_initial_register = r.getIdentifier(
                "nd_account_register_initial_register", "string",
                packageName);
        string.nd_account_register_phone = r.getIdentifier(
                "nd_account_register_phone", "string", packageName);
        string.nd_account_register_phone_tip = r.getIdentifier(
                "nd_account_register_phone_tip", "string", packageName);
        string.nd_account_register_quick = r.getIdentifier(
                "nd_account_register_quick", "string", packageName);
        string.nd_account_register_quick_tip = r.getIdentifier(
                "nd_account_register_quick_tip", "string", packageName);
        string.nd_account_register_tip_account = r.getIdentifier(
                "nd_account_register_tip_account", "string", packageName);
        string.nd_account_register_tip_code = r.getIdentifier(
                "nd_account_register_tip_code", "string", packageName);
        string.nd_account_register_tip_nickname = r.getIdentifier(
                "nd_account_register_tip_nickname", "string", packageName);
        string.nd_account_register_tip_password = r.getIdentifier(
                "nd_account_register_tip_password", "string", packageName);
        string.nd_account_register_tip_phone = r.getIdentifier(
                "nd_account_register_tip_phone", "string", packageName);
        string.nd_account_register_title = r.getIdentifier(
                "nd_account_register_title", "string", packageName);
        string.nd_account_sina_button_left = r.getIdentifier(
                "nd_account_sina_button_left", "string", packageName);
        string.nd_account_sina_button_right = r.getIdentifier(
                "nd_account_sina_button_right", "string", packageName);
        string.nd_account_sina_hint_account = r.getIdentifier(
                "nd_account_sina_hint_account", "string", packageName);
        string.nd_account_sina_hint_password = r.getIdentifier(
                "nd_account_sina_hint_password", "string", packageName);
        string.nd_account_sina_tip_account = r.getIdentifier(
                "nd_account_sina_tip_account", "string", packageName);
        string.nd_account_sina_tip_password = r.getIdentifier(
                "nd_account_sina_tip_password", "string", packageName);
        string.nd_account_sina_title = r.getIdentifier(
                "nd_account_sina_title", "string", packageName);
        string.nd_account_sina_title_format = r.getIdentifier(
                "nd_account_sina_title_format", "string", packageName);
        string.nd_activity_action_btn_txt_1 = r.getIdentifier(
                "nd_activity_action_btn_txt_1", "string", packageName);
        string.nd_activity_action_btn_txt_2 = r.getIdentifier(
                "nd_activity_action_btn_txt_2", "string", packageName);
        string.nd_activity_dispose = r.getIdentifier(
                "nd_activity_dispose", "string", packageName);
        string.nd_add_friend_default_request_1 = r.getIdentifier(
                "nd_add_friend_default_request_1", "string", packageName);
        string.nd_add_friend_default_request_2 = r.getIdentifier(
                "nd_add_friend_default_request_2", "string", packageName);
        string.nd_add_friend_default_request_3 = r.getIdentifier(
                "nd_add_friend_default_request_3", "string", packageName);
        string.nd_add_friend_default_request_4 = r.getIdentifier(
                "nd_add_friend_default_request_4", "string", packageName);
        string.nd_add_friend_default_request_5 = r.getIdentifier(
                "nd_add_friend_default_request_5", "string", packageName);
        string.nd_add_friend_default_request_6 = r.getIdentifier(
                "nd_add_friend_default_request_6", "string", packageName);
        string.nd_add_success = r.getIdentifier("nd_add_success",
                "string", packageName);
        string.nd_addfriend_hint = r.getIdentifier("nd_addfriend_hint",
                "string", packageName);
        string.nd_age = r.getIdentifier("nd_age", "string", packageName);
        string.nd_age_unit = r.getIdentifier("nd_age_unit", "string",
                packageName);
        string.nd_agree_friend_request = r.getIdentifier(
                "nd_agree_friend_request", "string", packageName);
        string.nd_apksize_tip = r.getIdentifier("nd_apksize_tip",
                "string", packageName);
        string.nd_app_download_confirm = r.getIdentifier(
                "nd_app_download_confirm", "string", packageName);
        string.nd_app_download_progress_1 = r.getIdentifier(
                "nd_app_download_progress_1", "string", packageName);
        string.nd_app_download_progress_2 = r.getIdentifier(
                "nd_app_download_progress_2", "string", packageName);
        string.nd_app_download_progress_3 = r.getIdentifier(
                "nd_app_download_progress_3", "string", packageName);
        string.nd_app_download_title_tip = r.getIdentifier(
                "nd_app_download_title_tip", "string", packageName);
        string.nd_app_download_too_big_tip = r.getIdentifier(
                "nd_app_download_too_big_tip", "string", packageName);
        string.nd_app_download_too_big_tip_1 = r.getIdentifier(
                "nd_app_download_too_big_tip_1", "string", packageName);
        string.nd_app_feedback_input_hide = r.getIdentifier(
                "nd_app_feedback_input_hide", "string", packageName);
        string.nd_app_feedback_input_tip = r.getIdentifier(
                "nd_app_feedback_input_tip", "string", packageName);
        string.nd_app_feedback_service_app = r.getIdentifier(
                "nd_app_feedback_service_app", "string", packageName);
        string.nd_app_feedback_service_app_1 = r.getIdentifier(
                "nd_app_feedback_service_app_1", "string", packageName);
        string.nd_app_feedback_service_phone = r.getIdentifier(
                "nd_app_feedback_service_phone", "string", packageName);
        string.nd_app_feedback_sub_type_1 = r.getIdentifier(
                "nd_app_feedback_sub_type_1", "string", packageName);
        string.nd_app_feedback_sub_type_2 = r.getIdentifier(
                "nd_app_feedback_sub_type_2", "string", packageName);
        string.nd_app_feedback_success_tip = r.getIdentifier(
                "nd_app_feedback_success_tip", "string", packageName);
        string.nd_app_feedback_title = r.getIdentifier(
                "nd_app_feedback_title", "string", packageName);
        string.nd_app_name = r.getIdentifier("nd_app_name", "string",
                packageName);
        string.nd_balance_not_enough_recharge = r.getIdentifier(
                "nd_balance_not_enough_recharge", "string", packageName);
        string.nd_balance_pre = r.getIdentifier("nd_balance_pre",
                "string", packageName);
        string.nd_banner_title_format = r.getIdentifier(
                "nd_banner_title_format", "string", packageName);
        string.nd_bean91 = r
                .getIdentifier("nd_bean91", "string", packageName);
        string.nd_bean91_unit = r.getIdentifier("nd_bean91_unit",
                "string", packageName);
        string.nd_beyond_pay_max_count = r.getIdentifier(
                "nd_beyond_pay_max_count", "string", packageName);
        string.nd_beyond_pay_max_money = r.getIdentifier(
                "nd_beyond_pay_max_money", "string", packageName);
        string.nd_beyond_pay_max_stock = r.getIdentifier(
                "nd_beyond_pay_max_stock", "string", packageName);
        string.nd_bind_account_timeout_tip = r.getIdentifier(
                "nd_bind_account_timeout_tip", "string", packageName);
        string.nd_bind_phone_account_tips = r.getIdentifier(
                "nd_bind_phone_account_tips", "string", packageName);
        string.nd_bind_phone_desc_title = r.getIdentifier(
                "nd_bind_phone_desc_title", "string", packageName);
        string.nd_bind_phone_failure = r.getIdentifier(
                "nd_bind_phone_failure", "string", packageName);
        string.nd_bind_phone_lottery = r.getIdentifier(
                "nd_bind_phone_lottery", "string", packageName);
        string.nd_bind_phone_number_bind = r.getIdentifier(
                "nd_bind_phone_number_bind", "string", packageName);
        string.nd_bind_phone_number_enter_code_tip = r.getIdentifier(
                "nd_bind_phone_number_enter_code_tip", "string",
                packageName);
        string.nd_bind_phone_number_enter_number_tip = r.getIdentifier(
                "nd_bind_phone_number_enter_number_tip", "string",
                packageName);
        string.nd_bind_phone_number_error_empty_code = r.getIdentifier(
                "nd_bind_phone_number_error_empty_code", "string",
                packageName);
        string.nd_bind_phone_number_error_empty_number = r.getIdentifier(
                "nd_bind_phone_number_error_empty_number", "string",
                packageName);
        string.nd_bind_phone_number_error_invalid_number = r.getIdentifier(
                "nd_bind_phone_number_error_invalid_number", "string",
                packageName);
        string.nd_bind_phone_number_gain_code = r.getIdentifier(
                "nd_bind_phone_number_gain_code", "string", packageName);
        string.nd_bind_phone_number_join = r.getIdentifier(
                "nd_bind_phone_number_join", "string", packageName);
        string.nd_bind_phone_number_leave = r.getIdentifier(
                "nd_bind_phone_number_leave", "string", packageName);
        string.nd_bind_phone_number_success = r.getIdentifier(
                "nd_bind_phone_number_success", "string", packageName);
        string.nd_bind_phone_number_wait_format = r.getIdentifier(
                "nd_bind_phone_number_wait_format", "string", packageName);
        string.nd_bind_phone_reason = r.getIdentifier(
                "nd_bind_phone_reason", "string", packageName);
        string.nd_bind_phone_reason1 = r.getIdentifier(
                "nd_bind_phone_reason1", "string", packageName);
        string.nd_bind_phone_reason2 = r.getIdentifier(
                "nd_bind_phone_reason2", "string", packageName);
        string.nd_bind_phone_result_confirm = r.getIdentifier(
                "nd_bind_phone_result_confirm", "string", packageName);
        string.nd_bind_phone_result_format_2 = r.getIdentifier(
                "nd_bind_phone_result_format_2", "string", packageName);
        string.nd_bind_phone_result_success_format = r.getIdentifier(
                "nd_bind_phone_result_success_format", "string",
                packageName);
        string.nd_bind_phone_result_tips = r.getIdentifier(
                "nd_bind_phone_result_tips", "string", packageName);
        string.nd_bind_phone_result_tips1 = r.getIdentifier(
                "nd_bind_phone_result_tips1", "string", packageName);
        string.nd_bind_phone_result_tips2 = r.getIdentifier(
                "nd_bind_phone_result_tips2", "string", packageName);
        string.nd_bind_phone_result_tips3 = r.getIdentifier(
                "nd_bind_phone_result_tips3", "string", packageName);
        string.nd_bind_phone_title = r.getIdentifier(
                "nd_bind_phone_title", "string", packageName);
        string.nd_bind_phone_unactivity_desc = r.getIdentifier(
                "nd_bind_phone_unactivity_desc", "string", packageName);
        string.nd_bind_phone_unactivity_tip = r.getIdentifier(
                "nd_bind_phone_unactivity_tip", "string", packageName);
        string.nd_bind_third_account_tip = r.getIdentifier(
                "nd_bind_third_account_tip", "string", packageName);
        string.nd_blance_not_enough = r.getIdentifier(
                "nd_blance_not_enough", "string", packageName);
        string.nd_blance_not_enough_desc = r.getIdentifier(
                "nd_blance_not_enough_desc", "string", packageName);
        string.nd_blance_not_enough_desc_1 = r.getIdentifier(
                "nd_blance_not_enough_desc_1", "string", packageName);
        string.nd_btn_back = r.getIdentifier("nd_btn_back", "string",
                packageName);
        string.nd_btn_complete = r.getIdentifier("nd_btn_complete",
                "string", packageName);
        string.nd_btn_delete = r.getIdentifier("nd_btn_delete", "string",
                packageName);
        string.nd_btn_edit = r.getIdentifier("nd_btn_edit", "string",
                packageName);
        string.nd_btn_login = r.getIdentifier("nd_btn_login", "string",
                packageName);
        string.nd_call = r
                .getIdentifier("nd_call", "string", packageName);
        string.nd_call_phone = r.getIdentifier("nd_call_phone", "string",
                packageName);
        string.nd_cancel = r.getIdentifier("nd_cancel", "string",
                packageName);
        string.nd_cancel_friend_request = r.getIdentifier(
                "nd_cancel_friend_request", "string", packageName);
        string.nd_cancel_share_photo = r.getIdentifier(
                "nd_cancel_share_photo", "string", packageName);
        string.nd_change_account_tis = r.getIdentifier(
                "nd_change_account_tis", "string", packageName);
        string.nd_change_account_tis_no_exit = r.getIdentifier(
                "nd_change_account_tis_no_exit", "string", packageName);
        string.nd_check_remark = r.getIdentifier("nd_check_remark",
                "string", packageName);
        string.nd_checkupdate = r.getIdentifier("nd_checkupdate",
                "string", packageName);
        string.nd_clear = r
                .getIdentifier("nd_clear", "string", packageName);
        string.nd_company = r.getIdentifier("nd_company", "string",
                packageName);
        string.nd_company_title = r.getIdentifier("nd_company_title",
                "string", packageName);
        string.nd_complete = r.getIdentifier("nd_complete", "string",
                packageName);
        string.nd_confim_pay = r.getIdentifier("nd_confim_pay",
                "string", packageName);
        string.nd_confrim_pay = r.getIdentifier("nd_confrim_pay",
                "string", packageName);
        string.nd_curren_account = r.getIdentifier("nd_curren_account",
                "string", packageName);
        string.nd_customer_service = r.getIdentifier(
                "nd_customer_service", "string", packageName);
        string.nd_date = r
                .getIdentifier("nd_date", "string", packageName);
        string.nd_debug_model = r.getIdentifier("nd_debug_model",
                "string", packageName);
        string.nd_default_my_emotion = r.getIdentifier(
                "nd_default_my_emotion", "string", packageName);
        string.nd_delete = r
                .getIdentifier("nd_delete", "string", packageName);
        string.nd_delete_friend = r.getIdentifier("nd_delete_friend",
                "string", packageName);
        string.nd_delete_friend_tips = r.getIdentifier(
                "nd_delete_friend_tips", "string", packageName);
        string.nd_down_lastversion = r.getIdentifier(
                "nd_down_lastversion", "string", packageName);
        string.nd_downapp_failure = r.getIdentifier("nd_downapp_failure",
                "string", packageName);
        string.nd_downapp_finish_instant = r.getIdentifier(
                "nd_downapp_finish_instant", "string", packageName);
        string.nd_downapp_install_confirm_title = r.getIdentifier(
                "nd_downapp_install_confirm_title", "string", packageName);
        string.nd_edit_remark = r.getIdentifier("nd_edit_remark",
                "string", packageName);
        string.nd_edit_remark_hint = r.getIdentifier(
                "nd_edit_remark_hint", "string", packageName);
        string.nd_error_account_empty = r.getIdentifier(
                "nd_error_account_empty", "string", packageName);
        string.nd_error_code_10000 = r.getIdentifier(
                "nd_error_code_10000", "string", packageName);
        string.nd_error_code_5000 = r.getIdentifier("nd_error_code_5000",
                "string", packageName);
        string.nd_error_newpsw_empty = r.getIdentifier(
                "nd_error_newpsw_empty", "string", packageName);
        string.nd_error_newpsw_invalid = r.getIdentifier(
                "nd_error_newpsw_invalid", "string", packageName);
        string.nd_error_no_password_code_5000 = r.getIdentifier(
                "nd_error_no_password_code_5000", "string", packageName);
        string.nd_error_no_password_newpsw_invalid = r.getIdentifier(
                "nd_error_no_password_newpsw_invalid", "string",
                packageName);
        string.nd_error_no_password_no_equal = r.getIdentifier(
                "nd_error_no_password_no_equal", "string", packageName);
        string.nd_error_oldpsw_empty = r.getIdentifier(
                "nd_error_oldpsw_empty", "string", packageName);
        string.nd_error_oldpsw_invalid = r.getIdentifier(
                "nd_error_oldpsw_invalid", "string", packageName);
        string.nd_error_password_empty = r.getIdentifier(
                "nd_error_password_empty", "string", packageName);
        string.nd_error_send_message_content_invalid = r.getIdentifier(
                "nd_error_send_message_content_invalid", "string",
                packageName);
        string.nd_exit_program = r.getIdentifier("nd_exit_program",
                "string", packageName);
        string.nd_feedback_tel_tip = r.getIdentifier(
                "nd_feedback_tel_tip", "string", packageName);
        string.nd_find_password_botton_tips = r.getIdentifier(
                "nd_find_password_botton_tips", "string", packageName);
        string.nd_find_password_confirm = r.getIdentifier(
                "nd_find_password_confirm", "string", packageName);
        string.nd_find_password_enter_account_tip = r.getIdentifier(
                "nd_find_password_enter_account_tip", "string", packageName);
        string.nd_find_password_enter_code_tip = r.getIdentifier(
                "nd_find_password_enter_code_tip", "string", packageName);
        string.nd_find_password_enter_number_tip = r.getIdentifier(
                "nd_find_password_enter_number_tip", "string", packageName);
        string.nd_find_password_error_empty_account = r.getIdentifier(
                "nd_find_password_error_empty_account", "string",
                packageName);
        string.nd_find_password_error_empty_code = r.getIdentifier(
                "nd_find_password_error_empty_code", "string", packageName);
        string.nd_find_password_error_empty_number = r.getIdentifier(
                "nd_find_password_error_empty_number", "string",
                packageName);
        string.nd_find_password_error_invalid_code = r.getIdentifier(
                "nd_find_password_error_invalid_code", "string",
                packageName);
        string.nd_find_password_error_invalid_number = r.getIdentifier(
                "nd_find_password_error_invalid_number", "string",
                packageName);
        string.nd_find_password_error_not_match = r.getIdentifier(
                "nd_find_password_error_not_match", "string", packageName);
        string.nd_find_password_error_timeout_code = r.getIdentifier(
                "nd_find_password_error_timeout_code", "string",
                packageName);
        string.nd_find_password_gain_code = r.getIdentifier(
                "nd_find_password_gain_code", "string", packageName);
        string.nd_find_password_later = r.getIdentifier(
                "nd_find_password_later", "string", packageName);
        string.nd_find_password_no_bind_tips = r.getIdentifier(
                "nd_find_password_no_bind_tips", "string", packageName);
        string.nd_find_password_reset_success = r.getIdentifier(
                "nd_find_password_reset_success", "string", packageName);
        string.nd_find_password_tips = r.getIdentifier(
                "nd_find_password_tips", "string", packageName);
        string.nd_find_password_title = r.getIdentifier(
                "nd_find_password_title", "string", packageName);
        string.nd_find_password_wait_format = r.getIdentifier(
                "nd_find_password_wait_format", "string", packageName);
        string.nd_friend_resources = r.getIdentifier(
                "nd_friend_resources", "string", packageName);
        string.nd_friend_resources_ext = r.getIdentifier(
                "nd_friend_resources_ext", "string", packageName);
        string.nd_goods_buy_count_invalid = r.getIdentifier(
                "nd_goods_buy_count_invalid", "string", packageName);
        string.nd_goods_buy_now = r.getIdentifier("nd_goods_buy_now",
                "string", packageName);
        string.nd_goods_count_limit_fmt = r.getIdentifier(
                "nd_goods_count_limit_fmt", "string", packageName);
        string.nd_goods_count_limit_min_fmt = r.getIdentifier(
                "nd_goods_count_limit_min_fmt", "string", packageName);
        string.nd_goods_desc_buy_limit_fmt = r.getIdentifier(
                "nd_goods_desc_buy_limit_fmt", "string", packageName);
        string.nd_goods_desc_panel_title = r.getIdentifier(
                "nd_goods_desc_panel_title", "string", packageName);
        string.nd_goods_desc_panel_title1 = r.getIdentifier(
                "nd_goods_desc_panel_title1", "string", packageName);
        string.nd_goods_desc_panel_title2 = r.getIdentifier(
                "nd_goods_desc_panel_title2", "string", packageName);
        string.nd_goods_desc_panel_title3 = r.getIdentifier(
                "nd_goods_desc_panel_title3", "string", packageName);
        string.nd_goods_desc_panel_title4 = r.getIdentifier(
                "nd_goods_desc_panel_title4", "string", packageName);
        string.nd_goods_desc_panel_title5 = r.getIdentifier(
                "nd_goods_desc_panel_title5", "string", packageName);
        string.nd_goods_desc_use_limit_fmt = r.getIdentifier(
                "nd_goods_desc_use_limit_fmt", "string", packageName);
        string.nd_goods_desc_use_no_limit = r.getIdentifier(
                "nd_goods_desc_use_no_limit", "string", packageName);
        string.nd_goods_desc_valid_limit_fmt = r.getIdentifier(
                "nd_goods_desc_valid_limit_fmt", "string", packageName);
        string.nd_goods_list_title = r.getIdentifier(
                "nd_goods_list_title", "string", packageName);
        string.nd_goods_no_record = r.getIdentifier("nd_goods_no_record",
                "string", packageName);
        string.nd_goods_price_fmt = r.getIdentifier("nd_goods_price_fmt",
                "string", packageName);
        string.nd_goods_price_invalid = r.getIdentifier(
                "nd_goods_price_invalid", "string", packageName);
        string.nd_goods_price_org = r.getIdentifier("nd_goods_price_org",
                "string", packageName);
        string.nd_goods_price_sale = r.getIdentifier(
                "nd_goods_price_sale", "string", packageName);
        string.nd_guest_official_tips = r.getIdentifier(
                "nd_guest_official_tips", "string", packageName);
        string.nd_guest_official_tips0 = r.getIdentifier(
                "nd_guest_official_tips0", "string", packageName);
        string.nd_guest_official_tips1 = r.getIdentifier(
                "nd_guest_official_tips1", "string", packageName);
        string.nd_guest_regist = r.getIdentifier("nd_guest_regist",
                "string", packageName);
        string.nd_guest_regist_tips = r.getIdentifier(
                "nd_guest_regist_tips", "string", packageName);
        string.nd_has_account = r.getIdentifier("nd_has_account",
                "string", packageName);
        string.nd_importance_tis = r.getIdentifier("nd_importance_tis",
                "string", packageName);
        string.nd_instant = r.getIdentifier("nd_instant", "string",
                packageName);
        string.nd_invite91_desc = r.getIdentifier("nd_invite91_desc",
                "string", packageName);
        string.nd_invite_thirdplatform_friend = r.getIdentifier(
                "nd_invite_thirdplatform_friend", "string", packageName);
        string.nd_is_new_desc = r.getIdentifier("nd_is_new_desc",
                "string", packageName);
        string.nd_is_update_now = r.getIdentifier("nd_is_update_now",
                "string", packageName);
        string.nd_laster_version = r.getIdentifier("nd_laster_version",
                "string", packageName);
        string.nd_list_item_loading = r.getIdentifier(
                "nd_list_item_loading", "string", packageName);
        string.nd_list_view_more_record = r.getIdentifier(
                "nd_list_view_more_record", "string", packageName);
        string.nd_loaddown = r.getIdentifier("nd_loaddown", "string",
                packageName);
        string.nd_local_album = r.getIdentifier("nd_local_album",
                "string", packageName);
        string.nd_login_history = r.getIdentifier("nd_login_history",
                "string", packageName);
        string.nd_message_refresh = r.getIdentifier(
                "nd_message_refresh", "string", packageName);
        string.nd_month = r
                .getIdentifier("nd_month", "string", packageName);
        string.nd_more_account_account_format = r
                .getIdentifier("nd_more_account_account_format", "string",
                        packageName);
        string.nd_more_account_autologin = r.getIdentifier(
                "nd_more_account_autologin", "string", packageName);
        string.nd_more_account_bind = r.getIdentifier(
                "nd_more_account_bind", "string", packageName);
        string.nd_more_account_bind_hasactivity_label = r.getIdentifier(
                "nd_more_account_bind_hasactivity_label", "string",
                packageName);
        string.nd_more_account_bind_label = r.getIdentifier(
                "nd_more_account_bind_label", "string", packageName);
        string.nd_more_account_bind_phonenumber = r.getIdentifier(
                "nd_more_account_bind_phonenumber", "string", packageName);
        string.nd_more_account_button_left = r.getIdentifier(
                "nd_more_account_button_left", "string", packageName);
        string.nd_more_account_button_right = r.getIdentifier(
                "nd_more_account_button_right", "string", packageName);
        string.nd_more_account_cannot_bind = r.getIdentifier(
                "nd_more_account_cannot_bind", "string", packageName);
        string.nd_more_account_has_bind = r.getIdentifier(
                "nd_more_account_has_bind", "string", packageName);
        string.nd_more_account_no_set_password = r.getIdentifier(
                "nd_more_account_no_set_password", "string", packageName);
        string.nd_more_account_not_bind = r.getIdentifier(
                "nd_more_account_not_bind", "string", packageName);
        string.nd_more_account_other_login = r.getIdentifier(
                "nd_more_account_other_login", "string", packageName);
        string.nd_more_account_other_login_account_format = r
                .getIdentifier(
                        "nd_more_account_other_login_account_format",
                        "string", packageName);
        string.nd_more_account_other_login_account_format_2 = r
                .getIdentifier(
                        "nd_more_account_other_login_account_format_2",
                        "string", packageName);
        string.nd_more_account_other_login_format = r.getIdentifier(
                "nd_more_account_other_login_format", "string", packageName);
        string.nd_more_account_password = r.getIdentifier(
                "nd_more_account_password", "string", packageName);
        string.nd_more_account_secret_set = r.getIdentifier(
                "nd_more_account_secret_set", "string", packageName);
        string.nd_more_account_set_other_login = r.getIdentifier(
                "nd_more_account_set_other_login", "string", packageName);
        string.nd_more_account_set_other_login_binded = r.getIdentifier(
                "nd_more_account_set_other_login_binded", "string",
                packageName);
        string.nd_more_account_set_other_login_sina = r.getIdentifier(
                "nd_more_account_set_other_login_sina", "string",
                packageName);
        string.nd_more_account_set_other_login_success = r.getIdentifier(
                "nd_more_account_set_other_login_success", "string",
                packageName);
        string.nd_more_account_title = r.getIdentifier(
                "nd_more_account_title", "string", packageName);
        string.nd_more_bind_other_platform_fail = r.getIdentifier(
                "nd_more_bind_other_platform_fail", "string", packageName);
        string.nd_more_consume_detail_button_left = r.getIdentifier(
                "nd_more_consume_detail_button_left", "string", packageName);
        string.nd_more_consume_detail_button_right = r.getIdentifier(
                "nd_more_consume_detail_button_right", "string",
                packageName);
        string.nd_more_consume_detail_item_app = r.getIdentifier(
                "nd_more_consume_detail_item_app", "string", packageName);
        string.nd_more_consume_detail_item_date = r.getIdentifier(
                "nd_more_consume_detail_item_date", "string", packageName);
        string.nd_more_consume_detail_item_money = r.getIdentifier(
                "nd_more_consume_detail_item_money", "string", packageName);
        string.nd_more_consume_detail_item_number = r
                .getIdentifier("nd_more_consume_detail_item_number",
                        "string", packageName);
        string.nd_more_consume_detail_item_order = r.getIdentifier(
                "nd_more_consume_detail_item_order", "string", packageName);
        string.nd_more_consume_detail_item_product = r
                .getIdentifier("nd_more_consume_detail_item_product",
                        "string", packageName);
        string.nd_more_consume_detail_title = r.getIdentifier(
                "nd_more_consume_detail_title", "string", packageName);
        string.nd_more_consumes_button_left = r.getIdentifier(
                "nd_more_consumes_button_left", "string", packageName);
        string.nd_more_consumes_button_right = r.getIdentifier(
                "nd_more_consumes_button_right", "string", packageName);
        string.nd_more_consumes_item_number = r.getIdentifier(
                "nd_more_consumes_item_number", "string", packageName);
        string.nd_more_consumes_item_title = r.getIdentifier(
                "nd_more_consumes_item_title", "string", packageName);
        string.nd_more_consumes_more = r.getIdentifier(
                "nd_more_consumes_more", "string", packageName);
        string.nd_more_consumes_no_consume_tip = r.getIdentifier(
                "nd_more_consumes_no_consume_tip", "string", packageName);
        string.nd_more_consumes_title = r.getIdentifier(
                "nd_more_consumes_title", "string", packageName);
        string.nd_more_info_add_portrait = r.getIdentifier(
                "nd_more_info_add_portrait", "string", packageName);
        string.nd_more_info_button_left = r.getIdentifier(
                "nd_more_info_button_left", "string", packageName);
        string.nd_more_info_button_right = r.getIdentifier(
                "nd_more_info_button_right", "string", packageName);
        string.nd_more_info_edit_portrait = r.getIdentifier(
                "nd_more_info_edit_portrait", "string", packageName);
        string.nd_more_info_error_code_12000 = r.getIdentifier(
                "nd_more_info_error_code_12000", "string", packageName);
        string.nd_more_info_error_code_8000 = r.getIdentifier(
                "nd_more_info_error_code_8000", "string", packageName);
        string.nd_more_info_error_nickname_empty = r.getIdentifier(
                "nd_more_info_error_nickname_empty", "string", packageName);
        string.nd_more_info_error_realname_empty = r.getIdentifier(
                "nd_more_info_error_realname_empty", "string", packageName);
        string.nd_more_info_error_realname_invalid = r.getIdentifier(
                "nd_more_info_error_realname_invalid", "string",
                packageName);
        string.nd_more_info_hint_address = r.getIdentifier(
                "nd_more_info_hint_address", "string", packageName);
        string.nd_more_info_hint_date = r.getIdentifier(
                "nd_more_info_hint_date", "string", packageName);
        string.nd_more_info_hint_nickname = r.getIdentifier(
                "nd_more_info_hint_nickname", "string", packageName);
        string.nd_more_info_hint_real_name = r.getIdentifier(
                "nd_more_info_hint_real_name", "string", packageName);
        string.nd_more_info_hint_sex = r.getIdentifier(
                "nd_more_info_hint_sex", "string", packageName);
        string.nd_more_info_photo_add = r.getIdentifier(
                "nd_more_info_photo_add", "string", packageName);
        string.nd_more_info_portrait_add = r.getIdentifier(
                "nd_more_info_portrait_add", "string", packageName);
        string.nd_more_info_portrait_cancel = r.getIdentifier(
                "nd_more_info_portrait_cancel", "string", packageName);
        string.nd_more_info_portrait_capture = r.getIdentifier(
                "nd_more_info_portrait_capture", "string", packageName);
        string.nd_more_info_portrait_edit = r.getIdentifier(
                "nd_more_info_portrait_edit", "string", packageName);
        string.nd_more_info_portrait_gallery = r.getIdentifier(
                "nd_more_info_portrait_gallery", "string", packageName);
        string.nd_more_info_sex_female = r.getIdentifier(
                "nd_more_info_sex_female", "string", packageName);
        string.nd_more_info_sex_male = r.getIdentifier(
                "nd_more_info_sex_male", "string", packageName);
        string.nd_more_info_sex_secret = r.getIdentifier(
                "nd_more_info_sex_secret", "string", packageName);
        string.nd_more_info_tip_address = r.getIdentifier(
                "nd_more_info_tip_address", "string", packageName);
        string.nd_more_info_tip_date = r.getIdentifier(
                "nd_more_info_tip_date", "string", packageName);
        string.nd_more_info_tip_nickname = r.getIdentifier(
                "nd_more_info_tip_nickname", "string", packageName);
        string.nd_more_info_tip_real_name = r.getIdentifier(
                "nd_more_info_tip_real_name", "string", packageName);
        string.nd_more_info_tip_sex = r.getIdentifier(
                "nd_more_info_tip_sex", "string", packageName);
        string.nd_more_info_title = r.getIdentifier(
                "nd_more_info_title", "string", packageName);
        string.nd_more_more_about = r.getIdentifier("nd_more_more_about",
                "string", packageName);
        string.nd_more_more_account = r.getIdentifier(
                "nd_more_more_account", "string", packageName);
        string.nd_more_more_info = r.getIdentifier("nd_more_more_info",
                "string", packageName);
        string.nd_more_more_logout = r.getIdentifier(
                "nd_more_more_logout", "string", packageName);
        string.nd_more_more_permission = r.getIdentifier(
                "nd_more_more_permission", "string", packageName);
        string.nd_more_more_recharge = r.getIdentifier(
                "nd_more_more_recharge", "string", packageName);
        string.nd_more_more_records = r.getIdentifier(
                "nd_more_more_records", "string", packageName);
        string.nd_more_more_records_consume = r.getIdentifier(
                "nd_more_more_records_consume", "string", packageName);
        string.nd_more_more_records_recharge = r.getIdentifier(
                "nd_more_more_records_recharge", "string", packageName);
        string.nd_more_more_sys_msg = r.getIdentifier(
                "nd_more_more_sys_msg", "string", packageName);
        string.nd_more_more_title = r.getIdentifier("nd_more_more_title",
                "string", packageName);
        string.nd_more_no_password_password = r.getIdentifier(
                "nd_more_no_password_password", "string", packageName);
        string.nd_more_no_password_password_again = r.getIdentifier(
                "nd_more_no_password_password_again", "string", packageName);
        string.nd_more_no_password_password_content = r.getIdentifier(
                "nd_more_no_password_password_content", "string",
                packageName);
        string.nd_more_no_password_title = r.getIdentifier(
                "nd_more_no_password_title", "string", packageName);
        string.nd_more_password_button_left = r.getIdentifier(
                "nd_more_password_button_left", "string", packageName);
        string.nd_more_password_button_right = r.getIdentifier(
                "nd_more_password_button_right", "string", packageName);
        string.nd_more_password_hint_new = r.getIdentifier(
                "nd_more_password_hint_new", "string", packageName);
        string.nd_more_password_hint_old = r.getIdentifier(
                "nd_more_password_hint_old", "string", packageName);
        string.nd_more_password_tip_new = r.getIdentifier(
                "nd_more_password_tip_new", "string", packageName);
        string.nd_more_password_tip_old = r.getIdentifier(
                "nd_more_password_tip_old", "string", packageName);
        string.nd_more_password_title = r.getIdentifier(
                "nd_more_password_title", "string", packageName);
        string.nd_more_permission_button_left = r.getIdentifier(
                "nd_more_permission_button_left", "string", packageName);
        string.nd_more_permission_button_right = r.getIdentifier(
                "nd_more_permission_button_right", "string", packageName);
        string.nd_more_permission_check = r.getIdentifier(
                "nd_more_permission_check", "string", packageName);
        string.nd_more_permission_no = r.getIdentifier(
                "nd_more_permission_no", "string", packageName);
        string.nd_more_permission_pay_pwd = r.getIdentifier(
                "nd_more_permission_pay_pwd", "string", packageName);
        string.nd_more_permission_pay_pwd_content = r.getIdentifier(
                "nd_more_permission_pay_pwd_content", "string", packageName);
        string.nd_more_permission_pay_pwd_tip = r.getIdentifier(
                "nd_more_permission_pay_pwd_tip", "string", packageName);
        string.nd_more_permission_title = r.getIdentifier(
                "nd_more_permission_title", "string", packageName);
        string.nd_more_permission_verify_password = r.getIdentifier(
                "nd_more_permission_verify_password", "string", packageName);
        string.nd_more_permission_verify_password_empty = r.getIdentifier(
                "nd_more_permission_verify_password_empty", "string",
                packageName);
        string.nd_more_permission_verify_password_error = r.getIdentifier(
                "nd_more_permission_verify_password_error", "string",
                packageName);
        string.nd_more_permission_yes = r.getIdentifier(
                "nd_more_permission_yes", "string", packageName);
        string.nd_more_recharge_detail_button_left = r.getIdentifier(
                "nd_more_recharge_detail_button_left", "string", packageName);
        string.nd_more_recharge_detail_button_right = r.getIdentifier(
                "nd_more_recharge_detail_button_right", "string",
                packageName);
        string.nd_more_recharge_detail_item_date = r.getIdentifier(
                "nd_more_recharge_detail_item_date", "string", packageName);
        string.nd_more_recharge_detail_item_money = r.getIdentifier(
                "nd_more_recharge_detail_item_money", "string", packageName);
        string.nd_more_recharge_detail_item_order = r.getIdentifier(
                "nd_more_recharge_detail_item_order", "string", packageName);
        string.nd_more_recharge_detail_item_type = r.getIdentifier(
                "nd_more_recharge_detail_item_type", "string", packageName);
        string.nd_more_recharge_detail_title = r.getIdentifier(
                "nd_more_recharge_detail_title", "string", packageName);
        string.nd_more_recharges_button_left = r.getIdentifier(
                "nd_more_recharges_button_left", "string", packageName);
        string.nd_more_recharges_button_right = r.getIdentifier(
                "nd_more_recharges_button_right", "string", packageName);
        string.nd_more_recharges_item_number = r.getIdentifier(
                "nd_more_recharges_item_number", "string", packageName);
        string.nd_more_recharges_item_title = r.getIdentifier(
                "nd_more_recharges_item_title", "string", packageName);
        string.nd_more_recharges_item_unit = r.getIdentifier(
                "nd_more_recharges_item_unit", "string", packageName);
        string.nd_more_recharges_month_cancel = r.getIdentifier(
                "nd_more_recharges_month_cancel", "string", packageName);
        string.nd_more_recharges_month_complete = r.getIdentifier(
                "nd_more_recharges_month_complete", "string", packageName);
        string.nd_more_recharges_month_records_view_by_format = r
                .getIdentifier(
                        "nd_more_recharges_month_records_view_by_format",
                        "string", packageName);
        string.nd_more_recharges_more = r.getIdentifier(
                "nd_more_recharges_more", "string", packageName);
        string.nd_more_recharges_no_recharge_tip = r.getIdentifier(
                "nd_more_recharges_no_recharge_tip", "string", packageName);
        string.nd_more_recharges_title = r.getIdentifier(
                "nd_more_recharges_title", "string", packageName);
        string.nd_more_records_button_left = r.getIdentifier(
                "nd_more_records_button_left", "string", packageName);
        string.nd_more_records_button_right = r.getIdentifier(
                "nd_more_records_button_right", "string", packageName);
        string.nd_more_records_consumes = r.getIdentifier(
                "nd_more_records_consumes", "string", packageName);
        string.nd_more_records_recharges = r.getIdentifier(
                "nd_more_records_recharges", "string", packageName);
        string.nd_more_records_title = r.getIdentifier(
                "nd_more_records_title", "string", packageName);
        string.nd_my_message_send = r.getIdentifier(
                "nd_my_message_send", "string", packageName);
        string.nd_neet_91beans = r.getIdentifier("nd_neet_91beans",
                "string", packageName);
        string.nd_network_error_content = r.getIdentifier(
                "nd_network_error_content", "string", packageName);
        string.nd_network_error_title = r.getIdentifier(
                "nd_network_error_title", "string", packageName);
        string.nd_new_message = r.getIdentifier("nd_new_message",
                "string", packageName);
        string.nd_newapp_desc = r.getIdentifier("nd_newapp_desc",
                "string", packageName);
        string.nd_no_constrait_tip = r.getIdentifier(
                "nd_no_constrait_tip", "string", packageName);
        string.nd_no_message_tip = r.getIdentifier("nd_no_message_tip",
                "string", packageName);
        string.nd_no_sys_message_tip = r.getIdentifier(
                "nd_no_sys_message_tip", "string", packageName);
        string.nd_notify = r.getIdentifier("nd_notify", "string",
                packageName);
        string.nd_null_account = r.getIdentifier("nd_null_account",
                "string", packageName);
        string.nd_null_msg = r.getIdentifier("nd_null_msg", "string",
                packageName);
        string.nd_passw_desc = r.getIdentifier("nd_passw_desc",
                "string", packageName);
        string.nd_password_check = r.getIdentifier("nd_password_check",
                "string", packageName);
        string.nd_password_null = r.getIdentifier("nd_password_null",
                "string", packageName);
        string.nd_pay_after_recharged = r.getIdentifier(
                "nd_pay_after_recharged", "string", packageName);
        string.nd_pay_button_back = r.getIdentifier("nd_pay_button_back",
                "string", packageName);
        string.nd_pay_button_bean_recharge = r.getIdentifier(
                "nd_pay_button_bean_recharge", "string", packageName);
        string.nd_pay_button_buy = r.getIdentifier("nd_pay_button_buy",
                "string", packageName);
        string.nd_pay_button_next = r.getIdentifier("nd_pay_button_next",
                "string", packageName);
        string.nd_pay_button_recharge = r.getIdentifier(
                "nd_pay_button_recharge", "string", packageName);
        string.nd_pay_button_send = r.getIdentifier("nd_pay_button_send",
                "string", packageName);
        string.nd_pay_button_view_consumes = r.getIdentifier(
                "nd_pay_button_view_consumes", "string", packageName);
        string.nd_pay_cannot_pay_by_friend = r.getIdentifier(
                "nd_pay_cannot_pay_by_friend", "string", packageName);
        string.nd_pay_check_check_password_fail = r.getIdentifier(
                "nd_pay_check_check_password_fail", "string", packageName);
        string.nd_pay_check_set_password = r.getIdentifier(
                "nd_pay_check_set_password", "string", packageName);
        string.nd_pay_check_set_password_empty = r.getIdentifier(
                "nd_pay_check_set_password_empty", "string", packageName);
        string.nd_pay_failure_tips = r.getIdentifier(
                "nd_pay_failure_tips", "string", packageName);
        string.nd_pay_friend_empty = r.getIdentifier(
                "nd_pay_friend_empty", "string", packageName);
        string.nd_pay_hint_pay_for_another = r.getIdentifier(
                "nd_pay_hint_pay_for_another", "string", packageName);
        string.nd_pay_hint_pay_for_another_fail = r.getIdentifier(
                "nd_pay_hint_pay_for_another_fail", "string", packageName);
        string.nd_pay_hint_pay_for_another_success = r
                .getIdentifier("nd_pay_hint_pay_for_another_success",
                        "string", packageName);
        string.nd_pay_label_app = r.getIdentifier("nd_pay_label_app",
                "string", packageName);
        string.nd_pay_label_auto_buy = r.getIdentifier(
                "nd_pay_label_auto_buy", "string", packageName);
        string.nd_pay_label_buy_success = r.getIdentifier(
                "nd_pay_label_buy_success", "string", packageName);
        string.nd_pay_label_check_pay_no_password = r
                .getIdentifier("nd_pay_label_check_pay_no_password",
                        "string", packageName);
        string.nd_pay_label_check_pay_password = r.getIdentifier(
                "nd_pay_label_check_pay_password", "string", packageName);
        string.nd_pay_label_count = r.getIdentifier("nd_pay_label_count",
                "string", packageName);
        string.nd_pay_label_current_balance = r.getIdentifier(
                "nd_pay_label_current_balance", "string", packageName);
        string.nd_pay_label_money = r.getIdentifier(
                "nd_pay_label_money", "string", packageName);
        string.nd_pay_label_pay_by_friend = r.getIdentifier(
                "nd_pay_label_pay_by_friend", "string", packageName);
        string.nd_pay_label_pay_content = r.getIdentifier(
                "nd_pay_label_pay_content", "string", packageName);
        string.nd_pay_label_pay_title = r.getIdentifier(
                "nd_pay_label_pay_title", "string", packageName);
        string.nd_pay_label_product = r.getIdentifier(
                "nd_pay_label_product", "string", packageName);
        string.nd_pay_label_service_format = r.getIdentifier(
                "nd_pay_label_service_format", "string", packageName);
        string.nd_pay_label_service_format_2 = r.getIdentifier(
                "nd_pay_label_service_format_2", "string", packageName);
        string.nd_pay_label_view_consumes = r.getIdentifier(
                "nd_pay_label_view_consumes", "string", packageName);
        string.nd_pay_pass_exit = r.getIdentifier("nd_pay_pass_exit",
                "string", packageName);
        string.nd_pay_password_null = r.getIdentifier(
                "nd_pay_password_null", "string", packageName);
        string.nd_pay_pay_by_friend = r.getIdentifier(
                "nd_pay_pay_by_friend", "string", packageName);
        string.nd_pay_product_count = r.getIdentifier(
                "nd_pay_product_count", "string", packageName);
        string.nd_pay_recharge = r.getIdentifier("nd_pay_recharge",
                "string", packageName);
        string.nd_pay_reguid_tips = r.getIdentifier("nd_pay_reguid_tips",
                "string", packageName);
        string.nd_pay_success = r.getIdentifier("nd_pay_success",
                "string", packageName);
        string.nd_pay_success_tips = r.getIdentifier(
                "nd_pay_success_tips", "string", packageName);
        string.nd_pay_timeout_tips = r.getIdentifier(
                "nd_pay_timeout_tips", "string", packageName);
        string.nd_pay_title_balance_not_enough = r.getIdentifier(
                "nd_pay_title_balance_not_enough", "string", packageName);
        string.nd_pay_title_buy = r.getIdentifier("nd_pay_title_buy",
                "string", packageName);
        string.nd_pay_title_buy_success = r.getIdentifier(
                "nd_pay_title_buy_success", "string", packageName);
        string.nd_pay_title_pay_for_another = r.getIdentifier(
                "nd_pay_title_pay_for_another", "string", packageName);
        string.nd_pay_value_current_balance_91_format = r.getIdentifier(
                "nd_pay_value_current_balance_91_format", "string",
                packageName);
        string.nd_pay_value_current_balance_format = r.getIdentifier(
                "nd_pay_value_current_balance_format", "string",
                packageName);
        string.nd_pay_value_current_balance_virtual_format = r.getIdentifier(
                "nd_pay_value_current_balance_virtual_format", "string",
                packageName);
        string.nd_pay_value_money_format = r.getIdentifier(
                "nd_pay_value_money_format", "string", packageName);
        string.nd_person_info = r.getIdentifier("nd_person_info",
                "string", packageName);
        string.nd_phone_phone_invalid = r.getIdentifier(
                "nd_phone_phone_invalid", "string", packageName);
        string.nd_product_name = r.getIdentifier("nd_product_name",
                "string", packageName);
        string.nd_products_list = r.getIdentifier("nd_products_list",
                "string", packageName);
        string.nd_pz = r.getIdentifier("nd_pz", "string", packageName);
        string.nd_rank_share_btn_txt = r.getIdentifier(
                "nd_rank_share_btn_txt", "string", packageName);
        string.nd_receiver_null = r.getIdentifier("nd_receiver_null",
                "string", packageName);
        string.nd_refuse = r.getIdentifier("nd_refuse", "string",
                packageName);
        string.nd_refuse_friend_request = r.getIdentifier(
                "nd_refuse_friend_request", "string", packageName);
        string.nd_remarks = r.getIdentifier("nd_remarks", "string",
                packageName);
        string.nd_request_serial_fail = r.getIdentifier(
                "nd_request_serial_fail", "string", packageName);
        string.nd_restart = r.getIdentifier("nd_restart", "string",
                packageName);
        string.nd_return_str = r.getIdentifier("nd_return_str", "string",
                packageName);
        string.nd_sdk_error_account_has_exist = r.getIdentifier(
                "nd_sdk_error_account_has_exist", "string", packageName);
        string.nd_sdk_error_account_invalid = r.getIdentifier(
                "nd_sdk_error_account_invalid", "string", packageName);
        string.nd_sdk_error_account_not_exist = r.getIdentifier(
                "nd_sdk_error_account_not_exist", "string", packageName);
        string.nd_sdk_error_account_password_error = r.getIdentifier(
                "nd_sdk_error_account_password_error", "string", packageName);
        string.nd_sdk_error_achive_unexist = r.getIdentifier(
                "nd_sdk_error_achive_unexist", "string", packageName);
        string.nd_sdk_error_activity_type_invalid = r.getIdentifier(
                "nd_sdk_error_activity_type_invalid", "string", packageName);
        string.nd_sdk_error_already_be_your_friend = r.getIdentifier(
                "nd_sdk_error_already_be_your_friend", "string", packageName);
        string.nd_sdk_error_app_id_invalid = r.getIdentifier(
                "nd_sdk_error_app_id_invalid", "string", packageName);
        string.nd_sdk_error_app_key_invalid = r.getIdentifier(
                "nd_sdk_error_app_key_invalid", "string", packageName);
        string.nd_sdk_error_app_not_exist = r.getIdentifier(
                "nd_sdk_error_app_not_exist", "string", packageName);
        string.nd_sdk_error_app_unpass_checked = r.getIdentifier(
                "nd_sdk_error_app_unpass_checked", "string", packageName);
        string.nd_sdk_error_arrive_max_friend_num = r.getIdentifier(
                "nd_sdk_error_arrive_max_friend_num", "string", packageName);
        string.nd_sdk_error_balance_not_enough = r.getIdentifier(
                "nd_sdk_error_balance_not_enough", "string", packageName);
        string.nd_sdk_error_binded_91account = r.getIdentifier(
                "nd_sdk_error_binded_91account", "string", packageName);
        string.nd_sdk_error_binded_other_91account = r.getIdentifier(
                "nd_sdk_error_binded_other_91account", "string",
                packageName);
        string.nd_sdk_error_binded_thirdplatform = r.getIdentifier(
                "nd_sdk_error_binded_thirdplatform", "string", packageName);
        string.nd_sdk_error_can_not_send_msg_to_self = r.getIdentifier(
                "nd_sdk_error_can_not_send_msg_to_self", "string",
                packageName);
        string.nd_sdk_error_can_not_unbind = r.getIdentifier(
                "nd_sdk_error_can_not_unbind", "string", packageName);
        string.nd_sdk_error_cancel = r.getIdentifier("nd_sdk_error_cancel",
                "string", packageName);
        string.nd_sdk_error_cancel_pay = r.getIdentifier(
                "nd_sdk_error_cancel_pay", "string", packageName);
        string.nd_sdk_error_client_app_id_invalid = r.getIdentifier(
                "nd_sdk_error_client_app_id_invalid", "string", packageName);
        string.nd_sdk_error_client_tag = r.getIdentifier(
                "nd_sdk_error_client_tag", "string", packageName);
        string.nd_sdk_error_content_length_invalid = r.getIdentifier(
                "nd_sdk_error_content_length_invalid", "string", packageName);
        string.nd_sdk_error_contloginbyguest = r.getIdentifier(
                "nd_sdk_error_contloginbyguest", "string", packageName);
        string.nd_sdk_error_custom_tag_arg_not_enough = r
                .getIdentifier("nd_sdk_error_custom_tag_arg_not_enough",
                        "string", packageName);
        string.nd_sdk_error_custom_tag_arg_not_invalid = r
                .getIdentifier(
                        "nd_sdk_error_custom_tag_arg_not_invalid",
                        "string", packageName);
        string.nd_sdk_error_emotion_content_invalid = r.getIdentifier(
                "nd_sdk_error_emotion_content_invalid", "string", packageName);
        string.nd_sdk_error_emotion_length_too_long = r.getIdentifier(
                "nd_sdk_error_emotion_length_too_long", "string", packageName);
        string.nd_sdk_error_fee_type_invalid = r.getIdentifier(
                "nd_sdk_error_fee_type_invalid", "string", packageName);
        string.nd_sdk_error_feedback_id_invalid = r.getIdentifier(
                "nd_sdk_error_feedback_id_invalid", "string", packageName);
        string.nd_sdk_error_friend_not_exist = r.getIdentifier(
                "nd_sdk_error_friend_not_exist", "string", packageName);
        string.nd_sdk_error_goods_id_valid = r.getIdentifier(
                "nd_sdk_error_goods_id_valid", "string", packageName);
        string.nd_sdk_error_has_bind = r.getIdentifier(
                "nd_sdk_error_has_bind", "string", packageName);
        string.nd_sdk_error_has_not_login = r.getIdentifier(
                "nd_sdk_error_has_not_login", "string", packageName);
        string.nd_sdk_error_has_set_phone_num = r.getIdentifier(
                "nd_sdk_error_has_set_phone_num", "string", packageName);
        string.nd_sdk_error_icon_not_changed = r.getIdentifier(
                "nd_sdk_error_icon_not_changed", "string", packageName);
        string.nd_sdk_error_icon_unexist = r.getIdentifier(
                "nd_sdk_error_icon_unexist", "string", packageName);
        string.nd_sdk_error_ignore_upload = r.getIdentifier(
                "nd_sdk_error_ignore_upload", "string", packageName);
        string.nd_sdk_error_image_data_invalid = r.getIdentifier(
                "nd_sdk_error_image_data_invalid", "string", packageName);
        string.nd_sdk_error_image_size_too_large = r.getIdentifier(
                "nd_sdk_error_image_size_too_large", "string", packageName);
        string.nd_sdk_error_info_unexists = r.getIdentifier(
                "nd_sdk_error_info_unexists", "string", packageName);
        string.nd_sdk_error_invalid_command_tag = r.getIdentifier(
                "nd_sdk_error_invalid_command_tag", "string", packageName);
        string.nd_sdk_error_invalid_content_tag = r.getIdentifier(
                "nd_sdk_error_invalid_content_tag", "string", packageName);
        string.nd_sdk_error_leadbroad_list_unexist = r.getIdentifier(
                "nd_sdk_error_leadbroad_list_unexist", "string", packageName);
        string.nd_sdk_error_leadbroad_unexist = r.getIdentifier(
                "nd_sdk_error_leadbroad_unexist", "string", packageName);
        string.nd_sdk_error_login_fail = r.getIdentifier(
                "nd_sdk_error_login_fail", "string", packageName);
        string.nd_sdk_error_lotteryed = r.getIdentifier(
                "nd_sdk_error_lotteryed", "string", packageName);
        string.nd_sdk_error_mPhoto_too_large = r.getIdentifier(
                "nd_sdk_error_mPhoto_too_large", "string", packageName);
        string.nd_sdk_error_miss_third_login_info = r.getIdentifier(
                "nd_sdk_error_miss_third_login_info", "string", packageName);
        string.nd_sdk_error_mode_param_invalid = r.getIdentifier(
                "nd_sdk_error_mode_param_invalid", "string", packageName);
        string.nd_sdk_error_modeid_invalid = r.getIdentifier(
                "nd_sdk_error_modeid_invalid", "string", packageName);
        string.nd_sdk_error_msg_not_exist = r.getIdentifier(
                "nd_sdk_error_msg_not_exist", "string", packageName);
        string.nd_sdk_error_network_error = r.getIdentifier(
                "nd_sdk_error_network_error", "string", packageName);
        string.nd_sdk_error_network_fail = r.getIdentifier(
                "nd_sdk_error_network_fail", "string", packageName);
        string.nd_sdk_error_new_password_invalid = r.getIdentifier(
                "nd_sdk_error_new_password_invalid", "string", packageName);
        string.nd_sdk_error_nickname_invalid = r.getIdentifier(
                "nd_sdk_error_nickname_invalid", "string", packageName);
        string.nd_sdk_error_no_custom_app_icon = r.getIdentifier(
                "nd_sdk_error_no_custom_app_icon", "string", packageName);
        string.nd_sdk_error_no_custom_photo = r.getIdentifier(
                "nd_sdk_error_no_custom_photo", "string", packageName);
        string.nd_sdk_error_no_phone_num = r.getIdentifier(
                "nd_sdk_error_no_phone_num", "string", packageName);
        string.nd_sdk_error_no_sim = r.getIdentifier(
                "nd_sdk_error_no_sim", "string", packageName);
        string.nd_sdk_error_nonfriend = r.getIdentifier(
                "nd_sdk_error_nonfriend", "string", packageName);
        string.nd_sdk_error_nonfriend_thirdaccount = r.getIdentifier(
                "nd_sdk_error_nonfriend_thirdaccount", "string", packageName);
        string.nd_sdk_error_not_allowed_to_be_added = r.getIdentifier(
                "nd_sdk_error_not_allowed_to_be_added", "string", packageName);
        string.nd_sdk_error_not_allowed_to_send_msg = r.getIdentifier(
                "nd_sdk_error_not_allowed_to_send_msg", "string", packageName);
        string.nd_sdk_error_not_found = r.getIdentifier(
                "nd_sdk_error_not_found", "string", packageName);
        string.nd_sdk_error_not_match_account = r.getIdentifier(
                "nd_sdk_error_not_match_account", "string", packageName);
        string.nd_sdk_error_not_verified = r.getIdentifier(
                "nd_sdk_error_not_verified", "string", packageName);
        string.nd_sdk_error_note_length_invalid = r.getIdentifier(
                "nd_sdk_error_note_length_invalid", "string", packageName);
        string.nd_sdk_error_old_password_error = r.getIdentifier(
                "nd_sdk_error_old_password_error", "string", packageName);
        string.nd_sdk_error_old_password_invalid = r.getIdentifier(
                "nd_sdk_error_old_password_invalid", "string", packageName);
        string.nd_sdk_error_order_serial_duplicate = r.getIdentifier(
                "nd_sdk_error_order_serial_duplicate", "string", packageName);
        string.nd_sdk_error_package_invalid = r.getIdentifier(
                "nd_sdk_error_package_invalid", "string", packageName);
        string.nd_sdk_error_page_required_not_valid = r.getIdentifier(
                "nd_sdk_error_page_required_not_valid", "string", packageName);
        string.nd_sdk_error_param = r.getIdentifier(
                "nd_sdk_error_param", "string", packageName);
        string.nd_sdk_error_param_invalid = r.getIdentifier(
                "nd_sdk_error_param_invalid", "string", packageName);
        string.nd_sdk_error_password_invalid = r.getIdentifier(
                "nd_sdk_error_password_invalid", "string", packageName);
        string.nd_sdk_error_pay_account_not_actived = r.getIdentifier(
                "nd_sdk_error_pay_account_not_actived", "string", packageName);
        string.nd_sdk_error_pay_failure = r.getIdentifier(
                "nd_sdk_error_pay_failure", "string", packageName);
        string.nd_sdk_error_pay_password_error = r.getIdentifier(
                "nd_sdk_error_pay_password_error", "string", packageName);
        string.nd_sdk_error_pay_password_not_set = r.getIdentifier(
                "nd_sdk_error_pay_password_not_set", "string", packageName);
        string.nd_sdk_error_pay_password_not_verify = r.getIdentifier(
                "nd_sdk_error_pay_password_not_verify", "string", packageName);
        string.nd_sdk_error_permission_not_enough = r.getIdentifier(
                "nd_sdk_error_permission_not_enough", "string", packageName);
        string.nd_sdk_error_phone_has_registed = r.getIdentifier(
                "nd_sdk_error_phone_has_registed", "string", packageName);
        string.nd_sdk_error_phone_send_repeated = r.getIdentifier(
                "nd_sdk_error_phone_send_repeated", "string", packageName);
        string.nd_sdk_error_phone_verify_code_invalid = r.getIdentifier(
                "nd_sdk_error_phone_verify_code_invalid", "string",
                packageName);
        string.nd_sdk_error_phoneno_before = r.getIdentifier(
                "nd_sdk_error_phoneno_before", "string", packageName);
        string.nd_sdk_error_phoneno_inconstistent = r.getIdentifier(
                "nd_sdk_error_phoneno_inconstistent", "string", packageName);
        string.nd_sdk_error_phoneno_invalid = r.getIdentifier(
                "nd_sdk_error_phoneno_invalid", "string", packageName);
        string.nd_sdk_error_photo_not_changed = r.getIdentifier(
                "nd_sdk_error_photo_not_changed", "string", packageName);
        string.nd_sdk_error_product_cate_invalid = r.getIdentifier(
                "nd_sdk_error_product_cate_invalid", "string", packageName);
        string.nd_sdk_error_rebind = r.getIdentifier(
                "nd_sdk_error_rebind", "string", packageName);
        string.nd_sdk_error_recharge_card_number_error = r
                .getIdentifier(
                        "nd_sdk_error_recharge_card_number_error", "string",
                        packageName);
        string.nd_sdk_error_recharge_card_password_error = r
                .getIdentifier(
                        "nd_sdk_error_recharge_card_password_error",
                        "string", packageName);
        string.nd_sdk_error_recharge_card_type_not_support = r
                .getIdentifier(
                        "nd_sdk_error_recharge_card_type_not_support",
                        "string", packageName);
        string.nd_sdk_error_recharge_money_invalid = r.getIdentifier(
                "nd_sdk_error_recharge_money_invalid", "string", packageName);
        string.nd_sdk_error_regist_fail = r.getIdentifier(
                "nd_sdk_error_regist_fail", "string", packageName);
        string.nd_sdk_error_repeat_share_content = r.getIdentifier(
                "nd_sdk_error_repeat_share_content", "string", packageName);
        string.nd_sdk_error_resend = r.getIdentifier(
                "nd_sdk_error_resend", "string", packageName);
        string.nd_sdk_error_sdk_valid = r.getIdentifier(
                "nd_sdk_error_sdk_valid", "string", packageName);
        string.nd_sdk_error_send_too_more = r.getIdentifier(
                "nd_sdk_error_send_too_more", "string", packageName);
        string.nd_sdk_error_server_return_error = r.getIdentifier(
                "nd_sdk_error_server_return_error", "string", packageName);
        string.nd_sdk_error_sessionid_invalid = r.getIdentifier(
                "nd_sdk_error_sessionid_invalid", "string", packageName);
        string.nd_sdk_error_sms_recharge_account_invalid = r.getIdentifier(
                "nd_sdk_error_sms_recharge_account_invalid", "string",
                packageName);
        string.nd_sdk_error_smscode_error = r.getIdentifier(
                "nd_sdk_error_smscode_error", "string", packageName);
        string.nd_sdk_error_smscode_expired = r.getIdentifier(
                "nd_sdk_error_smscode_expired", "string", packageName);
        string.nd_sdk_error_substitue_uncurrent_user = r.getIdentifier(
                "nd_sdk_error_substitue_uncurrent_user", "string",
                packageName);
        string.nd_sdk_error_third_bind_91acc_exception = r.getIdentifier(
                "nd_sdk_error_third_bind_91acc_exception", "string",
                packageName);
        string.nd_sdk_error_time_out = r.getIdentifier(
                "nd_sdk_error_time_out", "string", packageName);
        string.nd_sdk_error_too_much_account_logined = r.getIdentifier(
                "nd_sdk_error_too_much_account_logined", "string", packageName);
        string.nd_sdk_error_too_much_account_registed = r.getIdentifier(
                "nd_sdk_error_too_much_account_registed", "string", packageName);
        string.nd_sdk_error_true_name_invalid = r.getIdentifier(
                "nd_sdk_error_true_name_invalid", "string", packageName);
        string.nd_sdk_error_uin_token_unvalid = r.getIdentifier(
                "nd_sdk_error_uin_token_unvalid", "string", packageName);
        string.nd_sdk_error_uin_unvalid = r.getIdentifier(
                "nd_sdk_error_uin_unvalid", "string", packageName);
        string.nd_sdk_error_uin_unvalid_account = r.getIdentifier(
                "nd_sdk_error_uin_unvalid_account", "string", packageName);
        string.nd_sdk_error_un_condition = r.getIdentifier(
                "nd_sdk_error_un_condition", "string", packageName);
        string.nd_sdk_error_unabled_check_thirdacc_password = r.getIdentifier(
                "nd_sdk_error_unabled_check_thirdacc_password", "string",
                packageName);
        string.nd_sdk_error_unbind_phone = r.getIdentifier(
                "nd_sdk_error_unbind_phone", "string", packageName);
        string.nd_sdk_error_unbind_thirdaccount = r.getIdentifier(
                "nd_sdk_error_unbind_thirdaccount", "string", packageName);
        string.nd_sdk_error_unexist_order = r.getIdentifier(
                "nd_sdk_error_unexist_order", "string", packageName);
        string.nd_sdk_error_unknown = r.getIdentifier(
                "nd_sdk_error_unknown", "string", packageName);
        string.nd_sdk_error_unneet_official = r.getIdentifier(
                "nd_sdk_error_unneet_official", "string", packageName);
        string.nd_sdk_error_unplay_friend = r.getIdentifier(
                "nd_sdk_error_unplay_friend", "string", packageName);
        string.nd_sdk_error_use_valid = r.getIdentifier(
                "nd_sdk_error_use_valid", "string", packageName);
        string.nd_sdk_error_user_not_exist = r.getIdentifier(
                "nd_sdk_error_user_not_exist", "string", packageName);
        string.nd_sdk_error_verify_account_fail = r.getIdentifier(
                "nd_sdk_error_verify_account_fail", "string", packageName);
        string.nd_sdk_error_vip_cant_find = r.getIdentifier(
                "nd_sdk_error_vip_cant_find", "string", packageName);
        string.nd_sdk_error_third_login_failed = r.getIdentifier(
                "nd_sdk_error_third_login_failed", "string", packageName);
        string.nd_sdkcompany = r.getIdentifier("nd_sdkcompany", "string",
                packageName);
        string.nd_sdkname = r.getIdentifier("nd_sdkname", "string",
                packageName);
        string.nd_search_input_tips = r.getIdentifier(
                "nd_search_input_tips", "string", packageName);
        string.nd_searchfriend_item2_str = r.getIdentifier(
                "nd_searchfriend_item2_str", "string", packageName);
        string.nd_searchfriend_item3_str = r.getIdentifier(
                "nd_searchfriend_item3_str", "string", packageName);
        string.nd_secret = r
                .getIdentifier("nd_secret", "string", packageName);
        string.nd_send = r
                .getIdentifier("nd_send", "string", packageName);
        string.nd_send_message_exceed_len = r.getIdentifier(
                "nd_send_message_exceed_len", "string", packageName);
        string.nd_send_message_sendhint_str = r.getIdentifier(
                "nd_send_message_sendhint_str", "string", packageName);
        string.nd_send_sms_failure = r.getIdentifier(
                "nd_send_sms_failure", "string", packageName);
        string.nd_send_sms_success = r.getIdentifier(
                "nd_send_sms_success", "string", packageName);
        string.nd_send_success = r.getIdentifier("nd_send_success",
                "string", packageName);
        string.nd_sendmsge = r.getIdentifier("nd_sendmsge", "string",
                packageName);
        string.nd_sendmsge_tisp = r.getIdentifier("nd_sendmsge_tisp",
                "string", packageName);
        string.nd_service_phone = r.getIdentifier("nd_service_phone",
                "string", packageName);
        string.nd_set_91beans_passw = r.getIdentifier(
                "nd_set_91beans_passw", "string", packageName);
        string.nd_set_password_password = r.getIdentifier(
                "nd_set_password_password", "string", packageName);
        string.nd_set_password_password_again = r.getIdentifier(
                "nd_set_password_password_again", "string", packageName);
        string.nd_set_password_password_hint = r.getIdentifier(
                "nd_set_password_password_hint", "string", packageName);
        string.nd_set_password_submit = r.getIdentifier(
                "nd_set_password_submit", "string", packageName);
        string.nd_set_password_title = r.getIdentifier(
                "nd_set_password_title", "string", packageName);
        string.nd_share_concernedmicblog = r.getIdentifier(
                "nd_share_concernedmicblog", "string", packageName);
        string.nd_share_concernedmicblog_success = r.getIdentifier(
                "nd_share_concernedmicblog_success", "string", packageName);
        string.nd_share_concernedmicblog_tips = r.getIdentifier(
                "nd_share_concernedmicblog_tips", "string", packageName);
        string.nd_share_failure = r.getIdentifier("nd_share_failure",
                "string", packageName);
        string.nd_share_item_name = r.getIdentifier("nd_share_item_name",
                "string", packageName);
        string.nd_share_sina = r.getIdentifier("nd_share_sina", "string",
                packageName);
        string.nd_share_success = r.getIdentifier("nd_share_success",
                "string", packageName);
        string.nd_share_to = r.getIdentifier("nd_share_to", "string",
                packageName);
        string.nd_shopping = r.getIdentifier("nd_shopping", "string",
                packageName);
        string.nd_show_consum_records = r.getIdentifier(
                "nd_show_consum_records", "string", packageName);
        string.nd_sina = r.getIdentifier("nd_sina", "string", packageName);
        string.nd_sina_account = r.getIdentifier("nd_sina_account",
                "string", packageName);
        string.nd_sina_password = r.getIdentifier("nd_sina_password",
                "string", packageName);
        string.nd_sms_had_send_tip = r.getIdentifier(
                "nd_sms_had_send_tip", "string", packageName);
        string.nd_bind_phone_wait_sms = r.getIdentifier(
                "nd_bind_phone_wait_sms", "string", packageName);
        string.nd_submit = r.getIdentifier("nd_submit", "string",
                packageName);
        string.nd_submit_success = r.getIdentifier("nd_submit_success",
                "string", packageName);
        string.nd_success_shopping = r.getIdentifier(
                "nd_success_shopping", "string", packageName);
        string.nd_switch_account = r.getIdentifier("nd_switch_account",
                "string", packageName);
        string.nd_sys_message_detail_title = r.getIdentifier(
                "nd_sys_message_detail_title", "string", packageName);
        string.nd_sys_message_title = r.getIdentifier(
                "nd_sys_message_title", "string", packageName);
        string.nd_tips = r.getIdentifier("nd_tips", "string", packageName);
        string.nd_topbar_ret = r.getIdentifier("nd_topbar_ret", "string",
                packageName);
        string.nd_unbind_account_tip = r.getIdentifier(
                "nd_unbind_account_tip", "string", packageName);
        string.nd_unbind_phone_number_bind = r.getIdentifier(
                "nd_unbind_phone_number_bind", "string", packageName);
        string.nd_unbind_phone_number_enter_number_tip = r
                .getIdentifier("nd_unbind_phone_number_enter_number_tip",
                        "string", packageName);
        string.nd_unbind_phone_number_error_empty_code = r
                .getIdentifier("nd_unbind_phone_number_error_empty_code",
                        "string", packageName);
        string.nd_unbind_phone_number_error_empty_number = r
                .getIdentifier(
                        "nd_unbind_phone_number_error_empty_number",
                        "string", packageName);
        string.nd_unbind_phone_number_error_invalid_number = r
                .getIdentifier(
                        "nd_unbind_phone_number_error_invalid_number",
                        "string", packageName);
        string.nd_unbind_phone_number_title = r.getIdentifier(
                "nd_unbind_phone_number_title", "string", packageName);
        string.nd_unbind_phone_number_wait_format = r.getIdentifier(
                "nd_unbind_phone_number_wait_format", "string", packageName);
        string.nd_unbind_phone_result_success_format = r.getIdentifier(
                "nd_unbind_phone_result_success_format", "string",
                packageName);
        string.nd_unbind_phone_tips = r.getIdentifier(
                "nd_unbind_phone_tips", "string", packageName);
        string.nd_unmounted_sdcard = r.getIdentifier(
                "nd_unmounted_sdcard", "string", packageName);
        string.nd_update = r
                .getIdentifier("nd_update", "string", packageName);
        string.nd_update_debug_model = r.getIdentifier(
                "nd_update_debug_model", "string", packageName);
        string.nd_update_now = r.getIdentifier("nd_update_now", "string",
                packageName);
        string.nd_update_tip = r.getIdentifier("nd_update_tip", "string",
                packageName);
        string.nd_use_other_account = r.getIdentifier(
                "nd_use_other_account", "string", packageName);
        string.nd_version = r.getIdentifier("nd_version", "string",
                packageName);
        string.nd_version_download_progress = r.getIdentifier(
                "nd_version_download_progress", "string", packageName);
        string.nd_version_download_progress_2 = r.getIdentifier(
                "nd_version_download_progress_2", "string", packageName);
        string.nd_version_force_91helper = r.getIdentifier(
                "nd_version_force_91helper", "string", packageName);
        string.nd_version_force_91helper_2 = r.getIdentifier(
                "nd_version_force_91helper_2", "string", packageName);
        string.nd_version_force_normal = r.getIdentifier(
                "nd_version_force_normal", "string", packageName);
        string.nd_version_force_normal_2 = r.getIdentifier(
                "nd_version_force_normal_2", "string", packageName);
        string.nd_version_intro_91helper = r.getIdentifier(
                "nd_version_intro_91helper", "string", packageName);
        string.nd_version_intro_91helper_2 = r.getIdentifier(
                "nd_version_intro_91helper_2", "string", packageName);
        string.nd_version_intro_normal = r.getIdentifier(
                "nd_version_intro_normal", "string", packageName);
        string.nd_version_intro_normal_2 = r.getIdentifier(
                "nd_version_intro_normal_2", "string", packageName);
        string.nd_version_size = r.getIdentifier("nd_version_size",
                "string", packageName);
        string.nd_version_update_download_percent = r.getIdentifier(
                "nd_version_update_download_percent", "string", packageName);
        string.nd_version_update_loaded = r.getIdentifier(
                "nd_version_update_loaded", "string", packageName);
        string.nd_version_update_loading = r.getIdentifier(
                "nd_version_update_loading", "string", packageName);
        string.nd_version_update_tips = r.getIdentifier(
                "nd_version_update_tips", "string", packageName);
        string.nd_view_resources = r.getIdentifier("nd_view_resources",
                "string", packageName);
        string.nd_wait_check = r.getIdentifier("nd_wait_check", "string",
                packageName);
        string.nd_year = r
                .getIdentifier("nd_year", "string", packageName);
        string.nd_yes = r.getIdentifier("nd_yes", "string", packageName);
        string.nd_sdk_error_request_timeout = r.getIdentifier(
                "nd_sdk_error_request_timeout", "string", packageName);

        string.nd_check_account_security = r.getIdentifier(
                "nd_check_account_security", "string", packageName);

        string.nd_login_success = r.getIdentifier(
                "nd_login_success", "string", packageName);

        string.nd_agreement_unchecked_tips = r.getIdentifier(
                "nd_agreement_unchecked_tips", "string", packageName);

        string.nd_phone_register_hint = r.getIdentifier(
                "nd_phone_register_hint", "string", packageName);

        string.nd_send_timer = r.getIdentifier(
                "nd_send_timer", "string", packageName);

        string.nd_send_verifycode = r.getIdentifier(
                "nd_send_verifycode", "string", packageName);

        string.nd_phone_verifycode_hint = r.getIdentifier(
                "nd_phone_verifycode_hint", "string", packageName);

        string.nd_phone_verifycode_invalid = r.getIdentifier(
                "nd_phone_verifycode_invalid", "string", packageName);

        string.nd_register_success=r.getIdentifier(
                "nd_register_success", "string", packageName);

        string.nd_modify_password_success=r.getIdentifier(
                "nd_modify_password_success", "string", packageName);

        string.nd_save_to_ablum_success=r.getIdentifier(
                "nd_save_to_ablum_success", "string", packageName);

        string.nd_normal_find_password_confirm=r.getIdentifier(
                "nd_normal_find_password_confirm", "string", packageName);

        string.nd_save_to_ablum_failed=r.getIdentifier(
                "nd_save_to_ablum_failed", "string", packageName);

        string.nd_logout_success=r.getIdentifier(
                "nd_logout_success", "string", packageName);

        string.nd_img_verifycode_hint=r.getIdentifier(
                "nd_img_verifycode_hint", "string", packageName);

        string.nd_img_verifycode_invalid=r.getIdentifier(
                "nd_img_verifycode_invalid", "string", packageName);

        string.nd_load_img_verify_failed_toast=r.getIdentifier(
                "nd_load_img_verify_failed_toast", "string", packageName);

        string.nd_not_installed_wx=r.getIdentifier(
                "nd_not_installed_wx", "string", packageName);

        string.nd_sdk_error_wx_login_failed=r.getIdentifier(
                "nd_sdk_error_wx_login_failed", "string", packageName);

        string.nd_sdk_error_qq_login_failed=r.getIdentifier(
                "nd_sdk_error_qq_login_failed", "string", packageName);

        string.nd_save_album_confirm_sjmy=r.getIdentifier(
                "nd_save_album_confirm_sjmy", "string", packageName);

        string.nd_save_album_confirm=r.getIdentifier(
                "nd_save_album_confirm", "string", packageName);

        string.nd_idcard_view_realname=r.getIdentifier(
                "nd_idcard_view_realname", "string", packageName);

        string.nd_idcard_view_idcard=r.getIdentifier(
                "nd_idcard_view_idcard", "string", packageName);

        string.nd_idcard_view_anti_addiction=r.getIdentifier(
                "nd_idcard_view_anti_addiction", "string", packageName);

        string.nd_idcard_checking=r.getIdentifier(
                "nd_idcard_checking", "string", packageName);

        string.nd_idcard_adult=r.getIdentifier(
                "nd_idcard_adult", "string", packageName);

        string.nd_idcard_un_adult=r.getIdentifier(
                "nd_idcard_un_adult", "string", packageName);

        string.nd_idcard_name_hint=r.getIdentifier(
                "nd_idcard_name_hint", "string", packageName);

        string.nd_idcard_no_hint=r.getIdentifier(
                "nd_idcard_no_hint", "string", packageName);

        string.nd_idcard_submit_success=r.getIdentifier(
                "nd_idcard_submit_success", "string", packageName);

        string.nd_idcard_status_20001=r.getIdentifier(
                "nd_idcard_status_20001", "string", packageName);

        string.nd_idcard_status_21015=r.getIdentifier(
                "nd_idcard_status_21015", "string", packageName);

        string.nd_idcard_status_21016=r.getIdentifier(
                "nd_idcard_status_21016", "string", packageName);

        string.nd_idcard_status_30210=r.getIdentifier(
                "nd_idcard_status_30210", "string", packageName);

        string.nd_idcard_status_20101=r.getIdentifier(
                "nd_idcard_status_20101", "string", packageName);

        string.nd_idcard_status_20119=r.getIdentifier(
                "nd_idcard_status_20119", "string", packageName);

        style.Dialog_Fullscreen = r.getIdentifier("Dialog_Fullscreen",
                "style", packageName);
        style.nd_button_margin_style = r.getIdentifier(
                "nd_button_margin_style", "style", packageName);
        style.nd_check_version_style = r.getIdentifier(
                "nd_check_version_style", "style", packageName);
        style.nd_goods_item_style = r.getIdentifier("nd_goods_item_style",
                "style", packageName);
        style.nd_margin_style_20 = r.getIdentifier("nd_margin_style_20",
                "style", packageName);
        style.nd_option_edittext_style = r.getIdentifier(
                "nd_option_edittext_style", "style", packageName);
        style.nd_option_item_margin_style = r.getIdentifier(
                "nd_option_item_margin_style", "style", packageName);
        style.nd_option_item_padding_style = r.getIdentifier(
                "nd_option_item_padding_style", "style", packageName);
        style.nd_option_margin_padding_style = r.getIdentifier(
                "nd_option_margin_padding_style", "style", packageName);
        style.nd_option_margin_style = r.getIdentifier(
                "nd_option_margin_style", "style", packageName);
        style.nd_option_textview_style = r.getIdentifier(
                "nd_option_textview_style", "style", packageName);
        style.nd_photo_margin_style = r.getIdentifier(
                "nd_photo_margin_style", "style", packageName);
        style.nd_text_margin_style_25 = r.getIdentifier(
                "nd_text_margin_style_25", "style", packageName);
        style.nd_textview_0 = r.getIdentifier("nd_textview_0", "style",
                packageName);
        style.nd_textview_1 = r.getIdentifier("nd_textview_1", "style",
                packageName);
        style.nd_textview_2 = r.getIdentifier("nd_textview_2", "style",
                packageName);
        style.nd_textview_3 = r.getIdentifier("nd_textview_3", "style",
                packageName);
        style.nd_textview_4 = r.getIdentifier("nd_textview_4", "style",
                packageName);
        style.nd_textview_5 = r.getIdentifier("nd_textview_5", "style",
                packageName);

        style.nd_dialog_default = r.getIdentifier("nd_dialog_default", "style",
                packageName);
        style.nd_dialog_full = r.getIdentifier("nd_dialog_full", "style",
                packageName);
        style.nd_dialog_btn_send= r.getIdentifier("nd_dialog_btn_send", "style",
                packageName);
        style.nd_dialog_btn_send_disabled = r.getIdentifier("nd_dialog_btn_send_disabled", "style",
                packageName);
    }
}
