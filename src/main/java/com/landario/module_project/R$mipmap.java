/*
 * Maps names to int identifiers, holding one public static final int per name and nothing else.
 * Every value shares the high half 0x7f0d and differs only in the low half. Most fields get their
 * value from a literal in the declaration. A smaller set is declared blank and filled in by the
 * static initializer, so those fields take their values only when the class is initialized. Taken
 * together, the 421 fields cover each value from 0x7f0d0000 through 0x7f0d01a4 exactly once. Both
 * groups read the same way from outside, but they behave differently at compile time.
 */
package com.landario.module_project;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. It is used only through its static fields, for example R$mipmap.bg_home. The
 * nested-style name with a dollar sign is an ordinary Java identifier here, so other code names
 * the class exactly as written.
 */
public final class R$mipmap {
  /**
   * The lowest value in the table is 0x7f0d0000. Each later literal is larger than the one before
   * it, and the values follow the alphabetical order of the names. Because this field and every
   * other literal-initialized field is a constant variable, javac copies the number straight into
   * any class that reads it. Changing a value here therefore has no effect on already compiled
   * readers until they are rebuilt. These fields may also appear as switch case labels and
   * annotation arguments, which need constant expressions.
   */
  public static final int account_abnormal_right=0x7f0d0000;//account_abnormal_right
  public static final int answer_pop_books_01=0x7f0d0001;//answer_pop_books_01
  public static final int answer_pop_books_02=0x7f0d0002;//answer_pop_books_02
  public static final int answer_pop_books_03=0x7f0d0003;//answer_pop_books_03
  public static final int answer_sign_corner=0x7f0d0004;//answer_sign_corner
  public static final int answer_sign_rate_spot=0x7f0d0005;//answer_sign_rate_spot
  public static final int answer_sign_requirement_icon=0x7f0d0006;//answer_sign_requirement_icon
  public static final int answer_tips_goon=0x7f0d0007;//answer_tips_goon
  /**
   * The value here is 0x7f0d0009 rather than 0x7f0d0008, because 0x08 goes to back_black and 0x0a
   * to back_white, both assigned in the static initializer. Sorted by name, the run is back_black
   * (08), back_dark (09), back_white (0a). This shows how the alphabetical order holds across both
   * the literal and the static-initializer groups.
   */
  public static final int back_dark=0x7f0d0009;//back_dark
  /**
   * This jumps from 0x09 to 0x0b. The skipped 0x0a belongs to back_white, which is set at class
   * initialization, so the full sequence has no hole even though the literals do.
   */
  public static final int bg_dakuan=0x7f0d000b;//bg_dakuan
  public static final int bg_denglong=0x7f0d000c;//bg_denglong
  public static final int bg_denglong_buzhou=0x7f0d000d;//bg_denglong_buzhou
  public static final int bg_denglong_denglong=0x7f0d000e;//bg_denglong_denglong
  public static final int bg_home=0x7f0d000f;//bg_home
  public static final int bg_ing_game=0x7f0d0010;//bg_ing_game
  public static final int bg_login_shanyan=0x7f0d0011;//bg_login_shanyan
  public static final int bg_ma=0x7f0d0012;//bg_ma
  public static final int bg_majia=0x7f0d0013;//bg_majia
  public static final int bg_my=0x7f0d0014;//bg_my
  /**
   * The value 0x7f0d0015 is skipped between bg_my (0x14) and bg_my_mingxi (0x16). The static
   * initializer gives it to bg_my_b, which sorts between those two names. Anyone adding a name in
   * this range must take both groups into account to avoid reusing 0x15.
   */
  public static final int bg_my_mingxi=0x7f0d0016;//bg_my_mingxi
  public static final int bg_new_one=0x7f0d0017;//bg_new_one
  public static final int bg_new_two=0x7f0d0018;//bg_new_two
  public static final int bg_number=0x7f0d0019;//bg_number
  public static final int bg_popup_daka=0x7f0d001a;//bg_popup_daka
  public static final int bg_popup_denglong_first=0x7f0d001b;//bg_popup_denglong_first
  public static final int bg_popup_denglong_guang=0x7f0d001c;//bg_popup_denglong_guang
  public static final int bg_popup_denglong_success_a=0x7f0d001d;//bg_popup_denglong_success_a
  public static final int bg_popup_denglong_success_b=0x7f0d001e;//bg_popup_denglong_success_b
  public static final int bg_popup_home_new=0x7f0d001f;//bg_popup_home_new
  public static final int bg_popup_home_task=0x7f0d0020;//bg_popup_home_task
  public static final int bg_popup_ji=0x7f0d0021;//bg_popup_ji
  public static final int bg_popup_new=0x7f0d0022;//bg_popup_new
  public static final int bg_popup_shanhu=0x7f0d0023;//bg_popup_shanhu
  public static final int bg_popup_tixian_a=0x7f0d0024;//bg_popup_tixian_a
  public static final int bg_popup_tixian_aa=0x7f0d0025;//bg_popup_tixian_aa
  public static final int bg_popup_tixian_b=0x7f0d0026;//bg_popup_tixian_b
  public static final int bg_popup_tixian_c=0x7f0d0027;//bg_popup_tixian_c
  public static final int bg_sdk_task=0x7f0d0028;//bg_sdk_task
  public static final int bg_shanhu=0x7f0d0029;//bg_shanhu
  public static final int bg_shengji=0x7f0d002a;//bg_shengji
  public static final int bg_tixian=0x7f0d002b;//bg_tixian
  public static final int bg_zhuan=0x7f0d002c;//bg_zhuan
  public static final int bg_zhuan_a=0x7f0d002d;//bg_zhuan_a
  public static final int bg_zhuan_b=0x7f0d002e;//bg_zhuan_b
  public static final int bg_zhuan_c=0x7f0d002f;//bg_zhuan_c
  public static final int brn_login=0x7f0d0030;//brn_login
  public static final int btn_denglong_down=0x7f0d0031;//btn_denglong_down
  public static final int btn_denglong_down_hui=0x7f0d0032;//btn_denglong_down_hui
  public static final int btn_denglong_up=0x7f0d0033;//btn_denglong_up
  public static final int btn_jiji_zhuan=0x7f0d0034;//btn_jiji_zhuan
  public static final int btn_login_shanyan=0x7f0d0035;//btn_login_shanyan
  public static final int btn_my=0x7f0d0036;//btn_my
  public static final int btn_my_tixian_text=0x7f0d0037;//btn_my_tixian_text
  public static final int btn_my_tixian_yy=0x7f0d0038;//btn_my_tixian_yy
  /**
   * The literal run goes from btn_my_tixian_yy at 0x38 straight to 0x3b. The two values in
   * between, 0x39 and 0x3a, are taken by btn_popup_daka and btn_popup_daka_b, which are assigned
   * in the static initializer. Alphabetically both names sit just before btn_popup_denglong, so
   * the ordering still holds.
   */
  public static final int btn_popup_denglong=0x7f0d003b;//btn_popup_denglong
  public static final int btn_popup_gg_close=0x7f0d003c;//btn_popup_gg_close
  public static final int btn_popup_home_task_a=0x7f0d003d;//btn_popup_home_task_a
  public static final int btn_popup_home_task_b=0x7f0d003e;//btn_popup_home_task_b
  public static final int btn_popup_ji=0x7f0d003f;//btn_popup_ji
  public static final int btn_popup_jiangli_success=0x7f0d0040;//btn_popup_jiangli_success
  public static final int btn_popup_jiangli_success_cha=0x7f0d0041;//btn_popup_jiangli_success_cha
  public static final int btn_popup_long=0x7f0d0042;//btn_popup_long
  public static final int btn_popup_new=0x7f0d0043;//btn_popup_new
  public static final int btn_popup_new_a=0x7f0d0044;//btn_popup_new_a
  public static final int btn_sdk_back=0x7f0d0045;//btn_sdk_back
  public static final int btn_sdk_task=0x7f0d0046;//btn_sdk_task
  public static final int btn_yao=0x7f0d0047;//btn_yao
  public static final int btn_yao_hb=0x7f0d0048;//btn_yao_hb
  public static final int btn_zhuan_a=0x7f0d0049;//btn_zhuan_a
  public static final int btn_zhuan_b=0x7f0d004a;//btn_zhuan_b
  public static final int btn_zhuan_c=0x7f0d004b;//btn_zhuan_c
  public static final int btn_zhuan_d=0x7f0d004c;//btn_zhuan_d
  public static final int btn_zhuan_e=0x7f0d004d;//btn_zhuan_e
  public static final int btn_zhuan_f=0x7f0d004e;//btn_zhuan_f
  public static final int btn_zhuan_jilu=0x7f0d004f;//btn_zhuan_jilu
  public static final int by_my_common=0x7f0d0050;//by_my_common
  public static final int cdy_logo=0x7f0d0051;//cdy_logo
  public static final int common_ic_more=0x7f0d0052;//common_ic_more
  /**
   * This field and the two after it take three consecutive values, 0x53, 0x54 and 0x55. As
   * everywhere in the table, neighbouring names get neighbouring numbers, so checking the value of
   * an adjacent name is a quick way to confirm that a field has not been mistyped.
   */
  public static final int conten_but_gouxuan_hover=0x7f0d0053;//conten_but_gouxuan_hover
  public static final int conten_but_gouxuan_normal=0x7f0d0054;//conten_but_gouxuan_normal
  public static final int conten_but_nogouxuan_hover=0x7f0d0055;//conten_but_nogouxuan_hover
  public static final int cpl_feedback_icon_ed=0x7f0d0056;//cpl_feedback_icon_ed
  public static final int cpl_feedback_icon_ing=0x7f0d0057;//cpl_feedback_icon_ing
  public static final int cpl_feedback_icon_start=0x7f0d0058;//cpl_feedback_icon_start
  public static final int cpl_feedback_tips=0x7f0d0059;//cpl_feedback_tips
  public static final int cpl_label_simple=0x7f0d005a;//cpl_label_simple
  public static final int cpl_pop_gg_explain=0x7f0d005b;//cpl_pop_gg_explain
  public static final int ddfun_line_switch_select=0x7f0d005c;//ddfun_line_switch_select
  public static final int draw_answer_list_no_normal=0x7f0d005d;//draw_answer_list_no_normal
  public static final int draw_answer_list_no_pressed=0x7f0d005e;//draw_answer_list_no_pressed
  public static final int fortune_hand=0x7f0d005f;//fortune_hand
  public static final int game_close_icon=0x7f0d0060;//game_close_icon
  public static final int game_cpl_info_refresh=0x7f0d0061;//game_cpl_info_refresh
  public static final int game_cpl_leveling_no1_icon=0x7f0d0062;//game_cpl_leveling_no1_icon
  public static final int game_cpl_leveling_no2_icon=0x7f0d0063;//game_cpl_leveling_no2_icon
  public static final int game_cpl_leveling_no3_icon=0x7f0d0064;//game_cpl_leveling_no3_icon
  public static final int game_cpl_leveling_no_gray_icon=0x7f0d0065;//game_cpl_leveling_no_gray_icon
  public static final int game_cpl_ranking_me_ico=0x7f0d0066;//game_cpl_ranking_me_ico
  public static final int game_ctrl_bg=0x7f0d0067;//game_ctrl_bg
  public static final int game_info_btn_strategy=0x7f0d0068;//game_info_btn_strategy
  public static final int game_refresh_icon=0x7f0d0069;//game_refresh_icon
  public static final int gif_popup_home_new=0x7f0d006a;//gif_popup_home_new
  public static final int gif_sdk_shouzhi=0x7f0d006b;//gif_sdk_shouzhi
  public static final int guid_activity_dot_normal=0x7f0d006c;//guid_activity_dot_normal
  public static final int guid_activity_dot_selected=0x7f0d006d;//guid_activity_dot_selected
  public static final int guide_answer_01=0x7f0d006e;//guide_answer_01
  public static final int guide_answer_1=0x7f0d006f;//guide_answer_1
  public static final int guide_answer_4=0x7f0d0070;//guide_answer_4
  public static final int guide_answer_7=0x7f0d0071;//guide_answer_7
  public static final int guide_answer_open=0x7f0d0072;//guide_answer_open
  public static final int guide_answer_playtime=0x7f0d0073;//guide_answer_playtime
  public static final int guide_btn_answer=0x7f0d0074;//guide_btn_answer
  public static final int guide_btn_next=0x7f0d0075;//guide_btn_next
  public static final int guide_btn_next_02=0x7f0d0076;//guide_btn_next_02
  public static final int guide_cpl_01=0x7f0d0077;//guide_cpl_01
  public static final int guide_cpl_02=0x7f0d0078;//guide_cpl_02
  public static final int guide_cpl_02_2=0x7f0d0079;//guide_cpl_02_2
  public static final int guide_cpl_03=0x7f0d007a;//guide_cpl_03
  public static final int guide_new_01=0x7f0d007b;//guide_new_01
  public static final int guide_new_02_bx=0x7f0d007c;//guide_new_02_bx
  public static final int guide_new_02_hb=0x7f0d007d;//guide_new_02_hb
  public static final int guide_newpeople_btn_receive=0x7f0d007e;//guide_newpeople_btn_receive
  public static final int guide_screen_2_02=0x7f0d007f;//guide_screen_2_02
  public static final int guide_screen_2_03=0x7f0d0080;//guide_screen_2_03
  public static final int guide_screen_3=0x7f0d0081;//guide_screen_3
  public static final int guide_svreen_02=0x7f0d0082;//guide_svreen_02
  /**
   * The names ending in 1 and 2 get 0x83 and 0x84. Digits sort before letters, which is why these
   * two come ahead of ic_cha at 0x85.
   */
  public static final int hongbao1=0x7f0d0083;//hongbao1
  public static final int hongbao2=0x7f0d0084;//hongbao2
  public static final int ic_cha=0x7f0d0085;//ic_cha
  public static final int ic_common_up=0x7f0d0086;//ic_common_up
  public static final int ic_denglong_buzhou_a=0x7f0d0087;//ic_denglong_buzhou_a
  public static final int ic_denglong_buzhou_b=0x7f0d0088;//ic_denglong_buzhou_b
  public static final int ic_denglong_buzhou_c=0x7f0d0089;//ic_denglong_buzhou_c
  public static final int ic_denglong_buzhou_next=0x7f0d008a;//ic_denglong_buzhou_next
  public static final int ic_downloader=0x7f0d008b;//ic_downloader
  public static final int ic_home_ing_more=0x7f0d008c;//ic_home_ing_more
  public static final int ic_jiji_huan=0x7f0d008d;//ic_jiji_huan
  public static final int ic_jiji_more=0x7f0d008e;//ic_jiji_more
  public static final int ic_jinbi_common=0x7f0d008f;//ic_jinbi_common
  public static final int ic_jinbi_jilu=0x7f0d0090;//ic_jinbi_jilu
  public static final int ic_jinbi_jilu_three=0x7f0d0091;//ic_jinbi_jilu_three
  public static final int ic_jinbijilu=0x7f0d0092;//ic_jinbijilu
  public static final int ic_loading_error=0x7f0d0093;//ic_loading_error
  public static final int ic_login_close=0x7f0d0094;//ic_login_close
  /**
   * This jumps from ic_login_close (0x94) to 0x99. The four values between are split across both
   * groups: 0x95 ic_login_select_nor and 0x97 ic_login_select_selected come from the static
   * initializer, while 0x96 and 0x98 are the two literal declarations placed among the blank
   * finals further down. The interleaving matches name order: nor, nor_shanyan, selected,
   * selected_shanyan.
   */
  public static final int ic_login_wechat=0x7f0d0099;//ic_login_wechat
  public static final int ic_majia_back=0x7f0d009a;//ic_majia_back
  public static final int ic_majia_home_jifen=0x7f0d009b;//ic_majia_home_jifen
  public static final int ic_majia_right=0x7f0d009c;//ic_majia_right
  public static final int ic_majia_worng=0x7f0d009d;//ic_majia_worng
  public static final int ic_money_buzu=0x7f0d009e;//ic_money_buzu
  public static final int ic_mt_news=0x7f0d009f;//ic_mt_news
  public static final int ic_mt_news_close=0x7f0d00a0;//ic_mt_news_close
  public static final int ic_my_btn=0x7f0d00a1;//ic_my_btn
  public static final int ic_my_btn_go=0x7f0d00a2;//ic_my_btn_go
  public static final int ic_my_daka_finished=0x7f0d00a3;//ic_my_daka_finished
  public static final int ic_my_more=0x7f0d00a4;//ic_my_more
  public static final int ic_my_new_buzhou=0x7f0d00a5;//ic_my_new_buzhou
  public static final int ic_my_setting=0x7f0d00a6;//ic_my_setting
  public static final int ic_new_how=0x7f0d00a7;//ic_new_how
  public static final int ic_new_jiji=0x7f0d00a8;//ic_new_jiji
  public static final int ic_new_xiala=0x7f0d00a9;//ic_new_xiala
  public static final int ic_one_huan=0x7f0d00aa;//ic_one_huan
  public static final int ic_popup_alipay_close=0x7f0d00ab;//ic_popup_alipay_close
  public static final int ic_popup_code_kefu=0x7f0d00ac;//ic_popup_code_kefu
  /**
   * Values 0x7f0d00ad and 0x7f0d00ae are absent from the literals here. They belong to
   * ic_popup_daka_finished and ic_popup_daka_jinbi, assigned at class initialization, which sort
   * between ic_popup_code_kefu (0xac) and this field (0xaf).
   */
  public static final int ic_popup_denglong_go=0x7f0d00af;//ic_popup_denglong_go
  public static final int ic_popup_home_huan=0x7f0d00b0;//ic_popup_home_huan
  public static final int ic_popup_home_task_go=0x7f0d00b1;//ic_popup_home_task_go
  public static final int ic_popup_home_task_xing=0x7f0d00b2;//ic_popup_home_task_xing
  public static final int ic_popup_huan=0x7f0d00b3;//ic_popup_huan
  public static final int ic_popup_id_wechat=0x7f0d00b4;//ic_popup_id_wechat
  public static final int ic_popup_new_close=0x7f0d00b5;//ic_popup_new_close
  public static final int ic_popup_new_close_two=0x7f0d00b6;//ic_popup_new_close_two
  public static final int ic_popup_new_join_a=0x7f0d00b7;//ic_popup_new_join_a
  public static final int ic_popup_new_join_b=0x7f0d00b8;//ic_popup_new_join_b
  public static final int ic_popup_new_join_wechat=0x7f0d00b9;//ic_popup_new_join_wechat
  public static final int ic_popup_new_list=0x7f0d00ba;//ic_popup_new_list
  public static final int ic_popup_tixian_video=0x7f0d00bb;//ic_popup_tixian_video
  public static final int ic_sdk_task_buzhou=0x7f0d00bc;//ic_sdk_task_buzhou
  public static final int ic_sdk_task_close=0x7f0d00bd;//ic_sdk_task_close
  public static final int ic_search=0x7f0d00be;//ic_search
  public static final int ic_search_hot=0x7f0d00bf;//ic_search_hot
  public static final int ic_shanhu_zan=0x7f0d00c0;//ic_shanhu_zan
  /**
   * The tab bar names come in _nor and _pressed pairs, and each pair occupies two consecutive
   * values: a is 0xc1 and 0xc2, b is 0xc3 and 0xc4, and so on up to d at 0xc7 and 0xc8. The order
   * within a pair follows from nor sorting before pressed.
   */
  public static final int ic_tabbar_a_nor=0x7f0d00c1;//ic_tabbar_a_nor
  public static final int ic_tabbar_a_pressed=0x7f0d00c2;//ic_tabbar_a_pressed
  public static final int ic_tabbar_b_nor=0x7f0d00c3;//ic_tabbar_b_nor
  public static final int ic_tabbar_b_pressed=0x7f0d00c4;//ic_tabbar_b_pressed
  public static final int ic_tabbar_c_nor=0x7f0d00c5;//ic_tabbar_c_nor
  public static final int ic_tabbar_c_pressed=0x7f0d00c6;//ic_tabbar_c_pressed
  public static final int ic_tabbar_d_nor=0x7f0d00c7;//ic_tabbar_d_nor
  public static final int ic_tabbar_d_pressed=0x7f0d00c8;//ic_tabbar_d_pressed
  public static final int ic_task_back=0x7f0d00c9;//ic_task_back
  public static final int ic_task_more=0x7f0d00ca;//ic_task_more
  public static final int ic_task_up=0x7f0d00cb;//ic_task_up
  public static final int ic_task_xiala_hui=0x7f0d00cc;//ic_task_xiala_hui
  public static final int ic_task_xiala_white=0x7f0d00cd;//ic_task_xiala_white
  public static final int ic_tixian_alipay=0x7f0d00ce;//ic_tixian_alipay
  public static final int ic_tixian_explain=0x7f0d00cf;//ic_tixian_explain
  public static final int ic_tixian_pay_nor=0x7f0d00d0;//ic_tixian_pay_nor
  public static final int ic_tixian_pay_selected=0x7f0d00d1;//ic_tixian_pay_selected
  public static final int ic_tixian_wechat=0x7f0d00d2;//ic_tixian_wechat
  public static final int ic_tixian_wenhao=0x7f0d00d3;//ic_tixian_wenhao
  public static final int ic_video_daka=0x7f0d00d4;//ic_video_daka
  public static final int ic_video_new=0x7f0d00d5;//ic_video_new
  public static final int ic_xw_back=0x7f0d00d6;//ic_xw_back
  public static final int ic_xw_close=0x7f0d00d7;//ic_xw_close
  public static final int ic_yao_link=0x7f0d00d8;//ic_yao_link
  public static final int ic_yao_pyq=0x7f0d00d9;//ic_yao_pyq
  public static final int ic_yao_question=0x7f0d00da;//ic_yao_question
  public static final int ic_yao_saoma=0x7f0d00db;//ic_yao_saoma
  public static final int ic_yao_wechat=0x7f0d00dc;//ic_yao_wechat
  public static final int ic_zhuan_chong=0x7f0d00dd;//ic_zhuan_chong
  public static final int ic_zhuan_dian=0x7f0d00de;//ic_zhuan_dian
  public static final int icon_return_clicked=0x7f0d00df;//icon_return_clicked
  public static final int img_common_shouzhi=0x7f0d00e0;//img_common_shouzhi
  public static final int img_denglong_bottom=0x7f0d00e1;//img_denglong_bottom
  public static final int img_denglong_fa_a=0x7f0d00e2;//img_denglong_fa_a
  public static final int img_denglong_fa_b=0x7f0d00e3;//img_denglong_fa_b
  public static final int img_denglong_guize=0x7f0d00e4;//img_denglong_guize
  public static final int img_denglong_hao_a=0x7f0d00e5;//img_denglong_hao_a
  public static final int img_denglong_hao_b=0x7f0d00e6;//img_denglong_hao_b
  public static final int img_denglong_jian_a=0x7f0d00e7;//img_denglong_jian_a
  public static final int img_denglong_jian_b=0x7f0d00e8;//img_denglong_jian_b
  public static final int img_denglong_ru_a=0x7f0d00e9;//img_denglong_ru_a
  public static final int img_denglong_ru_b=0x7f0d00ea;//img_denglong_ru_b
  public static final int img_fa_text=0x7f0d00eb;//img_fa_text
  public static final int img_hao_text=0x7f0d00ec;//img_hao_text
  public static final int img_home_popup_renwu_today_gold=0x7f0d00ed;//img_home_popup_renwu_today_gold
  public static final int img_jian_text=0x7f0d00ee;//img_jian_text
  public static final int img_jiji_first=0x7f0d00ef;//img_jiji_first
  public static final int img_jiji_float=0x7f0d00f0;//img_jiji_float
  public static final int img_jiji_float_new=0x7f0d00f1;//img_jiji_float_new
  public static final int img_jiji_guide=0x7f0d00f2;//img_jiji_guide
  public static final int img_jiji_second=0x7f0d00f3;//img_jiji_second
  public static final int img_jiji_slogan=0x7f0d00f4;//img_jiji_slogan
  public static final int img_jiji_third=0x7f0d00f5;//img_jiji_third
  public static final int img_login=0x7f0d00f6;//img_login
  public static final int img_login_logo=0x7f0d00f7;//img_login_logo
  public static final int img_login_shanyan=0x7f0d00f8;//img_login_shanyan
  public static final int img_majia_dili=0x7f0d00f9;//img_majia_dili
  public static final int img_majia_life=0x7f0d00fa;//img_majia_life
  public static final int img_majia_lishi=0x7f0d00fb;//img_majia_lishi
  public static final int img_majia_music=0x7f0d00fc;//img_majia_music
  public static final int img_majia_yinshi=0x7f0d00fd;//img_majia_yinshi
  public static final int img_mt_tixian_gif=0x7f0d00fe;//img_mt_tixian_gif
  /**
   * The skipped values 0xff and 0x100 belong to img_my_float_denglong and img_my_float_new from
   * the static initializer. Those names sort between img_mt_tixian_gif (0xfe) and img_my_hb_a
   * (0x101), so the sequence stays continuous across the 0xff to 0x100 carry.
   */
  public static final int img_my_hb_a=0x7f0d0101;//img_my_hb_a
  public static final int img_my_hb_b=0x7f0d0102;//img_my_hb_b
  public static final int img_my_jinbi=0x7f0d0103;//img_my_jinbi
  public static final int img_my_new_text=0x7f0d0104;//img_my_new_text
  public static final int img_new_03=0x7f0d0105;//img_new_03
  public static final int img_new_05=0x7f0d0106;//img_new_05
  public static final int img_new_bottom=0x7f0d0107;//img_new_bottom
  public static final int img_new_today=0x7f0d0108;//img_new_today
  public static final int img_one_tuijian=0x7f0d0109;//img_one_tuijian
  public static final int img_popup_daka_seven=0x7f0d010a;//img_popup_daka_seven
  public static final int img_popup_denglong_first=0x7f0d010b;//img_popup_denglong_first
  public static final int img_popup_denglong_guide=0x7f0d010c;//img_popup_denglong_guide
  public static final int img_popup_denglong_guide_text=0x7f0d010d;//img_popup_denglong_guide_text
  public static final int img_popup_denglong_success=0x7f0d010e;//img_popup_denglong_success
  public static final int img_popup_home_new=0x7f0d010f;//img_popup_home_new
  public static final int img_popup_home_task_dati=0x7f0d0110;//img_popup_home_task_dati
  public static final int img_popup_home_task_denglong=0x7f0d0111;//img_popup_home_task_denglong
  public static final int img_popup_home_task_ing=0x7f0d0112;//img_popup_home_task_ing
  public static final int img_popup_home_task_jin=0x7f0d0113;//img_popup_home_task_jin
  public static final int img_popup_home_task_search=0x7f0d0114;//img_popup_home_task_search
  public static final int img_popup_home_task_shai=0x7f0d0115;//img_popup_home_task_shai
  public static final int img_popup_home_task_tips=0x7f0d0116;//img_popup_home_task_tips
  public static final int img_popup_home_task_tong=0x7f0d0117;//img_popup_home_task_tong
  public static final int img_popup_home_task_wechat=0x7f0d0118;//img_popup_home_task_wechat
  public static final int img_popup_home_task_yin=0x7f0d0119;//img_popup_home_task_yin
  public static final int img_popup_home_task_yy=0x7f0d011a;//img_popup_home_task_yy
  public static final int img_popup_id=0x7f0d011b;//img_popup_id
  public static final int img_popup_id_success=0x7f0d011c;//img_popup_id_success
  public static final int img_popup_ji_guang=0x7f0d011d;//img_popup_ji_guang
  public static final int img_popup_ji_wechat=0x7f0d011e;//img_popup_ji_wechat
  public static final int img_popup_my_task_empty=0x7f0d011f;//img_popup_my_task_empty
  public static final int img_popup_new=0x7f0d0120;//img_popup_new
  /**
   * This jumps from img_popup_new (0x120) to 0x123. The skipped 0x121 and 0x122 are
   * img_popup_new_hb_a and img_popup_new_hb_b, both set at class initialization. They sort after
   * img_popup_new and before img_popup_new_head_two because "hb" comes before "head".
   */
  public static final int img_popup_new_head_two=0x7f0d0123;//img_popup_new_head_two
  public static final int img_popup_new_join=0x7f0d0124;//img_popup_new_join
  public static final int img_popup_new_text=0x7f0d0125;//img_popup_new_text
  public static final int img_popup_shanhu_tong=0x7f0d0126;//img_popup_shanhu_tong
  public static final int img_popup_tips=0x7f0d0127;//img_popup_tips
  public static final int img_qiandao_popup_tips=0x7f0d0128;//img_qiandao_popup_tips
  public static final int img_ru_text=0x7f0d0129;//img_ru_text
  public static final int img_shanhu_kong=0x7f0d012a;//img_shanhu_kong
  public static final int img_shengji_yy=0x7f0d012b;//img_shengji_yy
  public static final int img_tixian_d=0x7f0d012c;//img_tixian_d
  /**
   * 0x12d and 0x12e are not assigned by any literal. They go to img_tixian_denglong and
   * img_tixian_task in the static initializer, which sort after img_tixian_d (0x12c) and before
   * img_video_hb_nor (0x12f).
   */
  public static final int img_video_hb_nor=0x7f0d012f;//img_video_hb_nor
  public static final int img_video_hb_nor_b=0x7f0d0130;//img_video_hb_nor_b
  public static final int img_video_hb_success=0x7f0d0131;//img_video_hb_success
  public static final int img_video_text=0x7f0d0132;//img_video_text
  public static final int img_yao_bottom=0x7f0d0133;//img_yao_bottom
  public static final int img_yao_zhanji=0x7f0d0134;//img_yao_zhanji
  public static final int img_yaoqing_left=0x7f0d0135;//img_yaoqing_left
  public static final int img_yaoqing_right=0x7f0d0136;//img_yaoqing_right
  public static final int img_zhuan_jilu=0x7f0d0137;//img_zhuan_jilu
  public static final int img_zhuan_jinbi=0x7f0d0138;//img_zhuan_jinbi
  public static final int img_zhuan_nextstep=0x7f0d0139;//img_zhuan_nextstep
  public static final int img_zhuan_qipao=0x7f0d013a;//img_zhuan_qipao
  public static final int img_zhuan_qipao_unable=0x7f0d013b;//img_zhuan_qipao_unable
  public static final int img_zhuan_smile=0x7f0d013c;//img_zhuan_smile
  public static final int index_daily_right=0x7f0d013d;//index_daily_right
  public static final int index_taskme_right=0x7f0d013e;//index_taskme_right
  public static final int loading=0x7f0d013f;//loading
  public static final int login_portrait_tt=0x7f0d0140;//login_portrait_tt
  public static final int pop_account_close=0x7f0d0141;//pop_account_close
  public static final int pop_feedbackagain_icon=0x7f0d0142;//pop_feedbackagain_icon
  public static final int pop_newpeople_bg=0x7f0d0143;//pop_newpeople_bg
  public static final int pop_newpeople_btn=0x7f0d0144;//pop_newpeople_btn
  public static final int pop_newpeople_btn_goon=0x7f0d0145;//pop_newpeople_btn_goon
  public static final int pop_newpeople_change=0x7f0d0146;//pop_newpeople_change
  public static final int pop_newpeople_success=0x7f0d0147;//pop_newpeople_success
  public static final int pop_screen_prompt_open=0x7f0d0148;//pop_screen_prompt_open
  public static final int pop_seal_reach=0x7f0d0149;//pop_seal_reach
  public static final int popup_icon_close_normal=0x7f0d014a;//popup_icon_close_normal
  public static final int public_answer_more_red=0x7f0d014b;//public_answer_more_red
  public static final int public_close_gray=0x7f0d014c;//public_close_gray
  public static final int public_exclamation_icon_gray=0x7f0d014d;//public_exclamation_icon_gray
  public static final int public_info_end=0x7f0d014e;//public_info_end
  public static final int public_info_loot=0x7f0d014f;//public_info_loot
  public static final int public_info_submission=0x7f0d0150;//public_info_submission
  public static final int public_internet_off=0x7f0d0151;//public_internet_off
  public static final int public_label_new=0x7f0d0152;//public_label_new
  public static final int public_line_erect_yellow=0x7f0d0153;//public_line_erect_yellow
  public static final int public_line_middle=0x7f0d0154;//public_line_middle
  public static final int public_line_side=0x7f0d0155;//public_line_side
  public static final int public_luck_beark_gray=0x7f0d0156;//public_luck_beark_gray
  public static final int public_more_pop_gray=0x7f0d0157;//public_more_pop_gray
  public static final int public_nav_ringht_customer_icon=0x7f0d0158;//public_nav_ringht_customer_icon
  public static final int public_pop_account_close=0x7f0d0159;//public_pop_account_close
  public static final int public_pop_close_right_icon=0x7f0d015a;//public_pop_close_right_icon
  public static final int public_pop_exchange_speed_green=0x7f0d015b;//public_pop_exchange_speed_green
  public static final int public_pop_indent=0x7f0d015c;//public_pop_indent
  public static final int public_pop_top_money_icon=0x7f0d015d;//public_pop_top_money_icon
  public static final int public_remind_round_solid=0x7f0d015e;//public_remind_round_solid
  public static final int public_return=0x7f0d015f;//public_return
  public static final int public_return_gray=0x7f0d0160;//public_return_gray
  public static final int public_row_arrow=0x7f0d0161;//public_row_arrow
  public static final int public_screen_example_arrow_white=0x7f0d0162;//public_screen_example_arrow_white
  public static final int public_step_lighten_unlit=0x7f0d0163;//public_step_lighten_unlit
  public static final int public_step_lighten_unlit_hover=0x7f0d0164;//public_step_lighten_unlit_hover
  public static final int public_step_lighten_up=0x7f0d0165;//public_step_lighten_up
  public static final int punch_btn_open=0x7f0d0166;//punch_btn_open
  public static final int punch_platform=0x7f0d0167;//punch_platform
  /**
   * The punch_progress names run in close and open pairs per tier, from 0x168 to 0x16f. Within
   * each pair, close gets the lower value because it sorts first alphabetically.
   */
  public static final int punch_progress_copper_close=0x7f0d0168;//punch_progress_copper_close
  public static final int punch_progress_copper_open=0x7f0d0169;//punch_progress_copper_open
  public static final int punch_progress_diamonds_close=0x7f0d016a;//punch_progress_diamonds_close
  public static final int punch_progress_diamonds_open=0x7f0d016b;//punch_progress_diamonds_open
  public static final int punch_progress_gold_close=0x7f0d016c;//punch_progress_gold_close
  public static final int punch_progress_gold_open=0x7f0d016d;//punch_progress_gold_open
  public static final int punch_progress_silver_close=0x7f0d016e;//punch_progress_silver_close
  public static final int punch_progress_silver_open=0x7f0d016f;//punch_progress_silver_open
  public static final int punch_tips_highest=0x7f0d0170;//punch_tips_highest
  public static final int punch_top_bg=0x7f0d0171;//punch_top_bg
  public static final int qiandao_ic_popup_close=0x7f0d0172;//qiandao_ic_popup_close
  public static final int queshng=0x7f0d0173;//queshng
  public static final int screen_finish_sample_icon=0x7f0d0174;//screen_finish_sample_icon
  public static final int screen_finish_upload_close=0x7f0d0175;//screen_finish_upload_close
  public static final int screen_finish_upload_img=0x7f0d0176;//screen_finish_upload_img
  public static final int screen_finish_user_icon=0x7f0d0177;//screen_finish_user_icon
  public static final int screen_sign_icon_img=0x7f0d0178;//screen_sign_icon_img
  public static final int search_box_big=0x7f0d0179;//search_box_big
  public static final int search_box_close=0x7f0d017a;//search_box_close
  public static final int shanyan_ic_login_kefu=0x7f0d017b;//shanyan_ic_login_kefu
  public static final int sign_locked=0x7f0d017c;//sign_locked
  public static final int soft_download_progress_style_bg=0x7f0d017d;//soft_download_progress_style_bg
  public static final int spalsh_logo=0x7f0d017e;//spalsh_logo
  public static final int task_cpa_permission_one=0x7f0d017f;//task_cpa_permission_one
  public static final int task_cpa_permission_text=0x7f0d0180;//task_cpa_permission_text
  public static final int task_cpa_permission_two=0x7f0d0181;//task_cpa_permission_two
  public static final int task_img_popup_success=0x7f0d0182;//task_img_popup_success
  public static final int task_img_popup_tips=0x7f0d0183;//task_img_popup_tips
  public static final int tt_big_redbox_bg=0x7f0d0184;//tt_big_redbox_bg
  public static final int tt_btn_over=0x7f0d0185;//tt_btn_over
  public static final int tt_btn_withdrawal=0x7f0d0186;//tt_btn_withdrawal
  public static final int tt_btn_zhuan=0x7f0d0187;//tt_btn_zhuan
  public static final int tt_con_bg=0x7f0d0188;//tt_con_bg
  public static final int tt_fence_inner=0x7f0d0189;//tt_fence_inner
  public static final int tt_float_timered_noopen=0x7f0d018a;//tt_float_timered_noopen
  public static final int tt_float_timered_open=0x7f0d018b;//tt_float_timered_open
  public static final int tt_head=0x7f0d018c;//tt_head
  public static final int tt_head_rule_icon=0x7f0d018d;//tt_head_rule_icon
  public static final int tt_list_btn=0x7f0d018e;//tt_list_btn
  public static final int tt_pop_success=0x7f0d018f;//tt_pop_success
  public static final int tt_rain_ready_bg=0x7f0d0190;//tt_rain_ready_bg
  public static final int tt_rain_text_comeon=0x7f0d0191;//tt_rain_text_comeon
  public static final int tt_rain_text_good=0x7f0d0192;//tt_rain_text_good
  public static final int tt_rain_text_great=0x7f0d0193;//tt_rain_text_great
  public static final int tt_rain_text_quick=0x7f0d0194;//tt_rain_text_quick
  public static final int tt_rainbox=0x7f0d0195;//tt_rainbox
  public static final int tt_redbox_bg=0x7f0d0196;//tt_redbox_bg
  public static final int tt_redbox_btn_bg_icon=0x7f0d0197;//tt_redbox_btn_bg_icon
  public static final int tt_redbox_btnkai_icon=0x7f0d0198;//tt_redbox_btnkai_icon
  public static final int tt_redbox_open_bg=0x7f0d0199;//tt_redbox_open_bg
  public static final int tt_redbox_open_colour_left=0x7f0d019a;//tt_redbox_open_colour_left
  public static final int tt_redbox_open_colour_right=0x7f0d019b;//tt_redbox_open_colour_right
  public static final int tt_section_select=0x7f0d019c;//tt_section_select
  public static final int tt_speed_finish_icon=0x7f0d019d;//tt_speed_finish_icon
  public static final int tt_turntabl_bg=0x7f0d019e;//tt_turntabl_bg
  public static final int tt_turntabl_btn=0x7f0d019f;//tt_turntabl_btn
  public static final int tt_turntable_lump=0x7f0d01a0;//tt_turntable_lump
  public static final int user_more_icon_accountname=0x7f0d01a1;//user_more_icon_accountname
  public static final int user_task_fail=0x7f0d01a2;//user_task_fail
  public static final int user_task_finish=0x7f0d01a3;//user_task_finish
  /**
   * This is the largest value in the table, 0x7f0d01a4. The lowest is 0x7f0d0000, so the range
   * holds 0x1a5, or 421, slots, one for each field declared in the class. Any new name would need
   * a value outside this range, or else the numbering after its alphabetical position would have
   * to change.
   */
  public static final int user_task_goon=0x7f0d01a4;//user_task_goon
  /**
   * From here on, most fields are blank finals. Java requires each of them to be definitely
   * assigned exactly once by the end of the static initializer; leaving one out or assigning it
   * twice is a compile error. Since they are not constant variables, readers load them at run time
   * instead of inlining them. As a result, they cannot serve as switch case labels or annotation
   * arguments.
   */
  public static final int back_black;//back_black
  public static final int back_white;//back_white
  public static final int bg_my_b;//bg_my_b
  public static final int btn_popup_daka;//btn_popup_daka
  public static final int btn_popup_daka_b;//btn_popup_daka_b
  public static final int ic_login_select_nor;//ic_login_select_nor
  /**
   * Unlike its neighbours, this field has a literal initializer, so it is a constant variable and
   * gets inlined into readers. Its value, 0x96, falls between ic_login_select_nor (0x95) and
   * ic_login_select_selected (0x97), both of which are set in the static initializer.
   */
  public static final int ic_login_select_nor_shanyan = 0x7f0d0096;//ic_login_select_nor_shanyan
  public static final int ic_login_select_selected;//ic_login_select_selected
  /**
   * This is also a literal constant amid the blank finals. Its value, 0x98, lies just below
   * ic_login_wechat (0x99) and just above ic_login_select_selected (0x97), in keeping with name
   * order.
   */
  public static final int ic_login_select_selected_shanyan = 0x7f0d0098;//ic_login_select_selected_shanyan
  public static final int ic_popup_daka_finished;//ic_popup_daka_finished
  public static final int ic_popup_daka_jinbi;//ic_popup_daka_jinbi
  public static final int img_my_float_denglong;//img_my_float_denglong
  public static final int img_my_float_new;//img_my_float_new
  public static final int img_popup_new_hb_a;//img_popup_new_hb_a
  public static final int img_popup_new_hb_b;//img_popup_new_hb_b
  public static final int img_tixian_denglong;//img_tixian_denglong
  /**
   * This is the last blank final. Together with the fourteen above it, it forms the set of names
   * that the static initializer must assign before the class is usable.
   */
  public static final int img_tixian_task;//img_tixian_task

  // Assigned at class initialization, so these are not compile-time constants
  static {
    // These assignments run once, when the class is initialized. Under the language rules, that
    // happens the first time code reads any field here that is not a constant variable. Reading a
    // literal-initialized field does not trigger initialization, because its value is already
    // compiled into the reader. The order of the assignments has no effect, since no assignment
    // reads another field.
    back_black = 0x7f0d0008;
    back_white = 0x7f0d000a;
    bg_my_b = 0x7f0d0015;
    btn_popup_daka = 0x7f0d0039;
    btn_popup_daka_b = 0x7f0d003a;
    // 0x95 and 0x97 leave a one-value gap between them, which is filled by the literal
    // ic_login_select_nor_shanyan (0x96). The four ic_login_select fields therefore alternate
    // between this initializer and literal declarations.
    ic_login_select_nor = 0x7f0d0095;
    ic_login_select_selected = 0x7f0d0097;
    ic_popup_daka_finished = 0x7f0d00ad;
    ic_popup_daka_jinbi = 0x7f0d00ae;
    img_my_float_denglong = 0x7f0d00ff;
    img_my_float_new = 0x7f0d0100;
    img_popup_new_hb_a = 0x7f0d0121;
    img_popup_new_hb_b = 0x7f0d0122;
    // These two values, 0x12d and 0x12e, fill the gap in the literal run between img_tixian_d
    // (0x12c) and img_video_hb_nor (0x12f).
    img_tixian_denglong = 0x7f0d012d;
    img_tixian_task = 0x7f0d012e;
  }

  /**
   * A private, empty constructor blocks instantiation from outside. Combined with final, it leaves
   * the static fields as the class's only usable members.
   */
  private R$mipmap() {}
}
