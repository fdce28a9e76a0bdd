/*
 * Holds a table of 516 public static final int constants, each binding a name to a fixed number,
 * so other code can use the name wherever that number is needed. There are no methods and no
 * changing state. Code only reads the fields, so no call order applies. Every value lies between
 * 2131034112 (normal) and 2131034627 (action_settings), a span exactly as wide as the field count.
 * Fields with related names often get neighbouring numbers, but the list runs by name rather than
 * by value, so no value can be worked out from its position.
 */
package com.example.xueche;

/**
 * The class is final and has only static members, so it is used through its name and needs no
 * object. Each field is a constant variable, so a class that reads one gets the number copied in
 * when that class is compiled; a changed value reaches it only after it is rebuilt too. The dollar
 * sign is a legal identifier character, so other code must name this type R$id exactly.
 */
public final class R$id
{
  /**
   * action_bar is 2131034164, but action_bar_activity_content on the next line is 2131034133,
   * which is 31 lower. Values do not rise with name order, so each one must be read by its name.
   */
  public static final int action_bar = 2131034164;
  public static final int action_bar_activity_content = 2131034133;
  public static final int action_bar_container = 2131034163;
  public static final int action_bar_overlay_layout = 2131034167;
  /**
   * action_bar_root starts a run of consecutive values: action_bar_container 2131034163,
   * action_bar 164, action_context_bar 165, split_action_bar 166, action_bar_overlay_layout 167,
   * top_action_bar 168, up 169, then action_bar_title 170 and action_bar_subtitle 171.
   */
  public static final int action_bar_root = 2131034162;
  public static final int action_bar_subtitle = 2131034171;
  public static final int action_bar_title = 2131034170;
  public static final int action_context_bar = 2131034165;
  public static final int action_menu_divider = 2131034134;
  public static final int action_menu_presenter = 2131034135;
  public static final int action_mode_close_button = 2131034172;
  /**
   * At 2131034627 this is the largest value in the table. Integer.MAX_VALUE is 2147483647, so even
   * this top value sits 16449020 below it, and every field is a positive int.
   */
  public static final int action_settings = 2131034627;
  public static final int activity_chooser_view_content = 2131034173;
  /**
   * always lies in a run of six consecutive values that are spread across the file: disableHome
   * 2131034120, never 121, ifRoom 122, always 123, withText 124 and collapseActionView 125.
   */
  public static final int always = 2131034123;
  public static final int as_person_pic = 2131034442;
  public static final int as_person_pics = 2131034441;
  public static final int as_presonaldata_pic = 2131034459;
  public static final int as_studentdata_name = 2131034291;
  /**
   * beginning 2131034129, middle 2131034130 and end 2131034131 are consecutive even though they
   * are listed far apart. dialog 126, dropdown 127 and none 128 come just below them.
   */
  public static final int beginning = 2131034129;
  /**
   * both is 2131034141. Together with pullFromStart 139, pullFromEnd 140, manualOnly 142,
   * pullDownFromTop 143 and pullUpFromBottom 144, it fills 2131034139 to 2131034144 with no gap.
   */
  public static final int both = 2131034141;
  public static final int bottom = 2131034151;
  /**
   * btn_exit_no 2131034532 and btn_exit_yes 533 are adjacent. The run continues through tv_body
   * 534 and the dialog_ fields, from dialog_xiangce 535 up to dialog_woman 540.
   */
  public static final int btn_exit_no = 2131034532;
  public static final int btn_exit_yes = 2131034533;
  public static final int btn_join = 2131034335;
  /**
   * btn_login 2131034334 sits in a run from login_password 333 through btn_join 335, imageView1
   * 336, descstr 337 and tv_findpass 338 to footermenu_line 339.
   */
  public static final int btn_login = 2131034334;
  public static final int btn_next = 2131034218;
  public static final int btn_next_bankdata = 2131034483;
  public static final int btn_next_majordata = 2131034477;
  public static final int btn_resend_verify = 2131034591;
  public static final int btn_submit = 2131034289;
  public static final int catalog = 2131034543;
  /**
   * The twelve fields top, bottom, left, right, center_vertical, fill_vertical, center_horizontal,
   * fill_horizontal, center, fill, clip_vertical and clip_horizontal take 2131034150 to
   * 2131034161, one apart, in that order.
   */
  public static final int center = 2131034158;
  public static final int center_horizontal = 2131034156;
  public static final int center_vertical = 2131034154;
  public static final int checkbox = 2131034181;
  public static final int clip_horizontal = 2131034161;
  public static final int clip_vertical = 2131034160;
  public static final int collapseActionView = 2131034125;
  /**
   * colorlayout 2131034601 starts a run with imageview 602, textview 603 and textview1 604.
   * textview1 and textView1 (2131034197) differ only in letter case, yet they are separate fields
   * with unrelated values, because Java names are case-sensitive.
   */
  public static final int colorlayout = 2131034601;
  public static final int comment_line = 2131034232;
  /**
   * comment_pingfen 2131034231 is one below comment_line 232 although it is listed after it. The
   * run starts at layout_comment 230 and carries on into the tv_comment_ fields.
   */
  public static final int comment_pingfen = 2131034231;
  public static final int comment_tishi1 = 2131034253;
  /**
   * comment_tishi1 2131034253 and comment_tishi2 254 close an unbroken run from layout_comment
   * 230, just after listview_comment 251 and layout_null 252.
   */
  public static final int comment_tishi2 = 2131034254;
  public static final int country_lvcountry = 2131034438;
  public static final int default_activity_button = 2131034176;
  public static final int descstr = 2131034337;
  public static final int dialog = 2131034126;
  public static final int dialog_c1c2 = 2131034538;
  public static final int dialog_man = 2131034539;
  public static final int dialog_paizhao = 2131034536;
  public static final int dialog_quxiao = 2131034537;
  public static final int dialog_woman = 2131034540;
  public static final int dialog_xiangce = 2131034535;
  public static final int disableHome = 2131034120;
  /**
   * never is listed between disableHome and disabled, away from the other n names. List order has
   * no effect, since every field is reached by its name.
   */
  public static final int never = 2131034121;
  public static final int disabled = 2131034138;
  public static final int dropdown = 2131034127;
  /**
   * The ed_coachdata_ values are scattered. bankusername 2131034211, bankno 213 and acount 215
   * alternate with layout_bank2 210, layout_bank3 212 and layout_bank4 214, while
   * ed_coachdata_name is 295 and ed_coachdata_address is 365.
   */
  public static final int ed_coachdata_acount = 2131034215;
  public static final int ed_coachdata_address = 2131034365;
  public static final int ed_coachdata_bankno = 2131034213;
  public static final int ed_coachdata_bankusername = 2131034211;
  public static final int ed_coachdata_cardNo = 2131034310;
  public static final int ed_coachdata_id = 2131034297;
  public static final int ed_coachdata_manager = 2131034313;
  public static final int ed_coachdata_name = 2131034295;
  public static final int ed_coachdata_testaddress = 2131034367;
  public static final int ed_studentdata_custombankname = 2131034209;
  public static final int ed_studentdata_customcartype = 2131034359;
  public static final int edit_mybidding = 2131034379;
  public static final int edit_query = 2131034184;
  public static final int edt_mobile = 2131034276;
  public static final int edt_pass = 2131034593;
  /**
   * edt_phone 2131034587 starts a run: img_prompt1 588, tv_prompt 589, edt_verify 590,
   * btn_resend_verify 591, findpass_line1 592, edt_pass 593, img_prompt2 594, tv_prompt1 595, then
   * on to subsListView 600. img_prompt3 is far away at 259.
   */
  public static final int edt_phone = 2131034587;
  public static final int edt_user_name = 2131034264;
  public static final int edt_verify = 2131034590;
  public static final int end = 2131034131;
  public static final int expand_activities_button = 2131034174;
  public static final int expanded_menu = 2131034180;
  public static final int fail_student = 2131034609;
  public static final int fill = 2131034159;
  public static final int fill_horizontal = 2131034157;
  public static final int fill_vertical = 2131034155;
  public static final int filter_edit = 2131034437;
  public static final int findpass_line1 = 2131034592;
  public static final int fl_inner = 2131034613;
  public static final int flip = 2131034146;
  public static final int footermenu_line = 2131034339;
  public static final int grid_districtent = 2131034255;
  public static final int gridview = 2131034147;
  public static final int home = 2131034132;
  /**
   * none (2131034128) is also listed out of name order, after home. Its value falls between
   * dropdown 127 and beginning 129.
   */
  public static final int none = 2131034128;
  public static final int homeAsUp = 2131034117;
  public static final int home_radio_button_group = 2131034340;
  /**
   * icon 2131034178 lies in a run from activity_chooser_view_content 173 to edit_query 184. The
   * run goes expand_activities_button 174, image 175, default_activity_button 176, list_item 177,
   * icon 178, title 179, expanded_menu 180, checkbox 181, shortcut 182, radio 183.
   */
  public static final int icon = 2131034178;
  public static final int ifRoom = 2131034122;
  public static final int image = 2131034175;
  public static final int imageView1 = 2131034336;
  public static final int imageView2 = 2131034389;
  public static final int image_back = 2131034203;
  public static final int image_biding_more = 2131034220;
  public static final int image_biding_paixu = 2131034219;
  public static final int image_call_phone = 2131034503;
  public static final int image_pic = 2131034292;
  public static final int image_recommend_paixu = 2131034487;
  public static final int image_tab_information = 2131034345;
  public static final int image_tab_quiz = 2131034348;
  public static final int image_tab_race = 2131034342;
  public static final int image_tab_set = 2131034351;
  public static final int imageview = 2131034602;
  /**
   * img_01 to img_05 are 2131034403, 409, 416, 423 and 431, gaps of 6, 7, 7 and 8, so they cannot
   * be computed as img_01 plus a fixed stride. Group one runs img_01 403, tv_01 404, linearLayout6
   * 405, tv_01_status 406, item_inwallet_xiangmu1 407, tv_01_status_date 408. The next gaps grow
   * because layout_step3 to layout_step5 sit between groups, and group four holds two linearLayout
   * fields (7 at 425, 4 at 426).
   */
  public static final int img_01 = 2131034403;
  public static final int img_02 = 2131034409;
  public static final int img_03 = 2131034416;
  public static final int img_04 = 2131034423;
  public static final int img_05 = 2131034431;
  public static final int img_loading = 2131034610;
  public static final int img_notification_download_icon = 2131034605;
  public static final int img_prompt1 = 2131034588;
  public static final int img_prompt2 = 2131034594;
  public static final int img_prompt3 = 2131034259;
  /**
   * item_bidding_pic 2131034544, data 545 and sex 546 are followed by item_recommend_sexsum at
   * 547, then item_bidding_counts 548, count 549 and time 550. Here counts is one below count.
   */
  public static final int item_bidding_count = 2131034549;
  public static final int item_bidding_counts = 2131034548;
  public static final int item_bidding_data = 2131034545;
  public static final int item_bidding_pic = 2131034544;
  public static final int item_bidding_sex = 2131034546;
  public static final int item_bidding_time = 2131034550;
  public static final int item_checkebox = 2131034559;
  public static final int item_comment_bar = 2131034553;
  public static final int item_comment_content = 2131034554;
  public static final int item_comment_name = 2131034551;
  public static final int item_comment_time = 2131034552;
  /**
   * In the item_endbidding_ pairs, the name ending in an extra s is one below the plain name:
   * addresss 2131034327 and address 328, counts 325 and count 326, times 329 and time 330, jss 331
   * and js 332. sexs 555 and sex 556 follow the same pattern in a separate run.
   */
  public static final int item_endbidding_address = 2131034328;
  public static final int item_endbidding_addresss = 2131034327;
  public static final int item_endbidding_count = 2131034326;
  public static final int item_endbidding_counts = 2131034325;
  public static final int item_endbidding_desc = 2131034319;
  public static final int item_endbidding_endbidding = 2131034322;
  public static final int item_endbidding_endbiddings = 2131034321;
  public static final int item_endbidding_js = 2131034332;
  public static final int item_endbidding_jss = 2131034331;
  public static final int item_endbidding_mybidding = 2131034324;
  public static final int item_endbidding_mybiddings = 2131034323;
  public static final int item_endbidding_name = 2131034318;
  public static final int item_endbidding_newbidding = 2131034557;
  public static final int item_endbidding_oldbidding = 2131034558;
  public static final int item_endbidding_pic = 2131034317;
  public static final int item_endbidding_sex = 2131034556;
  public static final int item_endbidding_sexs = 2131034555;
  public static final int item_endbidding_time = 2131034330;
  public static final int item_endbidding_times = 2131034329;
  /**
   * The inwallet fields run name 2131034561, xiangmu 562, time 563, money 564. The outwallet
   * fields continue with name 565, time 566, money 567. The numbered item_inwallet_xiangmu1 to
   * xiangmu5 live elsewhere, at 407, 413, 420, 428 and 435.
   */
  public static final int item_inwallet_money = 2131034564;
  public static final int item_inwallet_name = 2131034561;
  public static final int item_inwallet_time = 2131034563;
  public static final int item_inwallet_xiangmu = 2131034562;
  public static final int item_inwallet_xiangmu1 = 2131034407;
  public static final int item_inwallet_xiangmu2 = 2131034413;
  public static final int item_inwallet_xiangmu3 = 2131034420;
  public static final int item_inwallet_xiangmu4 = 2131034428;
  public static final int item_inwallet_xiangmu5 = 2131034435;
  public static final int item_outwallet_money = 2131034567;
  public static final int item_outwallet_name = 2131034565;
  public static final int item_outwallet_time = 2131034566;
  /**
   * item_recommend_pic, data, sex, count and time take 2131034568 to 572 in that order.
   * item_recommend_sexsum is 547, inside the item_bidding_ run.
   */
  public static final int item_recommend_count = 2131034571;
  public static final int item_recommend_data = 2131034569;
  public static final int item_recommend_pic = 2131034568;
  public static final int item_recommend_sex = 2131034570;
  public static final int item_recommend_sexsum = 2131034547;
  public static final int item_recommend_time = 2131034572;
  /**
   * item_startstudent_xiangmus 2131034573 is one below xiangmu 574. state 575, image 576 and time
   * 577 follow, and the item_student fields begin at 578.
   */
  public static final int item_startstudent_image = 2131034576;
  public static final int item_startstudent_state = 2131034575;
  public static final int item_startstudent_time = 2131034577;
  public static final int item_startstudent_xiangmu = 2131034574;
  public static final int item_startstudent_xiangmus = 2131034573;
  /**
   * item_student_pic 578, item_student_data 579, item_sudent_sexs 580, item_sudent_sex 581 and
   * item_student_count 582 are consecutive. The sudent and student spellings are distinct
   * identifiers and must be written exactly as declared.
   */
  public static final int item_student_count = 2131034582;
  public static final int item_student_data = 2131034579;
  public static final int item_student_pic = 2131034578;
  public static final int item_studentdata_baojia = 2131034586;
  public static final int item_studentdata_bar = 2131034583;
  public static final int item_studentdata_name = 2131034584;
  public static final int item_studentdata_num = 2131034585;
  public static final int item_sudent_sex = 2131034581;
  public static final int item_sudent_sexs = 2131034580;
  public static final int item_tv = 2131034560;
  /**
   * layout_bank1 to layout_bank4 are 2131034206, 210, 212 and 214. The numbers between them go to
   * tv_studentdata_banknames 207, layout_custombank 208, ed_studentdata_custombankname 209 and the
   * ed_coachdata_ bank fields, so the gaps are 4, 2 and 2.
   */
  public static final int layout_bank1 = 2131034206;
  public static final int layout_bank2 = 2131034210;
  public static final int layout_bank3 = 2131034212;
  public static final int layout_bank4 = 2131034214;
  public static final int layout_bankdata = 2131034221;
  public static final int layout_bidding_desc = 2131034224;
  public static final int layout_bidding_listview = 2131034222;
  public static final int layout_birthday_select = 2131034268;
  public static final int layout_car_type_select = 2131034271;
  public static final int layout_comment = 2131034230;
  public static final int layout_custombank = 2131034208;
  public static final int layout_customcartype = 2131034358;
  public static final int layout_customschool = 2131034307;
  public static final int layout_date_phone = 2131034311;
  public static final int layout_editdateactivity = 2131034596;
  /**
   * layout_edittext1 to layout_edittext8 are 2131034294, 296, 298, 300, 303, 305, 309 and 312.
   * Their gaps are 2, 2, 2, 3, 2, 4 and 3, set by how many other fields fall between them.
   */
  public static final int layout_edittext1 = 2131034294;
  public static final int layout_edittext2 = 2131034296;
  public static final int layout_edittext3 = 2131034298;
  public static final int layout_edittext4 = 2131034300;
  public static final int layout_edittext5 = 2131034303;
  public static final int layout_edittext6 = 2131034305;
  public static final int layout_edittext7 = 2131034309;
  public static final int layout_edittext8 = 2131034312;
  public static final int layout_endbidding_listview = 2131034315;
  public static final int layout_learntime_select = 2131034283;
  public static final int layout_majordata = 2131034488;
  /**
   * layout_majordate1 to layout_majordate8 are 2131034354, 356, 360, 362, 364, 366, 368 and 370.
   * The gap from majordate2 to majordate3 is 4 because tv_studentdata_car 357,
   * layout_customcartype 358 and ed_studentdata_customcartype 359 lie between.
   */
  public static final int layout_majordate1 = 2131034354;
  public static final int layout_majordate2 = 2131034356;
  public static final int layout_majordate3 = 2131034360;
  public static final int layout_majordate4 = 2131034362;
  public static final int layout_majordate5 = 2131034364;
  public static final int layout_majordate6 = 2131034366;
  public static final int layout_majordate7 = 2131034368;
  public static final int layout_majordate8 = 2131034370;
  public static final int layout_mobile_select = 2131034274;
  /**
   * layout_name2_copy 2131034476 is two below layout_name2 478, and layout_name3_copy 482 is two
   * below layout_name3 484. btn_next_majordata 477 and btn_next_bankdata 483 sit inside each pair.
   */
  public static final int layout_name1 = 2131034475;
  public static final int layout_name2 = 2131034478;
  public static final int layout_name2_copy = 2131034476;
  public static final int layout_name3 = 2131034484;
  public static final int layout_name3_copy = 2131034482;
  public static final int layout_null = 2131034252;
  /**
   * The layout_personal_ fields alternate with tv_person_text fields whose values do not follow
   * their suffixes: mywallet 445, text3 446, comment 447, text2 448, success 449, text1 450, news
   * 451, text5 452, callphone 453, text6 454, text7 455, set 456, text4 457.
   */
  public static final int layout_personal_callphone = 2131034453;
  public static final int layout_personal_comment = 2131034447;
  public static final int layout_personal_mywallet = 2131034445;
  public static final int layout_personal_news = 2131034451;
  public static final int layout_personal_set = 2131034456;
  public static final int layout_personal_success = 2131034449;
  public static final int layout_pickup_select = 2131034277;
  public static final int layout_place_select = 2131034280;
  public static final int layout_process = 2131034401;
  public static final int layout_recommend_listview = 2131034489;
  /**
   * Each select group takes three consecutive values in the order layout, prompt, value. For
   * example, layout_sex_select 2131034265, tv_sex_select_prompt 266, tv_sex_select 267. birthday
   * takes 268 to 270, car_type 271 to 273, pickup 277 to 279, place 280 to 282 and learntime 283
   * to 285. The mobile group ends with edt_mobile 276 instead of a tv_ field.
   */
  public static final int layout_sex_select = 2131034265;
  public static final int layout_step1 = 2131034402;
  /**
   * layout_step2 is 2131034258, far from layout_step1 402, layout_step3 415, layout_step4 422 and
   * layout_step5 430. Step fields therefore cannot be reached by adding an offset to layout_step1.
   */
  public static final int layout_step2 = 2131034258;
  public static final int layout_step3 = 2131034415;
  public static final int layout_step4 = 2131034422;
  public static final int layout_step5 = 2131034430;
  public static final int layout_student_desc = 2131034510;
  public static final int layout_student_listview = 2131034508;
  public static final int layout_studentdata_phone = 2131034216;
  public static final int layout_studentdata_text = 2131034512;
  public static final int layout_title = 2131034399;
  public static final int layout_unlogin = 2131034440;
  public static final int layout_user_name = 2131034262;
  public static final int left = 2131034152;
  public static final int linearLayout1 = 2131034385;
  public static final int linearLayout2 = 2131034411;
  public static final int linearLayout3 = 2131034418;
  public static final int linearLayout4 = 2131034426;
  public static final int linearLayout5 = 2131034433;
  public static final int linearLayout6 = 2131034405;
  public static final int linearLayout7 = 2131034425;
  public static final int linear_comment_bar = 2131034234;
  public static final int listMode = 2131034113;
  public static final int listView = 2131034598;
  public static final int list_item = 2131034177;
  public static final int list_starttudent_state = 2131034507;
  public static final int listview_Inwallet = 2131034541;
  public static final int listview_bidding = 2131034223;
  public static final int listview_comment = 2131034251;
  public static final int listview_endbidding = 2131034316;
  public static final int listview_outwallet = 2131034542;
  public static final int listview_recommend = 2131034490;
  public static final int listview_sp_studentdata = 2131034526;
  public static final int listview_student = 2131034509;
  public static final int login_password = 2131034333;
  /**
   * login_workid 2131034225 and login_workid1 227 are split by tv_cash_bankno 226. tv_cash_money
   * 228 and tv_cash_tixian 229 follow.
   */
  public static final int login_workid = 2131034225;
  public static final int login_workid1 = 2131034227;
  public static final int manualOnly = 2131034142;
  public static final int middle = 2131034130;
  public static final int newsweb = 2131034528;
  public static final int normal = 2131034112;
  public static final int pb_notification_download = 2131034607;
  public static final int progress_circular = 2131034136;
  public static final int progress_horizontal = 2131034137;
  public static final int pullDownFromTop = 2131034143;
  public static final int pullFromEnd = 2131034140;
  public static final int pullFromStart = 2131034139;
  public static final int pullUpFromBottom = 2131034144;
  /**
   * pull_to_refresh_image 2131034614 and progress 615 come right after fl_inner 613.
   * pull_to_refresh_text 616 is one below sub_text 617, the reverse of their listed order.
   */
  public static final int pull_to_refresh_image = 2131034614;
  public static final int pull_to_refresh_progress = 2131034615;
  public static final int pull_to_refresh_sub_text = 2131034617;
  public static final int pull_to_refresh_text = 2131034616;
  public static final int race_video_view = 2131034397;
  public static final int radio = 2131034183;
  public static final int rb_mywallet_in = 2131034392;
  public static final int rb_mywallet_out = 2131034393;
  /**
   * rbtn_male 2131034618 and rbtn_female 619 are adjacent, but rbtn_group_sex is 530, far from
   * both.
   */
  public static final int rbtn_female = 2131034619;
  public static final int rbtn_group_sex = 2131034530;
  public static final int rbtn_male = 2131034618;
  public static final int regiter_line1 = 2131034597;
  public static final int relativeLayout1 = 2131034375;
  /**
   * rg_mywallet_detail 2131034391 sits between rl_mywallet_layout 390 and rb_mywallet_in 392, with
   * rb_mywallet_out at 393. tv_mywallet_money 386 and moneys 387 lie just below, followed by
   * tv_remainpoints 388 and imageView2 389.
   */
  public static final int rg_mywallet_detail = 2131034391;
  public static final int right = 2131034153;
  public static final int rl_mywallet_layout = 2131034390;
  public static final int rotate = 2131034145;
  public static final int scroll = 2131034204;
  public static final int scroll_process = 2131034400;
  public static final int scroll_schedule = 2131034398;
  public static final int scrollview = 2131034149;
  /**
   * search_badge 2131034186 is one above search_bar 185. search_button 187, search_edit_frame 188,
   * search_mag_icon 189, search_plate 190, search_src_text 191, search_close_btn 192, submit_area
   * 193, search_go_btn 194 and search_voice_btn 195 follow.
   */
  public static final int search_badge = 2131034186;
  public static final int search_bar = 2131034185;
  public static final int search_button = 2131034187;
  public static final int search_close_btn = 2131034192;
  public static final int search_edit_frame = 2131034188;
  public static final int search_go_btn = 2131034194;
  public static final int search_mag_icon = 2131034189;
  public static final int search_plate = 2131034190;
  public static final int search_src_text = 2131034191;
  public static final int search_voice_btn = 2131034195;
  public static final int shortcut = 2131034182;
  /**
   * normal 2131034112 is the smallest value. listMode 113, tabMode 114, useLogo 115, showHome 116,
   * homeAsUp 117, showTitle 118 and showCustom 119 follow one apart, and disableHome 120 carries
   * the run on.
   */
  public static final int showCustom = 2131034119;
  public static final int showHome = 2131034116;
  public static final int showTitle = 2131034118;
  public static final int sidrbar = 2131034439;
  public static final int split_action_bar = 2131034166;
  public static final int subListView = 2131034599;
  public static final int submit_area = 2131034193;
  public static final int subsListView = 2131034600;
  public static final int tabMode = 2131034114;
  /**
   * Each of the four tab groups takes three consecutive values in the order tabcut_tab_,
   * image_tab_, tv_tab_. race takes 2131034341 to 343, information 344 to 346, quiz 347 to 349 and
   * set 350 to 352, right after home_radio_button_group 340.
   */
  public static final int tabcut_tab_information = 2131034344;
  public static final int tabcut_tab_quiz = 2131034347;
  public static final int tabcut_tab_race = 2131034341;
  public static final int tabcut_tab_set = 2131034350;
  public static final int textView1 = 2131034197;
  public static final int textView2 = 2131034376;
  public static final int textView3 = 2131034377;
  public static final int textView4 = 2131034200;
  public static final int textView5 = 2131034463;
  public static final int textview = 2131034603;
  public static final int textview1 = 2131034604;
  public static final int timerView = 2131034516;
  /**
   * titile 2131034314 and title 2131034179 are separate fields with unrelated values. Picking the
   * wrong one still compiles but refers to a different number.
   */
  public static final int titile = 2131034314;
  public static final int title = 2131034179;
  public static final int title_back = 2131034620;
  public static final int title_bar = 2131034196;
  public static final int top = 2131034150;
  public static final int top_action_bar = 2131034168;
  public static final int tv_01 = 2131034404;
  public static final int tv_01_status = 2131034406;
  public static final int tv_01_status_date = 2131034408;
  public static final int tv_02 = 2131034410;
  public static final int tv_02_status = 2131034412;
  public static final int tv_02_status_date = 2131034414;
  public static final int tv_03 = 2131034417;
  public static final int tv_03_status = 2131034419;
  public static final int tv_03_status_date = 2131034421;
  public static final int tv_04 = 2131034424;
  public static final int tv_04_status = 2131034427;
  public static final int tv_04_status_date = 2131034429;
  public static final int tv_05 = 2131034432;
  public static final int tv_05_status = 2131034434;
  public static final int tv_05_status_date = 2131034436;
  public static final int tv_baifenb = 2131034202;
  public static final int tv_bidding = 2131034201;
  public static final int tv_birthday_select = 2131034270;
  public static final int tv_birthday_select_prompt = 2131034269;
  public static final int tv_body = 2131034534;
  public static final int tv_car_type_select = 2131034273;
  public static final int tv_car_type_select_prompt = 2131034272;
  public static final int tv_cash_bankno = 2131034226;
  public static final int tv_cash_money = 2131034228;
  public static final int tv_cash_tixian = 2131034229;
  /**
   * The tv_comment_ fields run from suffix 5 down to 1: text5 235, cd5s 236, cd5 237, sum5 238,
   * then text4 239, cd4 240, sum4 241, and on to text1 248, cd1 249, sum1 250. A lower suffix
   * therefore has a higher value.
   */
  public static final int tv_comment_cd1 = 2131034249;
  public static final int tv_comment_cd2 = 2131034246;
  public static final int tv_comment_cd3 = 2131034243;
  public static final int tv_comment_cd4 = 2131034240;
  public static final int tv_comment_cd5 = 2131034237;
  public static final int tv_comment_cd5s = 2131034236;
  public static final int tv_comment_count = 2131034233;
  public static final int tv_comment_sum1 = 2131034250;
  public static final int tv_comment_sum2 = 2131034247;
  public static final int tv_comment_sum3 = 2131034244;
  public static final int tv_comment_sum4 = 2131034241;
  public static final int tv_comment_sum5 = 2131034238;
  public static final int tv_comment_text1 = 2131034248;
  public static final int tv_comment_text2 = 2131034245;
  public static final int tv_comment_text3 = 2131034242;
  public static final int tv_comment_text4 = 2131034239;
  public static final int tv_comment_text5 = 2131034235;
  public static final int tv_comp = 2131034199;
  public static final int tv_districtent_tijiao = 2131034256;
  public static final int tv_fill_detail_title = 2131034260;
  public static final int tv_findpass = 2131034338;
  public static final int tv_helath_standard = 2131034287;
  /**
   * tv_hour_decade 2131034621 through tv_sec_unit 626 run hour, min, sec, with decade one below
   * unit each time, right after title_back 620. timerView is far away at 516.
   */
  public static final int tv_hour_decade = 2131034621;
  public static final int tv_hour_unit = 2131034622;
  public static final int tv_learntime_select = 2131034285;
  public static final int tv_learntime_select_prompt = 2131034284;
  public static final int tv_line2 = 2131034286;
  public static final int tv_loading = 2131034612;
  public static final int tv_min_decade = 2131034623;
  public static final int tv_min_unit = 2131034624;
  public static final int tv_mobile_select_prompt = 2131034275;
  /**
   * For moneysuccess the name ending in s is one above the plain name: tishi 372, tijiao 373,
   * tijiaos 374. This is the opposite of the item_endbidding_ pairs, so the suffix gives no
   * dependable offset.
   */
  public static final int tv_moneysuccess_tijiao = 2131034373;
  public static final int tv_moneysuccess_tijiaos = 2131034374;
  public static final int tv_moneysuccess_tishi = 2131034372;
  public static final int tv_my_version = 2131034378;
  /**
   * edit_mybidding 379 is followed by tv_mybidding_ tijiao 380, tishi2 381, forprice 382, tishi3
   * 383 and tishi1 384. tv_mybidding_tijiaos is 257, far from tijiao.
   */
  public static final int tv_mybidding_forprice = 2131034382;
  public static final int tv_mybidding_tijiao = 2131034380;
  public static final int tv_mybidding_tijiaos = 2131034257;
  public static final int tv_mybidding_tishi1 = 2131034384;
  public static final int tv_mybidding_tishi2 = 2131034381;
  public static final int tv_mybidding_tishi3 = 2131034383;
  public static final int tv_mywallet_money = 2131034386;
  public static final int tv_mywallet_moneys = 2131034387;
  /**
   * img_notification_download_icon 605, tv_notification_download_title 606,
   * pb_notification_download 607 and tv_notification_download_progress 608 are consecutive.
   * fail_student 609 and img_loading 610 follow.
   */
  public static final int tv_notification_download_progress = 2131034608;
  public static final int tv_notification_download_title = 2131034606;
  public static final int tv_person_name = 2131034443;
  public static final int tv_person_phon = 2131034444;
  public static final int tv_person_text1 = 2131034450;
  public static final int tv_person_text2 = 2131034448;
  public static final int tv_person_text3 = 2131034446;
  public static final int tv_person_text4 = 2131034457;
  public static final int tv_person_text5 = 2131034452;
  public static final int tv_person_text6 = 2131034454;
  public static final int tv_person_text7 = 2131034455;
  public static final int tv_person_worid = 2131034458;
  public static final int tv_pickup_select = 2131034279;
  public static final int tv_pickup_select_prompt = 2131034278;
  public static final int tv_place_select = 2131034282;
  public static final int tv_place_select_prompt = 2131034281;
  /**
   * as_presonaldata_pic 459 starts a run of name 460, desc 461, next 462, textView5 463, phon 464,
   * address 465, time 466 and pickup 467. as_studentdata_name, despite the similar name, is 291.
   */
  public static final int tv_presonaldata_address = 2131034465;
  public static final int tv_presonaldata_desc = 2131034461;
  public static final int tv_presonaldata_name = 2131034460;
  public static final int tv_presonaldata_next = 2131034462;
  public static final int tv_presonaldata_phon = 2131034464;
  public static final int tv_presonaldata_pickup = 2131034467;
  public static final int tv_presonaldata_time = 2131034466;
  public static final int tv_prompt = 2131034589;
  public static final int tv_prompt1 = 2131034595;
  public static final int tv_remainpoints = 2131034388;
  public static final int tv_runing = 2131034198;
  public static final int tv_sec_decade = 2131034625;
  public static final int tv_sec_unit = 2131034626;
  /**
   * tv_set_version 491, tv_set_my 492, tv_set_update 493 and tv_set_exit 494 are consecutive in
   * that order, which differs from the listed order.
   */
  public static final int tv_set_exit = 2131034494;
  public static final int tv_set_my = 2131034492;
  public static final int tv_set_update = 2131034493;
  public static final int tv_set_version = 2131034491;
  public static final int tv_sex_select = 2131034267;
  public static final int tv_sex_select_prompt = 2131034266;
  public static final int tv_shangchuan = 2131034293;
  public static final int tv_shibai = 2131034611;
  public static final int tv_sign_c1c2 = 2131034261;
  public static final int tv_sign_url = 2131034288;
  /**
   * tv_starttudent_pic 2131034495 begins a run through tishi1 506 that mixes the starttudent and
   * startstudent spellings. Examples are tv_startstudent_time 499 and tv_starttudent_phon 502. The
   * two spellings are not interchangeable.
   */
  public static final int tv_startstudent_address = 2131034500;
  public static final int tv_startstudent_pickup = 2131034501;
  public static final int tv_startstudent_time = 2131034499;
  public static final int tv_starttudent_desc = 2131034497;
  public static final int tv_starttudent_name = 2131034496;
  public static final int tv_starttudent_phon = 2131034502;
  public static final int tv_starttudent_pic = 2131034495;
  public static final int tv_starttudent_pirce = 2131034498;
  public static final int tv_starttudent_state = 2131034504;
  public static final int tv_starttudent_tishi1 = 2131034506;
  public static final int tv_starttudent_type = 2131034505;
  /**
   * In the run from 2131034510 to 527, most names ending in an extra s are one below the plain
   * name: addresss 517 and address 518, times 519 and time 520, pickups 521 and pickup 522, types
   * 523 and type 524. tv_studentdata_texts is 527, while tv_studentdata_text is 513.
   */
  public static final int tv_studentdata_address = 2131034518;
  public static final int tv_studentdata_addresss = 2131034517;
  public static final int tv_studentdata_addressss = 2131034479;
  public static final int tv_studentdata_age = 2131034361;
  public static final int tv_studentdata_ages = 2131034363;
  public static final int tv_studentdata_banknames = 2131034207;
  public static final int tv_studentdata_bankno = 2131034486;
  public static final int tv_studentdata_bankusername = 2131034485;
  public static final int tv_studentdata_birthday = 2131034469;
  public static final int tv_studentdata_car = 2131034357;
  public static final int tv_studentdata_cardNo = 2131034473;
  public static final int tv_studentdata_cars = 2131034355;
  public static final int tv_studentdata_city = 2131034304;
  public static final int tv_studentdata_customschool = 2131034308;
  public static final int tv_studentdata_desc = 2131034511;
  public static final int tv_studentdata_district = 2131034472;
  public static final int tv_studentdata_home = 2131034301;
  public static final int tv_studentdata_index = 2131034369;
  public static final int tv_studentdata_indexs = 2131034371;
  /**
   * tv_studentdata_name and its numbered forms have unrelated values: name 2131034468, name1 290,
   * name2 302, name3 205, name4 481. The suffix is not an index into any sequence.
   */
  public static final int tv_studentdata_name = 2131034468;
  public static final int tv_studentdata_name1 = 2131034290;
  public static final int tv_studentdata_name2 = 2131034302;
  public static final int tv_studentdata_name3 = 2131034205;
  public static final int tv_studentdata_name4 = 2131034481;
  public static final int tv_studentdata_next = 2131034320;
  public static final int tv_studentdata_phon = 2131034471;
  public static final int tv_studentdata_phone = 2131034217;
  public static final int tv_studentdata_pickup = 2131034522;
  public static final int tv_studentdata_pickups = 2131034521;
  public static final int tv_studentdata_school = 2131034306;
  public static final int tv_studentdata_sex = 2131034299;
  public static final int tv_studentdata_text = 2131034513;
  public static final int tv_studentdata_texts = 2131034527;
  public static final int tv_studentdata_time = 2131034520;
  public static final int tv_studentdata_times = 2131034519;
  public static final int tv_studentdata_tishi1 = 2131034514;
  public static final int tv_studentdata_tishi2 = 2131034525;
  public static final int tv_studentdata_traintreet = 2131034474;
  public static final int tv_studentdata_type = 2131034524;
  public static final int tv_studentdata_types = 2131034523;
  public static final int tv_studentdata_workid = 2131034470;
  /**
   * tv_studentdatas_address 480 and tv_studentdate_times 515 differ by one letter from
   * tv_studentdata_address 518 and tv_studentdata_times 519. Either spelling compiles, so a slip
   * silently yields a different value.
   */
  public static final int tv_studentdatas_address = 2131034480;
  public static final int tv_studentdate_times = 2131034515;
  public static final int tv_tab_information = 2131034346;
  public static final int tv_tab_quiz = 2131034349;
  public static final int tv_tab_race = 2131034343;
  public static final int tv_tab_set = 2131034352;
  public static final int tv_title = 2131034529;
  public static final int tv_user_name_prompt = 2131034263;
  public static final int up = 2131034169;
  public static final int useLogo = 2131034115;
  public static final int view_personal_round = 2131034353;
  /**
   * view_quiz_line_back 2131034394 is one below view_quiz_line 395. vp_raceDrtail_dataCenter 396,
   * race_video_view 397, scroll_schedule 398, layout_title 399, scroll_process 400 and
   * layout_process 401 continue the run up to layout_step1 402.
   */
  public static final int view_quiz_line = 2131034395;
  public static final int view_quiz_line_back = 2131034394;
  public static final int vp_raceDrtail_dataCenter = 2131034396;
  /**
   * webview 2131034148 sits between gridview 147 and scrollview 149, just after flip 146 and
   * before top 150.
   */
  public static final int webview = 2131034148;
  public static final int wheel1 = 2131034531;
  /**
   * withText is listed last, but at 2131034124 it is near the bottom of the range, while the
   * highest value, action_settings, is near the top of the list. List position and value are
   * independent.
   */
  public static final int withText = 2131034124;
}
