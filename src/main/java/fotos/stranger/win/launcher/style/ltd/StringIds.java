/*
 * Maps resource-style names to int values as public static final fields, 68 in all. Each value is
 * distinct, and together they cover every integer from 2131361792 to 2131361859 exactly once. The
 * fields are compile-time constants, so code that reads them has the number copied in when it
 * compiles. A changed value here does not reach callers that were already compiled until they are
 * rebuilt.
 */
package fotos.stranger.win.launcher.style.ltd;

/**
 * The class is final and every member is static, so the values are read as StringIds.name without
 * creating an instance.
 */
public final class StringIds {
   /**
    * The abc_ names hold values from 2131361835 to 2131361854 but are listed by name, not by
    * value. For example, abc_action_mode_done has the smallest of them and sits sixth.
    */
   public static final int abc_action_bar_home_description = 2131361836;
   public static final int abc_action_bar_home_description_format = 2131361840;
   public static final int abc_action_bar_home_subtitle_description_format = 2131361841;
   public static final int abc_action_bar_up_description = 2131361837;
   public static final int abc_action_menu_overflow_description = 2131361838;
   public static final int abc_action_mode_done = 2131361835;
   public static final int abc_activity_chooser_view_see_all = 2131361849;
   public static final int abc_activitychooserview_choose_application = 2131361848;
   public static final int abc_capital_off = 2131361854;
   public static final int abc_capital_on = 2131361853;
   public static final int abc_search_hint = 2131361843;
   public static final int abc_searchview_description_clear = 2131361845;
   public static final int abc_searchview_description_query = 2131361844;
   public static final int abc_searchview_description_search = 2131361842;
   public static final int abc_searchview_description_submit = 2131361846;
   public static final int abc_searchview_description_voice = 2131361847;
   public static final int abc_shareactionprovider_share_with = 2131361851;
   public static final int abc_shareactionprovider_share_with_application = 2131361850;
   public static final int abc_toolbar_collapse_description = 2131361839;
   /**
    * The lines run in alphabetical order, so lines next to each other do not hold values next to
    * each other. accept is 2131361794, while add_id on the next line is 2131361857.
    */
   public static final int accept = 2131361794;
   public static final int add_id = 2131361857;
   public static final int add_id_1 = 2131361858;
   public static final int add_intra = 2131361859;
   public static final int app_name = 2131361855;
   /**
    * The auth_, cast_ and common_ names together fill every value from 2131361798 to 2131361831,
    * 34 constants in all.
    */
   public static final int auth_google_play_services_client_facebook_display_name = 2131361799;
   public static final int auth_google_play_services_client_google_display_name = 2131361798;
   public static final int cast_notification_connected_message = 2131361829;
   public static final int cast_notification_connecting_message = 2131361828;
   public static final int cast_notification_disconnect = 2131361830;
   public static final int common_google_play_services_api_unavailable_text = 2131361821;
   public static final int common_google_play_services_enable_button = 2131361807;
   public static final int common_google_play_services_enable_text = 2131361806;
   public static final int common_google_play_services_enable_title = 2131361805;
   public static final int common_google_play_services_install_button = 2131361804;
   public static final int common_google_play_services_install_text_phone = 2131361802;
   public static final int common_google_play_services_install_text_tablet = 2131361803;
   public static final int common_google_play_services_install_title = 2131361801;
   public static final int common_google_play_services_invalid_account_text = 2131361816;
   public static final int common_google_play_services_invalid_account_title = 2131361815;
   public static final int common_google_play_services_network_error_text = 2131361814;
   public static final int common_google_play_services_network_error_title = 2131361813;
   public static final int common_google_play_services_notification_ticker = 2131361800;
   public static final int common_google_play_services_restricted_profile_text = 2131361825;
   public static final int common_google_play_services_restricted_profile_title = 2131361824;
   public static final int common_google_play_services_sign_in_failed_text = 2131361823;
   public static final int common_google_play_services_sign_in_failed_title = 2131361822;
   public static final int common_google_play_services_unknown_issue = 2131361831;
   public static final int common_google_play_services_unsupported_text = 2131361818;
   public static final int common_google_play_services_unsupported_title = 2131361817;
   public static final int common_google_play_services_update_button = 2131361819;
   public static final int common_google_play_services_update_text = 2131361809;
   public static final int common_google_play_services_update_title = 2131361808;
   public static final int common_google_play_services_updating_text = 2131361812;
   public static final int common_google_play_services_updating_title = 2131361811;
   public static final int common_google_play_services_wear_update_text = 2131361810;
   public static final int common_open_on_phone = 2131361820;
   public static final int common_signin_button_text = 2131361826;
   public static final int common_signin_button_text_long = 2131361827;
   public static final int create_calendar_message = 2131361797;
   public static final int create_calendar_title = 2131361796;
   public static final int decline = 2131361795;
   public static final int place_autocomplete_clear_button = 2131361833;
   public static final int place_autocomplete_search_hint = 2131361832;
   /**
    * status_bar_notification_info_overflow holds 2131361852, the only value in the abc_ range that
    * belongs to another name.
    */
   public static final int status_bar_notification_info_overflow = 2131361852;
   /**
    * The two lowest values, 2131361793 here and 2131361792 on the next line, sit near the end of
    * the list.
    */
   public static final int store_picture_message = 2131361793;
   public static final int store_picture_title = 2131361792;
   public static final int wallet_buy_button_place_holder = 2131361834;
   /**
    * ApplicationID is the only name that starts with a capital letter. It comes last, although its
    * value 2131361856 falls between app_name and add_id.
    */
   public static final int ApplicationID = 2131361856;
}
