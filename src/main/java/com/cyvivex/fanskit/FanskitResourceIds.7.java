package com.cyvivex.fanskit;

/*
 * Resource IDs for drawables and dimensions.
 */
public final class FanskitResourceIds {

	/**
	 * Drawable IDs. Every value lies between 2130837563 and 2130837790. That whole range sits
	 * inside 0x7F020000 to 0x7F02FFFF, below the smallest DimenIds value of 2131296300, so no
	 * drawable ID equals a dimension ID.
	 */
	public static final class DrawableIds {
		/**
		 * A field with an initializer is a compile-time constant, so classes compiled against it
		 * copy the number into their own code. Changing a value here does not reach those classes
		 * until they are recompiled. The values rise in declaration order, with gaps, from
		 * 2130837563 here to 2130837636 at common_signin_btn_text_pressed_light.
		 */
		public static final int button_play = 2130837563;
		public static final int com_facebook_button_blue = 2130837564;
		public static final int com_facebook_button_blue_focused = 2130837565;
		public static final int com_facebook_button_blue_normal = 2130837566;
		public static final int com_facebook_button_blue_pressed = 2130837567;
		public static final int com_facebook_button_check = 2130837568;
		public static final int com_facebook_button_check_off = 2130837569;
		public static final int com_facebook_button_check_on = 2130837570;
		public static final int com_facebook_button_grey_focused = 2130837571;
		public static final int com_facebook_button_grey_normal = 2130837572;
		public static final int com_facebook_button_grey_pressed = 2130837573;
		public static final int com_facebook_button_like = 2130837574;
		public static final int com_facebook_button_like_background = 2130837575;
		public static final int com_facebook_button_like_background_selected = 2130837576;
		public static final int com_facebook_button_like_icon = 2130837577;
		public static final int com_facebook_button_like_icon_selected = 2130837578;
		public static final int com_facebook_button_like_pressed = 2130837579;
		public static final int com_facebook_button_like_selected = 2130837580;
		public static final int com_facebook_close = 2130837581;
		public static final int com_facebook_inverse_icon = 2130837582;
		public static final int com_facebook_list_divider = 2130837583;
		public static final int com_facebook_list_section_header_background = 2130837584;
		public static final int com_facebook_loginbutton_silver = 2130837585;
		public static final int com_facebook_logo = 2130837586;
		/**
		 * At 2130837790 this is the largest value in the class, and it breaks the ascending run
		 * between com_facebook_logo (2130837586) and com_facebook_picker_item_background
		 * (2130837587). Each resource is identified by its number, not its position, so keep this
		 * value as it is rather than renumbering it to fit the sequence.
		 */
		public static final int com_facebook_picker_default_separator_color = 2130837790;
		public static final int com_facebook_picker_item_background = 2130837587;
		public static final int com_facebook_picker_list_focused = 2130837588;
		public static final int com_facebook_picker_list_longpressed = 2130837589;
		public static final int com_facebook_picker_list_pressed = 2130837590;
		public static final int com_facebook_picker_list_selector = 2130837591;
		public static final int com_facebook_picker_list_selector_background_transition = 2130837592;
		public static final int com_facebook_picker_list_selector_disabled = 2130837593;
		public static final int com_facebook_picker_magnifier = 2130837594;
		public static final int com_facebook_picker_top_button = 2130837595;
		public static final int com_facebook_place_default_icon = 2130837596;
		public static final int com_facebook_profile_default_icon = 2130837597;
		public static final int com_facebook_profile_picture_blank_portrait = 2130837598;
		public static final int com_facebook_profile_picture_blank_square = 2130837599;
		public static final int com_facebook_tooltip_black_background = 2130837600;
		public static final int com_facebook_tooltip_black_bottomnub = 2130837601;
		public static final int com_facebook_tooltip_black_topnub = 2130837602;
		public static final int com_facebook_tooltip_black_xout = 2130837603;
		public static final int com_facebook_tooltip_blue_background = 2130837604;
		public static final int com_facebook_tooltip_blue_bottomnub = 2130837605;
		public static final int com_facebook_tooltip_blue_topnub = 2130837606;
		public static final int com_facebook_tooltip_blue_xout = 2130837607;
		public static final int com_facebook_top_background = 2130837608;
		public static final int com_facebook_top_button = 2130837609;
		public static final int com_facebook_usersettingsfragment_background_gradient = 2130837610;
		public static final int common_full_open_on_phone = 2130837611;
		public static final int common_ic_googleplayservices = 2130837612;
		public static final int common_signin_btn_icon_dark = 2130837613;
		public static final int common_signin_btn_icon_disabled_dark = 2130837614;
		public static final int common_signin_btn_icon_disabled_focus_dark = 2130837615;
		public static final int common_signin_btn_icon_disabled_focus_light = 2130837616;
		public static final int common_signin_btn_icon_disabled_light = 2130837617;
		public static final int common_signin_btn_icon_focus_dark = 2130837618;
		public static final int common_signin_btn_icon_focus_light = 2130837619;
		public static final int common_signin_btn_icon_light = 2130837620;
		public static final int common_signin_btn_icon_normal_dark = 2130837621;
		public static final int common_signin_btn_icon_normal_light = 2130837622;
		public static final int common_signin_btn_icon_pressed_dark = 2130837623;
		public static final int common_signin_btn_icon_pressed_light = 2130837624;
		public static final int common_signin_btn_text_dark = 2130837625;
		public static final int common_signin_btn_text_disabled_dark = 2130837626;
		public static final int common_signin_btn_text_disabled_focus_dark = 2130837627;
		public static final int common_signin_btn_text_disabled_focus_light = 2130837628;
		public static final int common_signin_btn_text_disabled_light = 2130837629;
		public static final int common_signin_btn_text_focus_dark = 2130837630;
		public static final int common_signin_btn_text_focus_light = 2130837631;
		public static final int common_signin_btn_text_light = 2130837632;
		public static final int common_signin_btn_text_normal_dark = 2130837633;
		public static final int common_signin_btn_text_normal_light = 2130837634;
		public static final int common_signin_btn_text_pressed_dark = 2130837635;
		public static final int common_signin_btn_text_pressed_light = 2130837636;
		/**
		 * The run jumps here from 2130837636 to 2130837653. No field in this class uses the
		 * numbers in between.
		 */
		public static final int fe_authentication_welcome_at_the_bell_center = 2130837653;
		public static final int fe_authentication_welcome_club_1909 = 2130837654;
		public static final int fe_authentication_welcome_five_pick_pool = 2130837655;
		public static final int fe_background_back = 2130837656;
		public static final int fe_background_front = 2130837657;
		public static final int fe_blue_information_button = 2130837658;
		public static final int fe_button_empty_blue_circle = 2130837659;
		public static final int fe_button_image_sign_minus = 2130837660;
		public static final int fe_button_image_sign_plus = 2130837661;
		public static final int fe_button_navigation_black_arrow = 2130837662;
		public static final int fe_button_navigation_white_arrow = 2130837663;
		public static final int fe_button_selected_blue_checkbox = 2130837664;
		public static final int fe_camera_flash_fill = 2130837665;
		public static final int fe_concessions_product_details_background = 2130837666;
		/**
		 * This and every other field declared without a value are blank finals, set in the static
		 * block below. They are not compile-time constants, so a switch case label or an
		 * annotation cannot use them. Other classes read them when DrawableIds initializes instead
		 * of copying the number in at compile time.
		 */
		public static final int fe_credit_card_americanexpress;
		public static final int fe_credit_card_mastercard;
		public static final int fe_credit_card_visa;
		public static final int fe_drawer_shadow;
		public static final int fe_guest_assist_incoming_message = 2130837671;
		public static final int fe_guest_assist_outgoing_message = 2130837672;
		public static final int fe_home_header_logo_bell_centre = 2130837673;
		public static final int fe_home_scan_ticket_flashlight_icon_off;
		public static final int fe_home_scan_ticket_flashlight_icon_on;
		public static final int fe_home_slider_handle_arrow_down;
		public static final int fe_home_slider_handle_arrow_up;
		public static final int fe_ic_navigation_drawer_white;
		public static final int fe_ic_profile;
		public static final int fe_image_view_placeholder;
		public static final int fe_item_multiple_option_selected;
		public static final int fe_item_not_selected;
		public static final int fe_item_single_option_selected;
		public static final int fe_layerlist_bottom_border_selected = 2130837684;
		public static final int fe_layerlist_bottom_border_unselected = 2130837685;
		public static final int fe_layerlist_event_custom_progress_bar = 2130837686;
		public static final int fe_layerlist_event_list_view_header = 2130837687;
		public static final int fe_layerlist_event_seperator = 2130837688;
		public static final int fe_layerlist_top_border_gray = 2130837689;
		public static final int fe_layerlist_top_border_selected = 2130837690;
		public static final int fe_layerlist_top_border_unselected = 2130837691;
		public static final int fe_layerlist_vertical_borders_selected = 2130837692;
		public static final int fe_layerlist_vertical_borders_unselected = 2130837693;
		public static final int fe_manual_ticket_entry = 2130837694;
		public static final int fe_menu_icons_habslogo = 2130837695;
		public static final int fe_navigation_grey_arrow = 2130837696;
		public static final int fe_notification_arrow = 2130837697;
		public static final int fe_notifications_big_red_dot = 2130837698;
		public static final int fe_predictor_thumb;
		public static final int fe_push_notification_icon;
		public static final int fe_reference_ticket_number = 2130837701;
		public static final int fe_sample_image_combo = 2130837702;
		public static final int fe_sample_image_combo_big = 2130837703;
		public static final int fe_selector_black_checkbox = 2130837704;
		public static final int fe_selector_black_radio_button = 2130837705;
		public static final int fe_selector_blue_checkbox = 2130837706;
		public static final int fe_selector_blue_segmented_button_background = 2130837707;
		public static final int fe_selector_bottom_border = 2130837708;
		public static final int fe_selector_button_black_rounded = 2130837709;
		public static final int fe_selector_button_blue = 2130837710;
		public static final int fe_selector_button_blue_rounded = 2130837711;
		public static final int fe_selector_button_blue_transparent_rounded_corners = 2130837712;
		public static final int fe_selector_button_login = 2130837713;
		public static final int fe_selector_button_login_with_alpha = 2130837714;
		public static final int fe_selector_button_red_rounded = 2130837715;
		public static final int fe_selector_group_indicator = 2130837716;
		public static final int fe_selector_round_button = 2130837717;
		public static final int fe_selector_vertical_borders = 2130837718;
		public static final int fe_selector_white_button_background = 2130837719;
		public static final int fe_shape_background_with_bottom_white_gradiant = 2130837720;
		public static final int fe_shape_blue_rounded_corners = 2130837721;
		public static final int fe_shape_edittext_rounded;
		public static final int fe_shape_edittext_rounded_invalid;
		public static final int fe_shape_head_to_head_rounded = 2130837724;
		public static final int fe_shape_red_rounded_top = 2130837725;
		public static final int fe_shape_ring_white = 2130837726;
		public static final int fe_shape_round_black = 2130837727;
		public static final int fe_shape_rounded_corners = 2130837728;
		public static final int fe_shape_seekbar_interactive_predictor = 2130837729;
		public static final int fe_shape_transparent_rounded_corners = 2130837730;
		public static final int fe_shape_white_rounded = 2130837731;
		public static final int fe_user_profile_background = 2130837732;
		public static final int fe_user_profile_wallet_banner = 2130837733;
		public static final int fe_user_profile_wallet_coupons;
		public static final int fe_user_profile_wallet_creditcard = 2130837735;
		public static final int fe_user_profile_wallet_orderhistory = 2130837736;
		public static final int fe_venuemap_icon_exit;
		public static final int fe_venuemap_icon_exit_red;
		public static final int fe_venuemap_icon_friend;
		public static final int fe_venuemap_icon_friend_red;
		public static final int fe_venuemap_icon_restaurant;
		public static final int fe_venuemap_icon_restaurant_red;
		public static final int fe_venuemap_icon_washroom;
		public static final int fe_venuemap_icon_washroom_red;
		public static final int fe_venuemap_icon_wheelchair;
		public static final int fe_venuemap_icon_wheelchair_red;
		public static final int fe_white_arrow_down = 2130837747;
		public static final int fe_white_arrow_up = 2130837748;
		public static final int ic_launcher = 2130837749;
		public static final int ic_plusone_medium_off_client = 2130837750;
		public static final int ic_plusone_small_off_client = 2130837751;
		public static final int ic_plusone_standard_off_client = 2130837752;
		public static final int ic_plusone_tall_off_client = 2130837753;
		/**
		 * Another jump in the run, from 2130837753 to 2130837779.
		 */
		public static final int powered_by_google_dark = 2130837779;
		public static final int powered_by_google_light = 2130837780;
		public static final int social_fb_black;
		public static final int social_fb_white;
		public static final int social_insta_black;
		public static final int social_insta_white;
		public static final int social_rss_black;
		public static final int social_rss_white;
		public static final int social_twitter_black;
		public static final int social_twitter_white;

		static {
			// Each blank final above must be assigned exactly once in this block, or the class
			// does not compile. No assignment reads another field, so their order within the block
			// does not matter. The values fill the holes in the ascending run. For example,
			// fe_credit_card_americanexpress at 2130837667 falls between
			// fe_concessions_product_details_background (2130837666) and
			// fe_guest_assist_incoming_message (2130837671). Likewise fe_drawer_shadow at
			// 2130837670 closes the gap just before 2130837671.
			fe_credit_card_americanexpress = 2130837667;
			fe_credit_card_mastercard = 2130837668;
			fe_credit_card_visa = 2130837669;
			fe_drawer_shadow = 2130837670;
			fe_home_scan_ticket_flashlight_icon_off = 2130837674;
			fe_home_scan_ticket_flashlight_icon_on = 2130837675;
			fe_home_slider_handle_arrow_down = 2130837676;
			fe_home_slider_handle_arrow_up = 2130837677;
			fe_ic_navigation_drawer_white = 2130837678;
			fe_ic_profile = 2130837679;
			fe_image_view_placeholder = 2130837680;
			fe_item_multiple_option_selected = 2130837681;
			fe_item_not_selected = 2130837682;
			fe_item_single_option_selected = 2130837683;
			fe_predictor_thumb = 2130837699;
			fe_push_notification_icon = 2130837700;
			fe_shape_edittext_rounded = 2130837722;
			fe_shape_edittext_rounded_invalid = 2130837723;
			fe_user_profile_wallet_coupons = 2130837734;
			fe_venuemap_icon_exit = 2130837737;
			fe_venuemap_icon_exit_red = 2130837738;
			fe_venuemap_icon_friend = 2130837739;
			fe_venuemap_icon_friend_red = 2130837740;
			fe_venuemap_icon_restaurant = 2130837741;
			fe_venuemap_icon_restaurant_red = 2130837742;
			fe_venuemap_icon_washroom = 2130837743;
			fe_venuemap_icon_washroom_red = 2130837744;
			fe_venuemap_icon_wheelchair = 2130837745;
			fe_venuemap_icon_wheelchair_red = 2130837746;
			// The social_ icons take 2130837782 to 2130837789, which places them after
			// powered_by_google_light at 2130837780. No field in this class uses 2130837781.
			social_fb_black = 2130837782;
			social_fb_white = 2130837783;
			social_insta_black = 2130837784;
			social_insta_white = 2130837785;
			social_rss_black = 2130837786;
			social_rss_white = 2130837787;
			social_twitter_black = 2130837788;
			social_twitter_white = 2130837789;
		}
	}

	/**
	 * Dimension IDs, running from 2131296300 to 2131296493, plus the single outlier 2131296791.
	 * The fields given a value here are compile-time constants, so the recompile rule noted for
	 * DrawableIds applies here as well.
	 */
	public static final class DimenIds {
		public static final int com_facebook_likeboxcountview_border_radius = 2131296300;

		public static final int com_facebook_likeboxcountview_border_width = 2131296301;

		public static final int com_facebook_likeboxcountview_caret_height = 2131296302;

		public static final int com_facebook_likeboxcountview_caret_width = 2131296303;

		public static final int com_facebook_likeboxcountview_text_padding = 2131296304;

		public static final int com_facebook_likeboxcountview_text_size = 2131296305;

		public static final int com_facebook_likebutton_compound_drawable_padding = 2131296306;

		public static final int com_facebook_likebutton_padding_bottom = 2131296307;

		public static final int com_facebook_likebutton_padding_left = 2131296308;

		public static final int com_facebook_likebutton_padding_right = 2131296309;

		public static final int com_facebook_likebutton_padding_top = 2131296310;

		public static final int com_facebook_likebutton_text_size = 2131296311;

		public static final int com_facebook_likeview_edge_padding = 2131296312;

		public static final int com_facebook_likeview_internal_padding = 2131296313;

		public static final int com_facebook_likeview_text_size = 2131296314;

		public static final int com_facebook_loginview_compound_drawable_padding = 2131296315;

		public static final int com_facebook_loginview_padding_bottom = 2131296316;

		public static final int com_facebook_loginview_padding_left = 2131296317;

		public static final int com_facebook_loginview_padding_right = 2131296318;

		public static final int com_facebook_loginview_padding_top = 2131296319;

		public static final int com_facebook_loginview_text_size = 2131296320;

		/**
		 * 2131296791 breaks the ascending run between com_facebook_loginview_text_size
		 * (2131296320) and com_facebook_picker_place_image_size (2131296321). As with the
		 * out-of-order drawable, the number identifies the resource, so keep the value rather than
		 * moving it to match the position.
		 */
		public static final int com_facebook_picker_divider_width = 2131296791;

		public static final int com_facebook_picker_place_image_size = 2131296321;

		public static final int com_facebook_profilepictureview_preset_size_large = 2131296322;

		public static final int com_facebook_profilepictureview_preset_size_normal = 2131296323;

		public static final int com_facebook_profilepictureview_preset_size_small = 2131296324;

		public static final int com_facebook_tooltip_horizontal_padding = 2131296325;

		public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131296326;

		public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131296327;

		public static final int default_circle_indicator_radius;

		public static final int default_circle_indicator_stroke_width;

		public static final int fe_actionbar_profile_image_right_padding;

		/**
		 * The run jumps here from 2131296327 to 2131296426. From this point the values rise by one
		 * per field through 2131296493.
		 */
		public static final int fe_actionbar_venue_logo_image_height = 2131296426;

		public static final int fe_actionbar_venue_logo_image_width = 2131296427;

		public static final int fe_activity_horizontal_margin = 2131296428;

		public static final int fe_activity_vertical_margin = 2131296429;

		public static final int fe_activity_vertical_margin_negative = 2131296430;

		public static final int fe_add_credit_card_footer_text_view_drawable_padding = 2131296431;

		public static final int fe_add_credit_card_footer_text_view_margin_left = 2131296432;

		public static final int fe_banner_height = 2131296433;

		public static final int fe_banner_height_cropped = 2131296434;

		public static final int fe_buttons_layout_margins = 2131296435;

		public static final int fe_channel_name_text_view_margin = 2131296436;

		public static final int fe_chat_message_horizontal_paddings = 2131296437;

		public static final int fe_concession_cart_delete_item_button_size = 2131296438;

		public static final int fe_concession_cart_delete_item_margin = 2131296439;

		public static final int fe_concession_cart_delete_item_padding = 2131296440;

		public static final int fe_concession_cart_footer_subtotal_margin_left = 2131296441;

		public static final int fe_concession_cart_item_description_line_separetor_bottom_padding = 2131296442;

		public static final int fe_concession_cart_item_description_line_separetor_height = 2131296443;

		public static final int fe_concession_cart_item_description_margin_left = 2131296444;

		public static final int fe_concession_cart_item_image_padding = 2131296445;

		public static final int fe_concession_cart_item_image_size = 2131296446;

		public static final int fe_concession_cart_item_view_padding = 2131296447;

		public static final int fe_concession_cart_suggested_product_cell_margin = 2131296448;

		public static final int fe_concession_cart_suggested_product_content_margin = 2131296449;

		public static final int fe_concession_cart_suggested_product_image_size = 2131296450;

		public static final int fe_concession_cart_suggested_product_title_padding = 2131296451;

		public static final int fe_concession_cart_swipe_list_divider_height = 2131296452;

		public static final int fe_concession_categories_fragment_list_divider_height = 2131296453;

		public static final int fe_concession_credit_card_expiry_date_layout_height = 2131296454;

		public static final int fe_concession_credit_card_footer_title_margin_left = 2131296455;

		public static final int fe_concession_credit_card_footer_title_padding_top = 2131296456;

		public static final int fe_concession_credit_card_list_view_divider_height = 2131296457;

		public static final int fe_concession_credit_card_spinner_drop_down_width = 2131296458;

		public static final int fe_concession_credit_card_spinner_side_margin = 2131296459;

		public static final int fe_concession_gridview_header_seperator_height = 2131296460;

		public static final int fe_concession_product_details_expandable_divider_height = 2131296461;

		public static final int fe_concession_product_details_expandable_group_title_padding = 2131296462;

		public static final int fe_concession_product_details_footer_central_margin = 2131296463;

		public static final int fe_concession_product_details_footer_height = 2131296464;

		public static final int fe_concession_product_details_header_change_quantity_button_size = 2131296465;

		public static final int fe_concession_product_details_header_product_image_height = 2131296466;

		public static final int fe_concession_product_details_header_quantity_literal_padding_left = 2131296467;

		public static final int fe_concession_product_details_header_quantity_padding_left = 2131296468;

		public static final int fe_concession_product_details_header_quantity_padding_right = 2131296469;

		public static final int fe_concession_product_details_header_quantity_view_height = 2131296470;

		public static final int fe_concession_product_details_product_option_item_image_size = 2131296471;

		public static final int fe_concession_product_details_product_option_item_spacing = 2131296472;

		public static final int fe_concession_product_details_product_option_name_bottom_margin = 2131296473;

		public static final int fe_concession_product_details_product_option_name_line_separator_height = 2131296474;

		public static final int fe_concession_product_details_product_option_name_padding = 2131296475;

		public static final int fe_concession_product_details_promo_triangle_edge = 2131296476;

		public static final int fe_concession_product_details_promo_triangle_margin_right = 2131296477;

		public static final int fe_concession_product_details_promo_triangle_text_margin = 2131296478;

		public static final int fe_concession_product_details_promo_triangle_view_pivot_y = 2131296479;

		public static final int fe_concession_product_details_seperator_height = 2131296480;

		public static final int fe_concession_products_fragment_count_down_text_view_margin = 2131296481;

		public static final int fe_concession_products_fragment_grid_view_coloms_spacing = 2131296482;

		public static final int fe_concession_products_fragment_information_button_left_margin = 2131296483;

		public static final int fe_concession_products_fragment_information_button_size = 2131296484;

		public static final int fe_concession_products_fragment_information_view_vertical_padding = 2131296485;

		public static final int fe_concession_products_fragment_product_image_height = 2131296486;

		public static final int fe_concession_products_fragment_product_margin = 2131296487;

		public static final int fe_concession_products_fragment_promotion_view_height = 2131296488;

		public static final int fe_concession_summary_available_coupons_padding = 2131296489;

		public static final int fe_concession_summary_footer_margin = 2131296490;

		public static final int fe_concession_summary_list_view_divider_height = 2131296491;

		public static final int fe_concession_summary_list_view_row_padding = 2131296492;

		public static final int fe_concession_summary_manage_credit_card_image_height = 2131296493;

	}
}
