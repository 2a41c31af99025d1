package com.cyvivex.fanskit;

// Resource identifier holders: styleable attribute arrays with their indices, and string resource ids.
public final class FanskitResourceIds {

    /**
     * Attribute arrays paired with index constants. Each int[] lists attribute ids in the order a
     * TypedArray returns their values, and each Name_attr constant is a position in the Name
     * array. An index and its array must change together, because a stale index silently reads a
     * neighbouring attribute.
     */
    public static final class Styleable {
        /**
         * Worked example: fillColor = 4 reads slot 4 of CirclePageIndicator below. Slot 0 is
         * orientation, 1 is background, 2 is 2130771969, 3 is 2130771975 and 4 is 2130772021.
         */
        public static final int CirclePageIndicator_fillColor = 4;
        public static final int CirclePageIndicator_pageColor = 5;
        public static final int CirclePageIndicator_strokeWidth = 3;
        public static final int CirclePageIndicator_radius = 6;
        public static final int CirclePageIndicator_snap = 7;
        public static final int CirclePageIndicator_strokeColor = 8;
        public static final int CirclePageIndicator_centered = 2;
        /**
         * Pass this array whole to obtainStyledAttributes, so that slot positions match the index
         * constants. The two framework attributes fill slots 0 and 1. Their indices are declared
         * further down with the other loose constants, and the app ids after them run in ascending
         * order. Inserting an entry shifts every later slot, so every index from that point on
         * must be raised by one.
         */
        public static final int[] CirclePageIndicator = {
                android.R.attr.orientation,
                android.R.attr.background,
                2130771969,
                2130771975,
                2130772021,
                2130772022,
                2130772023,
                2130772024,
                2130772025
        };
        /**
         * The array has a single slot, so its only index is 0.
         */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int[] ViewPagerIndicator = {
                2130772212
        };
        /**
         * The framework attributes textSize, textColor and text take slots 0 to 2, so the ppv
         * attributes start at slot 3. For example, ppvImage = 15 reads 2130772071.
         */
        public static final int ProgressPieView_ppvCounterclockwise = 7;
        public static final int ProgressPieView_ppvProgress = 3;
        public static final int ProgressPieView_ppvBackgroundColor = 9;
        public static final int ProgressPieView_ppvProgressColor = 10;
        public static final int ProgressPieView_ppvStrokeColor = 11;
        public static final int ProgressPieView_ppvMax = 4;
        public static final int ProgressPieView_ppvStartAngle = 5;
        public static final int ProgressPieView_ppvShowText = 13;
        public static final int ProgressPieView_ppvStrokeWidth = 8;
        public static final int ProgressPieView_android_textColor = 1;
        public static final int ProgressPieView_ppvTypeface = 14;
        public static final int ProgressPieView_ppvInverted = 6;
        public static final int ProgressPieView_android_text = 2;
        public static final int ProgressPieView_ppvShowStroke = 12;
        public static final int ProgressPieView_android_textSize = 0;
        public static final int ProgressPieView_ppvImage = 15;
        public static final int ProgressPieView_ppvProgressFillType = 16;
        /**
         * This array has 17 entries, and ppvProgressFillType = 16 is the last slot. The indices 0
         * to 16 are each used exactly once by the constants above.
         */
        public static final int[] ProgressPieView = {
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.text,
                2130772059,
                2130772060,
                2130772061,
                2130772062,
                2130772063,
                2130772064,
                2130772065,
                2130772066,
                2130772067,
                2130772068,
                2130772069,
                2130772070,
                2130772071,
                2130772072
        };
        /**
         * The indices 0 to 5 cover all six entries, and shadowDrawable at 0 reads 2130772085.
         */
        public static final int SlidingLayer_shadowWidth = 1;
        public static final int SlidingLayer_openOnTapEnabled = 3;
        public static final int SlidingLayer_closeOnTapEnabled = 2;
        public static final int SlidingLayer_stickTo = 5;
        public static final int SlidingLayer_offsetWidth = 4;
        public static final int SlidingLayer_shadowDrawable = 0;
        public static final int[] SlidingLayer = {
                2130772085,
                2130772086,
                2130772087,
                2130772088,
                2130772089,
                2130772090
        };
        /**
         * The fourteen MapAttrs indices run from 0 to 13 with no gaps. For example,
         * cameraTargetLat = 2 reads 2130772040 and zOrderOnTop = 13 reads 2130772051.
         */
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_zOrderOnTop = 13;
        /**
         * The order here must stay ascending and aligned with the indices above, because
         * reordering entries without renumbering swaps which value each constant reads.
         */
        public static final int[] MapAttrs = {
                2130772038,
                2130772039,
                2130772040,
                2130772041,
                2130772042,
                2130772043,
                2130772044,
                2130772045,
                2130772046,
                2130772047,
                2130772048,
                2130772049,
                2130772050,
                2130772051
        };
        /**
         * The array has a single slot, so the svg index is 0.
         */
        public static final int SVGImageView_svg = 0;
        public static final int[] SVGImageView = {
                2130772073
        };
        /**
         * The twelve SwipeListView indices run from 0 to 11, one per entry in the array below. For
         * example, swipeOpenOnLongPress = 0 reads 2130772096.
         */
        public static final int SwipeListView_swipeActionLeft = 8;
        public static final int SwipeListView_swipeMode = 7;
        public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
        public static final int SwipeListView_swipeAnimationTime = 1;
        public static final int SwipeListView_swipeDrawableUnchecked = 11;
        public static final int SwipeListView_swipeFrontView = 5;
        public static final int SwipeListView_swipeBackView = 6;
        public static final int SwipeListView_swipeActionRight = 9;
        public static final int SwipeListView_swipeOffsetLeft = 2;
        public static final int SwipeListView_swipeOpenOnLongPress = 0;
        public static final int SwipeListView_swipeDrawableChecked = 10;
        public static final int SwipeListView_swipeOffsetRight = 3;
        public static final int[] SwipeListView = {
                2130772096,
                2130772097,
                2130772098,
                2130772099,
                2130772100,
                2130772101,
                2130772102,
                2130772103,
                2130772104,
                2130772105,
                2130772106,
                2130772107
        };
        /**
         * The array has a single slot, so text_size reads index 0.
         */
        public static final int StatsLinearLayout_text_size = 0;
        public static final int[] StatsLinearLayout = {
                2130772095
        };
        /**
         * The fourteen superlistview indices run from 0 to 13. superlv_mainLayoutID takes the last
         * slot, 13, which holds 2130772266.
         */
        public static final int superlistview_superlv__moreProgress = 2;
        public static final int superlistview_superlv__listClipToPadding = 6;
        public static final int superlistview_superlv__progress = 3;
        public static final int superlistview_superlv__listPaddingLeft = 10;
        public static final int superlistview_superlv__listPadding = 7;
        public static final int superlistview_superlv__listPaddingRight = 11;
        public static final int superlistview_superlv__empty = 1;
        public static final int superlistview_superlv__listDivider = 4;
        public static final int superlistview_superlv__scrollbarStyle = 12;
        public static final int superlistview_superlv__listDividerHeight = 5;
        public static final int superlistview_superlv_mainLayoutID = 13;
        public static final int superlistview_superlv__listPaddingTop = 8;
        public static final int superlistview_superlv__listPaddingBottom = 9;
        public static final int superlistview_superlv__listSelector = 0;
        public static final int[] superlistview = {
                2130772253,
                2130772254,
                2130772255,
                2130772256,
                2130772257,
                2130772258,
                2130772259,
                2130772260,
                2130772261,
                2130772262,
                2130772263,
                2130772264,
                2130772265,
                2130772266
        };
        /**
         * The nine AbstractWheelView indices run from 0 to 8. For example, visibleItems = 0 reads
         * 2130771978 and isCyclic = 8 reads 2130771986.
         */
        public static final int AbstractWheelView_itemsPadding = 3;
        public static final int AbstractWheelView_selectionDividerActiveAlpha = 5;
        public static final int AbstractWheelView_itemsDimmedAlpha = 7;
        public static final int AbstractWheelView_selectionDivider = 6;
        public static final int AbstractWheelView_visibleItems = 0;
        public static final int AbstractWheelView_selectionDividerDimmedAlpha = 4;
        public static final int AbstractWheelView_isCyclic = 8;
        public static final int AbstractWheelView_itemOffsetPercent = 2;
        public static final int AbstractWheelView_isAllVisible = 1;
        public static final int[] AbstractWheelView = {
                2130771978,
                2130771979,
                2130771980,
                2130771981,
                2130771982,
                2130771983,
                2130771984,
                2130771985,
                2130771986
        };
        /**
         * These indices belong to arrays declared later in this class. Each index only means
         * something against the array that shares its prefix.
         */
        public static final int AnalyticsImageButton_source_id = 0;
        /**
         * AnalyticsButton and AnalyticsImageButton each hold the same single id, 2130771974, so
         * one attribute feeds both and both read it at slot 0.
         */
        public static final int AnalyticsButton_source_id = 0;
        public static final int AspectRatioImageView_ratio_height = 1;
        public static final int AspectRatioImageView_ratio_width = 0;
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int com_facebook_login_view_login_text = 2;
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_fetch_user_info = 1;
        /**
         * These are the framework slots at the start of the CirclePageIndicator array above.
         * Orientation is at 0 and background at 1, ahead of the app attributes at 2 to 8.
         */
        public static final int CirclePageIndicator_android_background = 1;
        public static final int CirclePageIndicator_android_orientation = 0;
        public static final int WalletFragmentOptions_appTheme = 0;
        public static final int WalletFragmentOptions_fragmentStyle = 2;
        public static final int WalletFragmentOptions_fragmentMode = 3;
        public static final int WalletFragmentOptions_environment = 1;
        public static final int com_facebook_profile_picture_view_preset_size = 0;
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        /**
         * The eleven WalletFragmentStyle indices run from 0 to 10. For example, buyButtonHeight =
         * 0 reads 2130772217 and maskedWalletDetailsLogoImageType = 10 reads 2130772227.
         */
        public static final int WalletFragmentStyle_buyButtonHeight = 0;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
        public static final int WalletFragmentStyle_buyButtonWidth = 1;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
        public static final int WalletFragmentStyle_buyButtonText = 2;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
        public static final int WalletFragmentStyle_buyButtonAppearance = 3;
        public static final int com_facebook_like_view_style = 2;
        public static final int com_facebook_like_view_auxiliary_view_position = 3;
        public static final int com_facebook_like_view_foreground_color = 0;
        public static final int com_facebook_like_view_horizontal_alignment = 4;
        public static final int com_facebook_like_view_object_id = 1;
        public static final int com_facebook_picker_fragment_title_text = 3;
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        /**
         * WheelVerticalView and WheelHorizontalView each have a one-slot array with a different
         * id, so both indices are 0 even though they read different attributes.
         */
        public static final int WheelVerticalView_selectionDividerHeight = 0;
        public static final int WheelHorizontalView_selectionDividerWidth = 0;
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        public static final int AttributedSlidingTabLayout_selected_indicator_color = 1;
        public static final int AttributedSlidingTabLayout_divider_color = 0;
        /**
         * AdsAttrs reads adSize from slot 0, adSizes from slot 1 and adUnitId from slot 2. This
         * matches the order of the array below rather than the order these constants are declared
         * in.
         */
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int AdsAttrs_adSizes = 1;
        public static final int[] AdsAttrs = {
                2130772014,
                2130772015,
                2130772016
        };
        /**
         * This holds the same id as AnalyticsImageButton, so changing it in one array without the
         * other splits the shared source_id attribute.
         */
        public static final int[] AnalyticsButton = {
                2130771974
        };
        public static final int[] AnalyticsImageButton = {
                2130771974
        };
        public static final int[] AspectRatioImageView = {
                2130772017,
                2130772018
        };
        public static final int[] AttributedSlidingTabLayout = {
                2130772019,
                2130772020
        };
        /**
         * The four WalletFragmentOptions indices run from 0 to 3. For example, appTheme = 0 reads
         * 2130772213 and fragmentMode = 3 reads 2130772216.
         */
        public static final int[] WalletFragmentOptions = {
                2130772213,
                2130772214,
                2130772215,
                2130772216
        };
        public static final int[] WalletFragmentStyle = {
                2130772217,
                2130772218,
                2130772219,
                2130772220,
                2130772221,
                2130772222,
                2130772223,
                2130772224,
                2130772225,
                2130772226,
                2130772227
        };
        public static final int[] WheelHorizontalView = {
                2130772228
        };
        public static final int[] WheelVerticalView = {
                2130772229
        };
        public static final int[] com_facebook_friend_picker_fragment = {
                2130772230
        };
        /**
         * The com_facebook_like_view indices run from 0 to 4. For example, foreground_color = 0
         * reads 2130772231 and horizontal_alignment = 4 reads 2130772235.
         */
        public static final int[] com_facebook_like_view = {
                2130772231,
                2130772232,
                2130772233,
                2130772234,
                2130772235
        };
        public static final int[] com_facebook_login_view = {
                2130772236,
                2130772237,
                2130772238,
                2130772239
        };
        /**
         * The com_facebook_picker_fragment indices run from 0 to 6. For example, show_pictures = 0
         * reads 2130772240 and done_button_background = 6 reads 2130772246.
         */
        public static final int[] com_facebook_picker_fragment = {
                2130772240,
                2130772241,
                2130772242,
                2130772243,
                2130772244,
                2130772245,
                2130772246
        };
        public static final int[] com_facebook_place_picker_fragment = {
                2130772247,
                2130772248,
                2130772249,
                2130772250
        };
        public static final int[] com_facebook_profile_picture_view = {
                2130772251,
                2130772252
        };
    }

    /**
     * String resource ids are passed directly to getString or getText. Unlike the Styleable
     * indices, each value identifies a resource itself, not a position in an array.
     */
    public static final class StringIds {
        /**
         * These constants are not in numeric order, and the values skip some numbers, such as
         * between decline and fe_account_creation_chose_email_client. Only the value matters, so
         * reordering declarations changes nothing.
         */
        public static final int com_facebook_tooltip_default = 2131492907;
        public static final int com_facebook_loading = 2131492889;
        public static final int com_facebook_internet_permission_error_title = 2131492886;
        public static final int com_facebook_picker_done_button_text = 2131492898;
        public static final int accept = 2131492880;
        public static final int com_facebook_choose_friends = 2131492882;
        public static final int com_facebook_dialogloginactivity_ok_button = 2131492883;
        public static final int com_facebook_image_download_unknown_error = 2131492884;
        public static final int com_facebook_internet_permission_error_message = 2131492885;
        public static final int com_facebook_like_button_liked = 2131492887;
        public static final int com_facebook_like_button_not_liked = 2131492888;
        public static final int com_facebook_loginview_cancel_action = 2131492890;
        public static final int com_facebook_loginview_log_in_button = 2131492891;
        public static final int com_facebook_loginview_log_out_action = 2131492892;
        public static final int com_facebook_loginview_log_out_button = 2131492893;
        public static final int com_facebook_loginview_logged_in_as = 2131492894;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131492895;
        public static final int com_facebook_logo_content_description = 2131492896;
        public static final int com_facebook_nearby = 2131492897;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131492899;
        public static final int com_facebook_placepicker_subtitle_format = 2131492900;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131492901;
        public static final int com_facebook_requesterror_password_changed = 2131492902;
        public static final int com_facebook_requesterror_permissions = 2131492903;
        public static final int com_facebook_requesterror_reconnect = 2131492904;
        public static final int com_facebook_requesterror_relogin = 2131492905;
        public static final int com_facebook_requesterror_web_login = 2131492906;
        public static final int com_facebook_usersettingsfragment_log_in_button = 2131492908;
        public static final int com_facebook_usersettingsfragment_logged_in = 2131492909;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 2131492910;
        public static final int common_android_wear_notification_needs_update_text = 2131492911;
        public static final int common_android_wear_update_text = 2131492912;
        public static final int common_android_wear_update_title = 2131492913;
        public static final int common_google_play_services_enable_button = 2131492914;
        public static final int common_google_play_services_enable_text = 2131492915;
        public static final int common_google_play_services_enable_title = 2131492916;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131492917;
        public static final int common_google_play_services_install_button = 2131492918;
        public static final int common_google_play_services_install_text_phone = 2131492919;
        public static final int common_google_play_services_install_text_tablet = 2131492920;
        public static final int common_google_play_services_install_title = 2131492921;
        public static final int common_google_play_services_invalid_account_text = 2131492922;
        public static final int common_google_play_services_invalid_account_title = 2131492923;
        public static final int common_google_play_services_needs_enabling_title = 2131492924;
        public static final int common_google_play_services_network_error_text = 2131492925;
        public static final int common_google_play_services_network_error_title = 2131492926;
        public static final int common_google_play_services_notification_needs_installation_title = 2131492927;
        public static final int common_google_play_services_notification_needs_update_title = 2131492928;
        public static final int common_google_play_services_notification_ticker = 2131492929;
        public static final int common_google_play_services_unknown_issue = 2131492930;
        public static final int common_google_play_services_unsupported_text = 2131492931;
        public static final int common_google_play_services_unsupported_title = 2131492932;
        public static final int common_google_play_services_update_button = 2131492933;
        public static final int common_google_play_services_update_text = 2131492934;
        public static final int common_google_play_services_update_title = 2131492935;
        public static final int common_open_on_phone = 2131492936;
        public static final int common_signin_button_text = 2131492937;
        public static final int common_signin_button_text_long = 2131492938;
        public static final int create_calendar_message = 2131492939;
        public static final int create_calendar_title = 2131492940;
        public static final int decline = 2131492941;
        public static final int fe_account_creation_chose_email_client = 2131492944;
        public static final int fe_account_creation_contact_us = 2131492945;
        public static final int fe_account_creation_contact_us_email = 2131492946;
        public static final int fe_account_creation_contact_us_no_email_app_instaled = 2131492947;
        public static final int fe_account_creation_dob_information_popup_message = 2131492948;
        public static final int fe_account_creation_dob_information_popup_title = 2131492949;
        public static final int fe_account_creation_email_information_popup_message = 2131492950;
        public static final int fe_account_creation_email_information_popup_title = 2131492951;
        public static final int fe_account_creation_min_age_condition = 2131492952;
        public static final int fe_account_creation_phone_information_popup_message = 2131492953;
        public static final int fe_account_creation_phone_information_popup_title = 2131492954;
        public static final int fe_account_creation_required_fields_title = 2131492955;
    }
}
