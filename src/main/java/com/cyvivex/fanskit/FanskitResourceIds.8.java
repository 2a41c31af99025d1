package com.cyvivex.fanskit;

/**
 * Holds resource ids grouped by resource type in nested classes. Each value is an int id that
 * names a resource, not the size itself. The resource build assigns these ids and they can differ
 * between builds, so they should only be passed to resource lookups at run time and never stored
 * or compared across builds.
 */
public final class FanskitResourceIds {

    // Dimension resource ids.
    public static final class DimenIds {
        /**
         * The unqualified R here resolves to com.cyvivex.fanskit.R, because this file
         * imports nothing. Every field in this class has the same name as the R.dimen field it
         * copies, so deleting or renaming a dimension resource stops this file from compiling
         * until the matching line changes too. A new dimension resource gets no entry here unless
         * a line is added by hand. If R.dimen values are compile-time constants, javac copies them
         * into each caller; otherwise they are read once when DimenIds is first initialized.
         */
        public static final int fe_concession_summary_manage_credit_card_image_width = R.dimen.fe_concession_summary_manage_credit_card_image_width;
        public static final int fe_concession_summary_manage_credit_card_padding = R.dimen.fe_concession_summary_manage_credit_card_padding;
        public static final int fe_concession_transaction_complete_message_side_margin = R.dimen.fe_concession_transaction_complete_message_side_margin;
        public static final int fe_drawable_vertical_borders_border_width = R.dimen.fe_drawable_vertical_borders_border_width;
        public static final int fe_empty_upcoming_events_text_view_padding = R.dimen.fe_empty_upcoming_events_text_view_padding;
        public static final int fe_event_channel_icon_padding = R.dimen.fe_event_channel_icon_padding;
        public static final int fe_event_channel_icon_view_padding = R.dimen.fe_event_channel_icon_view_padding;
        public static final int fe_event_channel_minimum_height = R.dimen.fe_event_channel_minimum_height;
        public static final int fe_event_channel_name_text_view_padding = R.dimen.fe_event_channel_name_text_view_padding;
        public static final int fe_event_channel_navigation_arrow_size = R.dimen.fe_event_channel_navigation_arrow_size;
        public static final int fe_event_channel_relative_layout_padding = R.dimen.fe_event_channel_relative_layout_padding;
        public static final int fe_event_countdown_padding = R.dimen.fe_event_countdown_padding;
        public static final int fe_event_date_text_view_padding = R.dimen.fe_event_date_text_view_padding;
        /**
         * Entries are sorted by the raw character order of the name, so an underscore sorts before
         * any lowercase letter. New fields belong in that order; duplicates are harder to miss
         * when the list stays sorted.
         */
        public static final int fe_event_head_to_head_against_header_player_width = R.dimen.fe_event_head_to_head_against_header_player_width;
        public static final int fe_event_head_to_head_against_line_margins_vertical = R.dimen.fe_event_head_to_head_against_line_margins_vertical;
        public static final int fe_event_head_to_head_list_high_padding = R.dimen.fe_event_head_to_head_list_high_padding;
        public static final int fe_event_head_to_head_list_medium_padding = R.dimen.fe_event_head_to_head_list_medium_padding;
        public static final int fe_event_head_to_head_list_small_padding = R.dimen.fe_event_head_to_head_list_small_padding;
        public static final int fe_event_head_to_head_percentage_bar_height = R.dimen.fe_event_head_to_head_percentage_bar_height;
        public static final int fe_event_head_to_head_percentage_bar_margin_bottom = R.dimen.fe_event_head_to_head_percentage_bar_margin_bottom;
        public static final int fe_event_head_to_head_percentage_bar_margin_top = R.dimen.fe_event_head_to_head_percentage_bar_margin_top;
        /**
         * The field name follows the resource name character for character, including its
         * spelling. Renaming only this side or only the resource side breaks the build or points
         * callers at a different name.
         */
        public static final int fe_event_head_to_head_seperator_edge = R.dimen.fe_event_head_to_head_seperator_edge;
        public static final int fe_event_image_height = R.dimen.fe_event_image_height;
        public static final int fe_event_info_margin = R.dimen.fe_event_info_margin;
        public static final int fe_event_info_size = R.dimen.fe_event_info_size;
        public static final int fe_event_legend_item_left_margin = R.dimen.fe_event_legend_item_left_margin;
        public static final int fe_event_legend_item_vertical_padding = R.dimen.fe_event_legend_item_vertical_padding;
        public static final int fe_event_legend_title_medium_margin = R.dimen.fe_event_legend_title_medium_margin;
        public static final int fe_event_legend_title_medium_padding = R.dimen.fe_event_legend_title_medium_padding;
        public static final int fe_event_legend_title_small_margin = R.dimen.fe_event_legend_title_small_margin;
        public static final int fe_event_legend_title_small_padding = R.dimen.fe_event_legend_title_small_padding;
        public static final int fe_event_match_goals_title_width = R.dimen.fe_event_match_goals_title_width;
        public static final int fe_event_match_player_photo_border = R.dimen.fe_event_match_player_photo_border;
        public static final int fe_event_match_player_photo_size = R.dimen.fe_event_match_player_photo_size;
        public static final int fe_event_match_small_margin = R.dimen.fe_event_match_small_margin;
        public static final int fe_event_match_small_padding = R.dimen.fe_event_match_small_padding;
        public static final int fe_event_match_tiny_margin = R.dimen.fe_event_match_tiny_margin;
        public static final int fe_event_match_tiny_padding = R.dimen.fe_event_match_tiny_padding;
        public static final int fe_event_players_cell_image_size = R.dimen.fe_event_players_cell_image_size;
        public static final int fe_event_players_cell_padding = R.dimen.fe_event_players_cell_padding;
        public static final int fe_event_players_cell_stats_margin_left = R.dimen.fe_event_players_cell_stats_margin_left;
        public static final int fe_event_players_list_divider_height = R.dimen.fe_event_players_list_divider_height;
        public static final int fe_event_players_list_footer_divider_height = R.dimen.fe_event_players_list_footer_divider_height;
        public static final int fe_event_players_list_header_padding = R.dimen.fe_event_players_list_header_padding;
        public static final int fe_event_players_segmented_button_padding = R.dimen.fe_event_players_segmented_button_padding;
        public static final int fe_event_standings_conference_title_right_margin = R.dimen.fe_event_standings_conference_title_right_margin;
        public static final int fe_event_standings_medium_margin = R.dimen.fe_event_standings_medium_margin;
        public static final int fe_event_standings_rank_width = R.dimen.fe_event_standings_rank_width;
        public static final int fe_event_standings_small_margin = R.dimen.fe_event_standings_small_margin;
        public static final int fe_event_standings_team_name_width = R.dimen.fe_event_standings_team_name_width;
        public static final int fe_event_team_logo_height = R.dimen.fe_event_team_logo_height;
        public static final int fe_event_team_logo_medium_size = R.dimen.fe_event_team_logo_medium_size;
        public static final int fe_event_team_logo_small_size = R.dimen.fe_event_team_logo_small_size;
        public static final int fe_event_team_logo_tiny_size = R.dimen.fe_event_team_logo_tiny_size;
        public static final int fe_event_team_logo_width = R.dimen.fe_event_team_logo_width;
        public static final int fe_event_videos_description_text_view_padding_vertical = R.dimen.fe_event_videos_description_text_view_padding_vertical;
        public static final int fe_event_videos_list_view_divider_height = R.dimen.fe_event_videos_list_view_divider_height;
        public static final int fe_event_videos_preview_image_view_height = R.dimen.fe_event_videos_preview_image_view_height;
        public static final int fe_event_videos_time_text_view_padding_bottom = R.dimen.fe_event_videos_time_text_view_padding_bottom;
        public static final int fe_event_videos_title_text_view_padding_vertical = R.dimen.fe_event_videos_title_text_view_padding_vertical;
        /**
         * This sorts after every fe_event_ entry because the letter following "fe_event" is
         * compared with an underscore, and the underscore is the lower character.
         */
        public static final int fe_eventchannel_icon_size = R.dimen.fe_eventchannel_icon_size;
        public static final int fe_facebook_button_padding_horizontal = R.dimen.fe_facebook_button_padding_horizontal;
        public static final int fe_fans_main_navigation_drawer_width = R.dimen.fe_fans_main_navigation_drawer_width;
        public static final int fe_fans_main_navigation_icon_size = R.dimen.fe_fans_main_navigation_icon_size;
        public static final int fe_home_action_box_event_team_logo_padding = R.dimen.fe_home_action_box_event_team_logo_padding;
        public static final int fe_home_action_box_event_team_score_padding = R.dimen.fe_home_action_box_event_team_score_padding;
        public static final int fe_home_action_box_gradient_view_height = R.dimen.fe_home_action_box_gradient_view_height;
        public static final int fe_home_action_box_live_info_view_margin_bottom = R.dimen.fe_home_action_box_live_info_view_margin_bottom;
        public static final int fe_home_action_box_live_info_view_margin_side = R.dimen.fe_home_action_box_live_info_view_margin_side;
        public static final int fe_home_action_box_page_indicator_padding = R.dimen.fe_home_action_box_page_indicator_padding;
        public static final int fe_home_action_box_team_logo_size = R.dimen.fe_home_action_box_team_logo_size;
        public static final int fe_home_bottom_layout_height = R.dimen.fe_home_bottom_layout_height;
        public static final int fe_home_bottom_layout_margin = R.dimen.fe_home_bottom_layout_margin;
        public static final int fe_home_profile_picture_stroke_width = R.dimen.fe_home_profile_picture_stroke_width;
        public static final int fe_home_shortcut_title_view_height = R.dimen.fe_home_shortcut_title_view_height;
        public static final int fe_incoming_message_padding_left = R.dimen.fe_incoming_message_padding_left;
        public static final int fe_incoming_message_padding_right = R.dimen.fe_incoming_message_padding_right;
        public static final int fe_interactive_challenge_text_margin = R.dimen.fe_interactive_challenge_text_margin;
        public static final int fe_interactive_game_item_cell_banner_height = R.dimen.fe_interactive_game_item_cell_banner_height;
        public static final int fe_interactive_game_item_cell_top_border_height = R.dimen.fe_interactive_game_item_cell_top_border_height;
        public static final int fe_interactive_head_to_head_prediction_icon_holder_margin_outside = R.dimen.fe_interactive_head_to_head_prediction_icon_holder_margin_outside;
        public static final int fe_interactive_head_to_head_prediction_icon_holder_radius = R.dimen.fe_interactive_head_to_head_prediction_icon_holder_radius;
        public static final int fe_interactive_head_to_head_prediction_icon_holder_size = R.dimen.fe_interactive_head_to_head_prediction_icon_holder_size;
        public static final int fe_interactive_head_to_head_prediction_icon_size = R.dimen.fe_interactive_head_to_head_prediction_icon_size;
        public static final int fe_interactive_head_to_head_prediction_line_margin_horizontal = R.dimen.fe_interactive_head_to_head_prediction_line_margin_horizontal;
        public static final int fe_interactive_head_to_head_prediction_title_width = R.dimen.fe_interactive_head_to_head_prediction_title_width;
        public static final int fe_interactive_head_to_head_predictor_horizontal_margin = R.dimen.fe_interactive_head_to_head_predictor_horizontal_margin;
        public static final int fe_interactive_head_to_head_predictor_label_margin = R.dimen.fe_interactive_head_to_head_predictor_label_margin;
        /**
         * This separator size is its own resource, distinct from fe_list_view_divider_height and
         * the other divider entries. Changing one does not change the others.
         */
        public static final int fe_interactive_head_to_head_predictor_list_view_seperator = R.dimen.fe_interactive_head_to_head_predictor_list_view_seperator;
        public static final int fe_interactive_head_to_head_predictor_slider_thickness = R.dimen.fe_interactive_head_to_head_predictor_slider_thickness;
        public static final int fe_interactive_head_to_head_predictor_slider_thumb_size = R.dimen.fe_interactive_head_to_head_predictor_slider_thumb_size;
        public static final int fe_interactive_head_to_head_predictor_users_icon_margins = R.dimen.fe_interactive_head_to_head_predictor_users_icon_margins;
        public static final int fe_interactive_head_to_head_predictor_users_icon_size = R.dimen.fe_interactive_head_to_head_predictor_users_icon_size;
        public static final int fe_interactive_head_to_head_predictor_view_button_padding = R.dimen.fe_interactive_head_to_head_predictor_view_button_padding;
        public static final int fe_interactive_head_to_head_predictor_view_button_width = R.dimen.fe_interactive_head_to_head_predictor_view_button_width;
        public static final int fe_interactive_quiz_profile_image_size = R.dimen.fe_interactive_quiz_profile_image_size;
        public static final int fe_interactive_quiz_profile_image_stroke_width = R.dimen.fe_interactive_quiz_profile_image_stroke_width;
        public static final int fe_interactive_quiz_profile_stroke_width = R.dimen.fe_interactive_quiz_profile_stroke_width;
        public static final int fe_interactive_quiz_progress_pie_stroke_width = R.dimen.fe_interactive_quiz_progress_pie_stroke_width;
        public static final int fe_interactive_quiz_question_choice_buttons_height = R.dimen.fe_interactive_quiz_question_choice_buttons_height;
        public static final int fe_interactive_quiz_question_choice_buttons_padding = R.dimen.fe_interactive_quiz_question_choice_buttons_padding;
        public static final int fe_interactive_quiz_question_header_margin = R.dimen.fe_interactive_quiz_question_header_margin;
        public static final int fe_interactive_quiz_question_text_margin = R.dimen.fe_interactive_quiz_question_text_margin;
        public static final int fe_interactive_quiz_question_text_padding = R.dimen.fe_interactive_quiz_question_text_padding;
        public static final int fe_interactive_quiz_review_page_indicator_container_height = R.dimen.fe_interactive_quiz_review_page_indicator_container_height;
        public static final int fe_interactive_quiz_review_page_indicator_radius = R.dimen.fe_interactive_quiz_review_page_indicator_radius;
        public static final int fe_interactive_quiz_score_circle_size = R.dimen.fe_interactive_quiz_score_circle_size;
        public static final int fe_interactive_score_predictor_choice_margin = R.dimen.fe_interactive_score_predictor_choice_margin;
        public static final int fe_interactive_score_predictor_header_padding = R.dimen.fe_interactive_score_predictor_header_padding;
        public static final int fe_interactive_score_predictor_team_logo_dimension = R.dimen.fe_interactive_score_predictor_team_logo_dimension;
        public static final int fe_interactive_score_predictor_team_logo_margin = R.dimen.fe_interactive_score_predictor_team_logo_margin;
        public static final int fe_interactive_user_cell_margin_left = R.dimen.fe_interactive_user_cell_margin_left;
        public static final int fe_interactive_user_cell_margin_right = R.dimen.fe_interactive_user_cell_margin_right;
        public static final int fe_interactive_user_cell_rank_text_view_width = R.dimen.fe_interactive_user_cell_rank_text_view_width;
        /**
         * Divider heights read through getDimensionPixelSize come back in pixels, which is the
         * unit ListView.setDividerHeight expects.
         */
        public static final int fe_list_view_divider_height = R.dimen.fe_list_view_divider_height;
        public static final int fe_loading_spinner_dimension = R.dimen.fe_loading_spinner_dimension;
        public static final int fe_message_send_button_margin = R.dimen.fe_message_send_button_margin;
        public static final int fe_message_text_edit_padding = R.dimen.fe_message_text_edit_padding;
        public static final int fe_messages_linear_layout_padding = R.dimen.fe_messages_linear_layout_padding;
        public static final int fe_messages_list_view_divider_height = R.dimen.fe_messages_list_view_divider_height;
        public static final int fe_metadata_cell_order_paddings = R.dimen.fe_metadata_cell_order_paddings;
        public static final int fe_metadata_header_margin = R.dimen.fe_metadata_header_margin;
        public static final int fe_metadata_line_divider_margin_left = R.dimen.fe_metadata_line_divider_margin_left;
        public static final int fe_metadata_line_divider_margin_top = R.dimen.fe_metadata_line_divider_margin_top;
        public static final int fe_metadata_list_view_divider_height = R.dimen.fe_metadata_list_view_divider_height;
        public static final int fe_metadata_order_status_horizontal_paddings = R.dimen.fe_metadata_order_status_horizontal_paddings;
        public static final int fe_metadata_order_status_vertical_paddings = R.dimen.fe_metadata_order_status_vertical_paddings;
        public static final int fe_navigation_menu_item_divider_height = R.dimen.fe_navigation_menu_item_divider_height;
        public static final int fe_navigation_menu_item_vertical_padding = R.dimen.fe_navigation_menu_item_vertical_padding;
        public static final int fe_navigation_menu_margin = R.dimen.fe_navigation_menu_margin;
        public static final int fe_navigation_menu_top_widget_container_padding = R.dimen.fe_navigation_menu_top_widget_container_padding;
        public static final int fe_navigation_menu_top_widget_container_text_left_padding = R.dimen.fe_navigation_menu_top_widget_container_text_left_padding;
        public static final int fe_notification_arrow_background_layout_height = R.dimen.fe_notification_arrow_background_layout_height;
        public static final int fe_notification_arrow_background_layout_width = R.dimen.fe_notification_arrow_background_layout_width;
        public static final int fe_notification_arrow_count_layout_size = R.dimen.fe_notification_arrow_count_layout_size;
        public static final int fe_notification_arrow_layout_padding_right = R.dimen.fe_notification_arrow_layout_padding_right;
        public static final int fe_notification_category_image_view_height = R.dimen.fe_notification_category_image_view_height;
        public static final int fe_notification_category_image_view_margin_left = R.dimen.fe_notification_category_image_view_margin_left;
        public static final int fe_notification_category_image_view_margin_right = R.dimen.fe_notification_category_image_view_margin_right;
        public static final int fe_notification_category_image_view_width = R.dimen.fe_notification_category_image_view_width;
        public static final int fe_notification_message_cell_icon_size = R.dimen.fe_notification_message_cell_icon_size;
        public static final int fe_notification_message_cell_image_padding = R.dimen.fe_notification_message_cell_image_padding;
        public static final int fe_notification_message_cell_image_size = R.dimen.fe_notification_message_cell_image_size;
        public static final int fe_notification_message_cell_layout_padding = R.dimen.fe_notification_message_cell_layout_padding;
        public static final int fe_notification_message_cell_seperator_height = R.dimen.fe_notification_message_cell_seperator_height;
        public static final int fe_notification_message_cell_shape_size = R.dimen.fe_notification_message_cell_shape_size;
        public static final int fe_notification_message_layout_margins = R.dimen.fe_notification_message_layout_margins;
        public static final int fe_notification_message_layout_paddings = R.dimen.fe_notification_message_layout_paddings;
        public static final int fe_notification_message_margin_right = R.dimen.fe_notification_message_margin_right;
        public static final int fe_notification_messages_count_text_margin = R.dimen.fe_notification_messages_count_text_margin;
        public static final int fe_outgoing_message_padding_left = R.dimen.fe_outgoing_message_padding_left;
        public static final int fe_outgoing_message_padding_right = R.dimen.fe_outgoing_message_padding_right;
        public static final int fe_player_game_stats_cell_title_width = R.dimen.fe_player_game_stats_cell_title_width;
        public static final int fe_profile_image_margin = R.dimen.fe_profile_image_margin;
        public static final int fe_profile_image_size = R.dimen.fe_profile_image_size;
        public static final int fe_profile_image_stroke = R.dimen.fe_profile_image_stroke;
        public static final int fe_profile_log_out_text_view_padding_right = R.dimen.fe_profile_log_out_text_view_padding_right;
        public static final int fe_profile_tickets_cell_padding = R.dimen.fe_profile_tickets_cell_padding;
        public static final int fe_profile_tickets_cell_team_image_view_height = R.dimen.fe_profile_tickets_cell_team_image_view_height;
        public static final int fe_profile_tickets_cell_team_image_view_width = R.dimen.fe_profile_tickets_cell_team_image_view_width;
        /**
         * Text sizes here are dimension resources like any other. getDimension returns pixels,
         * while TextView.setTextSize(float) treats its argument as scaled pixels. A value read
         * this way therefore needs setTextSize(TypedValue.COMPLEX_UNIT_PX, size), or it is scaled
         * a second time.
         */
        public static final int fe_profile_tickets_date_text_view_text_size = R.dimen.fe_profile_tickets_date_text_view_text_size;
        public static final int fe_profile_tickets_divider_height = R.dimen.fe_profile_tickets_divider_height;
        public static final int fe_profile_tickets_time_text_view_text_size = R.dimen.fe_profile_tickets_time_text_view_text_size;
        public static final int fe_profile_tickets_vs_text_view_text_size = R.dimen.fe_profile_tickets_vs_text_view_text_size;
        public static final int fe_rounded_image_view_corners_radius = R.dimen.fe_rounded_image_view_corners_radius;
        public static final int fe_scan_buy_button_margin = R.dimen.fe_scan_buy_button_margin;
        public static final int fe_scan_buy_button_paddings = R.dimen.fe_scan_buy_button_paddings;
        public static final int fe_scan_buy_button_width = R.dimen.fe_scan_buy_button_width;
        public static final int fe_seatinfo_view_height = R.dimen.fe_seatinfo_view_height;
        public static final int fe_shape_blue_rounded_corner_stroke_width = R.dimen.fe_shape_blue_rounded_corner_stroke_width;
        public static final int fe_shape_button_corner_radius = R.dimen.fe_shape_button_corner_radius;
        public static final int fe_shape_button_padding = R.dimen.fe_shape_button_padding;
        /**
         * The name follows the resource name exactly and keeps its spelling. The same holds for
         * every odd-looking name in this list.
         */
        public static final int fe_shape_ring_thikness = R.dimen.fe_shape_ring_thikness;
        public static final int fe_shape_round_red_corners_radius = R.dimen.fe_shape_round_red_corners_radius;
        public static final int fe_shape_top_border_gray_height = R.dimen.fe_shape_top_border_gray_height;
        public static final int fe_shape_top_border_gray_top_padding = R.dimen.fe_shape_top_border_gray_top_padding;
        public static final int fe_shape_transparent_rounded_corners_radius = R.dimen.fe_shape_transparent_rounded_corners_radius;
        public static final int fe_shape_transparent_rounded_corners_stroke_width = R.dimen.fe_shape_transparent_rounded_corners_stroke_width;
        public static final int fe_social_category_super_list_view_divider_height = R.dimen.fe_social_category_super_list_view_divider_height;
        public static final int fe_social_post_content_image_height = R.dimen.fe_social_post_content_image_height;
        public static final int fe_social_post_content_margin = R.dimen.fe_social_post_content_margin;
        public static final int fe_social_post_content_text_size = R.dimen.fe_social_post_content_text_size;
        public static final int fe_social_sender_image_margin = R.dimen.fe_social_sender_image_margin;
        public static final int fe_social_sender_image_size = R.dimen.fe_social_sender_image_size;
        public static final int fe_social_source_image_margin = R.dimen.fe_social_source_image_margin;
        public static final int fe_social_source_image_size = R.dimen.fe_social_source_image_size;
        public static final int fe_social_time_ago_text_view_left_padding = R.dimen.fe_social_time_ago_text_view_left_padding;
        public static final int fe_style_button_height = R.dimen.fe_style_button_height;
        public static final int fe_style_button_padding = R.dimen.fe_style_button_padding;
        public static final int fe_style_cell_button_vertical_padding = R.dimen.fe_style_cell_button_vertical_padding;
        public static final int fe_style_cell_vertical_padding = R.dimen.fe_style_cell_vertical_padding;
        /**
         * The text-size ids in this block are separate resources. Their names imply nothing about
         * the relative order of their values, which only the resource files decide.
         */
        public static final int fe_style_extra_huge_text_size = R.dimen.fe_style_extra_huge_text_size;
        public static final int fe_style_extra_large_text_size = R.dimen.fe_style_extra_large_text_size;
        public static final int fe_style_extra_tiny_text_size = R.dimen.fe_style_extra_tiny_text_size;
        public static final int fe_style_huge_text_size = R.dimen.fe_style_huge_text_size;
        public static final int fe_style_large_text_size = R.dimen.fe_style_large_text_size;
        public static final int fe_style_medium_text_size = R.dimen.fe_style_medium_text_size;
        public static final int fe_style_small_text_size = R.dimen.fe_style_small_text_size;
        public static final int fe_style_stats_list_view_divider_size = R.dimen.fe_style_stats_list_view_divider_size;
        public static final int fe_style_tiny_text_size = R.dimen.fe_style_tiny_text_size;
        /**
         * This id is distinct from style_validated_text_field_height further down. The two fields
         * point at two separate resources and cannot be swapped for each other.
         */
        public static final int fe_style_validated_text_field_height = R.dimen.fe_style_validated_text_field_height;
        public static final int fe_style_validated_text_field_margin_vertical = R.dimen.fe_style_validated_text_field_margin_vertical;
        public static final int fe_swipe_list_right_side_offset = R.dimen.fe_swipe_list_right_side_offset;
        public static final int fe_swipe_list_view_delete_button_height = R.dimen.fe_swipe_list_view_delete_button_height;
        public static final int fe_swipe_list_view_delete_button_margin_left = R.dimen.fe_swipe_list_view_delete_button_margin_left;
        public static final int fe_swipe_list_view_delete_button_padding = R.dimen.fe_swipe_list_view_delete_button_padding;
        public static final int fe_ticket_background_image_view_margin_bottom = R.dimen.fe_ticket_background_image_view_margin_bottom;
        public static final int fe_ticket_qr_code_image_view_height = R.dimen.fe_ticket_qr_code_image_view_height;
        public static final int fe_ticket_qr_code_image_view_margin_top = R.dimen.fe_ticket_qr_code_image_view_margin_top;
        public static final int fe_ticket_qr_code_image_view_width = R.dimen.fe_ticket_qr_code_image_view_width;
        public static final int fe_ticket_scanner_icon_height = R.dimen.fe_ticket_scanner_icon_height;
        public static final int fe_ticket_scanner_icon_margin_bottom = R.dimen.fe_ticket_scanner_icon_margin_bottom;
        public static final int fe_ticket_scanner_icon_margin_left = R.dimen.fe_ticket_scanner_icon_margin_left;
        public static final int fe_ticket_scanner_icon_margin_right = R.dimen.fe_ticket_scanner_icon_margin_right;
        public static final int fe_ticket_scanner_icon_margin_top = R.dimen.fe_ticket_scanner_icon_margin_top;
        public static final int fe_ticket_scanner_icon_width = R.dimen.fe_ticket_scanner_icon_width;
        public static final int fe_ticket_scanner_manual_button_margin_right = R.dimen.fe_ticket_scanner_manual_button_margin_right;
        public static final int fe_ticket_scanner_manual_button_text_size = R.dimen.fe_ticket_scanner_manual_button_text_size;
        public static final int fe_ticket_seat_description_margin = R.dimen.fe_ticket_seat_description_margin;
        public static final int fe_ticket_seat_description_text_view_text_size = R.dimen.fe_ticket_seat_description_text_view_text_size;
        public static final int fe_ticket_sliding_handle_layout_height = R.dimen.fe_ticket_sliding_handle_layout_height;
        public static final int fe_ticket_sliding_handle_seat_text_view_bottom_margin = R.dimen.fe_ticket_sliding_handle_seat_text_view_bottom_margin;
        public static final int fe_ticket_venue_image_view_height = R.dimen.fe_ticket_venue_image_view_height;
        public static final int fe_ticket_venue_image_view_width = R.dimen.fe_ticket_venue_image_view_width;
        public static final int fe_upcoming_events_cell_padding = R.dimen.fe_upcoming_events_cell_padding;
        public static final int fe_upcoming_events_friends_image_size = R.dimen.fe_upcoming_events_friends_image_size;
        public static final int fe_upcoming_events_friends_photo_border = R.dimen.fe_upcoming_events_friends_photo_border;
        public static final int fe_upcoming_events_strikethrough_height = R.dimen.fe_upcoming_events_strikethrough_height;
        public static final int fe_upcoming_events_strikethrough_margin = R.dimen.fe_upcoming_events_strikethrough_margin;
        public static final int fe_user_coupons_coupon_image_view_height = R.dimen.fe_user_coupons_coupon_image_view_height;
        public static final int fe_user_coupons_coupon_image_view_width = R.dimen.fe_user_coupons_coupon_image_view_width;
        public static final int fe_user_coupons_coupon_layout_height = R.dimen.fe_user_coupons_coupon_layout_height;
        public static final int fe_user_coupons_coupon_layout_padding_left = R.dimen.fe_user_coupons_coupon_layout_padding_left;
        public static final int fe_user_coupons_empty_text_view_padding = R.dimen.fe_user_coupons_empty_text_view_padding;
        public static final int fe_user_credit_cards_add_button_margin_bottom = R.dimen.fe_user_credit_cards_add_button_margin_bottom;
        public static final int fe_user_credit_cards_add_button_padding = R.dimen.fe_user_credit_cards_add_button_padding;
        public static final int fe_venue_map_icon_image_size = R.dimen.fe_venue_map_icon_image_size;
        public static final int fe_venue_map_icon_layout_size = R.dimen.fe_venue_map_icon_layout_size;
        public static final int fe_venue_map_information_banner_height = R.dimen.fe_venue_map_information_banner_height;
        /**
         * From here on the names have no fe_ prefix, and the same character ordering continues.
         * The prefix is part of the resource name, so a field here must not gain or lose it
         * without the resource changing as well.
         */
        public static final int order_history_cell_order_paddings = R.dimen.order_history_cell_order_paddings;
        public static final int profile_user_email_label_text_size = R.dimen.profile_user_email_label_text_size;
        /**
         * This name keeps the exact spelling of its resource, as every entry here must.
         */
        public static final int profile_user_facebook_button_margin_heigh = R.dimen.profile_user_facebook_button_margin_heigh;
        public static final int profile_user_update_button_margin_top = R.dimen.profile_user_update_button_margin_top;
        /**
         * This id is distinct from the fe_shape_ entries above. Same-looking names with and
         * without the prefix point at different resources.
         */
        public static final int shape_rounded_corner_radius = R.dimen.shape_rounded_corner_radius;
        public static final int shape_rounded_corner_stroke_width = R.dimen.shape_rounded_corner_stroke_width;
        public static final int sign_up_contact_us_button_padding = R.dimen.sign_up_contact_us_button_padding;
        public static final int sign_up_create_account_title_margin_top = R.dimen.sign_up_create_account_title_margin_top;
        public static final int sign_up_information_button_left_margin = R.dimen.sign_up_information_button_left_margin;
        public static final int sign_up_receive_information_button_height = R.dimen.sign_up_receive_information_button_height;
        public static final int sign_up_receive_information_button_width = R.dimen.sign_up_receive_information_button_width;
        public static final int sign_up_receive_information_layout_margin = R.dimen.sign_up_receive_information_layout_margin;
        public static final int sign_up_receive_information_margin_right = R.dimen.sign_up_receive_information_margin_right;
        public static final int sign_up_required_fields_title_margin_top = R.dimen.sign_up_required_fields_title_margin_top;
        public static final int sign_up_rules_and_regulations_button_padding = R.dimen.sign_up_rules_and_regulations_button_padding;
        public static final int sign_up_sign_up_button_layout_height = R.dimen.sign_up_sign_up_button_layout_height;
        public static final int sign_up_text_field_top_margin = R.dimen.sign_up_text_field_top_margin;
        /**
         * The style_ entries here and the fe_style_ entries above are separate resources with
         * separate ids.
         */
        public static final int style_blue_button_height = R.dimen.style_blue_button_height;
        public static final int style_blue_button_margin = R.dimen.style_blue_button_margin;
        public static final int style_validated_text_field_height = R.dimen.style_validated_text_field_height;
        public static final int style_validated_text_field_margin_bottom = R.dimen.style_validated_text_field_margin_bottom;
        public static final int style_validated_text_field_margin_left = R.dimen.style_validated_text_field_margin_left;
        public static final int style_validated_text_field_margin_right = R.dimen.style_validated_text_field_margin_right;
        public static final int style_validated_text_field_margin_top = R.dimen.style_validated_text_field_margin_top;
        /**
         * Like every other entry, this is looked up only through its id. The value behind it lives
         * in the resource files, and changing it there needs no change here.
         */
        public static final int swipe_progress_bar_height = R.dimen.swipe_progress_bar_height;
        public static final int wallet_banner_padding_bottom = R.dimen.wallet_banner_padding_bottom;
        public static final int wallet_line_divider_margin_left = R.dimen.wallet_line_divider_margin_left;
        public static final int wallet_section_image_view_height = R.dimen.wallet_section_image_view_height;
        public static final int wallet_section_image_view_margin_right = R.dimen.wallet_section_image_view_margin_right;
        public static final int wallet_section_image_view_width = R.dimen.wallet_section_image_view_width;
        public static final int wallet_section_layout_padding = R.dimen.wallet_section_layout_padding;
        public static final int wallet_section_navigation_arrow_height = R.dimen.wallet_section_navigation_arrow_height;
        public static final int wallet_section_navigation_arrow_width = R.dimen.wallet_section_navigation_arrow_width;
        public static final int welcome_banner_description_margin_top = R.dimen.welcome_banner_description_margin_top;
        public static final int welcome_banner_description_padding = R.dimen.welcome_banner_description_padding;
        public static final int welcome_banner_layout_height = R.dimen.welcome_banner_layout_height;
        public static final int welcome_banner_title_padding_bottom = R.dimen.welcome_banner_title_padding_bottom;
        public static final int welcome_banner_title_padding_left = R.dimen.welcome_banner_title_padding_left;
        public static final int welcome_banner_title_padding_right = R.dimen.welcome_banner_title_padding_right;
        public static final int welcome_banner_title_padding_top = R.dimen.welcome_banner_title_padding_top;
        public static final int welcome_forgot_login_info_height = R.dimen.welcome_forgot_login_info_height;
        public static final int welcome_forgot_login_info_margin_top = R.dimen.welcome_forgot_login_info_margin_top;
        public static final int welcome_login_layout_height = R.dimen.welcome_login_layout_height;
        public static final int welcome_login_layout_margin_top = R.dimen.welcome_login_layout_margin_top;
        public static final int welcome_or_layout_margin_top = R.dimen.welcome_or_layout_margin_top;
        public static final int welcome_or_layout_padding_left = R.dimen.welcome_or_layout_padding_left;
        public static final int welcome_or_layout_padding_right = R.dimen.welcome_or_layout_padding_right;
        public static final int welcome_or_padding_left = R.dimen.welcome_or_padding_left;
        public static final int welcome_or_padding_right = R.dimen.welcome_or_padding_right;
        public static final int welcome_recover_email_edit_text_margin_top = R.dimen.welcome_recover_email_edit_text_margin_top;
        public static final int welcome_reset_password_layout_height = R.dimen.welcome_reset_password_layout_height;
        public static final int welcome_reset_password_layout_margin_top = R.dimen.welcome_reset_password_layout_margin_top;
        public static final int welcome_sign_up_layout_height = R.dimen.welcome_sign_up_layout_height;
        public static final int welcome_skip_button_drawable_padding = R.dimen.welcome_skip_button_drawable_padding;
        public static final int welcome_skip_button_height = R.dimen.welcome_skip_button_height;
        public static final int welcome_skip_button_padding_right = R.dimen.welcome_skip_button_padding_right;
    }

}
