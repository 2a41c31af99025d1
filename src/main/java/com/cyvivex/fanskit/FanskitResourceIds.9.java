package com.cyvivex.fanskit;

/**
 * Holds Android resource ids as int constants, one nested class per resource type. Fields set
 * inline are compile-time constants. Fields left blank and set in a static block are not, so they
 * behave differently when read from other classes.
 */
public final class FanskitResourceIds {

    /**
     * Both ids are assigned in the static block rather than inline. That makes them ordinary
     * static finals: javac does not copy their values into callers, and they cannot serve as
     * switch case labels or annotation values.
     */
    public static final class BoolRes {
        public static final int default_circle_indicator_centered;
        public static final int default_circle_indicator_snap;

        static {
            // Shown in hex, 2131165190 is 0x7F070006. Its neighbour 2131165191 is 0x7F070007, so
            // both share the 0x7F07 high half and differ only in the low 16 bits.
            default_circle_indicator_centered = 2131165190;
            default_circle_indicator_snap = 2131165191;
        }
    }

    /**
     * Fields are listed by name, but the ids do not ascend with them. For example,
     * common_signin_btn_text_dark jumps to 2131230873, right after an entry at 2131230758. Never
     * work out an id from its position in this list.
     */
    public static final class ColorRes {
        /**
         * An inline initializer makes this a compile-time constant, which javac copies into every
         * class that reads it. Changing the number here has no effect on already-compiled callers
         * until they are rebuilt.
         */
        public static final int com_facebook_blue = 2131230738;
        public static final int com_facebook_likeboxcountview_border_color = 2131230739;
        public static final int com_facebook_likeboxcountview_text_color = 2131230740;
        public static final int com_facebook_likebutton_text_color = 2131230741;
        public static final int com_facebook_likeview_text_color = 2131230742;
        public static final int com_facebook_loginview_text_color = 2131230743;
        public static final int com_facebook_picker_search_bar_background = 2131230744;
        public static final int com_facebook_picker_search_bar_text = 2131230745;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131230746;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 2131230747;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131230748;
        public static final int common_action_bar_splitter = 2131230749;
        public static final int common_signin_btn_dark_text_default = 2131230750;
        public static final int common_signin_btn_dark_text_disabled = 2131230751;
        public static final int common_signin_btn_dark_text_focused = 2131230752;
        public static final int common_signin_btn_dark_text_pressed = 2131230753;
        public static final int common_signin_btn_default_background = 2131230754;
        public static final int common_signin_btn_light_text_default = 2131230755;
        public static final int common_signin_btn_light_text_disabled = 2131230756;
        public static final int common_signin_btn_light_text_focused = 2131230757;
        public static final int common_signin_btn_light_text_pressed = 2131230758;
        public static final int common_signin_btn_text_dark = 2131230873;
        public static final int common_signin_btn_text_light = 2131230874;
        /**
         * A blank final whose single assignment is in the static block below. Java requires
         * exactly one assignment there; a missing or repeated one fails to compile.
         */
        public static final int default_circle_indicator_fill_color;
        public static final int default_circle_indicator_page_color;
        public static final int default_circle_indicator_stroke_color;
        public static final int fe_action_bar_background;
        public static final int fe_action_bar_foreground;
        public static final int fe_action_bar_home_toggle_color;
        public static final int fe_background_color = 2131230787;
        public static final int fe_canadiens_blue_color;
        public static final int fe_canadiens_blue_color_alpha_50 = 2131230789;
        public static final int fe_canadiens_dark_blue_color = 2131230790;
        public static final int fe_canadiens_red_color;
        public static final int fe_canadiens_red_color_alpha_50 = 2131230792;
        public static final int fe_event_light_background;
        public static final int fe_event_light_seperator = 2131230794;
        public static final int fe_extremely_light_gray_color = 2131230795;
        public static final int fe_guest_assist_seat_label_background_color = 2131230797;
        public static final int fe_guest_assist_seat_label_text_color = 2131230798;
        public static final int fe_interactive_background_color = 2131230799;
        public static final int fe_interactive_button_light_blue = 2131230800;
        public static final int fe_interactive_progress_pie_translucent = 2131230801;
        public static final int fe_interactive_quiz_correct_answer;
        public static final int fe_interactive_quiz_wrong_answer;
        public static final int fe_light_gray_color = 2131230804;
        public static final int fe_loading_background_color = 2131230805;
        public static final int fe_menu_item_text_color = 2131230806;
        public static final int fe_navigation_drawer_fragment_background = 2131230807;
        public static final int fe_profile_image_stroke_color;
        public static final int fe_selector_blue_segmented_button_text_color = 2131230875;
        public static final int fe_selector_button_blue_text = 2131230876;
        public static final int fe_selector_event_types_button_filter;
        public static final int fe_send_time_text_color = 2131230809;
        public static final int fe_very_light_gray_color = 2131230810;
        public static final int fe_white_alpha = 2131230811;
        public static final int ticketRedColor = 2131230839;
        public static final int viewfinder_border;
        public static final int viewfinder_laser;
        public static final int viewfinder_mask;
        public static final int vpi__background_holo_dark = 2131230843;
        public static final int vpi__background_holo_light = 2131230844;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131230845;
        public static final int vpi__bright_foreground_disabled_holo_light = 2131230846;
        public static final int vpi__bright_foreground_holo_dark = 2131230847;
        public static final int vpi__bright_foreground_holo_light = 2131230848;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131230849;
        public static final int vpi__bright_foreground_inverse_holo_light = 2131230850;
        public static final int wallet_bright_foreground_disabled_holo_light = 2131230851;
        public static final int wallet_bright_foreground_holo_dark = 2131230852;
        public static final int wallet_bright_foreground_holo_light = 2131230853;
        public static final int wallet_dim_foreground_disabled_holo_dark = 2131230854;
        public static final int wallet_dim_foreground_holo_dark = 2131230855;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131230856;
        public static final int wallet_dim_foreground_inverse_holo_dark = 2131230857;
        public static final int wallet_highlighted_text_holo_dark = 2131230858;
        public static final int wallet_highlighted_text_holo_light = 2131230859;
        public static final int wallet_hint_foreground_holo_dark = 2131230860;
        public static final int wallet_hint_foreground_holo_light = 2131230861;
        public static final int wallet_holo_blue_light = 2131230862;
        public static final int wallet_link_text_light = 2131230863;
        public static final int wallet_primary_text_holo_light = 2131230878;
        public static final int wallet_secondary_text_holo_dark = 2131230879;

        static {
            // Shown in hex, 2131230759 is 0x7F080027. Every id in this class, inline or assigned
            // here, lies in the 0x7F08 block (2131230720 to 2131296255). Reading any of these
            // fields runs this initializer first, but that is not true of the inline constants.
            default_circle_indicator_fill_color = 2131230759;
            default_circle_indicator_page_color = 2131230760;
            default_circle_indicator_stroke_color = 2131230761;
            fe_action_bar_background = 2131230784;
            fe_action_bar_foreground = 2131230785;
            fe_action_bar_home_toggle_color = 2131230786;
            fe_canadiens_blue_color = 2131230788;
            fe_canadiens_red_color = 2131230791;
            fe_event_light_background = 2131230793;
            fe_interactive_quiz_correct_answer = 2131230802;
            fe_interactive_quiz_wrong_answer = 2131230803;
            fe_profile_image_stroke_color = 2131230808;
            fe_selector_event_types_button_filter = 2131230877;
            viewfinder_border = 2131230840;
            viewfinder_laser = 2131230841;
            viewfinder_mask = 2131230842;
        }
    }

    /**
     * Every field here is set in the static block, so none is a compile-time constant. First
     * reading any of them initializes this class, and none can be a case label.
     */
    public static final class DimenIds {
        public static final int default_circle_indicator_radius;
        public static final int default_circle_indicator_stroke_width;
        public static final int fe_actionbar_profile_image_right_padding;
        public static final int fe_event_match_player_photo_border;
        public static final int fe_home_profile_picture_stroke_width;
        public static final int fe_interactive_head_to_head_predictor_slider_thumb_size;
        public static final int fe_interactive_quiz_profile_stroke_width;
        public static final int fe_interactive_quiz_score_circle_size;
        public static final int fe_profile_image_stroke;
        public static final int fe_profile_log_out_text_view_padding_right;
        public static final int fe_style_large_text_size;
        public static final int fe_upcoming_events_friends_photo_border;

        static {
            // Shown in hex, 2131296328 is 0x7F090048. All ids in this class share the 0x7F09 high
            // half.
            default_circle_indicator_radius = 2131296328;
            default_circle_indicator_stroke_width = 2131296329;
            fe_actionbar_profile_image_right_padding = 2131296425;
            fe_event_match_player_photo_border = 2131296526;
            fe_home_profile_picture_stroke_width = 2131296567;
            fe_interactive_head_to_head_predictor_slider_thumb_size = 2131296584;
            fe_interactive_quiz_profile_stroke_width = 2131296591;
            fe_interactive_quiz_score_circle_size = 2131296600;
            fe_profile_image_stroke = 2131296650;
            fe_profile_log_out_text_view_padding_right = 2131296651;
            fe_style_large_text_size = 2131296690;
            // This is the only write to this field. Keep the assignment list in step with the
            // declarations above: one entry for each blank final.
            fe_upcoming_events_friends_photo_border = 2131296721;
        }
    }

    /**
     * The four ids are consecutive, 2131034120 to 2131034123. fe_animation_fade_out is the third
     * and is set inline; the other three are set in the static block.
     */
    public static final class AnimRes {
        public static final int fe_animation_fade_in;
        public static final int fe_animation_fade_in_fade_out;
        /**
         * Inline, so callers get 2131034122 compiled in. The static-block neighbours on either
         * side are read when the class is initialized instead.
         */
        public static final int fe_animation_fade_out = 2131034122;
        public static final int fe_animation_question_points;

        static {
            // Shown in hex, 2131034120 is 0x7F050008. The whole class lives in the 0x7F05 block.
            fe_animation_fade_in = 2131034120;
            fe_animation_fade_in_fade_out = 2131034121;
            fe_animation_question_points = 2131034123;
        }
    }

    /**
     * Attribute ids start at 2130771968 (0x7F010000, abstractWheelViewStyle) and all share the
     * 0x7F01 high half. Only the two fields without initializers depend on the static block; every
     * other field is a compile-time constant.
     */
    public static final class AttrRes {
        public static final int abstractWheelViewStyle;
        public static final int adSize = 2130772014;
        public static final int adSizes = 2130772015;
        public static final int adUnitId = 2130772016;
        public static final int appTheme = 2130772213;
        public static final int auxiliary_view_position = 2130772234;
        public static final int buyButtonAppearance = 2130772220;
        public static final int buyButtonHeight = 2130772217;
        public static final int buyButtonText = 2130772219;
        public static final int buyButtonWidth = 2130772218;
        public static final int cameraBearing = 2130772039;
        public static final int cameraTargetLat = 2130772040;
        public static final int cameraTargetLng = 2130772041;
        public static final int cameraTilt = 2130772042;
        public static final int cameraZoom = 2130772043;
        /**
         * Several unrelated names, such as centered, radius, snap and style, sit side by side with
         * distinct ids. Each name maps to exactly one id within this class, so duplicates would
         * not compile.
         */
        public static final int centered = 2130771969;
        public static final int closeOnTapEnabled = 2130772087;
        public static final int confirm_logout = 2130772236;
        public static final int divider_color = 2130772019;
        public static final int done_button_background = 2130772246;
        public static final int done_button_text = 2130772244;
        public static final int environment = 2130772214;
        public static final int extra_fields = 2130772241;
        public static final int fetch_user_info = 2130772237;
        public static final int fillColor = 2130772021;
        public static final int foreground_color = 2130772231;
        public static final int fragmentMode = 2130772216;
        public static final int fragmentStyle = 2130772215;
        public static final int horizontal_alignment = 2130772235;
        public static final int isAllVisible = 2130771979;
        public static final int isCyclic = 2130771986;
        public static final int is_cropped = 2130772252;
        public static final int itemOffsetPercent = 2130771980;
        public static final int itemsDimmedAlpha = 2130771985;
        public static final int itemsPadding = 2130771981;
        public static final int login_text = 2130772238;
        public static final int logout_text = 2130772239;
        public static final int mapType = 2130772038;
        public static final int maskedWalletDetailsBackground = 2130772223;
        public static final int maskedWalletDetailsButtonBackground = 2130772225;
        public static final int maskedWalletDetailsButtonTextAppearance = 2130772224;
        public static final int maskedWalletDetailsHeaderTextAppearance = 2130772222;
        public static final int maskedWalletDetailsLogoImageType = 2130772227;
        public static final int maskedWalletDetailsLogoTextColor = 2130772226;
        public static final int maskedWalletDetailsTextAppearance = 2130772221;
        public static final int multi_select = 2130772230;
        public static final int object_id = 2130772232;
        public static final int offsetWidth = 2130772089;
        public static final int openOnTapEnabled = 2130772088;
        public static final int pageColor = 2130772022;
        public static final int ppvBackgroundColor = 2130772065;
        public static final int ppvCounterclockwise = 2130772063;
        public static final int ppvImage = 2130772071;
        public static final int ppvInverted = 2130772062;
        public static final int ppvMax = 2130772060;
        public static final int ppvProgress = 2130772059;
        public static final int ppvProgressColor = 2130772066;
        public static final int ppvProgressFillType = 2130772072;
        public static final int ppvShowStroke = 2130772068;
        public static final int ppvShowText = 2130772069;
        public static final int ppvStartAngle = 2130772061;
        public static final int ppvStrokeColor = 2130772067;
        public static final int ppvStrokeWidth = 2130772064;
        public static final int ppvTypeface = 2130772070;
        public static final int preset_size = 2130772251;
        public static final int radius = 2130772023;
        public static final int radius_in_meters = 2130772247;
        public static final int ratio_height = 2130772018;
        public static final int ratio_width = 2130772017;
        public static final int results_limit = 2130772248;
        public static final int search_text = 2130772249;
        public static final int selectedColor = 2130771973;
        public static final int selected_indicator_color = 2130772020;
        public static final int selectionDivider = 2130771984;
        public static final int selectionDividerActiveAlpha = 2130771983;
        public static final int selectionDividerDimmedAlpha = 2130771982;
        public static final int selectionDividerHeight = 2130772229;
        public static final int selectionDividerWidth = 2130772228;
        public static final int shadowDrawable = 2130772085;
        public static final int shadowWidth = 2130772086;
        public static final int show_pictures = 2130772240;
        public static final int show_search_box = 2130772250;
        public static final int show_title_bar = 2130772242;
        public static final int snap = 2130772024;
        public static final int source_id = 2130771974;
        public static final int stickTo = 2130772090;
        public static final int strokeColor = 2130772025;
        public static final int strokeWidth = 2130771975;
        public static final int style = 2130772233;
        public static final int superlv__empty = 2130772254;
        public static final int superlv__listClipToPadding = 2130772259;
        public static final int superlv__listDivider = 2130772257;
        public static final int superlv__listDividerHeight = 2130772258;
        public static final int superlv__listPadding = 2130772260;
        public static final int superlv__listPaddingBottom = 2130772262;
        public static final int superlv__listPaddingLeft = 2130772263;
        public static final int superlv__listPaddingRight = 2130772264;
        public static final int superlv__listPaddingTop = 2130772261;
        public static final int superlv__listSelector = 2130772253;
        public static final int superlv__moreProgress = 2130772255;
        public static final int superlv__progress = 2130772256;
        public static final int superlv__scrollbarStyle = 2130772265;
        public static final int superlv_mainLayoutID = 2130772266;
        public static final int svg = 2130772073;
        public static final int swipeActionLeft = 2130772104;
        public static final int swipeActionRight = 2130772105;
        public static final int swipeAnimationTime = 2130772097;
        public static final int swipeBackView = 2130772102;
        public static final int swipeCloseAllItemsWhenMoveList = 2130772100;
        public static final int swipeDrawableChecked = 2130772106;
        public static final int swipeDrawableUnchecked = 2130772107;
        public static final int swipeFrontView = 2130772101;
        public static final int swipeMode = 2130772103;
        public static final int swipeOffsetLeft = 2130772098;
        public static final int swipeOffsetRight = 2130772099;
        public static final int swipeOpenOnLongPress = 2130772096;
        public static final int text_size = 2130772095;
        public static final int title_bar_background = 2130772245;
        public static final int title_text = 2130772243;
        public static final int uiCompass = 2130772044;
        public static final int uiRotateGestures = 2130772045;
        public static final int uiScrollGestures = 2130772046;
        public static final int uiTiltGestures = 2130772047;
        public static final int uiZoomControls = 2130772048;
        public static final int uiZoomGestures = 2130772049;
        public static final int unselectedColor = 2130771977;
        public static final int useViewLifecycle = 2130772050;
        public static final int visibleItems = 2130771978;
        public static final int vpiCirclePageIndicatorStyle;
        public static final int zOrderOnTop = 2130772051;

        static {
            // Shown in hex, 2130771968 is 0x7F010000, the lowest id in this class. Entry 0 is a
            // valid id, not an unset marker.
            abstractWheelViewStyle = 2130771968;
            // 2130772212 falls between appTheme at 2130772213 and the id just below it. This list
            // is ordered by name, not by id.
            vpiCirclePageIndicatorStyle = 2130772212;
        }
    }

    /**
     * Holds a single id. Reading it initializes this nested class only, not the enclosing class or
     * its siblings.
     */
    public static final class ArrayRes {
        public static final int fe_genders_array;

        static {
            // Shown in hex, 2131099649 is 0x7F060001, in the 0x7F06 block. That differs from
            // BoolRes at 0x7F07, so ids of different types never collide even when their low
            // halves match.
            fe_genders_array = 2131099649;
        }
    }
}
