package com.bralarex.app.ldj4s;

public final class R {
    public static final class anim {
        public static final int dialog_progress_anim=0x7f040000;
        public static final int in_from_left=0x7f040001;
        public static final int in_from_right=0x7f040002;
        public static final int out_from_left=0x7f040003;
        public static final int out_from_right=0x7f040004;
        public static final int pop_enter=0x7f040005;
        public static final int pop_exit=0x7f040006;
    }
    public static final class array {
        public static final int chinese_a=0x7f080001;
        public static final int chinese_q=0x7f080000;
        public static final int chinese_z=0x7f080002;
        public static final int english_a=0x7f080004;
        public static final int english_num=0x7f080006;
        public static final int english_q=0x7f080003;
        public static final int english_z=0x7f080005;
    }
    public static final class attr {
        public static final int baseEdit=0x7f010013;
        public static final int baseEditColor=0x7f010014;
        public static final int baseEditShow=0x7f010015;
        public static final int baseEditSize=0x7f010016;
        public static final int baseLeftImageShow=0x7f010017;
        public static final int baseLeftImageSrc=0x7f010018;
        public static final int baseLeftImageBg=0x7f010019;
        public static final int baseRightImageShow=0x7f01001a;
        public static final int baseRightImageBg=0x7f01001b;
        public static final int baseRightImageSrc=0x7f01001c;
        public static final int baseLineShow=0x7f01001d;
        public static final int baseLineBg=0x7f01001e;
        public static final int baseRightText=0x7f01001f;
        public static final int baseRightTextSize=0x7f010020;
        public static final int baseRightTextColor=0x7f010021;
        public static final int baseIndexImageSrc=0x7f010022;
        public static final int baseIndexImageShow=0x7f010023;
        public static final int baseHint=0x7f01000e;
        public static final int baseTextShow=0x7f01000f;
        public static final int baseText=0x7f010010;
        public static final int baseTextSize=0x7f010011;
        public static final int baseTextColor=0x7f010012;
        public static final int selectorDrawable=0x7f01000d;
        public static final int selectorEnabled=0x7f01000c;
        public static final int fadeDegree=0x7f01000b;
        public static final int fadeEnabled=0x7f01000a;
        public static final int shadowWidth=0x7f010009;
        public static final int shadowDrawable=0x7f010008;
        public static final int touchModeAbove=0x7f010006;
        public static final int touchModeBehind=0x7f010007;
        public static final int behindOffset=0x7f010003;
        public static final int behindWidth=0x7f010004;
        public static final int behindScrollScale=0x7f010005;
        public static final int viewAbove=0x7f010001;
        public static final int viewBehind=0x7f010002;
        public static final int mode=0x7f010000;
    }
    public static final class color {
        public static final int app_bg=0x7f060013;
        public static final int bg_green=0x7f06000d;
        public static final int black=0x7f060000;
        public static final int black_light=0x7f060001;
        public static final int blue=0x7f060014;
        public static final int blue_dark=0x7f060015;
        public static final int blue_line=0x7f060016;
        public static final int brown=0x7f060018;
        public static final int brown_dark=0x7f060019;
        public static final int edit_text=0x7f060017;
        public static final int gray=0x7f060005;
        public static final int gray_dark=0x7f06000a;
        public static final int gray_deep=0x7f060009;
        public static final int gray_light=0x7f060007;
        public static final int gray_line=0x7f060006;
        public static final int green=0x7f06000c;
        public static final int im_blue=0x7f06001b;
        public static final int im_blue1=0x7f06001c;
        public static final int im_green=0x7f06001d;
        public static final int im_green_w=0x7f06001e;
        public static final int im_pink=0x7f06001f;
        public static final int im_pink_w=0x7f060020;
        public static final int im_purple=0x7f060023;
        public static final int im_red=0x7f06001a;
        public static final int im_yellow=0x7f060021;
        public static final int im_yellow_w=0x7f060022;
        public static final int menu_color=0x7f060008;
        public static final int pe_alpha=0x7f060024;
        public static final int red=0x7f06000e;
        public static final int red_dark=0x7f060010;
        public static final int red_light=0x7f06000f;
        public static final int slidingmenu_bg=0x7f06000b;
        public static final int subtransparent=0x7f060012;
        public static final int text_color=0x7f060025;
        public static final int transparent=0x7f060011;
        public static final int while_gray=0x7f060004;
        public static final int white=0x7f060002;
        public static final int white_light=0x7f060003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f07000b;
        public static final int main_corners=0x7f070009;
        public static final int main_corners_padding=0x7f07000a;
        public static final int xlistview_footer_content_padding=0x7f070008;
        public static final int xlistview_footer_height=0x7f070005;
        public static final int xlistview_footer_progressbar_left_margin=0x7f070007;
        public static final int xlistview_footer_progressbar_width=0x7f070006;
        public static final int xlistview_header_height=0x7f070000;
        public static final int xlistview_header_img_arrow_height=0x7f070003;
        public static final int xlistview_header_img_arrow_width=0x7f070002;
        public static final int xlistview_header_progressbar_width=0x7f070001;
        public static final int xlistview_text_size=0x7f070004;
    }
    public static final class drawable {
        public static final int beijing_logo=0x7f020000;
        public static final int bralarex_logo=0x7f020001;
        public static final int btn_blue_back=0x7f020002;
        public static final int btn_blue_onclick=0x7f020003;
        public static final int btn_bluedark_back=0x7f020004;
        public static final int btn_edit_onclick=0x7f020005;
        public static final int btn_grey_back=0x7f020006;
        public static final int btn_grey_onclick=0x7f020007;
        public static final int btn_greydark_back=0x7f020008;
        public static final int btn_itembg_onclick=0x7f020009;
        public static final int btn_keyboard_onclick=0x7f02000a;
        public static final int btn_keydelete_onclick=0x7f02000b;
        public static final int btn_red_back=0x7f02000c;
        public static final int btn_red_onclick=0x7f02000d;
        public static final int btn_redlight_back=0x7f02000e;
        public static final int dialog_bottom=0x7f02000f;
        public static final int dialog_center=0x7f020010;
        public static final int dialog_top=0x7f020011;
        public static final int i_bei=0x7f020012;
        public static final int i_car=0x7f020013;
        public static final int i_carnum=0x7f020014;
        public static final int i_com=0x7f020015;
        public static final int i_dai=0x7f020016;
        public static final int i_dai_s=0x7f020017;
        public static final int i_ding=0x7f020018;
        public static final int i_file=0x7f020019;
        public static final int i_gantan=0x7f02001a;
        public static final int i_jie=0x7f02001b;
        public static final int i_jiec=0x7f02001c;
        public static final int i_lan=0x7f02001d;
        public static final int i_map=0x7f02001e;
        public static final int i_money=0x7f02001f;
        public static final int i_mul=0x7f020020;
        public static final int i_pan=0x7f020021;
        public static final int i_phone=0x7f020022;
        public static final int i_qi=0x7f020023;
        public static final int i_refresh=0x7f020024;
        public static final int i_si=0x7f020025;
        public static final int i_sj=0x7f020026;
        public static final int i_skm=0x7f020027;
        public static final int i_text=0x7f020028;
        public static final int i_user=0x7f020029;
        public static final int i_wan=0x7f02002a;
        public static final int i_xiao=0x7f02002b;
        public static final int i_xin=0x7f02002c;
        public static final int i_xing=0x7f02002d;
        public static final int i_yi=0x7f02002e;
        public static final int i_yu=0x7f02002f;
        public static final int i_zheng=0x7f020030;
        public static final int i_zhong=0x7f020031;
        public static final int i_zhu=0x7f020032;
        public static final int i_zhuang=0x7f020033;
        public static final int i_zkm=0x7f020034;
        public static final int ic_delete=0x7f020035;
        public static final int ic_fanhui=0x7f020036;
        public static final int ic_gs=0x7f020037;
        public static final int ic_jt=0x7f020038;
        public static final int ic_mm=0x7f020039;
        public static final int ic_setting=0x7f02003a;
        public static final int ic_tel=0x7f02003b;
        public static final int ic_xm=0x7f02003c;
        public static final int ic_yan=0x7f02003d;
        public static final int ic_yan_off=0x7f02003e;
        public static final int ic_yzm=0x7f02003f;
        public static final int ico_default=0x7f020040;
        public static final int ico_down=0x7f020041;
        public static final int ico_fanhui=0x7f020042;
        public static final int ico_logo=0x7f020043;
        public static final int ico_main_his=0x7f020044;
        public static final int ico_main_order=0x7f020045;
        public static final int ico_main_user=0x7f020046;
        public static final int ico_up=0x7f020047;
        public static final int im_blue=0x7f020048;
        public static final int im_blue1=0x7f020049;
        public static final int im_gray=0x7f02004a;
        public static final int im_green=0x7f02004b;
        public static final int im_pink=0x7f02004c;
        public static final int im_purple=0x7f02004d;
        public static final int im_red=0x7f02004e;
        public static final int im_yellow=0x7f02004f;
        public static final int jiantou=0x7f020050;
        public static final int key_gray=0x7f020051;
        public static final int key_white=0x7f020052;
        public static final int key_white_gray=0x7f020053;
        public static final int main_green_onclick=0x7f020054;
        public static final int main_pink_onclick=0x7f020055;
        public static final int main_yellow_onclick=0x7f020056;
        public static final int order_add=0x7f020057;
        public static final int order_del=0x7f020058;
        public static final int order_location=0x7f020059;
        public static final int order_time=0x7f02005a;
        public static final int pop_white=0x7f02005b;
        public static final int progress_g=0x7f02005c;
        public static final int progress_r=0x7f02005d;
        public static final int progressbar=0x7f02005e;
        public static final int refresh=0x7f02005f;
        public static final int refresh_list_pull=0x7f020060;
        public static final int refresh_list_pulling=0x7f020061;
        public static final int search_delete=0x7f020062;
        public static final int shsz_mrdz=0x7f020063;
        public static final int shsz_swmrdz=0x7f020064;
        public static final int slidingmenu_icon=0x7f020065;
        public static final int sousuo=0x7f020066;
        public static final int sp_line=0x7f020067;
        public static final int sp_line_gray=0x7f020068;
        public static final int title_bg=0x7f020069;
        public static final int wheel_val=0x7f02006a;
        public static final int wlc_one=0x7f02006b;
        public static final int wlc_three=0x7f02006c;
        public static final int wlc_two=0x7f02006d;
    }
    public static final class id {
        public static final int LetterListView=0x7f05000b;
        public static final int addMarkCancle=0x7f05004d;
        public static final int addMarkSure=0x7f05004e;
        public static final int add_btn=0x7f050008;
        public static final int alpha=0x7f050052;
        public static final int base_edit=0x7f05005e;
        public static final int base_im=0x7f050051;
        public static final int base_leftImage=0x7f05005d;
        public static final int base_line=0x7f050060;
        public static final int base_rightImage=0x7f05005f;
        public static final int base_text=0x7f050050;
        public static final int cancle=0x7f050088;
        public static final int centerPanel=0x7f050043;
        public static final int check_cord=0x7f050080;
        public static final int check_cord_btn=0x7f050081;
        public static final int contact_list=0x7f05000a;
        public static final int contact_search=0x7f050009;
        public static final int contentPanel=0x7f050049;
        public static final int day=0x7f050085;
        public static final int dialog_iv_progress=0x7f050047;
        public static final int dialog_tv_content=0x7f050048;
        public static final int driver_num_rightImage1=0x7f050036;
        public static final int driver_num_rightImage2=0x7f050037;
        public static final int driver_num_tx=0x7f050035;
        public static final int edit_btn=0x7f050018;
        public static final int edit_pwd=0x7f050016;
        public static final int edit_pwd1=0x7f050017;
        public static final int expand_list=0x7f050039;
        public static final int fm_w_ic=0x7f05004f;
        public static final int forgot_btn=0x7f05001a;
        public static final int forgot_user=0x7f050019;
        public static final int fullscreen=0x7f050003;
        public static final int history_crenter_tv=0x7f05000e;
        public static final int history_left_tv=0x7f05000d;
        public static final int history_right_iv=0x7f050055;
        public static final int history_right_tv=0x7f05000f;
        public static final int hour=0x7f050086;
        public static final int include1=0x7f05008a;
        public static final int item_im=0x7f050075;
        public static final int item_tv=0x7f050076;
        public static final int key_Chinese=0x7f05006e;
        public static final int key_English=0x7f05006f;
        public static final int key_bottom=0x7f050070;
        public static final int key_chinese_a=0x7f050057;
        public static final int key_chinese_btn=0x7f050071;
        public static final int key_chinese_q=0x7f050056;
        public static final int key_chinese_z=0x7f050058;
        public static final int key_context=0x7f05006d;
        public static final int key_delete_btn=0x7f050074;
        public static final int key_english_btn=0x7f050072;
        public static final int key_englist_a=0x7f05005b;
        public static final int key_englist_num=0x7f050059;
        public static final int key_englist_q=0x7f05005a;
        public static final int key_englist_z=0x7f05005c;
        public static final int key_exit_btn=0x7f050073;
        public static final int left=0x7f050000;
        public static final int leftButton=0x7f050045;
        public static final int left_i_view=0x7f05007a;
        public static final int left_it_view=0x7f050079;
        public static final int left_t_view=0x7f05007b;
        public static final int login_btn=0x7f050015;
        public static final int login_ll=0x7f050012;
        public static final int login_mindpd=0x7f050013;
        public static final int login_not=0x7f050014;
        public static final int login_pwd=0x7f050011;
        public static final int login_user=0x7f050010;
        public static final int main_gridView=0x7f050022;
        public static final int map=0x7f05000c;
        public static final int margin=0x7f050002;
        public static final int message=0x7f050044;
        public static final int min=0x7f050087;
        public static final int month=0x7f050084;
        public static final int name=0x7f050053;
        public static final int order_btn=0x7f050038;
        public static final int order_carNote=0x7f05002d;
        public static final int order_carNote1=0x7f050063;
        public static final int order_carNote2=0x7f050066;
        public static final int order_carNote3=0x7f050069;
        public static final int order_carNote4=0x7f05006c;
        public static final int order_carType=0x7f05002b;
        public static final int order_carType1=0x7f050061;
        public static final int order_carType2=0x7f050064;
        public static final int order_carType3=0x7f050067;
        public static final int order_carType4=0x7f05006a;
        public static final int order_carcard=0x7f05002c;
        public static final int order_carcard1=0x7f050062;
        public static final int order_carcard2=0x7f050065;
        public static final int order_carcard3=0x7f050068;
        public static final int order_carcard4=0x7f05006b;
        public static final int order_djName=0x7f050034;
        public static final int order_djPhone=0x7f050033;
        public static final int order_endAdd=0x7f050007;
        public static final int order_endmile=0x7f050030;
        public static final int order_endtime=0x7f05002a;
        public static final int order_jcName=0x7f050028;
        public static final int order_jcPhone=0x7f050027;
        public static final int order_mile_ll=0x7f05002e;
        public static final int order_no=0x7f050023;
        public static final int order_sjName=0x7f050026;
        public static final int order_sjPhone=0x7f050025;
        public static final int order_start=0x7f050032;
        public static final int order_startAdd=0x7f050006;
        public static final int order_startmile=0x7f05002f;
        public static final int order_summile=0x7f050031;
        public static final int order_time=0x7f050029;
        public static final int order_type=0x7f050024;
        public static final int phone=0x7f050054;
        public static final int progressBar1=0x7f05004b;
        public static final int progressbar_text=0x7f05004c;
        public static final int reg_btn=0x7f050021;
        public static final int reg_company=0x7f05001f;
        public static final int reg_info=0x7f05001b;
        public static final int reg_name=0x7f050020;
        public static final int reg_personal=0x7f05001e;
        public static final int reg_pwd=0x7f05001d;
        public static final int reg_user=0x7f05001c;
        public static final int right=0x7f050001;
        public static final int rightButton=0x7f050046;
        public static final int right_i_view=0x7f05007e;
        public static final int right_it_view=0x7f05007d;
        public static final int right_t_view=0x7f05007f;
        public static final int scrollView=0x7f05004a;
        public static final int search_btn=0x7f050078;
        public static final int search_edit=0x7f050077;
        public static final int select_addBtn=0x7f05003a;
        public static final int selected_view=0x7f050004;
        public static final int setting_btn=0x7f050041;
        public static final int setting_company_name=0x7f05003b;
        public static final int setting_server=0x7f05003d;
        public static final int setting_server_tv=0x7f05003e;
        public static final int setting_upapp=0x7f05003f;
        public static final int setting_user_name=0x7f05003c;
        public static final int setting_version=0x7f050040;
        public static final int slidingmenumain=0x7f05008b;
        public static final int sure=0x7f050089;
        public static final int timePicker1=0x7f050082;
        public static final int title=0x7f050005;
        public static final int titleTopTextView=0x7f05007c;
        public static final int wl_pager=0x7f050042;
        public static final int xListView=0x7f05008c;
        public static final int xlistview_footer_content=0x7f05008d;
        public static final int xlistview_footer_hint_textview=0x7f05008e;
        public static final int xlistview_footer_progressbar=0x7f05008f;
        public static final int xlistview_header_arrow=0x7f050092;
        public static final int xlistview_header_content=0x7f050090;
        public static final int xlistview_header_hint_textview=0x7f050094;
        public static final int xlistview_header_progressbar=0x7f050093;
        public static final int xlistview_header_text=0x7f050091;
        public static final int year=0x7f050083;
    }
    public static final class layout {
        public static final int activity_addaddress=0x7f030000;
        public static final int activity_company=0x7f030001;
        public static final int activity_contact=0x7f030002;
        public static final int activity_geocoder=0x7f030003;
        public static final int activity_historyorder=0x7f030004;
        public static final int activity_login=0x7f030005;
        public static final int activity_login_editpwd=0x7f030006;
        public static final int activity_login_forgot=0x7f030007;
        public static final int activity_login_registered=0x7f030008;
        public static final int activity_logo=0x7f030009;
        public static final int activity_main=0x7f03000a;
        public static final int activity_orderdetails=0x7f03000b;
        public static final int activity_placeorder=0x7f03000c;
        public static final int activity_selectaddress=0x7f03000d;
        public static final int activity_setting=0x7f03000e;
        public static final int activity_welcome=0x7f03000f;
        public static final int dialog_layout=0x7f030010;
        public static final int dialog_progress=0x7f030011;
        public static final int dialog_update=0x7f030012;
        public static final int fragment_welcome=0x7f030013;
        public static final int item_address_child=0x7f030014;
        public static final int item_address_group=0x7f030015;
        public static final int item_company=0x7f030016;
        public static final int item_contact=0x7f030017;
        public static final int item_history=0x7f030018;
        public static final int keyboard_chinese=0x7f030019;
        public static final int keyboard_english=0x7f03001a;
        public static final int layout_base_item=0x7f03001b;
        public static final int layout_car=0x7f03001c;
        public static final int layout_geo_mark=0x7f03001d;
        public static final int layout_keyboard=0x7f03001e;
        public static final int layout_line=0x7f03001f;
        public static final int layout_line_top=0x7f030020;
        public static final int layout_login_item=0x7f030021;
        public static final int layout_logo_image=0x7f030022;
        public static final int layout_main_item=0x7f030023;
        public static final int layout_overlay=0x7f030024;
        public static final int layout_search=0x7f030025;
        public static final int layout_title=0x7f030026;
        public static final int loyout_checkcord=0x7f030027;
        public static final int picker_time=0x7f030028;
        public static final int popupwindow_time=0x7f030029;
        public static final int view_slidingmenumain=0x7f03002a;
        public static final int xlist_view=0x7f03002b;
        public static final int xlistview_footer=0x7f03002c;
        public static final int xlistview_header=0x7f03002d;
    }
    public static final class string {
        public static final int alert_chekccord=0x7f09002b;
        public static final int app_name=0x7f090000;
        public static final int btn_addaddress=0x7f09001e;
        public static final int btn_address=0x7f090029;
        public static final int btn_login=0x7f09000a;
        public static final int btn_next=0x7f090016;
        public static final int btn_ok=0x7f090015;
        public static final int btn_search=0x7f09001c;
        public static final int btn_submit=0x7f090028;
        public static final int checkcord_text_again=0x7f090018;
        public static final int geocoder_error=0x7f090040;
        public static final int get_cord=0x7f090011;
        public static final int hint_carcard=0x7f090025;
        public static final int hint_cartype=0x7f090026;
        public static final int hint_checkcord=0x7f090012;
        public static final int hint_company=0x7f09000f;
        public static final int hint_contact=0x7f090052;
        public static final int hint_djendadd=0x7f090045;
        public static final int hint_djname=0x7f090032;
        public static final int hint_djphone=0x7f090033;
        public static final int hint_djstartadd=0x7f090044;
        public static final int hint_driver_name=0x7f09003f;
        public static final int hint_driver_phone=0x7f09003e;
        public static final int hint_edit=0x7f090019;
        public static final int hint_edit_carcord=0x7f090059;
        public static final int hint_edit_endadd=0x7f090036;
        public static final int hint_edit_stradd=0x7f090035;
        public static final int hint_endadd=0x7f09002e;
        public static final int hint_endtime=0x7f090047;
        public static final int hint_exitapp=0x7f09001b;
        public static final int hint_geocoder=0x7f09004e;
        public static final int hint_jcNam=0x7f090042;
        public static final int hint_jcName=0x7f090043;
        public static final int hint_jcname=0x7f090030;
        public static final int hint_jcphone=0x7f090031;
        public static final int hint_name=0x7f090010;
        public static final int hint_note=0x7f090027;
        public static final int hint_phone=0x7f090007;
        public static final int hint_pwd=0x7f090008;
        public static final int hint_pwd_edit=0x7f090034;
        public static final int hint_pwd_ok=0x7f090017;
        public static final int hint_srtTime=0x7f09002d;
        public static final int hint_srtadd=0x7f09002f;
        public static final int hint_time=0x7f090046;
        public static final int history_cart_models=0x7f090021;
        public static final int history_cart_plate=0x7f090020;
        public static final int history_orderid=0x7f09001f;
        public static final int history_orderstart=0x7f090023;
        public static final int history_ordertype=0x7f090022;
        public static final int net_error=0x7f090013;
        public static final int order_start=0x7f09003b;
        public static final int order_start0=0x7f090037;
        public static final int order_start1=0x7f090038;
        public static final int order_start2=0x7f09003c;
        public static final int order_start3=0x7f09003a;
        public static final int order_start4=0x7f090039;
        public static final int place_alert_num=0x7f09004f;
        public static final int place_alert_num1=0x7f090050;
        public static final int registered_success=0x7f09002a;
        public static final int setting_about=0x7f09004c;
        public static final int setting_btn=0x7f09004d;
        public static final int setting_company=0x7f09004a;
        public static final int setting_name=0x7f09004b;
        public static final int settting_updata=0x7f090049;
        public static final int text_chinese=0x7f090056;
        public static final int text_companyname=0x7f09001d;
        public static final int text_english=0x7f090057;
        public static final int text_exit=0x7f090058;
        public static final int text_login=0x7f090009;
        public static final int text_notpwd=0x7f09000b;
        public static final int text_personal=0x7f09000e;
        public static final int text_place=0x7f090051;
        public static final int text_register_info=0x7f09000d;
        public static final int text_serverphone=0x7f090053;
        public static final int timer_error=0x7f09005a;
        public static final int title_company=0x7f09002c;
        public static final int title_contact=0x7f090055;
        public static final int title_forgot=0x7f090014;
        public static final int title_geo=0x7f090041;
        public static final int title_historyorder=0x7f090024;
        public static final int title_main=0x7f09001a;
        public static final int title_order_details=0x7f09003d;
        public static final int title_place=0x7f09005b;
        public static final int title_registered=0x7f09000c;
        public static final int title_save=0x7f09005c;
        public static final int title_selectadd=0x7f090054;
        public static final int title_setting=0x7f090048;
        public static final int xlistview_footer_hint_normal=0x7f090005;
        public static final int xlistview_footer_hint_ready=0x7f090006;
        public static final int xlistview_header_hint_loading=0x7f090003;
        public static final int xlistview_header_hint_normal=0x7f090001;
        public static final int xlistview_header_hint_ready=0x7f090002;
        public static final int xlistview_header_last_time=0x7f090004;
    }
    public static final class style {
        public static final int AlertDialogStyle=0x7f0a0002;
        public static final int AppTheme=0x7f0a0000;
        public static final int WindowAnimThere=0x7f0a0001;
        public static final int big_btn_style=0x7f0a0004;
        public static final int keybord=0x7f0a0005;
        public static final int keybord_button=0x7f0a0007;
        public static final int keybord_text=0x7f0a0006;
        public static final int pop_anim_style=0x7f0a0003;
    }
    public static final class styleable {
        /** Attributes that can be used with a BaseItemView.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #BaseItemView_baseEdit com.bralarex.app.ldj4s:baseEdit}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseEditColor com.bralarex.app.ldj4s:baseEditColor}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseEditShow com.bralarex.app.ldj4s:baseEditShow}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseEditSize com.bralarex.app.ldj4s:baseEditSize}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseHint com.bralarex.app.ldj4s:baseHint}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseIndexImageShow com.bralarex.app.ldj4s:baseIndexImageShow}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseIndexImageSrc com.bralarex.app.ldj4s:baseIndexImageSrc}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseLeftImageBg com.bralarex.app.ldj4s:baseLeftImageBg}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseLeftImageShow com.bralarex.app.ldj4s:baseLeftImageShow}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseLeftImageSrc com.bralarex.app.ldj4s:baseLeftImageSrc}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseLineBg com.bralarex.app.ldj4s:baseLineBg}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseLineShow com.bralarex.app.ldj4s:baseLineShow}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseRightImageBg com.bralarex.app.ldj4s:baseRightImageBg}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseRightImageShow com.bralarex.app.ldj4s:baseRightImageShow}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseRightImageSrc com.bralarex.app.ldj4s:baseRightImageSrc}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseRightText com.bralarex.app.ldj4s:baseRightText}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseRightTextColor com.bralarex.app.ldj4s:baseRightTextColor}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseRightTextSize com.bralarex.app.ldj4s:baseRightTextSize}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseText com.bralarex.app.ldj4s:baseText}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseTextColor com.bralarex.app.ldj4s:baseTextColor}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseTextShow com.bralarex.app.ldj4s:baseTextShow}</code></td><td> </td></tr>
         <tr><td><code>{@link #BaseItemView_baseTextSize com.bralarex.app.ldj4s:baseTextSize}</code></td><td> </td></tr>
         </table>
         @see #BaseItemView_baseEdit
         @see #BaseItemView_baseEditColor
         @see #BaseItemView_baseEditShow
         @see #BaseItemView_baseEditSize
         @see #BaseItemView_baseHint
         @see #BaseItemView_baseIndexImageShow
         @see #BaseItemView_baseIndexImageSrc
         @see #BaseItemView_baseLeftImageBg
         @see #BaseItemView_baseLeftImageShow
         @see #BaseItemView_baseLeftImageSrc
         @see #BaseItemView_baseLineBg
         @see #BaseItemView_baseLineShow
         @see #BaseItemView_baseRightImageBg
         @see #BaseItemView_baseRightImageShow
         @see #BaseItemView_baseRightImageSrc
         @see #BaseItemView_baseRightText
         @see #BaseItemView_baseRightTextColor
         @see #BaseItemView_baseRightTextSize
         @see #BaseItemView_baseText
         @see #BaseItemView_baseTextColor
         @see #BaseItemView_baseTextShow
         @see #BaseItemView_baseTextSize
         */
        public static final int[] BaseItemView={
                0x7f01000e, 0x7f01000f, 0x7f010010,
                0x7f010011, 0x7f010012, 0x7f010013,
                0x7f010014, 0x7f010015, 0x7f010016,
                0x7f010017, 0x7f010018, 0x7f010019,
                0x7f01001a, 0x7f01001b, 0x7f01001c,
                0x7f01001d, 0x7f01001e, 0x7f01001f,
                0x7f010020, 0x7f010021, 0x7f010022,
                0x7f010023
        };
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseEdit}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseEdit
         */
        public static final int BaseItemView_baseEdit=5;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseEditColor}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseEditColor
         */
        public static final int BaseItemView_baseEditColor=6;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseEditShow}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseEditShow
         */
        public static final int BaseItemView_baseEditShow=7;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseEditSize}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseEditSize
         */
        public static final int BaseItemView_baseEditSize=8;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseLeftImageShow}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseLeftImageShow
         */
        public static final int BaseItemView_baseLeftImageShow=9;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseLeftImageSrc}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseLeftImageSrc
         */
        public static final int BaseItemView_baseLeftImageSrc=10;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseLeftImageBg}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseLeftImageBg
         */
        public static final int BaseItemView_baseLeftImageBg=11;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseRightImageShow}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseRightImageShow
         */
        public static final int BaseItemView_baseRightImageShow=12;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseRightImageBg}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseRightImageBg
         */
        public static final int BaseItemView_baseRightImageBg=13;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseRightImageSrc}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseRightImageSrc
         */
        public static final int BaseItemView_baseRightImageSrc=14;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseLineShow}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseLineShow
         */
        public static final int BaseItemView_baseLineShow=15;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseLineBg}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseLineBg
         */
        public static final int BaseItemView_baseLineBg=16;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseRightText}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseRightText
         */
        public static final int BaseItemView_baseRightText=17;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseRightTextSize}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseRightTextSize
         */
        public static final int BaseItemView_baseRightTextSize=18;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseRightTextColor}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseRightTextColor
         */
        public static final int BaseItemView_baseRightTextColor=19;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseIndexImageSrc}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseIndexImageSrc
         */
        public static final int BaseItemView_baseIndexImageSrc=20;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseIndexImageShow}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseIndexImageShow
         */
        public static final int BaseItemView_baseIndexImageShow=21;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseTextShow}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseTextShow
         */
        public static final int BaseItemView_baseTextShow=1;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseText}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseText
         */
        public static final int BaseItemView_baseText=2;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseTextSize}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseTextSize
         */
        public static final int BaseItemView_baseTextSize=3;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseTextColor}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseTextColor
         */
        public static final int BaseItemView_baseTextColor=4;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#baseHint}
         attribute's value can be found in the {@link #BaseItemView} array.

         @attr name com.bralarex.app.ldj4s:baseHint
         */
        public static final int BaseItemView_baseHint=0;
        /** Attributes that can be used with a SlidingMenu.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #SlidingMenu_behindOffset com.bralarex.app.ldj4s:behindOffset}</code></td><td> </td></tr>
         <tr><td><code>{@link #SlidingMenu_behindScrollScale com.bralarex.app.ldj4s:behindScrollScale}</code></td><td> </td></tr>
         <tr><td><code>{@link #SlidingMenu_behindWidth com.bralarex.app.ldj4s:behindWidth}</code></td><td> </td></tr>
         <tr><td><code>{@link #SlidingMenu_fadeDegree com.bralarex.app.ldj4s:fadeDegree}</code></td><td> </td></tr>
         <tr><td><code>{@link #SlidingMenu_fadeEnabled com.bralarex.app.ldj4s:fadeEnabled}</code></td><td> </td></tr>
         <tr><td><code>{@link #SlidingMenu_mode com.bralarex.app.ldj4s:mode}</code></td><td> </td></tr>
         <tr><td><code>{@link #SlidingMenu_selectorDrawable com.bralarex.app.ldj4s:selectorDrawable}</code></td><td> </td></tr>
         <tr><td><code>{@link #SlidingMenu_selectorEnabled com.bralarex.app.ldj4s:selectorEnabled}</code></td><td> </td></tr>
         <tr><td><code>{@link #SlidingMenu_shadowDrawable com.bralarex.app.ldj4s:shadowDrawable}</code></td><td> </td></tr>
         <tr><td><code>{@link #SlidingMenu_shadowWidth com.bralarex.app.ldj4s:shadowWidth}</code></td><td> </td></tr>
         <tr><td><code>{@link #SlidingMenu_touchModeAbove com.bralarex.app.ldj4s:touchModeAbove}</code></td><td> </td></tr>
         <tr><td><code>{@link #SlidingMenu_touchModeBehind com.bralarex.app.ldj4s:touchModeBehind}</code></td><td> </td></tr>
         <tr><td><code>{@link #SlidingMenu_viewAbove com.bralarex.app.ldj4s:viewAbove}</code></td><td> </td></tr>
         <tr><td><code>{@link #SlidingMenu_viewBehind com.bralarex.app.ldj4s:viewBehind}</code></td><td> </td></tr>
         </table>
         @see #SlidingMenu_behindOffset
         @see #SlidingMenu_behindScrollScale
         @see #SlidingMenu_behindWidth
         @see #SlidingMenu_fadeDegree
         @see #SlidingMenu_fadeEnabled
         @see #SlidingMenu_mode
         @see #SlidingMenu_selectorDrawable
         @see #SlidingMenu_selectorEnabled
         @see #SlidingMenu_shadowDrawable
         @see #SlidingMenu_shadowWidth
         @see #SlidingMenu_touchModeAbove
         @see #SlidingMenu_touchModeBehind
         @see #SlidingMenu_viewAbove
         @see #SlidingMenu_viewBehind
         */
        public static final int[] SlidingMenu={
                0x7f010000, 0x7f010001, 0x7f010002,
                0x7f010003, 0x7f010004, 0x7f010005,
                0x7f010006, 0x7f010007, 0x7f010008,
                0x7f010009, 0x7f01000a, 0x7f01000b,
                0x7f01000c, 0x7f01000d
        };
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#behindOffset}
         attribute's value can be found in the {@link #SlidingMenu} array.

         @attr name com.bralarex.app.ldj4s:behindOffset
         */
        public static final int SlidingMenu_behindOffset=3;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#behindScrollScale}
         attribute's value can be found in the {@link #SlidingMenu} array.

         @attr name com.bralarex.app.ldj4s:behindScrollScale
         */
        public static final int SlidingMenu_behindScrollScale=5;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#behindWidth}
         attribute's value can be found in the {@link #SlidingMenu} array.

         @attr name com.bralarex.app.ldj4s:behindWidth
         */
        public static final int SlidingMenu_behindWidth=4;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#fadeDegree}
         attribute's value can be found in the {@link #SlidingMenu} array.

         @attr name com.bralarex.app.ldj4s:fadeDegree
         */
        public static final int SlidingMenu_fadeDegree=11;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#fadeEnabled}
         attribute's value can be found in the {@link #SlidingMenu} array.

         @attr name com.bralarex.app.ldj4s:fadeEnabled
         */
        public static final int SlidingMenu_fadeEnabled=10;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#mode}
         attribute's value can be found in the {@link #SlidingMenu} array.

         @attr name com.bralarex.app.ldj4s:mode
         */
        public static final int SlidingMenu_mode=0;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#selectorDrawable}
         attribute's value can be found in the {@link #SlidingMenu} array.

         @attr name com.bralarex.app.ldj4s:selectorDrawable
         */
        public static final int SlidingMenu_selectorDrawable=13;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#selectorEnabled}
         attribute's value can be found in the {@link #SlidingMenu} array.

         @attr name com.bralarex.app.ldj4s:selectorEnabled
         */
        public static final int SlidingMenu_selectorEnabled=12;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#shadowDrawable}
         attribute's value can be found in the {@link #SlidingMenu} array.

         @attr name com.bralarex.app.ldj4s:shadowDrawable
         */
        public static final int SlidingMenu_shadowDrawable=8;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#shadowWidth}
         attribute's value can be found in the {@link #SlidingMenu} array.

         @attr name com.bralarex.app.ldj4s:shadowWidth
         */
        public static final int SlidingMenu_shadowWidth=9;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#touchModeAbove}
         attribute's value can be found in the {@link #SlidingMenu} array.

         @attr name com.bralarex.app.ldj4s:touchModeAbove
         */
        public static final int SlidingMenu_touchModeAbove=6;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#touchModeBehind}
         attribute's value can be found in the {@link #SlidingMenu} array.

         @attr name com.bralarex.app.ldj4s:touchModeBehind
         */
        public static final int SlidingMenu_touchModeBehind=7;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#viewAbove}
         attribute's value can be found in the {@link #SlidingMenu} array.

         @attr name com.bralarex.app.ldj4s:viewAbove
         */
        public static final int SlidingMenu_viewAbove=1;
        /**
         <p>This symbol is the offset where the {@link com.bralarex.app.ldj4s.R.attr#viewBehind}
         attribute's value can be found in the {@link #SlidingMenu} array.

         @attr name com.bralarex.app.ldj4s:viewBehind
         */
        public static final int SlidingMenu_viewBehind=2;
    }
}
