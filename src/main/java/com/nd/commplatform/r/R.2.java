package com.nd.commplatform.r;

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
}
