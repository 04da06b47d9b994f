/*
 * Holds named int values in the public static fields of one final class, which other code reads as
 * StringIds.name; the class declares no methods. The fields are not final, so none of them is a
 * compile-time constant: each read fetches the current value, and an assignment anywhere changes
 * it for every later reader. All values lie between 2131361792 and 2131362037, below every value
 * in StyleIds, so the two classes never share a number. Fields are listed by name, not by value,
 * and fields that share a prefix do not always take neighbouring values.
 */
package com.vallavik.crypt;

/**
 * Declaring the class final stops subclassing, but with no constructor declared Java still
 * supplies a public no-argument one; an instance carries no state, as every field is static.
 */
public final class StringIds {

    /**
     * These three take neighbouring values with SD lowest: SD is 2131361964, AP 2131361965 and OP
     * 2131361966, between migrationSelectKeys (2131361963) and migrationCodePhrase (2131361967).
     */
    public static int AP = 2131361965;
    public static int OP = 2131361966;
    public static int SD = 2131361964;

    /**
     * The abs__ fields fill 2131361934 to 2131361946 with no gap, but the listing by name hides
     * their numeric order: the searchview fields run search 942, query 943, clear 944, submit 945,
     * voice 946, while the two shareactionprovider fields listed after them hold the lower 940 and
     * 941.
     */
    public static int abs__action_bar_home_description = 2131361934;
    public static int abs__action_bar_up_description = 2131361935;
    public static int abs__action_menu_overflow_description = 2131361936;
    public static int abs__action_mode_done = 2131361937;
    public static int abs__activity_chooser_view_see_all = 2131361938;
    public static int abs__activitychooserview_choose_application = 2131361939;
    public static int abs__searchview_description_clear = 2131361944;
    public static int abs__searchview_description_query = 2131361943;
    public static int abs__searchview_description_search = 2131361942;
    public static int abs__searchview_description_submit = 2131361945;
    public static int abs__searchview_description_voice = 2131361946;
    public static int abs__shareactionprovider_share_with = 2131361940;
    public static int abs__shareactionprovider_share_with_application = 2131361941;
    /**
     * activity_contacts_list is 2131361918 and activity_contact_detail is 2131361919, right after
     * app_name at 2131361917, so these two lines are listed in the reverse of their values.
     */
    public static int activity_contact_detail = 2131361919;
    public static int activity_contacts_list = 2131361918;
    public static int address_button_description = 2131361923;
    public static int alphabet = 2131361930;
    public static int alreadyExist = 2131361975;
    public static int amount = 2131361955;
    public static int amountIsEmpty = 2131361983;
    public static int app_description = 2131361921;
    public static int app_name = 2131361917;
    public static int app_picker_name = 2131361793;
    public static int bankSignMismatch = 2131361987;
    public static int bookmark_picker_name = 2131361794;
    /**
     * buttonAccept, buttonCancel and buttonNext hold 2131361994 to 2131361996 and are separate
     * from the snake-case button_ fields below. For example, buttonCancel is 2131361994 while
     * button_cancel is 2131361799, so swapping one name for the other changes the value that is
     * read.
     */
    public static int buttonAccept = 2131361996;
    public static int buttonCancel = 2131361994;
    public static int buttonNext = 2131361995;
    /**
     * The button_ fields run from 2131361795 to 2131361820, one value per line in listing order
     * with no gap; contents_ continues directly at 2131361821.
     */
    public static int button_add_calendar = 2131361795;
    public static int button_add_contact = 2131361796;
    public static int button_back = 2131361797;
    public static int button_book_search = 2131361798;
    public static int button_cancel = 2131361799;
    public static int button_custom_product_search = 2131361800;
    public static int button_dial = 2131361801;
    public static int button_done = 2131361802;
    public static int button_email = 2131361803;
    public static int button_get_directions = 2131361804;
    public static int button_google_shopper = 2131361805;
    public static int button_mms = 2131361806;
    public static int button_ok = 2131361807;
    public static int button_open_browser = 2131361808;
    public static int button_product_search = 2131361809;
    public static int button_search_book_contents = 2131361810;
    public static int button_share_app = 2131361811;
    public static int button_share_bookmark = 2131361812;
    public static int button_share_by_email = 2131361813;
    public static int button_share_by_sms = 2131361814;
    public static int button_share_clipboard = 2131361815;
    public static int button_share_contact = 2131361816;
    public static int button_show_map = 2131361817;
    public static int button_sms = 2131361818;
    public static int button_web_search = 2131361819;
    public static int button_wifi = 2131361820;
    public static int categoriesIsEmpty = 2131361989;
    public static int categoriesRequestFailure = 2131361982;
    public static int categoryActivityName = 2131361957;
    /**
     * The three checkPaymentStatus fields are not neighbours: RequestError is 2131362010, Empty is
     * 2131362015 and RequestInProccess is 2131362016.
     */
    public static int checkPaymentStatusEmpty = 2131362015;
    public static int checkPaymentStatusRequestError = 2131362010;
    public static int checkPaymentStatusRequestInProccess = 2131362016;
    public static int code = 2131361979;
    public static int codePhrase = 2131361950;
    /**
     * Its value 2131361947 directly follows the last abs__ value, and userId, password, codePhrase
     * and region continue the run from 2131361948 to 2131361951.
     */
    public static int com_crashlytics_android_build_id = 2131361947;
    public static int comment = 2131361956;
    public static int contacts_list_search_results_title = 2131361920;
    public static int contents_contact = 2131361821;
    public static int contents_email = 2131361822;
    public static int contents_location = 2131361823;
    public static int contents_phone = 2131361824;
    public static int contents_sms = 2131361825;
    public static int contents_text = 2131361826;
    /**
     * The currency fields are listed In, Kz, Mx, Ru, Ua but valued Ru 2131362026, Ua 2027, Kz
     * 2028, Mx 2029, In 2030, so code that walks them by value meets them in a different order
     * from this listing.
     */
    public static int currencyIn = 2131362030;
    public static int currencyKz = 2131362028;
    public static int currencyMx = 2131362029;
    public static int currencyRu = 2131362026;
    public static int currencyUa = 2131362027;
    public static int cyberChange = 2131362017;
    public static int emptyFieldsBtnAccept = 2131362024;
    public static int emptyFieldsTitle = 2131362023;
    public static int emptyListLoadingText = 2131361962;
    public static int emptyListViewText = 2131361961;
    public static int emptySearchListText = 2131362013;
    public static int error = 2131361972;
    public static int fieldsAreEmpty = 2131362022;
    public static int file = 2131361970;
    /**
     * The camelCase history fields come in two runs plus a stray: Date, SessionId, AuthCode,
     * Status and Transaction take 2131362004 to 2131362008, Amount, NumberId and AccountId take
     * 2031 to 2033, Comment takes 2035, and historyActivityName sits far below at 2131361958.
     */
    public static int historyAccountId = 2131362033;
    public static int historyActivityName = 2131361958;
    public static int historyAmount = 2131362031;
    public static int historyAuthCode = 2131362006;
    public static int historyComment = 2131362035;
    public static int historyDate = 2131362004;
    public static int historyNumberId = 2131362032;
    public static int historySessionId = 2131362005;
    public static int historyStatus = 2131362007;
    public static int historyTransaction = 2131362008;
    /**
     * The snake-case history_ fields fill 2131361827 to 2131361833. history_clear_text is 1827 and
     * history_clear_one_history_text is 1828, even though the listing puts them the other way
     * round.
     */
    public static int history_clear_one_history_text = 2131361828;
    public static int history_clear_text = 2131361827;
    public static int history_email_title = 2131361829;
    public static int history_empty = 2131361830;
    public static int history_empty_detail = 2131361831;
    public static int history_send = 2131361832;
    public static int history_title = 2131361833;
    public static int imageview_description = 2131361922;
    public static int invalidPassword = 2131361977;
    public static int invoiceDialogTitle = 2131362009;
    public static int keyCardRequestIsEmpty = 2131361978;
    public static int keystoreWithAP = 2131361974;
    public static int linkDevice = 2131361952;
    /**
     * The menu fields are split across three ranges. menu_encode_mecard through menu_share take
     * 2131361834 to 1839, except menu_search, which takes 1924 next to menu_add_contact at 1925
     * and menu_edit_contact at 1926. menuExit is 2131361990 and menuBalanceTitle is 2131362003.
     */
    public static int menuBalanceTitle = 2131362003;
    public static int menuExit = 2131361990;
    public static int menu_add_contact = 2131361925;
    public static int menu_edit_contact = 2131361926;
    public static int menu_encode_mecard = 2131361834;
    public static int menu_encode_vcard = 2131361835;
    public static int menu_help = 2131361836;
    public static int menu_history = 2131361837;
    public static int menu_search = 2131361924;
    public static int menu_settings = 2131361838;
    public static int menu_share = 2131361839;
    /**
     * The migration fields are scattered from migrationSelectKeys at 2131361963 to
     * migrationNeverAskAgain at 2131362034, with other fields between them, so no range check on
     * values can select this group.
     */
    public static int migrationBegin = 2131361969;
    public static int migrationClientCode = 2131362001;
    public static int migrationCodePhrase = 2131361967;
    public static int migrationDialog = 2131362000;
    public static int migrationFailed = 2131361991;
    public static int migrationNeverAskAgain = 2131362034;
    public static int migrationPasswordKeyMismatch = 2131361992;
    public static int migrationPublicBankKeyNotFound = 2131362002;
    public static int migrationSelectKeys = 2131361963;
    public static int migrationSelectRegion = 2131361968;
    public static int migrationSkip = 2131361993;
    public static int migrationTitle = 2131361998;
    /**
     * The msg_ fields fill 2131361840 to 2131361867 with no gap, in the same order as this
     * listing.
     */
    public static int msg_bulk_mode_scanned = 2131361840;
    public static int msg_camera_framework_bug = 2131361841;
    public static int msg_default_format = 2131361842;
    public static int msg_default_meta = 2131361843;
    public static int msg_default_mms_subject = 2131361844;
    public static int msg_default_status = 2131361845;
    public static int msg_default_time = 2131361846;
    public static int msg_default_type = 2131361847;
    public static int msg_encode_contents_failed = 2131361848;
    public static int msg_google_books = 2131361849;
    public static int msg_google_product = 2131361850;
    public static int msg_google_shopper_missing = 2131361851;
    public static int msg_install_google_shopper = 2131361852;
    public static int msg_intent_failed = 2131361853;
    public static int msg_redirect = 2131361854;
    public static int msg_sbc_book_not_searchable = 2131361855;
    public static int msg_sbc_failed = 2131361856;
    public static int msg_sbc_no_page_returned = 2131361857;
    public static int msg_sbc_page = 2131361858;
    public static int msg_sbc_results = 2131361859;
    public static int msg_sbc_searching_book = 2131361860;
    public static int msg_sbc_snippet_unavailable = 2131361861;
    public static int msg_sbc_unknown_page = 2131361862;
    public static int msg_share_explanation = 2131361863;
    public static int msg_share_subject_line = 2131361864;
    public static int msg_share_text = 2131361865;
    public static int msg_sure = 2131361866;
    public static int msg_unmount_usb = 2131361867;
    public static int multiStageNotAvailable = 2131361984;
    public static int multiStageRequestFailure = 2131361988;
    public static int no_contact_selected = 2131361928;
    public static int no_contacts = 2131361927;
    public static int no_intent_found = 2131361933;
    public static int no_phone = 2131361932;
    public static int notFound = 2131361971;
    public static int operatorIsEmpty = 2131361973;
    public static int password = 2131361949;
    public static int passwordIsEmpty = 2131361976;
    public static int payButton = 2131361954;
    /**
     * The payment fields are not a run: paymentRequestFailure is 2131361985, ContainError 1986 and
     * ResponseEmpty 2018. paymentTransactionDone is 2036, and paymentTransactionError at 2037 is
     * the highest value in the class.
     */
    public static int paymentRequestContainError = 2131361986;
    public static int paymentRequestFailure = 2131361985;
    public static int paymentRequestResponseEmpty = 2131362018;
    public static int paymentTransactionDone = 2131362036;
    public static int paymentTransactionError = 2131362037;
    public static int pinNotAvailable = 2131362025;
    /**
     * The preferences_ fields fill 2131361868 to 2131361901, but not in listing order.
     * front_light_summary (1882) and front_light_title (1883) sit below auto (1884), off (1885)
     * and on (1886), though they are listed after them, and invert_scan_summary (1889) sits above
     * invert_scan_title (1888).
     */
    public static int preferences_actions_title = 2131361868;
    public static int preferences_auto_focus_title = 2131361869;
    public static int preferences_bulk_mode_summary = 2131361870;
    public static int preferences_bulk_mode_title = 2131361871;
    public static int preferences_copy_to_clipboard_title = 2131361872;
    public static int preferences_custom_product_search_summary = 2131361873;
    public static int preferences_custom_product_search_title = 2131361874;
    public static int preferences_decode_1D_title = 2131361875;
    public static int preferences_decode_Data_Matrix_title = 2131361876;
    public static int preferences_decode_QR_title = 2131361877;
    public static int preferences_device_bug_workarounds_title = 2131361878;
    public static int preferences_disable_continuous_focus_summary = 2131361879;
    public static int preferences_disable_continuous_focus_title = 2131361880;
    public static int preferences_disable_exposure_title = 2131361881;
    public static int preferences_front_light_auto = 2131361884;
    public static int preferences_front_light_off = 2131361885;
    public static int preferences_front_light_on = 2131361886;
    public static int preferences_front_light_summary = 2131361882;
    public static int preferences_front_light_title = 2131361883;
    public static int preferences_general_title = 2131361887;
    public static int preferences_invert_scan_summary = 2131361889;
    public static int preferences_invert_scan_title = 2131361888;
    public static int preferences_name = 2131361890;
    public static int preferences_play_beep_title = 2131361891;
    public static int preferences_remember_duplicates_summary = 2131361892;
    public static int preferences_remember_duplicates_title = 2131361893;
    public static int preferences_result_title = 2131361894;
    public static int preferences_scanning_title = 2131361895;
    public static int preferences_search_country = 2131361896;
    public static int preferences_supplemental_summary = 2131361899;
    public static int preferences_supplemental_title = 2131361900;
    public static int preferences_try_bsplus = 2131361897;
    public static int preferences_try_bsplus_summary = 2131361898;
    public static int preferences_vibrate_title = 2131361901;
    public static int region = 2131361951;
    /**
     * result_ fills 2131361902 to 1912; sbc_name at 1913 and the wifi_ fields at 1914 to 1916
     * continue the run without a gap.
     */
    public static int result_address_book = 2131361902;
    public static int result_calendar = 2131361903;
    public static int result_email_address = 2131361904;
    public static int result_geo = 2131361905;
    public static int result_isbn = 2131361906;
    public static int result_product = 2131361907;
    public static int result_sms = 2131361908;
    public static int result_tel = 2131361909;
    public static int result_text = 2131361910;
    public static int result_uri = 2131361911;
    public static int result_wifi = 2131361912;
    public static int sbc_name = 2131361913;
    /**
     * search (2131362012) and searchForOperators (2011) are far from search_hint (2131361929) and
     * search_match_other (1931), with alphabet taking 1930 between the last two.
     */
    public static int search = 2131362012;
    public static int searchForOperators = 2131362011;
    public static int search_hint = 2131361929;
    public static int search_match_other = 2131361931;
    public static int sectionCategory = 2131361960;
    public static int sectionOperators = 2131361959;
    public static int sendingKeytoPublicServer = 2131361981;
    public static int signIn = 2131361953;
    public static int signInTitle = 2131361997;
    public static int signUpError = 2131362014;
    public static int signUpTitle = 2131361999;
    /**
     * The three status fields are valued InProgress 2131362019, Error 2020, Done 2021, which is
     * the reverse of their listing order.
     */
    public static int statusDone = 2131362021;
    public static int statusError = 2131362020;
    public static int statusInProgress = 2131362019;
    public static int tryAnotherPassword = 2131361980;
    public static int userId = 2131361948;
    public static int wifi_changing_network = 2131361914;
    public static int wifi_ssid_label = 2131361915;
    public static int wifi_type_label = 2131361916;
    /**
     * Though listed last, zxing_app_name holds 2131361792, the lowest value in the class;
     * app_picker_name (1793) and bookmark_picker_name (1794) follow it by value.
     */
    public static int zxing_app_name = 2131361792;

}
