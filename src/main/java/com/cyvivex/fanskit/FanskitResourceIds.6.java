package com.cyvivex.fanskit;

/*
 * View resource ID constants, held in the nested ViewIds class and assigned in its static block.
 */
public final class FanskitResourceIds {
    /**
     * Holds one int per view, keyed by the name the rest of the program uses to look that view up.
     * Every field is a blank final assigned in the static block below, so none is a compile-time
     * constant. A switch cannot use these fields as case labels, so callers compare with if/else
     * instead. Their values are also not copied into other classes when those compile; callers
     * read them at run time.
     */
    public static final class ViewIds {
        /**
         * Each field here has no initializer, so the static block must assign it exactly once. A
         * field left unassigned, or assigned twice, stops the class from compiling. Adding a field
         * therefore always needs a matching line in the static block.
         */
        public static final int actionBoxPageIndicator;
        public static final int actionBoxViewPager;
        public static final int action_button;
        public static final int addCouponsButton;
        public static final int addNewCreditCardTextView;
        public static final int addSuggestedProductToCartButton;
        public static final int addToCartButton;
        public static final int add_credit_card_button;
        public static final int against_away_team_logo_image_view;
        public static final int against_home_team_logo_image_view;
        public static final int against_stats_list_view;
        public static final int against_title_text_view;
        public static final int assist_text_view;
        public static final int average_score_text_view;
        public static final int awayTeamButton;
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
        public static final int backgroundImageView;
        /**
         * This field and banner_image_view below hold different values (2131362068 and
         * 2131361945). Despite the similar names they cannot be swapped for each other.
         */
        public static final int bannerImageView;
        public static final int banner_image_view;
        public static final int banner_page_indicator;
        public static final int banner_view_pager;
        public static final int best_score_text_view;
        public static final int buy_ticket_button;
        public static final int cameraPreview;
        public static final int cartItemsSwipeListView;
        public static final int categoriesListView;
        public static final int challenge_button;
        public static final int challenged_text_view;
        public static final int change_password_button;
        public static final int change_password_layout;
        public static final int channel_name_text_view;
        public static final int chat_content_text_view;
        /**
         * This field holds 2131362035, and checkoutButton further down holds 2131362027. The two
         * names stand for different views, so use each name exactly as spelled.
         */
        public static final int checkeOutButton;
        public static final int checkedCouponImageView;
        public static final int checkedCreditCardImageView;
        public static final int checkoutButton;
        public static final int choice_image_view;
        public static final int choice_text_view;
        public static final int city_text_view;
        public static final int concessionStatusInfoButton;
        public static final int concession_products_sliding_tabs;
        public static final int concession_products_view_pager;
        public static final int conferenceTextView;
        public static final int confirm_new_password_edit_text;
        public static final int confirmationMessageTextView;
        public static final int connect_to_facebook_switch;
        public static final int content_image_view;
        public static final int content_non_scrollable_list_view;
        public static final int content_text_view;
        public static final int content_view_pager;
        /**
         * This field holds 2131362453, while count_down_text_view holds 2131362227. Code using one
         * name finds a different view from code using the other.
         */
        public static final int countDownTextView;
        public static final int count_down_text_view;
        public static final int country_edit_text;
        public static final int couponDescriptionTextView;
        public static final int couponImageView;
        public static final int couponNameTextView;
        public static final int couponsLayout;
        /**
         * This field holds 2131362020, and coupons_list_view holds 2131362348. The camel-case and
         * underscore spellings are not aliases.
         */
        public static final int couponsListView;
        public static final int coupons_empty_text_view;
        public static final int coupons_list_view;
        public static final int creditCardCCVInformationImageView;
        public static final int creditCardCvvEditText;
        public static final int creditCardExpiryMonthSpinner;
        public static final int creditCardExpiryYear;
        public static final int creditCardImageView;
        public static final int creditCardNumberEditText;
        public static final int creditCardNumberTextView;
        public static final int creditCardsLayout;
        public static final int credit_cards_swipe_list_view;
        public static final int date_of_birth_edit_text;
        public static final int date_text_view;
        public static final int decreaseQuantity;
        /**
         * This field holds 2131362481, while description_text_view holds 2131361981. The two are
         * separate entries.
         */
        public static final int descriptionTextView;
        public static final int description_text_view;
        public static final int easternConferenceListView;
        public static final int email_layout;
        public static final int email_text_view;
        /**
         * The field is named empty and is a plain int like the rest; it holds 2131362503.
         */
        public static final int empty;
        public static final int empty_upcoming_events_text_view;
        public static final int enterTicketManuallyButton;
        public static final int entries_list_view;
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
        public static final int friend_image_view;
        public static final int friend_name_text_view;
        public static final int friend_seat_info_text_view;
        public static final int friends_count_text_view;
        public static final int friends_list_header_layout;
        public static final int friends_list_view;
        public static final int friends_title_text_view;
        public static final int friends_view;
        public static final int game_stats_list_view;
        public static final int gamesPlayedTextView;
        public static final int gamesPlayedTitleTextView;
        public static final int gender_edit_text;
        public static final int goHomeButton;
        public static final int goToCartButton;
        public static final int goal_tenders_list_view;
        public static final int goals_list_view;
        public static final int head_to_head_content_linear_layout;
        public static final int head_to_head_predictor_linear_layout;
        public static final int head_to_head_predictor_list_view;
        public static final int head_to_head_text_view;
        public static final int homeTeamButton;
        public static final int home_player_details_text_view;
        public static final int home_player_name_text_view;

        static {
            // All the work of ViewIds happens here. The block runs once, the first time any
            // ViewIds field is read, and assigns every field in one pass. Reading a field of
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
            // The camel-case couponsListView above (2131362020) and coupons_list_view two lines
            // down (2131362348) are assigned separately and differ.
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
            // Three similar names get three different values: legendListView 2131362248,
            // legend_list_view 2131362346 and legends_list_view 2131362239.
            legendListView = 2131362248;
            legend_list_view = 2131362346;
            legends_list_view = 2131362239;
            list_views_view_flipper = 2131362242;
            live_content_list_view = 2131362224;
            loading_layout = 2131362498;
            loading_progress_bar = 2131361980;
            // loginButton is 2131362065 and login_button is 2131361958. A caller must pick the
            // name that matches the view it wants.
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
            // ordersListView is 2131362197 and orders_list_view is 2131362143. The two are not
            // interchangeable.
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
            // The four quiz choice buttons happen to get the consecutive values 2131362286 to
            // 2131362289. Nothing in this class guarantees that, so look each button up by its own
            // name rather than by adding an offset to the first.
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
            // rankTextView is 2131362132 and rank_text_view is 2131362160. These are two different
            // views with different values.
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
            your_score_text_view = 2131362293;
        }
    }
}
