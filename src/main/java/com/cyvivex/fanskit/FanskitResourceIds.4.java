package com.cyvivex.fanskit;

/**
 * Holds Android resource ids as plain int literals, one nested class per resource type. Java
 * copies each initialized static final int into every class that reads it at compile time. So a
 * changed value here reaches a caller only after that caller is recompiled. Nothing in this class
 * reads the values from the build, so if a resource id moves, the matching literal has to be
 * edited by hand.
 */
public final class FanskitResourceIds {

    /*****************************************************************************
     * 
     * Menu Ids
     * 
     *****************************************************************************/

    public static final class MenuIds {

        /**
         * The value follows the packed resource id form 0xPPTTEEEE: package byte, type byte, then
         * a 16-bit entry index. 2131623936 is 0x7F0E0000, which gives package 0x7F, type 0x0E and
         * entry 0. A package byte of 0x7F keeps every id below Integer.MAX_VALUE, so all values in
         * this class are positive ints.
         */
        public static final int menu_profile = 2131623936;
    }

    /*****************************************************************************
     * 
     * Layout Ids
     * 
     *****************************************************************************/

    public static final class LayoutIds {

        /**
         * Every layout id here shares the prefix 0x7F04. For example, 2130968655 is 0x7F04004F,
         * which is entry 79. The entries are separate literals, not offsets from a base, so adding
         * or removing a name does not shift the neighbouring values.
         */
        public static final int fe_activity_change_password = 2130968655;
        public static final int fe_activity_concession_availabe_coupons = 2130968656;
        public static final int fe_activity_concession_cart = 2130968657;
        public static final int fe_activity_concession_categories = 2130968658;
        public static final int fe_activity_concession_credit_card = 2130968659;
        public static final int fe_activity_concession_product_details = 2130968660;
        public static final int fe_activity_concession_products = 2130968661;
        public static final int fe_activity_concession_summary = 2130968662;
        public static final int fe_activity_concession_transaction_complete = 2130968663;
        public static final int fe_activity_fans_main = 2130968664;
        public static final int fe_activity_manual_ticket_entry = 2130968665;
        public static final int fe_activity_rules_and_conditions = 2130968666;
        public static final int fe_activity_scan_ticket = 2130968667;
        public static final int fe_activity_sign_up = 2130968668;
        public static final int fe_activity_ticket = 2130968669;
        public static final int fe_activity_twitter_login = 2130968670;
        public static final int fe_activity_video_player = 2130968671;
        public static final int fe_activity_welcome = 2130968672;
        public static final int fe_cell_concession_available_coupons_coupon = 2130968673;
        public static final int fe_cell_concession_cart_product = 2130968674;
        public static final int fe_cell_concession_cart_suggested_product = 2130968675;
        public static final int fe_cell_concession_cart_swipe_list = 2130968676;
        public static final int fe_cell_concession_company = 2130968677;
        public static final int fe_cell_concession_credit_card = 2130968678;
        public static final int fe_cell_concession_credit_card_add_new_card = 2130968679;
        public static final int fe_cell_concession_option_item_holder = 2130968680;
        public static final int fe_cell_concession_product_options_holder = 2130968681;
        public static final int fe_cell_concession_products_details_expandable_listview_child = 2130968682;
        public static final int fe_cell_concession_products_details_expandable_listview_group = 2130968683;
        public static final int fe_cell_concession_products_product = 2130968684;
        public static final int fe_cell_concession_summary_listview = 2130968685;
        public static final int fe_cell_detail = 2130968686;
        public static final int fe_cell_event_headtohead_normal_stats = 2130968687;
        public static final int fe_cell_event_headtohead_percentage_stats = 2130968688;
        public static final int fe_cell_event_legend = 2130968689;
        public static final int fe_cell_event_match_goals = 2130968690;
        public static final int fe_cell_event_match_player = 2130968691;
        public static final int fe_cell_event_match_scoring = 2130968692;
        public static final int fe_cell_event_match_scoring_header = 2130968693;
        public static final int fe_cell_event_player = 2130968694;
        public static final int fe_cell_event_standings_team = 2130968695;
        public static final int fe_cell_event_video = 2130968696;
        public static final int fe_cell_guest_assist_metadata_header = 2130968697;
        public static final int fe_cell_interactive_facebook_friend = 2130968698;
        public static final int fe_cell_interactive_game_item = 2130968699;
        public static final int fe_cell_interactive_head_to_head_prediction = 2130968700;
        public static final int fe_cell_interactive_head_to_head_prediction_game = 2130968701;
        public static final int fe_cell_interactive_head_to_head_predictor_rank = 2130968702;
        public static final int fe_cell_interactive_head_to_head_predictor_summary = 2130968703;
        public static final int fe_cell_interactive_quiz_rank = 2130968704;
        public static final int fe_cell_interactive_quiz_summary = 2130968705;
        public static final int fe_cell_interactive_score_predictor_rank = 2130968706;
        public static final int fe_cell_interactive_score_predictor_summary = 2130968707;
        public static final int fe_cell_interactive_user = 2130968708;
        public static final int fe_cell_navigtion_menu = 2130968709;
        public static final int fe_cell_notification_message = 2130968710;
        public static final int fe_cell_player_game_stats = 2130968711;
        public static final int fe_cell_profile_ticket = 2130968712;
        public static final int fe_cell_profile_user_coupon = 2130968713;
        public static final int fe_cell_profile_user_credit_cards = 2130968714;
        public static final int fe_cell_profile_user_order_history_header = 2130968715;
        public static final int fe_cell_social_external_date_entry = 2130968716;
        public static final int fe_cell_social_external_date_entry_content = 2130968717;
        public static final int fe_cell_stat = 2130968718;
        public static final int fe_cell_upcoming_events = 2130968719;
        public static final int fe_cell_upcoming_events_friend = 2130968720;
        public static final int fe_fragment_concession_products = 2130968721;
        public static final int fe_fragment_event = 2130968722;
        public static final int fe_fragment_event_head_to_head = 2130968723;
        public static final int fe_fragment_event_live_content = 2130968724;
        public static final int fe_fragment_event_match = 2130968725;
        public static final int fe_fragment_event_players = 2130968726;
        public static final int fe_fragment_event_standings = 2130968727;
        public static final int fe_fragment_game_category = 2130968728;
        public static final int fe_fragment_guest_assist_event_channels = 2130968729;
        public static final int fe_fragment_guest_assist_messages = 2130968730;
        public static final int fe_fragment_guestassist_metadata = 2130968731;
        public static final int fe_fragment_home = 2130968732;
        public static final int fe_fragment_interactive_head_to_head_predictor = 2130968733;
        public static final int fe_fragment_interactive_head_to_head_predictor_result = 2130968734;
        public static final int fe_fragment_interactive_head_to_head_predictor_user_result = 2130968735;
        public static final int fe_fragment_interactive_quiz = 2130968736;
        public static final int fe_fragment_interactive_quiz_result = 2130968737;
        public static final int fe_fragment_interactive_quiz_review = 2130968738;
        public static final int fe_fragment_interactive_result = 2130968739;
        public static final int fe_fragment_interactive_score_predictor = 2130968740;
        public static final int fe_fragment_interactive_score_predictor_result = 2130968741;
        public static final int fe_fragment_main = 2130968742;
        public static final int fe_fragment_navigation_drawer = 2130968743;
        public static final int fe_fragment_notification_widget = 2130968744;
        public static final int fe_fragment_notifications_list = 2130968745;
        public static final int fe_fragment_player = 2130968746;
        public static final int fe_fragment_profile = 2130968747;
        public static final int fe_fragment_profile_user_coupons = 2130968748;
        public static final int fe_fragment_profile_user_credit_cards = 2130968749;
        public static final int fe_fragment_profile_user_profile = 2130968750;
        public static final int fe_fragment_profile_user_tickets = 2130968751;
        public static final int fe_fragment_profile_user_wallet = 2130968752;
        public static final int fe_fragment_social = 2130968753;
        public static final int fe_fragment_social_category = 2130968754;
        public static final int fe_fragment_team = 2130968755;
        public static final int fe_fragment_ticket = 2130968756;
        public static final int fe_fragment_upcoming_event_details = 2130968757;
        public static final int fe_fragment_upcoming_events = 2130968758;
        public static final int fe_fragment_upcoming_events_listview = 2130968759;
        public static final int fe_fragment_venue_map = 2130968760;
        public static final int fe_layout_actionbar_home = 2130968761;
        public static final int fe_layout_banner_image_view = 2130968762;
        public static final int fe_layout_concession_cart_list_header = 2130968763;
        public static final int fe_layout_concession_cart_listview_footer = 2130968764;
        public static final int fe_layout_concession_credit_card_listview_footer = 2130968765;
        public static final int fe_layout_concession_product_details_expandable_list_header = 2130968766;
        public static final int fe_layout_concession_products_gridview_header = 2130968767;
        public static final int fe_layout_concession_summary_available_coupons = 2130968768;
        public static final int fe_layout_concession_summary_credit_card = 2130968769;
        public static final int fe_layout_concession_summary_listview_footer = 2130968770;
        public static final int fe_layout_event_head_to_head_seperator = 2130968771;
        public static final int fe_layout_event_legend_list_header = 2130968772;
        public static final int fe_layout_event_match_goals_list_header = 2130968773;
        public static final int fe_layout_event_match_list_header = 2130968774;
        public static final int fe_layout_event_players_comparaison_list_header = 2130968775;
        public static final int fe_layout_event_standings_conference_list_header = 2130968776;
        public static final int fe_layout_facebook_login_button = 2130968777;
        public static final int fe_layout_guest_assist_incoming_message = 2130968778;
        public static final int fe_layout_guest_assist_outgoing_message = 2130968779;
        public static final int fe_layout_guestassist_eventchannel = 2130968780;
        public static final int fe_layout_home_action_box = 2130968781;
        public static final int fe_layout_home_action_box_event = 2130968782;
        public static final int fe_layout_interactive_score_predictor_choice = 2130968783;
        public static final int fe_layout_player_season_stats = 2130968784;
        public static final int fe_layout_tabbed_view_pager = 2130968785;
        public static final int fe_layout_unread_notification_messages_count = 2130968786;
        public static final int fe_layout_venue_map_icon = 2130968787;
        public static final int fe_loading_view_container = 2130968788;
        /**
         * This id and merge_camera_preview_view_finder below hold different values, 2130968789 and
         * 2130968790. They refer to two distinct resources, so one cannot be swapped for the
         * other.
         */
        public static final int fe_merge_camera_preview_view_finder = 2130968789;
        public static final int merge_camera_preview_view_finder = 2130968790;
        /**
         * The value here is 2130968792, two above the previous line. 2130968791 has no name in
         * this class. Code that walks the range as a sequence would hit that gap.
         */
        public static final int view_more_progress = 2130968792;
        public static final int view_progress = 2130968793;
        public static final int view_progress_listview = 2130968794;
        /**
         * The com_facebook_ layouts sit in a lower block, 2130968598 through 2130968612, even
         * though they are listed last. Nothing in this class depends on the fields being sorted by
         * value.
         */
        public static final int com_facebook_friendpickerfragment = 2130968598;
        public static final int com_facebook_login_activity_layout = 2130968599;
        public static final int com_facebook_picker_activity_circle_row = 2130968600;
        public static final int com_facebook_picker_checkbox = 2130968601;
        public static final int com_facebook_picker_image = 2130968602;
        public static final int com_facebook_picker_list_row = 2130968603;
        public static final int com_facebook_picker_list_section_header = 2130968604;
        public static final int com_facebook_picker_search_box = 2130968605;
        public static final int com_facebook_picker_title_bar = 2130968606;
        public static final int com_facebook_picker_title_bar_stub = 2130968607;
        public static final int com_facebook_placepickerfragment = 2130968608;
        public static final int com_facebook_placepickerfragment_list_row = 2130968609;
        public static final int com_facebook_search_bar_layout = 2130968610;
        public static final int com_facebook_tooltip_bubble = 2130968611;
        public static final int com_facebook_usersettingsfragment = 2130968612;
    }
    
    /*****************************************************************************
     * 
     * View Ids
     * 
     *****************************************************************************/
    
    public static final class ViewIds {

        /**
         * View ids share the prefix 0x7F0A. For example, 2131361824 is 0x7F0A0020, which is entry
         * 32. Fields are listed neither by name nor by value, so a duplicate name or value has to
         * be checked for across the whole class.
         */
        public static final int auto = 2131361824;
        public static final int average_score_label_text_view = 2131362294;
        public static final int average_score_text_view;
        public static final int away_player_details_text_view;
        public static final int away_player_name_text_view;
        public static final int away_player_photo_image_view;
        public static final int away_players_list_view;
        public static final int away_score_text_view;
        public static final int away_score_wheel;
        public static final int away_stat_text_view;
        public static final int away_team_image_view;
        public static final int away_team_logo_image_view;
        public static final int away_team_name_text_view;
        public static final int away_team_score_text_view;
        /**
         * The short names back, bottom, center, both, choice, auto and classic sit in the same
         * namespace as the longer view names. Two fields with one name in a single class would not
         * compile.
         */
        public static final int back = 2131362023;
        public static final int backgroundImageView;
        public static final int best_score_label_text_view = 2131362161;
        public static final int best_score_text_view;
        public static final int bottom = 2131361825;
        public static final int center = 2131361822;
        public static final int choice_image_view;
        public static final int choice_text_view;
        public static final int city_text_view;
        /**
         * The com_facebook_ view ids all fall between 2131361893 and 2131361913, that is
         * 0x7F0A0065 to 0x7F0A0079. When one of them changes, the others in the run are likely to
         * need checking against the same build.
         */
        public static final int com_facebook_body_frame = 2131361911;
        public static final int com_facebook_button_xout = 2131361913;
        public static final int com_facebook_login_activity_progress_bar = 2131361895;
        public static final int com_facebook_picker_activity_circle = 2131361894;
        /**
         * ViewIds.com_facebook_picker_checkbox (2131361897) and
         * LayoutIds.com_facebook_picker_checkbox (2130968601) are separate constants with
         * different values. Each nested class is its own namespace, so a caller must qualify the
         * name with the right class. Passing a layout id where a view id is expected still
         * compiles, because both are int.
         */
        public static final int com_facebook_picker_checkbox = 2131361897;
        public static final int com_facebook_picker_checkbox_stub = 2131361901;
        public static final int com_facebook_picker_divider = 2131361905;
        public static final int com_facebook_picker_done_button = 2131361904;
        public static final int com_facebook_picker_image = 2131361898;
        public static final int com_facebook_picker_list_section_header = 2131361902;
        public static final int com_facebook_picker_list_view = 2131361893;
        public static final int com_facebook_picker_profile_pic_stub = 2131361899;
        public static final int com_facebook_picker_row_activity_circle = 2131361896;
        public static final int com_facebook_picker_search_text = 2131361910;
        public static final int com_facebook_picker_title = 2131361900;
        public static final int com_facebook_picker_title_bar = 2131361907;
        public static final int com_facebook_picker_title_bar_stub = 2131361906;
        public static final int com_facebook_picker_top_bar = 2131361903;
        public static final int com_facebook_search_bar_view = 2131361909;
        public static final int bottomAddToCartLayout = 2131362043;
        public static final int bottomLayout = 2131362367;
        public static final int addSuggestedProductToCartButton;
        public static final int addToCartButton;
        public static final int checkeOutButton;
        public static final int account_creation_layout = 2131361982;
        public static final int button = 2131361851;
        public static final int bannerLayout = 2131362067;
        public static final int bannerImageView;
        public static final int bannerTitleTextView = 2131362069;
        public static final int bannerDescriptionTextView = 2131362070;
        public static final int availabelCouponsTextView = 2131362454;
        public static final int awayTeamLogoImageView = 2131362482;
        public static final int awayTeamScoreTextView = 2131362483;
        public static final int awayTeamButton;
        public static final int changeQuantityLayout = 2131362443;
        public static final int cartItemsSwipeListView;
        public static final int chat_content_text_view;
        public static final int channel_name_text_view;
        public static final int action_button;
        public static final int categoriesListView;
        public static final int change_password_button;
        public static final int change_password_layout;
        
        public static final int checkedCreditCardImageView;
        public static final int addNewCreditCardTextView;
        public static final int checkoutButton;
        
        public static final int checkedCouponImageView;
        public static final int addCouponsButton;
        
        public static final int cameraPreview;
        /**
         * This camera_preview value, 2131362499, is the one view id in the camera group that
         * carries a literal.
         */
        public static final int camera_preview = 2131362499;
        public static final int banner_page_indicator;
        public static final int banner_view_pager;
        public static final int banner_image_view;
        public static final int against_away_team_logo_image_view;
        public static final int against_home_team_logo_image_view;
        public static final int against_stats_list_view;
        public static final int against_title_text_view;
        public static final int assist_text_view;
        
        /**
         * buyButton, book_now, buy_now and buy_with_google take consecutive-range values
         * 2131361841 to 2131361846. They are still independent literals, and no code here derives
         * one from another.
         */
        public static final int buyButton = 2131361841;
        public static final int book_now = 2131361844;
        public static final int buy_now = 2131361845;
        public static final int buy_ticket_button;
        public static final int buy_with_google = 2131361846;
        public static final int classic = 2131361847;
        public static final int challenged_text_view;
        public static final int challenge_button;
        public static final int both = 2131361831;
        public static final int add_credit_card_button;
        public static final int choice = 2131361832;
        public static final int box_count = 2131361850;
        public static final int actionBoxPageIndicator;
        public static final int actionBoxViewPager;
        
        
    }
    
    /*****************************************************************************
     * 
     * Integer Ids
     * 
     *****************************************************************************/
    
    public static final class IntegerIds {
        
        /**
         * Integer resource ids share the prefix 0x7F0B. For example, 2131427331 is 0x7F0B0003,
         * which is entry 3. These are ids used to look up an integer value, not the values
         * themselves.
         */
        public static final int default_circle_indicator_orientation = 2131427331;
        public static final int fe_concession_cart_swipe_list_animation_time = 2131427341;
        /**
         * The ratio ids come in height and width pairs, each pair a separate resource. Code that
         * builds an aspect ratio from them has to read both ids of the same pair.
         */
        public static final int fe_concession_product_details_image_ratio_height = 2131427342;
        public static final int fe_concession_product_details_image_ratio_width = 2131427343;
        public static final int fe_concession_products_fragment_banner_image_ratio_height = 2131427344;
        public static final int fe_concession_products_fragment_banner_image_ratio_width = 2131427345;
        public static final int fe_event_banner_image_ratio_height = 2131427346;
        public static final int fe_event_banner_image_ratio_width = 2131427347;
        public static final int fe_event_head_to_head_percentage_bar_default_value = 2131427348;
        public static final int fe_interactive_score_predictor_disabled_choice_alpha = 2131427349;
        /**
         * fe_viewfinder_border_length and fe_viewfinder_border_width have the unprefixed
         * counterparts further down with different values. For example, 2131427350 differs from
         * 2131427353, so the fe_ and unprefixed names point at distinct resources.
         */
        public static final int fe_viewfinder_border_length = 2131427350;
        public static final int fe_viewfinder_border_width = 2131427351;
        /**
         * This holds the resource id that names the Google Play services version integer,
         * 2131427352, not the version number itself.
         */
        public static final int google_play_services_version = 2131427352;
        public static final int viewfinder_border_length = 2131427353;
        public static final int viewfinder_border_width = 2131427354;
    }
    
    
}
