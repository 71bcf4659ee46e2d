package com.garvebex.apps.geowhizlite;

public final class R {
    public static final class attr {
        public static final int vpiCirclePageIndicatorStyle=0x7f010000;
        public static final int vpiLinePageIndicatorStyle=0x7f010001;
        public static final int vpiTitlePageIndicatorStyle=0x7f010002;
        public static final int vpiTabPageIndicatorStyle=0x7f010003;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010004;
        public static final int centered=0x7f010005;
        public static final int selectedColor=0x7f010006;
        public static final int strokeWidth=0x7f010007;
        public static final int unselectedColor=0x7f010008;
        public static final int fillColor=0x7f010009;
        public static final int pageColor=0x7f01000a;
        public static final int radius=0x7f01000b;
        public static final int snap=0x7f01000c;
        public static final int strokeColor=0x7f01000d;
        public static final int lineWidth=0x7f01000e;
        public static final int gapWidth=0x7f01000f;
        public static final int clipPadding=0x7f010010;
        public static final int footerColor=0x7f010011;
        public static final int footerLineHeight=0x7f010012;
        public static final int footerIndicatorStyle=0x7f010013;
        public static final int footerIndicatorHeight=0x7f010014;
        public static final int footerIndicatorUnderlinePadding=0x7f010015;
        public static final int footerPadding=0x7f010016;
        public static final int selectedBold=0x7f010017;
        public static final int titlePadding=0x7f010018;
        public static final int topPadding=0x7f010019;
        public static final int fades=0x7f01001a;
        public static final int fadeDelay=0x7f01001b;
        public static final int fadeLength=0x7f01001c;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f080000;
        public static final int default_circle_indicator_snap=0x7f080001;
        public static final int default_line_indicator_centered=0x7f080002;
        public static final int default_title_indicator_selected_bold=0x7f080003;
        public static final int default_underline_indicator_fades=0x7f080004;
    }
    public static final class color {
        public static final int black=0x7f050006;
        public static final int darkGray=0x7f050007;
        public static final int lightBlue=0x7f050000;
        public static final int lightGray=0x7f050008;
        public static final int lightRed=0x7f050001;
        public static final int lighterGray=0x7f050009;
        public static final int orange=0x7f050003;
        public static final int peach=0x7f050002;
        public static final int offWhite=0x7f050005;
        public static final int transGray=0x7f05000f;
        public static final int transparent=0x7f05000e;
        public static final int NiceButtonStartColor=0x7f050012;
        public static final int NiceButtonEndColor=0x7f050013;
        public static final int NiceButtonDisabledStartColor=0x7f050014;
        public static final int NiceButtonDisabledEndColor=0x7f050018;
        public static final int NiceTabStartBlueColor=0x7f050015;
        public static final int NiceTabCenterBlueColor=0x7f050016;
        public static final int NiceTabEndBlueColor=0x7f050017;
        public static final int NiceButtonBorderColor=0x7f050019;
        public static final int NiceButtonRedStartColor=0x7f05001a;
        public static final int NiceButtonRedEndColor=0x7f05001b;
        public static final int NiceButtonRedDisabledStartColor=0x7f05001c;
        public static final int NiceButtonRedDisabledEndColor=0x7f05001d;
        public static final int NiceButtonBlueStartColor=0x7f05001e;
        public static final int NiceButtonBlueEndColor=0x7f05001f;
        public static final int NiceButtonBlueDisabledStartColor=0x7f050020;
        public static final int NiceButtonBlueDisabledEndColor=0x7f050021;
        public static final int NiceButtonOrangeStartColor=0x7f050022;
        public static final int NiceButtonOrangeEndColor=0x7f050023;
        public static final int NiceButtonOrangeDisabledStartColor=0x7f050024;
        public static final int NiceButtonOrangeDisabledEndColor=0x7f050025;
        public static final int darkerBlue=0x7f050010;
        public static final int deepskyBlue=0x7f050011;
        public static final int brightRed=0x7f05000a;
        public static final int brightBlue=0x7f05000c;
        public static final int darkBlue=0x7f05000d;
        public static final int brightGreen=0x7f05000b;
        public static final int statCorrect=0x7f050028;
        public static final int statUnMarked=0x7f050026;
        public static final int statWrong=0x7f050027;
        public static final int white=0x7f050004;
        public static final int default_title_indicator_text_color=0x7f050038;
        public static final int default_title_indicator_footer_color=0x7f050036;
        public static final int default_title_indicator_selected_color=0x7f050037;
        public static final int vpi__bright_foreground_holo_dark=0x7f05002b;
        public static final int vpi__bright_foreground_holo_light=0x7f05002c;
        public static final int vpi__background_holo_dark=0x7f050029;
        public static final int vpi__background_holo_light=0x7f05002a;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f05002d;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f05002e;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f05002f;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f050030;
        public static final int vpi__light_theme=0x7f05003b;
        public static final int vpi__dark_theme=0x7f05003a;
        public static final int default_circle_indicator_fill_color=0x7f050031;
        public static final int default_circle_indicator_page_color=0x7f050032;
        public static final int default_circle_indicator_stroke_color=0x7f050033;
        public static final int default_line_indicator_selected_color=0x7f050034;
        public static final int default_line_indicator_unselected_color=0x7f050035;
        public static final int default_underline_indicator_selected_color=0x7f050039;
    }
    public static final class dimen {
        public static final int default_circle_indicator_radius=0x7f0a0000;
        public static final int default_circle_indicator_stroke_width=0x7f0a0001;
        public static final int default_line_indicator_gap_width=0x7f0a0003;
        public static final int default_line_indicator_line_width=0x7f0a0002;
        public static final int default_line_indicator_stroke_width=0x7f0a0004;
        public static final int default_title_indicator_clip_padding=0x7f0a0005;
        public static final int default_title_indicator_footer_indicator_height=0x7f0a0007;
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f0a0008;
        public static final int default_title_indicator_footer_line_height=0x7f0a0006;
        public static final int default_title_indicator_footer_padding=0x7f0a0009;
        public static final int default_title_indicator_text_size=0x7f0a000a;
        public static final int default_title_indicator_title_padding=0x7f0a000b;
        public static final int default_title_indicator_top_padding=0x7f0a000c;
    }
    public static final class drawable {
        public static final int bg_separator_vertical=0x7f020001;
        public static final int bg_teaser_normal=0x7f020002;
        public static final int bg_teaser_pressed=0x7f020003;
        public static final int btn_main_menu=0x7f020004;
        public static final int btn_main_menu_normal=0x7f020005;
        public static final int btn_main_menu_pressed=0x7f020006;
        public static final int btn_main_menu_selected=0x7f020007;
        public static final int cam_overlay_big=0x7f020008;
        public static final int cancel=0x7f020009;
        public static final int chart=0x7f02000a;
        public static final int continent_background=0x7f02000b;
        public static final int correct=0x7f02000c;
        public static final int country_background=0x7f02000d;
        public static final int country_pressed=0x7f02000e;
        public static final int country_selected=0x7f02000f;
        public static final int custom_tab_indicator=0x7f020010;
        public static final int custom_tab_indicator_focused=0x7f020011;
        public static final int custom_tab_indicator_selected=0x7f020012;
        public static final int custom_tab_indicator_selected_focused=0x7f020013;
        public static final int custom_tab_indicator_selected_pressed=0x7f020014;
        public static final int custom_tab_indicator_unselected=0x7f020015;
        public static final int custom_tab_indicator_unselected_focused=0x7f020016;
        public static final int custom_tab_indicator_unselected_pressed=0x7f020017;
        public static final int down=0x7f020018;
        public static final int flash=0x7f020019;
        public static final int geowhiz=0x7f02001a;
        public static final int globe=0x7f02001b;
        public static final int home=0x7f02001c;
        public static final int ic_launcher=0x7f02001d;
        public static final int info=0x7f02001e;
        public static final int layout_border=0x7f02001f;
        public static final int left=0x7f020020;
        public static final int nice_blue_button=0x7f020021;
        public static final int nice_button=0x7f020022;
        public static final int nice_orange_button=0x7f020023;
        public static final int nice_red_button=0x7f020024;
        public static final int opt_a=0x7f020025;
        public static final int opt_b=0x7f020026;
        public static final int opt_c=0x7f020027;
        public static final int opt_d=0x7f020028;
        public static final int garvebex_logo=0x7f020029;
        public static final int quiz=0x7f02002a;
        public static final int right=0x7f02002b;
        public static final int search=0x7f02002c;
        public static final int show=0x7f02002d;
        public static final int skip=0x7f02002e;
        public static final int skipped=0x7f02002f;
        public static final int textlines=0x7f020030;
        public static final int thumbs_down=0x7f020031;
        public static final int thumbs_up=0x7f020032;
        public static final int up=0x7f020033;
        public static final int vpi__tab_indicator=0x7f020034;
        public static final int vpi__tab_selected_focused_holo=0x7f020035;
        public static final int vpi__tab_selected_holo=0x7f020036;
        public static final int vpi__tab_selected_pressed_holo=0x7f020037;
        public static final int vpi__tab_unselected_focused_holo=0x7f020038;
        public static final int vpi__tab_unselected_holo=0x7f020039;
        public static final int vpi__tab_unselected_pressed_holo=0x7f02003a;
        public static final int wheel_bg=0x7f02003b;
        public static final int wheel_val=0x7f02003c;
        public static final int world_back=0x7f02003d;
        public static final int world_port=0x7f02003e;
        public static final int worldtutor=0x7f02003f;
        public static final int worldtutor_2=0x7f020040;
        public static final int worldtutor_3=0x7f020041;
        public static final int wrong=0x7f020042;
        public static final int banner_maps=0x7f020000;
    }
    public static final class id {
        public static final int LearnButton=0x7f07002b;
        public static final int none=0x7f070000;
        public static final int continent_img=0x7f070007;
        public static final int continent_name=0x7f070008;
        public static final int continent_item_container=0x7f070006;
        public static final int separatorIV=0x7f070009;
        public static final int countryFlag=0x7f070003;
        public static final int underline=0x7f070002;
        public static final int countryLabel=0x7f070005;
        public static final int worldBack=0x7f070004;
        public static final int country_img=0x7f07000d;
        public static final int country_item_container=0x7f07000c;
        public static final int country_name=0x7f07000e;
        public static final int question_layout=0x7f07000f;
        public static final int answer_layout=0x7f070010;
        public static final int question_img=0x7f070011;
        public static final int question=0x7f070012;
        public static final int answer_subtext=0x7f070014;
        public static final int correct=0x7f070015;
        public static final int wrong=0x7f070016;
        public static final int show=0x7f070017;
        public static final int triangle=0x7f070001;
        public static final int ans_a_rl=0x7f070034;
        public static final int ans_a=0x7f070035;
        public static final int ans_a_text=0x7f070036;
        public static final int ans_b_rl=0x7f070037;
        public static final int ans_b=0x7f070038;
        public static final int ans_b_text=0x7f070039;
        public static final int ans_c_rl=0x7f07003a;
        public static final int ans_c=0x7f07003b;
        public static final int ans_c_text=0x7f07003c;
        public static final int ans_d_rl=0x7f07003d;
        public static final int ans_d=0x7f07003e;
        public static final int ans_d_text=0x7f07003f;
        public static final int ans_true=0x7f070041;
        public static final int ans_true_text=0x7f070042;
        public static final int ans_true_rl=0x7f070040;
        public static final int ans_false_rl=0x7f070043;
        public static final int ans_false=0x7f070044;
        public static final int ans_false_text=0x7f070045;
        public static final int FlashCardButton=0x7f07001f;
        public static final int label_searchstring=0x7f07001c;
        public static final int flashlayout=0x7f07001d;
        public static final int continent_gallery=0x7f07001a;
        public static final int searchLayout=0x7f07001b;
        public static final int homeButton=0x7f070019;
        public static final int linearLayout1=0x7f070018;
        public static final int background_title=0x7f07000a;
        public static final int country_map=0x7f07005a;
        public static final int background=0x7f07000b;
        public static final int exploreButton=0x7f07005b;
        public static final int timer=0x7f07004f;
        public static final int FlashCardsButton=0x7f07002c;
        public static final int QuizButton=0x7f07002d;
        public static final int cardname=0x7f070024;
        public static final int google_ad=0x7f070021;
        public static final int statButton=0x7f070022;
        public static final int fcBackButton=0x7f070023;
        public static final int indicator=0x7f070025;
        public static final int pager=0x7f070026;
        public static final int StartQuizButton=0x7f07004c;
        public static final int statsButton=0x7f07004d;
        public static final int backButton=0x7f07004e;
        public static final int ans_layout=0x7f07002e;
        public static final int subject_select_rl=0x7f070046;
        public static final int cards_selection=0x7f070047;
        public static final int selectSubjectsButton=0x7f070048;
        public static final int spinnerQuizType=0x7f070049;
        public static final int spinnerQuizCount=0x7f07004a;
        public static final int spinnerQuizTime=0x7f07004b;
        public static final int SubmitAnswerButton=0x7f070032;
        public static final int thumbs_img=0x7f070033;
        public static final int options_layout=0x7f070030;
        public static final int sel_answer=0x7f07002f;
        public static final int downButton=0x7f070020;
        public static final int upButton=0x7f07001e;
        public static final int cancelButton=0x7f070027;
        public static final int okButton=0x7f070052;
        public static final int imgStats=0x7f070053;
        public static final int unmarked=0x7f070055;
        public static final int unmarkedButton=0x7f070054;
        public static final int wrongButton=0x7f070057;
        public static final int correctButton=0x7f070056;
        public static final int response=0x7f070031;
        public static final int clearButton=0x7f070058;
        public static final int searchButton=0x7f070051;
        public static final int searchText=0x7f070050;
        public static final int country_gallery=0x7f070059;
        public static final int infoButton=0x7f07002a;
        public static final int creditText=0x7f070029;
        public static final int imgLogo=0x7f070028;
        public static final int answer=0x7f070013;
        public static final int random=0x7f07005c;
        public static final int add_page=0x7f07005d;
        public static final int remove_page=0x7f07005e;
    }
    public static final class integer {
        public static final int default_circle_indicator_orientation=0x7f090000;
        public static final int default_title_indicator_footer_indicator_style=0x7f090001;
        public static final int default_underline_indicator_fade_delay=0x7f090002;
        public static final int default_underline_indicator_fade_length=0x7f090003;
    }
    public static final class layout {
        public static final int banner=0x7f030000;
        public static final int continent_layout=0x7f030001;
        public static final int country_background=0x7f030002;
        public static final int country_layout=0x7f030003;
        public static final int flashcard=0x7f030004;
        public static final int flashcard_menu=0x7f030005;
        public static final int flashcard_tab=0x7f030006;
        public static final int info_dialog=0x7f030007;
        public static final int main_menu=0x7f030008;
        public static final int question_anstext=0x7f030009;
        public static final int question_multichoice=0x7f03000a;
        public static final int question_truefalse=0x7f03000b;
        public static final int quiz_menu=0x7f03000c;
        public static final int quiz_tab=0x7f03000d;
        public static final int search_dialog=0x7f03000e;
        public static final int stats_dialog=0x7f03000f;
        public static final int tutor_menu=0x7f030010;
        public static final int tutor_tab=0x7f030011;
    }
    public static final class menu {
        public static final int menu=0x7f0b0000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int app_label=0x7f040001;
        public static final int app_description=0x7f040002;
        public static final int app_terms=0x7f040003;
        public static final int app_terms_title=0x7f040004;
        public static final int app_terms_url=0x7f040005;
        public static final int app_name_pre_text=0x7f040006;
        public static final int app_name_post_text=0x7f040007;
        public static final int app_term_accept=0x7f040008;
        public static final int app_term_reject=0x7f040009;
        public static final int settings=0x7f04000a;
        public static final int help=0x7f04000b;
        public static final int quit=0x7f04000c;
        public static final int button_continue=0x7f04000d;
        public static final int label_search=0x7f04000e;
        public static final int label_continents=0x7f04000f;
        public static final int label_flashcards=0x7f040010;
        public static final int label_quiz=0x7f040011;
        public static final int label_tutor=0x7f040012;
        public static final int label_info=0x7f040013;
        public static final int label_stats=0x7f040014;
        public static final int label_stats_unmarked=0x7f040015;
        public static final int label_stats_correct=0x7f040016;
        public static final int label_stats_wrong=0x7f040017;
        public static final int button_fc_capital=0x7f040018;
        public static final int button_fc_currency=0x7f040019;
        public static final int button_fc_flags=0x7f04001a;
        public static final int button_fc_location=0x7f04001b;
        public static final int button_fc_area=0x7f04001c;
        public static final int button_fc_anthem=0x7f04001d;
        public static final int button_learn=0x7f04001e;
        public static final int button_flashcards=0x7f04001f;
        public static final int button_country=0x7f040020;
        public static final int button_flags=0x7f040021;
        public static final int button_capital=0x7f040022;
        public static final int button_quiz=0x7f040023;
        public static final int button_progress=0x7f040024;
        public static final int button_search=0x7f040025;
        public static final int button_submit=0x7f040026;
        public static final int button_ok=0x7f040027;
        public static final int prompt_quiz_type=0x7f040028;
        public static final int prompt_quiz_time=0x7f040029;
        public static final int prompt_question_count=0x7f04002a;
        public static final int prompt_select_subject=0x7f04002b;
        public static final int prompt_select_answer=0x7f04002c;
        public static final int prompt_select_option=0x7f04002d;
        public static final int prompt_enter_answer=0x7f04002e;
        public static final int button_start_quiz=0x7f04002f;
        public static final int msg_select_continent=0x7f040030;
        public static final int msg_quiz_over=0x7f040031;
    }
    public static final class style {
        public static final int buttonText=0x7f060001;
        public static final int timerText=0x7f060000;
        public static final int LabelStyle=0x7f060002;
        public static final int AlertStyle=0x7f060003;
        public static final int ButtonStyle=0x7f060004;
        public static final int TimerStyle=0x7f060005;
        public static final int my_theme=0x7f060006;
        public static final int main_menu_button=0x7f060007;
        public static final int my_small_button=0x7f060008;
        public static final int StyledIndicators=0x7f060009;
        public static final int CustomTitlePageIndicator=0x7f06000a;
        public static final int CustomLinePageIndicator=0x7f06000b;
        public static final int CustomCirclePageIndicator=0x7f06000c;
        public static final int CustomTabPageIndicator=0x7f06000d;
        public static final int CustomUnderlinePageIndicator=0x7f06000e;
        public static final int Theme_PageIndicatorDefaults=0x7f06000f;
        public static final int Widget=0x7f060010;
        public static final int Widget_TabPageIndicator=0x7f060011;
        public static final int TextAppearance_TabPageIndicator=0x7f060012;
    }
    public static final class styleable {
        /** Attributes that can be used with a CirclePageIndicator.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #CirclePageIndicator_android_orientation com.garvebex.apps.geowhizlite:android_orientation}</code></td><td></td></tr>
         <tr><td><code>{@link #CirclePageIndicator_centered com.garvebex.apps.geowhizlite:centered}</code></td><td></td></tr>
         <tr><td><code>{@link #CirclePageIndicator_fillColor com.garvebex.apps.geowhizlite:fillColor}</code></td><td></td></tr>
         <tr><td><code>{@link #CirclePageIndicator_pageColor com.garvebex.apps.geowhizlite:pageColor}</code></td><td></td></tr>
         <tr><td><code>{@link #CirclePageIndicator_radius com.garvebex.apps.geowhizlite:radius}</code></td><td></td></tr>
         <tr><td><code>{@link #CirclePageIndicator_snap com.garvebex.apps.geowhizlite:snap}</code></td><td></td></tr>
         <tr><td><code>{@link #CirclePageIndicator_strokeColor com.garvebex.apps.geowhizlite:strokeColor}</code></td><td></td></tr>
         <tr><td><code>{@link #CirclePageIndicator_strokeWidth com.garvebex.apps.geowhizlite:strokeWidth}</code></td><td></td></tr>
         </table>
         @see #CirclePageIndicator_android_orientation
         @see #CirclePageIndicator_centered
         @see #CirclePageIndicator_fillColor
         @see #CirclePageIndicator_pageColor
         @see #CirclePageIndicator_radius
         @see #CirclePageIndicator_snap
         @see #CirclePageIndicator_strokeColor
         @see #CirclePageIndicator_strokeWidth
        */
        public static final int[] CirclePageIndicator = {
            0x010100c4, 0x7f010005, 0x7f010007, 0x7f010009,
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d
        };
        /**
          <p>This symbol is the offset of the <code>{@link android.R.attr#orientation}</code>
          attribute's value within the <code>{@link #CirclePageIndicator}</code>
          array.
          @attr name android:orientation
        */
        public static final int CirclePageIndicator_android_orientation = 0;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#centered}</code>
          attribute's value within the <code>{@link #CirclePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:centered
        */
        public static final int CirclePageIndicator_centered = 1;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#fillColor}</code>
          attribute's value within the <code>{@link #CirclePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:fillColor
        */
        public static final int CirclePageIndicator_fillColor = 3;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#pageColor}</code>
          attribute's value within the <code>{@link #CirclePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:pageColor
        */
        public static final int CirclePageIndicator_pageColor = 4;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#radius}</code>
          attribute's value within the <code>{@link #CirclePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:radius
        */
        public static final int CirclePageIndicator_radius = 5;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#snap}</code>
          attribute's value within the <code>{@link #CirclePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:snap
        */
        public static final int CirclePageIndicator_snap = 6;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#strokeColor}</code>
          attribute's value within the <code>{@link #CirclePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:strokeColor
        */
        public static final int CirclePageIndicator_strokeColor = 7;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#strokeWidth}</code>
          attribute's value within the <code>{@link #CirclePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:strokeWidth
        */
        public static final int CirclePageIndicator_strokeWidth = 2;
        /** Attributes that can be used with a LinePageIndicator.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #LinePageIndicator_centered com.garvebex.apps.geowhizlite:centered}</code></td><td></td></tr>
         <tr><td><code>{@link #LinePageIndicator_gapWidth com.garvebex.apps.geowhizlite:gapWidth}</code></td><td></td></tr>
         <tr><td><code>{@link #LinePageIndicator_lineWidth com.garvebex.apps.geowhizlite:lineWidth}</code></td><td></td></tr>
         <tr><td><code>{@link #LinePageIndicator_selectedColor com.garvebex.apps.geowhizlite:selectedColor}</code></td><td></td></tr>
         <tr><td><code>{@link #LinePageIndicator_strokeWidth com.garvebex.apps.geowhizlite:strokeWidth}</code></td><td></td></tr>
         <tr><td><code>{@link #LinePageIndicator_unselectedColor com.garvebex.apps.geowhizlite:unselectedColor}</code></td><td></td></tr>
         </table>
         @see #LinePageIndicator_centered
         @see #LinePageIndicator_gapWidth
         @see #LinePageIndicator_lineWidth
         @see #LinePageIndicator_selectedColor
         @see #LinePageIndicator_strokeWidth
         @see #LinePageIndicator_unselectedColor
        */
        public static final int[] LinePageIndicator = {
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f01000e, 0x7f01000f
        };
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#centered}</code>
          attribute's value within the <code>{@link #LinePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:centered
        */
        public static final int LinePageIndicator_centered = 0;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#gapWidth}</code>
          attribute's value within the <code>{@link #LinePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:gapWidth
        */
        public static final int LinePageIndicator_gapWidth = 5;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#lineWidth}</code>
          attribute's value within the <code>{@link #LinePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:lineWidth
        */
        public static final int LinePageIndicator_lineWidth = 4;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#selectedColor}</code>
          attribute's value within the <code>{@link #LinePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:selectedColor
        */
        public static final int LinePageIndicator_selectedColor = 1;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#strokeWidth}</code>
          attribute's value within the <code>{@link #LinePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:strokeWidth
        */
        public static final int LinePageIndicator_strokeWidth = 2;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#unselectedColor}</code>
          attribute's value within the <code>{@link #LinePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:unselectedColor
        */
        public static final int LinePageIndicator_unselectedColor = 3;
        /** Attributes that can be used with a TitlePageIndicator.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #TitlePageIndicator_android_textColor com.garvebex.apps.geowhizlite:android_textColor}</code></td><td></td></tr>
         <tr><td><code>{@link #TitlePageIndicator_android_textSize com.garvebex.apps.geowhizlite:android_textSize}</code></td><td></td></tr>
         <tr><td><code>{@link #TitlePageIndicator_clipPadding com.garvebex.apps.geowhizlite:clipPadding}</code></td><td></td></tr>
         <tr><td><code>{@link #TitlePageIndicator_footerColor com.garvebex.apps.geowhizlite:footerColor}</code></td><td></td></tr>
         <tr><td><code>{@link #TitlePageIndicator_footerIndicatorHeight com.garvebex.apps.geowhizlite:footerIndicatorHeight}</code></td><td></td></tr>
         <tr><td><code>{@link #TitlePageIndicator_footerIndicatorStyle com.garvebex.apps.geowhizlite:footerIndicatorStyle}</code></td><td></td></tr>
         <tr><td><code>{@link #TitlePageIndicator_footerIndicatorUnderlinePadding com.garvebex.apps.geowhizlite:footerIndicatorUnderlinePadding}</code></td><td></td></tr>
         <tr><td><code>{@link #TitlePageIndicator_footerLineHeight com.garvebex.apps.geowhizlite:footerLineHeight}</code></td><td></td></tr>
         <tr><td><code>{@link #TitlePageIndicator_footerPadding com.garvebex.apps.geowhizlite:footerPadding}</code></td><td></td></tr>
         <tr><td><code>{@link #TitlePageIndicator_selectedBold com.garvebex.apps.geowhizlite:selectedBold}</code></td><td></td></tr>
         <tr><td><code>{@link #TitlePageIndicator_selectedColor com.garvebex.apps.geowhizlite:selectedColor}</code></td><td></td></tr>
         <tr><td><code>{@link #TitlePageIndicator_titlePadding com.garvebex.apps.geowhizlite:titlePadding}</code></td><td></td></tr>
         <tr><td><code>{@link #TitlePageIndicator_topPadding com.garvebex.apps.geowhizlite:topPadding}</code></td><td></td></tr>
         </table>
         @see #TitlePageIndicator_android_textColor
         @see #TitlePageIndicator_android_textSize
         @see #TitlePageIndicator_clipPadding
         @see #TitlePageIndicator_footerColor
         @see #TitlePageIndicator_footerIndicatorHeight
         @see #TitlePageIndicator_footerIndicatorStyle
         @see #TitlePageIndicator_footerIndicatorUnderlinePadding
         @see #TitlePageIndicator_footerLineHeight
         @see #TitlePageIndicator_footerPadding
         @see #TitlePageIndicator_selectedBold
         @see #TitlePageIndicator_selectedColor
         @see #TitlePageIndicator_titlePadding
         @see #TitlePageIndicator_topPadding
        */
        public static final int[] TitlePageIndicator = {
            0x01010095, 0x01010098, 0x7f010006, 0x7f010010,
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
            0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
            0x7f010019
        };
        /**
          <p>This symbol is the offset of the <code>{@link android.R.styleable#TextView_textColor}</code>
          attribute's value within the <code>{@link #TitlePageIndicator}</code>
          array.
          @attr name android:textColor
        */
        public static final int TitlePageIndicator_android_textColor = 1;
        /**
          <p>This symbol is the offset of the <code>{@link android.R.styleable#TextView_textSize}</code>
          attribute's value within the <code>{@link #TitlePageIndicator}</code>
          array.
          @attr name android:textSize
        */
        public static final int TitlePageIndicator_android_textSize = 0;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#clipPadding}</code>
          attribute's value within the <code>{@link #TitlePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:clipPadding
        */
        public static final int TitlePageIndicator_clipPadding = 3;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#footerColor}</code>
          attribute's value within the <code>{@link #TitlePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:footerColor
        */
        public static final int TitlePageIndicator_footerColor = 4;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#footerIndicatorHeight}</code>
          attribute's value within the <code>{@link #TitlePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:footerIndicatorHeight
        */
        public static final int TitlePageIndicator_footerIndicatorHeight = 7;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#footerIndicatorStyle}</code>
          attribute's value within the <code>{@link #TitlePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:footerIndicatorStyle
        */
        public static final int TitlePageIndicator_footerIndicatorStyle = 6;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#footerIndicatorUnderlinePadding}</code>
          attribute's value within the <code>{@link #TitlePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:footerIndicatorUnderlinePadding
        */
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 8;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#footerLineHeight}</code>
          attribute's value within the <code>{@link #TitlePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:footerLineHeight
        */
        public static final int TitlePageIndicator_footerLineHeight = 5;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#footerPadding}</code>
          attribute's value within the <code>{@link #TitlePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:footerPadding
        */
        public static final int TitlePageIndicator_footerPadding = 9;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#selectedBold}</code>
          attribute's value within the <code>{@link #TitlePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:selectedBold
        */
        public static final int TitlePageIndicator_selectedBold = 10;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#selectedColor}</code>
          attribute's value within the <code>{@link #TitlePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:selectedColor
        */
        public static final int TitlePageIndicator_selectedColor = 2;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#titlePadding}</code>
          attribute's value within the <code>{@link #TitlePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:titlePadding
        */
        public static final int TitlePageIndicator_titlePadding = 11;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#topPadding}</code>
          attribute's value within the <code>{@link #TitlePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:topPadding
        */
        public static final int TitlePageIndicator_topPadding = 12;
        /** Attributes that can be used with a UnderlinePageIndicator.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #UnderlinePageIndicator_fadeDelay com.garvebex.apps.geowhizlite:fadeDelay}</code></td><td></td></tr>
         <tr><td><code>{@link #UnderlinePageIndicator_fadeLength com.garvebex.apps.geowhizlite:fadeLength}</code></td><td></td></tr>
         <tr><td><code>{@link #UnderlinePageIndicator_fades com.garvebex.apps.geowhizlite:fades}</code></td><td></td></tr>
         <tr><td><code>{@link #UnderlinePageIndicator_selectedColor com.garvebex.apps.geowhizlite:selectedColor}</code></td><td></td></tr>
         </table>
         @see #UnderlinePageIndicator_fadeDelay
         @see #UnderlinePageIndicator_fadeLength
         @see #UnderlinePageIndicator_fades
         @see #UnderlinePageIndicator_selectedColor
        */
        public static final int[] UnderlinePageIndicator = {
            0x7f010006, 0x7f01001a, 0x7f01001b, 0x7f01001c
        };
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#fadeDelay}</code>
          attribute's value within the <code>{@link #UnderlinePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:fadeDelay
        */
        public static final int UnderlinePageIndicator_fadeDelay = 2;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#fadeLength}</code>
          attribute's value within the <code>{@link #UnderlinePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:fadeLength
        */
        public static final int UnderlinePageIndicator_fadeLength = 3;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#fades}</code>
          attribute's value within the <code>{@link #UnderlinePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:fades
        */
        public static final int UnderlinePageIndicator_fades = 1;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#selectedColor}</code>
          attribute's value within the <code>{@link #UnderlinePageIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:selectedColor
        */
        public static final int UnderlinePageIndicator_selectedColor = 0;
        /** Attributes that can be used with a ViewPagerIndicator.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #ViewPagerIndicator_vpiCirclePageIndicatorStyle com.garvebex.apps.geowhizlite:vpiCirclePageIndicatorStyle}</code></td><td></td></tr>
         <tr><td><code>{@link #ViewPagerIndicator_vpiLinePageIndicatorStyle com.garvebex.apps.geowhizlite:vpiLinePageIndicatorStyle}</code></td><td></td></tr>
         <tr><td><code>{@link #ViewPagerIndicator_vpiTabPageIndicatorStyle com.garvebex.apps.geowhizlite:vpiTabPageIndicatorStyle}</code></td><td></td></tr>
         <tr><td><code>{@link #ViewPagerIndicator_vpiTitlePageIndicatorStyle com.garvebex.apps.geowhizlite:vpiTitlePageIndicatorStyle}</code></td><td></td></tr>
         <tr><td><code>{@link #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle com.garvebex.apps.geowhizlite:vpiUnderlinePageIndicatorStyle}</code></td><td></td></tr>
         </table>
         @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
         @see #ViewPagerIndicator_vpiLinePageIndicatorStyle
         @see #ViewPagerIndicator_vpiTabPageIndicatorStyle
         @see #ViewPagerIndicator_vpiTitlePageIndicatorStyle
         @see #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle
        */
        public static final int[] ViewPagerIndicator = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#vpiCirclePageIndicatorStyle}</code>
          attribute's value within the <code>{@link #ViewPagerIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:vpiCirclePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#vpiLinePageIndicatorStyle}</code>
          attribute's value within the <code>{@link #ViewPagerIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:vpiLinePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 1;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#vpiTabPageIndicatorStyle}</code>
          attribute's value within the <code>{@link #ViewPagerIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:vpiTabPageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#vpiTitlePageIndicatorStyle}</code>
          attribute's value within the <code>{@link #ViewPagerIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:vpiTitlePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 2;
        /**
          <p>This symbol is the offset of the <code>{@link com.garvebex.apps.geowhizlite.R.attr#vpiUnderlinePageIndicatorStyle}</code>
          attribute's value within the <code>{@link #ViewPagerIndicator}</code>
          array.
          @attr name com.garvebex.apps.geowhizlite:vpiUnderlinePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 4;
    }
}
