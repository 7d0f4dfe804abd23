package com.solravan.ai;

public final class R {

  public static final class drawable {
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
  }
}
