package com.solravan.ai;

public final class R {
    public static final class drawable {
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
    }
}
