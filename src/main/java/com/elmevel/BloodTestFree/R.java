package com.elmevel.BloodTestFree;

public final class R {
    public static final class anim {
        public static final int analyze_animation=0x7f040000;
        public static final int needle_animation=0x7f040001;
        public static final int settings_sounds_off_animation=0x7f040002;
        public static final int settings_sounds_on_animation=0x7f040003;
        public static final int settings_vibrations_off_animation=0x7f040004;
        public static final int settings_vibrations_on_animation=0x7f040005;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int primaryTextColor=0x7f010001;
        public static final int secondaryTextColor=0x7f010002;
        public static final int keywords=0x7f010003;
        public static final int refreshInterval=0x7f010004;
    }
    public static final class drawable {
        public static final int analyzing=0x7f020000;
        public static final int bacteria_alien=0x7f020001;
        public static final int bacteria_background=0x7f020002;
        public static final int bacteria_chancroid=0x7f020003;
        public static final int bacteria_chlamydia=0x7f020004;
        public static final int bacteria_cooties=0x7f020005;
        public static final int bacteria_gonorrhea=0x7f020006;
        public static final int bacteria_happy=0x7f020007;
        public static final int bacteria_herpes=0x7f020008;
        public static final int bacteria_mono=0x7f020009;
        public static final int bacteria_nano=0x7f02000a;
        public static final int bacteria_syphilis=0x7f02000b;
        public static final int bacteria_trich=0x7f02000c;
        public static final int bacteria_vampire=0x7f02000d;
        public static final int bacteria_werewolf=0x7f02000e;
        public static final int bacteria_zombie=0x7f02000f;
        public static final int blood_red=0x7f020010;
        public static final int blood_test_splash_free=0x7f020011;
        public static final int blood_unhappy=0x7f020012;
        public static final int button_continue=0x7f020013;
        public static final int button_options=0x7f020014;
        public static final int button_take_the_test=0x7f020015;
        public static final int company_software_free_light=0x7f020016;
        public static final int company_software_fun_dice=0x7f020017;
        public static final int company_software_g_massage=0x7f020018;
        public static final int company_software_swear_box=0x7f020019;
        public static final int company_splash_colored_letter_image=0x7f02001a;
        public static final int icon=0x7f02001b;
        public static final int instructions_activity_test_image=0x7f02001c;
        public static final int instructions_button_left=0x7f02001d;
        public static final int instructions_button_right=0x7f02001e;
        public static final int menu_screen=0x7f02001f;
        public static final int menu_screen_kids=0x7f020020;
        public static final int needle_0=0x7f020021;
        public static final int needle_1=0x7f020022;
        public static final int needle_10=0x7f020023;
        public static final int needle_2=0x7f020024;
        public static final int needle_3=0x7f020025;
        public static final int needle_4=0x7f020026;
        public static final int needle_5=0x7f020027;
        public static final int needle_6=0x7f020028;
        public static final int needle_7=0x7f020029;
        public static final int needle_8=0x7f02002a;
        public static final int needle_9=0x7f02002b;
        public static final int rate_app_star_image=0x7f02002c;
        public static final int report_alien_neg=0x7f02002d;
        public static final int report_alien_pos=0x7f02002e;
        public static final int report_background=0x7f02002f;
        public static final int report_chan_neg=0x7f020030;
        public static final int report_chan_pos=0x7f020031;
        public static final int report_chlam_neg=0x7f020032;
        public static final int report_chlam_pos=0x7f020033;
        public static final int report_coot_neg=0x7f020034;
        public static final int report_coot_pos=0x7f020035;
        public static final int report_gon_neg=0x7f020036;
        public static final int report_gon_pos=0x7f020037;
        public static final int report_herp_neg=0x7f020038;
        public static final int report_herp_pos=0x7f020039;
        public static final int report_mono_neg=0x7f02003a;
        public static final int report_mono_pos=0x7f02003b;
        public static final int report_nano_neg=0x7f02003c;
        public static final int report_nano_pos=0x7f02003d;
        public static final int report_syp_neg=0x7f02003e;
        public static final int report_syp_pos=0x7f02003f;
        public static final int report_trich_neg=0x7f020040;
        public static final int report_trich_pos=0x7f020041;
        public static final int report_vamp_neg=0x7f020042;
        public static final int report_vamp_pos=0x7f020043;
        public static final int report_were_neg=0x7f020044;
        public static final int report_were_pos=0x7f020045;
        public static final int report_zomb_neg=0x7f020046;
        public static final int report_zomb_pos=0x7f020047;
        public static final int settings_company_software=0x7f020048;
        public static final int settings_company_website=0x7f020049;
        public static final int settings_empty=0x7f02004a;
        public static final int settings_sounds_off=0x7f02004b;
        public static final int settings_sounds_on_01=0x7f02004c;
        public static final int settings_sounds_on_02=0x7f02004d;
        public static final int settings_sounds_on_03=0x7f02004e;
        public static final int settings_vibration_off=0x7f02004f;
        public static final int settings_vibration_on_0=0x7f020050;
        public static final int settings_vibration_on_1=0x7f020051;
        public static final int settings_vibration_on_2=0x7f020052;
        public static final int settings_vibration_on_3=0x7f020053;
        public static final int stamp_fail=0x7f020054;
        public static final int stamp_pass=0x7f020055;
        public static final int text_frame=0x7f020056;
        public static final int tn_analyze_0=0x7f020057;
        public static final int tn_analyze_1=0x7f020058;
        public static final int tn_analyze_2=0x7f020059;
        public static final int tn_analyze_3=0x7f02005a;
        public static final int tn_analyze_4=0x7f02005b;
        public static final int tn_analyze_5=0x7f02005c;
    }
    public static final class id {
        public static final int AnalyzeAnimation=0x7f070000;
        public static final int ApplicationSplashActivityLayout=0x7f070001;
        public static final int ButtonAnimation=0x7f070011;
        public static final int RelativeLayout01=0x7f070009;
        public static final int RelativeLayoutSettingsActivity=0x7f07001c;
        public static final int TextView01=0x7f070010;
        public static final int TextViewInformation=0x7f07000c;
        public static final int TextViewSettingsTitle=0x7f07001d;
        public static final int TextViewTitle=0x7f07000a;
        public static final int ad=0x7f070008;
        public static final int app_name_box=0x7f07000e;
        public static final int b0=0x7f07001e;
        public static final int b1=0x7f07001f;
        public static final int b2=0x7f070020;
        public static final int b3=0x7f070021;
        public static final int b4=0x7f070022;
        public static final int b5=0x7f070023;
        public static final int first_button_row=0x7f070014;
        public static final int image_view_company_name=0x7f07000d;
        public static final int layout_stars=0x7f070012;
        public static final int nextButton=0x7f07001b;
        public static final int rate_app_button=0x7f070018;
        public static final int rated_already_button=0x7f070017;
        public static final int remind_me_button=0x7f070016;
        public static final int scroll_view_instructions=0x7f070013;
        public static final int scroll_view_software=0x7f07000b;
        public static final int second_button_row=0x7f070015;
        public static final int send_email_button=0x7f070019;
        public static final int stamp=0x7f07001a;
        public static final int start_app_button=0x7f07000f;
        public static final int std1=0x7f070002;
        public static final int std2=0x7f070003;
        public static final int std3=0x7f070004;
        public static final int std4=0x7f070005;
        public static final int std5=0x7f070006;
        public static final int std6=0x7f070007;
    }
    public static final class layout {
        public static final int analyze_activity=0x7f030000;
        public static final int application_splash_activity_layout=0x7f030001;
        public static final int bacteria_activity=0x7f030002;
        public static final int company_software_activity_layout=0x7f030003;
        public static final int company_splash_layout=0x7f030004;
        public static final int menu_activity=0x7f030005;
        public static final int needle_activity=0x7f030006;
        public static final int rate_app_activity_layout=0x7f030007;
        public static final int report_activity=0x7f030008;
        public static final int settings_activity_layout=0x7f030009;
    }
    public static final class raw {
        public static final int blood_test_sound_analysis=0x7f050000;
        public static final int blood_test_sound_bacteria_clean=0x7f050001;
        public static final int blood_test_sound_bacteria_infected=0x7f050002;
        public static final int blood_test_sound_button=0x7f050003;
        public static final int blood_test_sound_report_clean=0x7f050004;
        public static final int blood_test_sound_report_infected=0x7f050005;
        public static final int blood_test_sound_report_show_item=0x7f050006;
        public static final int blood_test_sound_report_stamp=0x7f050007;
        public static final int blood_test_sound_splash=0x7f050008;
        public static final int company_splash_sound_button_click=0x7f050009;
        public static final int company_splash_sound_keyboard_type=0x7f05000a;
        public static final int placeholder=0x7f05000b;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int company_software_activity_information=0x7f06000d;
        public static final int company_software_activity_title=0x7f06000c;
        public static final int company_splash_copyright_text=0x7f060003;
        public static final int company_splash_start_app_button_text=0x7f060002;
        public static final int hello=0x7f060000;
        public static final int instructions_activity_title=0x7f06000e;
        public static final int instructions_activity_x_of_x=0x7f06000f;
        public static final int rate_app_button_rate_app_text=0x7f060005;
        public static final int rate_app_button_rated_already_text=0x7f060008;
        public static final int rate_app_button_remind_me_text=0x7f060007;
        public static final int rate_app_button_send_email_text=0x7f060006;
        public static final int rate_app_instructions=0x7f060004;
        public static final int rate_app_send_email_dialog_message=0x7f06000a;
        public static final int rate_app_send_email_dialog_okay=0x7f06000b;
        public static final int rate_app_send_email_dialog_title=0x7f060009;
        public static final int settings_activity_company_website=0x7f060011;
        public static final int settings_activity_title=0x7f060010;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
        public static final int com_admob_android_ads_AdView_keywords = 3;
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
    };
}
