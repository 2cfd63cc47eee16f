package www.jwd168.com;

public final class R {
    public static final class anim {
        public static final int interpolator_cycle=0x7f040000;
        public static final int push_up_in=0x7f040001;
        public static final int push_up_out=0x7f040002;
        public static final int shake_x=0x7f040003;
        public static final int slide_in_from_bottom=0x7f040004;
        public static final int slide_in_from_top=0x7f040005;
        public static final int slide_out_to_bottom=0x7f040006;
        public static final int slide_out_to_top=0x7f040007;
    }
    public static final class array {
        public static final int bank_name=0x7f060013;
        public static final int debt_nine_status=0x7f060006;
        public static final int debt_status=0x7f060005;
        public static final int delete_msg_error=0x7f06000c;
        public static final int fund_record_error=0x7f060007;
        public static final int idcard_error=0x7f06000d;
        public static final int invest_error=0x7f060003;
        public static final int invest_money_error=0x7f06000a;
        public static final int login_error=0x7f060001;
        public static final int message_detail_status=0x7f060010;
        public static final int message_status=0x7f06000f;
        public static final int net_error=0x7f060000;
        public static final int pay_error=0x7f060008;
        public static final int pay_mode=0x7f060004;
        public static final int pwd_error=0x7f06000b;
        public static final int red_status=0x7f060012;
        public static final int redmoney_error=0x7f06000e;
        public static final int register_error=0x7f060002;
        public static final int withdraw_error=0x7f060009;
        public static final int withdraw_status=0x7f060011;
    }
    public static final class attr {
        public static final int aspect=0x7f010034;
        public static final int arrowGreenUp=0x7f01003b;
        public static final int arrowRedUp=0x7f01003c;
        public static final int barColor=0x7f01002b;
        public static final int barWidth=0x7f010032;
        public static final int btnNormal=0x7f010036;
        public static final int btnTouched=0x7f010037;
        public static final int circleColor=0x7f010030;
        public static final int circleGreen=0x7f010039;
        public static final int circleNormal=0x7f010038;
        public static final int circleRed=0x7f01003a;
        public static final int contourSize=0x7f010033;
        public static final int delayMillis=0x7f01002f;
        public static final int dividerThickness=0x7f010048;
        public static final int internalLayout=0x7f010009;
        public static final int internalMaxHeight=0x7f010006;
        public static final int internalMaxWidth=0x7f010008;
        public static final int internalMinHeight=0x7f010005;
        public static final int internalMinWidth=0x7f010007;
        public static final int left_action=0x7f010024;
        public static final int left_image=0x7f01001e;
        public static final int left_title_name=0x7f010023;
        public static final int left_visable=0x7f010022;
        public static final int line=0x7f010035;
        public static final int max=0x7f01003e;
        public static final int numberPickerStyle=0x7f010000;
        public static final int numberProgressBarStyle=0x7f010047;
        public static final int progress=0x7f01003d;
        public static final int progress_reached_bar_height=0x7f010041;
        public static final int progress_reached_color=0x7f010040;
        public static final int progress_text_color=0x7f010044;
        public static final int progress_text_offset=0x7f010045;
        public static final int progress_text_size=0x7f010043;
        public static final int progress_text_visibility=0x7f010046;
        public static final int progress_unreached_bar_height=0x7f010042;
        public static final int progress_unreached_color=0x7f01003f;
        public static final int ptrAdapterViewBackground=0x7f01001b;
        public static final int ptrAnimationStyle=0x7f010017;
        public static final int ptrDrawable=0x7f010011;
        public static final int ptrDrawableBottom=0x7f01001d;
        public static final int ptrDrawableEnd=0x7f010013;
        public static final int ptrDrawableStart=0x7f010012;
        public static final int ptrDrawableTop=0x7f01001c;
        public static final int ptrHeaderBackground=0x7f01000c;
        public static final int ptrHeaderSubTextColor=0x7f01000e;
        public static final int ptrHeaderTextAppearance=0x7f010015;
        public static final int ptrHeaderTextColor=0x7f01000d;
        public static final int ptrListViewExtrasEnabled=0x7f010019;
        public static final int ptrMode=0x7f01000f;
        public static final int ptrOverScroll=0x7f010014;
        public static final int ptrRefreshableViewBackground=0x7f01000b;
        public static final int ptrRotateDrawableWhilePulling=0x7f01001a;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f010018;
        public static final int ptrShowIndicator=0x7f010010;
        public static final int ptrSubHeaderTextAppearance=0x7f010016;
        public static final int radius=0x7f010031;
        public static final int right_image=0x7f01001f;
        public static final int right_title_name=0x7f010021;
        public static final int right_visable=0x7f010020;
        public static final int rimColor=0x7f01002c;
        public static final int rimWidth=0x7f01002d;
        public static final int selectionDivider=0x7f010002;
        public static final int selectionDividerHeight=0x7f010003;
        public static final int selectionDividersDistance=0x7f010004;
        public static final int shape=0x7f010026;
        public static final int solidColor=0x7f010001;
        public static final int spinSpeed=0x7f01002e;
        public static final int svg_raw_resource=0x7f010027;
        public static final int text=0x7f010028;
        public static final int textColor=0x7f010029;
        public static final int textSize=0x7f01002a;
        public static final int title_name=0x7f010025;
        public static final int virtualButtonPressedDrawable=0x7f01000a;
    }
    public static final class bool {
        public static final int list_fast_scroll_enabled=0x7f0c0002;
        public static final int list_footer_dividers_enabled=0x7f0c0000;
        public static final int list_header_dividers_enabled=0x7f0c0001;
        public static final int list_smooth_scrollbar=0x7f0c0003;
    }
    public static final class color {
        public static final int account_setting_header_color=0x7f070022;
        public static final int ampm_text_color=0x7f070013;
        public static final int assets_detail_text_color=0x7f070023;
        public static final int background=0x7f070005;
        public static final int black=0x7f070007;
        public static final int blue=0x7f07000e;
        public static final int bottom_bg_color_selector=0x7f070028;
        public static final int calendar_header=0x7f070011;
        public static final int circle_background=0x7f07000a;
        public static final int color_green=0x7f070015;
        public static final int color_red=0x7f070016;
        public static final int comm_green=0x7f07001b;
        public static final int comm_yellow=0x7f07001c;
        public static final int darker_blue=0x7f07000f;
        public static final int date_picker_text_normal=0x7f070010;
        public static final int date_picker_view_animator=0x7f070012;
        public static final int deep_gray=0x7f070009;
        public static final int deep_orange=0x7f070001;
        public static final int done_text_color_disabled=0x7f07000d;
        public static final int done_text_color_normal=0x7f07000c;
        public static final int gray=0x7f070006;
        public static final int green=0x7f070025;
        public static final int home_checkbox_text_selector=0x7f070029;
        public static final int invest_tab_selector=0x7f07002a;
        public static final int light_bg_gray=0x7f070018;
        public static final int light_black=0x7f070008;
        public static final int light_gray=0x7f070017;
        public static final int light_orange=0x7f070002;
        public static final int line_background=0x7f07000b;
        public static final int list_cache_color_hint=0x7f07001a;
        public static final int list_divider=0x7f070019;
        public static final int login_text_color=0x7f07001e;
        public static final int main_text_selector=0x7f07002b;
        public static final int more_press_color=0x7f070027;
        public static final int notice_rb_text_selector=0x7f07002c;
        public static final int numbers_text_color=0x7f070014;
        public static final int orange=0x7f070000;
        public static final int pListView_Text_Color=0x7f070020;
        public static final int pListView_Time_Color=0x7f070021;
        public static final int popupwindow=0x7f070024;
        public static final int progressbar_blue=0x7f07001d;
        public static final int radio_button_selector=0x7f07002d;
        public static final int red=0x7f070026;
        public static final int transparent=0x7f070004;
        public static final int tv_guide_selector=0x7f07002e;
        public static final int vertical_line_color=0x7f07001f;
        public static final int white=0x7f070003;
    }
    public static final class dimen {
        public static final int account_login_image_height=0x7f08002b;
        public static final int account_login_image_width=0x7f08002a;
        public static final int account_login_text_size=0x7f08002c;
        public static final int account_setting_user_icon_height=0x7f080036;
        public static final int account_setting_user_icon_width=0x7f080035;
        public static final int account_setting_user_name_text_size=0x7f080034;
        public static final int account_setting_user_number_text_size=0x7f080037;
        public static final int activity_horizontal_margin=0x7f08001a;
        public static final int activity_vertical_margin=0x7f080020;
        public static final int ampm_label_size=0x7f080013;
        public static final int ampm_left_padding=0x7f080014;
        public static final int assets_detail_text_size=0x7f08003e;
        public static final int bottom_height=0x7f080022;
        public static final int bottom_text_size=0x7f080023;
        public static final int button_height=0x7f08002f;
        public static final int button_width=0x7f08002e;
        public static final int checkbox_height=0x7f080025;
        public static final int checkbox_width=0x7f080026;
        public static final int date_picker_component_width=0x7f080001;
        public static final int date_picker_header_height=0x7f080002;
        public static final int date_picker_header_text_size=0x7f08000c;
        public static final int date_picker_view_animator_height=0x7f080004;
        public static final int day_number_select_circle_radius=0x7f080007;
        public static final int day_number_size=0x7f08000e;
        public static final int done_label_size=0x7f080000;
        public static final int extra_time_label_margin=0x7f080012;
        public static final int fragment_my_account_text_size=0x7f08003a;
        public static final int header_footer_left_right_padding=0x7f08001e;
        public static final int header_footer_top_bottom_padding=0x7f08001f;
        public static final int header_height=0x7f080016;
        public static final int header_title_size=0x7f080021;
        public static final int home_item_height=0x7f080028;
        public static final int home_text_size=0x7f080027;
        public static final int home_vp_height=0x7f080024;
        public static final int indicator_corner_radius=0x7f08001c;
        public static final int indicator_internal_padding=0x7f08001d;
        public static final int indicator_right_padding=0x7f08001b;
        public static final int list_divider_height=0x7f08002d;
        public static final int minimum_margin_sides=0x7f080018;
        public static final int minimum_margin_top_bottom=0x7f080019;
        public static final int month_day_label_text_size=0x7f080006;
        public static final int month_label_size=0x7f08000d;
        public static final int month_list_item_header_height=0x7f080005;
        public static final int month_select_circle_radius=0x7f080008;
        public static final int my_account_radio_button_height=0x7f08003d;
        public static final int notice_rg_height=0x7f080029;
        public static final int picker_dimen=0x7f080017;
        public static final int rmb_height=0x7f080039;
        public static final int rmb_width=0x7f080038;
        public static final int selected_calendar_layout_height=0x7f080003;
        public static final int selected_date_day_size=0x7f08000a;
        public static final int selected_date_month_size=0x7f08000b;
        public static final int selected_date_year_size=0x7f080009;
        public static final int separator_padding=0x7f080015;
        public static final int time_label_size=0x7f080011;
        public static final int user_icon_height=0x7f080031;
        public static final int user_icon_validate_bt_width=0x7f080033;
        public static final int user_icon_validate_et_width=0x7f080032;
        public static final int user_icon_width=0x7f080030;
        public static final int vertical_line_height_1=0x7f08003b;
        public static final int vertical_line_height_2=0x7f08003c;
        public static final int year_label_height=0x7f08000f;
        public static final int year_label_text_size=0x7f080010;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int account_normal=0x7f020001;
        public static final int account_press=0x7f020002;
        public static final int account_selector=0x7f020003;
        public static final int apply=0x7f020004;
        public static final int back_in=0x7f020005;
        public static final int bangdingshoujihao=0x7f020006;
        public static final int bidding=0x7f020007;
        public static final int blue_bg=0x7f020008;
        public static final int btn_guide_selector=0x7f020009;
        public static final int btn_normal=0x7f02000a;
        public static final int btn_pressed=0x7f02000b;
        public static final int btn_selector=0x7f02000c;
        public static final int buttom_radious_shape=0x7f02000d;
        public static final int button_red_normal=0x7f02000e;
        public static final int button_red_pressed=0x7f02000f;
        public static final int button_selector=0x7f020010;
        public static final int buy=0x7f020011;
        public static final int buy_shape_border=0x7f020012;
        public static final int buytamp=0x7f020013;
        public static final int checkbox_left_check_bg=0x7f020014;
        public static final int checkbox_left_uncheck_bg=0x7f020015;
        public static final int checkbox_right_check_bg=0x7f020016;
        public static final int checkbox_right_uncheck_bg=0x7f020017;
        public static final int circle=0x7f020018;
        public static final int close=0x7f020019;
        public static final int commint_selector=0x7f02001a;
        public static final int commit_button=0x7f02001b;
        public static final int commit_button_press=0x7f02001c;
        public static final int default_ptr_flip=0x7f02001d;
        public static final int default_ptr_rotate=0x7f02001e;
        public static final int dot_blur=0x7f02001f;
        public static final int dot_focus=0x7f020020;
        public static final int dot_normal=0x7f020021;
        public static final int feedback_edit_text=0x7f020022;
        public static final int fragment_more_selector=0x7f020023;
        public static final int gantanhao=0x7f020024;
        public static final int gray_bg=0x7f020025;
        public static final int gray_point=0x7f020026;
        public static final int guard=0x7f020027;
        public static final int guide_1=0x7f020028;
        public static final int guide_2=0x7f020029;
        public static final int guide_3=0x7f02002a;
        public static final int guide_4=0x7f02002b;
        public static final int home_bottom_radiobuton_selector=0x7f02002c;
        public static final int home_left_checkbox_selector=0x7f02002d;
        public static final int home_normal=0x7f02002e;
        public static final int home_press=0x7f02002f;
        public static final int home_right_checkbox_selector=0x7f020030;
        public static final int home_selector=0x7f020031;
        public static final int home_text_bg=0x7f020032;
        public static final int huankuan=0x7f020033;
        public static final int huankuannote=0x7f020034;
        public static final int huankuanway=0x7f020035;
        public static final int ic_launcher=0x7f020036;
        public static final int icon_arr=0x7f020037;
        public static final int icon_back=0x7f020038;
        public static final int icon_bank=0x7f020039;
        public static final int icon_bank_bottom_bg=0x7f02003a;
        public static final int icon_bank_mid_bg=0x7f02003b;
        public static final int icon_bank_top_bg=0x7f02003c;
        public static final int icon_c_hg=0x7f02003d;
        public static final int icon_c_lb=0x7f02003e;
        public static final int icon_c_wait=0x7f02003f;
        public static final int icon_invest_dot=0x7f020040;
        public static final int icon_item_normal=0x7f020041;
        public static final int icon_item_pressed=0x7f020042;
        public static final int icon_item_selector=0x7f020043;
        public static final int icon_left_check_selector=0x7f020044;
        public static final int icon_left_checked=0x7f020045;
        public static final int icon_left_unchecked=0x7f020046;
        public static final int icon_line=0x7f020047;
        public static final int icon_lock=0x7f020048;
        public static final int icon_no_project=0x7f020049;
        public static final int icon_p_check=0x7f02004a;
        public static final int icon_p_uncheck=0x7f02004b;
        public static final int icon_phone=0x7f02004c;
        public static final int icon_right_check_selector=0x7f02004d;
        public static final int icon_right_checked=0x7f02004e;
        public static final int icon_right_unchecked=0x7f02004f;
        public static final int icon_top_tab_check=0x7f020050;
        public static final int icon_top_tab_uncheck=0x7f020051;
        public static final int icon_user=0x7f020052;
        public static final int icon_validate=0x7f020053;
        public static final int iconfont_cleare=0x7f020054;
        public static final int iconfont_message_center=0x7f020055;
        public static final int iconfont_my_card=0x7f020056;
        public static final int iconfont_my_invest=0x7f020057;
        public static final int iconfont_user=0x7f020058;
        public static final int indicator_arrow=0x7f020059;
        public static final int indicator_bg_bottom=0x7f02005a;
        public static final int indicator_bg_top=0x7f02005b;
        public static final int invest_commit_button=0x7f02005c;
        public static final int invest_commit_selector=0x7f02005d;
        public static final int invest_normal=0x7f02005e;
        public static final int invest_press=0x7f02005f;
        public static final int invest_selector=0x7f020060;
        public static final int investnote=0x7f020061;
        public static final int is_over=0x7f020062;
        public static final int item_background_holo_dark=0x7f020063;
        public static final int item_background_holo_light=0x7f020064;
        public static final int jiahaoh=0x7f020065;
        public static final int jiahaol=0x7f020066;
        public static final int jiahaoql=0x7f020067;
        public static final int jianhaoh=0x7f020068;
        public static final int jianhaol=0x7f020069;
        public static final int jianhaoql=0x7f02006a;
        public static final int left_arrow=0x7f02006b;
        public static final int left_button=0x7f02006c;
        public static final int left_radio_button_selector=0x7f02006d;
        public static final int list_focused_holo=0x7f02006e;
        public static final int list_longpressed_holo=0x7f02006f;
        public static final int list_pressed_holo_dark=0x7f020070;
        public static final int list_pressed_holo_light=0x7f020071;
        public static final int list_selector_background_transition_holo_dark=0x7f020072;
        public static final int list_selector_background_transition_holo_light=0x7f020073;
        public static final int list_selector_disabled_holo_dark=0x7f020074;
        public static final int list_selector_disabled_holo_light=0x7f020075;
        public static final int loading=0x7f020076;
        public static final int logo1=0x7f020077;
        public static final int mima=0x7f020078;
        public static final int more_normal=0x7f020079;
        public static final int more_point=0x7f02007a;
        public static final int more_press=0x7f02007b;
        public static final int more_selector=0x7f02007c;
        public static final int notice_normal=0x7f02007d;
        public static final int notice_press=0x7f02007e;
        public static final int notice_radiogroup_bg_selector=0x7f02007f;
        public static final int np_numberpicker_selection_divider=0x7f020080;
        public static final int open=0x7f020081;
        public static final int other_button_press=0x7f020082;
        public static final int other_info_button=0x7f020083;
        public static final int other_info_selector=0x7f020084;
        public static final int over=0x7f020085;
        public static final int overtamp=0x7f020086;
        public static final int p_checkbox_selector=0x7f020087;
        public static final int pb_arrow=0x7f020088;
        public static final int pb_rotate=0x7f020089;
        public static final int plus=0x7f02008a;
        public static final int plus_selector=0x7f02008b;
        public static final int point_gray_bg=0x7f02008c;
        public static final int point_red_bg=0x7f02008d;
        public static final int progress_bar=0x7f02008e;
        public static final int radio_group_background=0x7f02008f;
        public static final int repay=0x7f020090;
        public static final int repay_over=0x7f020091;
        public static final int repay_over_tamp=0x7f020092;
        public static final int repay_way_selector=0x7f020093;
        public static final int repaytamp=0x7f020094;
        public static final int right_arrow_blue=0x7f020095;
        public static final int right_arrow_white=0x7f020096;
        public static final int right_button=0x7f020097;
        public static final int right_deep_gray_arrow=0x7f020098;
        public static final int right_light_gray_arraw=0x7f020099;
        public static final int right_radio_button_selector=0x7f02009a;
        public static final int rmb=0x7f02009b;
        public static final int scrubber_control_normal_holo=0x7f02009c;
        public static final int scrubber_control_pressed_holo=0x7f02009d;
        public static final int shape_rectangle_all=0x7f02009e;
        public static final int shape_title=0x7f02009f;
        public static final int shimingrenzheng=0x7f0200a0;
        public static final int sub=0x7f0200a1;
        public static final int sub_selector=0x7f0200a2;
        public static final int tab_top_check_selector=0x7f0200a3;
        public static final int test_01=0x7f0200a4;
        public static final int test_02=0x7f0200a5;
        public static final int test_03=0x7f0200a6;
        public static final int test_04=0x7f0200a7;
        public static final int test_05=0x7f0200a8;
        public static final int test_06=0x7f0200a9;
        public static final int test_07=0x7f0200aa;
        public static final int text_check_selector=0x7f0200ab;
        public static final int text_selector=0x7f0200ac;
        public static final int text_top_check_selector=0x7f0200ad;
        public static final int tohome=0x7f0200ae;
        public static final int tohomep=0x7f0200af;
        public static final int top_radious_shape=0x7f0200b0;
        public static final int validate_bt_selector=0x7f0200b1;
        public static final int welcome=0x7f0200b2;
        public static final int white_bar=0x7f0200b3;
        public static final int white_bg=0x7f0200b4;
        public static final int white_point=0x7f0200b5;
        public static final int wodezhaiquan=0x7f0200b6;
        public static final int xiangqing=0x7f0200b7;
        public static final int yuandian=0x7f0200b8;
    }
    public static final class id {
        public static final int action_settings=0x7f0a014f;
        public static final int animator=0x7f0a000a;
        public static final int both=0x7f0a000f;
        public static final int bt_bind_bank_card=0x7f0a0118;
        public static final int bt_commit=0x7f0a008a;
        public static final int bt_enter_main=0x7f0a0037;
        public static final int bt_get_validate=0x7f0a0138;
        public static final int bt_invest_now=0x7f0a00c2;
        public static final int bt_login=0x7f0a00e8;
        public static final int bt_lv_footer=0x7f0a00eb;
        public static final int bt_modify=0x7f0a0121;
        public static final int bt_put=0x7f0a012e;
        public static final int bt_recharger=0x7f0a0130;
        public static final int bt_regist=0x7f0a013b;
        public static final int bt_seek=0x7f0a013d;
        public static final int bt_sure=0x7f0a0141;
        public static final int bt_sure_update=0x7f0a0145;
        public static final int btn_bind=0x7f0a002e;
        public static final int btn_go_pay=0x7f0a0065;
        public static final int btn_invest=0x7f0a0035;
        public static final int btn_ok=0x7f0a0029;
        public static final int cancel_pay=0x7f0a0066;
        public static final int cb_red=0x7f0a004b;
        public static final int circle=0x7f0a0018;
        public static final int date_picker_day=0x7f0a0008;
        public static final int date_picker_header=0x7f0a0004;
        public static final int date_picker_month=0x7f0a0007;
        public static final int date_picker_month_and_day=0x7f0a0006;
        public static final int date_picker_year=0x7f0a0009;
        public static final int day_picker_selected_date_layout=0x7f0a0005;
        public static final int debt_assign=0x7f0a00c7;
        public static final int disabled=0x7f0a0010;
        public static final int div=0x7f0a0068;
        public static final int div1=0x7f0a00b1;
        public static final int div2=0x7f0a00b5;
        public static final int div3=0x7f0a00ba;
        public static final int div4=0x7f0a00bf;
        public static final int div5=0x7f0a00c0;
        public static final int div6=0x7f0a00c3;
        public static final int done=0x7f0a0003;
        public static final int el=0x7f0a005a;
        public static final int empty=0x7f0a0129;
        public static final int et_bank=0x7f0a010f;
        public static final int et_bank_code=0x7f0a002d;
        public static final int et_bank_name=0x7f0a0114;
        public static final int et_bank_number=0x7f0a0115;
        public static final int et_bank_sub=0x7f0a002c;
        public static final int et_cardUserName=0x7f0a0117;
        public static final int et_des=0x7f0a0028;
        public static final int et_email=0x7f0a0136;
        public static final int et_ensure_bank_number=0x7f0a0116;
        public static final int et_feed_back=0x7f0a0089;
        public static final int et_identity_num=0x7f0a0134;
        public static final int et_invest_pwd=0x7f0a004a;
        public static final int et_invested=0x7f0a013a;
        public static final int et_memo=0x7f0a0064;
        public static final int et_new_pay_pwd=0x7f0a0143;
        public static final int et_new_pay_pwd_again=0x7f0a0144;
        public static final int et_new_pwd=0x7f0a013f;
        public static final int et_new_pwd_again=0x7f0a0140;
        public static final int et_num=0x7f0a0033;
        public static final int et_old_pay_pwd=0x7f0a0142;
        public static final int et_old_pwd=0x7f0a013e;
        public static final int et_province_name=0x7f0a0112;
        public static final int et_put_rmb=0x7f0a012d;
        public static final int et_pwd=0x7f0a0027;
        public static final int et_real_name=0x7f0a0135;
        public static final int et_recharger_rmb=0x7f0a012f;
        public static final int et_regist_password=0x7f0a0132;
        public static final int et_regist_password_again=0x7f0a0133;
        public static final int et_regist_phone=0x7f0a0131;
        public static final int et_regist_validate=0x7f0a0137;
        public static final int et_seek_phone=0x7f0a013c;
        public static final int et_sum=0x7f0a0026;
        public static final int et_user_name=0x7f0a00e5;
        public static final int et_user_password=0x7f0a00e7;
        public static final int et_withdraw_num=0x7f0a0146;
        public static final int finace_group=0x7f0a008b;
        public static final int fl_container=0x7f0a0126;
        public static final int fl_content=0x7f0a0053;
        public static final int fl_inner=0x7f0a00f6;
        public static final int fl_invest_loading=0x7f0a003e;
        public static final int flip=0x7f0a0016;
        public static final int fragment_container=0x7f0a008d;
        public static final int gall_image=0x7f0a0057;
        public static final int gridview=0x7f0a000c;
        public static final int head=0x7f0a0127;
        public static final int horizontalScrollView1=0x7f0a00df;
        public static final int imageView1=0x7f0a00b3;
        public static final int imageView2=0x7f0a00bd;
        public static final int invisible=0x7f0a001e;
        public static final int item_auction_days=0x7f0a0022;
        public static final int iv_apply=0x7f0a00cd;
        public static final int iv_arrow=0x7f0a0098;
        public static final int iv_back=0x7f0a00c4;
        public static final int iv_bind_phone=0x7f0a007a;
        public static final int iv_choose_bank_card=0x7f0a0110;
        public static final int iv_choose_province=0x7f0a0113;
        public static final int iv_enter_detail=0x7f0a00db;
        public static final int iv_group=0x7f0a005e;
        public static final int iv_huan_kuan=0x7f0a00bb;
        public static final int iv_icon_email=0x7f0a007e;
        public static final int iv_icon_identification=0x7f0a0077;
        public static final int iv_icon_login=0x7f0a007c;
        public static final int iv_invest=0x7f0a006f;
        public static final int iv_invest_note=0x7f0a00b8;
        public static final int iv_invest_pic=0x7f0a00c1;
        public static final int iv_item=0x7f0a00f3;
        public static final int iv_logo=0x7f0a0072;
        public static final int iv_more=0x7f0a00c5;
        public static final int iv_password=0x7f0a00e6;
        public static final int iv_rmb=0x7f0a009a;
        public static final int iv_state=0x7f0a0071;
        public static final int iv_user_icon=0x7f0a0095;
        public static final int iv_user_name=0x7f0a00e4;
        public static final int layout_invest_pwd=0x7f0a0049;
        public static final int layout_line_top=0x7f0a00dc;
        public static final int layout_sum=0x7f0a00d2;
        public static final int line=0x7f0a00d0;
        public static final int line_top=0x7f0a014a;
        public static final int listView1=0x7f0a0128;
        public static final int ll=0x7f0a011d;
        public static final int ll_available_balance=0x7f0a0100;
        public static final int ll_collection_rmb=0x7f0a009f;
        public static final int ll_content=0x7f0a0094;
        public static final int ll_dot=0x7f0a00fe;
        public static final int ll_empty=0x7f0a014e;
        public static final int ll_frozen_balance=0x7f0a0102;
        public static final int ll_interst=0x7f0a0106;
        public static final int ll_invested=0x7f0a0139;
        public static final int ll_loading=0x7f0a003f;
        public static final int ll_net_interst=0x7f0a0109;
        public static final int ll_overdue_interest=0x7f0a010b;
        public static final int ll_point=0x7f0a0038;
        public static final int ll_rmb=0x7f0a0099;
        public static final int ll_total_rmb=0x7f0a009d;
        public static final int ll_useful_rmb=0x7f0a009b;
        public static final int ll_will_receive=0x7f0a0104;
        public static final int lockHeight=0x7f0a001b;
        public static final int lockWidth=0x7f0a001c;
        public static final int lv=0x7f0a0043;
        public static final int lv_home=0x7f0a008e;
        public static final int lv_huan_kuan_detail=0x7f0a003a;
        public static final int lv_invest=0x7f0a00c8;
        public static final int lv_more=0x7f0a0073;
        public static final int lv_my_bank_card=0x7f0a011b;
        public static final int manualOnly=0x7f0a0011;
        public static final int month_text_view=0x7f0a000b;
        public static final int np__decrement=0x7f0a0002;
        public static final int np__increment=0x7f0a0001;
        public static final int np__numberpicker_input=0x7f0a00f5;
        public static final int num_bank=0x7f0a014b;
        public static final int num_city=0x7f0a014d;
        public static final int num_province=0x7f0a014c;
        public static final int other=0x7f0a00b0;
        public static final int pListView=0x7f0a0059;
        public static final int pb_invest=0x7f0a00ad;
        public static final int pb_lv_loading=0x7f0a0040;
        public static final int product_list=0x7f0a00c6;
        public static final int pullDownFromTop=0x7f0a0012;
        public static final int pullFromEnd=0x7f0a0013;
        public static final int pullFromStart=0x7f0a0014;
        public static final int pullUpFromBottom=0x7f0a0015;
        public static final int pull_to_refresh_image=0x7f0a00f7;
        public static final int pull_to_refresh_progress=0x7f0a00f8;
        public static final int pull_to_refresh_sub_text=0x7f0a00fa;
        public static final int pull_to_refresh_text=0x7f0a00f9;
        public static final int r_debt=0x7f0a0050;
        public static final int r_debted=0x7f0a0052;
        public static final int r_debting=0x7f0a0051;
        public static final int r_invest=0x7f0a008c;
        public static final int radioGroup1=0x7f0a004f;
        public static final int rb_account=0x7f0a00f1;
        public static final int rb_account_setting=0x7f0a0150;
        public static final int rb_assets_detail=0x7f0a00a6;
        public static final int rb_back_in=0x7f0a0123;
        public static final int rb_bidding=0x7f0a0124;
        public static final int rb_home=0x7f0a00ef;
        public static final int rb_invest=0x7f0a00f0;
        public static final int rb_is_over=0x7f0a0125;
        public static final int rb_left=0x7f0a0092;
        public static final int rb_message_center=0x7f0a00a7;
        public static final int rb_more=0x7f0a00f2;
        public static final int rb_my_bank_card=0x7f0a0152;
        public static final int rb_my_debt=0x7f0a0153;
        public static final int rb_my_invest=0x7f0a00a5;
        public static final int rb_my_red_packet=0x7f0a0154;
        public static final int rb_recharge=0x7f0a00a2;
        public static final int rb_right=0x7f0a0093;
        public static final int rb_take_out=0x7f0a00a3;
        public static final int rectangle=0x7f0a0019;
        public static final int rg_double=0x7f0a00a1;
        public static final int rg_four=0x7f0a00a4;
        public static final int rg_home=0x7f0a0091;
        public static final int rg_main=0x7f0a00ee;
        public static final int rg_my_invest=0x7f0a0122;
        public static final int rl_choose_bank=0x7f0a010d;
        public static final int rl_choose_province=0x7f0a0111;
        public static final int rl_invest_note=0x7f0a00b7;
        public static final int rl_lv_footer=0x7f0a00ea;
        public static final int rl_modify_bind_phone_number=0x7f0a0079;
        public static final int rl_modify_email_11=0x7f0a007d;
        public static final int rl_modify_login_password=0x7f0a007b;
        public static final int rl_modify_pay_password=0x7f0a0151;
        public static final int rl_product_detail=0x7f0a00b2;
        public static final int rl_repay_way=0x7f0a005c;
        public static final int rl_third_party_escrow_account=0x7f0a0076;
        public static final int rotate=0x7f0a0017;
        public static final int scrollview=0x7f0a000e;
        public static final int scroollContainter=0x7f0a00de;
        public static final int selected_view=0x7f0a0000;
        public static final int sivp=0x7f0a008f;
        public static final int square=0x7f0a001d;
        public static final int svg=0x7f0a001a;
        public static final int textView1=0x7f0a00b6;
        public static final int tv_account_balance=0x7f0a00ff;
        public static final int tv_auditOpinion=0x7f0a0085;
        public static final int tv_balance=0x7f0a0034;
        public static final int tv_bank=0x7f0a002b;
        public static final int tv_bank_city=0x7f0a00d9;
        public static final int tv_bank_code=0x7f0a00d6;
        public static final int tv_bank_name=0x7f0a00d7;
        public static final int tv_banks_name=0x7f0a005f;
        public static final int tv_base=0x7f0a0032;
        public static final int tv_bind_bank_card=0x7f0a011a;
        public static final int tv_bind_phone=0x7f0a0119;
        public static final int tv_borrow_info=0x7f0a0054;
        public static final int tv_borrow_purpose=0x7f0a0056;
        public static final int tv_borrow_purpose_title=0x7f0a0055;
        public static final int tv_child=0x7f0a005b;
        public static final int tv_choose=0x7f0a010e;
        public static final int tv_collection_rmb=0x7f0a00a0;
        public static final int tv_content=0x7f0a0021;
        public static final int tv_date=0x7f0a0030;
        public static final int tv_date_title=0x7f0a0045;
        public static final int tv_day=0x7f0a0023;
        public static final int tv_deadline=0x7f0a00ce;
        public static final int tv_deadline_name=0x7f0a00ca;
        public static final int tv_debt_base_name=0x7f0a00d3;
        public static final int tv_debt_title=0x7f0a007f;
        public static final int tv_end=0x7f0a00e2;
        public static final int tv_ex_1=0x7f0a0147;
        public static final int tv_ex_2=0x7f0a0148;
        public static final int tv_ex_3=0x7f0a0149;
        public static final int tv_forPayInterest=0x7f0a0107;
        public static final int tv_forPayPrincipal=0x7f0a0105;
        public static final int tv_for_sum=0x7f0a00cf;
        public static final int tv_for_sum_name=0x7f0a00cc;
        public static final int tv_freezeAmount=0x7f0a0103;
        public static final int tv_group=0x7f0a005d;
        public static final int tv_guard=0x7f0a0070;
        public static final int tv_hasPayInterest=0x7f0a010a;
        public static final int tv_huan_kuan=0x7f0a00bc;
        public static final int tv_huan_kuan_way=0x7f0a00be;
        public static final int tv_identity_card=0x7f0a00fb;
        public static final int tv_info=0x7f0a0081;
        public static final int tv_invest_amount=0x7f0a004e;
        public static final int tv_invest_money=0x7f0a0048;
        public static final int tv_invest_money_title=0x7f0a0047;
        public static final int tv_invest_note=0x7f0a00b9;
        public static final int tv_invest_people=0x7f0a0042;
        public static final int tv_invest_time=0x7f0a004d;
        public static final int tv_invest_trans=0x7f0a0067;
        public static final int tv_invester=0x7f0a004c;
        public static final int tv_ips_account_num=0x7f0a00fc;
        public static final int tv_item=0x7f0a0020;
        public static final int tv_item_time=0x7f0a00ed;
        public static final int tv_item_title=0x7f0a00ec;
        public static final int tv_lend_num=0x7f0a00aa;
        public static final int tv_lend_num_title=0x7f0a00a9;
        public static final int tv_limit=0x7f0a0025;
        public static final int tv_loading_data=0x7f0a0058;
        public static final int tv_login=0x7f0a0087;
        public static final int tv_lv_loading=0x7f0a0041;
        public static final int tv_may_invest=0x7f0a00af;
        public static final int tv_may_invest_title=0x7f0a00ae;
        public static final int tv_message_title=0x7f0a011e;
        public static final int tv_money=0x7f0a00dd;
        public static final int tv_money_title=0x7f0a00f4;
        public static final int tv_name=0x7f0a00d4;
        public static final int tv_net_proceeds=0x7f0a0108;
        public static final int tv_new_email=0x7f0a0120;
        public static final int tv_new_notice=0x7f0a0090;
        public static final int tv_notice_content=0x7f0a012c;
        public static final int tv_notice_time=0x7f0a012b;
        public static final int tv_notice_title=0x7f0a012a;
        public static final int tv_o=0x7f0a0088;
        public static final int tv_old_email=0x7f0a011f;
        public static final int tv_open_third=0x7f0a0078;
        public static final int tv_other=0x7f0a010c;
        public static final int tv_out_invest_num=0x7f0a006a;
        public static final int tv_out_invest_num_title=0x7f0a0069;
        public static final int tv_pIdentNo=0x7f0a0060;
        public static final int tv_pay_mode=0x7f0a00d1;
        public static final int tv_pay_way=0x7f0a0082;
        public static final int tv_peo_advi_title=0x7f0a0084;
        public static final int tv_phone_num=0x7f0a0062;
        public static final int tv_please=0x7f0a0086;
        public static final int tv_pre_repay_time=0x7f0a0039;
        public static final int tv_price_limit=0x7f0a006e;
        public static final int tv_price_limit_title=0x7f0a006d;
        public static final int tv_pro_indro_title=0x7f0a0080;
        public static final int tv_product_detail=0x7f0a00b4;
        public static final int tv_product_name=0x7f0a00a8;
        public static final int tv_province_city=0x7f0a002a;
        public static final int tv_purpose=0x7f0a0083;
        public static final int tv_quckly_register=0x7f0a00e9;
        public static final int tv_rate=0x7f0a0031;
        public static final int tv_rate_name=0x7f0a00c9;
        public static final int tv_rate_title=0x7f0a0046;
        public static final int tv_real_name=0x7f0a0061;
        public static final int tv_register_email=0x7f0a0063;
        public static final int tv_repay_num=0x7f0a003c;
        public static final int tv_repay_type=0x7f0a003b;
        public static final int tv_repay_way=0x7f0a0044;
        public static final int tv_start=0x7f0a00e1;
        public static final int tv_status=0x7f0a00e3;
        public static final int tv_sub_bank=0x7f0a00d8;
        public static final int tv_sum=0x7f0a0024;
        public static final int tv_sum_name=0x7f0a00cb;
        public static final int tv_time=0x7f0a00da;
        public static final int tv_time_limit=0x7f0a00ac;
        public static final int tv_time_limit_title=0x7f0a00ab;
        public static final int tv_title=0x7f0a003d;
        public static final int tv_total_rmb=0x7f0a009e;
        public static final int tv_type=0x7f0a002f;
        public static final int tv_usableAmount=0x7f0a0101;
        public static final int tv_useful_rmb=0x7f0a009c;
        public static final int tv_user_name=0x7f0a0074;
        public static final int tv_user_number=0x7f0a0075;
        public static final int tv_validate=0x7f0a00e0;
        public static final int tv_welcome_phone=0x7f0a0097;
        public static final int tv_welcome_user=0x7f0a0096;
        public static final int tv_year_interest=0x7f0a006c;
        public static final int tv_year_interest_title=0x7f0a006b;
        public static final int update_progress=0x7f0a00fd;
        public static final int v_line=0x7f0a00d5;
        public static final int visible=0x7f0a001f;
        public static final int vp=0x7f0a0036;
        public static final int webview=0x7f0a000d;
        public static final int wv=0x7f0a011c;
    }
    public static final class layout {
        public static final int about_item=0x7f030000;
        public static final int activity_add_assign_debt=0x7f030001;
        public static final int activity_bind_bankcard=0x7f030002;
        public static final int activity_debt=0x7f030003;
        public static final int activity_guide=0x7f030004;
        public static final int activity_huan_kuan_note=0x7f030005;
        public static final int activity_huan_kuan_note_item=0x7f030006;
        public static final int activity_invest_img=0x7f030007;
        public static final int activity_invest_note=0x7f030008;
        public static final int activity_invest_now=0x7f030009;
        public static final int activity_invest_record_item=0x7f03000a;
        public static final int activity_main=0x7f03000b;
        public static final int activity_my_debt=0x7f03000c;
        public static final int activity_product_detail=0x7f03000d;
        public static final int activity_ptr_list=0x7f03000e;
        public static final int activity_repay_way=0x7f03000f;
        public static final int activity_repay_way_child_item=0x7f030010;
        public static final int activity_repay_way_item=0x7f030011;
        public static final int activity_welcome=0x7f030012;
        public static final int bind_banks_item=0x7f030013;
        public static final int create_acct=0x7f030014;
        public static final int debt_item=0x7f030015;
        public static final int empty_data_layout=0x7f030016;
        public static final int fragment_about=0x7f030017;
        public static final int fragment_account_setting=0x7f030018;
        public static final int fragment_back_in=0x7f030019;
        public static final int fragment_bidding=0x7f03001a;
        public static final int fragment_debt_detail=0x7f03001b;
        public static final int fragment_feedback=0x7f03001c;
        public static final int fragment_finance=0x7f03001d;
        public static final int fragment_help_center=0x7f03001e;
        public static final int fragment_home=0x7f03001f;
        public static final int fragment_home_header=0x7f030020;
        public static final int fragment_is_over=0x7f030021;
        public static final int fragment_more=0x7f030022;
        public static final int fragment_my_account=0x7f030023;
        public static final int fragment_my_debt=0x7f030024;
        public static final int fragment_new_notice=0x7f030025;
        public static final int fragment_ptr_list_detail=0x7f030026;
        public static final int header=0x7f030027;
        public static final int help_center_child_item=0x7f030028;
        public static final int help_center_group_item=0x7f030029;
        public static final int invest_activity=0x7f03002a;
        public static final int invest_item=0x7f03002b;
        public static final int item_assign_debt=0x7f03002c;
        public static final int item_aucted_debt=0x7f03002d;
        public static final int item_aucting_debt=0x7f03002e;
        public static final int item_bank=0x7f03002f;
        public static final int item_gallery=0x7f030030;
        public static final int item_my_message=0x7f030031;
        public static final int item_red_money=0x7f030032;
        public static final int item_red_money_head=0x7f030033;
        public static final int loading_layout=0x7f030034;
        public static final int login_ui=0x7f030035;
        public static final int lv_footer=0x7f030036;
        public static final int lv_notice_item=0x7f030037;
        public static final int main_ui=0x7f030038;
        public static final int more_item=0x7f030039;
        public static final int my_invest_item=0x7f03003a;
        public static final int my_invest_tender_item=0x7f03003b;
        public static final int number_picker_with_selector_wheel=0x7f03003c;
        public static final int pull_to_refresh_header_horizontal=0x7f03003d;
        public static final int pull_to_refresh_header_vertical=0x7f03003e;
        public static final int recharge=0x7f03003f;
        public static final int softupdate_progress=0x7f030040;
        public static final int switch_image_vp_layout=0x7f030041;
        public static final int ui_assets_deatail=0x7f030042;
        public static final int ui_bind_bank_card=0x7f030043;
        public static final int ui_bind_new_phone=0x7f030044;
        public static final int ui_having_bind_bank_card=0x7f030045;
        public static final int ui_help_center=0x7f030046;
        public static final int ui_help_center_child_item=0x7f030047;
        public static final int ui_help_center_item=0x7f030048;
        public static final int ui_message_center=0x7f030049;
        public static final int ui_message_detail=0x7f03004a;
        public static final int ui_modify_email=0x7f03004b;
        public static final int ui_my_bank_card=0x7f03004c;
        public static final int ui_my_invest=0x7f03004d;
        public static final int ui_my_red_packge=0x7f03004e;
        public static final int ui_notice_detail=0x7f03004f;
        public static final int ui_put_rmb=0x7f030050;
        public static final int ui_recharger=0x7f030051;
        public static final int ui_regist=0x7f030052;
        public static final int ui_seek_pwd=0x7f030053;
        public static final int ui_update_login_pwd=0x7f030054;
        public static final int ui_update_pay_pwd=0x7f030055;
        public static final int ui_withdrawal=0x7f030056;
        public static final int view_bank=0x7f030057;
        public static final int view_city=0x7f030058;
        public static final int view_empty=0x7f030059;
    }
    public static final class menu {
        public static final int main=0x7f0d0000;
    }
    public static final class raw {
        public static final int addresses=0x7f050000;
        public static final int pull_event=0x7f050001;
        public static final int refreshing_sound=0x7f050002;
        public static final int reset_sound=0x7f050003;
        public static final int shape_circle_2=0x7f050004;
    }
    public static final class string {
        public static final int a_all=0x7f090035;
        public static final int a_balance=0x7f090033;
        public static final int a_my_bankcard=0x7f090037;
        public static final int a_my_deal=0x7f09003b;
        public static final int a_my_debt=0x7f09003a;
        public static final int a_my_fund=0x7f090036;
        public static final int a_my_invate=0x7f09003e;
        public static final int a_my_invest=0x7f090038;
        public static final int a_my_message=0x7f09003c;
        public static final int a_my_redmoney=0x7f09003d;
        public static final int a_my_withdraw=0x7f090039;
        public static final int a_recharge=0x7f090031;
        public static final int a_total=0x7f090034;
        public static final int a_withdraw=0x7f090032;
        public static final int action_settings=0x7f09012b;
        public static final int ampm_circle_radius_multiplier=0x7f090003;
        public static final int app_name=0x7f09000a;
        public static final int b_bank_city=0x7f090079;
        public static final int b_bank_name=0x7f090077;
        public static final int b_sub_bank=0x7f090078;
        public static final int circle_radius_multiplier=0x7f090000;
        public static final int circle_radius_multiplier_24HourMode=0x7f090001;
        public static final int com_loading=0x7f09000b;
        public static final int d_debt=0x7f0900bf;
        public static final int d_debted=0x7f0900c1;
        public static final int d_debting=0x7f0900c0;
        public static final int f_load_failed=0x7f090053;
        public static final int f_risk_fund=0x7f090052;
        public static final int f_total=0x7f090050;
        public static final int f_user_invest=0x7f090051;
        public static final int g_back=0x7f090010;
        public static final int hello_world=0x7f09012a;
        public static final int home_auto_invest=0x7f090015;
        public static final int home_bottom_info=0x7f090130;
        public static final int home_checkbox_left=0x7f09012c;
        public static final int home_checkbox_right=0x7f09012d;
        public static final int home_debt=0x7f090017;
        public static final int home_finance=0x7f090018;
        public static final int home_fund_record=0x7f090014;
        public static final int home_my_bankcard=0x7f090016;
        public static final int home_my_invest=0x7f090011;
        public static final int home_new_notice=0x7f090132;
        public static final int home_recharge=0x7f090012;
        public static final int home_text_1=0x7f09012e;
        public static final int home_text_2=0x7f09012f;
        public static final int home_title=0x7f090131;
        public static final int home_withdraw=0x7f090013;
        public static final int i_add_assign_debt=0x7f0900d0;
        public static final int i_all=0x7f0900dd;
        public static final int i_an_deadline=0x7f09005a;
        public static final int i_an_rate=0x7f090059;
        public static final int i_audi_op=0x7f0900f0;
        public static final int i_auditOpinion=0x7f0900b9;
        public static final int i_balance_1=0x7f090099;
        public static final int i_bank_code=0x7f090082;
        public static final int i_bank_code_empty=0x7f09008a;
        public static final int i_bank_code_hint=0x7f090087;
        public static final int i_bank_empty=0x7f09008e;
        public static final int i_bank_sub_empty=0x7f090089;
        public static final int i_bind_bankcard=0x7f09007e;
        public static final int i_bind_bankcard_tips=0x7f090081;
        public static final int i_bind_bankcard_title=0x7f090080;
        public static final int i_bind_failed=0x7f09008f;
        public static final int i_bind_id_succeed=0x7f0900eb;
        public static final int i_bind_phone_hint=0x7f0900a0;
        public static final int i_bind_phone_succeed=0x7f09011d;
        public static final int i_bind_succeed=0x7f090090;
        public static final int i_birth=0x7f0900e7;
        public static final int i_btn_invest=0x7f090097;
        public static final int i_cancel=0x7f09007d;
        public static final int i_cancel_all=0x7f0900de;
        public static final int i_cell_phone=0x7f0900e2;
        public static final int i_change_gesture_password=0x7f09009f;
        public static final int i_city_empty=0x7f09008d;
        public static final int i_close=0x7f090123;
        public static final int i_day=0x7f090043;
        public static final int i_deadline=0x7f090040;
        public static final int i_deal_pwd=0x7f090083;
        public static final int i_deal_pwd_hint=0x7f090088;
        public static final int i_debt=0x7f090030;
        public static final int i_debt_a_limit=0x7f09011a;
        public static final int i_debt_a_sum=0x7f090119;
        public static final int i_debt_base_price=0x7f09009c;
        public static final int i_debt_content_hint=0x7f090118;
        public static final int i_debt_des=0x7f090117;
        public static final int i_debt_info=0x7f0900b7;
        public static final int i_debt_limit=0x7f090116;
        public static final int i_debt_no_get_code=0x7f09011c;
        public static final int i_debt_purpose=0x7f0900b8;
        public static final int i_debt_succeed=0x7f09011b;
        public static final int i_debt_sum=0x7f09009d;
        public static final int i_debt_tips=0x7f090115;
        public static final int i_delete=0x7f0900df;
        public static final int i_delete_fail=0x7f0900e1;
        public static final int i_delete_succeed=0x7f0900e0;
        public static final int i_duein_min=0x7f0900fb;
        public static final int i_edit=0x7f0900dc;
        public static final int i_end_time=0x7f090122;
        public static final int i_exit_tips=0x7f0900cd;
        public static final int i_forPaySum=0x7f0900d6;
        public static final int i_forRePaySum=0x7f0900d7;
        public static final int i_forget_password=0x7f09009e;
        public static final int i_fortotalsum=0x7f0900ce;
        public static final int i_freezeAmount=0x7f0900d5;
        public static final int i_id_card=0x7f0900e5;
        public static final int i_id_card_hint=0x7f0900e6;
        public static final int i_idcard_confirm=0x7f0900db;
        public static final int i_idcard_empty=0x7f0900ec;
        public static final int i_invalidate=0x7f0900c6;
        public static final int i_invate_award=0x7f090106;
        public static final int i_invate_friend=0x7f090103;
        public static final int i_invate_register_time=0x7f090104;
        public static final int i_invate_vip=0x7f090105;
        public static final int i_invest=0x7f09002f;
        public static final int i_invest_amount=0x7f0900f5;
        public static final int i_invest_amount_all=0x7f0900f9;
        public static final int i_invest_can_brow=0x7f09009a;
        public static final int i_invest_detail=0x7f090057;
        public static final int i_invest_detail_1=0x7f0900f2;
        public static final int i_invest_jqqd=0x7f0900af;
        public static final int i_invest_lb=0x7f0900b6;
        public static final int i_invest_ljtb=0x7f0900b1;
        public static final int i_invest_min_hint=0x7f0900fa;
        public static final int i_invest_money=0x7f090098;
        public static final int i_invest_name=0x7f09005b;
        public static final int i_invest_num=0x7f090136;
        public static final int i_invest_pwd=0x7f09011e;
        public static final int i_invest_pwd_empty=0x7f090120;
        public static final int i_invest_pwd_hint=0x7f09011f;
        public static final int i_invest_record_1=0x7f0900f3;
        public static final int i_invest_succeed=0x7f09009b;
        public static final int i_invest_sum=0x7f0900cf;
        public static final int i_invest_time=0x7f0900f6;
        public static final int i_invest_title=0x7f090096;
        public static final int i_invest_yjhw=0x7f0900b5;
        public static final int i_invest_zzcs=0x7f0900b0;
        public static final int i_invest_zzfs=0x7f0900b2;
        public static final int i_invest_zzhg=0x7f0900b3;
        public static final int i_invest_zzhk=0x7f0900b4;
        public static final int i_invester=0x7f0900f4;
        public static final int i_investing=0x7f0900c9;
        public static final int i_late_no=0x7f090114;
        public static final int i_late_ok=0x7f090113;
        public static final int i_load_data_failed=0x7f090091;
        public static final int i_login_pwd=0x7f0900a2;
        public static final int i_logout=0x7f090058;
        public static final int i_logout_tips=0x7f0900a1;
        public static final int i_man=0x7f0900e9;
        public static final int i_max_invest=0x7f0900f8;
        public static final int i_message_detail=0x7f0900ae;
        public static final int i_min_invest=0x7f0900f7;
        public static final int i_modify_login_pwd=0x7f0900a7;
        public static final int i_modify_pay_pwd=0x7f0900a8;
        public static final int i_modify_succeed=0x7f0900ad;
        public static final int i_money_empty=0x7f090093;
        public static final int i_mouth=0x7f090042;
        public static final int i_name=0x7f0900e3;
        public static final int i_name_hint=0x7f0900e4;
        public static final int i_new_password_1_hint=0x7f0900a6;
        public static final int i_new_password_hint=0x7f0900a5;
        public static final int i_new_pwd_1_empty=0x7f0900ab;
        public static final int i_new_pwd_empty=0x7f0900aa;
        public static final int i_new_pwd_not_equal=0x7f0900ac;
        public static final int i_no_bind_bank=0x7f090092;
        public static final int i_no_data=0x7f0900c7;
        public static final int i_no_update=0x7f0900c8;
        public static final int i_ok=0x7f09007c;
        public static final int i_old_password_hint=0x7f0900a4;
        public static final int i_old_pwd_empty=0x7f0900a9;
        public static final int i_otherEarnAmount=0x7f0900d3;
        public static final int i_pay_mode=0x7f09005c;
        public static final int i_pay_pwd=0x7f0900a3;
        public static final int i_phone_validate=0x7f0900d1;
        public static final int i_please_login=0x7f0900cc;
        public static final int i_project_check=0x7f0900f1;
        public static final int i_project_des=0x7f0900ee;
        public static final int i_project_des_value=0x7f0900ef;
        public static final int i_province_empty=0x7f09008c;
        public static final int i_purpose=0x7f09005d;
        public static final int i_pwd_empty=0x7f09008b;
        public static final int i_rate=0x7f09003f;
        public static final int i_rateEarnAmount=0x7f0900d2;
        public static final int i_realname_empty=0x7f0900ed;
        public static final int i_recycle_earnings=0x7f090111;
        public static final int i_recycle_interest=0x7f09010b;
        public static final int i_recycle_interest_manager=0x7f09010d;
        public static final int i_recycle_is_late=0x7f09010e;
        public static final int i_recycle_label=0x7f090107;
        public static final int i_recycle_late_fine=0x7f090110;
        public static final int i_recycle_late_time=0x7f09010f;
        public static final int i_recycle_payee=0x7f090112;
        public static final int i_recycle_periods=0x7f090108;
        public static final int i_recycle_principal=0x7f09010a;
        public static final int i_recycle_rest_principal=0x7f09010c;
        public static final int i_recycle_time=0x7f090109;
        public static final int i_red_other=0x7f090102;
        public static final int i_red_reff=0x7f090101;
        public static final int i_red_reg=0x7f090100;
        public static final int i_red_status=0x7f0900ff;
        public static final int i_red_sum=0x7f0900fc;
        public static final int i_red_time=0x7f0900fe;
        public static final int i_red_type=0x7f0900fd;
        public static final int i_ref_hint=0x7f0900da;
        public static final int i_ref_label=0x7f0900d9;
        public static final int i_return=0x7f0900ca;
        public static final int i_returned=0x7f0900cb;
        public static final int i_select_city=0x7f090085;
        public static final int i_select_province=0x7f090084;
        public static final int i_sex=0x7f0900e8;
        public static final int i_start_time=0x7f090121;
        public static final int i_sub_bank_name_hint=0x7f090086;
        public static final int i_sum=0x7f090041;
        public static final int i_unbind_bankcard=0x7f09007f;
        public static final int i_usableAmount=0x7f0900d4;
        public static final int i_w_account=0x7f0900c2;
        public static final int i_w_fee=0x7f0900c4;
        public static final int i_w_sum=0x7f0900c3;
        public static final int i_w_time=0x7f0900c5;
        public static final int i_withdraw_failed=0x7f090094;
        public static final int i_withdraw_succeed=0x7f090095;
        public static final int i_woman=0x7f0900ea;
        public static final int i_yuan=0x7f090044;
        public static final int lockpattern_confirm_button_text=0x7f090064;
        public static final int lockpattern_continue_button_text=0x7f090063;
        public static final int lockpattern_need_to_confirm=0x7f09006d;
        public static final int lockpattern_need_to_unlock_wrong=0x7f09006e;
        public static final int lockpattern_pattern_confirmed_header=0x7f09006f;
        public static final int lockpattern_pattern_entered_header=0x7f09006c;
        public static final int lockpattern_pattern_less=0x7f090067;
        public static final int lockpattern_recording_incorrect_too_short=0x7f09006b;
        public static final int lockpattern_recording_inprogress=0x7f090070;
        public static final int lockpattern_recording_intro_header=0x7f090069;
        public static final int lockpattern_retry_button_text=0x7f090062;
        public static final int lockpattern_retry_rest=0x7f090066;
        public static final int lockpattern_set_succeed=0x7f090068;
        public static final int lockpattern_settings_help_how_to_record=0x7f09006a;
        public static final int lockpattern_unlock_succeed=0x7f090065;
        public static final int lockscreen_access_pattern_cell_added=0x7f090060;
        public static final int lockscreen_access_pattern_cleared=0x7f09005f;
        public static final int lockscreen_access_pattern_detected=0x7f090061;
        public static final int lockscreen_access_pattern_start=0x7f09005e;
        public static final int more_gesture=0x7f09001c;
        public static final int more_safe=0x7f09001a;
        public static final int more_tel=0x7f09001d;
        public static final int more_tel_num=0x7f09001e;
        public static final int more_update=0x7f090019;
        public static final int more_validate=0x7f09001b;
        public static final int notice_rb_left=0x7f090133;
        public static final int notice_rb_right=0x7f090134;
        public static final int numbers_radius_multiplier_inner=0x7f090005;
        public static final int numbers_radius_multiplier_normal=0x7f090004;
        public static final int numbers_radius_multiplier_outer=0x7f090006;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f090127;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f090129;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f090128;
        public static final int pull_to_refresh_pull_label=0x7f090124;
        public static final int pull_to_refresh_refreshing_label=0x7f090126;
        public static final int pull_to_refresh_release_label=0x7f090125;
        public static final int r_balance=0x7f090054;
        public static final int r_fund_mode=0x7f090071;
        public static final int r_fund_time=0x7f090072;
        public static final int r_in_spend=0x7f090073;
        public static final int r_mark=0x7f090074;
        public static final int r_money_not_empty=0x7f090075;
        public static final int r_pay_baofu=0x7f09007a;
        public static final int r_pay_huicao=0x7f09007b;
        public static final int r_pay_refresh=0x7f0900d8;
        public static final int r_pay_succeed=0x7f090076;
        public static final int r_recharge_tips=0x7f090055;
        public static final int selection_radius_multiplier=0x7f090002;
        public static final int service_phone=0x7f090135;
        public static final int soft_update_cancel=0x7f0900be;
        public static final int soft_update_ok=0x7f0900bd;
        public static final int soft_updating=0x7f0900bb;
        public static final int soft_updating_tips=0x7f0900bc;
        public static final int soft_updating_title=0x7f0900ba;
        public static final int tab_account=0x7f09000e;
        public static final int tab_home=0x7f09000c;
        public static final int tab_invest=0x7f09000d;
        public static final int tab_more=0x7f09000f;
        public static final int text_size_multiplier_inner=0x7f090008;
        public static final int text_size_multiplier_normal=0x7f090007;
        public static final int text_size_multiplier_outer=0x7f090009;
        public static final int u_account=0x7f090020;
        public static final int u_account_empty=0x7f090048;
        public static final int u_account_hint=0x7f090025;
        public static final int u_code=0x7f09002d;
        public static final int u_code_empty=0x7f090047;
        public static final int u_code_hint=0x7f09002e;
        public static final int u_confirm=0x7f090022;
        public static final int u_confirm_hint=0x7f090027;
        public static final int u_forget_password=0x7f09002c;
        public static final int u_get_code_failed=0x7f09004d;
        public static final int u_get_coding=0x7f09004c;
        public static final int u_login=0x7f09002b;
        public static final int u_password=0x7f090021;
        public static final int u_password_hint=0x7f090026;
        public static final int u_phone=0x7f09001f;
        public static final int u_phone_empty=0x7f090045;
        public static final int u_phone_error=0x7f090046;
        public static final int u_phone_hint=0x7f090024;
        public static final int u_please_login=0x7f09004f;
        public static final int u_pwd1_empty=0x7f09004a;
        public static final int u_pwd_empty=0x7f090049;
        public static final int u_pwd_not_equal=0x7f09004b;
        public static final int u_pwd_tips=0x7f09002a;
        public static final int u_refferee=0x7f090023;
        public static final int u_refferee_hint=0x7f090028;
        public static final int u_register=0x7f090029;
        public static final int u_time_left=0x7f09004e;
        public static final int w_withdraw_tips=0x7f090056;
    }
    public static final class style {
        public static final int ActionSheet=0x7f0b0005;
        public static final int ActionSheetAnimation=0x7f0b0004;
        public static final int AppBaseTheme=0x7f0b0009;
        public static final int AppTheme=0x7f0b0000;
        public static final int CustomDialog=0x7f0b0002;
        public static final int CustomProgressDialog=0x7f0b0001;
        public static final int List_Theme=0x7f0b000f;
        public static final int NPWidget=0x7f0b000a;
        public static final int NPWidget_Holo_Light_NumberPicker=0x7f0b000d;
        public static final int NPWidget_Holo_NumberPicker=0x7f0b000c;
        public static final int NPWidget_NumberPicker=0x7f0b000b;
        public static final int NumberProgressBar_Relax_Blue=0x7f0b0010;
        public static final int ampm_label=0x7f0b0007;
        public static final int bottom_style=0x7f0b000e;
        public static final int day_of_week_label_condensed=0x7f0b0008;
        public static final int dot_style=0x7f0b0003;
        public static final int time_label=0x7f0b0006;
    }
    public static final class styleable {
        public static final int[] ComTitle={
            0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
            0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025
        };

        public static final int ComTitle_left_image=0;

        public static final int ComTitle_right_image=1;

        public static final int ComTitle_right_visable=2;

        public static final int ComTitle_right_title_name=3;

        public static final int ComTitle_left_visable=4;

        public static final int ComTitle_left_title_name=5;

        public static final int ComTitle_left_action=6;

        public static final int ComTitle_title_name=7;

        public static final int[] CustomShapeImageView={
            0x7f010026, 0x7f010027
        };

        public static final int CustomShapeImageView_shape=0;

        public static final int CustomShapeImageView_svg_raw_resource=1;

        public static final int[] LinearListView={
            0x010100b2, 0x7f010048
        };

        public static final int LinearListView_android_entries=0;

        public static final int LinearListView_dividerThickness=1;

        public static final int[] LockPatternView={
            0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037,
            0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b,
            0x7f01003c
        };

        public static final int LockPatternView_aspect=0;

        public static final int LockPatternView_line=1;

        public static final int LockPatternView_btnNormal=2;

        public static final int LockPatternView_btnTouched=3;

        public static final int LockPatternView_circleNormal=4;

        public static final int LockPatternView_circleGreen=5;

        public static final int LockPatternView_circleRed=6;

        public static final int LockPatternView_arrowGreenUp=7;

        public static final int LockPatternView_arrowRedUp=8;

        public static final int[] NumberPicker={
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009, 0x7f01000a
        };

        public static final int NumberPicker_solidColor=0;

        public static final int NumberPicker_selectionDivider=1;

        public static final int NumberPicker_selectionDividerHeight=2;

        public static final int NumberPicker_selectionDividersDistance=3;

        public static final int NumberPicker_internalMinHeight=4;

        public static final int NumberPicker_internalMaxHeight=5;

        public static final int NumberPicker_internalMinWidth=6;

        public static final int NumberPicker_internalMaxWidth=7;

        public static final int NumberPicker_internalLayout=8;

        public static final int NumberPicker_virtualButtonPressedDrawable=9;

        public static final int[] NumberProgressBar={
            0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040,
            0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044,
            0x7f010045, 0x7f010046
        };

        public static final int NumberProgressBar_progress=0;

        public static final int NumberProgressBar_max=1;

        public static final int NumberProgressBar_progress_unreached_color=2;

        public static final int NumberProgressBar_progress_reached_color=3;

        public static final int NumberProgressBar_progress_reached_bar_height=4;

        public static final int NumberProgressBar_progress_unreached_bar_height=5;

        public static final int NumberProgressBar_progress_text_size=6;

        public static final int NumberProgressBar_progress_text_color=7;

        public static final int NumberProgressBar_progress_text_offset=8;

        public static final int NumberProgressBar_progress_text_visibility=9;

        public static final int[] ProgressWheel={
            0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b,
            0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f,
            0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033
        };

        public static final int ProgressWheel_text=0;

        public static final int ProgressWheel_textColor=1;

        public static final int ProgressWheel_textSize=2;

        public static final int ProgressWheel_barColor=3;

        public static final int ProgressWheel_rimColor=4;

        public static final int ProgressWheel_rimWidth=5;

        public static final int ProgressWheel_spinSpeed=6;

        public static final int ProgressWheel_delayMillis=7;

        public static final int ProgressWheel_circleColor=8;

        public static final int ProgressWheel_radius=9;

        public static final int ProgressWheel_barWidth=10;

        public static final int ProgressWheel_contourSize=11;

        public static final int[] PullToRefresh={
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
            0x7f01001b, 0x7f01001c, 0x7f01001d
        };

        public static final int PullToRefresh_ptrRefreshableViewBackground=0;

        public static final int PullToRefresh_ptrHeaderBackground=1;

        public static final int PullToRefresh_ptrHeaderTextColor=2;

        public static final int PullToRefresh_ptrHeaderSubTextColor=3;

        public static final int PullToRefresh_ptrMode=4;

        public static final int PullToRefresh_ptrShowIndicator=5;

        public static final int PullToRefresh_ptrDrawable=6;

        public static final int PullToRefresh_ptrDrawableStart=7;

        public static final int PullToRefresh_ptrDrawableEnd=8;

        public static final int PullToRefresh_ptrOverScroll=9;

        public static final int PullToRefresh_ptrHeaderTextAppearance=10;

        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;

        public static final int PullToRefresh_ptrAnimationStyle=12;

        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;

        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;

        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;

        public static final int PullToRefresh_ptrAdapterViewBackground=16;

        public static final int PullToRefresh_ptrDrawableTop=17;

        public static final int PullToRefresh_ptrDrawableBottom=18;

        public static final int[] Themes={
            0x7f010047
        };

        public static final int Themes_numberProgressBarStyle=0;

    }
}
