package com.cyvivex.fanskit;

/**
 * Resource identifiers of the kit.
 */
public final class FanskitResourceIds {
/**
 * Every value given in this class shares the upper 16 bits 0x7f0c and differs only in the lower 16
 * bits. The given values rise strictly in declaration order, so no two names share a value, and a
 * number maps back to one name.
 */
public static final class StringIds{
        /**
         * A constant initializer makes this a compile-time constant, so classes compiled against
         * it copy the number into their own code. If the value changes, those classes keep the old
         * number until they are recompiled. Here 0x7f0c005c is 2131492956, which is 0x7f0c0000
         * (2131492864) plus 0x5c (92). The value stays below Integer.MAX_VALUE because the top
         * byte 0x7f leaves the sign bit clear.
         */
        public static final int fe_account_creation_screen_label_title=0x7f0c005c;

        /**
         * The value is exactly one above the previous name's value: 0x7f0c005d = 0x7f0c005c + 1.
         */
        public static final int fe_account_title=0x7f0c005d;

        public static final int fe_add_credit_card_title=0x7f0c005e;

        public static final int fe_add_to_cart_title;

        /**
         * This value is two above fe_add_credit_card_title (0x7f0c005e → 0x7f0c0060), so the given
         * values follow declaration order but are not all consecutive.
         */
        public static final int fe_added_credit_card_cvv_placeholder_title=0x7f0c0060;

        public static final int fe_added_credit_card_date_placeholder_title=0x7f0c0061;

        public static final int fe_added_credit_card_number_placeholder_title=0x7f0c0062;

        public static final int fe_added_credit_card_security_code_info_message;

        public static final int fe_added_credit_card_title=0x7f0c0064;

        public static final int fe_all;

        public static final int fe_analytics_event_type_api_calls=0x7f0c0066;

        public static final int fe_analytics_event_type_button;

        public static final int fe_analytics_event_type_cell_select;

        public static final int fe_analytics_event_type_checkbox_toggle=0x7f0c0069;

        public static final int fe_analytics_event_type_dialog_button_press=0x7f0c006a;

        public static final int fe_analytics_event_type_dialog_open=0x7f0c006b;

        public static final int fe_analytics_event_type_exception=0x7f0c006c;

        public static final int fe_analytics_event_type_radio_select=0x7f0c006d;

        public static final int fe_analytics_event_type_screen_change;

        public static final int fe_analytics_event_type_screen_rotation=0x7f0c006f;

        public static final int fe_analytics_event_type_swipe;

        public static final int fe_analytics_event_type_switch_toggle;

        public static final int fe_analytics_event_type_tab_select;

        public static final int fe_analytics_event_type_text_input=0x7f0c0073;

        public static final int fe_analytics_event_type_view_change=0x7f0c0074;

        public static final int fe_analytics_option_id_direction_down;

        public static final int fe_analytics_option_id_direction_left=0x7f0c0076;

        public static final int fe_analytics_option_id_direction_right=0x7f0c0077;

        public static final int fe_analytics_option_id_direction_up;

        public static final int fe_analytics_source_id_account_contact_btn=0x7f0c0079;

        public static final int fe_analytics_source_id_account_news_switch=0x7f0c007a;

        public static final int fe_analytics_source_id_account_policy_btn=0x7f0c007b;

        public static final int fe_analytics_source_id_account_signup_btn=0x7f0c007c;

        public static final int fe_analytics_source_id_action_box;

        public static final int fe_analytics_source_id_coupons_coupon_cell=0x7f0c007e;

        public static final int fe_analytics_source_id_event_goalie_cell;

        public static final int fe_analytics_source_id_event_live_cell;

        public static final int fe_analytics_source_id_event_map_cell;

        public static final int fe_analytics_source_id_event_player_btn;

        public static final int fe_analytics_source_id_event_player_cell;

        public static final int fe_analytics_source_id_event_scoring_cell;

        public static final int fe_analytics_source_id_event_team_btn;

        public static final int fe_analytics_source_id_event_team_cell;

        public static final int fe_analytics_source_id_login_forgot_btn=0x7f0c0087;

        public static final int fe_analytics_source_id_login_login_btn=0x7f0c0088;

        public static final int fe_analytics_source_id_login_send_btn=0x7f0c0089;

        public static final int fe_analytics_source_id_login_signup_btn=0x7f0c008a;

        public static final int fe_analytics_source_id_login_skip_btn=0x7f0c008b;

        public static final int fe_analytics_source_id_menu;

        public static final int fe_analytics_source_id_notif_messages_cell;

        public static final int fe_analytics_source_id_profile_button;

        public static final int fe_analytics_source_id_profile_cards_add_btn=0x7f0c008f;

        public static final int fe_analytics_source_id_profile_cards_btn;

        public static final int fe_analytics_source_id_profile_changepwd_btn=0x7f0c0091;

        public static final int fe_analytics_source_id_profile_coupons_btn;

        public static final int fe_analytics_source_id_profile_fb_btn=0x7f0c0093;

        public static final int fe_analytics_source_id_profile_fb_switch;

        public static final int fe_analytics_source_id_profile_orders_btn;

        public static final int fe_analytics_source_id_profile_ticket_cell;

        public static final int fe_analytics_source_id_profile_update_btn=0x7f0c0097;

        /**
         * The value jumps from 0x7f0c0097 to 0x7f0c0099 here, so no name in this class has
         * 0x7f0c0098. Code that walks these values by adding one would reach a number that no name
         * here holds.
         */
        public static final int fe_analytics_source_id_scan_ticket_flash_button=0x7f0c0099;

        public static final int fe_analytics_source_id_scan_ticket_manual_button=0x7f0c009a;

        public static final int fe_analytics_source_id_screen_name_authentication_screen=0x7f0c009b;

        public static final int fe_analytics_source_id_screen_name_cards;

        public static final int fe_analytics_source_id_screen_name_concessions_card;

        public static final int fe_analytics_source_id_screen_name_concessions_cart;

        public static final int fe_analytics_source_id_screen_name_concessions_confirmation;

        public static final int fe_analytics_source_id_screen_name_concessions_coupons;

        public static final int fe_analytics_source_id_screen_name_concessions_summary;

        public static final int fe_analytics_source_id_screen_name_coupons_screen;

        public static final int fe_analytics_source_id_screen_name_event;

        public static final int fe_analytics_source_id_screen_name_history;

        public static final int fe_analytics_source_id_screen_name_home;

        public static final int fe_analytics_source_id_screen_name_notif_categories;

        public static final int fe_analytics_source_id_screen_name_notif_messages;

        public static final int fe_analytics_source_id_screen_name_player;

        /**
         * The value jumps from 0x7f0c009b
         * (fe_analytics_source_id_screen_name_authentication_screen) to 0x7f0c00ac, which is 17
         * higher. Any new value placed between these names must stay inside that range to keep the
         * order strictly rising.
         */
        public static final int fe_analytics_source_id_screen_name_policy=0x7f0c00ac;

        public static final int fe_analytics_source_id_screen_name_profile;

        public static final int fe_analytics_source_id_screen_name_scan_manual_screen;

        public static final int fe_analytics_source_id_screen_name_scan_ticket;

        public static final int fe_analytics_source_id_screen_name_social;

        public static final int fe_analytics_source_id_screen_name_team;

        public static final int fe_analytics_source_id_screen_name_upcoming;

        public static final int fe_analytics_source_id_screen_name_upcoming_event;

        public static final int fe_analytics_source_id_screen_name_venue_map;

        public static final int fe_analytics_source_id_shortcut_left;

        public static final int fe_analytics_source_id_shortcut_right;

        public static final int fe_analytics_source_id_tabs_authentication=0x7f0c00ba;

        public static final int fe_analytics_source_id_tabs_concessions;

        public static final int fe_analytics_source_id_tabs_event;

        public static final int fe_analytics_source_id_tabs_map;

        public static final int fe_analytics_source_id_tabs_profile;

        public static final int fe_analytics_source_id_tabs_social;

        public static final int fe_analytics_source_id_tabs_upcoming_filter;

        public static final int fe_analytics_source_id_tabs_upcoming_month;

        public static final int fe_analytics_source_id_ticket_slider;

        public static final int fe_analytics_source_id_upcoming_buy_button=0x7f0c00c5;

        public static final int fe_analytics_source_id_upcoming_event_buy_button;

        public static final int fe_analytics_source_id_upcoming_event_cell;

        public static final int fe_analytics_source_id_upcoming_event_fb_button=0x7f0c00c8;

        public static final int fe_analytics_source_id_upcoming_event_scan_button;

        public static final int fe_analytics_source_id_upcoming_scan_button=0x7f0c00ca;

        public static final int fe_analytics_source_id_venue_map_exits_btn;

        public static final int fe_analytics_source_id_venue_map_friends_btn;

        public static final int fe_analytics_source_id_venue_map_restaurant_btn;

        public static final int fe_analytics_source_id_venue_map_washroom_btn;

        public static final int fe_analytics_source_id_venue_map_wheelchair_btn;

        /**
         * Because the values rise strictly, a name's position in the alphabetical order matches
         * the order of its number. Here 0x7f0c00d0 sits above every analytics value before it, the
         * highest of which is 0x7f0c00ca.
         */
        public static final int fe_app_developer_name=0x7f0c00d0;

        public static final int fe_app_name;

        public static final int fe_app_name_and_version=0x7f0c00d2;

        public static final int fe_available_coupons_label=0x7f0c00d3;

        public static final int fe_back_to_app_error_button;

        public static final int fe_birth_date_placeholder_title=0x7f0c00d5;

        public static final int fe_birthday_date_format;

        public static final int fe_cancel_label;

        public static final int fe_cart_content_label;

        public static final int fe_cart_screen_title=0x7f0c00d9;

        public static final int fe_cash_amount_format;

        public static final int fe_challenge_friends=0x7f0c00db;

        /**
         * The name is used as written. Callers refer to the field by this exact spelling, so
         * renaming it means changing every reference.
         */
        public static final int fe_change_passwor_placeholder=0x7f0c00dc;

        public static final int fe_change_password_button_title=0x7f0c00dd;

        public static final int fe_checkout_label_title=0x7f0c00de;

        public static final int fe_client_font_bold;

        public static final int fe_client_font_italic;

        public static final int fe_client_font_medium;

        public static final int fe_client_font_regular;

        public static final int fe_close_label=0x7f0c00e3;

        public static final int fe_closes_in=0x7f0c00e4;

        public static final int fe_colon=0x7f0c00e5;

        public static final int fe_concession_cart_delete_item_title=0x7f0c00e6;

        public static final int fe_concession_info_title;

        public static final int fe_concession_info_url;

        public static final int fe_confirm_label;

        public static final int fe_confirm_leaving_screen_message=0x7f0c00ea;

        public static final int fe_confirm_new_password_placeholder_title=0x7f0c00eb;

        /**
         * This name, like fe_change_passwor_placeholder, is used as written. It is a separate
         * constant from fe_confirm_password_placeholder_title and has a different value:
         * 0x7f0c00ec versus 0x7f0c00ed.
         */
        public static final int fe_confirm_passwor_placeholedr=0x7f0c00ec;

        public static final int fe_confirm_password_placeholder_title=0x7f0c00ed;

        public static final int fe_connect_to_facebook_title=0x7f0c00ee;

        public static final int fe_connect_with_facebook_title=0x7f0c00ef;

        public static final int fe_connection_error_button;

        public static final int fe_connection_error_message;

        public static final int fe_connection_error_title;

        public static final int fe_connection_retry_error_message;

        public static final int fe_contact_us_email_cancel=0x7f0c00f4;

        public static final int fe_contact_us_email_compose_error=0x7f0c00f5;

        public static final int fe_contact_us_email_faild=0x7f0c00f6;

        public static final int fe_contact_us_email_no_account_set_up=0x7f0c00f7;

        public static final int fe_contact_us_email_saved=0x7f0c00f8;

        public static final int fe_contact_us_email_send=0x7f0c00f9;

        public static final int fe_contact_us_formatter=0x7f0c00fa;

        public static final int fe_country_canada=0x7f0c00fb;

        public static final int fe_country_placeholder_title;

        public static final int fe_country_us=0x7f0c00fd;

        public static final int fe_create_account_agreement=0x7f0c00fe;

        public static final int fe_create_account_title=0x7f0c00ff;

        public static final int fe_credit_card_encryption_failed_message;

        public static final int fe_credit_card_management_title=0x7f0c0101;

        public static final int fe_credit_cards_screen_title=0x7f0c0102;

        public static final int fe_days_ago=0x7f0c0103;

        public static final int fe_disconnect_from_facebook_title=0x7f0c0104;

        public static final int fe_drivers=0x7f0c0105;

        public static final int fe_email_address=0x7f0c0106;

        public static final int fe_email_placeholder_title=0x7f0c0107;

        public static final int fe_employee_sender_display_name=0x7f0c0108;

        public static final int fe_enable_location;

        public static final int fe_ended=0x7f0c010a;

        public static final int fe_enter_email=0x7f0c010b;

        public static final int fe_enter_password=0x7f0c010c;

        public static final int fe_enter_ticket_manualy_button_title=0x7f0c010d;

        public static final int fe_enter_ticket_manualy_label=0x7f0c010e;

        public static final int fe_event_buy_button=0x7f0c010f;

        public static final int fe_event_compare_date_format=0x7f0c0110;

        public static final int fe_event_compare_date_time_format;

        public static final int fe_event_compare_date_time_server_format=0x7f0c0112;

        public static final int fe_event_compare_time_format=0x7f0c0113;

        public static final int fe_event_date_format;

        public static final int fe_event_expired_message;

        public static final int fe_event_friends_attending_label;

        public static final int fe_event_friends_label;

        public static final int fe_event_head_to_head_against_title;

        public static final int fe_event_head_to_head_title=0x7f0c0119;

        public static final int fe_event_legend_format;

        public static final int fe_event_legend_title=0x7f0c011b;

        public static final int fe_event_match_date_format;

        public static final int fe_event_match_goal_title;

        public static final int fe_event_match_goals_title=0x7f0c011e;

        public static final int fe_event_match_goaltending_title;

        public static final int fe_event_match_most_active_players_title;

        public static final int fe_event_match_player_details;

        public static final int fe_event_match_scoring_title=0x7f0c0122;

        public static final int fe_event_match_shots_title;

        public static final int fe_event_match_starts_in;

        public static final int fe_event_match_time_format;

        public static final int fe_event_match_timer_days_format=0x7f0c0126;

        public static final int fe_event_match_timer_time_format=0x7f0c0127;

        public static final int fe_event_scan_button=0x7f0c0128;

        public static final int fe_event_see_your_friends_label;

        public static final int fe_event_start_date=0x7f0c012a;

        public static final int fe_event_start_time=0x7f0c012b;

        public static final int fe_event_team_stanley_cups_title=0x7f0c012c;

        public static final int fe_event_team_stats_title=0x7f0c012d;

        public static final int fe_event_title;

        public static final int fe_event_videos_title=0x7f0c012f;

        public static final int fe_exits;

        public static final int fe_f1_receive_mail_title=0x7f0c0131;

        /**
         * The name is used as written. Any reference has to match this exact spelling.
         */
        public static final int fe_facebbok_app_id;

        public static final int fe_facebook=0x7f0c0133;

        public static final int fe_facebook_authorization_error_message;

        public static final int fe_facebook_feature_description=0x7f0c0135;

        public static final int fe_facebook_friend_full_name;

        public static final int fe_facebook_switch_off=0x7f0c0137;

        public static final int fe_facebook_switch_on=0x7f0c0138;

        public static final int fe_fast_log_in=0x7f0c0139;

        public static final int fe_fast_sign_up=0x7f0c013a;

        public static final int fe_feature_coming_soon=0x7f0c013b;

        public static final int fe_first_name_placeholder_title=0x7f0c013c;

        public static final int fe_forgot_info_title=0x7f0c013d;

        public static final int fe_forgot_password=0x7f0c013e;

        public static final int fe_formula1=0x7f0c013f;

        public static final int fe_formula1_account_creation_contact_us_email=0x7f0c0140;

        public static final int fe_formula1_push_notification_content_title=0x7f0c0141;

        public static final int fe_free_item_label;

        public static final int fe_friends;

        public static final int fe_friends_label=0x7f0c0144;

        public static final int fe_friends_prediction=0x7f0c0145;

        public static final int fe_future_scan_success;

        public static final int fe_game=0x7f0c0147;

        public static final int fe_game_status=0x7f0c0148;

        public static final int fe_gender_female;

        public static final int fe_gender_male;

        public static final int fe_gender_placeholder_title;

        public static final int fe_general_information_title=0x7f0c014c;

        public static final int fe_grand_prix_slogan=0x7f0c014d;

        public static final int fe_grand_prix_title=0x7f0c014e;

        public static final int fe_guest_assist_message_placeholder=0x7f0c014f;

        public static final int fe_guest_assist_screen_label;

        public static final int fe_guest_assist_send_message_label;

        public static final int fe_guest_service_title;

        public static final int fe_guest_service_unavailable_message;

        public static final int fe_habs_push_notification_content_title=0x7f0c0154;

        public static final int fe_home_title=0x7f0c0155;

        public static final int fe_hours_ago=0x7f0c0156;

        public static final int fe_interactive_attempt_score_time_minutes;

        public static final int fe_interactive_attempt_score_time_seconds;

        public static final int fe_interactive_challenge_title=0x7f0c0159;

        public static final int fe_interactive_challenge_user_full_name;

        public static final int fe_interactive_challenge_user_scores;

        public static final int fe_interactive_friend_label=0x7f0c015c;

        public static final int fe_interactive_game_ended_message=0x7f0c015d;

        public static final int fe_interactive_game_item_rank_label=0x7f0c015e;

        public static final int fe_interactive_game_item_score_label=0x7f0c015f;

        public static final int fe_interactive_game_item_time_label=0x7f0c0160;

        public static final int fe_interactive_game_result_friends_section_label=0x7f0c0161;

        public static final int fe_interactive_games_title;

        public static final int fe_interactive_item_inactive;

        public static final int fe_interactive_play_button_title=0x7f0c0164;

        public static final int fe_interactive_prediction_title_label;

        public static final int fe_interactive_predictor_final_result_label;

        public static final int fe_interactive_predictor_final_score_label=0x7f0c0167;

        public static final int fe_interactive_predictor_h2h_tie_label=0x7f0c0168;

        public static final int fe_interactive_predictor_live_result_label;

        public static final int fe_interactive_predictor_most_popular_label;

        public static final int fe_interactive_predictor_my_prediction=0x7f0c016b;

        public static final int fe_interactive_predictor_my_prediction_separator=0x7f0c016c;

        public static final int fe_interactive_predictor_my_prediction_total_correct_predictions_label=0x7f0c016d;

        public static final int fe_interactive_predictor_my_predictions=0x7f0c016e;

        public static final int fe_interactive_predictor_result_label=0x7f0c016f;

        public static final int fe_interactive_predictor_total_correct_predictions_label=0x7f0c0170;

        public static final int fe_interactive_question_custom_splash_message;

        public static final int fe_interactive_question_points_title;

        public static final int fe_interactive_question_replay_button_title=0x7f0c0173;

        public static final int fe_interactive_question_result_facebookcell_button_title=0x7f0c0174;

        public static final int fe_interactive_question_result_facebookcell_challenge_button_title=0x7f0c0175;

        public static final int fe_interactive_question_result_facebookcell_title=0x7f0c0176;

        public static final int fe_interactive_question_resultview_avg_score_title=0x7f0c0177;

        public static final int fe_interactive_question_resultview_best_score_title=0x7f0c0178;

        public static final int fe_interactive_question_resultview_quiz_result_title=0x7f0c0179;

        public static final int fe_interactive_question_resultview_your_score_title=0x7f0c017a;

        public static final int fe_interactive_question_review_button_title=0x7f0c017b;

        public static final int fe_interactive_question_splash_message=0x7f0c017c;

        public static final int fe_interactive_question_splash_message_ready=0x7f0c017d;

        public static final int fe_interactive_quiz_result_label=0x7f0c017e;

        public static final int fe_interactive_ranking_title_label=0x7f0c017f;

        public static final int fe_interactive_result_title=0x7f0c0180;

        public static final int fe_interactive_results_title=0x7f0c0181;

        public static final int fe_interactive_review_challenge_sent_title=0x7f0c0182;

        public static final int fe_interactive_review_page_title=0x7f0c0183;

        public static final int fe_interactive_view_title_button=0x7f0c0184;

        public static final int fe_invalid_ticket_number_error_message;

        public static final int fe_last_name_placeholder_title=0x7f0c0186;

        public static final int fe_live_content_item_unavailable_message=0x7f0c0187;

        public static final int fe_live_radio=0x7f0c0188;

        public static final int fe_loading_label=0x7f0c0189;

        public static final int fe_location_settings_popup_message;

        public static final int fe_login_5_pick_pool_description_message=0x7f0c018b;

        public static final int fe_login_5_pick_pool_image_title=0x7f0c018c;

        public static final int fe_login_5_pick_pool_title=0x7f0c018d;

        public static final int fe_login_at_bell_centre_description_message=0x7f0c018e;

        public static final int fe_login_at_bell_centre_image_title=0x7f0c018f;

        public static final int fe_login_at_bell_centre_title=0x7f0c0190;

        public static final int fe_login_cant_access_account=0x7f0c0191;

        public static final int fe_login_club_1909_description_message=0x7f0c0192;

        public static final int fe_login_club_1909_image_title=0x7f0c0193;

        public static final int fe_login_club_1909_title=0x7f0c0194;

        public static final int fe_login_invalid_username_or_password_error=0x7f0c0195;

        public static final int fe_login_required_button;

        public static final int fe_login_required_message;

        public static final int fe_login_required_title=0x7f0c0198;

        public static final int fe_login_skip_title=0x7f0c0199;

        public static final int fe_login_title=0x7f0c019a;

        public static final int fe_map;

        public static final int fe_match_goals_period_label=0x7f0c019c;

        public static final int fe_minutes_ago=0x7f0c019d;

        public static final int fe_my_name=0x7f0c019e;

        public static final int fe_navigation_close_drawer;

        public static final int fe_navigation_open_drawer;

        public static final int fe_navigation_title=0x7f0c01a1;

        public static final int fe_new_password_placeholder_title=0x7f0c01a2;

        public static final int fe_next_label=0x7f0c01a3;

        public static final int fe_no_label=0x7f0c01a4;

        public static final int fe_no_user_coupons_available=0x7f0c01a5;

        public static final int fe_no_user_order_history_message=0x7f0c01a6;

        public static final int fe_no_user_tickets=0x7f0c01a7;

        public static final int fe_notification_categories_title;

        public static final int fe_notification_datetime_format;

        public static final int fe_notification_messages_title;

        public static final int fe_notification_no_message;

        public static final int fe_notifications_date_days;

        public static final int fe_notifications_date_hours;

        public static final int fe_notifications_date_minutes;

        public static final int fe_notifications_date_seconds;

        public static final int fe_notifications_title=0x7f0c01b0;

        public static final int fe_of_label=0x7f0c01b1;

        public static final int fe_ok_label;

        public static final int fe_old_password_placeholder_title=0x7f0c01b3;

        public static final int fe_or_label=0x7f0c01b4;

        public static final int fe_order_failed_messege;

        public static final int fe_order_history_prices_title=0x7f0c01b6;

        public static final int fe_order_history_screen_title;

        public static final int fe_order_history_title=0x7f0c01b8;

        public static final int fe_order_history_total_with_taxes_title;

        public static final int fe_order_label_name;

        public static final int fe_order_metadata_header_text;

        public static final int fe_other_information=0x7f0c01bc;

        public static final int fe_password_placeholder_title=0x7f0c01bd;

        public static final int fe_password_reset_button=0x7f0c01be;

        public static final int fe_password_reset_message=0x7f0c01bf;

        public static final int fe_password_reset_sent_message=0x7f0c01c0;

        public static final int fe_password_reset_title=0x7f0c01c1;

        public static final int fe_password_successfully_changed;

        public static final int fe_passwords_dont_match_message;

        public static final int fe_phone_number_placeholder_title=0x7f0c01c4;

        public static final int fe_player_last_five_games=0x7f0c01c5;

        public static final int fe_player_match_stats=0x7f0c01c6;

        public static final int fe_player_playoff_stats;

        public static final int fe_player_season_stats;

        public static final int fe_player_summary=0x7f0c01c9;

        /**
         * This is the highest value in the class. 0x7f0c01ca - 0x7f0c005c = 0x16e, so the given
         * values span 366 steps above the first one. A value added after this name must be higher
         * than 0x7f0c01ca to keep the order strictly rising.
         */
        public static final int fe_podium_countdown=0x7f0c01ca;
    }
}
