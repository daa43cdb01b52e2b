package com.nd.commplatform.r;

public final class R {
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
		
	}
    
    public static final class style {
    	public static int nd_margin_style_20;

    	public static int nd_text_margin_style_25;

    	public static int nd_photo_margin_style;

    	public static int nd_option_margin_style;

    	public static int nd_option_item_margin_style;

    	public static int nd_option_margin_padding_style;

    	public static int nd_option_item_padding_style;

    	public static int nd_button_margin_style;

    	public static int nd_textview_0;

    	public static int nd_textview_1;

    	public static int nd_textview_2;

    	public static int nd_textview_3;

    	public static int nd_textview_4;

    	public static int nd_textview_5;

    	public static int nd_option_edittext_style;

    	public static int nd_option_textview_style;

    	public static int nd_dialog_default;

    	public static int nd_dialog_full;

    	public static int nd_dialog_btn_send;

    	public static int nd_dialog_btn_send_disabled;

    	public static int Dialog_Fullscreen;

    	public static int nd_goods_item_style;

    	public static int nd_check_version_style;
    }

}
