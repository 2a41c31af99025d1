/*
 * Holds Android resource ids as int fields in nested holder classes, one per kind of resource,
 * with no methods and no logic beyond giving each field its value. Styleable pairs attribute-id
 * arrays with index constants that name positions in them, and AttrRes holds most of the same ids
 * as plain values, so an edit to one side has to be mirrored on the other. Most fields get literal
 * values. Others are blank finals set in their class's static block, and DimenIds also copies many
 * values from R.dimen. Each nested class is initialized on its own, the first time code reads one
 * of its fields that is not a compile-time constant.
 */
package com.cyvivex.fanskit;

// Resource identifier holders: styleable attribute arrays with their indices, and one nested class of ids per resource type.
public final class FanskitResourceIds {

    /**
     * Each int[] here lists attribute ids, and each constant named Array_attribute gives a
     * position in the array of that name. A TypedArray read with one of these arrays keeps the
     * same order, so the index picks out one attribute's value. Worked check:
     * CirclePageIndicator_fillColor is 4, element 4 of CirclePageIndicator is 2130772021, and
     * AttrRes.fillColor is also 2130772021. Inserting, removing or moving an element shifts every
     * later position, so every index constant carrying that array's prefix has to be renumbered,
     * including ones declared far from the array.
     */
    public static final class Styleable {
        /**
         * The CirclePageIndicator indices are declared in a different order from the array, which
         * is harmless because only the number counts. fillColor 4, pageColor 5, radius 6, snap 7
         * and strokeColor 8 read 2130772021 through 2130772025, one step of id per step of index.
         * The two indices for the platform entries at positions 0 and 1 are declared much further
         * down, among the loose index constants.
         */
        public static final int CirclePageIndicator_fillColor = 4;
        public static final int CirclePageIndicator_pageColor = 5;
        /**
         * strokeWidth is 3 and reads element 3, 2130771975, which is AttrRes.strokeWidth.
         * centered, at 2, reads 2130771969, which is AttrRes.centered. Both ids are well below the
         * run that starts at 2130772021, yet they still sit before it, so the array stays in
         * ascending order.
         */
        public static final int CirclePageIndicator_strokeWidth = 3;
        public static final int CirclePageIndicator_radius = 6;
        public static final int CirclePageIndicator_snap = 7;
        public static final int CirclePageIndicator_strokeColor = 8;
        public static final int CirclePageIndicator_centered = 2;
        /**
         * Nine entries: android.R.attr.orientation at 0, android.R.attr.background at 1, then
         * seven custom ids in ascending order. The index constants for this array use 0 through 8
         * once each, so every element is reachable. A TypedArray built from it has length 9, and
         * an index of 9 or more falls outside it. Styled-attribute lookup expects the ids of such
         * an array in ascending order, so a new id goes where its value fits, and every index from
         * that position on moves up by one.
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
         * ViewPagerIndicator has one entry, so 0 is its only valid index. The entry 2130772212 is
         * the value AttrRes.vpiCirclePageIndicatorStyle gets in AttrRes's static block rather than
         * from an initializer. Changing that id therefore means editing this array and that static
         * assignment together; a search among field initializers alone would not turn up the
         * second place.
         */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        /**
         * One-element array; a TypedArray read with it has length 1, so only
         * ViewPagerIndicator_vpiCirclePageIndicatorStyle, which is 0, is a usable index.
         */
        public static final int[] ViewPagerIndicator = {
                2130772212
        };
        /**
         * ProgressPieView has 17 entries, and its index constants use each of 0 through 16 once,
         * declared out of order. Worked example: ppvCounterclockwise is 7, element 7 is
         * 2130772063, and AttrRes.ppvCounterclockwise is 2130772063. Likewise ppvMax is 4 and
         * reads 2130772060, the value of AttrRes.ppvMax.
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
        /**
         * Indices with the android_ prefix point at the platform entries at the front of the
         * array: android_textSize 0, android_textColor 1 and android_text 2 read
         * android.R.attr.textSize, textColor and text. Because they share one array with the
         * custom ids, a single TypedArray returns platform and custom values together.
         */
        public static final int ProgressPieView_android_textColor = 1;
        public static final int ProgressPieView_ppvTypeface = 14;
        public static final int ProgressPieView_ppvInverted = 6;
        public static final int ProgressPieView_android_text = 2;
        public static final int ProgressPieView_ppvShowStroke = 12;
        public static final int ProgressPieView_android_textSize = 0;
        public static final int ProgressPieView_ppvImage = 15;
        public static final int ProgressPieView_ppvProgressFillType = 16;
        /**
         * Three platform entries come first, then fourteen custom ids that run 2130772059 through
         * 2130772072 with no gaps. In this array a custom attribute's index is its id minus
         * 2130772059 plus 3. ppvImage at 2130772071 gives 12 + 3 = 15, matching
         * ProgressPieView_ppvImage, and ppvProgressFillType at 2130772072 gives 16, the last
         * index. The formula holds only while the run stays unbroken and the platform entries stay
         * in front.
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
         * SlidingLayer's six ids run 2130772085 through 2130772090 with no platform entries, so
         * each index is the id minus 2130772085. stickTo is 5 because AttrRes.stickTo is
         * 2130772090, and shadowDrawable is 0 because it holds the first id, 2130772085.
         */
        public static final int SlidingLayer_shadowWidth = 1;
        public static final int SlidingLayer_openOnTapEnabled = 3;
        public static final int SlidingLayer_closeOnTapEnabled = 2;
        public static final int SlidingLayer_stickTo = 5;
        public static final int SlidingLayer_offsetWidth = 4;
        public static final int SlidingLayer_shadowDrawable = 0;
        /**
         * Six entries, indices 0 to 5. openOnTapEnabled at 3 reads 2130772088 and
         * closeOnTapEnabled at 2 reads 2130772087, one below it, both matching the AttrRes fields
         * of the same names.
         */
        public static final int[] SlidingLayer = {
                2130772085,
                2130772086,
                2130772087,
                2130772088,
                2130772089,
                2130772090
        };
        /**
         * MapAttrs holds fourteen consecutive ids, 2130772038 to 2130772051, so each index is the
         * id minus 2130772038. uiRotateGestures is 7 and reads 2130772045, the value of
         * AttrRes.uiRotateGestures; mapType at 0 reads 2130772038, the value of AttrRes.mapType.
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
        /**
         * zOrderOnTop at 13 is the highest index and reads the last element, 2130772051. With
         * fourteen elements, 13 is also the largest index a TypedArray from this array accepts.
         */
        public static final int MapAttrs_zOrderOnTop = 13;
        /**
         * Fourteen ascending ids with no platform attributes; the index constants above name every
         * position from 0 to 13 once, in scattered order.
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
         * SVGImageView is a one-element array, so SVGImageView_svg can only be 0; its entry
         * 2130772073 equals AttrRes.svg.
         */
        public static final int SVGImageView_svg = 0;
        public static final int[] SVGImageView = {
                2130772073
        };
        /**
         * SwipeListView's twelve ids run 2130772096 through 2130772107, so each index is the id
         * minus 2130772096. swipeActionLeft is 8 and reads 2130772104, the value of
         * AttrRes.swipeActionLeft. swipeOpenOnLongPress at 0 and swipeDrawableUnchecked at 11 take
         * the two ends of the run.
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
        /**
         * Twelve entries in ascending order with no platform attributes; the index constants above
         * name every position from 0 to 11 once.
         */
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
         * StatsLinearLayout_text_size is 0 in a one-entry array whose entry, 2130772095, is
         * AttrRes.text_size; the underscore form of the attribute name is kept as it stands.
         */
        public static final int StatsLinearLayout_text_size = 0;
        public static final int[] StatsLinearLayout = {
                2130772095
        };
        /**
         * The superlistview array has a lower-case name, and its index constants repeat that name
         * before the attribute, as in superlistview_superlv__moreProgress. Its fourteen ids run
         * 2130772253 through 2130772266, so each index is the id minus 2130772253: moreProgress is
         * AttrRes.superlv__moreProgress, 2130772255, which gives 2.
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
        /**
         * superlv_mainLayoutID has one underscore where its siblings have two, so callers must
         * spell it exactly that way. It holds 13, the last position, and reads 2130772266, the
         * value of AttrRes.superlv_mainLayoutID.
         */
        public static final int superlistview_superlv_mainLayoutID = 13;
        public static final int superlistview_superlv__listPaddingTop = 8;
        public static final int superlistview_superlv__listPaddingBottom = 9;
        public static final int superlistview_superlv__listSelector = 0;
        /**
         * Fourteen entries, indices 0 to 13; listSelector at 0 and mainLayoutID at 13 are the two
         * ends.
         */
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
         * AbstractWheelView's nine ids run 2130771978 through 2130771986, so each index is the id
         * minus 2130771978. isCyclic is 8 because AttrRes.isCyclic is 2130771986, and visibleItems
         * is 0 because AttrRes.visibleItems is 2130771978.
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
        /**
         * Nine entries, indices 0 to 8. AttrRes.abstractWheelViewStyle, 2130771968, is not among
         * them; it is a separate attribute id held in AttrRes.
         */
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
         * Both source_id indices are 0, but they belong to two separate arrays,
         * AnalyticsImageButton and AnalyticsButton, declared further down. Each of those arrays
         * holds the single id 2130771974, which is AttrRes.source_id, so either array returns the
         * same attribute. They are two distinct array objects with equal contents, not one shared
         * instance.
         */
        public static final int AnalyticsImageButton_source_id = 0;
        public static final int AnalyticsButton_source_id = 0;
        /**
         * AspectRatioImageView lists ratio_width first: its array is {2130772017, 2130772018},
         * AttrRes.ratio_width then AttrRes.ratio_height, so ratio_width is 0 and ratio_height is 1
         * even though height is declared first here.
         */
        public static final int AspectRatioImageView_ratio_height = 1;
        public static final int AspectRatioImageView_ratio_width = 0;
        /**
         * The com_facebook_login_view indices 0 to 3 follow its four-entry array: confirm_logout 0
         * reads 2130772236, fetch_user_info 1 reads 2130772237, and login_text 2 and logout_text 3
         * read 2130772238 and 2130772239, the AttrRes values of the same names.
         */
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int com_facebook_login_view_login_text = 2;
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_fetch_user_info = 1;
        /**
         * These two indices belong to the CirclePageIndicator array at the top of this class, not
         * to anything nearby. orientation is 0 and background is 1 because that array lists
         * android.R.attr.orientation first and android.R.attr.background second.
         */
        public static final int CirclePageIndicator_android_background = 1;
        public static final int CirclePageIndicator_android_orientation = 0;
        /**
         * WalletFragmentOptions uses indices 0 to 3 over ids 2130772213 through 2130772216.
         * environment is 1 because AttrRes.environment is 2130772214, one above AttrRes.appTheme
         * at index 0.
         */
        public static final int WalletFragmentOptions_appTheme = 0;
        public static final int WalletFragmentOptions_fragmentStyle = 2;
        public static final int WalletFragmentOptions_fragmentMode = 3;
        public static final int WalletFragmentOptions_environment = 1;
        /**
         * com_facebook_profile_picture_view has two entries: preset_size 0 reads 2130772251 and
         * is_cropped 1 reads 2130772252, matching AttrRes.preset_size and AttrRes.is_cropped.
         */
        public static final int com_facebook_profile_picture_view_preset_size = 0;
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        /**
         * WalletFragmentStyle indices span 0 to 10 over eleven ids from 2130772217 to 2130772227,
         * so each is the id minus 2130772217. maskedWalletDetailsLogoImageType at 10 reads
         * 2130772227 and buyButtonAppearance at 3 reads 2130772220, both matching AttrRes.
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
        /**
         * com_facebook_like_view indices 0 to 4 cover 2130772231 through 2130772235. style, at 2,
         * reads 2130772233, which is AttrRes.style; horizontal_alignment, at 4, reads the last
         * entry.
         */
        public static final int com_facebook_like_view_style = 2;
        public static final int com_facebook_like_view_auxiliary_view_position = 3;
        public static final int com_facebook_like_view_foreground_color = 0;
        public static final int com_facebook_like_view_horizontal_alignment = 4;
        public static final int com_facebook_like_view_object_id = 1;
        /**
         * com_facebook_picker_fragment indices 0 to 6 cover 2130772240 through 2130772246.
         * title_text at 3 reads 2130772243 and done_button_background at 6 reads 2130772246,
         * matching the AttrRes fields of those names.
         */
        public static final int com_facebook_picker_fragment_title_text = 3;
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        /**
         * These two index constants are both 0 but point into different one-entry arrays:
         * WheelVerticalView holds 2130772229, AttrRes.selectionDividerHeight, and
         * WheelHorizontalView holds 2130772228, AttrRes.selectionDividerWidth. Passing the other
         * array with index 0 reads the other attribute, so each index has to be used with its own
         * array.
         */
        public static final int WheelVerticalView_selectionDividerHeight = 0;
        public static final int WheelHorizontalView_selectionDividerWidth = 0;
        /**
         * com_facebook_place_picker_fragment indices 0 to 3 cover 2130772247 through 2130772250.
         * radius_in_meters is 0 and show_search_box is 3, in array order rather than declaration
         * order.
         */
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        /**
         * multi_select is the only index of com_facebook_friend_picker_fragment, whose single
         * entry, 2130772230, equals AttrRes.multi_select.
         */
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        /**
         * AttributedSlidingTabLayout lists divider_color (2130772019) before
         * selected_indicator_color (2130772020), which is why the indices are 0 and 1 in that
         * order.
         */
        public static final int AttributedSlidingTabLayout_selected_indicator_color = 1;
        public static final int AttributedSlidingTabLayout_divider_color = 0;
        /**
         * AdsAttrs indices follow its array {2130772014, 2130772015, 2130772016}: adSize 0,
         * adSizes 1 and adUnitId 2, each matching the AttrRes field of the same name. This is the
         * first group whose array is declared right below its indices.
         */
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int AdsAttrs_adSizes = 1;
        /**
         * Three consecutive ascending ids; adding one means renumbering every index at or above
         * its new position.
         */
        public static final int[] AdsAttrs = {
                2130772014,
                2130772015,
                2130772016
        };
        /**
         * AnalyticsButton holds only 2130771974, AttrRes.source_id, and is indexed by
         * AnalyticsButton_source_id, which is 0.
         */
        public static final int[] AnalyticsButton = {
                2130771974
        };
        /**
         * Same single entry as AnalyticsButton, but a separate array object; writing to or editing
         * one array leaves the other unchanged, so a new attribute meant for both has to be added
         * to both.
         */
        public static final int[] AnalyticsImageButton = {
                2130771974
        };
        /**
         * ratio_width's id, 2130772017, is one less than ratio_height's, 2130772018, which is why
         * width sits at index 0 once the array is kept ascending.
         */
        public static final int[] AspectRatioImageView = {
                2130772017,
                2130772018
        };
        /**
         * Two ids, 2130772019 and 2130772020, one apart; AttrRes.divider_color and
         * AttrRes.selected_indicator_color carry the same two values.
         */
        public static final int[] AttributedSlidingTabLayout = {
                2130772019,
                2130772020
        };
        /**
         * Four ids, 2130772213 to 2130772216, in the order appTheme, environment, fragmentStyle,
         * fragmentMode; the WalletFragmentOptions_ indices 0 to 3 follow that order.
         */
        public static final int[] WalletFragmentOptions = {
                2130772213,
                2130772214,
                2130772215,
                2130772216
        };
        /**
         * Eleven consecutive ids from 2130772217 to 2130772227; the four buyButton ids take
         * positions 0 to 3 and the seven maskedWalletDetails ids take 4 to 10.
         */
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
        /**
         * A separate one-entry array from WheelVerticalView's; the two ids differ by one,
         * 2130772228 here and 2130772229 there.
         */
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
         * Five ids from 2130772231 to 2130772235 in the order foreground_color, object_id, style,
         * auxiliary_view_position, horizontal_alignment, which the com_facebook_like_view_ indices
         * 0 to 4 follow.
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
         * Seven ids, 2130772240 to 2130772246. The done_button_ and title_ attributes interleave
         * in value order: done_button_text at 4 sits between title_text at 3 and
         * title_bar_background at 5.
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
        /**
         * Four ids, 2130772247 to 2130772250, continuing straight on from the picker fragment's
         * last id, 2130772246.
         */
        public static final int[] com_facebook_place_picker_fragment = {
                2130772247,
                2130772248,
                2130772249,
                2130772250
        };
        /**
         * Two ids, 2130772251 and 2130772252; the superlistview ids start right after them, at
         * 2130772253.
         */
        public static final int[] com_facebook_profile_picture_view = {
                2130772251,
                2130772252
        };
    }

    /**
     * String resource ids are passed directly to getString or getText. Unlike the Styleable
     * indices, each value identifies a resource itself, not a position in an array.
     * <p>
     * Two kinds of field sit side by side here. Fields with an initializer, such as
     * fe_podium_first_position, are compile-time constants. javac copies their values into every
     * class that reads them, so a changed value reaches a caller only after that caller is
     * recompiled. Reading one also does not trigger this class's static initializer. Fields
     * without an initializer are blank finals filled in by the static block below. Callers read
     * those at run time, and the first such read initializes StringIds. They cannot be used as
     * switch case labels or annotation values.
     */
    public static final class StringIds {
        /**
         * The com_facebook_ and common_ ids in this first run are not in value order:
         * com_facebook_tooltip_default is 2131492907 yet comes before com_facebook_loading at
         * 2131492889. Position in the class carries no meaning, so a new field can go anywhere,
         * but its number must be the one its resource has. Every field in this run has a literal
         * initializer.
         */
        public static final int com_facebook_tooltip_default = 2131492907;
        public static final int com_facebook_loading = 2131492889;
        public static final int com_facebook_internet_permission_error_title = 2131492886;
        public static final int com_facebook_picker_done_button_text = 2131492898;
        /**
         * accept, 2131492880, is the smallest string id in this class; the com_facebook_ ids below
         * pick up at 2131492882.
         */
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
        /**
         * catetory is spelled as it stands. Renaming a constant field breaks every reader's
         * compilation, even though the value those readers hold was copied in at their last
         * compile.
         */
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
        /**
         * The common_ ids run from 2131492911 to 2131492938 in declaration order, continuing
         * directly from com_facebook_usersettingsfragment_not_logged_in at 2131492910.
         */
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
        /**
         * create_calendar_message 2131492939, create_calendar_title 2131492940 and decline
         * 2131492941 carry on the same run one step at a time.
         */
        public static final int create_calendar_message = 2131492939;
        public static final int create_calendar_title = 2131492940;
        public static final int decline = 2131492941;
        /**
         * The fe_account_creation_ ids jump to 2131492944 and then rise by one per line up to
         * 2131492955 for fe_account_creation_required_fields_title, the last decimal literal
         * before the hexadecimal section.
         */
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

        /**
         * From here the literals are hexadecimal. 0x7f0c005c is 2131492956 in decimal, one above
         * the 2131492955 just before it, so the hex fields continue the same sequence. A hex
         * literal is as constant as a decimal one, so these fields stay constant variables.
         */
        public static final int fe_account_creation_screen_label_title=0x7f0c005c;

        public static final int fe_account_title=0x7f0c005d;

        public static final int fe_add_credit_card_title=0x7f0c005e;

        /**
         * A blank final; the static block sets it to 2131492959, which is 0x7f0c005f, exactly
         * between fe_add_credit_card_title at 0x7f0c005e and
         * fe_added_credit_card_cvv_placeholder_title at 0x7f0c0060. Many blank finals below sit in
         * such one-value holes between literal neighbours.
         */
        public static final int fe_add_to_cart_title;

        public static final int fe_added_credit_card_cvv_placeholder_title=0x7f0c0060;

        public static final int fe_added_credit_card_date_placeholder_title=0x7f0c0061;

        public static final int fe_added_credit_card_number_placeholder_title=0x7f0c0062;

        /**
         * Assigned 2131492963 in the static block, that is 0x7f0c0063, between 0x7f0c0062 above
         * and 0x7f0c0064 below.
         */
        public static final int fe_added_credit_card_security_code_info_message;

        public static final int fe_added_credit_card_title=0x7f0c0064;

        /**
         * fe_all gets 2131492965, or 0x7f0c0065, the slot between fe_added_credit_card_title
         * (0x7f0c0064) and fe_analytics_event_type_api_calls (0x7f0c0066).
         */
        public static final int fe_all;

        /**
         * The fe_analytics_event_type_ ids occupy 0x7f0c0066 to 0x7f0c0074, decimal 2131492966 to
         * 2131492980; button and cell_select take 2131492967 and 2131492968 from the static block.
         */
        public static final int fe_analytics_event_type_api_calls=0x7f0c0066;

        public static final int fe_analytics_event_type_button;

        public static final int fe_analytics_event_type_cell_select;

        public static final int fe_analytics_event_type_checkbox_toggle=0x7f0c0069;

        public static final int fe_analytics_event_type_dialog_button_press=0x7f0c006a;

        public static final int fe_analytics_event_type_dialog_open=0x7f0c006b;

        public static final int fe_analytics_event_type_exception=0x7f0c006c;

        public static final int fe_analytics_event_type_radio_select=0x7f0c006d;

        /**
         * screen_change gets 2131492974, 0x7f0c006e, one above radio_select at 0x7f0c006d and one
         * below screen_rotation at 0x7f0c006f.
         */
        public static final int fe_analytics_event_type_screen_change;

        public static final int fe_analytics_event_type_screen_rotation=0x7f0c006f;

        /**
         * swipe, switch_toggle and tab_select take 2131492976, 2131492977 and 2131492978 in the
         * static block, which are 0x7f0c0070 through 0x7f0c0072; text_input follows at 0x7f0c0073.
         */
        public static final int fe_analytics_event_type_swipe;

        public static final int fe_analytics_event_type_switch_toggle;

        public static final int fe_analytics_event_type_tab_select;

        public static final int fe_analytics_event_type_text_input=0x7f0c0073;

        public static final int fe_analytics_event_type_view_change=0x7f0c0074;

        /**
         * The four direction ids run down, left, right, up. down is 2131492981 (0x7f0c0075) from
         * the static block, left and right are the literals 0x7f0c0076 and 0x7f0c0077, and up is
         * 2131492984 (0x7f0c0078) from the static block again. Readers see the same numbers either
         * way; left and right are copied in at compile time, down and up are read when used.
         */
        public static final int fe_analytics_option_id_direction_down;

        public static final int fe_analytics_option_id_direction_left=0x7f0c0076;

        public static final int fe_analytics_option_id_direction_right=0x7f0c0077;

        public static final int fe_analytics_option_id_direction_up;

        /**
         * The fe_analytics_source_id_ ids start at 0x7f0c0079, decimal 2131492985, and rise by one
         * per field, with a few steps of two, down to the venue map buttons.
         */
        public static final int fe_analytics_source_id_account_contact_btn=0x7f0c0079;

        public static final int fe_analytics_source_id_account_news_switch=0x7f0c007a;

        public static final int fe_analytics_source_id_account_policy_btn=0x7f0c007b;

        public static final int fe_analytics_source_id_account_signup_btn=0x7f0c007c;

        /**
         * action_box is 2131492989, 0x7f0c007d, between account_signup_btn at 0x7f0c007c and
         * coupons_coupon_cell at 0x7f0c007e.
         */
        public static final int fe_analytics_source_id_action_box;

        public static final int fe_analytics_source_id_coupons_coupon_cell=0x7f0c007e;

        /**
         * The eight fe_analytics_source_id_event_ fields are all blank finals and take 2131492991
         * to 2131492998, 0x7f0c007f to 0x7f0c0086, in the order written; login_forgot_btn resumes
         * the literals at 0x7f0c0087.
         */
        public static final int fe_analytics_source_id_event_goalie_cell;

        public static final int fe_analytics_source_id_event_live_cell;

        public static final int fe_analytics_source_id_event_map_cell;

        public static final int fe_analytics_source_id_event_player_btn;

        public static final int fe_analytics_source_id_event_player_cell;

        public static final int fe_analytics_source_id_event_scoring_cell;

        public static final int fe_analytics_source_id_event_team_btn;

        public static final int fe_analytics_source_id_event_team_cell;

        /**
         * The five login_ source ids are literals 0x7f0c0087 to 0x7f0c008b, decimal 2131492999 to
         * 2131493003. As constant variables their values are copied into readers, unlike the
         * event_ ids just above, which are read at run time.
         */
        public static final int fe_analytics_source_id_login_forgot_btn=0x7f0c0087;

        public static final int fe_analytics_source_id_login_login_btn=0x7f0c0088;

        public static final int fe_analytics_source_id_login_send_btn=0x7f0c0089;

        public static final int fe_analytics_source_id_login_signup_btn=0x7f0c008a;

        public static final int fe_analytics_source_id_login_skip_btn=0x7f0c008b;

        /**
         * menu, notif_messages_cell and profile_button take 2131493004, 2131493005 and 2131493006
         * from the static block, 0x7f0c008c to 0x7f0c008e, before profile_cards_add_btn at
         * 0x7f0c008f.
         */
        public static final int fe_analytics_source_id_menu;

        public static final int fe_analytics_source_id_notif_messages_cell;

        public static final int fe_analytics_source_id_profile_button;

        public static final int fe_analytics_source_id_profile_cards_add_btn=0x7f0c008f;

        /**
         * profile_cards_btn is 2131493008, 0x7f0c0090, so profile_cards_add_btn at 0x7f0c008f has
         * the lower value of the two cards fields.
         */
        public static final int fe_analytics_source_id_profile_cards_btn;

        public static final int fe_analytics_source_id_profile_changepwd_btn=0x7f0c0091;

        public static final int fe_analytics_source_id_profile_coupons_btn;

        public static final int fe_analytics_source_id_profile_fb_btn=0x7f0c0093;

        public static final int fe_analytics_source_id_profile_fb_switch;

        public static final int fe_analytics_source_id_profile_orders_btn;

        public static final int fe_analytics_source_id_profile_ticket_cell;

        /**
         * profile_update_btn is 0x7f0c0097, decimal 2131493015, and the next field,
         * scan_ticket_flash_button, is 0x7f0c0099, two higher. Neighbouring fields can differ by
         * more than one, so no code should work out one id from another; each has to be read by
         * name.
         */
        public static final int fe_analytics_source_id_profile_update_btn=0x7f0c0097;

        public static final int fe_analytics_source_id_scan_ticket_flash_button=0x7f0c0099;

        public static final int fe_analytics_source_id_scan_ticket_manual_button=0x7f0c009a;

        /**
         * screen_name_authentication_screen is 0x7f0c009b, 2131493019; the screen_name_ blank
         * finals that follow start at 2131493020 for cards.
         */
        public static final int fe_analytics_source_id_screen_name_authentication_screen=0x7f0c009b;

        public static final int fe_analytics_source_id_screen_name_cards;

        public static final int fe_analytics_source_id_screen_name_concessions_card;

        public static final int fe_analytics_source_id_screen_name_concessions_cart;

        public static final int fe_analytics_source_id_screen_name_concessions_confirmation;

        public static final int fe_analytics_source_id_screen_name_concessions_coupons;

        public static final int fe_analytics_source_id_screen_name_concessions_summary;

        public static final int fe_analytics_source_id_screen_name_coupons_screen;

        /**
         * screen_name_event gets 2131493027 and screen_name_history 2131493030, so neighbouring
         * static values can jump by more than one.
         */
        public static final int fe_analytics_source_id_screen_name_event;

        public static final int fe_analytics_source_id_screen_name_history;

        public static final int fe_analytics_source_id_screen_name_home;

        public static final int fe_analytics_source_id_screen_name_notif_categories;

        public static final int fe_analytics_source_id_screen_name_notif_messages;

        public static final int fe_analytics_source_id_screen_name_player;

        /**
         * screen_name_policy is one of two literals among the screen names, with
         * authentication_screen: 0x7f0c00ac is 2131493036, between player at 2131493035 and
         * profile at 2131493037, both set in the static block.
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

        /**
         * tabs_authentication is 0x7f0c00ba, 2131493050. The other tabs_ ids are blank finals from
         * 2131493051 (concessions) to 2131493059 (upcoming_month), not all consecutive: tabs_event
         * at 2131493052 is followed by tabs_map at 2131493054.
         */
        public static final int fe_analytics_source_id_tabs_authentication=0x7f0c00ba;

        public static final int fe_analytics_source_id_tabs_concessions;

        public static final int fe_analytics_source_id_tabs_event;

        public static final int fe_analytics_source_id_tabs_map;

        public static final int fe_analytics_source_id_tabs_profile;

        public static final int fe_analytics_source_id_tabs_social;

        public static final int fe_analytics_source_id_tabs_upcoming_filter;

        public static final int fe_analytics_source_id_tabs_upcoming_month;

        public static final int fe_analytics_source_id_ticket_slider;

        /**
         * upcoming_buy_button is 0x7f0c00c5, 2131493061, and upcoming_event_buy_button gets
         * 2131493062 right after it from the static block.
         */
        public static final int fe_analytics_source_id_upcoming_buy_button=0x7f0c00c5;

        public static final int fe_analytics_source_id_upcoming_event_buy_button;

        public static final int fe_analytics_source_id_upcoming_event_cell;

        /**
         * upcoming_event_fb_button 0x7f0c00c8 (2131493064), upcoming_event_scan_button 2131493065
         * from the static block, and upcoming_scan_button 0x7f0c00ca (2131493066) form an unbroken
         * run across the two ways of assigning.
         */
        public static final int fe_analytics_source_id_upcoming_event_fb_button=0x7f0c00c8;

        public static final int fe_analytics_source_id_upcoming_event_scan_button;

        public static final int fe_analytics_source_id_upcoming_scan_button=0x7f0c00ca;

        /**
         * The five venue_map_ buttons are blank finals set to 2131493067 through 2131493071 in the
         * declared order exits, friends, restaurant, washroom, wheelchair.
         */
        public static final int fe_analytics_source_id_venue_map_exits_btn;

        public static final int fe_analytics_source_id_venue_map_friends_btn;

        public static final int fe_analytics_source_id_venue_map_restaurant_btn;

        public static final int fe_analytics_source_id_venue_map_washroom_btn;

        public static final int fe_analytics_source_id_venue_map_wheelchair_btn;

        /**
         * fe_app_developer_name is 0x7f0c00d0, 2131493072; fe_app_name follows at 2131493073
         * through the static block.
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

        /**
         * fe_cart_screen_title 0x7f0c00d9 is 2131493081, and fe_cash_amount_format takes
         * 2131493082 in the static block.
         */
        public static final int fe_cart_screen_title=0x7f0c00d9;

        public static final int fe_cash_amount_format;

        public static final int fe_challenge_friends=0x7f0c00db;

        public static final int fe_change_passwor_placeholder=0x7f0c00dc;

        public static final int fe_change_password_button_title=0x7f0c00dd;

        public static final int fe_checkout_label_title=0x7f0c00de;

        /**
         * The four fe_client_font_ fields get 2131493087 to 2131493090, 0x7f0c00df to 0x7f0c00e2,
         * before fe_close_label at 0x7f0c00e3.
         */
        public static final int fe_client_font_bold;

        public static final int fe_client_font_italic;

        public static final int fe_client_font_medium;

        public static final int fe_client_font_regular;

        public static final int fe_close_label=0x7f0c00e3;

        public static final int fe_closes_in=0x7f0c00e4;

        public static final int fe_colon=0x7f0c00e5;

        public static final int fe_concession_cart_delete_item_title=0x7f0c00e6;

        /**
         * fe_concession_info_title, fe_concession_info_url and fe_confirm_label take 2131493095,
         * 2131493096 and 2131493097; the last is 0x7f0c00e9, just below
         * fe_confirm_leaving_screen_message at 0x7f0c00ea.
         */
        public static final int fe_concession_info_title;

        public static final int fe_concession_info_url;

        public static final int fe_confirm_label;

        public static final int fe_confirm_leaving_screen_message=0x7f0c00ea;

        public static final int fe_confirm_new_password_placeholder_title=0x7f0c00eb;

        /**
         * fe_confirm_passwor_placeholedr is a separate field from
         * fe_confirm_password_placeholder_title two lines down, at 0x7f0c00ec and 0x7f0c00ed; both
         * names are used as they stand and each names its own value.
         */
        public static final int fe_confirm_passwor_placeholedr=0x7f0c00ec;

        public static final int fe_confirm_password_placeholder_title=0x7f0c00ed;

        public static final int fe_connect_to_facebook_title=0x7f0c00ee;

        public static final int fe_connect_with_facebook_title=0x7f0c00ef;

        /**
         * The four fe_connection_ fields take 2131493104 to 2131493107 in the static block,
         * 0x7f0c00f0 to 0x7f0c00f3; fe_contact_us_email_cancel continues at 0x7f0c00f4.
         */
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

        /**
         * fe_country_placeholder_title gets 2131493116, 0x7f0c00fc, between fe_country_canada at
         * 0x7f0c00fb and fe_country_us at 0x7f0c00fd.
         */
        public static final int fe_country_placeholder_title;

        public static final int fe_country_us=0x7f0c00fd;

        public static final int fe_create_account_agreement=0x7f0c00fe;

        public static final int fe_create_account_title=0x7f0c00ff;

        /**
         * fe_credit_card_encryption_failed_message is 2131493120, which is 0x7f0c0100, the first
         * value here past 0x7f0c00ff.
         */
        public static final int fe_credit_card_encryption_failed_message;

        public static final int fe_credit_card_management_title=0x7f0c0101;

        public static final int fe_credit_cards_screen_title=0x7f0c0102;

        public static final int fe_days_ago=0x7f0c0103;

        public static final int fe_disconnect_from_facebook_title=0x7f0c0104;

        public static final int fe_drivers=0x7f0c0105;

        public static final int fe_email_address=0x7f0c0106;

        public static final int fe_email_placeholder_title=0x7f0c0107;

        public static final int fe_employee_sender_display_name=0x7f0c0108;

        /**
         * fe_enable_location is 2131493129, 0x7f0c0109, one below fe_ended at 0x7f0c010a.
         */
        public static final int fe_enable_location;

        public static final int fe_ended=0x7f0c010a;

        public static final int fe_enter_email=0x7f0c010b;

        public static final int fe_enter_password=0x7f0c010c;

        public static final int fe_enter_ticket_manualy_button_title=0x7f0c010d;

        public static final int fe_enter_ticket_manualy_label=0x7f0c010e;

        public static final int fe_event_buy_button=0x7f0c010f;

        public static final int fe_event_compare_date_format=0x7f0c0110;

        /**
         * fe_event_compare_date_time_format gets 2131493137, 0x7f0c0111, between the literals
         * 0x7f0c0110 and 0x7f0c0112 on either side.
         */
        public static final int fe_event_compare_date_time_format;

        public static final int fe_event_compare_date_time_server_format=0x7f0c0112;

        public static final int fe_event_compare_time_format=0x7f0c0113;

        /**
         * fe_event_date_format through fe_event_head_to_head_against_title are five blank finals
         * set to 2131493140 to 2131493144, 0x7f0c0114 to 0x7f0c0118; fe_event_head_to_head_title
         * is the literal 0x7f0c0119.
         */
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

        /**
         * fe_event_match_goaltending_title, most_active_players_title and player_details take
         * 2131493151 to 2131493153, the slots 0x7f0c011f to 0x7f0c0121 before the scoring title at
         * 0x7f0c0122.
         */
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
         * fe_facebbok_app_id is spelled as it stands and gets 2131493170, 0x7f0c0132, in the
         * static block; the field and its static assignment must carry the same spelling, or the
         * field is left unassigned and the class does not compile.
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

        /**
         * fe_free_item_label 2131493186 and fe_friends 2131493187 are 0x7f0c0142 and 0x7f0c0143,
         * directly below fe_friends_label at 0x7f0c0144.
         */
        public static final int fe_free_item_label;

        public static final int fe_friends;

        public static final int fe_friends_label=0x7f0c0144;

        public static final int fe_friends_prediction=0x7f0c0145;

        public static final int fe_future_scan_success;

        public static final int fe_game=0x7f0c0147;

        public static final int fe_game_status=0x7f0c0148;

        /**
         * The three gender fields take 2131493193, 2131493194 and 2131493195, 0x7f0c0149 to
         * 0x7f0c014b, after fe_game_status at 0x7f0c0148.
         */
        public static final int fe_gender_female;

        public static final int fe_gender_male;

        public static final int fe_gender_placeholder_title;

        public static final int fe_general_information_title=0x7f0c014c;

        public static final int fe_grand_prix_slogan=0x7f0c014d;

        public static final int fe_grand_prix_title=0x7f0c014e;

        public static final int fe_guest_assist_message_placeholder=0x7f0c014f;

        /**
         * Four guest assist and guest service fields get 2131493200 to 2131493203, 0x7f0c0150 to
         * 0x7f0c0153, before the literal 0x7f0c0154 below them.
         */
        public static final int fe_guest_assist_screen_label;

        public static final int fe_guest_assist_send_message_label;

        public static final int fe_guest_service_title;

        public static final int fe_guest_service_unavailable_message;

        public static final int fe_habs_push_notification_content_title=0x7f0c0154;

        public static final int fe_home_title=0x7f0c0155;

        public static final int fe_hours_ago=0x7f0c0156;

        /**
         * The two attempt score time fields get 2131493207 and 2131493208, 0x7f0c0157 and
         * 0x7f0c0158, ahead of fe_interactive_challenge_title at 0x7f0c0159.
         */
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

        /**
         * question_custom_splash_message gets 2131493233 and question_points_title 2131493234,
         * 0x7f0c0171 and 0x7f0c0172, just after the predictor total at 0x7f0c0170.
         */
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

        /**
         * fe_invalid_ticket_number_error_message is 2131493253, 0x7f0c0185, one below
         * fe_last_name_placeholder_title at 0x7f0c0186.
         */
        public static final int fe_invalid_ticket_number_error_message;

        public static final int fe_last_name_placeholder_title=0x7f0c0186;

        public static final int fe_live_content_item_unavailable_message=0x7f0c0187;

        public static final int fe_live_radio=0x7f0c0188;

        public static final int fe_loading_label=0x7f0c0189;

        /**
         * fe_location_settings_popup_message gets 2131493258, 0x7f0c018a, one below the literal
         * 0x7f0c018b that follows.
         */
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

        /**
         * The two login_required blank finals take 2131493270 and 2131493271, 0x7f0c0196 and
         * 0x7f0c0197, and fe_login_required_title is the literal 0x7f0c0198 right after them.
         */
        public static final int fe_login_required_button;

        public static final int fe_login_required_message;

        public static final int fe_login_required_title=0x7f0c0198;

        public static final int fe_login_skip_title=0x7f0c0199;

        public static final int fe_login_title=0x7f0c019a;

        /**
         * fe_map is 2131493275, 0x7f0c019b, between fe_login_title at 0x7f0c019a and
         * fe_match_goals_period_label at 0x7f0c019c.
         */
        public static final int fe_map;

        public static final int fe_match_goals_period_label=0x7f0c019c;

        public static final int fe_minutes_ago=0x7f0c019d;

        public static final int fe_my_name=0x7f0c019e;

        /**
         * The navigation drawer close and open fields get 2131493279 and 2131493280, 0x7f0c019f
         * and 0x7f0c01a0, before fe_navigation_title at 0x7f0c01a1.
         */
        public static final int fe_navigation_close_drawer;

        public static final int fe_navigation_open_drawer;

        public static final int fe_navigation_title=0x7f0c01a1;

        public static final int fe_new_password_placeholder_title=0x7f0c01a2;

        public static final int fe_next_label=0x7f0c01a3;

        public static final int fe_no_label=0x7f0c01a4;

        public static final int fe_no_user_coupons_available=0x7f0c01a5;

        public static final int fe_no_user_order_history_message=0x7f0c01a6;

        public static final int fe_no_user_tickets=0x7f0c01a7;

        /**
         * Eight notification fields in a row are blank finals, 2131493288 to 2131493295,
         * 0x7f0c01a8 to 0x7f0c01af; the plural fe_notifications_title resumes the literals at
         * 0x7f0c01b0.
         */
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

        /**
         * fe_ok_label is 2131493298, 0x7f0c01b2, between fe_of_label at 0x7f0c01b1 and the old
         * password title at 0x7f0c01b3.
         */
        public static final int fe_ok_label;

        public static final int fe_old_password_placeholder_title=0x7f0c01b3;

        public static final int fe_or_label=0x7f0c01b4;

        /**
         * fe_order_failed_messege is spelled as it stands; it gets 2131493301, 0x7f0c01b5.
         */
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

        /**
         * The two password message fields get 2131493314 and 2131493315, 0x7f0c01c2 and
         * 0x7f0c01c3.
         */
        public static final int fe_password_successfully_changed;

        public static final int fe_passwords_dont_match_message;

        public static final int fe_phone_number_placeholder_title=0x7f0c01c4;

        public static final int fe_player_last_five_games=0x7f0c01c5;

        public static final int fe_player_match_stats=0x7f0c01c6;

        /**
         * The playoff and season stats fields get 2131493319 and 2131493320, 0x7f0c01c7 and
         * 0x7f0c01c8, between the match stats at 0x7f0c01c6 and the summary at 0x7f0c01c9.
         */
        public static final int fe_player_playoff_stats;

        public static final int fe_player_season_stats;

        public static final int fe_player_summary=0x7f0c01c9;

        /**
         * fe_podium_countdown, 0x7f0c01ca, is 2131493322, and the next field switches back to
         * decimal at 2131493323, so the sequence continues unbroken across the change of notation.
         */
        public static final int fe_podium_countdown=0x7f0c01ca;
        /**
         * From here the modifiers read public final static instead of public static final; Java
         * accepts modifiers in any order, and the meaning is the same.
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
         * fe_profile_update_success gets 2131493331 in the static block, the step between
         * 2131493330 and 2131493332; in this decimal part the holes can be read straight off the
         * neighbouring literals.
         */
        public final static int fe_profile_update_success;
        public final static int fe_push_notification_confirm = 2131493332;
        public final static int fe_push_notification_title = 2131493333;
        /**
         * fe_quantity_label 2131493334 and fe_ranking_label 2131493336 alternate with the literals
         * 2131493335 and 2131493337 around them.
         */
        public final static int fe_quantity_label;
        public final static int fe_race_results = 2131493335;
        public final static int fe_ranking_label;
        public final static int fe_receive_mail_title = 2131493337;
        public final static int fe_require_login_label = 2131493338;
        /**
         * Four blank finals in a row take 2131493339 to 2131493342: response_invalid,
         * restaurant_title, restaurants and results.
         */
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
        /**
         * fe_shop_order_empty_message gets 2131493351, between fe_service_terms_title at
         * 2131493350 and fe_sign_up_title at 2131493352.
         */
        public final static int fe_shop_order_empty_message;
        public final static int fe_sign_up_title = 2131493352;
        public final static int fe_skip_the_intro = 2131493353;
        /**
         * fe_social_title gets 2131493354, between 2131493353 and fe_splas_screen_legal_text at
         * 2131493355; the splas spelling is used as it stands.
         */
        public final static int fe_social_title;
        public final static int fe_splas_screen_legal_text = 2131493355;
        public final static int fe_start_experience = 2131493356;
        public final static int fe_starts_in = 2131493357;
        /**
         * fe_store_title and fe_subtotal_title take 2131493358 and 2131493359, just before
         * fe_suggested_item_title at 2131493360.
         */
        public final static int fe_store_title;
        public final static int fe_subtotal_title;
        public final static int fe_suggested_item_title = 2131493360;
        public final static int fe_summary_process_button_title = 2131493361;
        public final static int fe_summary_screen_title = 2131493362;
        public final static int fe_team_detail_unknown = 2131493363;
        public final static int fe_terms_of_service_title = 2131493364;
        public final static int fe_terms_of_service_url = 2131493365;
        /**
         * fe_ticket_available gets 2131493366 and fe_ticket_not_available further down gets
         * 2131493372; they are six apart though their names differ only by not_.
         */
        public final static int fe_ticket_available;
        public final static int fe_ticket_buy = 2131493367;
        public final static int fe_ticket_date_formatter = 2131493368;
        public final static int fe_ticket_day_formatter = 2131493369;
        public final static int fe_ticket_grandstand = 2131493370;
        public final static int fe_ticket_no_value = 2131493371;
        public final static int fe_ticket_not_available;
        public final static int fe_ticket_placeholder_label = 2131493373;
        /**
         * The two ticket_required fields take 2131493374 and 2131493375; fe_ticket_required_title
         * is the literal 2131493376 right after them.
         */
        public final static int fe_ticket_required_button;
        public final static int fe_ticket_required_message;
        public final static int fe_ticket_required_title = 2131493376;
        public final static int fe_ticket_row = 2131493377;
        public final static int fe_ticket_scan = 2131493378;
        public final static int fe_ticket_seat = 2131493379;
        public final static int fe_ticket_seat_details_formatter = 2131493380;
        /**
         * fe_ticket_seat_information gets 2131493381, between the seat details formatter at
         * 2131493380 and fe_ticket_section at 2131493382.
         */
        public final static int fe_ticket_seat_information;
        public final static int fe_ticket_section = 2131493382;
        public final static int fe_ticket_type_general_admission = 2131493383;
        /**
         * The two tickets start format fields take 2131493384 and 2131493385, and fe_total_title
         * below gets 2131493387, one above the toolbar button's 2131493386.
         */
        public final static int fe_tickets_start_date_format;
        public final static int fe_tickets_start_time_format;
        public final static int fe_toolbar_next_button = 2131493386;
        public final static int fe_total_title;
        public final static int fe_transaction_complete_order_history_message = 2131493388;
        public final static int fe_tutorial_subtitle_1 = 2131493389;
        public final static int fe_tutorial_subtitle_2 = 2131493390;
        public final static int fe_tutorial_subtitle_3 = 2131493391;
        public final static int fe_tutorial_title_1 = 2131493392;
        public final static int fe_tutorial_title_2 = 2131493393;
        public final static int fe_tutorial_title_3 = 2131493394;
        public final static int fe_unable_to_download_playlist = 2131493395;
        public final static int fe_unable_to_start_radio = 2131493396;
        /**
         * fe_upcoming_all_events gets 2131493397, one below fe_upcoming_no_events at 2131493398;
         * fe_upcoming_title and fe_update_cart_title then take 2131493399 and 2131493400.
         */
        public final static int fe_upcoming_all_events;
        public final static int fe_upcoming_no_events = 2131493398;
        public final static int fe_upcoming_title;
        public final static int fe_update_cart_title;
        public final static int fe_update_profile_information_button = 2131493401;
        public final static int fe_use_coupon_title = 2131493402;
        public final static int fe_use_credit_card_title = 2131493403;
        public final static int fe_use_your_email = 2131493404;
        public final static int fe_user_about = 2131493405;
        /**
         * Three fe_user_ blank finals take 2131493406 to 2131493408, after fe_user_about at
         * 2131493405.
         */
        public final static int fe_user_display_name;
        public final static int fe_user_log_out_button;
        public final static int fe_user_profile;
        public final static int fe_user_seat_label_message = 2131493409;
        /**
         * fe_user_seat_message, fe_user_tickets and fe_user_wallet take 2131493410 to 2131493412
         * in the static block, one past the literal fe_user_seat_label_message at 2131493409.
         */
        public final static int fe_user_seat_message;
        public final static int fe_user_tickets;
        public final static int fe_user_wallet;
        /**
         * The five venue map fields take 2131493413 to 2131493417 in declaration order, ending
         * with the user full name before fe_view_label at 2131493418.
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
        /**
         * fe_washrooms 2131493422, fe_wheelchairs 2131493424 and fe_without_product_options_title
         * 2131493425 come from the static block, interleaved with the literals 2131493423 and
         * 2131493426.
         */
        public final static int fe_washrooms;
        public final static int fe_welcome = 2131493423;
        public final static int fe_wheelchairs;
        public final static int fe_without_product_options_title;
        public final static int fe_yes_label = 2131493426;
        /**
         * fe_you_saved_title gets 2131493427, the last and highest value the static block sets,
         * yet it is not the class's highest id; three literals follow it.
         */
        public final static int fe_you_saved_title;
        public final static int store_picture_message = 2131493428;
        public final static int store_picture_title = 2131493429;
        /**
         * wallet_buy_button_place_holder, 2131493430, is the largest string id in this class.
         */
        public final static int wallet_buy_button_place_holder = 2131493430;

        /**
         * Runs once, when StringIds is first initialized, and gives each blank final its one
         * value. Every blank final declared above must be definitely assigned by the end of this
         * block, and the compiler checks it: leaving one out, or assigning one twice, is a compile
         * error. The assignments follow the fields' declared order, and their values rise from
         * 2131492959 on the first line to 2131493427 on the last.
         */
        static
        {
            // First assignment, 2131492959. Fields with literal initializers get no line here;
            // assigning one of them would be a second assignment to a final and would not compile.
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
            fe_venue_map_section_100 = 2131493413;
            fe_venue_map_section_200 = 2131493414;
            fe_venue_map_section_300_400 = 2131493415;
            fe_venue_map_section_mez = 2131493416;
            fe_venue_map_user_full_name = 2131493417;
            fe_washrooms = 2131493422;
            fe_wheelchairs = 2131493424;
            fe_without_product_options_title = 2131493425;
            // Last assignment. When the block returns, every StringIds field holds its final
            // value, and later reads always see these numbers.
            fe_you_saved_title = 2131493427;
        }
    }


    /*****************************************************************************
     * 
     * Menu Ids
     * 
     *****************************************************************************/

    public static final class MenuIds {

        /**
         * menu_profile is the only field in MenuIds and a constant variable, so reading it does
         * not initialize MenuIds and its value is copied into each reader at compile time.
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
         * Every field in LayoutIds has a literal initializer, so there is no static block, and
         * every value is copied into readers at compile time; a changed value reaches a reader
         * only once that reader is recompiled. The fe_activity_ ids run 2130968655 to 2130968672,
         * one per line in the order written.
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
        /**
         * The fe_cell_ ids continue from 2130968673 to 2130968720, one per line, so in this
         * stretch the order of declaration and the order of value agree.
         */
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
        /**
         * fe_cell_navigtion_menu is spelled as it stands; it is 2130968709, in sequence between
         * its neighbours.
         */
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
        /**
         * The fe_fragment_ ids run 2130968721 through 2130968760, one per line, directly after the
         * last fe_cell_ id.
         */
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
        /**
         * The fe_layout_ ids take 2130968761 through 2130968787, followed by
         * fe_loading_view_container at 2130968788.
         */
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
         * fe_merge_camera_preview_view_finder (2130968789) and merge_camera_preview_view_finder
         * (2130968790) are two distinct fields with distinct values despite their similar names.
         */
        public static final int fe_merge_camera_preview_view_finder = 2130968789;
        public static final int merge_camera_preview_view_finder = 2130968790;
        /**
         * view_more_progress is 2130968792, two above the previous line's 2130968790;
         * view_progress and view_progress_listview follow at 2130968793 and 2130968794.
         */
        public static final int view_more_progress = 2130968792;
        public static final int view_progress = 2130968793;
        public static final int view_progress_listview = 2130968794;
        /**
         * The com_facebook_ layout ids are declared last but hold the lowest values in the class,
         * 2130968598 to 2130968612, so position in this class does not follow value.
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
         * Declarations here mix literals and blank finals, and camelCase with snake_case names.
         * Fields differing only in style, such as bannerImageView and banner_image_view, are
         * separate ids, 2131362068 and 2131361945. A switch case can use a literal field such as
         * back but not a blank final such as loginButton, because only the first is a constant
         * expression.
         */
        public static final int auto = 2131361824;
        /**
         * average_score_label_text_view is the literal 2131362294, and average_score_text_view
         * gets 2131362295 in the static block. The same label-literal, value-blank-final pairing
         * appears for best_score (2131362161 and 2131362162) and your_score (2131362292 and
         * 2131362293).
         */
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
         * back is 2131362023 and front, declared much further down, is 2131362024; adjacent values
         * can be far apart in the declarations.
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
         * The com_facebook_ view ids are literals between 2131361893 and 2131361918, declared in
         * two runs, this one and the tooltip and usersettingsfragment run after
         * actionBoxViewPager. picker_subtitle, at 2131361908 and without the prefix, falls inside
         * that range.
         */
        public static final int com_facebook_body_frame = 2131361911;
        public static final int com_facebook_button_xout = 2131361913;
        public static final int com_facebook_login_activity_progress_bar = 2131361895;
        public static final int com_facebook_picker_activity_circle = 2131361894;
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
        /**
         * bottomAddToCartLayout (2131362043) and bottomLayout (2131362367) are unrelated values
         * despite the shared prefix. The run of blank finals below them,
         * addSuggestedProductToCartButton to checkeOutButton, gets its values only in the static
         * block.
         */
        public static final int bottomAddToCartLayout = 2131362043;
        public static final int bottomLayout = 2131362367;
        public static final int addSuggestedProductToCartButton;
        public static final int addToCartButton;
        public static final int checkeOutButton;
        public static final int account_creation_layout = 2131361982;
        public static final int button = 2131361851;
        /**
         * bannerLayout 2131362067, bannerImageView 2131362068 from the static block,
         * bannerTitleTextView 2131362069 and bannerDescriptionTextView 2131362070 form one
         * consecutive run split across the two kinds of assignment.
         */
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
        
        /**
         * These three blank finals take 2131362097, 2131362100 and 2131362027 in the static block,
         * so within this small group the values are neither consecutive nor ascending.
         */
        public static final int checkedCreditCardImageView;
        public static final int addNewCreditCardTextView;
        public static final int checkoutButton;
        
        /**
         * checkedCouponImageView is 2131362085 and addCouponsButton 2131362021, both set in the
         * static block.
         */
        public static final int checkedCouponImageView;
        public static final int addCouponsButton;
        
        /**
         * cameraPreview (2131362053, static block) and camera_preview (2131362499, literal) are
         * two different ids; using one where the other is meant compiles without complaint but
         * names a different value.
         */
        public static final int cameraPreview;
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
         * buyButton 2131361841, book_now 2131361844, buy_now 2131361845, buy_with_google
         * 2131361846 and classic 2131361847 are literals close together; grayscale, monochrome,
         * box_count, button, standard, inline, large and small continue the run from 2131361848 to
         * 2131361855.
         */
        public static final int buyButton = 2131361841;
        public static final int book_now = 2131361844;
        public static final int buy_now = 2131361845;
        public static final int buy_ticket_button;
        public static final int buy_with_google = 2131361846;
        public static final int classic = 2131361847;
        public static final int challenged_text_view;
        public static final int challenge_button;
        /**
         * both 2131361831 through strict_sandbox 2131361840 form one run of consecutive literals:
         * both, choice, dismiss, reveal, wrap_content, holo_dark, holo_light, production, sandbox,
         * strict_sandbox, declared in scattered places in this class.
         */
        public static final int both = 2131361831;
        public static final int add_credit_card_button;
        public static final int choice = 2131361832;
        public static final int box_count = 2131361850;
        /**
         * Each field here without an initializer must be assigned exactly once by the static block. A
         * field left unassigned, or assigned twice, stops the class from compiling. Adding a field
         * therefore always needs a matching line in the static block.
         */
        public static final int actionBoxPageIndicator;
        /**
         * actionBoxViewPager gets 2131362257, one below singleActionBoxViewPager's 2131362258 and
         * two below actionBoxPageIndicator's 2131362259, all set in the static block.
         */
        public static final int actionBoxViewPager;

        /**
         * The three tooltip ids are declared bottom, text body, top, while their values run the
         * other way: 2131361915, 2131361914 and 2131361912. The value between them, 2131361913,
         * belongs to com_facebook_button_xout.
         */
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131361915;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2131361914;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131361912;
        public static final int com_facebook_usersettingsfragment_login_button = 2131361918;
        public static final int com_facebook_usersettingsfragment_logo_image = 2131361916;
        public static final int com_facebook_usersettingsfragment_profile_name = 2131361917;
        public static final int concessionStatusInfoButton;
        public static final int concession_products_sliding_tabs;
        public static final int concession_products_view_pager;
        public static final int conferenceTextView;
        public static final int confirm_new_password_edit_text;
        public static final int confirmationMessageTextView;
        public static final int connect_to_facebook_switch;
        /**
         * contact_us_text_view, 2131361987, continues a run of literals: account_creation_layout
         * 2131361982, password_edit_text 2131361983, re_enter_password_edit_text 2131361984,
         * receive_information_switch 2131361985 and sign_up_button 2131361986.
         */
        public static final int contact_us_text_view = 2131361987;
        /**
         * containerLayout (2131362245) and container_layout (2131362226) are distinct ids; the
         * spelling decides which one a reader gets.
         */
        public static final int containerLayout = 2131362245;
        public static final int container_layout = 2131362226;
        public static final int content_image_view;
        public static final int content_non_scrollable_list_view;
        public static final int content_text_view;
        public static final int content_view_pager;
        public static final int countDownTextView;
        public static final int count_down_text_view;
        public static final int country_edit_text;
        public static final int couponDescriptionTextView;
        public static final int couponImageView;
        public static final int couponNameTextView;
        /**
         * couponsImageView 2131362372 and couponsTextView 2131362373 are literals, while
         * couponsLayout, declared between them, gets 2131362371 from the static block, one below
         * both.
         */
        public static final int couponsImageView = 2131362372;
        public static final int couponsLayout;
        public static final int couponsListView;
        public static final int couponsTextView = 2131362373;
        public static final int coupons_empty_text_view;
        public static final int coupons_list_view;
        public static final int creditCardCCVInformationImageView;
        public static final int creditCardCvvEditText;
        /**
         * creditCardExpiryDate, 2131362428, is a literal in the middle of a run of blank finals:
         * the number edit text before it gets 2131362427, and the month spinner and year after it
         * get 2131362429 and 2131362430.
         */
        public static final int creditCardExpiryDate = 2131362428;
        public static final int creditCardExpiryMonthSpinner;
        public static final int creditCardExpiryYear;
        public static final int creditCardImageView;
        public static final int creditCardNumberEditText;
        public static final int creditCardNumberTextView;
        /**
         * creditCardsImageView 2131362375 and creditCardsTextView 2131362376 bracket
         * creditCardsLayout, which gets 2131362374 in the static block, the same layout-image-text
         * pattern as the coupons fields, three values higher.
         */
        public static final int creditCardsImageView = 2131362375;
        public static final int creditCardsLayout;
        public static final int creditCardsTextView = 2131362376;
        public static final int credit_cards_swipe_list_view;
        public static final int date_of_birth_edit_text;
        public static final int date_of_birth_information_button = 2131362062;
        public static final int date_text_view;
        public static final int decreaseQuantity;
        public static final int descriptionTextView;
        public static final int description_text_view;
        public static final int dismiss = 2131361833;
        public static final int easternConferenceListView;
        public static final int email_information_button = 2131362058;
        public static final int email_layout;
        public static final int email_text_view;
        /**
         * empty gets 2131362503 in the static block; more_progress and ptr_layout take 2131362501
         * and 2131362502, and view_finder_view is the literal 2131362500.
         */
        public static final int empty;
        public static final int empty_upcoming_events_text_view;
        public static final int enterTicketManuallyButton;
        public static final int enter_ticket_manually_text_view = 2131362050;
        public static final int entries_list_view;
        public static final int eventButton = 2131362321;
        public static final int event_channel_icon_image_view;
        public static final int event_channels_list_view;
        public static final int event_date_text_view;
        public static final int event_description;
        public static final int event_image_view;
        public static final int event_sliding_tabs;
        public static final int event_title;
        public static final int event_view_pager;
        public static final int exits_view;
        public static final int facebook_friends_list_view;
        public static final int facebook_layout;
        public static final int facebook_login_button;
        public static final int facebook_status_text_view;
        public static final int facebook_string_literal;
        public static final int fe_main_activity_content_layout;
        public static final int fe_menu_top_widget_container;
        public static final int first_name_edit_text;
        public static final int flashButton;
        public static final int footerAddToCartLayout = 2131362033;
        public static final int forgotLoginInfoButton = 2131362078;
        public static final int friend_image_view;
        public static final int friend_name_text_view;
        public static final int friend_seat_info_text_view;
        public static final int friends_count_text_view;
        public static final int friends_list_header_layout;
        public static final int friends_list_view;
        public static final int friends_title_text_view;
        public static final int friends_view;
        public static final int front = 2131362024;
        public static final int gamePeriodTextView = 2131362485;
        public static final int game_stats_list_view;
        public static final int gamesPlayedTextView;
        public static final int gamesPlayedTitleTextView;
        public static final int gender_edit_text;
        public static final int goHomeButton;
        public static final int goToCartButton;
        public static final int goal_tenders_list_view;
        public static final int goals_list_view;
        public static final int grayscale = 2131361848;
        public static final int head_to_head_content_linear_layout;
        public static final int head_to_head_predictor_linear_layout;
        public static final int head_to_head_predictor_list_view;
        public static final int head_to_head_text_view;
        public static final int holo_dark = 2131361836;
        public static final int holo_light = 2131361837;
        public static final int homeScreenButton = 2131362319;
        public static final int homeScreenScrollView = 2131362315;
        public static final int homeTeamButton;
        public static final int homeTeamLogoImageView = 2131362487;
        public static final int homeTeamScoreTextView = 2131362486;
        public static final int home_player_details_text_view;
        public static final int home_player_name_text_view;
        public static final int home_player_photo_image_view;
        public static final int home_players_list_view;
        public static final int home_score_text_view;
        public static final int home_score_wheel;
        public static final int home_stat_text_view;
        public static final int home_team_image_view;
        public static final int home_team_logo_image_view;
        public static final int home_team_name_text_view;
        public static final int home_team_score_text_view;
        /**
         * hybrid 2131361814, satellite 2131361815 and terrain 2131361816 are consecutive literals,
         * with normal at 2131361802, none at 2131361806 and middle at 2131361813 a little below;
         * all are plain values used as they stand.
         */
        public static final int hybrid = 2131361814;
        public static final int iconImageView;
        public static final int icon_text_view;
        public static final int icon_view;
        public static final int image_slider_view;
        public static final int in_game_layout;
        public static final int increaseQuantity;
        public static final int inline = 2131361853;
        public static final int input_message_edit_text;
        /**
         * insideInset, insideOverlay, outsideInset and outsideOverlay are 2131361856 to
         * 2131361859, consecutive though declared in two places.
         */
        public static final int insideInset = 2131361856;
        public static final int insideOverlay = 2131361857;
        public static final int itemImageLayout = 2131362109;
        public static final int itemImageView;
        public static final int itemInCartListView;
        public static final int itemNameTextView;
        public static final int keyLegendTextView;
        public static final int key_text_view;
        public static final int keys_container_layout;
        public static final int label_text_view;
        public static final int large = 2131361854;
        public static final int last_five_games_list_view;
        public static final int last_five_games_title_text_view;
        public static final int last_name_edit_text;
        /**
         * left 2131361826, right 2131361827 and top 2131361828, together with bottom 2131361825,
         * center 2131361822, radial 2131361823 and auto 2131361824, fill 2131361822 to 2131361828
         * with no gaps.
         */
        public static final int left = 2131361826;
        public static final int leftShorcutAspectRatioImageView;
        public static final int leftShorcutTextView;
        public static final int left_result_image_view;
        public static final int left_result_title_text_view;
        public static final int legendListView;
        public static final int legend_list_view;
        public static final int legends_list_view;
        public static final int list_views_view_flipper;
        public static final int live_content_list_view;
        public static final int live_content_scroll_view = 2131362223;
        public static final int loading_layout;
        public static final int loading_progress_bar;
        public static final int loginButton;
        /**
         * loginButtonTitle, 2131362077, sits in a run of literals from signUpLayout 2131362071
         * through skipButton 2131362084, covering signUpButtonTitle, orLayout, orTextView,
         * userPasswordEditText, loginLayout, forgotLoginInfoButton, passwordRecoveryLayout,
         * recoverEmailEditText and the resetPassword fields in between.
         */
        public static final int loginButtonTitle = 2131362077;
        public static final int loginLayout = 2131362076;
        public static final int login_button;
        public static final int lossesTextView;
        public static final int lossesTitleTextView;
        public static final int main_stats_linear_layout;
        public static final int manageCreditCardTextView = 2131362455;
        public static final int match_main_stats_linear_layout;
        /**
         * match_parent is 2131361843, between selectionDetails at 2131361842 and book_now at
         * 2131361844.
         */
        public static final int match_parent = 2131361843;
        public static final int match_stats_linear_layout = 2131362339;
        public static final int match_stats_title_text_view;
        public static final int match_sub_stats_linear_layout;
        public static final int menuTitleTextView;
        public static final int message_icon;
        public static final int message_image_view;
        public static final int message_input_bar = 2131362251;
        public static final int message_text;
        public static final int message_time;
        public static final int messages_list_view;
        public static final int metadata_list_view;
        public static final int metadata_top_text_view;
        public static final int middle = 2131361813;
        public static final int monochrome = 2131361849;
        public static final int more_progress;
        public static final int most_active_players_list_view;
        public static final int name_text_view;
        public static final int navigation_drawer;
        public static final int navigation_drawer_layout;
        public static final int navigation_drawer_list_view;
        public static final int navigation_grey_arrow;
        public static final int navigation_title;
        /**
         * homeScreenScrollView 2131362315, scanBarCodeButton 2131362316,
         * networkFrameworkTestButton 2131362317, testAnalyticsButton 2131362318, homeScreenButton
         * 2131362319, profileButton 2131362320 and eventButton 2131362321 are consecutive literals
         * declared in scattered places.
         */
        public static final int networkFrameworkTestButton = 2131362317;
        public static final int new_password_edit_text;
        public static final int newsletter_layout;
        public static final int no_live_content_text_view;
        public static final int no_tickets_text_view;
        public static final int none = 2131361806;
        public static final int normal = 2131361802;
        public static final int notification_arrow_background = 2131362331;
        public static final int notification_arrow_count;
        public static final int notification_arrow_layout;
        public static final int notification_category;
        public static final int notification_category_image_view;
        public static final int notification_fragment;
        public static final int notification_layout;
        public static final int notification_message;
        public static final int notification_time;
        public static final int notifications_list_layout;
        public static final int old_password_edit_text;
        public static final int optionItemImageView;
        public static final int optionItemSelectionImageView;
        public static final int optionItemTextView;
        public static final int optionItemsGridView;
        public static final int orLayout = 2131362073;
        public static final int orTextView = 2131362074;
        public static final int orderHistoryButton;
        /**
         * orderHistoryImageView 2131362369 and orderHistoryTextView 2131362370 are literals around
         * orderHistoryLayout, which the static block sets to 2131362368. The coupons and credit
         * cards fields repeat this layout-image-text pattern from 2131362371 and 2131362374.
         */
        public static final int orderHistoryImageView = 2131362369;
        public static final int orderHistoryLayout;
        public static final int orderHistoryTextView = 2131362370;
        public static final int orderItemListView;
        public static final int orderPriceDetails;
        public static final int order_coupon_discount_text_view;
        public static final int order_coupon_name_text_view;
        public static final int order_discount_view;
        public static final int order_history_cell_order_date;
        public static final int order_history_cell_order_title;
        /**
         * order_history_cell_order_total (2131362198) and order_history_cell_order_total_value
         * (2131362145, static block) are separate ids 53 apart; only the _value suffix tells them
         * apart.
         */
        public static final int order_history_cell_order_total = 2131362198;
        public static final int order_history_cell_order_total_value;
        public static final int order_history_cell_prices_label = 2131362196;
        public static final int order_history_empty_text_view;
        public static final int ordersListView;
        public static final int orders_list_view;
        public static final int other_away_team_prediction_text_view;
        public static final int other_correct_predictions_text_view;
        public static final int other_home_team_prediction_text_view;
        public static final int other_prediction_label_text_view;
        public static final int other_total_predictions_text_view;
        public static final int outsideInset = 2131361858;
        public static final int outsideOverlay = 2131361859;
        public static final int overTimesTextView;
        public static final int overTimesTitleTextView;
        public static final int overtime_choice_layout;
        public static final int passwordRecoveryLayout = 2131362079;
        public static final int password_edit_text = 2131361983;
        public static final int percentage_progress_bar;
        public static final int periodTimeTextView = 2131362484;
        public static final int period_text_view;
        public static final int period_title_text_view = 2131362462;
        public static final int phone_number_edit_text;
        public static final int phone_number_information_button = 2131362060;
        public static final int photo_image_view;
        public static final int picker_subtitle = 2131361908;
        public static final int play_icon_image_view = 2131362141;
        public static final int player_details_list_view;
        public static final int player_details_text_view;
        public static final int player_game_date_text_view;
        public static final int player_game_stats_linear_layout;
        public static final int player_game_title_text_view;
        public static final int player_image_view;
        public static final int player_main_details_text_view;
        public static final int player_name_text_view;
        public static final int player_photo_image_view;
        public static final int player_portrait_image_view;
        public static final int player_position_text_view;
        public static final int playoff_stats_layout;
        public static final int pointsTextView;
        public static final int pointsTitleTextView;
        public static final int post_date_text_view;
        public static final int postal_code_edit_text;
        public static final int prediction_list_view;
        public static final int prediction_seek_bar;
        public static final int preview_image_view;
        public static final int priceBeforePromotionTextView;
        public static final int priceLayout = 2131362440;
        public static final int processOrderButton;
        public static final int productDetailsExpandableListView;
        public static final int productDetailsHeaderLayout = 2131362435;
        public static final int productImageView;
        public static final int productItemDescrtiptionTextView;
        public static final int productItemNameTextview;
        public static final int productItemOptionNameTextView;
        public static final int productItemTextView;
        public static final int productItemsDivider;
        public static final int productNameTextView;
        public static final int productOldPriceTextView;
        public static final int productOptionsListView;
        public static final int productPriceTextView;
        public static final int productPromotionTextView;
        public static final int productQuantityTextView;
        public static final int product_banner_view = 2131362436;
        public static final int production = 2131361838;
        public static final int productsFooterLayout;
        public static final int products_grid_view;
        public static final int profileButton = 2131362320;
        public static final int profile_image_view;
        public static final int profile_menu_item;
        public static final int profile_photo_image_view;
        public static final int profile_sliding_tabs;
        public static final int profile_view_pager;
        public static final int promotionLayout;
        public static final int promotionNameTextView;
        public static final int promotionPriceTextView;
        public static final int promotionTextView;
        public static final int promotionTriangleLayout;
        public static final int ptr_layout;
        /**
         * quantity, 2131362445, is a literal between decreaseQuantity at 2131362444 and
         * productQuantityTextView at 2131362446, both from the static block, with increaseQuantity
         * at 2131362447.
         */
        public static final int quantity = 2131362445;
        public static final int quantityLiteralTextView = 2131362422;
        public static final int quantityOfProductsTextView;
        public static final int question_points_text_view;
        public static final int question_query_text_view;
        /**
         * The four quiz_choice_button_ fields get 2131362286 to 2131362289 in the static block,
         * right after quiz_choices_table_layout at 2131362285. Button n equals 2131362285 + n only
         * by these values; code that computed one from another would break once a value moves, so
         * each should be read by name.
         */
        public static final int quiz_choice_button_1;
        public static final int quiz_choice_button_2;
        public static final int quiz_choice_button_3;
        public static final int quiz_choice_button_4;
        public static final int quiz_choices_table_layout;
        public static final int quiz_get_ready_layout;
        public static final int quiz_header_layout = 2131362280;
        public static final int quiz_linear_layout;
        public static final int quiz_question_layout;
        public static final int quiz_question_number_text_view;
        public static final int quiz_question_progress_text_view;
        public static final int quiz_review_circle_page_indicator;
        public static final int quiz_review_view_pager;
        public static final int quiz_score_text_view;
        public static final int quiz_timer_progress_pie_view;
        public static final int radial = 2131361823;
        public static final int rankTextView;
        public static final int rank_label_text_view = 2131362159;
        public static final int rank_text_view;
        public static final int ranking_list_view;
        public static final int ranking_title_text_view;
        public static final int re_enter_password_edit_text = 2131361984;
        public static final int receive_email_switch;
        public static final int receive_information_switch = 2131361985;
        public static final int recoverEmailEditText = 2131362080;
        public static final int reference_ticket_number_image_view = 2131362049;
        public static final int regular_choice_layout;
        public static final int removeItemFromListButton;
        public static final int replay_for_fun_button;
        public static final int resetPasswordButton = 2131362082;
        public static final int resetPasswordButtonTitle = 2131362083;
        public static final int resetPasswordLayout = 2131362081;
        public static final int restaurantImageView;
        public static final int restaurantNameTextView;
        public static final int restaurants_view;
        public static final int result_container_frame_layout;
        public static final int reveal = 2131361834;
        public static final int review_quiz_button;
        public static final int right = 2131361827;
        public static final int rightShorcutAspectRatioImageView;
        public static final int rightShorcutTextView;
        public static final int right_arrow_image_view = 2131362495;
        public static final int right_result_image_view;
        public static final int right_result_title_text_view;
        public static final int rulesAndConditionsWebView;
        public static final int rules_and_regulations_text_view = 2131361963;
        /**
         * sandbox 2131361839 and strict_sandbox 2131361840, with production at 2131361838, are
         * consecutive literals.
         */
        public static final int sandbox = 2131361839;
        public static final int satellite = 2131361815;
        public static final int saveCreditCardCheckBox;
        public static final int save_to_wallet_layout;
        public static final int savedCreditCardsListView;
        public static final int scanBarCodeButton = 2131362316;
        public static final int scan_ticket_button;
        public static final int score_predictor_linear_layout;
        public static final int score_text_view;
        public static final int scores_text_view;
        public static final int scoring_list_view;
        public static final int scrollView = 2131362014;
        public static final int season_stats_layout;
        public static final int season_stats_list_view;
        public static final int seat_description_text_view;
        public static final int seat_info_text_view;
        public static final int selectedCreditCardView;
        public static final int selectionDetails = 2131361842;
        public static final int send_button;
        public static final int send_message_button;
        public static final int send_time_text_view;
        public static final int sender_id_text_view;
        public static final int sender_image_view;
        public static final int sender_name_text_view;
        /**
         * separator, 2131362439, is a literal among blank finals: banner_view_pager 2131362437 and
         * banner_page_indicator 2131362438 come just before it, and the literal priceLayout
         * 2131362440 just after.
         */
        public static final int separator = 2131362439;
        public static final int shootout_choice_layout;
        public static final int shots_list_view;
        public static final int signUpButtonTitle = 2131362072;
        public static final int signUpLayout = 2131362071;
        public static final int sign_up_button = 2131361986;
        public static final int sign_up_button_layout = 2131362063;
        public static final int singleActionBoxViewPager;
        public static final int skipButton = 2131362084;
        public static final int slider_handle_layout;
        public static final int sliding_layer;
        public static final int small = 2131361855;
        public static final int social_view_pager = 2131362377;
        public static final int source_image_view;
        public static final int standard = 2131361852;
        public static final int stat_name_text_view;
        public static final int state_text_view;
        public static final int stats_title_text_view;
        public static final int strict_sandbox = 2131361840;
        public static final int sub_stats_linear_layout;
        public static final int subtotalLiteralTextView = 2131362025;
        public static final int subtotalTextView;
        public static final int suggestedProductImageView;
        public static final int suggestedProductNameTextView;
        public static final int suggestedProductsListView;
        public static final int summaryListView;
        public static final int swipe_list_back_view = 2131362193;
        public static final int takingOrdersTextView;
        public static final int teamCellLayout = 2131362131;
        public static final int teamLogoImageView;
        public static final int teamNameTextView;
        public static final int team_abbreviation_text_view;
        public static final int team_details_list_view;
        public static final int team_logo_image_view;
        public static final int team_main_stats_linear_layout;
        public static final int team_name_text_view;
        public static final int team_stats_linear_layout = 2131362381;
        public static final int team_stats_title_text_view;
        public static final int team_sub_stats_linear_layout;
        public static final int terrain = 2131361816;
        public static final int testAnalyticsButton = 2131362318;
        public static final int ticketContainer;
        public static final int ticket_layout;
        public static final int ticket_number_edit_text;
        public static final int ticket_progress_bar;
        public static final int tickets_list_view;
        public static final int timeInfoLayout = 2131362450;
        public static final int time_label_text_view = 2131362163;
        public static final int time_left_text_view;
        public static final int time_text_view;
        public static final int title_text_view;
        public static final int top = 2131361828;
        public static final int top_defense_list_view;
        public static final int top_forward_list_view;
        public static final int top_goalie_list_view;
        public static final int trophies_count_text_view;
        public static final int trophies_grid_view;
        public static final int trophies_title_text_view;
        public static final int unread_messages_count_text_view;
        public static final int upcoming_event_view;
        public static final int upcoming_events_filter_scroll_view = 2131362405;
        public static final int upcoming_events_list_view;
        public static final int upcoming_events_months_sliding_tabs;
        public static final int upcoming_events_types_layout;
        public static final int upcoming_events_view_pager;
        public static final int update_button;
        public static final int useCreditCardButton;
        public static final int userPasswordEditText = 2131362075;
        public static final int user_credit_card_delete_button;
        public static final int user_credit_cards_swipe_front_layout = 2131362195;
        public static final int user_email_edit_text = 2131361956;
        public static final int user_information_panel;
        public static final int user_name_text_view;
        public static final int user_profile_layout;
        public static final int user_seat_information_text_view;
        public static final int users_away_team_prediction_text_view;
        public static final int users_correct_predictions_text_view;
        public static final int users_home_team_prediction_text_view;
        public static final int users_prediction_label_text_view = 2131362151;
        public static final int users_result_container_frame_layout;
        public static final int users_total_predictions_text_view;
        public static final int value_text_view;
        public static final int values_container_layout;
        public static final int venue_map_footer_view;
        public static final int venue_map_view_pager;
        public static final int venue_maps_sliding_tabs;
        public static final int venue_text_view;
        public static final int video_view;
        public static final int view_finder_view = 2131362500;
        public static final int washrooms_view;
        public static final int westernConferenceListView;
        public static final int wheel_chairs_view;
        public static final int winsTextView;
        public static final int winsTitleTextView;
        public static final int wrap_content = 2131361835;
        /**
         * your_score_label_text_view (2131362292) and your_score_text_view, which gets 2131362293
         * in the static block, are the last two fields declared in ViewIds.
         */
        public static final int your_score_label_text_view = 2131362292;
        public static final int your_score_text_view;

        static {
            // All the work of ViewIds happens here. The block runs once, the first time any
            // ViewIds field is read, and assigns every blank final in one pass. Reading a field of
            // FanskitResourceIds alone does not run it, because the nested class is initialized on
            // its own. No assignment reads another field, so the order of the lines does not
            // matter. The lines follow the field names alphabetically, not the numbers: this first
            // value, 2131362259, is larger than the next one, 2131362257. Every value is a
            // positive int literal below Integer.MAX_VALUE (2147483647), so none needs a cast or a
            // long.
            actionBoxPageIndicator = 2131362259;
            actionBoxViewPager = 2131362257;
            action_button = 2131362149;
            addCouponsButton = 2131362021;
            addNewCreditCardTextView = 2131362100;
            addSuggestedProductToCartButton = 2131362092;
            addToCartButton = 2131362034;
            add_credit_card_button = 2131362351;
            against_away_team_logo_image_view = 2131362216;
            against_home_team_logo_image_view = 2131362218;
            against_stats_list_view = 2131362219;
            against_title_text_view = 2131362217;
            assist_text_view = 2131362129;
            average_score_text_view = 2131362295;
            awayTeamButton = 2131362241;
            away_player_details_text_view = 2131362467;
            away_player_name_text_view = 2131362466;
            away_player_photo_image_view = 2131362463;
            away_players_list_view = 2131362244;
            away_score_text_view = 2131362228;
            away_score_wheel = 2131362306;
            away_stat_text_view = 2131362117;
            away_team_image_view = 2131362311;
            away_team_logo_image_view = 2131362169;
            away_team_name_text_view = 2131362271;
            away_team_score_text_view = 2131362312;
            backgroundImageView = 2131362031;
            bannerImageView = 2131362068;
            banner_image_view = 2131361945;
            banner_page_indicator = 2131362438;
            banner_view_pager = 2131362437;
            best_score_text_view = 2131362162;
            buy_ticket_button = 2131362189;
            // cameraPreview gets 2131362053 here, unrelated to the camera_preview literal
            // 2131362499 in the field list.
            cameraPreview = 2131362053;
            cartItemsSwipeListView = 2131362022;
            categoriesListView = 2131362028;
            challenge_button = 2131361922;
            challenged_text_view = 2131361921;
            change_password_button = 2131362019;
            change_password_layout = 2131362015;
            channel_name_text_view = 2131362480;
            chat_content_text_view = 2131362478;
            checkeOutButton = 2131362035;
            checkedCouponImageView = 2131362085;
            checkedCreditCardImageView = 2131362097;
            checkoutButton = 2131362027;
            choice_image_view = 2131362489;
            choice_text_view = 2131362488;
            city_text_view = 2131362214;
            concessionStatusInfoButton = 2131362451;
            concession_products_sliding_tabs = 2131362036;
            concession_products_view_pager = 2131362037;
            conferenceTextView = 2131362470;
            confirm_new_password_edit_text = 2131362018;
            confirmationMessageTextView = 2131362042;
            connect_to_facebook_switch = 2131362356;
            content_image_view = 2131362200;
            content_non_scrollable_list_view = 2131361952;
            content_text_view = 2131362199;
            content_view_pager = 2131362493;
            countDownTextView = 2131362453;
            count_down_text_view = 2131362227;
            country_edit_text = 2131362358;
            couponDescriptionTextView = 2131362192;
            couponImageView = 2131362191;
            couponNameTextView = 2131362086;
            couponsLayout = 2131362371;
            couponsListView = 2131362020;
            coupons_empty_text_view = 2131362349;
            coupons_list_view = 2131362348;
            creditCardCCVInformationImageView = 2131362432;
            creditCardCvvEditText = 2131362431;
            creditCardExpiryMonthSpinner = 2131362429;
            creditCardExpiryYear = 2131362430;
            creditCardImageView = 2131362098;
            creditCardNumberEditText = 2131362427;
            creditCardNumberTextView = 2131362099;
            creditCardsLayout = 2131362374;
            credit_cards_swipe_list_view = 2131362350;
            date_of_birth_edit_text = 2131362061;
            date_text_view = 2131362185;
            decreaseQuantity = 2131362444;
            descriptionTextView = 2131362481;
            description_text_view = 2131361981;
            easternConferenceListView = 2131362246;
            email_layout = 2131362360;
            email_text_view = 2131362361;
            empty = 2131362503;
            empty_upcoming_events_text_view = 2131362404;
            enterTicketManuallyButton = 2131362055;
            entries_list_view = 2131361991;
            event_channel_icon_image_view = 2131362479;
            event_channels_list_view = 2131362250;
            event_date_text_view = 2131362202;
            event_description = 2131362204;
            event_image_view = 2131362201;
            event_sliding_tabs = 2131362210;
            event_title = 2131362203;
            event_view_pager = 2131362211;
            exits_view = 2131362416;
            facebook_friends_list_view = 2131362400;
            facebook_layout = 2131362354;
            facebook_login_button = 2131362476;
            facebook_status_text_view = 2131362399;
            facebook_string_literal = 2131362355;
            fe_main_activity_content_layout = 2131362047;
            fe_menu_top_widget_container = 2131362322;
            first_name_edit_text = 2131362056;
            flashButton = 2131362054;
            friend_image_view = 2131362206;
            friend_name_text_view = 2131362207;
            friend_seat_info_text_view = 2131362208;
            friends_count_text_view = 2131362205;
            friends_list_header_layout = 2131362303;
            friends_list_view = 2131362305;
            friends_title_text_view = 2131362304;
            friends_view = 2131362418;
            game_stats_list_view = 2131362232;
            gamesPlayedTextView = 2131362135;
            gamesPlayedTitleTextView = 2131362471;
            gender_edit_text = 2131362359;
            goHomeButton = 2131362045;
            goToCartButton = 2131362039;
            goal_tenders_list_view = 2131362236;
            goals_list_view = 2131362234;
            head_to_head_content_linear_layout = 2131362212;
            head_to_head_predictor_linear_layout = 2131362150;
            head_to_head_predictor_list_view = 2131362277;
            head_to_head_text_view = 2131362464;
            homeTeamButton = 2131362240;
            home_player_details_text_view = 2131362469;
            home_player_name_text_view = 2131362468;
            home_player_photo_image_view = 2131362465;
            home_players_list_view = 2131362243;
            home_score_text_view = 2131362231;
            home_score_wheel = 2131362307;
            home_stat_text_view = 2131362119;
            home_team_image_view = 2131362314;
            home_team_logo_image_view = 2131362170;
            home_team_name_text_view = 2131362272;
            home_team_score_text_view = 2131362313;
            iconImageView = 2131362175;
            icon_text_view = 2131362497;
            icon_view = 2131362496;
            image_slider_view = 2131362269;
            in_game_layout = 2131362233;
            increaseQuantity = 2131362447;
            input_message_edit_text = 2131362252;
            itemImageView = 2131362110;
            itemInCartListView = 2131362094;
            itemNameTextView = 2131362113;
            keyLegendTextView = 2131362121;
            key_text_view = 2131362115;
            keys_container_layout = 2131362128;
            label_text_view = 2131361944;
            last_five_games_list_view = 2131362343;
            last_five_games_title_text_view = 2131362342;
            last_name_edit_text = 2131362057;
            leftShorcutAspectRatioImageView = 2131362260;
            leftShorcutTextView = 2131362261;
            left_result_image_view = 2131362146;
            left_result_title_text_view = 2131362275;
            legendListView = 2131362248;
            legend_list_view = 2131362346;
            legends_list_view = 2131362239;
            list_views_view_flipper = 2131362242;
            live_content_list_view = 2131362224;
            loading_layout = 2131362498;
            loading_progress_bar = 2131361980;
            loginButton = 2131362065;
            login_button = 2131361958;
            lossesTextView = 2131362137;
            lossesTitleTextView = 2131362473;
            main_stats_linear_layout = 2131362491;
            match_main_stats_linear_layout = 2131362340;
            match_stats_title_text_view = 2131362338;
            match_sub_stats_linear_layout = 2131362341;
            menuTitleTextView = 2131362176;
            message_icon = 2131362177;
            message_image_view = 2131362179;
            message_text = 2131362178;
            message_time = 2131362180;
            messages_list_view = 2131362254;
            metadata_list_view = 2131362256;
            metadata_top_text_view = 2131362255;
            more_progress = 2131362501;
            most_active_players_list_view = 2131362237;
            name_text_view = 2131362174;
            navigation_drawer = 2131362048;
            navigation_drawer_layout = 2131362046;
            navigation_drawer_list_view = 2131362323;
            navigation_grey_arrow = 2131362181;
            navigation_title = 2131362419;
            new_password_edit_text = 2131362017;
            newsletter_layout = 2131362362;
            no_live_content_text_view = 2131362225;
            no_tickets_text_view = 2131362365;
            notification_arrow_count = 2131362332;
            notification_arrow_layout = 2131362330;
            notification_category = 2131362327;
            notification_category_image_view = 2131362325;
            notification_fragment = 2131362264;
            notification_layout = 2131362324;
            notification_message = 2131362326;
            notification_time = 2131362328;
            notifications_list_layout = 2131362333;
            old_password_edit_text = 2131362016;
            optionItemImageView = 2131362101;
            optionItemSelectionImageView = 2131362103;
            optionItemTextView = 2131362102;
            optionItemsGridView = 2131362105;
            orderHistoryButton = 2131362044;
            orderHistoryLayout = 2131362368;
            orderItemListView = 2131362114;
            orderPriceDetails = 2131362460;
            order_coupon_discount_text_view = 2131362459;
            order_coupon_name_text_view = 2131362458;
            order_discount_view = 2131362457;
            order_history_cell_order_date = 2131362144;
            order_history_cell_order_title = 2131362142;
            order_history_cell_order_total_value = 2131362145;
            order_history_empty_text_view = 2131362041;
            ordersListView = 2131362197;
            orders_list_view = 2131362143;
            other_away_team_prediction_text_view = 2131362171;
            other_correct_predictions_text_view = 2131362155;
            other_home_team_prediction_text_view = 2131362172;
            other_prediction_label_text_view = 2131362154;
            other_total_predictions_text_view = 2131362156;
            overTimesTextView = 2131362138;
            overTimesTitleTextView = 2131362474;
            overtime_choice_layout = 2131362309;
            percentage_progress_bar = 2131362120;
            period_text_view = 2131362230;
            phone_number_edit_text = 2131362059;
            photo_image_view = 2131362173;
            player_details_list_view = 2131362337;
            player_details_text_view = 2131362127;
            player_game_date_text_view = 2131362182;
            player_game_stats_linear_layout = 2131362184;
            player_game_title_text_view = 2131362183;
            player_image_view = 2131362130;
            player_main_details_text_view = 2131362336;
            player_name_text_view = 2131362126;
            player_photo_image_view = 2131362125;
            player_portrait_image_view = 2131362334;
            player_position_text_view = 2131362335;
            playoff_stats_layout = 2131362345;
            pointsTextView = 2131362139;
            pointsTitleTextView = 2131362475;
            post_date_text_view = 2131361950;
            postal_code_edit_text = 2131362357;
            prediction_list_view = 2131362273;
            prediction_seek_bar = 2131362148;
            preview_image_view = 2131362140;
            priceBeforePromotionTextView = 2131362442;
            processOrderButton = 2131362461;
            productDetailsExpandableListView = 2131362032;
            productImageView = 2131362420;
            productItemDescrtiptionTextView = 2131362089;
            productItemNameTextview = 2131362088;
            productItemOptionNameTextView = 2131362104;
            productItemTextView = 2131362106;
            productItemsDivider = 2131362087;
            productNameTextView = 2131362108;
            productOldPriceTextView = 2131362425;
            productOptionsListView = 2131362107;
            productPriceTextView = 2131362424;
            productPromotionTextView = 2131362421;
            productQuantityTextView = 2131362446;
            productsFooterLayout = 2131362038;
            products_grid_view = 2131362209;
            profile_image_view = 2131362353;
            // profile_menu_item gets 2131362504, higher than any literal in ViewIds, the highest
            // of which is view_finder_view at 2131362500.
            profile_menu_item = 2131362504;
            profile_photo_image_view = 2131362410;
            profile_sliding_tabs = 2131362347;
            profile_view_pager = 2131361974;
            promotionLayout = 2131362111;
            promotionNameTextView = 2131362449;
            promotionPriceTextView = 2131362441;
            promotionTextView = 2131362112;
            promotionTriangleLayout = 2131362448;
            ptr_layout = 2131362502;
            quantityOfProductsTextView = 2131362423;
            question_points_text_view = 2131362284;
            question_query_text_view = 2131361971;
            quiz_choice_button_1 = 2131362286;
            quiz_choice_button_2 = 2131362287;
            quiz_choice_button_3 = 2131362288;
            quiz_choice_button_4 = 2131362289;
            quiz_choices_table_layout = 2131362285;
            quiz_get_ready_layout = 2131362290;
            quiz_linear_layout = 2131362158;
            quiz_question_layout = 2131362279;
            quiz_question_number_text_view = 2131362291;
            quiz_question_progress_text_view = 2131362282;
            quiz_review_circle_page_indicator = 2131362299;
            quiz_review_view_pager = 2131362298;
            quiz_score_text_view = 2131362283;
            quiz_timer_progress_pie_view = 2131362281;
            rankTextView = 2131362132;
            rank_text_view = 2131362160;
            ranking_list_view = 2131362302;
            ranking_title_text_view = 2131362301;
            receive_email_switch = 2131362363;
            regular_choice_layout = 2131362308;
            removeItemFromListButton = 2131362093;
            replay_for_fun_button = 2131362296;
            restaurantImageView = 2131362095;
            restaurantNameTextView = 2131362096;
            restaurants_view = 2131362415;
            result_container_frame_layout = 2131362300;
            review_quiz_button = 2131362297;
            rightShorcutAspectRatioImageView = 2131362262;
            rightShorcutTextView = 2131362263;
            right_result_image_view = 2131362147;
            right_result_title_text_view = 2131362276;
            rulesAndConditionsWebView = 2131362052;
            saveCreditCardCheckBox = 2131362434;
            save_to_wallet_layout = 2131362433;
            savedCreditCardsListView = 2131362029;
            scan_ticket_button = 2131362188;
            score_predictor_linear_layout = 2131362166;
            score_text_view = 2131362157;
            scores_text_view = 2131362164;
            scoring_list_view = 2131362235;
            season_stats_layout = 2131362344;
            season_stats_list_view = 2131362215;
            seat_description_text_view = 2131362270;
            seat_info_text_view = 2131362249;
            selectedCreditCardView = 2131362456;
            send_button = 2131362274;
            send_message_button = 2131362253;
            send_time_text_view = 2131362477;
            sender_id_text_view = 2131361949;
            sender_image_view = 2131361947;
            sender_name_text_view = 2131361948;
            shootout_choice_layout = 2131362310;
            shots_list_view = 2131362238;
            singleActionBoxViewPager = 2131362258;
            slider_handle_layout = 2131362268;
            sliding_layer = 2131362265;
            source_image_view = 2131361951;
            stat_name_text_view = 2131362118;
            state_text_view = 2131362165;
            stats_title_text_view = 2131362490;
            sub_stats_linear_layout = 2131362492;
            subtotalTextView = 2131362026;
            suggestedProductImageView = 2131362090;
            suggestedProductNameTextView = 2131362091;
            suggestedProductsListView = 2131362426;
            summaryListView = 2131362040;
            takingOrdersTextView = 2131362452;
            teamLogoImageView = 2131362133;
            teamNameTextView = 2131362134;
            team_abbreviation_text_view = 2131362123;
            team_details_list_view = 2131362379;
            team_logo_image_view = 2131362122;
            team_main_stats_linear_layout = 2131362382;
            team_name_text_view = 2131362378;
            team_stats_title_text_view = 2131362380;
            team_sub_stats_linear_layout = 2131362383;
            ticketContainer = 2131362064;
            ticket_layout = 2131362266;
            ticket_number_edit_text = 2131362051;
            ticket_progress_bar = 2131362267;
            tickets_list_view = 2131362366;
            time_left_text_view = 2131362229;
            time_text_view = 2131362006;
            title_text_view = 2131362007;
            top_defense_list_view = 2131362221;
            top_forward_list_view = 2131362220;
            top_goalie_list_view = 2131362222;
            trophies_count_text_view = 2131362385;
            trophies_grid_view = 2131362386;
            trophies_title_text_view = 2131362384;
            unread_messages_count_text_view = 2131362494;
            upcoming_event_view = 2131362398;
            upcoming_events_list_view = 2131362403;
            upcoming_events_months_sliding_tabs = 2131362401;
            upcoming_events_types_layout = 2131362406;
            upcoming_events_view_pager = 2131362402;
            update_button = 2131362364;
            useCreditCardButton = 2131362030;
            user_credit_card_delete_button = 2131362194;
            user_information_panel = 2131362409;
            user_name_text_view = 2131362411;
            user_profile_layout = 2131362352;
            user_seat_information_text_view = 2131362412;
            users_away_team_prediction_text_view = 2131362167;
            users_correct_predictions_text_view = 2131362152;
            users_home_team_prediction_text_view = 2131362168;
            users_result_container_frame_layout = 2131362278;
            users_total_predictions_text_view = 2131362153;
            value_text_view = 2131362116;
            values_container_layout = 2131362124;
            venue_map_footer_view = 2131362413;
            venue_map_view_pager = 2131362408;
            venue_maps_sliding_tabs = 2131362407;
            venue_text_view = 2131362213;
            video_view = 2131362066;
            washrooms_view = 2131362414;
            westernConferenceListView = 2131362247;
            wheel_chairs_view = 2131362417;
            winsTextView = 2131362136;
            winsTitleTextView = 2131362472;
            // Last assignment. When the block returns, every ViewIds field holds its final value,
            // and later reads always see these numbers.
            your_score_text_view = 2131362293;
        }
        
        
    }
    
    /*****************************************************************************
     * 
     * Integer Ids
     * 
     *****************************************************************************/
    
    public static final class IntegerIds {
        
        /**
         * Every field here is a literal, so IntegerIds needs no static block and reading any field
         * never initializes it. default_circle_indicator_orientation is 2131427331, and the fields
         * that follow run 2131427341 to 2131427354, one per line.
         */
        public static final int default_circle_indicator_orientation = 2131427331;
        public static final int fe_concession_cart_swipe_list_animation_time = 2131427341;
        public static final int fe_concession_product_details_image_ratio_height = 2131427342;
        public static final int fe_concession_product_details_image_ratio_width = 2131427343;
        public static final int fe_concession_products_fragment_banner_image_ratio_height = 2131427344;
        public static final int fe_concession_products_fragment_banner_image_ratio_width = 2131427345;
        public static final int fe_event_banner_image_ratio_height = 2131427346;
        public static final int fe_event_banner_image_ratio_width = 2131427347;
        public static final int fe_event_head_to_head_percentage_bar_default_value = 2131427348;
        public static final int fe_interactive_score_predictor_disabled_choice_alpha = 2131427349;
        /**
         * fe_viewfinder_border_length 2131427350 and viewfinder_border_length 2131427353 are
         * separate ids, as are the two border_width fields, 2131427351 and 2131427354.
         */
        public static final int fe_viewfinder_border_length = 2131427350;
        public static final int fe_viewfinder_border_width = 2131427351;
        public static final int google_play_services_version = 2131427352;
        public static final int viewfinder_border_length = 2131427353;
        public static final int viewfinder_border_width = 2131427354;
    }


    /**
     * Mixes literals with blank finals set in the static block at the end. Fields are in name
     * order, and values mostly rise with them from 2130837563, with exceptions such as
     * com_facebook_picker_default_separator_color and the jump before powered_by_google_dark.
     */
    public static final class DrawableIds {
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
         * com_facebook_picker_default_separator_color is 2130837790, far above its neighbours
         * 2130837586 and 2130837587, so values do not follow declaration order everywhere in this
         * class.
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
        /**
         * The common_ fields run 2130837611 to 2130837636, one per line, all literals.
         */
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
         * The fe_ fields start at 2130837653 and rise by one per field, with blank finals filling
         * some steps.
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
         * The three fe_credit_card_ fields and fe_drawer_shadow get 2130837667 to 2130837670 in
         * the static block, between fe_concessions_product_details_background at 2130837666 and
         * fe_guest_assist_incoming_message at 2130837671.
         */
        public static final int fe_credit_card_americanexpress;
        public static final int fe_credit_card_mastercard;
        public static final int fe_credit_card_visa;
        public static final int fe_drawer_shadow;
        public static final int fe_guest_assist_incoming_message = 2130837671;
        public static final int fe_guest_assist_outgoing_message = 2130837672;
        public static final int fe_home_header_logo_bell_centre = 2130837673;
        /**
         * Ten blank finals, from the flashlight icons to fe_item_single_option_selected, take
         * 2130837674 to 2130837683, after fe_home_header_logo_bell_centre at 2130837673 and before
         * fe_layerlist_bottom_border_selected at 2130837684.
         */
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
        /**
         * fe_predictor_thumb 2130837699 and fe_push_notification_icon 2130837700 fill the two
         * steps after fe_notifications_big_red_dot at 2130837698.
         */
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
        /**
         * The two edit text shapes get 2130837722 and 2130837723 in the static block, the second
         * being the _invalid variant.
         */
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
        /**
         * fe_user_profile_wallet_coupons, 2130837734, is a blank final between the literal banner
         * at 2130837733 and creditcard at 2130837735.
         */
        public static final int fe_user_profile_wallet_coupons;
        public static final int fe_user_profile_wallet_creditcard = 2130837735;
        public static final int fe_user_profile_wallet_orderhistory = 2130837736;
        /**
         * Ten venue map icons take 2130837737 to 2130837746 in pairs, each plain icon one below
         * its _red form: exit 2130837737 and exit_red 2130837738, and so on to wheelchair_red at
         * 2130837746.
         */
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
         * powered_by_google_dark and powered_by_google_light are 2130837779 and 2130837780, a jump
         * from ic_plusone_tall_off_client at 2130837753.
         */
        public static final int powered_by_google_dark = 2130837779;
        public static final int powered_by_google_light = 2130837780;
        /**
         * The eight social_ icons get 2130837782 to 2130837789 in the static block, black then
         * white for each of fb, insta, rss and twitter.
         */
        public static final int social_fb_black;
        public static final int social_fb_white;
        public static final int social_insta_black;
        public static final int social_insta_white;
        public static final int social_rss_black;
        public static final int social_rss_white;
        public static final int social_twitter_black;
        public static final int social_twitter_white;

        static {
            // Assignments follow declaration order and rise from 2130837667 to 2130837789; the
            // first four fill the steps 2130837667 to 2130837670.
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
     * Three kinds of field share this class: literals, copies of same-named R.dimen fields, and
     * blank finals set in the static block at the end. Initialization runs top to bottom, so the
     * R.dimen copies are made before the static block runs; no line reads another field of this
     * class, so that order affects no value.
     */
    public static final class DimenIds {
        /**
         * The com_facebook_ fields run 2131296300 to 2131296327, one per field; the blank lines
         * between declarations carry no meaning.
         */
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
         * com_facebook_picker_divider_width is 2131296791, far outside the 2131296300 to
         * 2131296327 run around it.
         */
        public static final int com_facebook_picker_divider_width = 2131296791;

        public static final int com_facebook_picker_place_image_size = 2131296321;

        public static final int com_facebook_profilepictureview_preset_size_large = 2131296322;

        public static final int com_facebook_profilepictureview_preset_size_normal = 2131296323;

        public static final int com_facebook_profilepictureview_preset_size_small = 2131296324;

        public static final int com_facebook_tooltip_horizontal_padding = 2131296325;

        public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131296326;

        public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131296327;

        /**
         * default_circle_indicator_radius and default_circle_indicator_stroke_width get 2131296328
         * and 2131296329 in the static block, right after the last com_facebook_ literal at
         * 2131296327.
         */
        public static final int default_circle_indicator_radius;

        public static final int default_circle_indicator_stroke_width;

        /**
         * fe_actionbar_profile_image_right_padding gets 2131296425, one below
         * fe_actionbar_venue_logo_image_height at 2131296426; from there the fe_ literals rise by
         * one per field for 68 fields, to 2131296493.
         */
        public static final int fe_actionbar_profile_image_right_padding;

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

        /**
         * fe_concession_summary_manage_credit_card_image_height, 2131296493, is the last literal;
         * its _image_width partner right after it is copied from R.dimen instead.
         */
        public static final int fe_concession_summary_manage_credit_card_image_height = 2131296493;

        /**
         * The unqualified R here resolves to com.cyvivex.fanskit.R, because this file
         * imports nothing. Every field set from R has the same name as the R.dimen field it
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
        public static final int fe_event_head_to_head_against_header_player_width = R.dimen.fe_event_head_to_head_against_header_player_width;
        public static final int fe_event_head_to_head_against_line_margins_vertical = R.dimen.fe_event_head_to_head_against_line_margins_vertical;
        public static final int fe_event_head_to_head_list_high_padding = R.dimen.fe_event_head_to_head_list_high_padding;
        public static final int fe_event_head_to_head_list_medium_padding = R.dimen.fe_event_head_to_head_list_medium_padding;
        public static final int fe_event_head_to_head_list_small_padding = R.dimen.fe_event_head_to_head_list_small_padding;
        public static final int fe_event_head_to_head_percentage_bar_height = R.dimen.fe_event_head_to_head_percentage_bar_height;
        public static final int fe_event_head_to_head_percentage_bar_margin_bottom = R.dimen.fe_event_head_to_head_percentage_bar_margin_bottom;
        public static final int fe_event_head_to_head_percentage_bar_margin_top = R.dimen.fe_event_head_to_head_percentage_bar_margin_top;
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
        public static final int fe_interactive_head_to_head_predictor_list_view_seperator = R.dimen.fe_interactive_head_to_head_predictor_list_view_seperator;
        public static final int fe_interactive_head_to_head_predictor_slider_thickness = R.dimen.fe_interactive_head_to_head_predictor_slider_thickness;
        public static final int fe_interactive_head_to_head_predictor_users_icon_margins = R.dimen.fe_interactive_head_to_head_predictor_users_icon_margins;
        public static final int fe_interactive_head_to_head_predictor_users_icon_size = R.dimen.fe_interactive_head_to_head_predictor_users_icon_size;
        public static final int fe_interactive_head_to_head_predictor_view_button_padding = R.dimen.fe_interactive_head_to_head_predictor_view_button_padding;
        public static final int fe_interactive_head_to_head_predictor_view_button_width = R.dimen.fe_interactive_head_to_head_predictor_view_button_width;
        public static final int fe_interactive_quiz_profile_image_size = R.dimen.fe_interactive_quiz_profile_image_size;
        public static final int fe_interactive_quiz_profile_image_stroke_width = R.dimen.fe_interactive_quiz_profile_image_stroke_width;
        public static final int fe_interactive_quiz_progress_pie_stroke_width = R.dimen.fe_interactive_quiz_progress_pie_stroke_width;
        public static final int fe_interactive_quiz_question_choice_buttons_height = R.dimen.fe_interactive_quiz_question_choice_buttons_height;
        public static final int fe_interactive_quiz_question_choice_buttons_padding = R.dimen.fe_interactive_quiz_question_choice_buttons_padding;
        public static final int fe_interactive_quiz_question_header_margin = R.dimen.fe_interactive_quiz_question_header_margin;
        public static final int fe_interactive_quiz_question_text_margin = R.dimen.fe_interactive_quiz_question_text_margin;
        public static final int fe_interactive_quiz_question_text_padding = R.dimen.fe_interactive_quiz_question_text_padding;
        public static final int fe_interactive_quiz_review_page_indicator_container_height = R.dimen.fe_interactive_quiz_review_page_indicator_container_height;
        public static final int fe_interactive_quiz_review_page_indicator_radius = R.dimen.fe_interactive_quiz_review_page_indicator_radius;
        public static final int fe_interactive_score_predictor_choice_margin = R.dimen.fe_interactive_score_predictor_choice_margin;
        public static final int fe_interactive_score_predictor_header_padding = R.dimen.fe_interactive_score_predictor_header_padding;
        public static final int fe_interactive_score_predictor_team_logo_dimension = R.dimen.fe_interactive_score_predictor_team_logo_dimension;
        public static final int fe_interactive_score_predictor_team_logo_margin = R.dimen.fe_interactive_score_predictor_team_logo_margin;
        public static final int fe_interactive_user_cell_margin_left = R.dimen.fe_interactive_user_cell_margin_left;
        public static final int fe_interactive_user_cell_margin_right = R.dimen.fe_interactive_user_cell_margin_right;
        public static final int fe_interactive_user_cell_rank_text_view_width = R.dimen.fe_interactive_user_cell_rank_text_view_width;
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
        public static final int fe_profile_tickets_cell_padding = R.dimen.fe_profile_tickets_cell_padding;
        public static final int fe_profile_tickets_cell_team_image_view_height = R.dimen.fe_profile_tickets_cell_team_image_view_height;
        public static final int fe_profile_tickets_cell_team_image_view_width = R.dimen.fe_profile_tickets_cell_team_image_view_width;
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
         * fe_shape_ring_thikness is spelled the same on both sides, field and R.dimen source;
         * changing the spelling on one side alone stops compilation.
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
        public static final int fe_style_extra_huge_text_size = R.dimen.fe_style_extra_huge_text_size;
        public static final int fe_style_extra_large_text_size = R.dimen.fe_style_extra_large_text_size;
        public static final int fe_style_extra_tiny_text_size = R.dimen.fe_style_extra_tiny_text_size;
        public static final int fe_style_huge_text_size = R.dimen.fe_style_huge_text_size;
        public static final int fe_style_medium_text_size = R.dimen.fe_style_medium_text_size;
        public static final int fe_style_small_text_size = R.dimen.fe_style_small_text_size;
        public static final int fe_style_stats_list_view_divider_size = R.dimen.fe_style_stats_list_view_divider_size;
        public static final int fe_style_tiny_text_size = R.dimen.fe_style_tiny_text_size;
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
         * order_history_cell_order_paddings and the fields after it drop the fe_ prefix, yet each
         * still reads the R.dimen field of its own name, so the prefix plays no part in any
         * lookup.
         */
        public static final int order_history_cell_order_paddings = R.dimen.order_history_cell_order_paddings;
        public static final int profile_user_email_label_text_size = R.dimen.profile_user_email_label_text_size;
        /**
         * profile_user_facebook_button_margin_heigh keeps the same spelling on both sides of the
         * assignment; the two names must stay identical.
         */
        public static final int profile_user_facebook_button_margin_heigh = R.dimen.profile_user_facebook_button_margin_heigh;
        public static final int profile_user_update_button_margin_top = R.dimen.profile_user_update_button_margin_top;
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
        public static final int style_blue_button_height = R.dimen.style_blue_button_height;
        public static final int style_blue_button_margin = R.dimen.style_blue_button_margin;
        public static final int style_validated_text_field_height = R.dimen.style_validated_text_field_height;
        public static final int style_validated_text_field_margin_bottom = R.dimen.style_validated_text_field_margin_bottom;
        public static final int style_validated_text_field_margin_left = R.dimen.style_validated_text_field_margin_left;
        public static final int style_validated_text_field_margin_right = R.dimen.style_validated_text_field_margin_right;
        public static final int style_validated_text_field_margin_top = R.dimen.style_validated_text_field_margin_top;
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
        /**
         * These nine blank finals come after the R.dimen copies and get fixed numbers in the
         * static block below, from 2131296526 to 2131296721, instead of copies from R.dimen.
         */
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
            // The block assigns twelve fields, the three declared near the top of the class and
            // the nine declared at the end, in ascending value order from 2131296328 to
            // 2131296721.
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
            fe_upcoming_events_friends_photo_border = 2131296721;
        }

    }


    /**
     * Both fields are blank finals, so reading either one initializes BoolRes and runs its static
     * block, and neither can label a switch case.
     */
    public static final class BoolRes {
        public static final int default_circle_indicator_centered;
        public static final int default_circle_indicator_snap;

        static {
            // default_circle_indicator_centered is 2131165190 and default_circle_indicator_snap is
            // 2131165191, one apart.
            default_circle_indicator_centered = 2131165190;
            default_circle_indicator_snap = 2131165191;
        }
    }

    /**
     * Mixes literals and blank finals. Values mostly rise with declaration order from 2131230738,
     * but some literals jump ahead: common_signin_btn_text_dark is 2131230873, well past its
     * neighbours.
     */
    public static final class ColorRes {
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
        /**
         * The common_ colors run 2131230749 to 2131230758, continuing the com_facebook_ run that
         * ends at 2131230748.
         */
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
        /**
         * common_signin_btn_text_dark and common_signin_btn_text_light are 2131230873 and
         * 2131230874. fe_selector_blue_segmented_button_text_color 2131230875,
         * fe_selector_button_blue_text 2131230876, fe_selector_event_types_button_filter
         * 2131230877 from the static block and wallet_primary_text_holo_light 2131230878 continue
         * that run, though declared far apart.
         */
        public static final int common_signin_btn_text_dark = 2131230873;
        public static final int common_signin_btn_text_light = 2131230874;
        /**
         * The three default_circle_indicator_ colors get 2131230759 to 2131230761 in the static
         * block, directly after common_signin_btn_light_text_pressed at 2131230758.
         */
        public static final int default_circle_indicator_fill_color;
        public static final int default_circle_indicator_page_color;
        public static final int default_circle_indicator_stroke_color;
        /**
         * fe_action_bar_background, fe_action_bar_foreground and fe_action_bar_home_toggle_color
         * take 2131230784 to 2131230786, just before the literal fe_background_color at
         * 2131230787.
         */
        public static final int fe_action_bar_background;
        public static final int fe_action_bar_foreground;
        public static final int fe_action_bar_home_toggle_color;
        public static final int fe_background_color = 2131230787;
        /**
         * This blue color gets 2131230788 from the static block, while its alpha_50 variant is the
         * literal 2131230789; the red pair below repeats the pattern at 2131230791 and 2131230792.
         */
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
        /**
         * fe_interactive_quiz_correct_answer and fe_interactive_quiz_wrong_answer get 2131230802
         * and 2131230803, between fe_interactive_progress_pie_translucent at 2131230801 and
         * fe_light_gray_color at 2131230804.
         */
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
        /**
         * ticketRedColor is 2131230839; the three viewfinder_ colors take 2131230840 to 2131230842
         * from the static block, and the vpi__ colors start at 2131230843.
         */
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
        /**
         * The wallet_ colors run 2131230851 to 2131230863; the last two then jump to 2131230878
         * and 2131230879, past the 2131230873 to 2131230877 run.
         */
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
            // Values set here rise in the order written until the last four:
            // fe_selector_event_types_button_filter is 2131230877, then the viewfinder_ values
            // drop back to 2131230840 to 2131230842, because the block follows name order, not
            // value order.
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
     * Three blank finals and one literal. fade_in 2131034120, fade_in_fade_out 2131034121 and
     * question_points 2131034123 come from the static block, while fade_out is the literal
     * 2131034122. Reading fade_out never initializes AnimRes; reading any of the other three does.
     */
    public static final class AnimRes {
        public static final int fe_animation_fade_in;
        public static final int fe_animation_fade_in_fade_out;
        public static final int fe_animation_fade_out = 2131034122;
        public static final int fe_animation_question_points;

        static {
            fe_animation_fade_in = 2131034120;
            fe_animation_fade_in_fade_out = 2131034121;
            fe_animation_question_points = 2131034123;
        }
    }

    /**
     * Holds attribute ids, most of which also appear as elements of Styleable arrays at the
     * positions named by those arrays' index constants. Example: ppvImage is 2130772071, element
     * 15 of Styleable.ProgressPieView, and ProgressPieView_ppvImage is 15. Changing a value here
     * without changing the matching array element leaves the two out of step.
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
         * centered, 2130771969, is element 2 of Styleable.CirclePageIndicator, after the two
         * platform entries.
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
        /**
         * fillColor, pageColor, radius, snap and strokeColor hold 2130772021 to 2130772025,
         * elements 4 to 8 of the same CirclePageIndicator array; the names here match the suffixes
         * of its index constants.
         */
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
        /**
         * The ppv ids span 2130772059 to 2130772072 and are declared alphabetically here, not in
         * value order; ppvProgress, 2130772059, is the lowest and the first custom entry of
         * ProgressPieView, at index 3.
         */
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
        /**
         * source_id, 2130771974, is the single element of both AnalyticsButton and
         * AnalyticsImageButton, so changing it means editing both arrays.
         */
        public static final int source_id = 2130771974;
        public static final int stickTo = 2130772090;
        public static final int strokeColor = 2130772025;
        public static final int strokeWidth = 2130771975;
        /**
         * style, 2130772233, is element 2 of com_facebook_like_view; the generic field name does
         * not show that link, so the value is the surer thing to trace.
         */
        public static final int style = 2130772233;
        /**
         * The superlv__ ids run 2130772253 to 2130772266 and are elements 0 to 13 of superlistview
         * in value order, not in the alphabetical order used here.
         */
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
        /**
         * vpiCirclePageIndicatorStyle is a blank final, so unlike most attribute ids here it is
         * not a constant expression; its value, 2130772212, matches the only element of
         * Styleable.ViewPagerIndicator.
         */
        public static final int vpiCirclePageIndicatorStyle;
        public static final int zOrderOnTop = 2130772051;

        static {
            // The static block sets only these two fields; abstractWheelViewStyle gets 2130771968,
            // one below centered's 2130771969.
            abstractWheelViewStyle = 2130771968;
            vpiCirclePageIndicatorStyle = 2130772212;
        }
    }

    /**
     * fe_genders_array is the only field, a blank final set to 2131099649 in the static block;
     * reading it runs that block once, and it cannot serve as a switch case label.
     */
    public static final class ArrayRes {
        public static final int fe_genders_array;

        static {
            fe_genders_array = 2131099649;
        }
    }
}
