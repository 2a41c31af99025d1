package com.cyvivex.fanskit;

/**
 * Groups integer identifiers by resource kind in nested classes. StringIds holds the ones named
 * for text entries. Every field is static final, so callers read them through the class without an
 * instance.
 */
public final class FanskitResourceIds
{
    /**
     * Two kinds of field sit side by side here. Fields with an initializer, such as
     * fe_podium_first_position, are compile-time constants. javac copies their values into every
     * class that reads them, so a changed value reaches a caller only after that caller is
     * recompiled. Reading one also does not trigger this class's static initializer. Fields
     * without an initializer are blank finals filled in by the static block below. Callers read
     * those at run time, and the first such read initializes StringIds. They cannot be used as
     * switch case labels or annotation values.
     */
    public final static class StringIds
    {
        /**
         * This is a blank final, so its value (2131492959) comes from the static block. Moving the
         * number into this declaration would turn it into a compile-time constant and change how
         * callers bind to it, as described on the class.
         */
        public final static int fe_add_to_cart_title;
        public final static int fe_added_credit_card_security_code_info_message;
        public final static int fe_all;
        public final static int fe_analytics_event_type_button;
        public final static int fe_analytics_event_type_cell_select;
        public final static int fe_analytics_event_type_screen_change;
        public final static int fe_analytics_event_type_swipe;
        public final static int fe_analytics_event_type_switch_toggle;
        public final static int fe_analytics_event_type_tab_select;
        public final static int fe_analytics_option_id_direction_down;
        public final static int fe_analytics_option_id_direction_up;
        public final static int fe_analytics_source_id_action_box;
        public final static int fe_analytics_source_id_event_goalie_cell;
        public final static int fe_analytics_source_id_event_live_cell;
        public final static int fe_analytics_source_id_event_map_cell;
        public final static int fe_analytics_source_id_event_player_btn;
        public final static int fe_analytics_source_id_event_player_cell;
        public final static int fe_analytics_source_id_event_scoring_cell;
        public final static int fe_analytics_source_id_event_team_btn;
        public final static int fe_analytics_source_id_event_team_cell;
        public final static int fe_analytics_source_id_menu;
        public final static int fe_analytics_source_id_notif_messages_cell;
        public final static int fe_analytics_source_id_profile_button;
        public final static int fe_analytics_source_id_profile_cards_btn;
        public final static int fe_analytics_source_id_profile_coupons_btn;
        public final static int fe_analytics_source_id_profile_fb_switch;
        public final static int fe_analytics_source_id_profile_orders_btn;
        public final static int fe_analytics_source_id_profile_ticket_cell;
        public final static int fe_analytics_source_id_screen_name_cards;
        public final static int fe_analytics_source_id_screen_name_concessions_card;
        public final static int fe_analytics_source_id_screen_name_concessions_cart;
        public final static int fe_analytics_source_id_screen_name_concessions_confirmation;
        public final static int fe_analytics_source_id_screen_name_concessions_coupons;
        public final static int fe_analytics_source_id_screen_name_concessions_summary;
        public final static int fe_analytics_source_id_screen_name_coupons_screen;
        public final static int fe_analytics_source_id_screen_name_event;
        public final static int fe_analytics_source_id_screen_name_history;
        public final static int fe_analytics_source_id_screen_name_home;
        public final static int fe_analytics_source_id_screen_name_notif_categories;
        public final static int fe_analytics_source_id_screen_name_notif_messages;
        public final static int fe_analytics_source_id_screen_name_player;
        public final static int fe_analytics_source_id_screen_name_profile;
        public final static int fe_analytics_source_id_screen_name_scan_manual_screen;
        public final static int fe_analytics_source_id_screen_name_scan_ticket;
        public final static int fe_analytics_source_id_screen_name_social;
        public final static int fe_analytics_source_id_screen_name_team;
        public final static int fe_analytics_source_id_screen_name_upcoming;
        public final static int fe_analytics_source_id_screen_name_upcoming_event;
        public final static int fe_analytics_source_id_screen_name_venue_map;
        public final static int fe_analytics_source_id_shortcut_left;
        public final static int fe_analytics_source_id_shortcut_right;
        public final static int fe_analytics_source_id_tabs_concessions;
        public final static int fe_analytics_source_id_tabs_event;
        public final static int fe_analytics_source_id_tabs_map;
        public final static int fe_analytics_source_id_tabs_profile;
        public final static int fe_analytics_source_id_tabs_social;
        public final static int fe_analytics_source_id_tabs_upcoming_filter;
        public final static int fe_analytics_source_id_tabs_upcoming_month;
        public final static int fe_analytics_source_id_ticket_slider;
        public final static int fe_analytics_source_id_upcoming_event_buy_button;
        public final static int fe_analytics_source_id_upcoming_event_cell;
        public final static int fe_analytics_source_id_upcoming_event_scan_button;
        public final static int fe_analytics_source_id_venue_map_exits_btn;
        public final static int fe_analytics_source_id_venue_map_friends_btn;
        public final static int fe_analytics_source_id_venue_map_restaurant_btn;
        public final static int fe_analytics_source_id_venue_map_washroom_btn;
        public final static int fe_analytics_source_id_venue_map_wheelchair_btn;
        public final static int fe_app_name;
        public final static int fe_back_to_app_error_button;
        public final static int fe_birthday_date_format;
        public final static int fe_cancel_label;
        public final static int fe_cart_content_label;
        public final static int fe_cash_amount_format;
        public final static int fe_client_font_bold;
        public final static int fe_client_font_italic;
        public final static int fe_client_font_medium;
        public final static int fe_client_font_regular;
        public final static int fe_concession_info_title;
        public final static int fe_concession_info_url;
        public final static int fe_confirm_label;
        public final static int fe_connection_error_button;
        public final static int fe_connection_error_message;
        public final static int fe_connection_error_title;
        public final static int fe_connection_retry_error_message;
        public final static int fe_country_placeholder_title;
        /**
         * From here most fields carry their value in the declaration. Values keep rising with the
         * alphabetical order of the names, for example 2131493323 through 2131493326 for the four
         * podium entries.
         */
        public final static int fe_podium_first_position = 2131493323;
        public final static int fe_podium_incomplete = 2131493324;
        public final static int fe_podium_second_position = 2131493325;
        public final static int fe_podium_third_position = 2131493326;
        public final static int fe_postal_code_placeholder_title = 2131493327;
        public final static int fe_privacy_policy_formatter = 2131493328;
        public final static int fe_profile_alert_message_password_dont_match = 2131493329;
        public final static int fe_profile_upcoming_events_label = 2131493330;
        /**
         * This field is left blank so the static block can supply 2131493331. That value fills the
         * gap between fe_profile_upcoming_events_label (2131493330) and
         * fe_push_notification_confirm (2131493332). An initializer added here would have to
         * repeat 2131493331 exactly, and the assignment in the static block would then have to go,
         * because assigning a final field in both places does not compile.
         */
        public final static int fe_profile_update_success;
        public final static int fe_push_notification_confirm = 2131493332;
        public final static int fe_push_notification_title = 2131493333;
        /**
         * This follows the same pattern. 2131493334 comes from the static block and sits between
         * fe_push_notification_title (2131493333) and fe_race_results (2131493335).
         */
        public final static int fe_quantity_label;
        public final static int fe_race_results = 2131493335;
        public final static int fe_ranking_label;
        public final static int fe_receive_mail_title = 2131493337;
        public final static int fe_require_login_label = 2131493338;
        public final static int fe_response_invalid_error_message;
        public final static int fe_restaurant_title;
        public final static int fe_restaurants;
        public final static int fe_results_label;
        public final static int fe_save_to_wallet_title = 2131493343;
        public final static int fe_saved_credit_card_title = 2131493344;
        public final static int fe_schedule_title = 2131493345;
        public final static int fe_selected_credit_card_title = 2131493346;
        public final static int fe_send_email_title = 2131493347;
        public final static int fe_send_label = 2131493348;
        public final static int fe_send_podium = 2131493349;
        public final static int fe_service_terms_title = 2131493350;
        public final static int fe_shop_order_empty_message;
        public final static int fe_sign_up_title = 2131493352;
        public final static int fe_skip_the_intro = 2131493353;
        public final static int fe_social_title;
        public final static int fe_splas_screen_legal_text = 2131493355;
        public final static int fe_start_experience = 2131493356;
        public final static int fe_starts_in = 2131493357;
        public final static int fe_store_title;
        public final static int fe_subtotal_title;
        public final static int fe_suggested_item_title = 2131493360;
        public final static int fe_summary_process_button_title = 2131493361;
        public final static int fe_summary_screen_title = 2131493362;
        public final static int fe_team_detail_unknown = 2131493363;
        public final static int fe_terms_of_service_title = 2131493364;
        public final static int fe_terms_of_service_url = 2131493365;
        public final static int fe_ticket_available;
        public final static int fe_ticket_buy = 2131493367;
        public final static int fe_ticket_date_formatter = 2131493368;
        public final static int fe_ticket_day_formatter = 2131493369;
        public final static int fe_ticket_grandstand = 2131493370;
        public final static int fe_ticket_no_value = 2131493371;
        public final static int fe_ticket_not_available;
        public final static int fe_ticket_placeholder_label = 2131493373;
        public final static int fe_ticket_required_button;
        public final static int fe_ticket_required_message;
        public final static int fe_ticket_required_title = 2131493376;
        public final static int fe_ticket_row = 2131493377;
        public final static int fe_ticket_scan = 2131493378;
        public final static int fe_ticket_seat = 2131493379;
        public final static int fe_ticket_seat_details_formatter = 2131493380;
        public final static int fe_ticket_seat_information;
        public final static int fe_ticket_section = 2131493382;
        public final static int fe_ticket_type_general_admission = 2131493383;
        public final static int fe_tickets_start_date_format;
        public final static int fe_tickets_start_time_format;
        public final static int fe_toolbar_next_button = 2131493386;
        public final static int fe_total_title;
        public final static int fe_transaction_complete_order_history_message = 2131493388;
        /**
         * The tutorial subtitles and titles are numbered consecutively: 2131493389 to 2131493391,
         * then 2131493392 to 2131493394. That adjacency is only a property of these literals, and
         * nothing in the class enforces it. Deriving one identifier from another by adding an
         * offset ties that code to this exact numbering.
         */
        public final static int fe_tutorial_subtitle_1 = 2131493389;
        public final static int fe_tutorial_subtitle_2 = 2131493390;
        public final static int fe_tutorial_subtitle_3 = 2131493391;
        public final static int fe_tutorial_title_1 = 2131493392;
        public final static int fe_tutorial_title_2 = 2131493393;
        public final static int fe_tutorial_title_3 = 2131493394;
        public final static int fe_unable_to_download_playlist = 2131493395;
        public final static int fe_unable_to_start_radio = 2131493396;
        public final static int fe_upcoming_all_events;
        public final static int fe_upcoming_no_events = 2131493398;
        public final static int fe_upcoming_title;
        public final static int fe_update_cart_title;
        public final static int fe_update_profile_information_button = 2131493401;
        public final static int fe_use_coupon_title = 2131493402;
        public final static int fe_use_credit_card_title = 2131493403;
        public final static int fe_use_your_email = 2131493404;
        public final static int fe_user_about = 2131493405;
        public final static int fe_user_display_name;
        public final static int fe_user_log_out_button;
        public final static int fe_user_profile;
        public final static int fe_user_seat_label_message = 2131493409;
        public final static int fe_user_seat_message;
        public final static int fe_user_tickets;
        public final static int fe_user_wallet;
        /**
         * The four section identifiers run 2131493413 to 2131493416 with no gaps, in name order:
         * 100, 200, 300_400, mez. As with the tutorial entries, this contiguity is only a property
         * of these literals.
         */
        public final static int fe_venue_map_section_100;
        public final static int fe_venue_map_section_200;
        public final static int fe_venue_map_section_300_400;
        public final static int fe_venue_map_section_mez;
        public final static int fe_venue_map_user_full_name;
        public final static int fe_view_label = 2131493418;
        public final static int fe_vs_label = 2131493419;
        public final static int fe_wallet_coupons_title = 2131493420;
        public final static int fe_wallet_credit_card_title = 2131493421;
        public final static int fe_washrooms;
        public final static int fe_welcome = 2131493423;
        public final static int fe_wheelchairs;
        public final static int fe_without_product_options_title;
        public final static int fe_yes_label = 2131493426;
        public final static int fe_you_saved_title;
        public final static int store_picture_message = 2131493428;
        public final static int store_picture_title = 2131493429;
        public final static int wallet_buy_button_place_holder = 2131493430;

        /**
         * This block runs once, when StringIds is first initialized by a read of one of its blank
         * finals. Reads of the constant fields never start it. Each blank final declared above
         * must be definitely assigned exactly once here, or the class does not compile. The
         * assignments follow name order, so values climb from 2131492959 for fe_add_to_cart_title
         * up to 2131493427 for fe_you_saved_title. Because the values ascend strictly, no two
         * names share one.
         */
        static
        {
            // Gaps between successive values are normal here. fe_add_to_cart_title is 2131492959,
            // and the next name, fe_added_credit_card_security_code_info_message, is 2131492963,
            // four higher. The identifiers are therefore not a dense index, and the difference
            // between two of them does not count the names that lie between.
            fe_add_to_cart_title = 2131492959;
            fe_added_credit_card_security_code_info_message = 2131492963;
            fe_all = 2131492965;
            fe_analytics_event_type_button = 2131492967;
            fe_analytics_event_type_cell_select = 2131492968;
            fe_analytics_event_type_screen_change = 2131492974;
            fe_analytics_event_type_swipe = 2131492976;
            fe_analytics_event_type_switch_toggle = 2131492977;
            fe_analytics_event_type_tab_select = 2131492978;
            fe_analytics_option_id_direction_down = 2131492981;
            fe_analytics_option_id_direction_up = 2131492984;
            fe_analytics_source_id_action_box = 2131492989;
            fe_analytics_source_id_event_goalie_cell = 2131492991;
            fe_analytics_source_id_event_live_cell = 2131492992;
            fe_analytics_source_id_event_map_cell = 2131492993;
            fe_analytics_source_id_event_player_btn = 2131492994;
            fe_analytics_source_id_event_player_cell = 2131492995;
            fe_analytics_source_id_event_scoring_cell = 2131492996;
            fe_analytics_source_id_event_team_btn = 2131492997;
            fe_analytics_source_id_event_team_cell = 2131492998;
            fe_analytics_source_id_menu = 2131493004;
            fe_analytics_source_id_notif_messages_cell = 2131493005;
            fe_analytics_source_id_profile_button = 2131493006;
            fe_analytics_source_id_profile_cards_btn = 2131493008;
            fe_analytics_source_id_profile_coupons_btn = 2131493010;
            fe_analytics_source_id_profile_fb_switch = 2131493012;
            fe_analytics_source_id_profile_orders_btn = 2131493013;
            fe_analytics_source_id_profile_ticket_cell = 2131493014;
            fe_analytics_source_id_screen_name_cards = 2131493020;
            fe_analytics_source_id_screen_name_concessions_card = 2131493021;
            fe_analytics_source_id_screen_name_concessions_cart = 2131493022;
            fe_analytics_source_id_screen_name_concessions_confirmation = 2131493023;
            fe_analytics_source_id_screen_name_concessions_coupons = 2131493024;
            fe_analytics_source_id_screen_name_concessions_summary = 2131493025;
            fe_analytics_source_id_screen_name_coupons_screen = 2131493026;
            fe_analytics_source_id_screen_name_event = 2131493027;
            fe_analytics_source_id_screen_name_history = 2131493030;
            fe_analytics_source_id_screen_name_home = 2131493031;
            fe_analytics_source_id_screen_name_notif_categories = 2131493033;
            fe_analytics_source_id_screen_name_notif_messages = 2131493034;
            fe_analytics_source_id_screen_name_player = 2131493035;
            fe_analytics_source_id_screen_name_profile = 2131493037;
            fe_analytics_source_id_screen_name_scan_manual_screen = 2131493038;
            fe_analytics_source_id_screen_name_scan_ticket = 2131493039;
            fe_analytics_source_id_screen_name_social = 2131493042;
            fe_analytics_source_id_screen_name_team = 2131493043;
            fe_analytics_source_id_screen_name_upcoming = 2131493045;
            fe_analytics_source_id_screen_name_upcoming_event = 2131493046;
            fe_analytics_source_id_screen_name_venue_map = 2131493047;
            fe_analytics_source_id_shortcut_left = 2131493048;
            fe_analytics_source_id_shortcut_right = 2131493049;
            fe_analytics_source_id_tabs_concessions = 2131493051;
            fe_analytics_source_id_tabs_event = 2131493052;
            fe_analytics_source_id_tabs_map = 2131493054;
            fe_analytics_source_id_tabs_profile = 2131493055;
            fe_analytics_source_id_tabs_social = 2131493057;
            fe_analytics_source_id_tabs_upcoming_filter = 2131493058;
            fe_analytics_source_id_tabs_upcoming_month = 2131493059;
            fe_analytics_source_id_ticket_slider = 2131493060;
            fe_analytics_source_id_upcoming_event_buy_button = 2131493062;
            fe_analytics_source_id_upcoming_event_cell = 2131493063;
            fe_analytics_source_id_upcoming_event_scan_button = 2131493065;
            fe_analytics_source_id_venue_map_exits_btn = 2131493067;
            fe_analytics_source_id_venue_map_friends_btn = 2131493068;
            fe_analytics_source_id_venue_map_restaurant_btn = 2131493069;
            fe_analytics_source_id_venue_map_washroom_btn = 2131493070;
            fe_analytics_source_id_venue_map_wheelchair_btn = 2131493071;
            fe_app_name = 2131493073;
            fe_back_to_app_error_button = 2131493076;
            fe_birthday_date_format = 2131493078;
            fe_cancel_label = 2131493079;
            fe_cart_content_label = 2131493080;
            fe_cash_amount_format = 2131493082;
            fe_client_font_bold = 2131493087;
            fe_client_font_italic = 2131493088;
            fe_client_font_medium = 2131493089;
            fe_client_font_regular = 2131493090;
            fe_concession_info_title = 2131493095;
            fe_concession_info_url = 2131493096;
            fe_confirm_label = 2131493097;
            fe_connection_error_button = 2131493104;
            fe_connection_error_message = 2131493105;
            fe_connection_error_title = 2131493106;
            fe_connection_retry_error_message = 2131493107;
            fe_country_placeholder_title = 2131493116;
            fe_credit_card_encryption_failed_message = 2131493120;
            fe_enable_location = 2131493129;
            fe_event_compare_date_time_format = 2131493137;
            fe_event_date_format = 2131493140;
            fe_event_expired_message = 2131493141;
            fe_event_friends_attending_label = 2131493142;
            fe_event_friends_label = 2131493143;
            fe_event_head_to_head_against_title = 2131493144;
            fe_event_legend_format = 2131493146;
            fe_event_match_date_format = 2131493148;
            fe_event_match_goal_title = 2131493149;
            fe_event_match_goaltending_title = 2131493151;
            fe_event_match_most_active_players_title = 2131493152;
            fe_event_match_player_details = 2131493153;
            fe_event_match_shots_title = 2131493155;
            fe_event_match_starts_in = 2131493156;
            fe_event_match_time_format = 2131493157;
            fe_event_see_your_friends_label = 2131493161;
            fe_event_title = 2131493166;
            fe_exits = 2131493168;
            fe_facebbok_app_id = 2131493170;
            fe_facebook_authorization_error_message = 2131493172;
            fe_facebook_friend_full_name = 2131493174;
            fe_free_item_label = 2131493186;
            fe_friends = 2131493187;
            fe_future_scan_success = 2131493190;
            fe_gender_female = 2131493193;
            fe_gender_male = 2131493194;
            fe_gender_placeholder_title = 2131493195;
            fe_guest_assist_screen_label = 2131493200;
            fe_guest_assist_send_message_label = 2131493201;
            fe_guest_service_title = 2131493202;
            fe_guest_service_unavailable_message = 2131493203;
            fe_interactive_attempt_score_time_minutes = 2131493207;
            fe_interactive_attempt_score_time_seconds = 2131493208;
            fe_interactive_challenge_user_full_name = 2131493210;
            fe_interactive_challenge_user_scores = 2131493211;
            fe_interactive_games_title = 2131493218;
            fe_interactive_item_inactive = 2131493219;
            fe_interactive_prediction_title_label = 2131493221;
            fe_interactive_predictor_final_result_label = 2131493222;
            fe_interactive_predictor_live_result_label = 2131493225;
            fe_interactive_predictor_most_popular_label = 2131493226;
            fe_interactive_question_custom_splash_message = 2131493233;
            fe_interactive_question_points_title = 2131493234;
            fe_invalid_ticket_number_error_message = 2131493253;
            fe_location_settings_popup_message = 2131493258;
            fe_login_required_button = 2131493270;
            fe_login_required_message = 2131493271;
            fe_map = 2131493275;
            fe_navigation_close_drawer = 2131493279;
            fe_navigation_open_drawer = 2131493280;
            fe_notification_categories_title = 2131493288;
            fe_notification_datetime_format = 2131493289;
            fe_notification_messages_title = 2131493290;
            fe_notification_no_message = 2131493291;
            fe_notifications_date_days = 2131493292;
            fe_notifications_date_hours = 2131493293;
            fe_notifications_date_minutes = 2131493294;
            fe_notifications_date_seconds = 2131493295;
            fe_ok_label = 2131493298;
            fe_order_failed_messege = 2131493301;
            fe_order_history_screen_title = 2131493303;
            fe_order_history_total_with_taxes_title = 2131493305;
            fe_order_label_name = 2131493306;
            fe_order_metadata_header_text = 2131493307;
            fe_password_successfully_changed = 2131493314;
            fe_passwords_dont_match_message = 2131493315;
            fe_player_playoff_stats = 2131493319;
            fe_player_season_stats = 2131493320;
            // This assignment supplies the gap left among the initialized declarations: 2131493331
            // sits between 2131493330 and 2131493332. Any renumbering of its neighbours must keep
            // this value from colliding with theirs.
            fe_profile_update_success = 2131493331;
            fe_quantity_label = 2131493334;
            fe_ranking_label = 2131493336;
            fe_response_invalid_error_message = 2131493339;
            fe_restaurant_title = 2131493340;
            fe_restaurants = 2131493341;
            fe_results_label = 2131493342;
            fe_shop_order_empty_message = 2131493351;
            fe_social_title = 2131493354;
            fe_store_title = 2131493358;
            fe_subtotal_title = 2131493359;
            fe_ticket_available = 2131493366;
            fe_ticket_not_available = 2131493372;
            fe_ticket_required_button = 2131493374;
            fe_ticket_required_message = 2131493375;
            fe_ticket_seat_information = 2131493381;
            fe_tickets_start_date_format = 2131493384;
            fe_tickets_start_time_format = 2131493385;
            fe_total_title = 2131493387;
            fe_upcoming_all_events = 2131493397;
            fe_upcoming_title = 2131493399;
            fe_update_cart_title = 2131493400;
            fe_user_display_name = 2131493406;
            fe_user_log_out_button = 2131493407;
            fe_user_profile = 2131493408;
            fe_user_seat_message = 2131493410;
            fe_user_tickets = 2131493411;
            fe_user_wallet = 2131493412;
            // These four blank finals get consecutive values here, 2131493413 to 2131493416.
            // fe_venue_map_user_full_name (2131493417) follows right after, and fe_view_label
            // (2131493418) is initialized in its declaration.
            fe_venue_map_section_100 = 2131493413;
            fe_venue_map_section_200 = 2131493414;
            fe_venue_map_section_300_400 = 2131493415;
            fe_venue_map_section_mez = 2131493416;
            fe_venue_map_user_full_name = 2131493417;
            fe_washrooms = 2131493422;
            fe_wheelchairs = 2131493424;
            fe_without_product_options_title = 2131493425;
            fe_you_saved_title = 2131493427;
        }
    }
}
