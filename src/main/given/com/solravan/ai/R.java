package com.solravan.ai;

public final class R {
    private R() {}

    public static final class anim {
		public static int alpha_pop_enter=0x7f01000c;
		public static int alpha_pop_exit=0x7f01000d;
		public static int call_pop_enter=0x7f01001a;
		public static int call_pop_exit=0x7f01001b;
		public static int fragment_slide_left_in=0x7f010021;
		public static int fragment_slide_left_out=0x7f010022;
		public static int fragment_slide_right_in=0x7f010023;
		public static int fragment_slide_right_out=0x7f010024;
		public static int push_in_bottom=0x7f010028;
		public static int push_out_bottom=0x7f010029;
		public static int slide_in_bottom=0x7f01002a;
		public static int slide_in_left=0x7f01002b;
		public static int slide_in_right=0x7f01002c;
		public static int slide_out_bottom=0x7f01002d;
		public static int slide_out_left=0x7f01002e;
		public static int slide_out_right=0x7f01002f;
		public static int tasks_pop_enter=0x7f010030;
		public static int tasks_pop_exit=0x7f010031;
		public static int tutor_guide_pop_enter=0x7f010032;
		public static int tutor_guide_pop_exit=0x7f010033;
		public static int word_translate_pop_enter=0x7f010034;
		public static int word_translate_pop_exit=0x7f010035;

    }

    public static final class array {
		public static int guide=0x7f030002;
		public static int lang_abbr=0x7f030003;
		public static int lang_code=0x7f030004;
		public static int lang_name=0x7f030005;
		public static int lesson_finish_star1_tag=0x7f030006;
		public static int lesson_finish_star4_tag=0x7f030007;
		public static int month=0x7f030008;
		public static int week=0x7f030009;
		public static int week_abbr=0x7f03000a;

    }

    public static final class attr {
		public static int PlayViewDirection=0x7f040000;
		public static int angle=0x7f040030;
		public static int api_des=0x7f040034;
		public static int api_img=0x7f040035;
		public static int api_show_right_ic=0x7f040036;
		public static int api_title=0x7f040037;
		public static int bfv_right_img=0x7f04006a;
		public static int bfv_sub_des=0x7f04006b;
		public static int bfv_sub_img=0x7f04006c;
		public static int bfv_title=0x7f04006d;
		public static int bottomDrawableHeight=0x7f04007c;
		public static int bottomDrawableWidth=0x7f04007d;
		public static int cb_bg_color=0x7f0400a4;
		public static int cb_end_color=0x7f0400a5;
		public static int cb_start_color=0x7f0400a6;
		public static int cec_hint_color=0x7f0400a7;
		public static int cec_hint_text=0x7f0400a8;
		public static int cec_icon=0x7f0400a9;
		public static int cec_line_color=0x7f0400aa;
		public static int cec_max_length=0x7f0400ab;
		public static int cec_max_line=0x7f0400ac;
		public static int cec_show_line=0x7f0400ad;
		public static int cec_show_right_icon=0x7f0400ae;
		public static int cec_text_color=0x7f0400af;
		public static int cec_text_size=0x7f0400b0;
		public static int civ_border_color=0x7f0400d6;
		public static int civ_border_overlay=0x7f0400d7;
		public static int civ_border_width=0x7f0400d8;
		public static int civ_circle_background_color=0x7f0400d9;
		public static int coreSize=0x7f04012d;
		public static int cpb_bg_color=0x7f04013f;
		public static int cpb_progress_color=0x7f040140;
		public static int cpb_stroke_width=0x7f040141;
		public static int cpi_item_bg=0x7f040142;
		public static int cpi_item_space=0x7f040143;
		public static int cpi_normal_color=0x7f040144;
		public static int cpi_radius=0x7f040145;
		public static int cpi_selected_color=0x7f040146;
		public static int cpi_selected_width=0x7f040147;
		public static int cpi_type=0x7f040148;
		public static int cropBorderColor=0x7f040149;
		public static int cropBorderWidth=0x7f04014a;
		public static int cropFocusHeight=0x7f04014b;
		public static int cropFocusWidth=0x7f04014c;
		public static int cropMaskColor=0x7f04014d;
		public static int cropStyle=0x7f04014e;
		public static int csv_clip_path=0x7f040150;
		public static int csv_radius=0x7f040151;
		public static int desc=0x7f040169;
		public static int drawableBottomHeight=0x7f04017b;
		public static int drawableBottomWidth=0x7f04017c;
		public static int drawableLeftHeight=0x7f04017f;
		public static int drawableLeftWidth=0x7f040180;
		public static int drawableRightHeight=0x7f040182;
		public static int drawableRightWidth=0x7f040183;
		public static int drawableSize=0x7f040184;
		public static int drawableTopHeight=0x7f040189;
		public static int drawableTopWidth=0x7f04018a;
		public static int eiv_icon=0x7f040192;
		public static int eiv_title=0x7f040193;
		public static int endColor=0x7f04019a;
		public static int fl_left_icon=0x7f0401c7;
		public static int fl_middle_icon=0x7f0401c8;
		public static int fl_sub_des=0x7f0401c9;
		public static int font_size=0x7f0401ea;
		public static int gpbv_center_color=0x7f0401f1;
		public static int gpbv_center_position=0x7f0401f2;
		public static int gpbv_end_color=0x7f0401f3;
		public static int gpbv_end_position=0x7f0401f4;
		public static int gpbv_radius=0x7f0401f5;
		public static int gpbv_star_color=0x7f0401f6;
		public static int gpbv_start_position=0x7f0401f7;
		public static int gpbv_x0=0x7f0401f8;
		public static int gpbv_x1=0x7f0401f9;
		public static int gpbv_y0=0x7f0401fa;
		public static int gpbv_y1=0x7f0401fb;
		public static int icon=0x7f040213;
		public static int innerShadowColor=0x7f040234;
		public static int innerShadowDx=0x7f040235;
		public static int innerShadowDy=0x7f040236;
		public static int innerShadowRadius=0x7f040237;
		public static int isAlignCenter=0x7f040239;
		public static int kbv_left_icon=0x7f040259;
		public static int kbv_show_line=0x7f04025a;
		public static int kbv_sub_des=0x7f04025b;
		public static int kbv_title=0x7f04025c;
		public static int layout_style=0x7f0402aa;
		public static int leftDrawableHeight=0x7f0402ab;
		public static int leftDrawableWidth=0x7f0402ac;
		public static int loadingDotViewColor=0x7f0402c2;
		public static int max_height=0x7f040307;
		public static int mtv_background=0x7f04032b;
		public static int mtv_foreground=0x7f04032c;
		public static int mtv_mask_circle=0x7f04032d;
		public static int mtv_mask_color=0x7f04032e;
		public static int mtv_mask_show=0x7f04032f;
		public static int mtv_stroke_color=0x7f040330;
		public static int mtv_stroke_join_style=0x7f040331;
		public static int mtv_stroke_miter=0x7f040332;
		public static int mtv_stroke_width=0x7f040333;
		public static int otv_des=0x7f040346;
		public static int otv_num=0x7f040347;
		public static int outerShadowColor=0x7f040348;
		public static int outerShadowDx=0x7f040349;
		public static int outerShadowDy=0x7f04034a;
		public static int outerShadowRadius=0x7f04034b;
		public static int ovi_ic=0x7f04034e;
		public static int ovi_title=0x7f04034f;
		public static int ovi_unit=0x7f040350;
		public static int pai_icon=0x7f040359;
		public static int pai_title=0x7f04035a;
		public static int pb2_bg_color=0x7f040365;
		public static int pb2_end_color=0x7f040366;
		public static int pb2_start_color=0x7f040367;
		public static int pb2_total_part=0x7f040368;
		public static int pb2_total_part_space=0x7f040369;
		public static int pb_bg_color=0x7f04036a;
		public static int pb_end_color=0x7f04036b;
		public static int pb_show_hint_bar=0x7f04036c;
		public static int pb_start_color=0x7f04036d;
		public static int playBgImg=0x7f040378;
		public static int playViewBg=0x7f040379;
		public static int playViewBgColor=0x7f04037a;
		public static int playViewColor=0x7f04037b;
		public static int playViewFour=0x7f04037c;
		public static int playViewOne=0x7f04037d;
		public static int playViewScale=0x7f04037e;
		public static int playViewStrokeWidth=0x7f04037f;
		public static int playViewThree=0x7f040380;
		public static int playViewTwo=0x7f040381;
		public static int pstsDividerColor=0x7f040390;
		public static int pstsDividerPadding=0x7f040391;
		public static int pstsIndicatorColor=0x7f040392;
		public static int pstsIndicatorHeight=0x7f040393;
		public static int pstsIndicatorWidth=0x7f040394;
		public static int pstsIsShowdivider=0x7f040395;
		public static int pstsScrollOffset=0x7f040396;
		public static int pstsShouldExpand=0x7f040397;
		public static int pstsTabBackground=0x7f040398;
		public static int pstsTabPaddingLeft=0x7f040399;
		public static int pstsTabPaddingRight=0x7f04039a;
		public static int pstsTextAllCaps=0x7f04039b;
		public static int pstsTextColor=0x7f04039c;
		public static int pstsTextHideColor=0x7f04039d;
		public static int pstsTextHideSize=0x7f04039e;
		public static int pstsTextSize=0x7f04039f;
		public static int pstsUnderlineColor=0x7f0403a0;
		public static int pstsUnderlineHeight=0x7f0403a1;
		public static int pstsUnderlineWidth=0x7f0403a2;
		public static int r_p_i_free_text=0x7f0403a6;
		public static int r_p_i_free_visible=0x7f0403a7;
		public static int r_p_i_pre_text=0x7f0403a8;
		public static int r_p_i_pre_visible=0x7f0403a9;
		public static int r_p_i_show_line=0x7f0403aa;
		public static int r_p_i_title=0x7f0403ab;
		public static int radius=0x7f0403ad;
		public static int rcl_circle=0x7f0403b2;
		public static int rcl_radius=0x7f0403b3;
		public static int repv_edit_enable=0x7f0403ba;
		public static int repv_edit_hint=0x7f0403bb;
		public static int rightDrawableHeight=0x7f0403bf;
		public static int rightDrawableWidth=0x7f0403c0;
		public static int round_angle_orientation=0x7f0403c4;
		public static int rpev_left_ic=0x7f0403c5;
		public static int rpev_title=0x7f0403c6;
		public static int rpev_title_hint=0x7f0403c7;
		public static int rtcl_title=0x7f0403c8;
		public static int rv2_bg_color=0x7f0403c9;
		public static int rv2_stroke_width=0x7f0403ca;
		public static int rv_angle=0x7f0403cb;
		public static int rv_bg_color=0x7f0403cc;
		public static int rv_font_size=0x7f0403cd;
		public static int rv_sign_size=0x7f0403ce;
		public static int shimmer_auto_start=0x7f0403e6;
		public static int shimmer_base_alpha=0x7f0403e7;
		public static int shimmer_base_color=0x7f0403e8;
		public static int shimmer_clip_to_children=0x7f0403e9;
		public static int shimmer_colored=0x7f0403ea;
		public static int shimmer_direction=0x7f0403eb;
		public static int shimmer_dropoff=0x7f0403ec;
		public static int shimmer_duration=0x7f0403ed;
		public static int shimmer_fixed_height=0x7f0403ee;
		public static int shimmer_fixed_width=0x7f0403ef;
		public static int shimmer_height_ratio=0x7f0403f0;
		public static int shimmer_highlight_alpha=0x7f0403f1;
		public static int shimmer_highlight_color=0x7f0403f2;
		public static int shimmer_intensity=0x7f0403f3;
		public static int shimmer_repeat_count=0x7f0403f4;
		public static int shimmer_repeat_delay=0x7f0403f5;
		public static int shimmer_repeat_mode=0x7f0403f6;
		public static int shimmer_shape=0x7f0403f7;
		public static int shimmer_start_delay=0x7f0403f8;
		public static int shimmer_tilt=0x7f0403f9;
		public static int shimmer_width_ratio=0x7f0403fa;
		public static int show_line=0x7f040406;
		public static int startColor=0x7f040458;
		public static int strokeWidth=0x7f040468;
		public static int stroke_width=0x7f040469;
		public static int text_position=0x7f0404b9;
		public static int title=0x7f0404cf;
		public static int title_bar_bg_color=0x7f0404dc;
		public static int title_bar_dark_theme=0x7f0404dd;
		public static int title_bar_navigation_icon=0x7f0404de;
		public static int title_bar_right_icon=0x7f0404df;
		public static int title_bar_right_second_icon=0x7f0404e0;
		public static int title_bar_right_third_icon=0x7f0404e1;
		public static int title_bar_title=0x7f0404e2;
		public static int tiv_icon=0x7f0404e3;
		public static int tiv_icon_size=0x7f0404e4;
		public static int tiv_text=0x7f0404e5;
		public static int tiv_textcolor=0x7f0404e6;
		public static int topDrawableHeight=0x7f0404ee;
		public static int topDrawableWidth=0x7f0404ef;
		public static int typeface=0x7f040506;
		public static int ultv_line_color=0x7f040507;
		public static int ultv_line_height=0x7f040508;
		public static int ultv_line_show=0x7f040509;
		public static int ultv_line_width=0x7f04050a;
		public static int wfiv_num_color=0x7f04051d;
		public static int wfiv_num_icon=0x7f04051e;
		public static int wfiv_title=0x7f04051f;
		public static int wfiv_title_color=0x7f040520;
		public static int wlsv_title=0x7f04052b;

    }

    public static final class drawable {
        public static int charts_second = 0x7f080099;
        public static int charts_third = 0x7f08009a;
        public static int charts_up = 0x7f08009b;
        public static int chat_more_menu = 0x7f08009c;
        public static int chat_more_menu_2 = 0x7f08009d;
        public static int chat_open_up = 0x7f08009e;
        public static int chat_pack_up = 0x7f08009f;
        public static int chat_phone = 0x7f0800a0;
        public static int chat_tips = 0x7f0800a1;
        public static int cheers = 0x7f0800a2;
        public static int circle_gray = 0x7f0800a3;
        public static int clear = 0x7f0800a4;
        public static int close = 0x7f0800a5;
        public static int close_68 = 0x7f0800a6;
        public static int close_black_bg_white = 0x7f0800a7;
        public static int close_chat_white_32 = 0x7f0800a8;
        public static int close_fill_gay = 0x7f0800a9;
        public static int close_floating_chat = 0x7f0800aa;
        public static int close_gray_bg = 0x7f0800ab;
        public static int close_gray_bg_30 = 0x7f0800ac;
        public static int close_grey = 0x7f0800ad;
        public static int close_new = 0x7f0800ae;
        public static int copy = 0x7f0800d9;
        public static int copy_chat_24 = 0x7f0800da;
        public static int copy_circle = 0x7f0800db;
        public static int copy_circle_2 = 0x7f0800dc;
        public static int copy_circle_bg = 0x7f0800dd;
        public static int copy_circle_bg_gay = 0x7f0800de;
        public static int copy_circle_black = 0x7f0800df;
        public static int copy_white = 0x7f0800e0;
        public static int correct = 0x7f0800e1;
        public static int correct_geen = 0x7f0800e2;
        public static int correct_gray = 0x7f0800e3;
        public static int correct_green = 0x7f0800e4;
        public static int correct_green_2 = 0x7f0800e5;
        public static int correct_green_small = 0x7f0800e6;
        public static int correct_green_small_20 = 0x7f0800e7;
        public static int correction = 0x7f0800e8;
        public static int count_down_bg = 0x7f0800e9;
        public static int coupon = 0x7f0800ea;
        public static int create_role_play_bg = 0x7f0800eb;
        public static int crown = 0x7f0800ec;
        public static int crown_16 = 0x7f0800ed;
        public static int crown_24 = 0x7f0800ee;
        public static int crown_refresh = 0x7f0800ef;
        public static int delete = 0x7f0800f0;
        public static int delete_bin = 0x7f0800f1;
        public static int delete_chat_24 = 0x7f0800f2;
        public static int delete_red = 0x7f0800f3;
        public static int deny_subscribe = 0x7f0800f4;
        public static int describe_picture_40 = 0x7f0800f5;
        public static int dialog_outline = 0x7f0800fb;
        public static int dialog_outline2 = 0x7f0800fc;
        public static int display_language = 0x7f0800fd;
        public static int down_arrow = 0x7f0800fe;
        public static int earn_light = 0x7f0800ff;
        public static int edit = 0x7f080100;
        public static int edit_cursor_defult = 0x7f080101;
        public static int edit_styled_talk = 0x7f080102;
        public static int edittext_error_bg = 0x7f080103;
        public static int email = 0x7f080104;
        public static int email_blue = 0x7f080105;
        public static int email_login = 0x7f080106;
        public static int empty = 0x7f080107;
        public static int erase = 0x7f080108;
        public static int error = 0x7f080109;
        public static int expansion = 0x7f080159;
        public static int explore_more_bg = 0x7f08015a;
        public static int explore_more_games = 0x7f08015b;
        public static int explore_more_tools = 0x7f08015c;
        public static int expression = 0x7f08015d;
        public static int extra_bg = 0x7f08015e;
        public static int facebook = 0x7f08015f;
        public static int fast = 0x7f080160;
        public static int feedback = 0x7f080161;
        public static int feedback_chat = 0x7f080162;
        public static int feedback_chat_26 = 0x7f080163;
        public static int finish_image = 0x7f080164;
        public static int fix = 0x7f080165;
        public static int fix_message_chat_24 = 0x7f080166;
        public static int flame = 0x7f080167;
        public static int flame_gray = 0x7f080168;
        public static int flower = 0x7f080169;
        public static int forward = 0x7f08016a;
        public static int free_messages_num = 0x7f08016b;
        public static int free_talk_bg = 0x7f08016c;
        public static int get_premium_2 = 0x7f08016d;
        public static int get_premium_ic = 0x7f08016e;
        public static int get_premium_img_hint = 0x7f08016f;
        public static int get_premium_img_hint_ja = 0x7f080170;
        public static int get_premium_img_role_play = 0x7f080171;
        public static int get_premium_photo = 0x7f080172;
        public static int gift = 0x7f080173;
        public static int gift_blue = 0x7f080174;
        public static int gift_code = 0x7f080175;
        public static int google = 0x7f080176;
        public static int google_logo = 0x7f080177;
        public static int gradient_0005142f_05142f = 0x7f08017a;
        public static int gradient_061532_33061532 = 0x7f08017b;
        public static int gradient_0_0_0_cc000000 = 0x7f08017c;
        public static int gradient_0_0_ffffff_0 = 0x7f08017d;
        public static int gradient_0_3478f6_0_7451ff = 0x7f08017e;
        public static int gradient_0_88000000_0_0 = 0x7f08017f;
        public static int gradient_0f05142f_8005142f = 0x7f080180;
        public static int gradient_12_7451ff_12_3478f6 = 0x7f080181;
        public static int gradient_12_7451ff_c_3478f6_left = 0x7f080182;
        public static int gradient_1a000000_80000000_bottom_16 = 0x7f080183;
        public static int gradient_315_3478f6_0_7451ff = 0x7f080184;
        public static int gradient_3_ffc547_3_ffa200 = 0x7f080185;
        public static int gradient_655dfe_516eff = 0x7f080186;
        public static int gradient_b3000000_00000000_bottom_8 = 0x7f080187;
        public static int gradient_c_3478f6_c_516eff = 0x7f080188;
        public static int gradient_c_3478f6_c_7451ff = 0x7f080189;
        public static int gradient_c_7451ff_c_3478f6 = 0x7f08018a;
        public static int gradient_c_7451ff_c_3478f6_left = 0x7f08018b;
        public static int gradient_call_phone_bottom = 0x7f08018c;
        public static int gradient_d4d4d4_c4c4c4_5 = 0x7f08018d;
        public static int gradient_dbeaff_f4ebff_16 = 0x7f08018e;
        public static int gradient_e5f3ff_f1ebff_10 = 0x7f08018f;
        public static int gradient_f2f7ff_white_stroke_1 = 0x7f080190;
        public static int gradient_f7fafc_f5faff_f0f6fc = 0x7f080191;
        public static int gradient_f9f7fa_f5faff_f0f6fc = 0x7f080192;
        public static int gradient_f9f8fa_f5faff_f0f6fc = 0x7f080193;
        public static int gradient_f9fbfe_edf3fd = 0x7f080194;
        public static int gradient_ffc547_ffa200_5 = 0x7f080195;
        public static int gradient_ffe5e6_b4e6ff_d3ceff = 0x7f080196;
        public static int gradient_ffffff_0_0_0 = 0x7f080197;
        public static int gradient_ffffff_f2f6fa = 0x7f080198;
        public static int gradient_free_talk_bg = 0x7f080199;
        public static int gradient_progress = 0x7f08019a;
        public static int gradient_r_d5e6ff_ebdaff = 0x7f08019b;
        public static int gradient_splash_bg = 0x7f08019c;
        public static int gradient_switch_role_bg = 0x7f08019d;
        public static int gradient_top_12_7451ff_12_3478f6 = 0x7f08019e;
        public static int gradient_top_20_0f2eafde = 0x7f08019f;
        public static int gradient_top_20_0f7452ff = 0x7f0801a0;
        public static int gradient_top_20_143478f6 = 0x7f0801a1;
        public static int grammar_chat = 0x7f0801a2;
        public static int help = 0x7f0801a3;
        public static int helpful_click_chat_24 = 0x7f0801a4;
        public static int helpful_nor_chat_24 = 0x7f0801a5;
        public static int high_value = 0x7f0801a6;
        public static int hint = 0x7f0801a7;
        public static int hint_icon = 0x7f0801a8;
        public static int hints_set_click = 0x7f0801a9;
        public static int hints_set_nor = 0x7f0801aa;
        public static int history_normal = 0x7f0801ab;
        public static int history_selected = 0x7f0801ac;
        public static int home_refresh_loading = 0x7f0801ad;
        public static int honor_subscribe = 0x7f0801ae;
        public static int ic_18_24 = 0x7f0801af;
        public static int ic_25_34 = 0x7f0801b0;
        public static int ic_35_44 = 0x7f0801b1;
        public static int ic_45_54 = 0x7f0801b2;
        public static int ic_55_64 = 0x7f0801b3;
        public static int ic_about_ai_tutor = 0x7f0801b4;
        public static int ic_account = 0x7f0801b5;
        public static int ic_add_dash = 0x7f0801b6;
        public static int ic_add_pic = 0x7f0801b7;
        public static int ic_adjust = 0x7f0801b8;
        public static int ic_adjust_plan = 0x7f0801b9;
        public static int ic_ai_role = 0x7f0801ba;
        public static int ic_ai_subscribe = 0x7f0801bb;
        public static int ic_ai_tutor_16 = 0x7f0801bc;
        public static int ic_ai_tutor_20 = 0x7f0801bd;
        public static int ic_ai_tutor_24 = 0x7f0801be;
        public static int ic_almost = 0x7f0801bf;
        public static int ic_arrow_b_r_28 = 0x7f0801c0;
        public static int ic_arrow_blue_12 = 0x7f0801c1;
        public static int ic_arrow_blue_24 = 0x7f0801c2;
        public static int ic_arrow_down_16 = 0x7f0801c3;
        public static int ic_back_30 = 0x7f0801c4;
        public static int ic_bad = 0x7f0801c5;
        public static int ic_bast = 0x7f0801c6;
        public static int ic_best = 0x7f0801c7;
        public static int ic_best_streak = 0x7f0801c8;
        public static int ic_black_close_30 = 0x7f0801c9;
        public static int ic_call_bg = 0x7f0801ca;
        public static int ic_call_prem_d = 0x7f0801cb;
        public static int ic_camera_access_denied = 0x7f0801cc;
        public static int ic_change = 0x7f0801cd;
        public static int ic_change_img = 0x7f0801ce;
        public static int ic_change_record = 0x7f0801cf;
        public static int ic_chat_tutor = 0x7f0801d0;
        public static int ic_choose_bg_1 = 0x7f0801d1;
        public static int ic_choose_bg_2 = 0x7f0801d2;
        public static int ic_choose_bg_3 = 0x7f0801d3;
        public static int ic_choose_bg_4 = 0x7f0801d4;
        public static int ic_choose_bg_5 = 0x7f0801d5;
        public static int ic_choose_bg_6 = 0x7f0801d6;
        public static int ic_choose_bg_7 = 0x7f0801d7;
        public static int ic_choose_correct = 0x7f0801d8;
        public static int ic_choose_error = 0x7f0801d9;
        public static int ic_close_16 = 0x7f0801db;
        public static int ic_close_gay_bg = 0x7f0801dc;
        public static int ic_close_nav_grey_30 = 0x7f0801dd;
        public static int ic_collect_bg_24 = 0x7f0801de;
        public static int ic_collect_black = 0x7f0801df;
        public static int ic_collect_blue = 0x7f0801e0;
        public static int ic_collect_empty = 0x7f0801e1;
        public static int ic_collected = 0x7f0801e2;
        public static int ic_collected_24 = 0x7f0801e3;
        public static int ic_common_ex = 0x7f0801e4;
        public static int ic_conversation_subscribe = 0x7f0801e5;
        public static int ic_correct_rate = 0x7f0801e6;
        public static int ic_cover = 0x7f0801e7;
        public static int ic_create_role = 0x7f0801e8;
        public static int ic_create_role_top = 0x7f0801e9;
        public static int ic_creator_collaboration = 0x7f0801ea;
        public static int ic_cutover_plan_20 = 0x7f0801eb;
        public static int ic_cutover_plan_normal_20 = 0x7f0801ec;
        public static int ic_daily_lesson_guide = 0x7f0801ed;
        public static int ic_default = 0x7f0801ee;
        public static int ic_dialog_no_lesson = 0x7f0801ef;
        public static int ic_dialog_plan = 0x7f0801f0;
        public static int ic_dialogue = 0x7f0801f1;
        public static int ic_down_arrow_24 = 0x7f0801f2;
        public static int ic_drop_down = 0x7f0801f3;
        public static int ic_ear = 0x7f0801f4;
        public static int ic_easy = 0x7f0801f5;
        public static int ic_edit_20 = 0x7f0801f6;
        public static int ic_edit_r = 0x7f0801f7;
        public static int ic_email_black = 0x7f0801f8;
        public static int ic_email_gay_26 = 0x7f0801f9;
        public static int ic_error = 0x7f0801fa;
        public static int ic_error_20 = 0x7f0801fb;
        public static int ic_exam = 0x7f0801fc;
        public static int ic_examples = 0x7f0801fd;
        public static int ic_exp = 0x7f0801fe;
        public static int ic_exp_1 = 0x7f0801ff;
        public static int ic_exp_5 = 0x7f080200;
        public static int ic_expansion_24 = 0x7f080201;
        public static int ic_expansion_28 = 0x7f080202;
        public static int ic_expert = 0x7f080203;
        public static int ic_extra_practice = 0x7f080204;
        public static int ic_extra_review = 0x7f080205;
        public static int ic_eye_hide = 0x7f080206;
        public static int ic_eye_show = 0x7f080207;
        public static int ic_facebook = 0x7f080208;
        public static int ic_feedback_black = 0x7f080209;
        public static int ic_feedback_header = 0x7f08020a;
        public static int ic_female = 0x7f08020b;
        public static int ic_finish_12 = 0x7f08020c;
        public static int ic_finish_avatar = 0x7f08020d;
        public static int ic_finish_p = 0x7f08020e;
        public static int ic_flash_close = 0x7f08020f;
        public static int ic_flash_open = 0x7f080210;
        public static int ic_fluency = 0x7f080211;
        public static int ic_friend_28 = 0x7f080212;
        public static int ic_grallery = 0x7f080213;
        public static int ic_gray_play0 = 0x7f080214;
        public static int ic_gray_play1 = 0x7f080215;
        public static int ic_gray_play2 = 0x7f080216;
        public static int ic_grow_subscribe = 0x7f080217;
        public static int ic_guest = 0x7f080218;
        public static int ic_guide_setting = 0x7f080219;
        public static int ic_hard = 0x7f08021a;
        public static int ic_hins_chat = 0x7f08021b;
        public static int ic_hint_spine = 0x7f08021c;
        public static int ic_hints_fire = 0x7f08021d;
        public static int ic_hints_unfire = 0x7f08021e;
        public static int ic_image_emo = 0x7f08021f;
        public static int ic_impressive = 0x7f080220;
        public static int ic_improve_subscribe = 0x7f080221;
        public static int ic_instagram = 0x7f080222;
        public static int ic_interest_edit = 0x7f080223;
        public static int ic_intonation = 0x7f080224;
        public static int ic_invite_friend = 0x7f080225;
        public static int ic_item_speak = 0x7f080226;
        public static int ic_item_vo = 0x7f080227;
        public static int ic_keep_trying = 0x7f080228;
        public static int ic_key_situations = 0x7f080229;
        public static int ic_lan_le_a1 = 0x7f08022b;
        public static int ic_lan_le_a2 = 0x7f08022c;
        public static int ic_lan_le_b1 = 0x7f08022d;
        public static int ic_lan_le_b2 = 0x7f08022e;
        public static int ic_lan_le_c1 = 0x7f08022f;
        public static int ic_launcher_background = 0x7f080230;
        public static int ic_launcher_foreground = 0x7f080231;
        public static int ic_league = 0x7f080232;
        public static int ic_league_hint = 0x7f080233;
        public static int ic_league_un = 0x7f080234;
        public static int ic_learn_lanague_guide = 0x7f080235;
        public static int ic_leave_lesson = 0x7f080236;
        public static int ic_lesson_bg_48 = 0x7f080237;
        public static int ic_lessons = 0x7f080238;
        public static int ic_library = 0x7f080239;
        public static int ic_light = 0x7f08023a;
        public static int ic_ling_26 = 0x7f08023b;
        public static int ic_listen_20 = 0x7f08023c;
        public static int ic_listen_bg = 0x7f08023d;
        public static int ic_listen_pod = 0x7f08023e;
        public static int ic_listen_talk_guide_1 = 0x7f08023f;
        public static int ic_listen_talk_guide_2 = 0x7f080240;
        public static int ic_listen_talk_guide_3 = 0x7f080241;
        public static int ic_listen_talk_guide_4 = 0x7f080242;
        public static int ic_listen_talk_guide_bg_1 = 0x7f080243;
        public static int ic_listen_talk_guide_bg_2 = 0x7f080244;
        public static int ic_listen_talk_guide_bg_3 = 0x7f080245;
        public static int ic_listen_talk_guide_bg_4 = 0x7f080246;
        public static int ic_listen_talk_lesson_20 = 0x7f080247;
        public static int ic_listenleap = 0x7f080248;
        public static int ic_lock_28 = 0x7f080249;
        public static int ic_logic = 0x7f08024a;
        public static int ic_male = 0x7f08024b;
        public static int ic_me_settings = 0x7f08024c;
        public static int ic_me_speaking_time = 0x7f08024d;
        public static int ic_me_streak = 0x7f08024e;
        public static int ic_me_total_exp = 0x7f08024f;
        public static int ic_me_voice_count = 0x7f080250;
        public static int ic_medium = 0x7f080251;
        public static int ic_menu_photo = 0x7f080252;
        public static int ic_method = 0x7f080253;
        public static int ic_my_role = 0x7f080258;
        public static int ic_nav_swich = 0x7f080259;
        public static int ic_new_user_bg = 0x7f08025a;
        public static int ic_notification_dialog_bg = 0x7f08025b;
        public static int ic_old_ranking_num_bg = 0x7f08025c;
        public static int ic_opt_adapt = 0x7f08025d;
        public static int ic_opt_advance = 0x7f08025e;
        public static int ic_opt_chat = 0x7f08025f;
        public static int ic_opt_keep = 0x7f080260;
        public static int ic_opt_study = 0x7f080261;
        public static int ic_opt_travel = 0x7f080262;
        public static int ic_outline = 0x7f080263;
        public static int ic_outline_tutor = 0x7f080264;
        public static int ic_over_65 = 0x7f080265;
        public static int ic_part_one = 0x7f080266;
        public static int ic_pay_white = 0x7f080267;
        public static int ic_perfect = 0x7f080268;
        public static int ic_personal_plan_144 = 0x7f080269;
        public static int ic_personal_plan_212 = 0x7f08026a;
        public static int ic_personal_plan_bg = 0x7f08026b;
        public static int ic_personal_plan_bt = 0x7f08026c;
        public static int ic_photo_place = 0x7f08026d;
        public static int ic_pick_up_lesson = 0x7f08026e;
        public static int ic_picker_photo = 0x7f08026f;
        public static int ic_place_holder = 0x7f080270;
        public static int ic_plan = 0x7f080271;
        public static int ic_plan_big = 0x7f080272;
        public static int ic_plan_line = 0x7f080273;
        public static int ic_plan_line_right = 0x7f080274;
        public static int ic_play_0 = 0x7f080275;
        public static int ic_play_1_blue_right = 0x7f080276;
        public static int ic_play_1_white_left = 0x7f080277;
        public static int ic_play_1_white_right = 0x7f080278;
        public static int ic_play_2_blue_right = 0x7f080279;
        public static int ic_play_2_white_left = 0x7f08027a;
        public static int ic_play_2_white_right = 0x7f08027b;
        public static int ic_pod_pause = 0x7f08027c;
        public static int ic_pod_play = 0x7f08027d;
        public static int ic_practice_history_nu = 0x7f08027e;
        public static int ic_premium_1 = 0x7f08027f;
        public static int ic_premium_2 = 0x7f080280;
        public static int ic_premium_3 = 0x7f080281;
        public static int ic_premium_4 = 0x7f080282;
        public static int ic_premium_5 = 0x7f080283;
        public static int ic_premium_6 = 0x7f080284;
        public static int ic_premium_7 = 0x7f080285;
        public static int ic_pronun = 0x7f080286;
        public static int ic_questions = 0x7f080287;
        public static int ic_r_18 = 0x7f080288;
        public static int ic_r_gra_18 = 0x7f080289;
        public static int ic_r_green_20 = 0x7f08028a;
        public static int ic_randow_lesson = 0x7f08028b;
        public static int ic_randown = 0x7f08028c;
        public static int ic_real_talk_guide_1 = 0x7f08028d;
        public static int ic_real_talk_guide_2 = 0x7f08028e;
        public static int ic_real_talk_guide_3 = 0x7f08028f;
        public static int ic_real_talk_guide_4 = 0x7f080290;
        public static int ic_real_talk_guide_bg_1 = 0x7f080291;
        public static int ic_real_talk_guide_bg_2 = 0x7f080292;
        public static int ic_real_talk_guide_bg_3 = 0x7f080293;
        public static int ic_real_talk_guide_bg_4 = 0x7f080294;
        public static int ic_record = 0x7f080295;
        public static int ic_record_send = 0x7f080296;
        public static int ic_remind = 0x7f080297;
        public static int ic_reomm_prem_bg = 0x7f080298;
        public static int ic_report = 0x7f080299;
        public static int ic_report_bg = 0x7f08029a;
        public static int ic_retain = 0x7f08029b;
        public static int ic_retain_gift_bg = 0x7f08029c;
        public static int ic_retain_gift_card = 0x7f08029d;
        public static int ic_review_header = 0x7f08029e;
        public static int ic_rewind = 0x7f08029f;
        public static int ic_right_14 = 0x7f0802a0;
        public static int ic_right_16 = 0x7f0802a1;
        public static int ic_right_20 = 0x7f0802a2;
        public static int ic_right_white_20 = 0x7f0802a3;
        public static int ic_romaji_normal = 0x7f0802a4;
        public static int ic_romaji_seleted = 0x7f0802a5;
        public static int ic_sara = 0x7f0802a6;
        public static int ic_scroll_down = 0x7f0802a7;
        public static int ic_select_16 = 0x7f0802a8;
        public static int ic_send_new = 0x7f0802a9;
        public static int ic_send_new_no_bg = 0x7f0802aa;
        public static int ic_situation = 0x7f0802ab;
        public static int ic_smart_review = 0x7f0802ac;
        public static int ic_smart_review_line = 0x7f0802ad;
        public static int ic_smart_review_word = 0x7f0802ae;
        public static int ic_spine_expand_18 = 0x7f0802af;
        public static int ic_star_16 = 0x7f0802b0;
        public static int ic_step_bg_grey = 0x7f0802b1;
        public static int ic_step_bg_white = 0x7f0802b2;
        public static int ic_streak_correct = 0x7f0802b3;
        public static int ic_streak_dialog_bg = 0x7f0802b4;
        public static int ic_style_talk = 0x7f0802b5;
        public static int ic_subtitle_24 = 0x7f0802b6;
        public static int ic_switch_gray_20 = 0x7f0802b7;
        public static int ic_tab_review_nor = 0x7f0802b8;
        public static int ic_tab_review_select = 0x7f0802b9;
        public static int ic_take_normal = 0x7f0802ba;
        public static int ic_take_press = 0x7f0802bb;
        public static int ic_task_awesome = 0x7f0802bc;
        public static int ic_task_completed = 0x7f0802bd;
        public static int ic_task_finish = 0x7f0802be;
        public static int ic_task_good = 0x7f0802bf;
        public static int ic_task_un = 0x7f0802c0;
        public static int ic_task_well = 0x7f0802c1;
        public static int ic_ted = 0x7f0802c2;
        public static int ic_tele = 0x7f0802c3;
        public static int ic_tiktok = 0x7f0802c4;
        public static int ic_time_cost = 0x7f0802c5;
        public static int ic_time_line_left = 0x7f0802c6;
        public static int ic_time_line_right = 0x7f0802c7;
        public static int ic_title_2 = 0x7f0802c8;
        public static int ic_top_arrow = 0x7f0802c9;
        public static int ic_translate_24 = 0x7f0802ca;
        public static int ic_translate_54 = 0x7f0802cb;
        public static int ic_translate_normal_24 = 0x7f0802cc;
        public static int ic_translate_normal_24_2 = 0x7f0802cd;
        public static int ic_translate_selected_24 = 0x7f0802ce;
        public static int ic_translated_54 = 0x7f0802cf;
        public static int ic_try = 0x7f0802d0;

        public static int ic_try_30 = 0x7f0802d1;

        public static int ic_try_36 = 0x7f0802d2;

        public static int ic_tutor = 0x7f0802d3;

        public static int ic_tutor_28 = 0x7f0802d4;

        public static int ic_tutor_biling = 0x7f0802d5;

        public static int ic_tutor_chat_explore = 0x7f0802d6;

        public static int ic_tutor_chat_history = 0x7f0802d7;

        public static int ic_tutor_guide_1 = 0x7f0802d8;

        public static int ic_tutor_guide_2 = 0x7f0802d9;

        public static int ic_tutor_guide_3 = 0x7f0802da;

        public static int ic_tutor_guide_4 = 0x7f0802db;

        public static int ic_tutor_guide_bg_1 = 0x7f0802dc;

        public static int ic_tutor_guide_bg_2 = 0x7f0802dd;

        public static int ic_tutor_guide_bg_3 = 0x7f0802de;

        public static int ic_tutor_guide_bg_4 = 0x7f0802df;

        public static int ic_tutor_lesson = 0x7f0802e0;

        public static int ic_tutor_limit = 0x7f0802e1;

        public static int ic_tutor_new_chat = 0x7f0802e2;

        public static int ic_un_save_lines = 0x7f0802e3;

        public static int ic_un_save_words = 0x7f0802e4;

        public static int ic_uncollect = 0x7f0802e5;

        public static int ic_uncollect_24 = 0x7f0802e6;

        public static int ic_uncollect_bg_24 = 0x7f0802e7;

        public static int ic_under_18 = 0x7f0802e8;

        public static int ic_union = 0x7f0802e9;

        public static int ic_unselect_16 = 0x7f0802ea;

        public static int ic_upload_error = 0x7f0802eb;

        public static int ic_vip_invite_friend = 0x7f0802ec;

        public static int ic_voice_empty = 0x7f0802ed;

        public static int ic_week = 0x7f0802ee;

        public static int ic_what_picture = 0x7f0802ef;

        public static int icon_assistant_examples = 0x7f0802f0;

        public static int icon_assistant_hints = 0x7f0802f1;

        public static int icon_assistant_saved = 0x7f0802f2;

        public static int icon_assistant_task = 0x7f0802f3;

        public static int icon_assistant_topic = 0x7f0802f4;

        public static int icon_assistant_translate = 0x7f0802f5;

        public static int icon_avatar = 0x7f0802f6;

        public static int icon_bg_practite_52 = 0x7f0802f7;

        public static int icon_chat_saved_28 = 0x7f0802f8;

        public static int icon_chat_unsave_28 = 0x7f0802f9;

        public static int icon_default = 0x7f0802fa;

        public static int icon_history_30 = 0x7f0802fb;

        public static int icon_saved_30 = 0x7f0802fc;

        public static int icon_star_up = 0x7f0802fd;

        public static int icon_talk_about = 0x7f0802fe;

        public static int icon_topic_botton_bg = 0x7f0802ff;

        public static int input_bg_focused = 0x7f080300;

        public static int input_bg_normal = 0x7f080301;

        public static int instagram = 0x7f080302;

        public static int intro_bg = 0x7f080303;

        public static int invite_top = 0x7f080304;

        public static int keyboard = 0x7f080305;

        public static int language = 0x7f080306;

        public static int language_study = 0x7f080307;

        public static int learn = 0x7f080308;

        public static int learn_normal = 0x7f080309;

        public static int learn_selected = 0x7f08030a;

        public static int lesson_finish_edit_bg = 0x7f08030b;

        public static int lesson_finish_header = 0x7f08030c;

        public static int lesson_finish_header_big = 0x7f08030d;

        public static int lesson_finish_loading = 0x7f08030e;

        public static int lesson_finish_top = 0x7f08030f;

        public static int light_green = 0x7f080310;

        public static int light_green_16 = 0x7f080311;

        public static int light_green_bg_white = 0x7f080312;

        public static int light_white = 0x7f080313;

        public static int light_white_14 = 0x7f080314;

        public static int light_white_bg_gray = 0x7f080315;

        public static int like_blue_normal = 0x7f080316;

        public static int like_blue_selected = 0x7f080317;

        public static int like_circle_normal = 0x7f080318;

        public static int like_circle_normal_black = 0x7f080319;

        public static int like_circle_selected = 0x7f08031a;

        public static int like_normal = 0x7f08031b;

        public static int like_selected = 0x7f08031c;

        public static int lines = 0x7f08031d;

        public static int listen_talktab = 0x7f08031e;

        public static int loading_anim = 0x7f08031f;

        public static int lock = 0x7f080320;

        public static int lock_gray = 0x7f080321;

        public static int login_finish = 0x7f080322;

        public static int login_finish_bg = 0x7f080323;

        public static int login_finish_loading = 0x7f080324;

        public static int logo = 0x7f080325;

        public static int logo_plain = 0x7f080326;

        public static int luomayin_click_hints = 0x7f080327;

        public static int luomayin_nor_hints = 0x7f080328;

        public static int me_normal = 0x7f080333;

        public static int me_selected = 0x7f080334;

        public static int mic_16 = 0x7f08033e;

        public static int mic_24 = 0x7f08033f;

        public static int mic_blue_16 = 0x7f080340;

        public static int more = 0x7f080341;

        public static int more_grey_chat_26 = 0x7f080342;

        public static int more_nav_chat = 0x7f080343;

        public static int more_white_chat_26 = 0x7f080344;

        public static int mosaic_circle_normal = 0x7f080345;

        public static int mosaic_circle_selected = 0x7f080346;

        public static int mosaic_normal = 0x7f080347;

        public static int mosaic_selected = 0x7f080348;

        public static int new_league_guide_1 = 0x7f080354;

        public static int new_league_guide_2 = 0x7f080355;

        public static int new_league_guide_3 = 0x7f080356;

        public static int new_learning_way_bg = 0x7f080357;

        public static int new_mask_bottom = 0x7f080358;

        public static int new_mask_top = 0x7f080359;

        public static int new_user_animation = 0x7f08035a;

        public static int new_user_bg = 0x7f08035b;

        public static int new_user_gif_ic = 0x7f08035c;

        public static int next = 0x7f08035d;

        public static int next_56 = 0x7f08035e;

        public static int next_blue = 0x7f08035f;

        public static int no_words = 0x7f080360;

        public static int non_analysis = 0x7f080361;

        public static int non_pronunciation = 0x7f080362;

        public static int non_pronunciation_ja = 0x7f080363;

        public static int non_refine = 0x7f080364;

        public static int not_helpful_chat_24 = 0x7f080365;

        public static int not_helpful_click_chat_24 = 0x7f080366;

        public static int oval_solid_black_stroke1_white = 0x7f080373;

        public static int oval_solid_black_stroke2_white = 0x7f080374;

        public static int oval_solid_blue_stroke1_white = 0x7f080375;

        public static int oval_solid_blue_stroke2_white = 0x7f080376;

        public static int oval_solid_green_stroke1_white = 0x7f080377;

        public static int oval_solid_green_stroke2_white = 0x7f080378;

        public static int oval_solid_purple_stroke1_white = 0x7f080379;

        public static int oval_solid_purple_stroke2_white = 0x7f08037a;

        public static int oval_solid_red_stroke1_white = 0x7f08037b;

        public static int oval_solid_red_stroke2_white = 0x7f08037c;

        public static int oval_solid_white_stroke1_white = 0x7f08037d;

        public static int oval_solid_white_stroke2_white = 0x7f08037e;

        public static int oval_solid_yellow_stroke1_white = 0x7f08037f;

        public static int oval_solid_yellow_stroke2_white = 0x7f080380;

        public static int p_close = 0x7f080381;

        public static int password_hide = 0x7f080382;

        public static int password_login = 0x7f080383;

        public static int password_show = 0x7f080384;

        public static int pc_right = 0x7f080385;

        public static int pc_rotate = 0x7f080386;

        public static int pe_bin = 0x7f080387;

        public static int pe_clip = 0x7f080388;

        public static int pe_draw_line_checked = 0x7f080389;

        public static int pe_draw_line_unchecked = 0x7f08038a;

        public static int pe_mosaic_checked = 0x7f08038b;

        public static int pe_mosaic_unchecked = 0x7f08038c;

        public static int pe_retake = 0x7f08038d;

        public static int pe_revoke = 0x7f08038e;

        public static int pe_sticker = 0x7f08038f;

        public static int pe_text = 0x7f080390;

        public static int perfect = 0x7f080391;

        public static int perfect_ic = 0x7f080392;

        public static int phone_chat = 0x7f080393;

        public static int pin = 0x7f080394;

        public static int pin_pole = 0x7f080395;

        public static int placeholder_grammar = 0x7f080396;

        public static int play = 0x7f080397;

        public static int play0 = 0x7f080398;

        public static int play1 = 0x7f080399;

        public static int play2 = 0x7f08039a;

        public static int play3 = 0x7f08039b;

        public static int play_1 = 0x7f08039c;

        public static int play_2 = 0x7f08039d;

        public static int play_3 = 0x7f08039e;

        public static int play_bg_chat = 0x7f08039f;

        public static int play_null_chat = 0x7f0803a0;

        public static int play_null_practice_bg_32 = 0x7f0803a1;

        public static int point_4 = 0x7f0803a2;

        public static int pole = 0x7f0803a3;

        public static int pop_batter_hint = 0x7f0803a4;

        public static int pop_green = 0x7f0803a5;

        public static int premium_black = 0x7f0803a6;

        public static int premium_entry = 0x7f0803a7;

        public static int previous = 0x7f0803a8;

        public static int product_bg = 0x7f0803a9;

        public static int product_new_bg = 0x7f0803aa;

        public static int progress_bg = 0x7f0803ab;

        public static int progress_thumb = 0x7f0803ac;

        public static int pronunciation = 0x7f0803ad;

        public static int ps_arrow_down = 0x7f0803ae;

        public static int ps_arrow_left = 0x7f0803af;

        public static int ps_arrow_up = 0x7f0803b0;

        public static int ps_box_normal = 0x7f0803b1;

        public static int ps_box_selected = 0x7f0803b2;

        public static int ps_camera = 0x7f0803b3;

        public static int ps_right = 0x7f0803b4;

        public static int purchase = 0x7f0803b5;

        public static int purchase_avater = 0x7f0803b6;

        public static int pw_bg = 0x7f0803b7;

        public static int r0_0_20_20_ffffff = 0x7f0803b8;

        public static int r10_3478f6 = 0x7f0803b9;

        public static int r10_40d6dbe5 = 0x7f0803ba;

        public static int r10_4dd6dbe5 = 0x7f0803bb;

        public static int r10_e6ffffff = 0x7f0803bc;

        public static int r10_faffffff = 0x7f0803bd;

        public static int r10_transparent_s1_e0dfe4 = 0x7f0803be;

        public static int r12_0affffff = 0x7f0803bf;

        public static int r12_0affffff_stroke_4 = 0x7f0803c0;

        public static int r12_3478f6 = 0x7f0803c1;

        public static int r12_3478f6_stroke_1 = 0x7f0803c2;

        public static int r12_4dd6dbe5 = 0x7f0803c3;

        public static int r12_b3d6dbe5 = 0x7f0803c4;

        public static int r12_ccffffff = 0x7f0803c5;

        public static int r12_e1efff_f7f3ff_270 = 0x7f0803c6;

        public static int r12_ebf1f6_stroke1_5 = 0x7f0803c7;

        public static int r12_f3f3f4 = 0x7f0803c8;

        public static int r12_f6f8f9 = 0x7f0803c9;

        public static int r12_ffffff = 0x7f0803ca;

        public static int r12_store_4dffffff = 0x7f0803cb;

        public static int r14_3478f6 = 0x7f0803cc;

        public static int r14_f8f8f8 = 0x7f0803cd;

        public static int r14_fff2f2 = 0x7f0803ce;

        public static int r14_ffffff = 0x7f0803cf;

        public static int r15_3478f6 = 0x7f0803d0;

        public static int r15_f7f7fa = 0x7f0803d1;

        public static int r16_19ffffff = 0x7f0803d2;

        public static int r16_33ffffff = 0x7f0803d3;

        public static int r16_3478f6 = 0x7f0803d4;

        public static int r16_3478f6_store_1 = 0x7f0803d5;

        public static int r16_3478f6_stroke_1 = 0x7f0803d6;

        public static int r16_4dd6dbe5 = 0x7f0803d7;

        public static int r16_ccffffff = 0x7f0803d8;

        public static int r16_f0f3f5 = 0x7f0803d9;

        public static int r16_f6f8f9 = 0x7f0803da;

        public static int r16_f6f8f9_stroke_3478f6_1 = 0x7f0803db;

        public static int r16_f7f7fa = 0x7f0803dc;

        public static int r16_ff5a5a = 0x7f0803dd;

        public static int r16_ffffff = 0x7f0803de;

        public static int r16_ffffff_s1_ebf1f6 = 0x7f0803df;

        public static int r18_1a3656ff = 0x7f0803e0;

        public static int r18_3478f6 = 0x7f0803e1;

        public static int r18_3656ff = 0x7f0803e2;

        public static int r18_6e2cdb_9469cc = 0x7f0803e3;

        public static int r18_d6dbe5 = 0x7f0803e4;

        public static int r18_f2f7ff_ffffff_v = 0x7f0803e5;

        public static int r18_f5f7f8 = 0x7f0803e6;

        public static int r18_f6f6f6 = 0x7f0803e7;

        public static int r18_r4_3478f6 = 0x7f0803e8;

        public static int r18_stroke_3478f6_white = 0x7f0803e9;

        public static int r18_stroke_d6dbe5_white = 0x7f0803ea;

        public static int r18_stroke_e4e3e3 = 0x7f0803eb;

        public static int r19_04d187 = 0x7f0803ec;

        public static int r1_3656ff = 0x7f0803ed;

        public static int r1_ec7073 = 0x7f0803ee;

        public static int r20_20_0_0_00c7a2_22e1be = 0x7f0803ef;

        public static int r20_20_0_0_04d187 = 0x7f0803f0;

        public static int r20_20_0_0_1404d187 = 0x7f0803f1;

        public static int r20_20_0_0_143478f6 = 0x7f0803f2;

        public static int r20_20_0_0_14f5a5a = 0x7f0803f3;

        public static int r20_20_0_0_14ffa621 = 0x7f0803f4;

        public static int r20_20_0_0_267ced_3a8cf0 = 0x7f0803f5;

        public static int r20_20_0_0_5b72f7_5e76ed = 0x7f0803f6;

        public static int r20_20_0_0_7351ed_987bf7 = 0x7f0803f7;

        public static int r20_20_0_0_ebf1f6 = 0x7f0803f8;

        public static int r20_20_0_0_f76081_fc6f8e = 0x7f0803f9;

        public static int r20_20_0_0_ff5a5a = 0x7f0803fa;

        public static int r20_3478f6 = 0x7f0803fb;

        public static int r20_5783fa = 0x7f0803fc;

        public static int r20_f6f8f9 = 0x7f0803fd;

        public static int r20_ff7a6efa = 0x7f0803fe;

        public static int r20_fff77788 = 0x7f0803ff;

        public static int r20_ffffff = 0x7f080400;

        public static int r20_r2_3478f6_white = 0x7f080401;

        public static int r22_ffffff = 0x7f080402;

        public static int r24_24_0_0_f6fafc_f1f4ff = 0x7f080403;

        public static int r24_24_0_0_ffffff = 0x7f080404;

        public static int r24_24_bottom_f9f9f9 = 0x7f080405;

        public static int r24_24_bottom_ffffff = 0x7f080406;

        public static int r24_3478f6 = 0x7f080407;

        public static int r24_f0f3f5 = 0x7f080408;

        public static int r24_ffffff = 0x7f080409;

        public static int r24_stroke_e4e3e3 = 0x7f08040a;

        public static int r26_ebf1f6 = 0x7f08040b;

        public static int r28_0effffff = 0x7f08040c;

        public static int r28_3478f6 = 0x7f08040d;

        public static int r28_f0f3f5 = 0x7f08040e;

        public static int r28_ffffff = 0x7f08040f;

        public static int r2_18_18_18_f6f8f9_s3_ebf1f6 = 0x7f080410;

        public static int r2_r20_ffffff = 0x7f080411;

        public static int r36_33ffffff = 0x7f080412;

        public static int r3_3478f6 = 0x7f080413;

        public static int r40_20_0_20_ffffff = 0x7f080414;

        public static int r4_f3f3f3 = 0x7f080415;

        public static int r4_ffffff = 0x7f080416;

        public static int r4_r18_0effffff = 0x7f080417;

        public static int r4_r18_e5e5eb = 0x7f080418;

        public static int r5_f1f1f4 = 0x7f080419;

        public static int r6_0d000000 = 0x7f08041a;

        public static int r6_4dd6dbe5 = 0x7f08041b;

        public static int r6_f3f3f3 = 0x7f08041c;

        public static int r6_ffe6e9ef = 0x7f08041d;

        public static int r6_ffffff = 0x7f08041e;

        public static int r6_store_4dffffff = 0x7f08041f;

        public static int r6_store_b3d6dbe5 = 0x7f080420;

        public static int r6_store_ebedf2 = 0x7f080421;

        public static int r8_0effffff = 0x7f080422;

        public static int r8_0fffffff = 0x7f080423;

        public static int r8_1affffff_stroke_33ffffff = 0x7f080424;

        public static int r8_29ffffff = 0x7f080425;

        public static int r8_3478f6_s1_143478f6 = 0x7f080426;

        public static int r8_4dffffff = 0x7f080427;

        public static int r8_ebf1f6 = 0x7f080428;

        public static int r8_f3f3f3 = 0x7f080429;

        public static int r8_f6f8f9_s1_ebf1f6 = 0x7f08042a;

        public static int r9_fdf8ec = 0x7f08042b;

        public static int r_051426 = 0x7f08042c;

        public static int r_120f1a = 0x7f08042d;

        public static int r_14ffffff = 0x7f08042e;

        public static int r_1a3478f6 = 0x7f08042f;

        public static int r_1a7a6efa = 0x7f080430;

        public static int r_3478f6 = 0x7f080431;

        public static int r_3478f6_stroke_2h = 0x7f080432;

        public static int r_4b5463 = 0x7f080433;

        public static int r_4dd6dbe5 = 0x7f080434;

        public static int r_5cffffff = 0x7f080435;

        public static int r_cc3478f6 = 0x7f080436;

        public static int r_e6ffffff = 0x7f080437;

        public static int r_eaf1f7 = 0x7f080438;

        public static int r_f3f3f3 = 0x7f080439;

        public static int r_f6f8f9 = 0x7f08043a;

        public static int r_faffffff = 0x7f08043b;

        public static int r_ff3661 = 0x7f08043c;

        public static int r_ff7a6efa = 0x7f08043d;

        public static int r_store_4dffffff = 0x7f08043e;

        public static int r_store_b3d6dbe5 = 0x7f08043f;

        public static int r_stroke_2_c9dce1 = 0x7f080440;

        public static int r_stroke_2_d07f3d = 0x7f080441;

        public static int r_stroke_2_ffc753 = 0x7f080442;

        public static int r_stroke_80d6dbe5 = 0x7f080443;

        public static int r_stroke_ebf1f6_white = 0x7f080444;

        public static int randomize = 0x7f080445;

        public static int real_life_lesson_unselected_plan = 0x7f080446;

        public static int record = 0x7f080447;

        public static int record_confirm_send = 0x7f080448;

        public static int rectangle_solid_gray777_corners15 = 0x7f080449;

        public static int rectangle_solid_gray_corners3 = 0x7f08044a;

        public static int rectangle_solid_green_corners3 = 0x7f08044b;

        public static int rectangle_solid_transparent_stroke3_green = 0x7f08044c;

        public static int red_dialog_bg = 0x7f08044d;

        public static int refreash_ic = 0x7f08044e;

        public static int refresh_nor_hints = 0x7f08044f;

        public static int result_error = 0x7f080450;

        public static int result_warning = 0x7f080451;

        public static int review_empty = 0x7f080452;

        public static int right = 0x7f080453;

        public static int right_free_22 = 0x7f080454;

        public static int right_subscribe_22 = 0x7f080455;

        public static int ring = 0x7f080456;

        public static int rip_r_3478f6 = 0x7f080457;

        public static int ripp = 0x7f080458;

        public static int ripp_04d187_c = 0x7f080459;

        public static int ripp_gradient_c_3478f6_c_516eff = 0x7f08045a;

        public static int ripp_gradient_c_7451ff_c_3478f6 = 0x7f08045b;

        public static int role_default = 0x7f08045c;

        public static int role_loading = 0x7f08045d;

        public static int role_play_bg = 0x7f08045e;

        public static int roleplay_talktab = 0x7f08045f;

        public static int root_expansion = 0x7f080460;

        public static int saved_32 = 0x7f080461;

        public static int saved_practite_52 = 0x7f080462;

        public static int scenarios = 0x7f080463;

        public static int score_end = 0x7f080464;

        public static int score_start = 0x7f080465;

        public static int selector_as_bucket = 0x7f080466;

        public static int selector_as_right = 0x7f080467;

        public static int selector_audio_text_bg = 0x7f080468;

        public static int selector_blue_20 = 0x7f080469;

        public static int selector_btn = 0x7f08046a;

        public static int selector_btn_config = 0x7f08046b;

        public static int selector_btn_ffffff_r28 = 0x7f08046c;

        public static int selector_btn_r10 = 0x7f08046d;

        public static int selector_btn_r22 = 0x7f08046e;

        public static int selector_btn_r24 = 0x7f08046f;

        public static int selector_btn_r28 = 0x7f080470;

        public static int selector_camera_take = 0x7f080471;

        public static int selector_chat_role_expand = 0x7f080472;

        public static int selector_chat_speed_bg = 0x7f080473;

        public static int selector_chat_translate_bg = 0x7f080474;

        public static int selector_check_20 = 0x7f080475;

        public static int selector_choose_bg = 0x7f080476;

        public static int selector_choose_interes_bg = 0x7f080477;

        public static int selector_collect = 0x7f080478;

        public static int selector_collect_24 = 0x7f080479;

        public static int selector_collect_bg = 0x7f08047a;

        public static int selector_collect_bg_52 = 0x7f08047b;

        public static int selector_confirm = 0x7f08047c;

        public static int selector_conversation_bg = 0x7f08047d;

        public static int selector_daily_check_in_day = 0x7f08047e;

        public static int selector_daily_check_in_item = 0x7f08047f;

        public static int selector_default_btn_bg = 0x7f080480;

        public static int selector_default_item_background = 0x7f080481;

        public static int selector_draw_line = 0x7f080482;

        public static int selector_edittext_bg = 0x7f080483;

        public static int selector_flash = 0x7f080484;

        public static int selector_grammar_bg = 0x7f080485;

        public static int selector_great = 0x7f080486;

        public static int selector_hints_romaji_32 = 0x7f080487;

        public static int selector_hints_translate_32 = 0x7f080488;

        public static int selector_input_bg = 0x7f080489;

        public static int selector_know = 0x7f08048a;

        public static int selector_league = 0x7f08048b;

        public static int selector_lesson_finish_tag_bg = 0x7f08048c;

        public static int selector_light = 0x7f08048d;

        public static int selector_like = 0x7f08048e;

        public static int selector_like_black = 0x7f08048f;

        public static int selector_mosaic = 0x7f080490;

        public static int selector_not_helpful = 0x7f080491;

        public static int selector_option_item_bg = 0x7f080492;

        public static int selector_oval_black = 0x7f080493;

        public static int selector_oval_blue = 0x7f080494;

        public static int selector_oval_green = 0x7f080495;

        public static int selector_oval_purple = 0x7f080496;

        public static int selector_oval_red = 0x7f080497;

        public static int selector_oval_white = 0x7f080498;

        public static int selector_oval_yellow = 0x7f080499;

        public static int selector_photo_status_bg = 0x7f08049a;

        public static int selector_plan_tab_title_bg = 0x7f08049b;

        public static int selector_pod_play = 0x7f08049c;

        public static int selector_practice_tab_title_bg = 0x7f08049d;

        public static int selector_preparaction_style_radio_bg = 0x7f08049e;

        public static int selector_purchase_item_bg = 0x7f08049f;

        public static int selector_purchase_item_up_bg = 0x7f0804a0;

        public static int selector_pw = 0x7f0804a1;

        public static int selector_role_style_bg = 0x7f0804a2;
        public static int selector_save = 0x7f0804a3;
        public static int selector_select_16 = 0x7f0804a4;
        public static int selector_setting_style_radio_bg = 0x7f0804a5;
        public static int selector_star = 0x7f0804a6;
        public static int selector_styled_pick = 0x7f0804a7;
        public static int selector_tab_account = 0x7f0804a8;
        public static int selector_tab_explore = 0x7f0804a9;
        public static int selector_tab_home = 0x7f0804aa;
        public static int selector_tab_review = 0x7f0804ab;
        public static int selector_tab_title_bg = 0x7f0804ac;
        public static int selector_text = 0x7f0804ad;
        public static int selector_topic_tab_bg = 0x7f0804ae;
        public static int selector_translate = 0x7f0804af;
        public static int selector_translate_20 = 0x7f0804b0;
        public static int selector_translate_24 = 0x7f0804b1;
        public static int selector_translate_24_2 = 0x7f0804b2;
        public static int selector_translate_52 = 0x7f0804b3;
        public static int selector_translate_54 = 0x7f0804b4;
        public static int selector_tutor_input_bg = 0x7f0804b5;
        public static int selector_tutor_voice_bg = 0x7f0804b6;
        public static int selector_tutor_voice_speed_bg = 0x7f0804b7;
        public static int selector_write_focus = 0x7f0804b8;
        public static int self_play = 0x7f0804b9;
        public static int self_play_1 = 0x7f0804ba;
        public static int self_play_2 = 0x7f0804bb;
        public static int send = 0x7f0804bc;
        public static int send_ripple = 0x7f0804bd;
        public static int send_ripple_bg = 0x7f0804be;
        public static int send_ripple_white = 0x7f0804bf;
        public static int setting = 0x7f0804c0;
        public static int settings_chat = 0x7f0804c1;
        public static int settings_slide = 0x7f0804c2;
        public static int shape_000000_white_16 = 0x7f0804c3;
        public static int shape_04d187_10_stroke_3 = 0x7f0804c4;
        public static int shape_04d187_4 = 0x7f0804c5;
        public static int shape_04d187_c = 0x7f0804c6;
        public static int shape_04d187_tr_bl_8 = 0x7f0804c7;
        public static int shape_061530_16 = 0x7f0804c8;
        public static int shape_0805142f_12 = 0x7f0804c9;
        public static int shape_091233 = 0x7f0804ca;
        public static int shape_0a331187_8 = 0x7f0804cb;
        public static int shape_0d04d187_4 = 0x7f0804cc;
        public static int shape_0d3478f6_8 = 0x7f0804cd;
        public static int shape_0d3478f6_r = 0x7f0804ce;
        public static int shape_0dff7700_4 = 0x7f0804cf;
        public static int shape_0f000000_bottom_10 = 0x7f0804d0;
        public static int shape_0f04d187_4 = 0x7f0804d1;
        public static int shape_0f3478f6_4 = 0x7f0804d2;
        public static int shape_0f3478f6_stroke_3478f6_16 = 0x7f0804d3;
        public static int shape_0fffa621_8 = 0x7f0804d4;
        public static int shape_143478f6_12 = 0x7f0804d5;
        public static int shape_143478f6_16 = 0x7f0804d6;
        public static int shape_143478f6_6 = 0x7f0804d7;
        public static int shape_143478f6_8 = 0x7f0804d8;
        public static int shape_143478f6_r = 0x7f0804d9;
        public static int shape_143478f6_stroe_3478f6_2 = 0x7f0804da;
        public static int shape_143478f6_stroe_3478f6_2_12 = 0x7f0804db;
        public static int shape_1a04d187_12 = 0x7f0804dc;
        public static int shape_1a04d187_6 = 0x7f0804dd;
        public static int shape_1a3478f6_12 = 0x7f0804de;
        public static int shape_1a3478f6_r = 0x7f0804df;
        public static int shape_1affa621_12 = 0x7f0804e0;
        public static int shape_24ffffff_r = 0x7f0804e1;
        public static int shape_323c50_16 = 0x7f0804e2;
        public static int shape_3478f6_10 = 0x7f0804e3;
        public static int shape_3478f6_36 = 0x7f0804e4;
        public static int shape_3478f6_516eff_c = 0x7f0804e5;
        public static int shape_3478f6_6 = 0x7f0804e6;
        public static int shape_3478f6_8 = 0x7f0804e7;
        public static int shape_3478f6_left_r = 0x7f0804e8;
        public static int shape_3478f6_right_r = 0x7f0804e9;
        public static int shape_42d6dbe5_14 = 0x7f0804ea;
        public static int shape_50_white_12 = 0x7f0804eb;
        public static int shape_50_white_14 = 0x7f0804ec;
        public static int shape_66d6dbe5_r = 0x7f0804ed;
        public static int shape_66ffffff_16 = 0x7f0804ee;
        public static int shape_66ffffff_r = 0x7f0804ef;
        public static int shape_66ffffff_stroe_33d6dbe5 = 0x7f0804f0;
        public static int shape_8005142f_tr_bl_8 = 0x7f0804f1;
        public static int shape_80d6dbe5_r = 0x7f0804f2;
        public static int shape_80ffffff_10 = 0x7f0804f3;
        public static int shape_80ffffff_16 = 0x7f0804f4;
        public static int shape_80ffffff_6 = 0x7f0804f5;
        public static int shape_80ffffff_r = 0x7f0804f6;
        public static int shape_99ffffff_16 = 0x7f0804f7;
        public static int shape_99ffffff_bottom_12 = 0x7f0804f8;
        public static int shape_99ffffff_bottom_24 = 0x7f0804f9;
        public static int shape_a6aebb_c = 0x7f0804fa;
        public static int shape_a8ffffff_f3f3f3 = 0x7f0804fb;
        public static int shape_a9c7ff_store_white_2 = 0x7f0804fc;
        public static int shape_about_us_contact_bg = 0x7f0804fd;
        public static int shape_about_us_wechat_group_bg = 0x7f0804fe;
        public static int shape_ai_translator_bg = 0x7f0804ff;
        public static int shape_audio_text_edittext_focus_bg = 0x7f080500;
        public static int shape_audio_text_edittext_normal_bg = 0x7f080501;
        public static int shape_avatar_04d187_3 = 0x7f080502;
        public static int shape_avatar_80d6dbe5_2h = 0x7f080503;
        public static int shape_avatar_ebf1f6_2h = 0x7f080504;
        public static int shape_avatar_ebf1f6_3 = 0x7f080505;
        public static int shape_b3d6dbe5_strok_1_r = 0x7f080506;
        public static int shape_bottom_dialog_bg = 0x7f080507;
        public static int shape_bottom_dialog_f2f5f7_bg = 0x7f080508;
        public static int shape_bottom_dialog_f3f3f3_bg = 0x7f080509;
        public static int shape_bottom_dialog_f6f8f9_bg = 0x7f08050a;
        public static int shape_bottom_dialog_fff8f5_bg = 0x7f08050b;
        public static int shape_bottom_dialog_gray_bg = 0x7f08050c;
        public static int shape_bottom_dialog_white_bg = 0x7f08050d;
        public static int shape_call_header_white = 0x7f08050e;
        public static int shape_ccffffff_12 = 0x7f08050f;
        public static int shape_ccffffff_16 = 0x7f080510;
        public static int shape_ccffffff_top_24 = 0x7f080511;
        public static int shape_charts_first_bg = 0x7f080512;
        public static int shape_charts_second_bg = 0x7f080513;
        public static int shape_charts_third_bg = 0x7f080514;
        public static int shape_chat_edittext_bg = 0x7f080515;
        public static int shape_chat_msg_from_robot = 0x7f080516;
        public static int shape_chat_msg_from_robot2 = 0x7f080517;
        public static int shape_chat_msg_from_robot_hint = 0x7f080518;
        public static int shape_chat_msg_from_user = 0x7f080519;
        public static int shape_chat_msg_from_user2 = 0x7f08051a;
        public static int shape_chat_speed_bg = 0x7f08051b;
        public static int shape_count_down_bottom = 0x7f08051c;
        public static int shape_count_down_bottom_12 = 0x7f08051d;
        public static int shape_d4f2e7_12 = 0x7f08051e;
        public static int shape_d4f2e7_stroe_143478f6_1 = 0x7f08051f;
        public static int shape_d4f2e7_top_24 = 0x7f080520;
        public static int shape_d5f6ea_16 = 0x7f080521;
        public static int shape_d6dbe5_10 = 0x7f080522;
        public static int shape_d6dbe5_12 = 0x7f080523;
        public static int shape_d6dbe5_bg = 0x7f080524;
        public static int shape_d6dbe5_fill = 0x7f080525;
        public static int shape_d6dbe5_r = 0x7f080526;
        public static int shape_dash_3_ced3cd_r = 0x7f080527;
        public static int shape_dash_3_d6dbe5_12 = 0x7f080528;
        public static int shape_dash_round = 0x7f080529;
        public static int shape_ebf1f6_12 = 0x7f08052a;
        public static int shape_ebf1f6_12_99ffffff_1px = 0x7f08052b;
        public static int shape_ebf1f6_2 = 0x7f08052c;
        public static int shape_ebf1f6_6 = 0x7f08052d;
        public static int shape_ebf1f6_r = 0x7f08052e;
        public static int shape_ebf1f6_stroe_143478f6_1 = 0x7f08052f;
        public static int shape_ebf1f6_top_24 = 0x7f080530;
        public static int shape_ebf1fe_12 = 0x7f080531;
        public static int shape_ebf1fe_16 = 0x7f080532;
        public static int shape_ebf1fe_6 = 0x7f080533;
        public static int shape_ebf3fc_top_24 = 0x7f080534;
        public static int shape_ebf3fc_top_32 = 0x7f080535;
        public static int shape_eff4fe_bottom_10 = 0x7f080536;
        public static int shape_f0f3f5_12 = 0x7f080537;
        public static int shape_f0f3f5_36 = 0x7f080538;
        public static int shape_f2f5f7_4 = 0x7f080539;
        public static int shape_f2f5f7_6 = 0x7f08053a;
        public static int shape_f2f5f7_8 = 0x7f08053b;
        public static int shape_f2f5f7_top_16 = 0x7f08053c;
        public static int shape_f2f5f7_top_24 = 0x7f08053d;
        public static int shape_f2f5f7_top_left_12 = 0x7f08053e;
        public static int shape_f2f5f7_top_right_12 = 0x7f08053f;
        public static int shape_f2faff_0000edf8_16 = 0x7f080540;
        public static int shape_f3f3f3_top_16 = 0x7f080541;
        public static int shape_f5f8fa_20 = 0x7f080542;
        public static int shape_f6f8f9_10 = 0x7f080543;
        public static int shape_f6f8f9_12 = 0x7f080544;
        public static int shape_f6f8f9_24 = 0x7f080545;
        public static int shape_f6f8f9_8 = 0x7f080546;
        public static int shape_f7fafc_bottom_12 = 0x7f080547;
        public static int shape_f9f9f9_bottom_24 = 0x7f080548;
        public static int shape_ff3478f6_4 = 0x7f080549;
        public static int shape_ff5a5a_r = 0x7f08054a;
        public static int shape_ffa621_12 = 0x7f08054b;
        public static int shape_ffe5e5_12 = 0x7f08054c;
        public static int shape_ffe5e5_16 = 0x7f08054d;
        public static int shape_ffe5e5_stroe_143478f6_1 = 0x7f08054e;
        public static int shape_ffe5e5_top_24 = 0x7f08054f;
        public static int shape_ffffff_bottom_12 = 0x7f080550;
        public static int shape_full_3478f6_10 = 0x7f080551;
        public static int shape_gra_08000000_00000000 = 0x7f080552;
        public static int shape_gra_ff6a82_613cff_8 = 0x7f080553;
        public static int shape_gradient_1f59b4ff_1f3478f6_1faf76ff_14 = 0x7f080554;
        public static int shape_gradient_cddfff_fef4ff = 0x7f080555;
        public static int shape_gradient_fdf7ff_f5faff_f0f6fc = 0x7f080556;
        public static int shape_gradient_ffe5e6_b4e6ff_d3ceff_5 = 0x7f080557;
        public static int shape_gradient_ffe5e6_b4e6ff_d3ceff_8 = 0x7f080558;
        public static int shape_gradient_pod_bg = 0x7f080559;
        public static int shape_grammar_error_bg = 0x7f08055a;
        public static int shape_grammar_right_bg = 0x7f08055b;
        public static int shape_high_value_bg = 0x7f08055c;
        public static int shape_home_welcome_bg = 0x7f08055d;
        public static int shape_intro_bg_small = 0x7f08055e;
        public static int shape_intro_bottom_bg = 0x7f08055f;
        public static int shape_left_chat_white = 0x7f080560;
        public static int shape_lesson_review = 0x7f080561;
        public static int shape_login_input_bg = 0x7f080562;
        public static int shape_picture_ai_hint_bg = 0x7f080563;
        public static int shape_picture_ai_hint_bg_20 = 0x7f080564;
        public static int shape_picture_chat_bg = 0x7f080565;
        public static int shape_picture_tutor_bg = 0x7f080566;
        public static int shape_picture_user_bg = 0x7f080567;
        public static int shape_premium_me_bg = 0x7f080568;
        public static int shape_purchas_item_bg = 0x7f080569;
        public static int shape_r_e6fafcff_s_290059ff = 0x7f08056a;
        public static int shape_rect_main_color = 0x7f08056b;
        public static int shape_rect_main_color_18 = 0x7f08056c;
        public static int shape_rect_white_8dp = 0x7f08056d;
        public static int shape_rect_white_color_18 = 0x7f08056e;
        public static int shape_refine_informal_bg = 0x7f08056f;
        public static int shape_review_advice_bg = 0x7f080570;
        public static int shape_review_best_bg = 0x7f080571;
        public static int shape_ring = 0x7f080572;
        public static int shape_role_avatar_bg_2 = 0x7f080573;
        public static int shape_role_avatar_bg_4 = 0x7f080574;
        public static int shape_role_conutry = 0x7f080575;
        public static int shape_role_play_tab_bg = 0x7f080576;
        public static int shape_scene_desc_textview_bg = 0x7f080577;
        public static int shape_secondary_color_f_corner_8dp = 0x7f080578;
        public static int shape_secondary_color_f_stroke_1dp = 0x7f080579;
        public static int shape_select_difficulty_bg = 0x7f08057a;
        public static int shape_select_difficulty_img = 0x7f08057b;
        public static int shape_selected_16_bg = 0x7f08057c;
        public static int shape_store_1_d6dbe5_10 = 0x7f08057d;
        public static int shape_store_1_d6dbe5_14 = 0x7f08057e;
        public static int shape_store_1_d6dbe5_r = 0x7f08057f;
        public static int shape_stroke_5_d6dbe5_r = 0x7f080580;
        public static int shape_stroke_d6dbe5_10 = 0x7f080581;
        public static int shape_switch_role_bg = 0x7f080582;
        public static int shape_task_selector = 0x7f080583;
        public static int shape_top_32_f6f8f9_bg = 0x7f080584;
        public static int shape_triangle = 0x7f080585;
        public static int shape_tutor_r_bg = 0x7f080586;
        public static int shape_tutor_user_bg = 0x7f080587;
        public static int shape_vertical_dotted_line_a8aeba = 0x7f080588;
        public static int shape_vertical_dotted_line_d6dbe5 = 0x7f080589;
        public static int shape_vertical_dotted_line_white_half = 0x7f08058a;
        public static int shape_voice_translator_bg = 0x7f08058b;
        public static int shape_white_10 = 0x7f08058c;
        public static int shape_white_10_stroke_3 = 0x7f08058d;
        public static int shape_white_12 = 0x7f08058e;
        public static int shape_white_14 = 0x7f08058f;
        public static int shape_white_16 = 0x7f080590;
        public static int shape_white_16_border_2 = 0x7f080591;
        public static int shape_white_20 = 0x7f080592;
        public static int shape_white_26 = 0x7f080593;
        public static int shape_white_4 = 0x7f080594;
        public static int shape_white_6 = 0x7f080595;
        public static int shape_white_bottom_16 = 0x7f080596;
        public static int shape_white_no_stroke_bottom_16 = 0x7f080597;
        public static int shape_white_r = 0x7f080598;
        public static int shape_white_stroe_ebf3fc_20 = 0x7f080599;
        public static int shape_white_stroke_ebf1f6_4 = 0x7f08059a;
        public static int shape_white_stroke_ebf1fe_12 = 0x7f08059b;
        public static int shape_white_stroke_ebf1fe_4 = 0x7f08059c;
        public static int shape_white_top_12 = 0x7f08059d;
        public static int shape_white_top_16 = 0x7f08059e;
        public static int shape_white_top_20 = 0x7f08059f;
        public static int shape_white_top_24 = 0x7f0805a0;
        public static int shape_white_top_24_no_stroke = 0x7f0805a1;
        public static int shape_white_top_28 = 0x7f0805a2;
        public static int shape_white_top_32 = 0x7f0805a3;
        public static int slogan_bg = 0x7f0805a4;
        public static int slow = 0x7f0805a5;
        public static int slow0 = 0x7f0805a6;
        public static int slow1 = 0x7f0805a7;
        public static int slow2 = 0x7f0805a8;
        public static int slow_play = 0x7f0805a9;
        public static int star_blue_normal = 0x7f0805aa;
        public static int star_blue_selected = 0x7f0805ab;
        public static int star_normal = 0x7f0805ac;
        public static int star_normal_24 = 0x7f0805ad;
        public static int star_normal_80 = 0x7f0805ae;
        public static int star_selected = 0x7f0805af;
        public static int star_selected_24 = 0x7f0805b0;
        public static int star_selected_80 = 0x7f0805b1;
        public static int streak_fire_120 = 0x7f0805b2;
        public static int streak_fire_32 = 0x7f0805b3;
        public static int streak_unfire_120 = 0x7f0805b4;
        public static int streak_unfire_32 = 0x7f0805b5;
        public static int styled_talk_bg = 0x7f0805b6;
        public static int svg_account_top_bg = 0x7f0805b7;
        public static int svg_adjust = 0x7f0805b8;
        public static int svg_arrow_16 = 0x7f0805b9;
        public static int svg_arrow_pre_24 = 0x7f0805ba;
        public static int svg_arrow_right_gray = 0x7f0805bb;
        public static int svg_assistant_close = 0x7f0805bc;
        public static int svg_audio_script = 0x7f0805bd;
        public static int svg_avatar = 0x7f0805be;
        public static int svg_avatar_bottom_ic = 0x7f0805bf;
        public static int svg_back = 0x7f0805c0;
        public static int svg_back_ccffffff = 0x7f0805c1;
        public static int svg_back_white = 0x7f0805c2;
        public static int svg_check = 0x7f0805c3;
        public static int svg_check_blue = 0x7f0805c4;
        public static int svg_clean = 0x7f0805c5;
        public static int svg_clear = 0x7f0805c6;
        public static int svg_close = 0x7f0805c7;
        public static int svg_close_alpha = 0x7f0805c8;
        public static int svg_close_fill = 0x7f0805c9;
        public static int svg_collect = 0x7f0805ca;
        public static int svg_collect_black = 0x7f0805cb;
        public static int svg_copy = 0x7f0805cc;
        public static int svg_difficulty_level = 0x7f0805cd;
        public static int svg_email = 0x7f0805ce;
        public static int svg_email_login = 0x7f0805cf;
        public static int svg_english_level_0 = 0x7f0805d0;
        public static int svg_english_level_1 = 0x7f0805d1;
        public static int svg_english_level_2 = 0x7f0805d2;
        public static int svg_english_level_3 = 0x7f0805d3;
        public static int svg_hide = 0x7f0805d4;
        public static int svg_history = 0x7f0805d5;
        public static int svg_info = 0x7f0805d6;
        public static int svg_keyboard = 0x7f0805d7;
        public static int svg_language_chinese = 0x7f0805d8;
        public static int svg_language_japan = 0x7f0805d9;
        public static int svg_language_korea = 0x7f0805da;
        public static int svg_language_spanish = 0x7f0805db;
        public static int svg_lesson_ic = 0x7f0805dc;
        public static int svg_lock = 0x7f0805dd;
        public static int svg_login_bg = 0x7f0805de;
        public static int svg_me = 0x7f0805df;
        public static int svg_menu = 0x7f0805e0;
        public static int svg_menu_tasks = 0x7f0805e1;
        public static int svg_no_pay = 0x7f0805e2;
        public static int svg_password = 0x7f0805e3;
        public static int svg_play_0 = 0x7f0805e4;
        public static int svg_play_1 = 0x7f0805e5;
        public static int svg_play_2 = 0x7f0805e6;
        public static int svg_play_blue = 0x7f0805e7;
        public static int svg_play_right_white = 0x7f0805e8;
        public static int svg_play_white = 0x7f0805e9;
        public static int svg_record = 0x7f0805ea;
        public static int svg_refresh_header = 0x7f0805eb;
        public static int svg_right = 0x7f0805ec;
        public static int svg_role_bg = 0x7f0805ed;
        public static int svg_send = 0x7f0805ee;
        public static int svg_setting = 0x7f0805ef;
        public static int svg_setting_bilibili = 0x7f0805f0;
        public static int svg_setting_contact_us = 0x7f0805f1;
        public static int svg_setting_facebook = 0x7f0805f2;
        public static int svg_setting_icon = 0x7f0805f3;
        public static int svg_setting_logout = 0x7f0805f4;
        public static int svg_speak = 0x7f0805f5;
        public static int svg_splash_logo = 0x7f0805f6;
        public static int svg_star = 0x7f0805f7;
        public static int svg_switch = 0x7f0805f8;
        public static int svg_switch_back = 0x7f0805f9;
        public static int svg_tab_account_normal = 0x7f0805fa;
        public static int svg_tab_account_selected = 0x7f0805fb;
        public static int svg_tab_home_normal = 0x7f0805fc;
        public static int svg_tab_home_selected = 0x7f0805fd;
        public static int svg_talk_me = 0x7f0805fe;
        public static int svg_telegram = 0x7f0805ff;
        public static int svg_translate = 0x7f080600;
        public static int svg_tutor_newchat = 0x7f080601;
        public static int svg_uncheck = 0x7f080602;
        public static int svg_wrong = 0x7f080603;
        public static int switch_custom_thumb_off = 0x7f080604;
        public static int switch_custom_thumb_on = 0x7f080605;
        public static int switch_custom_thumb_selector = 0x7f080606;
        public static int switch_custom_track_off = 0x7f080607;
        public static int switch_custom_track_on = 0x7f080608;
        public static int switch_custom_track_selector = 0x7f080609;
        public static int switch_gray = 0x7f08060a;
        public static int switch_premium_thumb_off = 0x7f08060b;
        public static int switch_premium_thumb_on = 0x7f08060c;
        public static int switch_premium_thumb_selector = 0x7f08060d;
        public static int switch_premium_track_off = 0x7f08060e;
        public static int switch_premium_track_on = 0x7f08060f;
        public static int switch_premium_track_selector = 0x7f080610;
        public static int switch_white = 0x7f080611;
        public static int tab_explore_normal = 0x7f080612;
        public static int tab_explore_selected = 0x7f080613;
        public static int tab_talk_click = 0x7f080614;
        public static int tab_talk_nor = 0x7f080615;
        public static int talk_me = 0x7f080616;
        public static int talk_me_ai_header = 0x7f080617;
        public static int task_done = 0x7f080618;
        public static int task_light_w = 0x7f080619;
        public static int task_unfinished = 0x7f08061a;
        public static int telegram = 0x7f08061b;
        public static int terms_ic = 0x7f08061c;
        public static int test_preparation_bg = 0x7f08061f;
        public static int tiktok = 0x7f080620;
        public static int top_refresh = 0x7f080623;
        public static int topic = 0x7f080624;
        public static int translate_black = 0x7f080625;
        public static int translate_circle_normal = 0x7f080626;
        public static int translate_circle_normal_2 = 0x7f080627;
        public static int translate_circle_normal_black = 0x7f080628;
        public static int translate_circle_normal_black_2 = 0x7f080629;
        public static int translate_circle_selected = 0x7f08062a;
        public static int translate_circle_selected_2 = 0x7f08062b;
        public static int translate_click_big_practice_52 = 0x7f08062c;
        public static int translate_click_hints = 0x7f08062d;
        public static int translate_nor28 = 0x7f08062e;
        public static int translate_nor_20 = 0x7f08062f;
    public static int translate_nor_big_practice_52 = 0x7f080630;

    public static int translate_normal = 0x7f080631;

    public static int translate_selected = 0x7f080632;

    public static int translate_selected_20 = 0x7f080633;

    public static int translate_un28 = 0x7f080634;

    public static int trasalte_nor_hints = 0x7f080635;

    public static int tutor_header_bg = 0x7f080636;

    public static int tutor_input_normal = 0x7f080637;

    public static int tutor_input_selected = 0x7f080638;

    public static int tutor_mode_lesson_home = 0x7f080639;

    public static int tutor_mode_talktab = 0x7f08063a;

    public static int un_crown = 0x7f08063b;

    public static int un_crown_16 = 0x7f08063c;

    public static int unsaved_32 = 0x7f08063d;

    public static int unsaved_practite_52 = 0x7f08063e;

    public static int voice_translation = 0x7f08063f;

    public static int voice_translator_40 = 0x7f080640;

    public static int well_done = 0x7f080641;

    public static int well_done_e = 0x7f080642;

    public static int wheat_ears_left = 0x7f080643;

    public static int wheat_ears_right = 0x7f080644;

    public static int word_wam_40 = 0x7f080645;

    public static int words = 0x7f080646;

    private drawable() {
    }
    }

    public static final class font {
    public static int honor_sans_bold = 0x7f090000;

    public static int honor_sans_demi_bold = 0x7f090001;

    public static int honor_sans_extra_bold = 0x7f090002;

    public static int honor_sans_light = 0x7f090003;

    public static int honor_sans_medium = 0x7f090004;

    public static int honor_sans_regular = 0x7f090005;

    private font() {
    }
    }

    public static final class id {
    public static int about_ai_tutor = 0x7f0a0013;

    public static int about_plan_bg = 0x7f0a0014;

    public static int about_plan_tv = 0x7f0a0015;

    public static int about_solravan = 0x7f0a0016;

    public static int about_tv = 0x7f0a0017;

    public static int access_denied_camer = 0x7f0a0019;

    public static int access_denied_cl = 0x7f0a001a;

    public static int access_denied_close = 0x7f0a001b;

    public static int access_denied_des = 0x7f0a001c;

    public static int access_denied_settings = 0x7f0a001d;

    public static int access_denied_title = 0x7f0a001e;

    public static int account_tv = 0x7f0a0040;

    public static int accumlated_ll = 0x7f0a0041;

    public static int accuracy_score_tv = 0x7f0a0042;

    public static int accuracy_score_tv0 = 0x7f0a0043;

    public static int accuracy_tv = 0x7f0a0044;

    public static int accuracy_tv0 = 0x7f0a0045;

    public static int action = 0x7f0a0046;

    public static int action_continue = 0x7f0a0051;

    public static int action_img = 0x7f0a0054;

    public static int action_layout = 0x7f0a0055;

    public static int action_loading = 0x7f0a0056;

    public static int action_open = 0x7f0a005c;

    public static int action_start_lesson = 0x7f0a005d;

    public static int action_sub_des = 0x7f0a005e;

    public static int action_translate = 0x7f0a0060;

    public static int action_tv = 0x7f0a0061;

    public static int action_upgrade = 0x7f0a0062;

    public static int active_plan_tv = 0x7f0a0064;

    public static int add_cover_img = 0x7f0a0067;

    public static int adjus_interests_arrow = 0x7f0a0068;

    public static int adjus_interests_tv = 0x7f0a0069;

    public static int adjus_interests_view = 0x7f0a006a;

    public static int adjus_learn_arrow = 0x7f0a006b;

    public static int adjus_learn_tv = 0x7f0a006c;

    public static int adjus_learn_view = 0x7f0a006d;

    public static int adjust_img = 0x7f0a006f;

    public static int advance_cl = 0x7f0a0071;

    public static int advance_des_tv = 0x7f0a0072;

    public static int advance_recycler_view = 0x7f0a0073;

    public static int advance_tutor_speed_radio_group = 0x7f0a0074;

    public static int advice_content = 0x7f0a0075;

    public static int advice_icon = 0x7f0a0076;

    public static int advice_layout = 0x7f0a0077;

    public static int advice_title = 0x7f0a0078;

    public static int age_arrow_img = 0x7f0a0079;

    public static int age_cl = 0x7f0a007a;

    public static int age_content = 0x7f0a007b;

    public static int age_title = 0x7f0a007c;

    public static int agree_tv = 0x7f0a007d;

    public static int aiStyleRadioGroup = 0x7f0a007e;

    public static int ai_bg = 0x7f0a007f;

    public static int ai_bottom_space = 0x7f0a0080;

    public static int ai_games = 0x7f0a0081;

    public static int ai_hi_scroll_view = 0x7f0a0082;

    public static int ai_hint_bg = 0x7f0a0083;

    public static int ai_hint_group = 0x7f0a0084;

    public static int ai_hint_refresh_img = 0x7f0a0085;

    public static int ai_hint_send = 0x7f0a0086;

    public static int ai_hint_translate_img = 0x7f0a0087;

    public static int ai_message_hint_bottom_space = 0x7f0a0088;

    public static int ai_message_hint_cl = 0x7f0a0089;

    public static int ai_message_hint_tv = 0x7f0a008a;

    public static int ai_message_romaji_tv = 0x7f0a008b;

    public static int ai_message_transalte_tv = 0x7f0a008c;

    public static int ai_message_translate_tv = 0x7f0a008d;

    public static int ai_message_tv = 0x7f0a008e;

    public static int ai_role_close = 0x7f0a008f;

    public static int ai_role_des_tv = 0x7f0a0090;

    public static int ai_role_edit = 0x7f0a0091;

    public static int ai_role_et = 0x7f0a0092;

    public static int ai_role_layout = 0x7f0a0093;

    public static int ai_role_title = 0x7f0a0094;

    public static int ai_role_tv = 0x7f0a0095;

    public static int ai_rolle_edit_view_cl = 0x7f0a0096;

    public static int ai_say = 0x7f0a0097;

    public static int ai_setting_tv = 0x7f0a0098;

    public static int ai_speaking_img = 0x7f0a0099;

    public static int ai_sub_des = 0x7f0a009a;

    public static int ai_thinking_img = 0x7f0a009b;

    public static int ai_title = 0x7f0a009c;

    public static int ai_tools = 0x7f0a009d;

    public static int ai_top_img = 0x7f0a009e;

    public static int ai_translator_click_view = 0x7f0a009f;

    public static int ai_tutor_cl = 0x7f0a00a0;

    public static int ai_writer_tv = 0x7f0a00a1;

    public static int album = 0x7f0a00a2;

    public static int album_box = 0x7f0a00a3;

    public static int album_name = 0x7f0a00a4;

    public static int all = 0x7f0a00a7;

    public static int all_bt = 0x7f0a00a8;

    public static int all_plan_cl = 0x7f0a00a9;

    public static int animation_cl = 0x7f0a00ad;

    public static int animation_img = 0x7f0a00ae;

    public static int animation_item1 = 0x7f0a00af;

    public static int animation_item2 = 0x7f0a00b0;

    public static int animation_item3 = 0x7f0a00b1;

    public static int animation_ll = 0x7f0a00b2;

    public static int animation_title = 0x7f0a00b3;

    public static int animation_top = 0x7f0a00b4;

    public static int animation_view = 0x7f0a00b5;

    public static int animattion_des = 0x7f0a00b6;

    public static int app_cl = 0x7f0a00b7;

    public static int app_des = 0x7f0a00b8;

    public static int app_img = 0x7f0a00b9;

    public static int app_install = 0x7f0a00ba;

    public static int app_title = 0x7f0a00bb;

    public static int appbar_layout = 0x7f0a00bc;

    public static int arrow = 0x7f0a00be;

    public static int arrow_img = 0x7f0a00bf;

    public static int arrow_left = 0x7f0a00c0;

    public static int arrow_right = 0x7f0a00c1;

    public static int audio_record_top_ll = 0x7f0a00c4;

    public static int audio_text_loading_view = 0x7f0a00c5;

    public static int audio_to_text_etInput = 0x7f0a00c6;

    public static int auto_pronunciation_line = 0x7f0a00cb;

    public static int auto_record_line = 0x7f0a00cc;

    public static int avatar = 0x7f0a00ce;

    public static int avatarBg = 0x7f0a00cf;

    public static int avatar_bg = 0x7f0a00d0;

    public static int avatar_bottom_ic = 0x7f0a00d1;

    public static int avatar_bottom_space = 0x7f0a00d2;

    public static int avatar_chat_tv = 0x7f0a00d3;

    public static int avatar_img = 0x7f0a00d4;

    public static int back = 0x7f0a00d5;

    public static int back_img = 0x7f0a00d6;

    public static int back_person_plan_cl = 0x7f0a00d7;

    public static int back_person_plan_title = 0x7f0a00d8;

    public static int background_img = 0x7f0a00d9;

    public static int banner = 0x7f0a00da;

    public static int barrier = 0x7f0a00db;

    public static int batter_img = 0x7f0a00dd;

    public static int batter_img_1 = 0x7f0a00de;

    public static int batter_num_ll = 0x7f0a00df;

    public static int battery_num_tv = 0x7f0a00e0;

    public static int benefits_tv = 0x7f0a00e3;

    public static int benefits_tv_1 = 0x7f0a00e4;

    public static int benefits_tv_10 = 0x7f0a00e5;

    public static int benefits_tv_2 = 0x7f0a00e6;

    public static int benefits_tv_3 = 0x7f0a00e7;

    public static int benefits_tv_4 = 0x7f0a00e8;

    public static int benefits_tv_5 = 0x7f0a00e9;

    public static int benefits_tv_6 = 0x7f0a00ea;

    public static int benefits_tv_7 = 0x7f0a00eb;

    public static int benefits_tv_8 = 0x7f0a00ec;

    public static int benefits_tv_9 = 0x7f0a00ed;

    public static int best_bg_view = 0x7f0a00ee;

    public static int best_img = 0x7f0a00ef;

    public static int best_num = 0x7f0a00f0;

    public static int best_num_des = 0x7f0a00f1;

    public static int best_practice_content = 0x7f0a00f2;

    public static int best_practice_layout = 0x7f0a00f3;

    public static int best_practice_score_tv = 0x7f0a00f4;

    public static int best_practice_tv = 0x7f0a00f5;

    public static int best_streak_ll = 0x7f0a00f6;

    public static int best_streak_num_tv = 0x7f0a00f7;

    public static int bevel = 0x7f0a00f8;

    public static int bg = 0x7f0a00f9;

    public static int bg_blur = 0x7f0a00fa;

    public static int bg_img = 0x7f0a00fb;

    public static int bg_space = 0x7f0a00fc;

    public static int bg_view = 0x7f0a00fd;

    public static int big_webp_img = 0x7f0a00fe;

    public static int biling_audio_des = 0x7f0a00ff;

    public static int biling_audio_title = 0x7f0a0100;

    public static int black = 0x7f0a0101;

    public static int blog_tv = 0x7f0a0103;

    public static int blue = 0x7f0a0104;

    public static int body = 0x7f0a0105;

    public static int body_panel = 0x7f0a0106;

    public static int body_viewpager = 0x7f0a0107;

    public static int book_img = 0x7f0a0108;

    public static int bottom = 0x7f0a0109;

    public static int bottom2_space = 0x7f0a010a;

    public static int bottomSpace = 0x7f0a010b;

    public static int bottom_1_space = 0x7f0a010c;

    public static int bottom_barrier = 0x7f0a010d;

    public static int bottom_bg = 0x7f0a010e;

    public static int bottom_bg_view = 0x7f0a010f;

    public static int bottom_bt_cl = 0x7f0a0110;

    public static int bottom_cl = 0x7f0a0111;

    public static int bottom_clear_space = 0x7f0a0112;

    public static int bottom_container = 0x7f0a0113;

    public static int bottom_des = 0x7f0a0114;

    public static int bottom_guidel_line = 0x7f0a0115;

    public static int bottom_img = 0x7f0a0116;

    public static int bottom_line = 0x7f0a0117;

    public static int bottom_navg_view = 0x7f0a0118;

    public static int bottom_panel = 0x7f0a0119;

    public static int bottom_record_space = 0x7f0a011a;

    public static int bottom_right_img = 0x7f0a011b;

    public static int bottom_space = 0x7f0a011c;

    public static int bottom_space2 = 0x7f0a011d;

    public static int bottom_space_1 = 0x7f0a011e;

    public static int bottom_space_2 = 0x7f0a011f;

    public static int bottom_space_3 = 0x7f0a0120;

    public static int bottom_space_bg = 0x7f0a0121;

    public static int bottom_space_s = 0x7f0a0122;

    public static int bottom_title = 0x7f0a0123;

    public static int bottom_to_top = 0x7f0a0124;

    public static int bottom_tv = 0x7f0a0125;

    public static int bottom_view = 0x7f0a0126;

    public static int bottom_view_guide = 0x7f0a0127;

    public static int bt_ll = 0x7f0a012f;

    public static int bt_tv = 0x7f0a0130;

    public static int btnContinue = 0x7f0a0131;

    public static int btnLogin = 0x7f0a0132;

    public static int btnPlayAudio = 0x7f0a0133;

    public static int btnRecord = 0x7f0a0134;

    public static int btnSend = 0x7f0a0135;

    public static int btnSignup = 0x7f0a0136;

    public static int btnStopRecord = 0x7f0a0137;

    public static int btn_check_in = 0x7f0a0138;

    public static int btn_continue = 0x7f0a0139;

    public static int btn_continue_tv = 0x7f0a013a;

    public static int btn_left = 0x7f0a013b;

    public static int btn_right = 0x7f0a013c;

    public static int btn_start = 0x7f0a013d;

    public static int build_tv = 0x7f0a013e;

    public static int bulb_img = 0x7f0a013f;

    public static int button_fail_reload = 0x7f0a0142;

    public static int calendar_view = 0x7f0a0143;

    public static int call_bt_cl = 0x7f0a0144;

    public static int call_mic = 0x7f0a0145;

    public static int call_pause = 0x7f0a0146;

    public static int call_setting = 0x7f0a0147;

    public static int call_up = 0x7f0a0148;

    public static int call_up_guide = 0x7f0a0149;

    public static int call_voice = 0x7f0a014a;

    public static int camera = 0x7f0a014b;

    public static int cancel = 0x7f0a014c;

    public static int cancel_bt = 0x7f0a014e;

    public static int cancel_tv = 0x7f0a0150;

    public static int card_bg = 0x7f0a0151;

    public static int card_cl = 0x7f0a0152;

    public static int card_space = 0x7f0a0153;

    public static int card_title = 0x7f0a0154;

    public static int card_view = 0x7f0a0155;

    public static int center = 0x7f0a0156;

    public static int center_ll = 0x7f0a0158;

    public static int change_img = 0x7f0a015c;

    public static int change_picture = 0x7f0a015d;

    public static int charts_des = 0x7f0a015e;

    public static int charts_exp = 0x7f0a015f;

    public static int charts_img = 0x7f0a0160;

    public static int charts_img_c = 0x7f0a0161;

    public static int charts_num = 0x7f0a0162;

    public static int charts_num_img = 0x7f0a0163;

    public static int charts_tips_des = 0x7f0a0164;

    public static int charts_tips_title = 0x7f0a0165;

    public static int chat_battery = 0x7f0a0166;

    public static int chat_history_tv = 0x7f0a0167;

    public static int chat_model_cl = 0x7f0a0168;

    public static int check_easy = 0x7f0a0169;

    public static int check_in_bt = 0x7f0a016a;

    public static int check_in_reward_sub_tv = 0x7f0a016b;

    public static int check_in_reward_tv = 0x7f0a016c;

    public static int check_space = 0x7f0a016d;

    public static int choose_ll = 0x7f0a0175;

    public static int choose_mode_bg = 0x7f0a0176;

    public static int choose_mode_ll = 0x7f0a0177;

    public static int choose_normal_ll = 0x7f0a0178;

    public static int choose_scroll_view = 0x7f0a0179;

    public static int choose_tv = 0x7f0a017a;

    public static int choose_word_result = 0x7f0a017b;

    public static int circle = 0x7f0a017d;

    public static int clAiStyle = 0x7f0a017f;

    public static int clAudio = 0x7f0a0180;

    public static int clAudioMode = 0x7f0a0181;

    public static int clAudioRecord = 0x7f0a0182;

    public static int clBlurText = 0x7f0a0183;

    public static int clBottom = 0x7f0a0184;

    public static int clBottom_top_space = 0x7f0a0185;

    public static int clContainer = 0x7f0a0186;

    public static int clDisplay = 0x7f0a0187;

    public static int clInput = 0x7f0a0188;

    public static int clMsg = 0x7f0a0189;

    public static int clPlayVoice = 0x7f0a018a;

    public static int clRoot = 0x7f0a018b;

    public static int clSpeechAssessment = 0x7f0a018c;

    public static int clTextMode = 0x7f0a018d;

    public static int clToolbar = 0x7f0a018e;

    public static int cl_auto_hints = 0x7f0a018f;

    public static int cl_auto_pronunciation = 0x7f0a0190;

    public static int cl_auto_record = 0x7f0a0191;

    public static int cl_auto_romaji = 0x7f0a0192;

    public static int cl_container = 0x7f0a0193;

    public static int cl_container_scroller = 0x7f0a0194;

    public static int cl_haptic_feedback = 0x7f0a0195;

    public static int cl_input_mode = 0x7f0a0196;

    public static int cl_send_verify_code_container = 0x7f0a0197;

    public static int cl_show_translate = 0x7f0a0198;

    public static int claim_it = 0x7f0a0199;

    public static int clean_context = 0x7f0a019a;

    public static int clean_img = 0x7f0a019b;

    public static int clear_img = 0x7f0a019c;

    public static int clear_ll = 0x7f0a019d;

    public static int click_retry = 0x7f0a019f;

    public static int click_retry_cl = 0x7f0a01a0;

    public static int click_tv = 0x7f0a01a1;

    public static int clip = 0x7f0a01a2;

    public static int close = 0x7f0a01a6;

    public static int close_cover = 0x7f0a01a7;

    public static int close_img = 0x7f0a01a8;

    public static int close_record = 0x7f0a01a9;

    public static int code0 = 0x7f0a01aa;

    public static int code1 = 0x7f0a01ab;

    public static int code2 = 0x7f0a01ac;

    public static int code3 = 0x7f0a01ad;

    public static int code4 = 0x7f0a01ae;

    public static int code5 = 0x7f0a01af;

    public static int code_hint_tv = 0x7f0a01b0;

    public static int collect_img = 0x7f0a01b2;

    public static int collect_loading_view = 0x7f0a01b3;

    public static int color_bar = 0x7f0a01b4;

    public static int color_undo = 0x7f0a01b5;

    public static int common_sentences_ll = 0x7f0a01c0;

    public static int common_usage_cl = 0x7f0a01c1;

    public static int common_usage_content_translate_tv = 0x7f0a01c2;

    public static int common_usage_content_tv = 0x7f0a01c3;

    public static int common_usage_like_img = 0x7f0a01c4;

    public static int common_usage_like_loading_view = 0x7f0a01c5;

    public static int common_usage_space = 0x7f0a01c6;

    public static int common_usage_title = 0x7f0a01c7;

    public static int common_usage_view = 0x7f0a01c8;

    public static int complete = 0x7f0a01c9;

    public static int completed_tv = 0x7f0a01ca;

    public static int completeness_score_tv = 0x7f0a01cb;

    public static int completeness_tv = 0x7f0a01cc;

    public static int config = 0x7f0a01ce;

    public static int confirm = 0x7f0a01cf;

    public static int connect_content = 0x7f0a01d2;

    public static int connect_title = 0x7f0a01d3;

    public static int constrain_error = 0x7f0a01d4;

    public static int contact_email = 0x7f0a01d5;

    public static int contact_email_cl = 0x7f0a01d6;

    public static int contact_email_des = 0x7f0a01d7;

    public static int contact_email_tv = 0x7f0a01d8;

    public static int contact_help_tv = 0x7f0a01d9;

    public static int container = 0x7f0a01da;

    public static int container_top_bg = 0x7f0a01db;

    public static int container_top_icon = 0x7f0a01dc;

    public static int container_top_title = 0x7f0a01dd;

    public static int content = 0x7f0a01de;

    public static int content1 = 0x7f0a01df;

    public static int content2 = 0x7f0a01e0;

    public static int contentContainer = 0x7f0a01e1;

    public static int content_bg = 0x7f0a01e3;

    public static int content_bottom_space = 0x7f0a01e4;

    public static int content_cl = 0x7f0a01e5;

    public static int content_cl_2 = 0x7f0a01e6;

    public static int content_container = 0x7f0a01e7;

    public static int content_img = 0x7f0a01e8;

    public static int content_list_view = 0x7f0a01e9;

    public static int content_ll = 0x7f0a01ea;

    public static int content_scroll_view = 0x7f0a01eb;

    public static int content_translate = 0x7f0a01ec;

    public static int content_translate_tv = 0x7f0a01ed;

    public static int content_tv = 0x7f0a01ee;

    public static int continue_tv = 0x7f0a01f0;

    public static int conversation_about_close = 0x7f0a01f1;

    public static int conversation_about_et = 0x7f0a01f2;

    public static int conversation_about_layout = 0x7f0a01f3;

    public static int conversation_about_title = 0x7f0a01f4;

    public static int conversation_mode_cl = 0x7f0a01f5;

    public static int coordinator = 0x7f0a01f6;

    public static int copy = 0x7f0a01f7;

    public static int copy_img = 0x7f0a01f8;

    public static int copy_line_view = 0x7f0a01f9;

    public static int copy_ll = 0x7f0a01fa;

    public static int copy_tv = 0x7f0a01fb;

    public static int correct_copy_img = 0x7f0a01fc;

    public static int correct_expansion_img = 0x7f0a01fd;

    public static int correct_like_img = 0x7f0a01fe;

    public static int correct_rate_item = 0x7f0a01ff;

    public static int correct_translate_img = 0x7f0a0200;

    public static int count_down_des = 0x7f0a0202;

    public static int count_down_hour = 0x7f0a0203;

    public static int count_down_ll = 0x7f0a0204;

    public static int count_down_min = 0x7f0a0205;

    public static int count_down_sec = 0x7f0a0206;

    public static int coup_bg_view = 0x7f0a0208;

    public static int course_series_title = 0x7f0a0209;

    public static int cover_ic = 0x7f0a020a;

    public static int cover_title = 0x7f0a020b;

    public static int create = 0x7f0a020c;

    public static int create_action = 0x7f0a020d;

    public static int create_new_conversation_cl = 0x7f0a020e;

    public static int create_title = 0x7f0a020f;

    public static int create_tutor_tv = 0x7f0a0210;

    public static int current_plan_des_tv_1 = 0x7f0a0211;

    public static int current_plan_des_tv_2 = 0x7f0a0212;

    public static int current_plan_title_tv = 0x7f0a0213;

    public static int current_study_ll = 0x7f0a0214;

    public static int current_study_title = 0x7f0a0215;

    public static int current_title = 0x7f0a0216;

    public static int customToolbarLayout = 0x7f0a0219;

    public static int customer_support_tv = 0x7f0a021a;

    public static int cvContainer = 0x7f0a021c;

    public static int cv_content = 0x7f0a021d;

    public static int daily_check_group = 0x7f0a021e;

    public static int daily_desc_tv = 0x7f0a021f;

    public static int daily_lesson_mask_view = 0x7f0a0220;

    public static int daily_lessonn_unlock_cl = 0x7f0a0221;

    public static int daily_title_tv = 0x7f0a0222;

    public static int dash_view = 0x7f0a0224;

    public static int date_tv = 0x7f0a0226;

    public static int day1_img = 0x7f0a0227;

    public static int day1_tv = 0x7f0a0228;

    public static int day2_img = 0x7f0a0229;

    public static int day2_tv = 0x7f0a022a;

    public static int day3_img = 0x7f0a022b;

    public static int day3_tv = 0x7f0a022c;

    public static int day4_img = 0x7f0a022d;

    public static int day4_tv = 0x7f0a022e;

    public static int day5_img = 0x7f0a022f;

    public static int day5_tv = 0x7f0a0230;

    public static int day6_img = 0x7f0a0231;

    public static int day6_tv = 0x7f0a0232;

    public static int day7_img = 0x7f0a0233;

    public static int day7_tv = 0x7f0a0234;

    public static int day_animation_selected_img = 0x7f0a0235;

    public static int day_streak_num_tv = 0x7f0a0236;

    public static int day_streak_tv = 0x7f0a0237;

    public static int day_tv = 0x7f0a0238;

    public static int days_cl = 0x7f0a0239;

    public static int days_ll = 0x7f0a023a;

    public static int days_scroll_view = 0x7f0a023b;

    public static int days_streak_ll = 0x7f0a023c;

    public static int delete = 0x7f0a0241;

    public static int delete_account_desc = 0x7f0a0242;

    public static int delete_account_title = 0x7f0a0243;

    public static int delete_line_view = 0x7f0a0244;

    public static int delete_tv = 0x7f0a0245;

    public static int des = 0x7f0a0247;

    public static int des2_tv = 0x7f0a0248;

    public static int des_barrier = 0x7f0a0249;

    public static int des_cl = 0x7f0a024a;

    public static int des_from = 0x7f0a024b;

    public static int des_from_content = 0x7f0a024c;

    public static int des_from_ic = 0x7f0a024d;

    public static int des_pic_bg = 0x7f0a024e;

    public static int des_rolle_edit_view_cl = 0x7f0a024f;

    public static int des_tv = 0x7f0a0250;

    public static int des_tv_1 = 0x7f0a0251;

    public static int des_tv_2 = 0x7f0a0252;

    public static int des_tv_3 = 0x7f0a0253;

    public static int desc = 0x7f0a0254;

    public static int desc_img = 0x7f0a0255;

    public static int desc_sub = 0x7f0a0256;

    public static int describe_picture = 0x7f0a0257;

    public static int describe_picture_action = 0x7f0a0258;

    public static int describe_picture_content = 0x7f0a0259;

    public static int describe_picture_expression = 0x7f0a025a;

    public static int describe_picture_logic = 0x7f0a025b;

    public static int describe_picture_title = 0x7f0a025c;

    public static int detail_bg = 0x7f0a0262;

    public static int detail_des_tv = 0x7f0a0263;

    public static int dialog_bg = 0x7f0a0264;

    public static int dialog_tv = 0x7f0a0266;
        public static int smart_refresh = 2131363663;
        public static int smart_reminder_switch = 2131363664;
        public static int smart_reminder_title = 2131363665;
        public static int smart_review_ll = 2131363666;
        public static int source_tv = 2131363672;
        public static int space = 2131363673;
        public static int space_bottom = 2131363674;
        public static int space_line = 2131363675;
        public static int space_right = 2131363676;
        public static int space_view = 2131363677;
        public static int space_view2 = 2131363678;
        public static int speak_free_tv = 2131363680;
        public static int speak_time_item = 2131363681;
        public static int speaking_img = 2131363682;
        public static int speed_bar = 2131363684;
        public static int spine_bg = 2131363686;
        public static int spine_cl = 2131363687;
        public static int spine_close_bg_view = 2131363688;
        public static int spine_close_cl = 2131363689;
        public static int spine_close_img = 2131363690;
        public static int spine_expand_img = 2131363691;
        public static int spine_img_bg = 2131363692;
        public static int spine_ll = 2131363693;
        public static int spine_mask_view = 2131363694;
        public static int spinner_retain_animation = 2131363695;
        public static int spline_cl = 2131363697;
        public static int spline_view = 2131363698;
        public static int standard_finish_bottom_view = 2131363708;
        public static int standard_lesson_finish_des = 2131363709;
        public static int standard_lesson_title = 2131363710;
        public static int star0 = 2131363711;
        public static int star0_selected = 2131363712;
        public static int star1 = 2131363713;
        public static int star1_img = 2131363714;
        public static int star1_selected = 2131363715;
        public static int star2 = 2131363716;
        public static int star2_img = 2131363717;
        public static int star2_selected = 2131363718;
        public static int star3_img = 2131363719;
        public static int star4_img = 2131363720;
        public static int star5_img = 2131363721;
        public static int star_1 = 2131363722;
        public static int star_2 = 2131363723;
        public static int star_animation = 2131363724;
        public static int stars = 2131363725;
        public static int start_conversation = 2131363730;
        public static int start_new_chat = 2131363731;
        public static int start_now = 2131363732;
        public static int start_over = 2131363733;
        public static int start_plan = 2131363734;
        public static int start_practice = 2131363735;
        public static int start_tv = 2131363736;
        public static int status_guide = 2131363740;
        public static int status_ll = 2131363741;
        public static int status_tv = 2131363742;
        public static int status_view = 2131363743;
        public static int statusbarutil_fake_status_bar_view = 2131363744;
        public static int statusbarutil_translucent_view = 2131363745;
        public static int stay_track_tv = 2131363746;
        public static int step_bg = 2131363747;
        public static int step_img_1 = 2131363748;
        public static int step_img_2 = 2131363749;
        public static int step_img_3 = 2131363750;
        public static int step_ll_1 = 2131363751;
        public static int step_ll_2 = 2131363752;
        public static int step_ll_3 = 2131363753;
        public static int step_ll_4 = 2131363754;
        public static int step_sub_1 = 2131363755;
        public static int step_sub_2 = 2131363756;
        public static int step_sub_3 = 2131363757;
        public static int step_title_1 = 2131363758;
        public static int step_title_2 = 2131363759;
        public static int step_title_3 = 2131363760;
        public static int sticker = 2131363761;
        public static int streak_animation = 2131363763;
        public static int streak_cl = 2131363764;
        public static int streak_evaluation_tv = 2131363765;
        public static int streak_img = 2131363766;
        public static int streak_lesson_progress_bar = 2131363767;
        public static int streak_num = 2131363768;
        public static int streak_num_des = 2131363769;
        public static int streak_num_tv = 2131363770;
        public static int streak_reminder_switch = 2131363771;
        public static int streak_reminder_title = 2131363772;
        public static int studing_title_tv = 2131363774;
        public static int study_des = 2131363775;
        public static int study_reminder_switch = 2131363776;
        public static int study_reminder_title = 2131363777;
        public static int study_unit_recycler_view = 2131363778;
        public static int studying_ll = 2131363779;
        public static int sub_barrier = 2131363780;
        public static int sub_des = 2131363781;
        public static int sub_des_barrier = 2131363782;
        public static int sub_img = 2131363783;
        public static int sub_title = 2131363784;
        public static int submit_bt = 2131363787;
        public static int submit_feedback_cl = 2131363788;
        public static int submit_feedback_des = 2131363789;
        public static int submit_feedback_tv = 2131363790;
        public static int subscribe_des = 2131363791;
        public static int subtitle = 2131363792;
        public static int subtitle_ic = 2131363793;
        public static int subtitle_tv = 2131363794;
        public static int suggest_tv = 2131363795;
        public static int surface_view = 2131363796;
        public static int swiper_refresh_layout = 2131363797;
        public static int switchAutoBlur = 2131363798;
        public static int switchAutoPlay = 2131363799;
        public static int switchSpeechAssessment = 2131363800;
        public static int switch__bg_view = 2131363801;
        public static int switch__title = 2131363802;
        public static int switch_advance_tutor_tv = 2131363803;
        public static int switch_auto_hints = 2131363804;
        public static int switch_auto_pronunciation = 2131363805;
        public static int switch_auto_record = 2131363806;
        public static int switch_auto_romaji = 2131363807;
        public static int switch_chat_task_animation = 2131363808;
        public static int switch_cl = 2131363809;
        public static int switch_des_tv = 2131363810;
        public static int switch_display_lang_tv = 2131363811;
        public static int switch_haptic_feedback = 2131363812;
        public static int switch_left_img = 2131363813;
        public static int switch_lesson_img = 2131363814;
        public static int switch_ll = 2131363815;
        public static int switch_plan = 2131363816;
        public static int switch_product = 2131363817;
        public static int switch_show_translate = 2131363818;
        public static int switch_subtitle = 2131363819;
        public static int switch_translate = 2131363820;
        public static int tab_bar = 2131363822;
        public static int tab_icon = 2131363823;
        public static int tab_layout = 2131363824;
        public static int tab_scroll_vh = 2131363825;
        public static int tab_scroll_view = 2131363826;
        public static int tab_shimmer_ll = 2131363827;
        public static int tab_title = 2131363828;
        public static int tag = 2131363829;
        public static int take_photo = 2131363843;
        public static int take_photo_cl = 2131363844;
        public static int talk_tv = 2131363845;
        public static int talk_two_tv = 2131363846;
        public static int tap_group = 2131363847;
        public static int tap_ll = 2131363848;
        public static int target_language_item = 2131363849;
        public static int task_complete_img = 2131363850;
        public static int task_complete_lottie = 2131363851;
        public static int task_complete_tv = 2131363852;
        public static int task_complete_view = 2131363853;
        public static int task_title = 2131363854;
        public static int tasks_cl = 2131363855;
        public static int teach_me_tvg = 2131363856;
        public static int telegram = 2131363857;
        public static int test_preparation_bg = 2131363860;
        public static int test_preparation_panel = 2131363861;
        public static int test_preparation_panel_action = 2131363862;
        public static int test_preparation_panel_content = 2131363863;
        public static int test_preparation_panel_title = 2131363864;
        public static int text = 2131363867;
        public static int text_back = 2131363874;
        public static int text_black = 2131363875;
        public static int text_blue = 2131363876;
        public static int text_color_bar = 2131363877;
        public static int text_finish = 2131363878;
        public static int text_green = 2131363879;
        public static int text_purple = 2131363883;
        public static int text_red = 2131363884;
        public static int text_trannslate = 2131363885;
        public static int text_view_cl = 2131363886;
        public static int text_view_ll = 2131363887;
        public static int text_white = 2131363888;
        public static int text_yellow = 2131363889;
        public static int texture_view = 2131363896;
        public static int thanks_tv = 2131363897;
        public static int theme_des_tv = 2131363898;
        public static int theme_tv = 2131363899;
        public static int tiitle = 2131363900;
        public static int tiktok = 2131363901;
        public static int time_change_cl = 2131363903;
        public static int time_content = 2131363904;
        public static int time_item = 2131363905;
        public static int time_picker = 2131363906;
        public static int time_title = 2131363907;
        public static int time_tv = 2131363908;
        public static int tip_1 = 2131363909;
        public static int tip_2 = 2131363910;
        public static int tip_3 = 2131363911;
        public static int tip_4 = 2131363912;
        public static int tip_img = 2131363913;
        public static int tips_des = 2131363914;
        public static int title = 2131363915;
        public static int title1 = 2131363916;
        public static int title2 = 2131363917;
        public static int title2_tv = 2131363918;
        public static int title3 = 2131363919;
        public static int title4 = 2131363920;
        public static int title5 = 2131363921;
        public static int title_bar = 2131363923;
        public static int title_hint = 2131363924;
        public static int title_non = 2131363925;
        public static int title_radio_group = 2131363926;
        public static int title_tv = 2131363928;
        public static int today_progress_bar = 2131363929;
        public static int today_tv = 2131363930;
        public static int tomorrow_desc = 2131363932;
        public static int tomorrow_label = 2131363933;
        public static int tomorrow_panel = 2131363934;
        public static int tomorrow_title = 2131363935;
        public static int tool_bar = 2131363936;
        public static int toolbar_title = 2131363937;
        public static int tools = 2131363938;
        public static int tools_recycler_view = 2131363939;
        public static int top = 2131363940;
        public static int top_active_plan_cl = 2131363942;
        public static int top_anim_space = 2131363943;
        public static int top_barrier = 2131363944;
        public static int top_bg = 2131363945;
        public static int top_bg_img = 2131363946;
        public static int top_bottom_space = 2131363947;
        public static int top_cl = 2131363948;
        public static int top_content = 2131363949;
        public static int top_content_cl = 2131363950;
        public static int top_guide = 2131363951;
        public static int top_guide_line = 2131363952;
        public static int top_guidel_line = 2131363953;
        public static int top_hint_ll = 2131363954;
        public static int top_hint_sub = 2131363955;
        public static int top_ic = 2131363956;
        public static int top_img = 2131363957;
        public static int top_img_mask = 2131363958;
        public static int top_lef_img = 2131363959;
        public static int top_line_view = 2131363960;
        public static int top_mask_view = 2131363961;
        public static int top_panel = 2131363962;
        public static int top_romaji_content = 2131363963;
        public static int top_scrollview = 2131363964;
        public static int top_space = 2131363965;
        public static int top_status = 2131363966;
        public static int top_sub_title = 2131363967;
        public static int top_tips_tv = 2131363968;
        public static int top_title = 2131363969;
        public static int top_title_cl = 2131363970;
        public static int top_title_ll = 2131363971;
        public static int top_to_bottom = 2131363972;
        public static int top_tv = 2131363973;
        public static int top_view = 2131363974;
        public static int top_view_bg = 2131363975;
        public static int topics = 2131363976;
        public static int topics_interest_item = 2131363977;
        public static int total_exp_item = 2131363978;
        public static int track_tv = 2131363980;
        public static int transition_result_cl = 2131363986;
        public static int transition_result_tv = 2131363987;
        public static int translate = 2131363990;
        public static int translate_cl = 2131363991;
        public static int translate_content = 2131363992;
        public static int translate_ic = 2131363993;
        public static int translate_img = 2131363994;
        public static int translate_loading = 2131363995;
        public static int translate_loading_view = 2131363996;
        public static int translate_lottile_view = 2131363997;
        public static int translate_space = 2131363998;
        public static int translate_tip_tv = 2131363999;
        public static int translate_tv = 2131364000;
        public static int translation_switch = 2131364001;
        public static int translation_tv = 2131364002;
        public static int traslate_again = 2131364003;
        public static int triangle_layout = 2131364005;
        public static int try_again = 2131364006;
        public static int try_again_tv = 2131364007;
        public static int try_say_tv = 2131364008;
        public static int tutor_advice = 2131364009;
        public static int tutor_arrow_img = 2131364010;
        public static int tutor_audio_des = 2131364011;
        public static int tutor_audio_setting_cl = 2131364012;
        public static int tutor_audio_switch = 2131364013;
        public static int tutor_audio_title = 2131364014;
        public static int tutor_bata = 2131364015;
        public static int tutor_bg_view = 2131364016;
        public static int tutor_chat_bg = 2131364017;
        public static int tutor_cl = 2131364018;
        public static int tutor_content = 2131364019;
        public static int tutor_icon = 2131364020;
        public static int tutor_img = 2131364021;
        public static int tutor_iv_arrow = 2131364022;
        public static int tutor_mode_arrow = 2131364023;
        public static int tutor_mode_cl = 2131364024;
        public static int tutor_mode_img = 2131364025;
        public static int tutor_mode_sub = 2131364026;
        public static int tutor_mode_title = 2131364027;
        public static int tutor_profile_tv = 2131364028;
        public static int tutor_space = 2131364029;
        public static int tutor_sub = 2131364030;
        public static int tutor_title = 2131364031;
        public static int tutor_title_img = 2131364032;
        public static int tutor_title_tv = 2131364033;
        public static int tutor_tv = 2131364034;
        public static int tutor_voice_ll = 2131364035;
        public static int tutor_voice_tv = 2131364036;
        public static int tv = 2131364037;
        public static int tvAiStyle = 2131364038;
        public static int tvBlurText = 2131364039;
        public static int tvError = 2131364040;
        public static int tvForgotPassword = 2131364041;
        public static int tvLeft = 2131364042;
        public static int tvLevel = 2131364043;
        public static int tvLevelDesc = 2131364044;
        public static int tvMsg = 2131364045;
        public static int tvName = 2131364046;
        public static int tvNationality = 2131364047;
        public static int tvNoAccount = 2131364048;
        public static int tvPlayVoice = 2131364049;
        public static int tvReason = 2131364050;
        public static int tvReasonTitle = 2131364051;
        public static int tvRight = 2131364052;
        public static int tvRomajiMsg = 2131364053;
        public static int tvSceneDesc = 2131364054;
        public static int tvSignin = 2131364055;
        public static int tvSignup = 2131364056;
        public static int tvSpeechAssessment = 2131364057;
        public static int tvSpeedTitle = 2131364058;
        public static int tvStatus = 2131364059;
        public static int tvStyle = 2131364060;
        public static int tvSubWelcome = 2131364061;
        public static int tvTab = 2131364062;
        public static int tvTitle = 2131364063;
        public static int tvTopicName = 2131364064;
        public static int tvTranslate = 2131364065;
        public static int tvTranslateMsg = 2131364066;
        public static int tvWelcome = 2131364067;
        public static int tvWord = 2131364068;
        public static int tvWordTranslate = 2131364069;
        public static int tv_action_shader = 2131364070;
        public static int tv_auto_hints = 2131364071;
        public static int tv_auto_pronunciation = 2131364072;
        public static int tv_auto_pronunciation_tips = 2131364073;
        public static int tv_auto_record = 2131364074;
        public static int tv_auto_romaji = 2131364075;
        public static int tv_chat_task_animation = 2131364076;
        public static int tv_content = 2131364077;
        public static int tv_date_des = 2131364078;
        public static int tv_des = 2131364079;
        public static int tv_desc = 2131364080;
        public static int tv_haptic_feedback = 2131364081;
        public static int tv_kown = 2131364082;
        public static int tv_native_topic_name = 2131364083;
        public static int tv_one = 2131364084;
        public static int tv_one_title = 2131364085;
        public static int tv_origin = 2131364086;
        public static int tv_result = 2131364087;
        public static int tv_right = 2131364088;
        public static int tv_send_directly = 2131364089;
        public static int tv_show_translate = 2131364090;
        public static int tv_sub_des_1 = 2131364091;
        public static int tv_sub_des_2 = 2131364092;
        public static int tv_switch_roles = 2131364093;
        public static int tv_text_num = 2131364094;
        public static int tv_time_down_right = 2131364095;
        public static int tv_time_down_top = 2131364096;
        public static int tv_title = 2131364097;
        public static int tv_toast_text = 2131364098;
        public static int tv_translate = 2131364099;
        public static int tv_two = 2131364100;
        public static int tv_two_title = 2131364101;
        public static int type_big = 2131364102;
        public static int type_long = 2131364103;
        public static int unit_tv = 2131364106;
        public static int upgrade_action = 2131364110;
        public static int upgrade_bg = 2131364111;
        public static int upgrade_title_tv = 2131364112;
        public static int upgrade_tv = 2131364113;
        public static int upload_error_cl = 2131364114;
        public static int upload_error_img = 2131364115;
        public static int upload_error_retry = 2131364116;
        public static int upload_error_title = 2131364117;
        public static int upload_tv = 2131364118;
        public static int used_words_score_tv = 2131364120;
        public static int used_words_tv = 2131364121;
        public static int user_id_content = 2131364122;
        public static int user_id_title = 2131364123;
        public static int user_id_tv = 2131364124;
        public static int user_mode = 2131364125;
        public static int user_photo = 2131364126;
        public static int users_sub_tv = 2131364127;
        public static int users_tv = 2131364128;
        public static int valid_until = 2131364129;
        public static int validation_confirm = 2131364130;
        public static int version = 2131364131;
        public static int vertical_scroll_view = 2131364133;
        public static int view_1 = 2131364135;
        public static int view_10 = 2131364136;
        public static int view_11 = 2131364137;
        public static int view_12 = 2131364138;
        public static int view_13 = 2131364139;
        public static int view_14 = 2131364140;
        public static int view_15 = 2131364141;
        public static int view_16 = 2131364142;
        public static int view_17 = 2131364143;
        public static int view_18 = 2131364144;
        public static int view_19 = 2131364145;
        public static int view_2 = 2131364146;
        public static int view_21 = 2131364147;
        public static int view_22 = 2131364148;
        public static int view_3 = 2131364149;
        public static int view_30 = 2131364150;
        public static int view_31 = 2131364151;
        public static int view_32 = 2131364152;
        public static int view_33 = 2131364153;
        public static int view_34 = 2131364154;
        public static int view_35 = 2131364155;
        public static int view_36 = 2131364156;
        public static int view_37 = 2131364157;
        public static int view_38 = 2131364158;
        public static int view_39 = 2131364159;
        public static int view_4 = 2131364160;
        public static int view_40 = 2131364161;
        public static int view_41 = 2131364162;
        public static int view_4_1 = 2131364163;
        public static int view_5 = 2131364164;
        public static int view_51 = 2131364165;
        public static int view_6 = 2131364166;
        public static int view_61 = 2131364167;
        public static int view_7 = 2131364168;
        public static int view_71 = 2131364169;
        public static int view_8 = 2131364170;
        public static int view_81 = 2131364171;
        public static int view_9 = 2131364172;
        public static int view_header = 2131364173;
        public static int view_one = 2131364175;
        public static int view_pager2 = 2131364176;
        public static int view_pager_space = 2131364177;
        public static int view_question = 2131364178;
        public static int view_two = 2131364183;
        public static int viewpager2 = 2131364184;
        public static int vip_date_tv = 2131364185;
        public static int vip_tv = 2131364186;
        public static int voiceWaveView = 2131364189;
        public static int voice_ai_writer_tv = 2131364190;
        public static int voice_bg = 2131364191;
        public static int voice_bottom_space = 2131364192;
        public static int voice_count_item = 2131364193;
        public static int voice_edit_view = 2131364194;
        public static int voice_img = 2131364195;
        public static int voice_sub_des = 2131364196;
        public static int voice_title = 2131364197;
        public static int voice_top_img = 2131364198;
        public static int voice_translate = 2131364199;
        public static int voice_translator_click_view = 2131364200;
        public static int voice_vibe_cl = 2131364201;
        public static int voice_vibe_tv = 2131364202;
        public static int voice_write_img = 2131364203;
        public static int voice_write_lottie_view = 2131364204;
        public static int web_error_desc = 2131364205;
        public static int web_error_image = 2131364206;
        public static int web_error_title = 2131364207;
        public static int web_view_failed = 2131364208;
        public static int webp_animation = 2131364209;
        public static int week_bg_view = 2131364210;
        public static int week_img = 2131364211;
        public static int week_num = 2131364212;
        public static int week_num_des = 2131364213;
        public static int well_come_cl = 2131364214;
        public static int well_come_des = 2131364215;
        public static int well_come_title = 2131364216;
        public static int well_down_ll = 2131364217;
        public static int white = 2131364219;
        public static int white_bg = 2131364220;
        public static int word_barrier = 2131364224;
        public static int word_bottom_view = 2131364225;
        public static int word_cam = 2131364226;
        public static int word_choose_view = 2131364227;
        public static int word_cl = 2131364228;
        public static int word_collect_list = 2131364229;
        public static int word_finish = 2131364230;
        public static int word_recycle_view = 2131364231;
        public static int word_see_all_ll = 2131364232;
        public static int word_space = 2131364233;
        public static int word_sub = 2131364234;
        public static int word_title = 2131364235;
        public static int words = 2131364236;
        public static int words_arrow = 2131364237;
        public static int words_empty_view = 2131364238;
        public static int words_list_view = 2131364239;
        public static int write_img = 2131364242;
        public static int write_lottie_view = 2131364243;
        public static int yellow = 2131364244;
        public static int you_plan_bg_img = 2131364245;
        public static int you_plan_desc = 2131364246;
        public static int you_plan_tv = 2131364247;
        public static int your_code = 2131364248;
        public static int your_des = 2131364249;
        public static int your_rolle_edit_view_cl = 2131364250;

    }

    public static final class integer {
        public static int type_child = 2131427362;
        public static int type_footer = 2131427363;
        public static int type_header = 2131427364;

    }

    public static final class layout {
    public static int activity_about_ai_tutor=0x7f0d001c;
    public static int activity_about_talk_me=0x7f0d001d;
    public static int activity_accounts=0x7f0d001e;
    public static int activity_adjust_plan=0x7f0d001f;
    public static int activity_ai_translate=0x7f0d0020;
    public static int activity_ai_tutor_chat=0x7f0d0021;
    public static int activity_ai_tutor_history=0x7f0d0022;
    public static int activity_all_plan=0x7f0d0023;
    public static int activity_analysis=0x7f0d0024;
    public static int activity_chat=0x7f0d0025;
    public static int activity_chat_setting=0x7f0d0026;
    public static int activity_choose_lesson=0x7f0d0027;
    public static int activity_collect=0x7f0d0028;
    public static int activity_contact_us=0x7f0d0029;
    public static int activity_coupon=0x7f0d002a;
    public static int activity_create_role=0x7f0d002b;
    public static int activity_create_role_new=0x7f0d002c;
    public static int activity_create_tutor=0x7f0d002d;
    public static int activity_create_tutor_lesson=0x7f0d002e;
    public static int activity_daily_lesson_guide=0x7f0d002f;
    public static int activity_dialogue_examples=0x7f0d0030;
    public static int activity_display_language=0x7f0d0031;
    public static int activity_earn_battery=0x7f0d0032;
    public static int activity_explore_detail=0x7f0d0033;
    public static int activity_explore_more=0x7f0d0034;
    public static int activity_feedback=0x7f0d0035;
    public static int activity_free_gift_code=0x7f0d0036;
    public static int activity_free_premium=0x7f0d0037;
    public static int activity_gift_code=0x7f0d0038;
    public static int activity_help_center=0x7f0d0039;
    public static int activity_home=0x7f0d003a;
    public static int activity_intro=0x7f0d003b;
    public static int activity_intro2=0x7f0d003c;
    public static int activity_intro3=0x7f0d003d;
    public static int activity_invite=0x7f0d003e;
    public static int activity_join_league=0x7f0d003f;
    public static int activity_knowledge_outline=0x7f0d0040;
    public static int activity_league_charts=0x7f0d0041;
    public static int activity_league_guide=0x7f0d0042;
    public static int activity_lesson_details=0x7f0d0043;
    public static int activity_lesson_finish=0x7f0d0044;
    public static int activity_lesson_history=0x7f0d0045;
    public static int activity_listen_pod=0x7f0d0046;
    public static int activity_listen_talk=0x7f0d0047;
    public static int activity_notification_setting=0x7f0d0048;
    public static int activity_personal_plan=0x7f0d0049;
    public static int activity_picture_chat=0x7f0d004a;
    public static int activity_plan=0x7f0d004b;
    public static int activity_practice_history=0x7f0d004c;
    public static int activity_practice_picture=0x7f0d004d;
    public static int activity_practice_record=0x7f0d004e;
    public static int activity_practice_select_picture=0x7f0d004f;
    public static int activity_preference=0x7f0d0050;
    public static int activity_premium_plan=0x7f0d0051;
    public static int activity_premium_purchase=0x7f0d0052;
    public static int activity_preparation=0x7f0d0053;
    public static int activity_preparation_new=0x7f0d0054;
    public static int activity_preparation_word=0x7f0d0055;
    public static int activity_preview=0x7f0d0056;
    public static int activity_purchase_fail=0x7f0d0057;
    public static int activity_purchase_new_user=0x7f0d0058;
    public static int activity_quick_questions=0x7f0d0059;
    public static int activity_recommend_premium=0x7f0d005a;
    public static int activity_regular_lesson=0x7f0d005b;
    public static int activity_report=0x7f0d005c;
    public static int activity_retain_purchase=0x7f0d005d;
    public static int activity_review_kown=0x7f0d005e;
    public static int activity_review_league_charts=0x7f0d005f;
    public static int activity_role_play=0x7f0d0060;
    public static int activity_role_play_history=0x7f0d0061;
    public static int activity_role_play_saved=0x7f0d0062;
    public static int activity_saved=0x7f0d0063;
    public static int activity_scripted_dialogue=0x7f0d0064;
    public static int activity_settings=0x7f0d0065;
    public static int activity_single_fragment_container=0x7f0d0066;
    public static int activity_single_preparation=0x7f0d0067;
    public static int activity_smart_review=0x7f0d0068;
    public static int activity_splash=0x7f0d0069;
    public static int activity_streak_general_info=0x7f0d006a;
    public static int activity_streak_history=0x7f0d006b;
    public static int activity_streak_lesson_detail=0x7f0d006c;
    public static int activity_streak_preparation=0x7f0d006d;
    public static int activity_study_plan=0x7f0d006e;
    public static int activity_study_reminder=0x7f0d006f;
    public static int activity_styled_talk=0x7f0d0070;
    public static int activity_switch_role=0x7f0d0071;
    public static int activity_take_photo=0x7f0d0072;
    public static int activity_test_audio=0x7f0d0073;
    public static int activity_test_preparation=0x7f0d0074;
    public static int activity_theme_lession_detail=0x7f0d0075;
    public static int activity_topic_detail=0x7f0d0076;
    public static int activity_tutor_mode_talk=0x7f0d0077;
    public static int activity_unfamiliar_word_line_base=0x7f0d0078;
    public static int activity_voice_translate=0x7f0d0079;
    public static int activity_webview=0x7f0d007a;
    public static int activity_what_in_pictures=0x7f0d007b;
    public static int activity_word_lines_collect=0x7f0d007c;
    public static int custom_toolbar_layout=0x7f0d0085;
    public static int dialog_adjust_plan=0x7f0d0095;
    public static int dialog_ai_tutor=0x7f0d0096;
    public static int dialog_app_rate_guide=0x7f0d0097;
    public static int dialog_audio_script=0x7f0d0098;
    public static int dialog_biling_audio_tutor=0x7f0d0099;
    public static int dialog_bottom_check_grammar=0x7f0d009a;
    public static int dialog_call_phone=0x7f0d009b;
    public static int dialog_chat_hints=0x7f0d009c;
    public static int dialog_chat_lookup_word=0x7f0d009d;
    public static int dialog_chat_translate=0x7f0d009e;
    public static int dialog_check_time_error=0x7f0d009f;
    public static int dialog_choose_bg=0x7f0d00a0;
    public static int dialog_choose_photo=0x7f0d00a1;
    public static int dialog_choose_photo_new=0x7f0d00a2;
    public static int dialog_complete_all_plan=0x7f0d00a3;
    public static int dialog_confirm_clear_context=0x7f0d00a4;
    public static int dialog_create_lesson_result=0x7f0d00a5;
    public static int dialog_daily_check_in=0x7f0d00a6;
    public static int dialog_delete_account=0x7f0d00a7;
    public static int dialog_examples=0x7f0d00a8;
    public static int dialog_expansion=0x7f0d00a9;
    public static int dialog_explore_detail=0x7f0d00aa;
    public static int dialog_feedback_succ=0x7f0d00ab;
    public static int dialog_get_battery=0x7f0d00ac;
    public static int dialog_get_call_premium_guide=0x7f0d00ad;
    public static int dialog_get_photo_premium=0x7f0d00ae;
    public static int dialog_get_premium=0x7f0d00af;
    public static int dialog_get_premium_img=0x7f0d00b0;
    public static int dialog_get_role_premium=0x7f0d00b1;
    public static int dialog_invitation_code=0x7f0d00b2;
    public static int dialog_leave_lesson=0x7f0d00b3;
    public static int dialog_lesson_finish=0x7f0d00b4;
    public static int dialog_lesson_level=0x7f0d00b5;
    public static int dialog_lesson_over_view=0x7f0d00b6;
    public static int dialog_lesson_quit=0x7f0d00b7;
    public static int dialog_lesson_task=0x7f0d00b8;
    public static int dialog_limit_num=0x7f0d00b9;
    public static int dialog_loading=0x7f0d00ba;
    public static int dialog_login=0x7f0d00bb;
    public static int dialog_long_click=0x7f0d00bc;
    public static int dialog_new_user_purchase=0x7f0d00bd;
    public static int dialog_notification_setting_guide=0x7f0d00be;
    public static int dialog_optional=0x7f0d00bf;
    public static int dialog_particulars=0x7f0d00c0;
    public static int dialog_permission_guide_layout=0x7f0d00c1;
    public static int dialog_personal_plan=0x7f0d00c2;
    public static int dialog_pick_up_lesson_left=0x7f0d00c3;
    public static int dialog_premium_reward=0x7f0d00c4;
    public static int dialog_premiun_more_plan=0x7f0d00c5;
    public static int dialog_preparation=0x7f0d00c6;
    public static int dialog_purchase_retain=0x7f0d00c7;
    public static int dialog_recommend_app=0x7f0d00c8;
    public static int dialog_record=0x7f0d00c9;
    public static int dialog_report_problem=0x7f0d00ca;
    public static int dialog_require_advance_tutor=0x7f0d00cb;
    public static int dialog_restore_result=0x7f0d00cc;
    public static int dialog_result=0x7f0d00cd;
    public static int dialog_review_explanation=0x7f0d00ce;
    public static int dialog_role_play_info=0x7f0d00cf;
    public static int dialog_scene_over_view=0x7f0d00d0;
    public static int dialog_see_all_word=0x7f0d00d1;
    public static int dialog_speak_free=0x7f0d00d2;
    public static int dialog_streak=0x7f0d00d3;
    public static int dialog_streak_prepration_finish=0x7f0d00d4;
    public static int dialog_success=0x7f0d00d5;
    public static int dialog_switch_confirm_layout=0x7f0d00d6;
    public static int dialog_switch_lesson=0x7f0d00d7;
    public static int dialog_switch_person_plan=0x7f0d00d8;
    public static int dialog_talk_about=0x7f0d00d9;
    public static int dialog_talk_time_finish=0x7f0d00da;
    public static int dialog_time_picker=0x7f0d00db;
    public static int dialog_tutor_audio_setting=0x7f0d00dc;
    public static int dialog_tutor_talk_info=0x7f0d00dd;
    public static int dialog_view_page_guide=0x7f0d00de;
    public static int dialog_word=0x7f0d00df;
    public static int fragment_about_you_part=0x7f0d00eb;
    public static int fragment_account=0x7f0d00ec;
    public static int fragment_ai_game=0x7f0d00ed;
    public static int fragment_ai_tools=0x7f0d00ee;
    public static int fragment_ai_tutor=0x7f0d00ef;
    public static int fragment_building_you_plan=0x7f0d00f0;
    public static int fragment_choose_age=0x7f0d00f1;
    public static int fragment_choose_gender=0x7f0d00f2;
    public static int fragment_choose_interests=0x7f0d00f3;
    public static int fragment_choose_like_you=0x7f0d00f4;
    public static int fragment_create_role_step_one=0x7f0d00f5;
    public static int fragment_create_role_step_two=0x7f0d00f6;
    public static int fragment_english_level_select=0x7f0d00f7;
    public static int fragment_explore=0x7f0d00f8;
    public static int fragment_forgot_password=0x7f0d00f9;
    public static int fragment_home=0x7f0d00fa;
    public static int fragment_home2=0x7f0d00fb;
    public static int fragment_intro_finish=0x7f0d00fc;
    public static int fragment_intro_finish2=0x7f0d00fd;
    public static int fragment_intro_finish3=0x7f0d00fe;
    public static int fragment_intro_finish4=0x7f0d00ff;
    public static int fragment_intro_finish5=0x7f0d0100;
    public static int fragment_intro_name=0x7f0d0101;
    public static int fragment_learn=0x7f0d0102;
    public static int fragment_learn_aspect=0x7f0d0103;
    public static int fragment_learn_channel=0x7f0d0104;
    public static int fragment_learn_language=0x7f0d0105;
    public static int fragment_learn_language_guide=0x7f0d0106;
    public static int fragment_learn_level=0x7f0d0107;
    public static int fragment_learn_plan=0x7f0d0108;
    public static int fragment_learn_purpose=0x7f0d0109;
    public static int fragment_lesson=0x7f0d010a;
    public static int fragment_login=0x7f0d010b;
    public static int fragment_made_people_like_you=0x7f0d010c;
    public static int fragment_main=0x7f0d010d;
    public static int fragment_native_language=0x7f0d010e;
    public static int fragment_native_language_select=0x7f0d010f;
    public static int fragment_new_learn_way=0x7f0d0110;
    public static int fragment_partner_creating=0x7f0d0111;
    public static int fragment_personal_plan=0x7f0d0112;
    public static int fragment_practical_training=0x7f0d0113;
    public static int fragment_register=0x7f0d0114;
    public static int fragment_review=0x7f0d0115;
    public static int fragment_role_play_list=0x7f0d0116;
    public static int fragment_study_reminder=0x7f0d0117;
    public static int fragment_talk=0x7f0d0118;
    public static int fragment_talk_about=0x7f0d0119;
    public static int fragment_talk_about_list=0x7f0d011a;
    public static int fragment_test_preparation=0x7f0d011b;
    public static int fragment_tutor=0x7f0d011c;
    public static int fragment_webview=0x7f0d011d;
    public static int fragment_you_current_level=0x7f0d011e;
    public static int item_add_advance_tutor_layout=0x7f0d011f;
    public static int item_adjust_plan=0x7f0d0120;
    public static int item_advance_tutor_layout=0x7f0d0121;
    public static int item_ai_tutor_chat=0x7f0d0122;
    public static int item_ai_tutor_error_chat=0x7f0d0123;
    public static int item_ai_tutor_user_chat=0x7f0d0124;
    public static int item_all_plan_header=0x7f0d0125;
    public static int item_calendar=0x7f0d0126;
    public static int item_charts=0x7f0d0127;
    public static int item_charts_tips=0x7f0d0128;
    public static int item_chat_ai_loading=0x7f0d0129;
    public static int item_chat_auto_translate_tips=0x7f0d012a;
    public static int item_chat_form_robot=0x7f0d012b;
    public static int item_chat_form_robot_loading=0x7f0d012c;
    public static int item_chat_form_robot_user_first_loading=0x7f0d012d;
    public static int item_chat_form_user=0x7f0d012e;
    public static int item_chat_form_user_loading=0x7f0d012f;
    public static int item_chat_form_user_photo=0x7f0d0130;
    public static int item_chat_from_robot_hint=0x7f0d0131;
    public static int item_chat_hints=0x7f0d0132;
    public static int item_chat_image=0x7f0d0133;
    public static int item_chat_picture=0x7f0d0134;
    public static int item_chat_picture_ai_loading=0x7f0d0135;
    public static int item_chat_picture_robot=0x7f0d0136;
    public static int item_chat_picture_tips=0x7f0d0137;
    public static int item_chat_picture_tutor=0x7f0d0138;
    public static int item_chat_tips=0x7f0d0139;
    public static int item_choose_age_layout=0x7f0d013a;
    public static int item_choose_bg=0x7f0d013b;
    public static int item_choose_gender_layout=0x7f0d013c;
    public static int item_choose_interests_layout=0x7f0d013d;
    public static int item_common_choose_lesson=0x7f0d013e;
    public static int item_context_cleared=0x7f0d013f;
    public static int item_course=0x7f0d0140;
    public static int item_course_detail=0x7f0d0141;
    public static int item_create_lesson=0x7f0d0142;
    public static int item_create_role=0x7f0d0143;
    public static int item_create_role_play_input=0x7f0d0144;
    public static int item_create_tutor_photo=0x7f0d0145;
    public static int item_created_role=0x7f0d0146;
    public static int item_created_role_list=0x7f0d0147;
    public static int item_current_level=0x7f0d0148;
    public static int item_daily_check_in=0x7f0d0149;
    public static int item_daily_lesson=0x7f0d014a;
    public static int item_dialog_examples_header=0x7f0d014b;
    public static int item_dialog_examples_left=0x7f0d014c;
    public static int item_dialog_examples_right=0x7f0d014d;
    public static int item_examples=0x7f0d014e;
    public static int item_expansion_loading=0x7f0d014f;
    public static int item_expansion_normal_hint=0x7f0d0150;
    public static int item_expansion_phrase=0x7f0d0151;
    public static int item_expansion_retry=0x7f0d0152;
    public static int item_expansion_sentence=0x7f0d0153;
    public static int item_expansion_word=0x7f0d0154;
    public static int item_explore=0x7f0d0155;
    public static int item_explore_tab=0x7f0d0156;
    public static int item_extra_practice=0x7f0d0157;
    public static int item_follow=0x7f0d0158;
    public static int item_grammart_layout=0x7f0d0159;
    public static int item_help=0x7f0d015a;
    public static int item_history_lesson=0x7f0d015b;
    public static int item_history_lesson_new=0x7f0d015c;
    public static int item_home_learn=0x7f0d015d;
    public static int item_img32_text=0x7f0d015e;
    public static int item_img44_text=0x7f0d015f;
    public static int item_league=0x7f0d0160;
    public static int item_league_guide=0x7f0d0161;
    public static int item_learn_aspect_option=0x7f0d0162;
    public static int item_learn_level=0x7f0d0163;
    public static int item_learn_plan=0x7f0d0164;
    public static int item_learn_plan_theme=0x7f0d0165;
    public static int item_learn_purpose=0x7f0d0166;
    public static int item_lesson=0x7f0d0167;
    public static int item_lesson_finish_tag=0x7f0d0168;
    public static int item_lesson_input=0x7f0d0169;
    public static int item_lesson_level=0x7f0d016a;
    public static int item_lesson_part_title_plan=0x7f0d016b;
    public static int item_lesson_plan=0x7f0d016c;
    public static int item_lesson_plan_detail_bottom=0x7f0d016d;
    public static int item_lesson_plan_detail_header=0x7f0d016e;
    public static int item_like=0x7f0d016f;
    public static int item_likelist=0x7f0d0170;
    public static int item_listen_pod_content=0x7f0d0171;
    public static int item_listen_pod_title=0x7f0d0172;
    public static int item_listen_talk=0x7f0d0173;
    public static int item_menu=0x7f0d0174;
    public static int item_menu_task=0x7f0d0175;
    public static int item_native_language=0x7f0d0176;
    public static int item_next_lesson=0x7f0d0177;
    public static int item_next_stage=0x7f0d0178;
    public static int item_nonmember_layout=0x7f0d0179;
    public static int item_old_league_guide=0x7f0d017a;
    public static int item_optional_task=0x7f0d017b;
    public static int item_outline_content=0x7f0d017c;
    public static int item_outline_title=0x7f0d017d;
    public static int item_overview_layout=0x7f0d017e;
    public static int item_phoneme_layout=0x7f0d017f;
    public static int item_picture_chat_user_loading=0x7f0d0180;
    public static int item_pictures_word=0x7f0d0181;
    public static int item_plan_level_header=0x7f0d0182;
    public static int item_practice_history=0x7f0d0183;
    public static int item_practice_record_detail=0x7f0d0184;
    public static int item_practice_tools_common=0x7f0d0185;
    public static int item_practice_tools_header=0x7f0d0186;
    public static int item_preparation=0x7f0d0187;
    public static int item_preparation_word_textview=0x7f0d0188;
    public static int item_pronunciation_layout=0x7f0d0189;
    public static int item_purchase=0x7f0d018a;
    public static int item_purchase_benefits=0x7f0d018b;
    public static int item_purchase_best_way=0x7f0d018c;
    public static int item_purchase_header=0x7f0d018d;
    public static int item_purchase_retain=0x7f0d018e;
    public static int item_purchase_user_feedback=0x7f0d018f;
    public static int item_quick_question_answer=0x7f0d0190;
    public static int item_quick_question_left=0x7f0d0191;
    public static int item_quick_question_middle=0x7f0d0192;
    public static int item_quick_question_right=0x7f0d0193;
    public static int item_radio_button=0x7f0d0194;
    public static int item_rating=0x7f0d0195;
    public static int item_record_animation=0x7f0d0196;
    public static int item_refine_informal=0x7f0d0197;
    public static int item_refine_layout=0x7f0d0198;
    public static int item_report_image=0x7f0d0199;
    public static int item_review_know=0x7f0d019a;
    public static int item_review_word=0x7f0d019b;
    public static int item_role_banner=0x7f0d019c;
    public static int item_role_play_edit_view=0x7f0d019d;
    public static int item_role_play_history=0x7f0d019e;
    public static int item_role_play_list=0x7f0d019f;
    public static int item_role_play_saved=0x7f0d01a0;
    public static int item_role_style=0x7f0d01a1;
    public static int item_scripted_dialog_left=0x7f0d01a2;
    public static int item_scripted_dialog_preparation=0x7f0d01a3;
    public static int item_scripted_dialog_right=0x7f0d01a4;
    public static int item_select_difficult=0x7f0d01a5;
    public static int item_select_english_level=0x7f0d01a6;
    public static int item_select_native_language=0x7f0d01a7;
    public static int item_select_tutor_sound=0x7f0d01a8;
    public static int item_sentence=0x7f0d01a9;
    public static int item_streak_day=0x7f0d01aa;
    public static int item_streak_preparation=0x7f0d01ab;
    public static int item_study_unit=0x7f0d01ac;
    public static int item_style_emotion=0x7f0d01ad;
    public static int item_styled_talk_header=0x7f0d01ae;
    public static int item_styled_talk_pick=0x7f0d01af;
    public static int item_styled_talk_recent=0x7f0d01b0;
    public static int item_styled_talk_recent_header=0x7f0d01b1;
    public static int item_tab=0x7f0d01b2;
    public static int item_talk_about=0x7f0d01b3;
    public static int item_task_pop_window=0x7f0d01b4;
    public static int item_text_image_view_group=0x7f0d01b5;
    public static int item_title=0x7f0d01b6;
    public static int item_today_trial_history_lesson=0x7f0d01b7;
    public static int item_tools_translator=0x7f0d01b8;
    public static int item_top_space=0x7f0d01b9;
    public static int item_topic_detail=0x7f0d01ba;
    public static int item_topic_tab=0x7f0d01bb;
    public static int item_tutor_empty_layout=0x7f0d01bc;
    public static int item_tutor_layout=0x7f0d01bd;
    public static int item_tutor_lesson=0x7f0d01be;
    public static int item_tutor_menu=0x7f0d01bf;
    public static int item_tutor_session_bottom=0x7f0d01c0;
    public static int item_tutor_session_history_content=0x7f0d01c1;
    public static int item_tutor_session_history_title=0x7f0d01c2;
    public static int item_tutor_sub_menu=0x7f0d01c3;
    public static int item_tutor_talk_recent=0x7f0d01c4;
    public static int item_tutor_talk_recent_header=0x7f0d01c5;
    public static int item_tutor_voice=0x7f0d01c6;
    public static int item_upload_image=0x7f0d01c7;
    public static int item_user_picture_chat=0x7f0d01c8;
    public static int item_video=0x7f0d01c9;
    public static int item_voice_transalation=0x7f0d01ca;
    public static int layout_benefit=0x7f0d01cb;
    public static int layout_best_item=0x7f0d01cc;
    public static int layout_chat_battery=0x7f0d01cd;
    public static int layout_chat_message_header_view=0x7f0d01ce;
    public static int layout_choose_word_result=0x7f0d01cf;
    public static int layout_custom_edit_cl=0x7f0d01d0;
    public static int layout_daily_check_in_group=0x7f0d01d1;
    public static int layout_daily_lesson_mask=0x7f0d01d2;
    public static int layout_error_empty_view=0x7f0d01d3;
    public static int layout_explore_item=0x7f0d01d4;
    public static int layout_home_learn_header_view=0x7f0d01d5;
    public static int layout_home_loading=0x7f0d01d6;
    public static int layout_improve_item=0x7f0d01d7;
    public static int layout_key_benefit=0x7f0d01d8;
    public static int layout_league_charts_view=0x7f0d01d9;
    public static int layout_lesson_finish=0x7f0d01da;
    public static int layout_person_plan_overview=0x7f0d01db;
    public static int layout_preparation_itemview=0x7f0d01dc;
    public static int layout_preparation_list_view=0x7f0d01dd;
    public static int layout_preparation_word=0x7f0d01de;
    public static int layout_preparation_word_finish=0x7f0d01df;
    public static int layout_rating_cl=0x7f0d01e0;
    public static int layout_recommend_premium_item=0x7f0d01e1;
    public static int layout_role_play_footer_view=0x7f0d01e2;
    public static int layout_role_play_header_view=0x7f0d01e3;
    public static int layout_see_all_list_view=0x7f0d01e4;
    public static int layout_setting_itemview=0x7f0d01e5;
    public static int layout_start_random=0x7f0d01e6;
    public static int layout_toast_view=0x7f0d01e7;
    public static int layout_word_finish_item=0x7f0d01e8;
    public static int layout_word_line_select_item=0x7f0d01e9;
    public static int learn_plan_tab_title=0x7f0d01ea;
    public static int picture_album_item=0x7f0d022b;
    public static int picture_album_popup_window=0x7f0d022c;
    public static int picture_clip_dialog=0x7f0d022d;
    public static int picture_clip_new_dialog=0x7f0d022e;
    public static int picture_editor_dialog=0x7f0d022f;
    public static int picture_preview_dialog=0x7f0d0230;
    public static int picture_preview_item=0x7f0d0231;
    public static int picture_preview_tab=0x7f0d0232;
    public static int picture_selector_dialog=0x7f0d0233;
    public static int picture_selector_item=0x7f0d0234;
    public static int picture_text_dialog=0x7f0d0235;
    public static int pop_window_ai_tutor_menu=0x7f0d0236;
    public static int pop_window_bottom=0x7f0d0237;
    public static int pop_window_call_setting=0x7f0d0238;
    public static int pop_window_chat_menu=0x7f0d0239;
    public static int pop_window_chat_menu_more=0x7f0d023a;
    public static int pop_window_delete=0x7f0d023b;
    public static int pop_window_delete_red=0x7f0d023c;
    public static int pop_window_erase=0x7f0d023d;
    public static int pop_window_pull_down=0x7f0d023e;
    public static int pop_window_select_difficult=0x7f0d023f;
    public static int pop_window_tasks=0x7f0d0240;
    public static int pop_window_top=0x7f0d0241;
    public static int pop_window_tutor_setting=0x7f0d0242;
    public static int pop_window_voice_translation=0x7f0d0243;
    public static int pop_window_word_translate=0x7f0d0244;
    public static int pop_wondow_conversation_assist=0x7f0d0245;
    public static int role_play_tab_title=0x7f0d0246;
    public static int talk_about_tab_title=0x7f0d024b;
    public static int view_slide_photo=0x7f0d025b;

    private layout() {
    }
    }

    public static final class style {
        public static int AlertDialog = 2131951616;
        public static int AlphaPopupWindowAnimation = 2131951619;
        public static int AnimBottom = 2131951621;
        public static int AnimRight = 2131951622;
        public static int AppTheme = 2131951631;
        public static int App_Dialog = 2131951628;
        public static int App_LoadingDialog = 2131951629;
        public static int App_NormalDialog = 2131951630;
        public static int BaseDialog = 2131951852;
        public static int FullBottomSheetDialog = 2131951890;
        public static int FullDialog = 2131951891;
        public static int PopupWindowAnimation = 2131951930;
        public static int TasksPopupWindowAnimation = 2131951970;
        public static int Theme_Common = 2131952093;
        public static int ToolBarTheme = 2131952200;
        public static int TranslateDialogStyle = 2131952201;
        public static int TutorGuidePopupWindowAnimation = 2131952202;
        public static int WordPopupWindowAnimation = 2131952414;
        public static int actionNormalTheme = 2131952415;
        public static int like_toast_dialog_style = 2131952424;

        private style() {
        }
    }

    public static final class styleable {
        public static int AdjustPlanItem_api_des = 0;
        public static int AdjustPlanItem_api_img = 1;
        public static int AdjustPlanItem_api_show_right_ic = 2;
        public static int AdjustPlanItem_api_title = 3;
        public static int BenefitView_bfv_right_img = 0;
        public static int BenefitView_bfv_sub_des = 1;
        public static int BenefitView_bfv_sub_img = 2;
        public static int BenefitView_bfv_title = 3;
        public static int CircleImageView_civ_border_color = 0;
        public static int CircleImageView_civ_border_overlay = 1;
        public static int CircleImageView_civ_border_width = 2;
        public static int CircleImageView_civ_circle_background_color = 3;
        public static int CirclePagerIndicator_cpi_item_bg = 0;
        public static int CirclePagerIndicator_cpi_item_space = 1;
        public static int CirclePagerIndicator_cpi_normal_color = 2;
        public static int CirclePagerIndicator_cpi_radius = 3;
        public static int CirclePagerIndicator_cpi_selected_color = 4;
        public static int CirclePagerIndicator_cpi_selected_width = 5;
        public static int CirclePagerIndicator_cpi_type = 6;
        public static int CircleProgressBar_cpb_bg_color = 0;
        public static int CircleProgressBar_cpb_progress_color = 1;
        public static int CircleProgressBar_cpb_stroke_width = 2;
        public static int CircleRoleView_csv_clip_path = 0;
        public static int CircleRoleView_csv_radius = 1;
        public static int CourseProgressBar_cb_bg_color = 0;
        public static int CourseProgressBar_cb_end_color = 1;
        public static int CourseProgressBar_cb_start_color = 2;
        public static int CropImageView_cropBorderColor = 0;
        public static int CropImageView_cropBorderWidth = 1;
        public static int CropImageView_cropFocusHeight = 2;
        public static int CropImageView_cropFocusWidth = 3;
        public static int CropImageView_cropMaskColor = 4;
        public static int CropImageView_cropStyle = 5;
        public static int CustomEditCl_cec_hint_color = 0;
        public static int CustomEditCl_cec_hint_text = 1;
        public static int CustomEditCl_cec_icon = 2;
        public static int CustomEditCl_cec_line_color = 3;
        public static int CustomEditCl_cec_max_length = 4;
        public static int CustomEditCl_cec_max_line = 5;
        public static int CustomEditCl_cec_show_line = 6;
        public static int CustomEditCl_cec_show_right_icon = 7;
        public static int CustomEditCl_cec_text_color = 8;
        public static int CustomEditCl_cec_text_size = 9;
        public static int CustomFlowLayout_layout_style = 0;
        public static int CustomizedDrawableRadioButton_drawableSize = 0;
        public static int DifficultyCircleBar_stroke_width = 0;
        public static int DrawableTextView_bottomDrawableHeight = 0;
        public static int DrawableTextView_bottomDrawableWidth = 1;
        public static int DrawableTextView_leftDrawableHeight = 2;
        public static int DrawableTextView_leftDrawableWidth = 3;
        public static int DrawableTextView_rightDrawableHeight = 4;
        public static int DrawableTextView_rightDrawableWidth = 5;
        public static int DrawableTextView_topDrawableHeight = 6;
        public static int DrawableTextView_topDrawableWidth = 7;
        public static int ExploreItemView_eiv_icon = 0;
        public static int ExploreItemView_eiv_title = 1;
        public static int FollowItem_fl_left_icon = 0;
        public static int FollowItem_fl_middle_icon = 1;
        public static int FollowItem_fl_sub_des = 2;
        public static int GradientPlanBgView_gpbv_center_color = 0;
        public static int GradientPlanBgView_gpbv_center_position = 1;
        public static int GradientPlanBgView_gpbv_end_color = 2;
        public static int GradientPlanBgView_gpbv_end_position = 3;
        public static int GradientPlanBgView_gpbv_radius = 4;
        public static int GradientPlanBgView_gpbv_star_color = 5;
        public static int GradientPlanBgView_gpbv_start_position = 6;
        public static int GradientPlanBgView_gpbv_x0 = 7;
        public static int GradientPlanBgView_gpbv_x1 = 8;
        public static int GradientPlanBgView_gpbv_y0 = 9;
        public static int GradientPlanBgView_gpbv_y1 = 10;
        public static int HighlightView_text_position = 0;
        public static int IntroProgressBar2_pb2_bg_color = 0;
        public static int IntroProgressBar2_pb2_end_color = 1;
        public static int IntroProgressBar2_pb2_start_color = 2;
        public static int IntroProgressBar2_pb2_total_part = 3;
        public static int IntroProgressBar2_pb2_total_part_space = 4;
        public static int IntroProgressBar_pb_bg_color = 0;
        public static int IntroProgressBar_pb_end_color = 1;
        public static int IntroProgressBar_pb_show_hint_bar = 2;
        public static int IntroProgressBar_pb_start_color = 3;
        public static int KeyBenefitView_kbv_left_icon = 0;
        public static int KeyBenefitView_kbv_show_line = 1;
        public static int KeyBenefitView_kbv_sub_des = 2;
        public static int KeyBenefitView_kbv_title = 3;
        public static int LoadingDotView_loadingDotViewColor = 0;
        public static int LoadingView_coreSize = 0;
        public static int LoadingView_endColor = 1;
        public static int LoadingView_startColor = 2;
        public static int LoadingView_strokeWidth = 3;
        public static int MagicTextView_innerShadowColor = 0;
        public static int MagicTextView_innerShadowDx = 1;
        public static int MagicTextView_innerShadowDy = 2;
        public static int MagicTextView_innerShadowRadius = 3;
        public static int MagicTextView_mtv_background = 4;
        public static int MagicTextView_mtv_foreground = 5;
        public static int MagicTextView_mtv_stroke_color = 6;
        public static int MagicTextView_mtv_stroke_join_style = 7;
        public static int MagicTextView_mtv_stroke_miter = 8;
        public static int MagicTextView_mtv_stroke_width = 9;
        public static int MagicTextView_outerShadowColor = 10;
        public static int MagicTextView_outerShadowDx = 11;
        public static int MagicTextView_outerShadowDy = 12;
        public static int MagicTextView_outerShadowRadius = 13;
        public static int MagicTextView_typeface = 14;
        public static int MaskTextView_mtv_mask_circle = 0;
        public static int MaskTextView_mtv_mask_color = 1;
        public static int MaskTextView_mtv_mask_show = 2;
        public static int MaxHeightScrollView_max_height = 0;
        public static int OptionalTaskView_otv_des = 0;
        public static int OptionalTaskView_otv_num = 1;
        public static int OverviewItem_ovi_ic = 0;
        public static int OverviewItem_ovi_title = 1;
        public static int OverviewItem_ovi_unit = 2;
        public static int PlayView_PlayViewDirection = 0;
        public static int PlayView_playBgImg = 1;
        public static int PlayView_playViewBg = 2;
        public static int PlayView_playViewBgColor = 3;
        public static int PlayView_playViewColor = 4;
        public static int PlayView_playViewFour = 5;
        public static int PlayView_playViewOne = 6;
        public static int PlayView_playViewScale = 7;
        public static int PlayView_playViewStrokeWidth = 8;
        public static int PlayView_playViewThree = 9;
        public static int PlayView_playViewTwo = 10;
        public static int PreparationArrowItemView_pai_icon = 0;
        public static int PreparationArrowItemView_pai_title = 1;
        public static int RateView2_rv2_bg_color = 0;
        public static int RateView2_rv2_stroke_width = 1;
        public static int RateView_rv_angle = 0;
        public static int RateView_rv_bg_color = 1;
        public static int RateView_rv_font_size = 2;
        public static int RateView_rv_sign_size = 3;
        public static int RatingCL_rtcl_title = 0;
        public static int RecommendPremiumItem_r_p_i_free_text = 0;
        public static int RecommendPremiumItem_r_p_i_free_visible = 1;
        public static int RecommendPremiumItem_r_p_i_pre_text = 2;
        public static int RecommendPremiumItem_r_p_i_pre_visible = 3;
        public static int RecommendPremiumItem_r_p_i_show_line = 4;
        public static int RecommendPremiumItem_r_p_i_title = 5;
        public static int RolePlayEditView_repv_edit_enable = 0;
        public static int RolePlayEditView_repv_edit_hint = 1;
        public static int RolePlayEditView_rpev_left_ic = 2;
        public static int RolePlayEditView_rpev_title = 3;
        public static int RolePlayEditView_rpev_title_hint = 4;
        public static int RoundAngleImageView_radius = 0;
        public static int RoundAngleImageView_round_angle_orientation = 1;
        public static int RoundConstraintLayout_rcl_circle = 0;
        public static int RoundConstraintLayout_rcl_radius = 1;
        public static int ScoreView_angle = 0;
        public static int ScoreView_font_size = 1;
        public static int SettingItemView_desc = 0;
        public static int SettingItemView_icon = 1;
        public static int SettingItemView_show_line = 2;
        public static int SettingItemView_title = 3;
        public static int ShimmerFrameLayout_shimmer_auto_start = 0;
        public static int ShimmerFrameLayout_shimmer_base_alpha = 1;
        public static int ShimmerFrameLayout_shimmer_base_color = 2;
        public static int ShimmerFrameLayout_shimmer_clip_to_children = 3;
        public static int ShimmerFrameLayout_shimmer_colored = 4;
        public static int ShimmerFrameLayout_shimmer_direction = 5;
        public static int ShimmerFrameLayout_shimmer_dropoff = 6;
        public static int ShimmerFrameLayout_shimmer_duration = 7;
        public static int ShimmerFrameLayout_shimmer_fixed_height = 8;
        public static int ShimmerFrameLayout_shimmer_fixed_width = 9;
        public static int ShimmerFrameLayout_shimmer_height_ratio = 10;
        public static int ShimmerFrameLayout_shimmer_highlight_alpha = 11;
        public static int ShimmerFrameLayout_shimmer_highlight_color = 12;
        public static int ShimmerFrameLayout_shimmer_intensity = 13;
        public static int ShimmerFrameLayout_shimmer_repeat_count = 14;
        public static int ShimmerFrameLayout_shimmer_repeat_delay = 15;
        public static int ShimmerFrameLayout_shimmer_repeat_mode = 16;
        public static int ShimmerFrameLayout_shimmer_shape = 17;
        public static int ShimmerFrameLayout_shimmer_start_delay = 18;
        public static int ShimmerFrameLayout_shimmer_tilt = 19;
        public static int ShimmerFrameLayout_shimmer_width_ratio = 20;
        public static int TabPageIndicator_pstsDividerColor = 0;
        public static int TabPageIndicator_pstsDividerPadding = 1;
        public static int TabPageIndicator_pstsIndicatorColor = 2;
        public static int TabPageIndicator_pstsIndicatorHeight = 3;
        public static int TabPageIndicator_pstsIndicatorWidth = 4;
        public static int TabPageIndicator_pstsIsShowdivider = 5;
        public static int TabPageIndicator_pstsScrollOffset = 6;
        public static int TabPageIndicator_pstsShouldExpand = 7;
        public static int TabPageIndicator_pstsTabBackground = 8;
        public static int TabPageIndicator_pstsTabPaddingLeft = 9;
        public static int TabPageIndicator_pstsTabPaddingRight = 10;
        public static int TabPageIndicator_pstsTextAllCaps = 11;
        public static int TabPageIndicator_pstsTextColor = 12;
        public static int TabPageIndicator_pstsTextHideColor = 13;
        public static int TabPageIndicator_pstsTextHideSize = 14;
        public static int TabPageIndicator_pstsTextSize = 15;
        public static int TabPageIndicator_pstsUnderlineColor = 16;
        public static int TabPageIndicator_pstsUnderlineHeight = 17;
        public static int TabPageIndicator_pstsUnderlineWidth = 18;
        public static int TextImageViewGroup_tiv_icon = 0;
        public static int TextImageViewGroup_tiv_icon_size = 1;
        public static int TextImageViewGroup_tiv_text = 2;
        public static int TextImageViewGroup_tiv_textcolor = 3;
        public static int TextViewDrawable_drawableBottomHeight = 0;
        public static int TextViewDrawable_drawableBottomWidth = 1;
        public static int TextViewDrawable_drawableLeftHeight = 2;
        public static int TextViewDrawable_drawableLeftWidth = 3;
        public static int TextViewDrawable_drawableRightHeight = 4;
        public static int TextViewDrawable_drawableRightWidth = 5;
        public static int TextViewDrawable_drawableTopHeight = 6;
        public static int TextViewDrawable_drawableTopWidth = 7;
        public static int TextViewDrawable_isAlignCenter = 8;
        public static int ToolbarLayout_title_bar_bg_color = 0;
        public static int ToolbarLayout_title_bar_dark_theme = 1;
        public static int ToolbarLayout_title_bar_navigation_icon = 2;
        public static int ToolbarLayout_title_bar_right_icon = 3;
        public static int ToolbarLayout_title_bar_right_second_icon = 4;
        public static int ToolbarLayout_title_bar_right_third_icon = 5;
        public static int ToolbarLayout_title_bar_title = 6;
        public static int UnderLineTextView_ultv_line_color = 0;
        public static int UnderLineTextView_ultv_line_height = 1;
        public static int UnderLineTextView_ultv_line_show = 2;
        public static int UnderLineTextView_ultv_line_width = 3;
        public static int WordFinishItemView_wfiv_num_color = 0;
        public static int WordFinishItemView_wfiv_num_icon = 1;
        public static int WordFinishItemView_wfiv_title = 2;
        public static int WordFinishItemView_wfiv_title_color = 3;
        public static int WordLineSelectView_wlsv_title = 0;
        public static int[] AdjustPlanItem = {2130968628, 2130968629, 2130968630, 2130968631};
        public static int[] BenefitView = {2130968682, 2130968683, 2130968684, 2130968685};
        public static int[] CircleImageView = {2130968790, 2130968791, 2130968792, 2130968793};
        public static int[] CirclePagerIndicator = {2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904};
        public static int[] CircleProgressBar = {2130968895, 2130968896, 2130968897};
        public static int[] CircleRoleView = {2130968912, 2130968913};
        public static int[] CourseProgressBar = {2130968740, 2130968741, 2130968742};
        public static int[] CropImageView = {2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910};
        public static int[] CustomEditCl = {2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752};
        public static int[] CustomFlowLayout = {2130969258};
        public static int[] CustomizedDrawableRadioButton = {2130968964};
        public static int[] DifficultyCircleBar = {2130969705};
        public static int[] DrawableTextView = {2130968700, 2130968701, 2130969259, 2130969260, 2130969535, 2130969536, 2130969838, 2130969839};
        public static int[] ExploreItemView = {2130968978, 2130968979};
        public static int[] FollowItem = {2130969031, 2130969032, 2130969033};
        public static int[] GradientPlanBgView = {2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083};
        public static int[] HighlightView = {2130969785};
        public static int[] IntroProgressBar = {2130969450, 2130969451, 2130969452, 2130969453};
        public static int[] IntroProgressBar2 = {2130969445, 2130969446, 2130969447, 2130969448, 2130969449};
        public static int[] KeyBenefitView = {2130969177, 2130969178, 2130969179, 2130969180};
        public static int[] LoadingDotView = {2130969282};
        public static int[] LoadingView = {2130968877, 2130968986, 2130969688, 2130969704};
        public static int[] MagicTextView = {2130969140, 2130969141, 2130969142, 2130969143, 2130969387, 2130969388, 2130969392, 2130969393, 2130969394, 2130969395, 2130969416, 2130969417, 2130969418, 2130969419, 2130969862};
        public static int[] MaskTextView = {2130969389, 2130969390, 2130969391};
        public static int[] MaxHeightScrollView = {2130969351};
        public static int[] OptionalTaskView = {2130969414, 2130969415};
        public static int[] OverviewItem = {2130969422, 2130969423, 2130969424};
        public static int[] PlayView = {2130968576, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473};
        public static int[] PreparationArrowItemView = {2130969433, 2130969434};
        public static int[] RateView = {2130969547, 2130969548, 2130969549, 2130969550};
        public static int[] RateView2 = {2130969545, 2130969546};
        public static int[] RatingCL = {2130969544};
        public static int[] RecommendPremiumItem = {2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515};
        public static int[] RolePlayEditView = {2130969530, 2130969531, 2130969541, 2130969542, 2130969543};
        public static int[] RoundAngleImageView = {2130969517, 2130969540};
        public static int[] RoundConstraintLayout = {2130969522, 2130969523};
        public static int[] ScoreView = {2130968624, 2130969066};
        public static int[] SettingItemView = {2130968937, 2130969107, 2130969606, 2130969807};
        public static int[] ShimmerFrameLayout = {2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594};
        public static int[] TabPageIndicator = {2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506};
        public static int[] TextImageViewGroup = {2130969827, 2130969828, 2130969829, 2130969830};
        public static int[] TextViewDrawable = {2130968955, 2130968956, 2130968959, 2130968960, 2130968962, 2130968963, 2130968969, 2130968970, 2130969145};
        public static int[] ToolbarLayout = {2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826};
        public static int[] UnderLineTextView = {2130969863, 2130969864, 2130969865, 2130969866};
        public static int[] WordFinishItemView = {2130969885, 2130969886, 2130969887, 2130969888};
        public static int[] WordLineSelectView = {2130969899};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082690;
        public static int data_extraction_rules = 2132082692;
        public static int file_paths = 2132082693;
        public static int network_security_config = 2132082694;

        private xml() {
        }
    }

}
