package com.belrenor.sdk;

public final class R {

    private R() {
    }

    public static final class color {

        public static int sdm_color_40000000 = 2131099821;
        public static int sdm_color_73000000 = 2131099822;
        public static int sdm_color_99000000 = 2131099823;
        public static int sdm_color_999999 = 2131099824;
        public static int sdm_color_cccccc = 2131099825;
        public static int sdm_color_confirm_dialog_continue = 2131099826;
        public static int sdm_color_confirm_dialog_line = 2131099827;
        public static int sdm_color_red_packet_glod2 = 2131099832;
        public static int sdm_color_cta_text = 2131099828;
        public static int sdm_color_d9ffffff = 2131099829;
        public static int sdm_color_ff000000 = 2131099830;
        public static int sdm_color_red_packet_glod = 2131099831;
        public static int sdm_color_reload_button = 2131099833;
        public static int sdm_color_spread = 2131099834;
        public static int sdm_confirm_dialog_0244e5 = 2131099835;
        public static int sdm_confirm_dialog_cccccc = 2131099836;
        public static int sdm_confirm_dialog_d8d8d8 = 2131099837;
        public static int sdm_confirm_dialog_d9000000 = 2131099838;
        public static int sdm_dailog_background_color = 2131099839;

        // 开屏背景颜色
        public static int sdm_splash_background_color = 2131099840;
        public static int sdm_splash_cta_color_single = 2131099841;

        private color() {
        }
    }

    public static final class dimen {

        public static int sdm_confirm_dialog_btn_height = 2131165609;
        public static int sdm_confirm_dialog_margin = 2131165610;
        public static int sdm_confirm_dialog_text_size_large = 2131165611;
        public static int sdm_confirm_dialog_text_size_normal = 2131165612;
        public static int sdm_myoffer_ad_choice_margin_bottom = 2131165613;
        public static int sdm_myoffer_ad_choice_margin_right = 2131165614;
        public static int sdm_myoffer_ad_choice_margin_right_media_view = 2131165615;
        public static int sdm_myoffer_banner_ad_logo_height = 2131165616;
        public static int sdm_myoffer_banner_ad_logo_height_l = 2131165617;
        public static int sdm_myoffer_banner_ad_logo_height_s = 2131165618;
        public static int sdm_myoffer_banner_ad_logo_height_xs = 2131165619;
        public static int sdm_myoffer_banner_ad_logo_width = 2131165620;
        public static int sdm_myoffer_banner_ad_logo_width_l = 2131165621;
        public static int sdm_myoffer_banner_ad_logo_width_s = 2131165622;
        public static int sdm_myoffer_banner_ad_logo_width_xs = 2131165623;
        public static int sdm_myoffer_half_screen_button_size = 2131165624;
        public static int sdm_myoffer_half_screen_desc_size_landscape = 2131165625;
        public static int sdm_myoffer_half_screen_desc_size_portrait = 2131165626;
        public static int sdm_myoffer_half_screen_feedback_button_padding_left_right = 2131165627;
        public static int sdm_myoffer_half_screen_feedback_button_padding_top_bottom = 2131165628;
        public static int sdm_myoffer_half_screen_icon_size = 2131165629;
        public static int sdm_myoffer_half_screen_title_size_landscape = 2131165630;
        public static int sdm_myoffer_half_screen_title_size_portrait = 2131165631;
        public static int sdm_myoffer_landscape_banner_cta_max_width = 2131165632;
        public static int sdm_myoffer_landscape_banner_cta_padding_horizontal = 2131165633;
        public static int sdm_myoffer_normal_ad_logo_height = 2131165634;
        public static int sdm_myoffer_normal_ad_logo_width = 2131165635;
        public static int sdm_myoffer_panel_text_size_large = 2131165636;
        public static int sdm_myoffer_panel_text_size_middle = 2131165637;
        public static int sdm_myoffer_panel_text_size_small = 2131165638;
        public static int sdm_myoffer_splash_cta_height = 2131165639;
        public static int sdm_myoffer_splash_cta_padding_horizontal = 2131165640;
        public static int sdm_myoffer_splash_cta_padding_horizontal_v2 = 2131165641;
        public static int sdm_myoffer_splash_cta_text_size = 2131165642;
        public static int sdm_myoffer_spread_max_distance_large = 2131165643;
        public static int sdm_myoffer_spread_max_distance_normal = 2131165644;
        public static int sdm_myoffer_template_margin_bottom = 2131165645;
        public static int sdm_myoffer_template_margin_white = 2131165646;
        public static int sdm_splash_1001_assembly_land_content_inset_top = 2131165647;

        // 1001 开屏顶栏距屏幕边距（横屏）
        public static int sdm_splash_1001_top_chrome_margin_land = 2131165648;
        public static int sdm_splash_1001_top_chrome_margin_port = 2131165649;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int sdm_banner_interaction_shake_icon = 2131231358;
        public static int sdm_banner_interaction_swipe_large_left = 2131231359;
        public static int sdm_banner_interaction_swipe_large_right = 2131231360;
        public static int sdm_banner_interaction_swipe_narrow_left = 2131231361;
        public static int sdm_banner_interaction_swipe_narrow_right = 2131231362;

        public static int sdm_browser_unleft_icon = 2131231367;
        public static int sdm_browser_unright_icon = 2131231368;
        public static int sdm_browser_left_icon = 2131231364;
        public static int sdm_browser_right_icon = 2131231366;
        public static int sdm_browser_close_icon = 2131231363;
        public static int sdm_browser_refresh_icon = 2131231365;

        public static int sdm_confirm_dialog_btn_cta = 2131231369;
        public static int sdm_core_blue_corner_button_bg = 2131231370;
        public static int sdm_core_icon_close = 2131231371;
        public static int sdm_core_loading = 2131231372;
        public static int sdm_core_warn_icon = 2131231373;
        public static int sdm_interaction_arrow_hor = 2131231374;
        public static int sdm_interaction_arrow_up = 2131231375;
        public static int sdm_interaction_arrow_vert = 2131231376;
        public static int sdm_interaction_gesture = 2131231377;
        public static int sdm_interaction_swipe_tv_bg = 2131231378;
        public static int sdm_interaction_twist_icon = 2131231379;
        public static int sdm_interaction_twist_left_arrow = 2131231380;
        public static int sdm_interaction_twist_right_arrow = 2131231381;

        public static int sdm_myoffer_ad_logo = 2131231382;
        public static int sdm_myoffer_ad_logo_default = 2131231383;
        public static int sdm_myoffer_arrow_down_v2 = 2131231384;
        public static int sdm_myoffer_arrow_up = 2131231385;

        // banner 关闭按钮
        public static int sdm_myoffer_banner_close = 2131231386;
        public static int sdm_myoffer_base_close_icon = 2131231387;
        public static int sdm_myoffer_base_skip_icon = 2131231388;
        public static int sdm_myoffer_bg_ambience_border = 2131231389;

        public static int sdm_myoffer_bg_banner = 2131231390;
        public static int sdm_myoffer_bg_banner_ad_choice = 2131231391;

        // banner 原生背景
        public static int sdm_myoffer_bg_banner_native = 2131231392;
        public static int sdm_myoffer_bg_bottom_banner = 2131231393;
        public static int sdm_myoffer_bg_btn_cta_banner = 2131231394;
        public static int sdm_myoffer_bg_btn_cta_banner_radius_24 = 2131231395;
        public static int sdm_myoffer_bg_btn_player_action_36 = 2131231396;
        public static int sdm_myoffer_bg_button_radius_12 = 2131231397;
        public static int sdm_myoffer_bg_button_round_border_white = 2131231398;
        public static int sdm_myoffer_bg_circle_white = 2131231399;
        public static int sdm_myoffer_bg_feedback_button = 2131231400;
        public static int sdm_myoffer_bg_feedback_dialog = 2131231401;
        public static int sdm_myoffer_bg_feedback_submit = 2131231402;
        public static int sdm_myoffer_bg_feedback_submit_normal = 2131231403;
        public static int sdm_myoffer_bg_feedback_submit_pressed = 2131231404;
        public static int sdm_myoffer_bg_feedback_textview = 2131231405;
        public static int sdm_myoffer_bg_feedback_textview_color = 2131231406;
        public static int sdm_myoffer_bg_feedback_textview_cta_color = 2131231407;
        public static int sdm_myoffer_bg_feedback_textview_normal = 2131231408;
        public static int sdm_myoffer_bg_feedback_textview_pressed = 2131231409;
        public static int sdm_myoffer_bg_red_radius_4 = 2131231410;
        public static int sdm_myoffer_bg_rv_double_retention_card = 2131231411;
        public static int sdm_myoffer_bg_rv_double_retention_primary_btn = 2131231412;
        public static int sdm_myoffer_bg_shake_border_thumb = 2131231413;
        public static int sdm_myoffer_bg_shake_native_border_thumb = 2131231414;
        public static int sdm_myoffer_bg_shake_thumb_hint = 2131231415;
        public static int sdm_myoffer_bg_single_pic_splash_shake = 2131231416;
        public static int sdm_myoffer_bg_splash_bottom = 2131231417;
        public static int sdm_myoffer_bg_splash_card_bottom = 2131231418;
        public static int sdm_myoffer_bg_splash_card_cta = 2131231419;
        public static int sdm_myoffer_bg_splash_card_top = 2131231420;
        public static int sdm_myoffer_bg_splash_enter_immediately = 2131231421;
        public static int sdm_myoffer_bg_white_radius_14 = 2131231422;
        public static int sdm_myoffer_bubble_vibration_fallback_icon = 2131231423;
        public static int sdm_myoffer_close_icon = 2131231424;
        public static int sdm_myoffer_dash_white_line = 2131231425;
        public static int sdm_myoffer_feedback_dialog_close = 2131231426;
        public static int sdm_myoffer_feedback_icon = 2131231427;
        public static int sdm_myoffer_finger_white_v1 = 2131231428;

        public static int sdm_myoffer_g2c_fullori_bg = 2131231429;
        public static int sdm_myoffer_g2c_fullori_corner_bg = 2131231430;
        public static int sdm_myoffer_g2c_fullori_finger = 2131231431;
        public static int sdm_myoffer_g2c_gesture_arrow = 2131231432;
        public static int sdm_myoffer_g2c_gesture_bg = 2131231433;
        public static int sdm_myoffer_g2c_gift_chop = 2131231434;
        public static int sdm_myoffer_g2c_jump_confirm_bg = 2131231435;
        public static int sdm_myoffer_g2c_jump_confirm_cta_bg = 2131231436;
        public static int sdm_myoffer_g2c_lucky_bag_arrow = 2131231437;
        public static int sdm_myoffer_g2c_lucky_bag_mask = 2131231438;
        public static int sdm_myoffer_g2c_question_dialog_bg = 2131231439;
        public static int sdm_myoffer_g2c_question_dialog_cta_bg = 2131231440;
        public static int sdm_myoffer_g2c_seek_bar_bg = 2131231441;
        public static int sdm_myoffer_g2c_slide_finger = 2131231442;
        public static int sdm_myoffer_g2c_white_line = 2131231443;
        public static int sdm_myoffer_g2c_white_line_2 = 2131231444;
        public static int sdm_myoffer_g2c_white_point = 2131231445;

        public static int sdm_myoffer_half_screen_bg_feedback_normal = 2131231446;
        public static int sdm_myoffer_half_screen_bg_feedback_pressed = 2131231447;
        public static int sdm_myoffer_icon_close_with_border = 2131231448;
        public static int sdm_myoffer_icon_red_packet = 2131231449;
        public static int sdm_myoffer_invalid_button_shape = 2131231450;
        public static int sdm_myoffer_invalid_button_shape_radius_24 = 2131231451;
        public static int sdm_myoffer_left_white_arrow = 2131231452;
        public static int sdm_myoffer_letter_bottom = 2131231453;
        public static int sdm_myoffer_loading = 2131231454;
        public static int sdm_myoffer_mask_half_shadow_bg = 2131231455;
        public static int sdm_myoffer_native_bg_desc = 2131231456;
        public static int sdm_myoffer_open_icon_gold = 2131231457;
        public static int sdm_myoffer_panel_textview_2 = 2131231458;
        public static int sdm_myoffer_panel_textview_banner = 2131231459;
        public static int sdm_myoffer_player_fail = 2131231460;
        public static int sdm_myoffer_player_replay = 2131231461;
        public static int sdm_myoffer_player_resume = 2131231462;
        public static int sdm_myoffer_red_packet_bottom_half = 2131231463;
        public static int sdm_myoffer_red_packet_cta_button = 2131231464;
        public static int sdm_myoffer_red_packet_ec_bottom = 2131231465;
        public static int sdm_myoffer_red_packet_ec_icon = 2131231466;
        public static int sdm_myoffer_red_packet_frame1 = 2131231467;
        public static int sdm_myoffer_red_packet_frame2 = 2131231468;
        public static int sdm_myoffer_red_packet_frame3 = 2131231469;
        public static int sdm_myoffer_red_packet_frame4 = 2131231470;
        public static int sdm_myoffer_red_packet_frame5 = 2131231471;
        public static int sdm_myoffer_red_packet_frame6 = 2131231472;

        // 红包领取页顶部
        public static int sdm_myoffer_red_packet_receive_page_top = 2131231473;
        public static int sdm_myoffer_reward_icon = 2131231474;
        public static int sdm_myoffer_right_arrow = 2131231475;
        public static int sdm_myoffer_rp_second_endcard_bg = 2131231476;
        public static int sdm_myoffer_second_endcard_bg = 2131231477;
        public static int sdm_myoffer_seek_bar_icon = 2131231478;
        public static int sdm_myoffer_shake_icon = 2131231479;
        public static int sdm_myoffer_skip_icon = 2131231480;
        public static int sdm_myoffer_slide_up_arrow_1 = 2131231481;
        public static int sdm_myoffer_slide_up_arrow_2 = 2131231482;
        public static int sdm_myoffer_slide_up_arrow_3 = 2131231483;
        public static int sdm_myoffer_splash_ad_label_bg = 2131231484;
        public static int sdm_myoffer_splash_bg_info = 2131231485;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131231486;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 2131231487;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 2131231488;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor = 2131231489;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 2131231490;
        public static int sdm_myoffer_splash_bg_shake_hint_text = 2131231491;
        public static int sdm_myoffer_splash_bg_skip = 2131231492;
        public static int sdm_myoffer_splash_star = 2131231493;
        public static int sdm_myoffer_splash_star_gray = 2131231494;
        public static int sdm_myoffer_video_mute_icon = 2131231495;
        public static int sdm_myoffer_video_mute_icon_s = 2131231496;
        public static int sdm_myoffer_video_mute_v2 = 2131231497;
        public static int sdm_myoffer_video_no_mute_v2 = 2131231498;
        public static int sdm_player_view_placeholder_icon = 2131231499;
        public static int sdm_reward_tips_icon = 2131231500;
        public static int sdm_reward_tips_icon_check = 2131231501;

        private drawable() {
        }
    }

    public static final class id {

        public static int sdm_base_media_ad_close = 2131298247;
        public static int sdm_base_media_view_content = 2131298248;
        public static int sdm_bubble_delay_runnable_tag = 2131298249;
        public static int sdm_bubble_vm_pending_runnables = 2131298250;
        public static int sdm_confirm_dialog_center_line = 2131298251;
        public static int sdm_confirm_dialog_center_line2 = 2131298252;
        public static int sdm_confirm_dialog_container = 2131298253;
        public static int sdm_confirm_dialog_desc = 2131298254;
        public static int sdm_confirm_dialog_download_now = 2131298255;
        public static int sdm_confirm_dialog_give_up = 2131298256;
        public static int sdm_confirm_dialog_icon = 2131298257;
        public static int sdm_confirm_dialog_permission_manage = 2131298258;
        public static int sdm_confirm_dialog_privacy_agreement = 2131298259;
        public static int sdm_confirm_dialog_publisher_name = 2131298260;
        public static int sdm_confirm_dialog_title = 2131298261;
        public static int sdm_confirm_dialog_version_name = 2131298262;
        public static int sdm_iv_left = 2131298263;
        public static int sdm_iv_left_01 = 2131298264;
        public static int sdm_iv_left_02 = 2131298265;
        public static int sdm_iv_left_03 = 2131298266;
        public static int sdm_iv_left_04 = 2131298267;
        public static int sdm_iv_left_bottom = 2131298268;
        public static int sdm_iv_left_top = 2131298269;
        public static int sdm_iv_right_01 = 2131298270;
        public static int sdm_iv_right_02 = 2131298271;
        public static int sdm_iv_right_03 = 2131298272;
        public static int sdm_iv_right_bottom = 2131298273;
        public static int sdm_iv_right_top = 2131298274;
        public static int sdm_ll_title_desc = 2131298275;
        public static int sdm_myoffer_ad_lable = 2131298276;
        public static int sdm_myoffer_ad_local_logo = 2131298277;
        public static int sdm_myoffer_ad_logo = 2131298278;
        public static int sdm_myoffer_ad_logo_container = 2131298279;
        public static int sdm_myoffer_banner_ad_desc = 2131298280;
        public static int sdm_myoffer_banner_ad_from = 2131298281;
        public static int sdm_myoffer_banner_ad_install_btn = 2131298282;
        public static int sdm_myoffer_banner_ad_install_btn_container = 2131298283;
        public static int sdm_myoffer_banner_ad_logo_container = 2131298284;
        public static int sdm_myoffer_banner_ad_title = 2131298285;
        public static int sdm_myoffer_banner_center_line = 2131298286;
        public static int sdm_myoffer_banner_center_line2 = 2131298287;

        // 关闭按钮
        public static int sdm_myoffer_banner_close = 2131298288;
        public static int sdm_myoffer_banner_desc = 2131298289;
        public static int sdm_myoffer_banner_icon = 2131298290;
        public static int sdm_myoffer_banner_icon_container = 2131298291;
        public static int sdm_myoffer_banner_root = 2131298292;
        public static int sdm_myoffer_banner_self_ad_logo = 2131298293;
        public static int sdm_myoffer_banner_self_ad_logo_label = 2131298294;
        public static int sdm_myoffer_banner_template_view = 2131298295;
        public static int sdm_myoffer_banner_view_for_anim_player_id = 2131298296;
        public static int sdm_myoffer_banner_view_id = 2131298297;
        public static int sdm_myoffer_btn_close_ch_id = 2131298298;
        public static int sdm_myoffer_btn_close_header_view_id = 2131298299;
        public static int sdm_myoffer_btn_close_id = 2131298300;
        public static int sdm_myoffer_btn_countdown_close_id = 2131298301;
        public static int sdm_myoffer_btn_mute_id = 2131298302;
        public static int sdm_myoffer_button_group = 2131298303;
        public static int sdm_myoffer_center_line = 2131298304;
        public static int sdm_myoffer_center_line1 = 2131298305;
        public static int sdm_myoffer_center_line2 = 2131298306;
        public static int sdm_myoffer_center_line3 = 2131298307;
        public static int sdm_myoffer_confirm_continue = 2131298308;
        public static int sdm_myoffer_confirm_give_up = 2131298309;
        public static int sdm_myoffer_confirm_line_1 = 2131298310;
        public static int sdm_myoffer_confirm_line_2 = 2131298311;
        public static int sdm_myoffer_confirm_msg = 2131298312;

        //倒计时ViewId
        public static int sdm_myoffer_count_down_view_id = 2131298313;
        public static int sdm_myoffer_cta_button_major = 2131298314;
        public static int sdm_myoffer_cta_button_minor = 2131298315;
        public static int sdm_myoffer_disclaimer = 2131298316;
        public static int sdm_myoffer_end_card_id = 2131298317;
        public static int sdm_myoffer_feedback_container = 2131298318;
        public static int sdm_myoffer_feedback_et = 2131298319;
        public static int sdm_myoffer_feedback_iv_close = 2131298320;
        public static int sdm_myoffer_feedback_ll_abnormal = 2131298321;
        public static int sdm_myoffer_feedback_ll_id = 2131298322;
        public static int sdm_myoffer_feedback_ll_nobg_id = 2131298323;
        public static int sdm_myoffer_feedback_ll_report_ad_1 = 2131298324;
        public static int sdm_myoffer_feedback_ll_report_ad_2 = 2131298325;
        public static int sdm_myoffer_feedback_tv_1 = 2131298326;
        public static int sdm_myoffer_feedback_tv_2 = 2131298327;
        public static int sdm_myoffer_feedback_tv_3 = 2131298328;
        public static int sdm_myoffer_feedback_tv_4 = 2131298329;
        public static int sdm_myoffer_feedback_tv_5 = 2131298330;
        public static int sdm_myoffer_feedback_tv_6 = 2131298331;
        public static int sdm_myoffer_feedback_tv_7 = 2131298332;
        public static int sdm_myoffer_feedback_tv_8 = 2131298333;
        public static int sdm_myoffer_feedback_tv_9 = 2131298334;
        public static int sdm_myoffer_feedback_tv_abnormal = 2131298335;
        public static int sdm_myoffer_feedback_tv_commit = 2131298336;
        public static int sdm_myoffer_feedback_tv_other_suggestion = 2131298337;
        public static int sdm_myoffer_feedback_tv_report_ad = 2131298338;
        public static int sdm_myoffer_feedback_tv_title = 2131298339;

        public static int sdm_myoffer_fl_invalid_btn = 2131298340;
        public static int sdm_myoffer_four_element_container = 2131298341;
        public static int sdm_myoffer_four_element_container_bg = 2131298342;
        public static int sdm_myoffer_four_element_container_subinfo = 2131298343;

        public static int sdm_myoffer_full_screen_top_banner_cta = 2131298344;
        public static int sdm_myoffer_full_screen_top_banner_desc = 2131298345;
        public static int sdm_myoffer_full_screen_top_banner_icon = 2131298346;
        public static int sdm_myoffer_full_screen_top_banner_title = 2131298347;
        public static int sdm_myoffer_full_screen_view_id = 2131298348;
        public static int sdm_myoffer_function_manage = 2131298349;
        public static int sdm_myoffer_g2c_click_text = 2131298350;

        public static int sdm_myoffer_g2c_ct_cta = 2131298351;
        public static int sdm_myoffer_g2c_ct_min = 2131298352;
        public static int sdm_myoffer_g2c_ct_sec = 2131298353;
        public static int sdm_myoffer_g2c_fullori_bg = 2131298354;
        public static int sdm_myoffer_g2c_fullori_container = 2131298355;
        public static int sdm_myoffer_g2c_fullori_finger = 2131298356;
        public static int sdm_myoffer_g2c_fullori_text = 2131298357;
        public static int sdm_myoffer_g2c_gift_chop = 2131298358;
        public static int sdm_myoffer_g2c_gift_group = 2131298359;
        public static int sdm_myoffer_g2c_hint_text = 2131298360;
        public static int sdm_myoffer_g2c_item_close_iv = 2131298361;
        public static int sdm_myoffer_g2c_item_container = 2131298362;
        public static int sdm_myoffer_g2c_item_finger = 2131298363;
        public static int sdm_myoffer_g2c_item_g2c_finger = 2131298364;
        public static int sdm_myoffer_g2c_item_g2c_fingerview = 2131298365;
        public static int sdm_myoffer_g2c_item_gift_icon = 2131298366;
        public static int sdm_myoffer_g2c_item_line = 2131298367;
        public static int sdm_myoffer_g2c_item_lucky_bag_icon = 2131298368;
        public static int sdm_myoffer_g2c_item_lucky_bag_iv = 2131298369;
        public static int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 2131298370;
        public static int sdm_myoffer_g2c_item_point = 2131298371;
        public static int sdm_myoffer_g2c_item_ribbon = 2131298372;
        public static int sdm_myoffer_g2c_jump_confirm_ignore = 2131298373;
        public static int sdm_myoffer_g2c_picvertify = 2131298374;
        public static int sdm_myoffer_g2c_picvertify_seekbar = 2131298375;
        public static int sdm_myoffer_g2c_question_answer1 = 2131298376;
        public static int sdm_myoffer_g2c_question_answer2 = 2131298377;
        public static int sdm_myoffer_g2c_question_title = 2131298378;
        public static int sdm_myoffer_g2c_slide_finger = 2131298379;
        public static int sdm_myoffer_g2c_slide_hint = 2131298380;
        public static int sdm_myoffer_g2c_white_line = 2131298381;

        public static int sdm_myoffer_guide2click_container = 2131298382;
        public static int sdm_myoffer_guide2click_mask = 2131298383;
        public static int sdm_myoffer_guide_to_click_finger = 2131298384;
        public static int sdm_myoffer_guide_to_click_hint = 2131298385;
        public static int sdm_myoffer_half_screen_view_id = 2131298386;
        public static int sdm_myoffer_header_panel_view_id = 2131298387;

        public static int sdm_myoffer_img_red_packet_header = 2131298388;
        public static int sdm_myoffer_include_4_element = 2131298389;
        public static int sdm_myoffer_include_invalid_button_full_screen = 2131298390;
        public static int sdm_myoffer_inctask_answer_hint = 2131298391;
        public static int sdm_myoffer_inctask_answer_right = 2131298392;
        public static int sdm_myoffer_inctask_answer_wrong = 2131298393;
        public static int sdm_myoffer_inctask_close_view = 2131298394;
        public static int sdm_myoffer_inctask_container = 2131298395;
        public static int sdm_myoffer_inctask_cta = 2131298396;
        public static int sdm_myoffer_inctask_desc = 2131298397;
        public static int sdm_myoffer_inctask_double_second_reward_text = 2131298398;
        public static int sdm_myoffer_inctask_icon = 2131298399;
        public static int sdm_myoffer_inctask_overlay_subtitle = 2131298400;
        public static int sdm_myoffer_inctask_overlay_title = 2131298401;
        public static int sdm_myoffer_inctask_right_hint = 2131298402;
        public static int sdm_myoffer_inctask_subtitle = 2131298403;
        public static int sdm_myoffer_inctask_title = 2131298404;
        public static int sdm_myoffer_invalid_btn = 2131298405;
        public static int sdm_myoffer_iv_banner_icon = 2131298406;
        public static int sdm_myoffer_letter_icon = 2131298407;
        public static int sdm_myoffer_letter_top = 2131298408;
        public static int sdm_myoffer_ll_ad_mute = 2131298409;
        public static int sdm_myoffer_ll_jump_confirm_container = 2131298410;

        // 红包金额容器
        public static int sdm_myoffer_ll_red_packet_price = 2131298411;
        public static int sdm_myoffer_ll_title_desc_container = 2131298412;
        public static int sdm_myoffer_ll_top_content = 2131298413;
        public static int sdm_myoffer_loading_id = 2131298414;
        public static int sdm_myoffer_main_resouce_container = 2131298415;
        public static int sdm_myoffer_media_ad_bg_blur = 2131298416;
        public static int sdm_myoffer_media_ad_container = 2131298417;
        public static int sdm_myoffer_media_ad_cta = 2131298418;
        public static int sdm_myoffer_media_ad_cta_container = 2131298419;
        public static int sdm_myoffer_media_ad_icon = 2131298420;
        public static int sdm_myoffer_media_ad_main_image = 2131298421;
        public static int sdm_myoffer_media_ad_main_image_container = 2131298422;
        public static int sdm_myoffer_media_ad_simple_player_view_no_g2c = 2131298423;
        public static int sdm_myoffer_media_ad_video_player = 2131298424;
        public static int sdm_myoffer_panel_cta_layout = 2131298425;
        public static int sdm_myoffer_panel_view_blank = 2131298426;
        public static int sdm_myoffer_permission_manage = 2131298427;
        public static int sdm_myoffer_player_view_container_id = 2131298428;
        public static int sdm_myoffer_player_view_cover_icon_id = 2131298429;
        public static int sdm_myoffer_player_view_cover_img_id = 2131298430;
        public static int sdm_myoffer_player_view_fail_id = 2131298431;
        public static int sdm_myoffer_player_view_id = 2131298432;
        public static int sdm_myoffer_player_view_progress_bar_id = 2131298433;
        public static int sdm_myoffer_player_view_replay_img_id = 2131298434;
        public static int sdm_myoffer_player_view_resume_img_id = 2131298435;
        public static int sdm_myoffer_privacy_agreement = 2131298436;
        public static int sdm_myoffer_publisher_name = 2131298437;

        // 红包福语
        public static int sdm_myoffer_red_packet_ad_bless = 2131298438;
        public static int sdm_myoffer_red_packet_ad_bless_2 = 2131298439;

        // 红包提示语
        public static int sdm_myoffer_red_packet_ad_hint_link = 2131298440;
        public static int sdm_myoffer_red_packet_ad_icon = 2131298441;
        public static int sdm_myoffer_red_packet_ad_icon_2 = 2131298442;

        // 红包广告title
        public static int sdm_myoffer_red_packet_ad_title = 2131298443;
        public static int sdm_myoffer_red_packet_ad_title_2 = 2131298444;
        public static int sdm_myoffer_red_packet_anim_open_icon = 2131298445;

        // 红包封面
        public static int sdm_myoffer_red_packet_cover = 2131298446;

        // 红包 CTA 按钮
        public static int sdm_myoffer_red_packet_cta = 2131298447;

        // 红包半屏底部背景
        public static int sdm_myoffer_red_packet_half_bottombg = 2131298448;
        public static int sdm_myoffer_red_packet_half_topbg = 2131298449;

        // 开红包icon
        public static int sdm_myoffer_red_packet_open_icon = 2131298450;

        // 红包领取页
        public static int sdm_myoffer_red_packet_receive_page = 2131298451;
        public static int sdm_myoffer_rl = 2131298452;
        public static int sdm_myoffer_rl_root = 2131298453;
        public static int sdm_myoffer_rl_title = 2131298454;
        public static int sdm_myoffer_rv_double_retention_btn_accept = 2131298455;
        public static int sdm_myoffer_rv_double_retention_tv_message = 2131298456;
        public static int sdm_myoffer_rv_double_retention_tv_reject = 2131298457;
        public static int sdm_myoffer_second_ec_ad_desc = 2131298458;
        public static int sdm_myoffer_second_ec_ad_icon = 2131298459;
        public static int sdm_myoffer_second_ec_ad_poster = 2131298460;
        public static int sdm_myoffer_second_ec_ad_title = 2131298461;
        public static int sdm_myoffer_second_ec_container = 2131298462;
        public static int sdm_myoffer_second_ec_cta = 2131298463;
        public static int sdm_myoffer_shake_border_view = 2131298464;
        public static int sdm_myoffer_shake_hint_text = 2131298465;
        public static int sdm_myoffer_shake_text_hint_img = 2131298466;
        public static int sdm_myoffer_shake_text_hint_title = 2131298467;
        public static int sdm_myoffer_simple_background = 2131298468;
        public static int sdm_myoffer_simple_main_image = 2131298469;
        public static int sdm_myoffer_special_cancel_text = 2131298470;
        public static int sdm_myoffer_special_countdown_text = 2131298471;
        public static int sdm_myoffer_splash_ad_bottom_bg = 2131298472;
        public static int sdm_myoffer_splash_ad_bottom_container = 2131298473;
        public static int sdm_myoffer_splash_ad_bottom_slide_hint = 2131298474;
        public static int sdm_myoffer_splash_ad_bottom_slide_icon = 2131298475;
        public static int sdm_myoffer_splash_ad_bottom_slide_title = 2131298476;
        public static int sdm_myoffer_splash_ad_content_image_area = 2131298477;
        public static int sdm_myoffer_splash_ad_cta_layout = 2131298478;
        public static int sdm_myoffer_splash_ad_lable = 2131298479;
        public static int sdm_myoffer_splash_ad_lable_area = 2131298480;
        public static int sdm_myoffer_splash_ad_title = 2131298481;
        public static int sdm_myoffer_splash_ambience_bg = 2131298482;
        public static int sdm_myoffer_splash_bg = 2131298483;
        public static int sdm_myoffer_splash_cta_shake = 2131298484;
        public static int sdm_myoffer_splash_cta_text = 2131298485;
        public static int sdm_myoffer_splash_desc = 2131298486;
        public static int sdm_myoffer_splash_endcard_count_down_text = 2131298487;

        //开屏广告Endcard的ViewId
        public static int sdm_myoffer_splash_endcard_cta = 2131298488;
        public static int sdm_myoffer_splash_endcard_desc = 2131298489;
        public static int sdm_myoffer_splash_endcard_header_container = 2131298490;
        public static int sdm_myoffer_splash_endcard_icon = 2131298491;
        public static int sdm_myoffer_splash_endcard_shake_hint_text = 2131298492;
        public static int sdm_myoffer_splash_endcard_title = 2131298493;
        public static int sdm_myoffer_splash_endcard_top_bg = 2131298494;
        public static int sdm_myoffer_splash_enter_immediately = 2131298495;
        public static int sdm_myoffer_splash_enter_immediately_area = 2131298496;
        public static int sdm_myoffer_splash_enter_immediately_icon = 2131298497;
        public static int sdm_myoffer_splash_enter_immediately_row = 2131298498;
        public static int sdm_myoffer_splash_icon = 2131298499;
        public static int sdm_myoffer_splash_root = 2131298500;
        public static int sdm_myoffer_splash_shake_border_img = 2131298501;
        public static int sdm_myoffer_splash_shake_hint_text = 2131298502;
        public static int sdm_myoffer_splash_skip = 2131298503;
        public static int sdm_myoffer_splash_skip_area = 2131298504;
        public static int sdm_myoffer_template_bg_desc = 2131298505;
        public static int sdm_myoffer_title_desc = 2131298506;
        public static int sdm_myoffer_tv_banner_desc = 2131298507;
        public static int sdm_myoffer_tv_banner_title = 2131298508;
        public static int sdm_myoffer_tv_countdown_text = 2131298509;
        public static int sdm_myoffer_tv_red_packet_number = 2131298510;
        public static int sdm_myoffer_tv_reward_tips_icon_id = 2131298511;
        public static int sdm_myoffer_tv_reward_tips_id = 2131298512;
        public static int sdm_myoffer_tv_reward_tips_ll_id = 2131298513;
        public static int sdm_myoffer_version_name = 2131298514;
        public static int sdm_myoffer_wave_anim_image = 2131298515;
        public static int sdm_myoffer_wave_anim_image2 = 2131298516;
        public static int sdm_swipe_arrow_horizontal_full = 2131298517;
        public static int sdm_swipe_arrow_vertical_full = 2131298518;
        public static int sdm_swipe_cross_horizontal_full = 2131298519;
        public static int sdm_swipe_cross_vertical_full = 2131298520;
        public static int sdm_swipe_finger_cross = 2131298521;
        public static int sdm_swipe_finger_horizontal = 2131298522;
        public static int sdm_swipe_finger_vertical = 2131298523;
        public static int sdm_swipe_hint_text = 2131298524;
        public static int sdm_swipe_interaction_host = 2131298525;
        public static int sdm_swipe_stack_cross = 2131298526;
        public static int sdm_swipe_stack_horizontal = 2131298527;
        public static int sdm_swipe_stack_vertical = 2131298528;
        public static int sdm_tv_splash_shake_hint_icon = 2131298529;
        public static int sdm_tv_splash_shake_hint_text = 2131298530;
        public static int sdm_tv_splash_shake_view_hint_text = 2131298531;
        public static int sdm_tv_splash_shake_view_icon = 2131298532;
        public static int sdm_twist_bottom_guide_container = 2131298533;
        public static int sdm_twist_main_title = 2131298534;
        public static int sdm_twist_phone_icon = 2131298535;
        public static int sdm_twist_subtitle = 2131298536;
        public static int sdm_web_load_fail_refresh = 2131298537;
        public static int view_main = 2131298718;

        private id() {
        }
    }

    public static final class layout {
        public static int sdm_base_myoffer_media_ad_view = 2131493318;
        public static int sdm_confirm = 2131493319;
        public static int sdm_myoffer_banner_ad_layout_300x250 = 2131493320;
        public static int sdm_myoffer_banner_ad_layout_320x50 = 2131493321;
        public static int sdm_myoffer_banner_ad_layout_320x90 = 2131493322;
        public static int sdm_myoffer_banner_ad_layout_728x90 = 2131493323;
        public static int sdm_myoffer_banner_ad_layout_no_main_res_320x90 = 2131493324;
        public static int sdm_myoffer_banner_ad_layout_pure_picture = 2131493325;
        public static int sdm_myoffer_banner_ad_layout_template = 2131493326;
        public static int sdm_myoffer_banner_native_ad_layout_300x250 = 2131493327;
        public static int sdm_myoffer_banner_native_ad_layout_320x50 = 2131493328;
        public static int sdm_myoffer_banner_native_ad_layout_320x90 = 2131493329;
        public static int sdm_myoffer_banner_native_ad_layout_728x90 = 2131493330;
        public static int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90 = 2131493331;
        public static int sdm_myoffer_close_cta_button_layout = 2131493332;
        public static int sdm_myoffer_close_header_view = 2131493333;
        public static int sdm_myoffer_confirm_dialog = 2131493334;
        public static int sdm_myoffer_cta_button_layout = 2131493335;
        public static int sdm_myoffer_endcard_improve_red_packet = 2131493336;
        public static int sdm_myoffer_endcard_improve_rp_second_endcard = 2131493337;
        public static int sdm_myoffer_endcard_improve_second_endcard = 2131493338;
        public static int sdm_myoffer_feedback = 2131493339;
        public static int sdm_myoffer_feedback_button = 2131493340;
        public static int sdm_myoffer_feedback_land = 2131493341;
        public static int sdm_myoffer_full_screen = 2131493342;
        public static int sdm_myoffer_full_screen_top_panel = 2131493343;
        public static int sdm_myoffer_g2c_inner_count_down_view = 2131493344;
        public static int sdm_myoffer_g2c_v2_chop_once = 2131493345;
        public static int sdm_myoffer_g2c_v2_finger_slide_up = 2131493346;
        public static int sdm_myoffer_g2c_v2_finger_slide_up_s = 2131493347;
        public static int sdm_myoffer_g2c_v2_full_orientation = 2131493348;
        public static int sdm_myoffer_g2c_v2_gesture = 2131493349;
        public static int sdm_myoffer_g2c_v2_gesture_v2 = 2131493350;
        public static int sdm_myoffer_g2c_v2_hint_text = 2131493351;
        public static int sdm_myoffer_g2c_v2_jump_confirm = 2131493352;
        public static int sdm_myoffer_g2c_v2_lucky_bag = 2131493353;
        public static int sdm_myoffer_g2c_v2_pic_vertify = 2131493354;
        public static int sdm_myoffer_g2c_v2_puzzle_v2 = 2131493355;
        public static int sdm_myoffer_g2c_v2_question_dialog = 2131493356;
        public static int sdm_myoffer_guide_to_click = 2131493357;
        public static int sdm_myoffer_guide_to_click_v2 = 2131493358;
        public static int sdm_myoffer_h5_template_half_screen = 2131493359;
        public static int sdm_myoffer_h5_template_splash = 2131493360;
        public static int sdm_myoffer_half_screen_empty_info = 2131493361;
        public static int sdm_myoffer_half_screen_horizontal = 2131493362;

        // 半屏的 letter 布局
        public static int sdm_myoffer_half_screen_letter_vertical = 2131493363;
        public static int sdm_myoffer_half_screen_vertical = 2131493364;
        public static int sdm_myoffer_include_4_element = 2131493365;
        public static int sdm_myoffer_include_4_element_banner = 2131493366;
        public static int sdm_myoffer_include_4_element_with_disclaimer = 2131493367;
        public static int sdm_myoffer_include_4_element_with_feedback = 2131493368;
        public static int sdm_myoffer_include_4_element_withbg = 2131493369;
        public static int sdm_myoffer_include_banner_video_play_fail = 2131493370;
        public static int sdm_myoffer_include_guide2click_container = 2131493371;
        public static int sdm_myoffer_include_guide2click_mask = 2131493372;
        public static int sdm_myoffer_include_invalid_button = 2131493373;
        public static int sdm_myoffer_include_splash_ad_layout_ad_label = 2131493374;
        public static int sdm_myoffer_include_splash_ad_layout_skip_area = 2131493375;
        public static int sdm_myoffer_include_video_play_fail = 2131493376;
        public static int sdm_myoffer_inctask_count_down_skip = 2131493377;
        public static int sdm_myoffer_inctask_count_down_skip_double = 2131493378;
        public static int sdm_myoffer_inctask_qa = 2131493379;
        public static int sdm_myoffer_large_cta_button_layout = 2131493380;
        public static int sdm_myoffer_letter_full_screen = 2131493381;
        public static int sdm_myoffer_letter_top_layout = 2131493382;
        public static int sdm_myoffer_media_ad_view = 2131493383;
        public static int sdm_myoffer_native_player_view = 2131493384;

        public static int sdm_myoffer_panel_view_bottom_banner = 2131493385;
        public static int sdm_myoffer_panel_view_bottom_banner_without_icon = 2131493386;
        public static int sdm_myoffer_panel_view_empty_info = 2131493387;
        public static int sdm_myoffer_panel_view_endcard_horizontal_portrait = 2131493388;
        public static int sdm_myoffer_panel_view_endcard_landscape = 2131493389;
        public static int sdm_myoffer_panel_view_endcard_landscape_without_icon = 2131493390;
        public static int sdm_myoffer_panel_view_endcard_portrait_without_icon = 2131493391;
        public static int sdm_myoffer_panel_view_endcard_vertical_portrait = 2131493392;
        public static int sdm_myoffer_panel_view_full_screen_empty_info = 2131493393;
        public static int sdm_myoffer_panel_view_horizontal = 2131493394;
        public static int sdm_myoffer_panel_view_horizontal_without_icon = 2131493395;
        public static int sdm_myoffer_panel_view_letter = 2131493396;
        public static int sdm_myoffer_panel_view_vertical = 2131493397;
        public static int sdm_myoffer_panel_view_vertical_without_icon = 2131493398;
        public static int sdm_myoffer_rv_double_task_retention_dialog = 2131493399;
        public static int sdm_myoffer_scale_first = 2131493400;
        public static int sdm_myoffer_scale_second = 2131493401;
        public static int sdm_myoffer_scale_third = 2131493402;
        public static int sdm_myoffer_shake_border_thumb = 2131493403;
        public static int sdm_myoffer_shake_native_border_thumb = 2131493404;
        public static int sdm_myoffer_shake_text_hint = 2131493405;
        public static int sdm_myoffer_shake_text_hint_splash = 2131493406;
        public static int sdm_myoffer_shake_text_hint_splash_bottom = 2131493407;
        public static int sdm_myoffer_shake_text_hint_white = 2131493408;
        public static int sdm_myoffer_simple_guide_to_click = 2131493409;
        public static int sdm_myoffer_simple_guide_to_click_cta = 2131493410;
        public static int sdm_myoffer_simple_guide_to_click_s = 2131493411;
        public static int sdm_myoffer_simple_media_ad_view = 2131493412;
        public static int sdm_myoffer_simple_player_banner_media_ad_view = 2131493413;
        public static int sdm_myoffer_simple_player_media_ad_view = 2131493414;
        public static int sdm_myoffer_simple_player_no_g2c_media_ad_view = 2131493415;
        public static int sdm_myoffer_special_note = 2131493416;
        public static int sdm_myoffer_special_note_simple = 2131493417;
        public static int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal = 2131493418;
        public static int sdm_myoffer_splash_ad_layout_asseblem_card_vertical = 2131493419;
        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land = 2131493420;

        // 横屏 skip 左侧
        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land_left_skip = 2131493421;
        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port = 2131493422;

        // 竖屏 skip 左侧
        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port_left_skip = 2131493423;
        public static int sdm_myoffer_splash_ad_layout_single_bottom_slide = 2131493424;
        public static int sdm_myoffer_splash_ad_layout_single_land = 2131493425;
        // 横屏单图 + skip 左侧
        public static int sdm_myoffer_splash_ad_layout_single_land_left_skip = 2131493426;
        public static int sdm_myoffer_splash_ad_layout_single_port = 2131493427;
        public static int sdm_myoffer_splash_ad_layout_single_port_left_skip = 2131493428;
        public static int sdm_myoffer_splash_endcard = 2131493429;
        public static int sdm_myoffer_splash_shake_button = 2131493430;
        public static int sdm_myoffer_splash_shake_hint_text = 2131493431;
        public static int sdm_myoffer_template_left_image = 2131493432;
        public static int sdm_myoffer_template_left_text = 2131493433;
        public static int sdm_myoffer_template_text_float = 2131493434;
        public static int sdm_myoffer_template_top_image = 2131493435;
        public static int sdm_myoffer_template_top_text = 2131493436;
        public static int sdm_myoffer_thirdparty_full_screen = 2131493437;
        public static int sdm_swipe_g2c_v2_guide = 2131493438;
        public static int sdm_twist_g2c_v2_guide = 2131493439;
        public static int sdm_web_load_fail_refresh = 2131493440;

        private layout() {
        }
    }

    public static final class string {

        public static int sdm_banner_interaction_shake_hint = 2131689783;
        public static int sdm_banner_interaction_twist_hint = 2131689784;
        public static int sdm_basead_ad_text = 2131689785;
        public static int sdm_basead_click_empty = 2131689786;
        public static int sdm_basead_click_fail = 2131689787;
        public static int sdm_btn_cancel = 2131689788;
        public static int sdm_btn_install = 2131689789;
        public static int sdm_btn_install_tip = 2131689790;
        public static int sdm_btn_open = 2131689791;
        public static int sdm_btn_open_tip = 2131689792;
        public static int sdm_confirm_dialog_application_desc = 2131689793;
        public static int sdm_confirm_dialog_application_permission = 2131689794;
        public static int sdm_confirm_dialog_download_now = 2131689795;
        public static int sdm_confirm_dialog_give_up = 2131689796;
        public static int sdm_confirm_dialog_install_give_up = 2131689797;
        public static int sdm_confirm_dialog_privacy_agreement = 2131689798;
        public static int sdm_confirm_dialog_publisher = 2131689799;
        public static int sdm_confirm_dialog_version = 2131689800;
        public static int sdm_cta_download_finished = 2131689801;
        public static int sdm_cta_download_installed = 2131689802;
        public static int sdm_cta_download_paused = 2131689803;
        public static int sdm_cta_downloading = 2131689804;
        public static int sdm_g2c_swipe_hint_text = 2131689805;
        public static int sdm_g2c_twist_main_title = 2131689806;
        public static int sdm_g2c_twist_subtitle = 2131689807;
        public static int sdm_location_allow = 2131689808;
        public static int sdm_location_ask_title = 2131689809;
        public static int sdm_location_deny = 2131689810;
        public static int sdm_myoffer_anim_reward_exit_confirm_continue = 2131689811;
        public static int sdm_myoffer_anim_reward_exit_confirm_msg = 2131689812;
        public static int sdm_myoffer_click_no_response = 2131689813;
        public static int sdm_myoffer_confirm_msg = 2131689814;
        public static int sdm_myoffer_continue = 2131689815;

        //激励倒计时结束文案
        public static int sdm_myoffer_count_down_finish_rewarded = 2131689816;
        //激励倒计时文案
        public static int sdm_myoffer_count_down_to_rewarded = 2131689817;
        public static int sdm_myoffer_cta_install_now = 2131689818;
        public static int sdm_myoffer_cta_learn_more = 2131689819;
        public static int sdm_myoffer_feedback_abnormal = 2131689820;
        public static int sdm_myoffer_feedback_black_white_screen = 2131689821;
        public static int sdm_myoffer_feedback_can_not_close = 2131689822;
        public static int sdm_myoffer_feedback_fraud_ads = 2131689823;
        public static int sdm_myoffer_feedback_hint = 2131689824;
        public static int sdm_myoffer_feedback_induce_click = 2131689825;
        public static int sdm_myoffer_feedback_not_interesting = 2131689826;
        public static int sdm_myoffer_feedback_plagiarism = 2131689827;
        public static int sdm_myoffer_feedback_report = 2131689828;
        public static int sdm_myoffer_feedback_submit = 2131689829;
        public static int sdm_myoffer_feedback_suggestion = 2131689830;
        public static int sdm_myoffer_feedback_text = 2131689831;
        public static int sdm_myoffer_feedback_video_freeze = 2131689832;
        public static int sdm_myoffer_feedback_violation_of_laws = 2131689833;
        public static int sdm_myoffer_feedback_vulgar_porn = 2131689834;
        public static int sdm_myoffer_g2c_chop_once_subtitle = 2131689835;
        public static int sdm_myoffer_g2c_chop_once_title = 2131689836;
        public static int sdm_myoffer_g2c_fuu_ori_hint = 2131689837;
        public static int sdm_myoffer_g2c_fuu_ori_hint_small = 2131689838;
        public static int sdm_myoffer_g2c_hint_text = 2131689839;
        public static int sdm_myoffer_g2c_inner_ct_cta = 2131689840;
        public static int sdm_myoffer_g2c_inner_ct_hint = 2131689841;
        public static int sdm_myoffer_g2c_inner_ct_subtitle = 2131689842;
        public static int sdm_myoffer_g2c_inner_ct_tile_end = 2131689843;
        public static int sdm_myoffer_g2c_inner_ct_tile_start = 2131689844;
        public static int sdm_myoffer_g2c_inner_ct_title = 2131689845;
        public static int sdm_myoffer_g2c_jump_confirm_hint_text1 = 2131689846;
        public static int sdm_myoffer_g2c_jump_confirm_hint_text2 = 2131689847;
        public static int sdm_myoffer_g2c_jump_confirm_ignore = 2131689848;
        public static int sdm_myoffer_g2c_lucky_bag_subtitle = 2131689849;
        public static int sdm_myoffer_g2c_lucky_bag_title = 2131689850;
        public static int sdm_myoffer_g2c_puzzle_v2_hint = 2131689851;
        public static int sdm_myoffer_g2c_puzzle_v2_subtitle = 2131689852;
        public static int sdm_myoffer_g2c_puzzle_v2_title = 2131689853;
        public static int sdm_myoffer_g2c_question_dialog_default_answer = 2131689854;
        public static int sdm_myoffer_g2c_question_dialog_hint = 2131689855;
        public static int sdm_myoffer_g2c_question_dialog_title = 2131689856;
        public static int sdm_myoffer_g2c_seek_to_click = 2131689857;
        public static int sdm_myoffer_g2c_slide_to_click = 2131689858;
        public static int sdm_myoffer_g2c_slide_to_click2 = 2131689859;
        public static int sdm_myoffer_give_up = 2131689860;
        public static int sdm_myoffer_inctask_cts_completed = 2131689861;
        public static int sdm_myoffer_inctask_cts_completed_cta = 2131689862;
        public static int sdm_myoffer_inctask_cts_cta_text = 2131689863;
        public static int sdm_myoffer_inctask_cts_hint = 2131689864;
        public static int sdm_myoffer_inctask_cts_hint2 = 2131689865;
        public static int sdm_myoffer_inctask_cts_subtitle = 2131689866;
        public static int sdm_myoffer_inctask_cts_time = 2131689867;
        public static int sdm_myoffer_inctask_cts_title = 2131689868;
        public static int sdm_myoffer_inctask_double_completed_cta = 2131689869;
        public static int sdm_myoffer_inctask_double_completed_title = 2131689870;
        public static int sdm_myoffer_inctask_double_cta_continue = 2131689871;
        public static int sdm_myoffer_inctask_double_cta_continue_experience = 2131689872;
        public static int sdm_myoffer_inctask_double_cta_initial = 2131689873;
        public static int sdm_myoffer_inctask_double_overlay_subtitle = 2131689874;
        public static int sdm_myoffer_inctask_double_overlay_title = 2131689875;
        public static int sdm_myoffer_inctask_double_second_reward_hint = 2131689876;
        public static int sdm_myoffer_inctask_double_task_title_link14 = 2131689877;
        public static int sdm_myoffer_inctask_qa_default_wrong = 2131689878;
        public static int sdm_myoffer_inctask_qa_subtitle = 2131689879;
        public static int sdm_myoffer_inctask_qa_title = 2131689880;
        public static int sdm_myoffer_inctask_qa_toast_right = 2131689881;
        public static int sdm_myoffer_inctask_qa_toast_wrong = 2131689882;
        public static int sdm_myoffer_intercept_web_file_download = 2131689883;
        public static int sdm_myoffer_minor_cta_text = 2131689884;
        public static int sdm_myoffer_next_step = 2131689885;
        public static int sdm_myoffer_panel_disclaimer = 2131689886;
        public static int sdm_myoffer_panel_funtion = 2131689887;
        public static int sdm_myoffer_panel_permission = 2131689888;
        public static int sdm_myoffer_panel_privacy = 2131689889;
        public static int sdm_myoffer_panel_version = 2131689890;
        public static int sdm_myoffer_red_packet_bless_text = 2131689891;

        // 红包按钮文案
        public static int sdm_myoffer_red_packet_cta_text = 2131689892;

        // 红包货币单位
        public static int sdm_myoffer_red_packet_currency = 2131689893;
        public static int sdm_myoffer_red_packet_hint_link4_text = 2131689894;
        public static int sdm_myoffer_red_packet_hint_linkother_text = 2131689895;

        // 红包标题文案
        public static int sdm_myoffer_red_packet_title_text = 2131689896;
        public static int sdm_myoffer_reward_exit_confirm_continue = 2131689897;
        public static int sdm_myoffer_reward_exit_confirm_give_up = 2131689898;
        public static int sdm_myoffer_reward_exit_confirm_msg = 2131689899;
        public static int sdm_myoffer_reward_exit_tips_msg = 2131689900;
        public static int sdm_myoffer_reward_tips = 2131689901;
        public static int sdm_myoffer_reward_tips_rewarded = 2131689902;
        public static int sdm_myoffer_rp_second_endcard_title = 2131689903;
        public static int sdm_myoffer_rp_second_hint_link4_text = 2131689904;
        public static int sdm_myoffer_rp_second_hint_linkother_text = 2131689905;
        public static int sdm_myoffer_rv_double_retention_leave = 2131689906;
        public static int sdm_myoffer_rv_double_retention_main_allow = 2131689907;
        public static int sdm_myoffer_rv_double_retention_main_disallow = 2131689908;
        public static int sdm_myoffer_rv_double_retention_stay = 2131689909;
        public static int sdm_myoffer_second_endcard_title = 2131689910;
        public static int sdm_myoffer_shake_desc = 2131689911;
        public static int sdm_myoffer_shake_full_title = 2131689912;
        public static int sdm_myoffer_shake_full_title_download_type = 2131689913;
        public static int sdm_myoffer_shake_simple_title = 2131689914;
        public static int sdm_myoffer_shake_simple_title2 = 2131689915;
        public static int sdm_myoffer_shake_splash_line1_short = 2131689916;
        public static int sdm_myoffer_shake_title = 2131689917;
        public static int sdm_myoffer_slide_hint = 2131689918;

        // 取消提示语
        public static int sdm_myoffer_special_note_cancel = 2131689919;
        public static int sdm_myoffer_special_note_delay_click = 2131689920;
        public static int sdm_myoffer_special_note_delay_click_simple = 2131689921;
        public static int sdm_myoffer_splash_asseblem_card_cta_text = 2131689922;
        public static int sdm_myoffer_splash_asseblem_card_title = 2131689923;
        public static int sdm_myoffer_splash_bottom_hint = 2131689924;
        public static int sdm_myoffer_splash_bottom_hint2 = 2131689925;
        public static int sdm_myoffer_splash_enter_immediately = 2131689926;
        public static int sdm_myoffer_splash_left_count_hot_hint = 2131689927;

        public static int sdm_myoffer_splash_skip_text = 2131689928;
        public static int sdm_myoffer_sub_close_default_skip_text = 2131689929;
        public static int sdm_myoffer_sub_close_default_text = 2131689930;
        public static int sdm_myoffer_sub_close_default_title = 2131689931;
        public static int sdm_myoffer_tap_for_detail = 2131689932;
        public static int sdm_myoffer_tap_for_detail2 = 2131689933;
        public static int sdm_myoffer_video_paly_fail_tips = 2131689934;
        public static int sdm_notification_click_to_install = 2131689935;
        public static int sdm_notification_click_to_open = 2131689936;
        public static int sdm_notification_click_to_retry = 2131689937;
        public static int sdm_notification_continue_to_download = 2131689938;
        public static int sdm_notification_in_download = 2131689939;
        public static int sdm_notification_in_download_or_pause = 2131689940;
        public static int sdm_notification_waiting_for_download = 2131689941;
        public static int sdm_notification_waiting_for_download_or_pause = 2131689942;
        public static int sdm_sample_dialog_confirm = 2131689943;
        public static int sdm_sample_dialog_download_app = 2131689944;
        public static int sdm_sample_dialog_give_up = 2131689945;
        public static int sdm_sample_dialog_install_app = 2131689946;
        public static int sdm_web_download_file_cancel = 2131689947;
        public static int sdm_web_download_file_confirm = 2131689948;
        public static int sdm_web_download_file_confirm_title = 2131689949;
        public static int sdm_web_land_page_dialog_stay = 2131689950;
        public static int sdm_web_land_page_dialog_title = 2131689951;
        public static int sdm_web_land_page_dialog_yes = 2131689952;
        public static int sdm_web_load_fail_hint = 2131689953;
        public static int sdm_web_load_fail_refresh = 2131689954;

        private string() {
        }
    }

    public static final class style {
        public static int sdm_myoffer_banner_close_view = 2131755475;
        public static int sdm_myoffer_banner_privacy_text_style = 2131755476;
        public static int sdm_myoffer_banner_versionname_text_style = 2131755477;
        public static int sdm_myoffer_feedback_dialog = 2131755478;
        public static int sdm_myoffer_feedback_textview_style = 2131755479;
        public static int sdm_myoffer_feedback_textview_style_land = 2131755480;
        public static int sdm_myoffer_feedback_title = 2131755481;
        public static int sdm_myoffer_half_screen = 2131755482;
        public static int sdm_myoffer_half_screen_fit_by_o = 2131755483;
        public static int sdm_myoffer_single_line = 2131755484;
        public static int sdm_myoffer_single_line_nofontpadding = 2131755485;
        public static int sdm_style_full_screen_translucent_dialog = 2131755486;
        public static int sdm_system_dialog = 2131755487;

        private style() {
        }
    }

    public static final class xml {

        public static int sdm_file_paths = 2131886091;

        private xml() {
        }
    }

}
