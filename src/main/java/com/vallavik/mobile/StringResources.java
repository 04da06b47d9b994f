/*
 * Maps names of user-facing text entries to fixed int identifiers. Each of the 245 constants has
 * the high half 0x7f0a, and the low halves run from 0x0000 (zxing_app_name) up to 0x00f5
 * (paymentTransactionError). The class has no methods and no mutable state, so callers only ever
 * read fields. Each field is static final with a literal initializer, which makes it a
 * compile-time constant: javac copies the number into every class that reads it. A changed value
 * therefore reaches callers only after they are recompiled too.
 */
package com.vallavik.mobile;

/**
 * Being final, the class cannot be extended. Since no constructor is declared, Java supplies a
 * public no-argument one, but an instance would carry no data of its own because every member is
 * static.
 */
public final class StringResources {
	/**
	 * Holds the lowest value, 0x7f0a0000. It is a separate number from app_name further down
	 * (0x7f0a007d), so code that picks the wrong one of the two names gets a different identifier.
	 */
	public static final int zxing_app_name = 0x7f0a0000;
	public static final int app_picker_name = 0x7f0a0001;
	public static final int bookmark_picker_name = 0x7f0a0002;
	public static final int button_add_calendar = 0x7f0a0003;
	public static final int button_add_contact = 0x7f0a0004;
	public static final int button_back = 0x7f0a0005;
	public static final int button_book_search = 0x7f0a0006;
	/**
	 * button_cancel (0x7f0a0007) and the camel-case buttonCancel (0x7f0a00ca) are two unrelated
	 * numbers. Callers must use the exact field they mean, because the names differ only in
	 * spelling.
	 */
	public static final int button_cancel = 0x7f0a0007;
	public static final int button_custom_product_search = 0x7f0a0008;
	public static final int button_dial = 0x7f0a0009;
	public static final int button_done = 0x7f0a000a;
	public static final int button_email = 0x7f0a000b;
	public static final int button_get_directions = 0x7f0a000c;
	public static final int button_google_shopper = 0x7f0a000d;
	public static final int button_mms = 0x7f0a000e;
	/**
	 * button_ok is 0x7f0a000f, the last single-hex-digit value in the button_ run. The run is
	 * contiguous from button_add_calendar (0x0003) to button_wifi (0x001c), with no gaps.
	 */
	public static final int button_ok = 0x7f0a000f;
	public static final int button_open_browser = 0x7f0a0010;
	public static final int button_product_search = 0x7f0a0011;
	public static final int button_search_book_contents = 0x7f0a0012;
	public static final int button_share_app = 0x7f0a0013;
	public static final int button_share_bookmark = 0x7f0a0014;
	public static final int button_share_by_email = 0x7f0a0015;
	public static final int button_share_by_sms = 0x7f0a0016;
	public static final int button_share_clipboard = 0x7f0a0017;
	public static final int button_share_contact = 0x7f0a0018;
	public static final int button_show_map = 0x7f0a0019;
	public static final int button_sms = 0x7f0a001a;
	public static final int button_web_search = 0x7f0a001b;
	public static final int button_wifi = 0x7f0a001c;
	public static final int contents_contact = 0x7f0a001d;
	public static final int contents_email = 0x7f0a001e;
	public static final int contents_location = 0x7f0a001f;
	public static final int contents_phone = 0x7f0a0020;
	public static final int contents_sms = 0x7f0a0021;
	public static final int contents_text = 0x7f0a0022;
	/**
	 * The history_ entries occupy the consecutive values 0x0023 through 0x0029 in the same order
	 * as they are declared.
	 */
	public static final int history_clear_text = 0x7f0a0023;
	public static final int history_clear_one_history_text = 0x7f0a0024;
	public static final int history_email_title = 0x7f0a0025;
	public static final int history_empty = 0x7f0a0026;
	public static final int history_empty_detail = 0x7f0a0027;
	public static final int history_send = 0x7f0a0028;
	public static final int history_title = 0x7f0a0029;
	public static final int menu_encode_mecard = 0x7f0a002a;
	public static final int menu_encode_vcard = 0x7f0a002b;
	public static final int menu_help = 0x7f0a002c;
	public static final int menu_history = 0x7f0a002d;
	public static final int menu_settings = 0x7f0a002e;
	public static final int menu_share = 0x7f0a002f;
	/**
	 * The msg_ run is numbered without gaps in declaration order, from 0x0030 here to
	 * msg_unmount_usb at 0x004b.
	 */
	public static final int msg_bulk_mode_scanned = 0x7f0a0030;
	public static final int msg_camera_framework_bug = 0x7f0a0031;
	public static final int msg_default_format = 0x7f0a0032;
	public static final int msg_default_meta = 0x7f0a0033;
	public static final int msg_default_mms_subject = 0x7f0a0034;
	public static final int msg_default_status = 0x7f0a0035;
	public static final int msg_default_time = 0x7f0a0036;
	public static final int msg_default_type = 0x7f0a0037;
	public static final int msg_encode_contents_failed = 0x7f0a0038;
	public static final int msg_google_books = 0x7f0a0039;
	public static final int msg_google_product = 0x7f0a003a;
	public static final int msg_google_shopper_missing = 0x7f0a003b;
	public static final int msg_install_google_shopper = 0x7f0a003c;
	public static final int msg_intent_failed = 0x7f0a003d;
	public static final int msg_redirect = 0x7f0a003e;
	public static final int msg_sbc_book_not_searchable = 0x7f0a003f;
	public static final int msg_sbc_failed = 0x7f0a0040;
	public static final int msg_sbc_no_page_returned = 0x7f0a0041;
	public static final int msg_sbc_page = 0x7f0a0042;
	public static final int msg_sbc_results = 0x7f0a0043;
	public static final int msg_sbc_searching_book = 0x7f0a0044;
	public static final int msg_sbc_snippet_unavailable = 0x7f0a0045;
	public static final int msg_sbc_unknown_page = 0x7f0a0046;
	public static final int msg_share_explanation = 0x7f0a0047;
	public static final int msg_share_subject_line = 0x7f0a0048;
	public static final int msg_share_text = 0x7f0a0049;
	public static final int msg_sure = 0x7f0a004a;
	public static final int msg_unmount_usb = 0x7f0a004b;
	/**
	 * The preferences_ run starts at 0x004c. For most of its length the values follow the
	 * declaration order, one apart.
	 */
	public static final int preferences_actions_title = 0x7f0a004c;
	public static final int preferences_auto_focus_title = 0x7f0a004d;
	public static final int preferences_bulk_mode_summary = 0x7f0a004e;
	public static final int preferences_bulk_mode_title = 0x7f0a004f;
	public static final int preferences_copy_to_clipboard_title = 0x7f0a0050;
	public static final int preferences_custom_product_search_summary = 0x7f0a0051;
	public static final int preferences_custom_product_search_title = 0x7f0a0052;
	public static final int preferences_decode_1D_title = 0x7f0a0053;
	public static final int preferences_decode_Data_Matrix_title = 0x7f0a0054;
	public static final int preferences_decode_QR_title = 0x7f0a0055;
	public static final int preferences_device_bug_workarounds_title = 0x7f0a0056;
	public static final int preferences_disable_continuous_focus_summary = 0x7f0a0057;
	public static final int preferences_disable_continuous_focus_title = 0x7f0a0058;
	public static final int preferences_disable_exposure_title = 0x7f0a0059;
	public static final int preferences_front_light_summary = 0x7f0a005a;
	public static final int preferences_front_light_title = 0x7f0a005b;
	public static final int preferences_front_light_auto = 0x7f0a005c;
	public static final int preferences_front_light_off = 0x7f0a005d;
	public static final int preferences_front_light_on = 0x7f0a005e;
	public static final int preferences_general_title = 0x7f0a005f;
	public static final int preferences_invert_scan_title = 0x7f0a0060;
	public static final int preferences_invert_scan_summary = 0x7f0a0061;
	public static final int preferences_name = 0x7f0a0062;
	public static final int preferences_play_beep_title = 0x7f0a0063;
	public static final int preferences_remember_duplicates_summary = 0x7f0a0064;
	public static final int preferences_remember_duplicates_title = 0x7f0a0065;
	public static final int preferences_result_title = 0x7f0a0066;
	public static final int preferences_scanning_title = 0x7f0a0067;
	public static final int preferences_search_country = 0x7f0a0068;
	/**
	 * Declaration order is not numeric order here. The two supplemental entries hold 0x006b and
	 * 0x006c, yet they sit above try_bsplus (0x0069) and try_bsplus_summary (0x006a). Code must
	 * pick a constant by its field name, never by its position among neighbours.
	 */
	public static final int preferences_supplemental_summary = 0x7f0a006b;
	public static final int preferences_supplemental_title = 0x7f0a006c;
	public static final int preferences_try_bsplus = 0x7f0a0069;
	public static final int preferences_try_bsplus_summary = 0x7f0a006a;
	/**
	 * preferences_vibrate_title resumes the sequence at 0x006d, directly after
	 * preferences_supplemental_title at 0x006c.
	 */
	public static final int preferences_vibrate_title = 0x7f0a006d;
	public static final int result_address_book = 0x7f0a006e;
	public static final int result_calendar = 0x7f0a006f;
	public static final int result_email_address = 0x7f0a0070;
	public static final int result_geo = 0x7f0a0071;
	public static final int result_isbn = 0x7f0a0072;
	public static final int result_product = 0x7f0a0073;
	public static final int result_sms = 0x7f0a0074;
	public static final int result_tel = 0x7f0a0075;
	public static final int result_text = 0x7f0a0076;
	public static final int result_uri = 0x7f0a0077;
	public static final int result_wifi = 0x7f0a0078;
	public static final int sbc_name = 0x7f0a0079;
	public static final int wifi_changing_network = 0x7f0a007a;
	public static final int wifi_ssid_label = 0x7f0a007b;
	public static final int wifi_type_label = 0x7f0a007c;
	/**
	 * app_name (0x7f0a007d) is distinct from zxing_app_name (0x7f0a0000), which is declared first.
	 */
	public static final int app_name = 0x7f0a007d;
	public static final int activity_contacts_list = 0x7f0a007e;
	public static final int activity_contact_detail = 0x7f0a007f;
	public static final int contacts_list_search_results_title = 0x7f0a0080;
	public static final int app_description = 0x7f0a0081;
	public static final int imageview_description = 0x7f0a0082;
	/**
	 * menu_add_contact is 0x0085, while the next numbers below it, 0x0083 and 0x0084, belong to
	 * address_button_description and menu_search declared further down. Together they fill the
	 * span after imageview_description (0x0082).
	 */
	public static final int menu_add_contact = 0x7f0a0085;
	public static final int menu_edit_contact = 0x7f0a0086;
	public static final int menu_search = 0x7f0a0084;
	public static final int no_contacts = 0x7f0a0087;
	public static final int no_contact_selected = 0x7f0a0088;
	public static final int search_hint = 0x7f0a0089;
	/**
	 * The sequence from search_hint (0x0089) to no_intent_found (0x008d) is contiguous and in
	 * declaration order.
	 */
	public static final int alphabet = 0x7f0a008a;
	public static final int search_match_other = 0x7f0a008b;
	public static final int no_phone = 0x7f0a008c;
	public static final int no_intent_found = 0x7f0a008d;
	public static final int address_button_description = 0x7f0a0083;
	/**
	 * The abs__ entries take the consecutive values 0x008e through 0x009a in the order they are
	 * declared.
	 */
	public static final int abs__action_bar_home_description = 0x7f0a008e;
	public static final int abs__action_bar_up_description = 0x7f0a008f;
	public static final int abs__action_menu_overflow_description = 0x7f0a0090;
	public static final int abs__action_mode_done = 0x7f0a0091;
	public static final int abs__activity_chooser_view_see_all = 0x7f0a0092;
	public static final int abs__activitychooserview_choose_application = 0x7f0a0093;
	public static final int abs__shareactionprovider_share_with = 0x7f0a0094;
	public static final int abs__shareactionprovider_share_with_application = 0x7f0a0095;
	public static final int abs__searchview_description_search = 0x7f0a0096;
	public static final int abs__searchview_description_query = 0x7f0a0097;
	public static final int abs__searchview_description_clear = 0x7f0a0098;
	public static final int abs__searchview_description_submit = 0x7f0a0099;
	public static final int abs__searchview_description_voice = 0x7f0a009a;
	public static final int AP = 0x7f0a00ad;
	public static final int OP = 0x7f0a00ae;
	public static final int SD = 0x7f0a00ac;
	/**
	 * amount (0x00a3) begins a run through emptyListLoadingText (0x00aa) and migrationSelectKeys
	 * (0x00ab).
	 */
	public static final int amount = 0x7f0a00a3;
	public static final int comment = 0x7f0a00a4;
	public static final int categoryActivityName = 0x7f0a00a5;
	public static final int historyActivityName = 0x7f0a00a6;
	public static final int sectionOperators = 0x7f0a00a7;
	public static final int sectionCategory = 0x7f0a00a8;
	public static final int emptyListViewText = 0x7f0a00a9;
	public static final int emptyListLoadingText = 0x7f0a00aa;
	public static final int migrationSelectKeys = 0x7f0a00ab;
	/**
	 * The block from here to keyCardRequestIsEmpty is declared out of numeric order.
	 * sendingKeytoPublicServer is 0x00bd, the following lines step down through 0x00b6 and 0x00b5,
	 * and pinNotAvailable jumps to 0x00e9 in the middle. Nearness of two lines therefore says
	 * nothing about nearness of their numbers.
	 */
	public static final int sendingKeytoPublicServer = 0x7f0a00bd;
	public static final int keystoreWithAP = 0x7f0a00b6;
	public static final int operatorIsEmpty = 0x7f0a00b5;
	public static final int pinNotAvailable = 0x7f0a00e9;
	public static final int error = 0x7f0a00b4;
	public static final int notFound = 0x7f0a00b3;
	public static final int file = 0x7f0a00b2;
	public static final int migrationSelectRegion = 0x7f0a00b0;
	public static final int migrationBegin = 0x7f0a00b1;
	/**
	 * migrationCodePhrase holds 0x00af, the lowest value in this scrambled block, although it is
	 * declared after 0x00b0 and 0x00b1.
	 */
	public static final int migrationCodePhrase = 0x7f0a00af;
	public static final int invalidPassword = 0x7f0a00b9;
	public static final int passwordIsEmpty = 0x7f0a00b8;
	public static final int alreadyExist = 0x7f0a00b7;
	public static final int keyCardRequestIsEmpty = 0x7f0a00ba;
	public static final int tryAnotherPassword = 0x7f0a00bc;
	public static final int code = 0x7f0a00bb;
	/**
	 * categoriesRequestFailure (0x00be) and amountIsEmpty (0x00bf) follow on from
	 * sendingKeytoPublicServer (0x00bd). The values 0x00c0 to 0x00c5 are then spread across the
	 * next lines in mixed order.
	 */
	public static final int categoriesRequestFailure = 0x7f0a00be;
	public static final int amountIsEmpty = 0x7f0a00bf;
	public static final int categoriesIsEmpty = 0x7f0a00c5;
	public static final int paymentRequestFailure = 0x7f0a00c1;
	public static final int paymentRequestContainError = 0x7f0a00c2;
	public static final int multiStageNotAvailable = 0x7f0a00c0;
	public static final int multiStageRequestFailure = 0x7f0a00c4;
	public static final int bankSignMismatch = 0x7f0a00c3;
	/**
	 * The span menuExit through signInTitle is numbered 0x00c6 to 0x00cd, one apart, in
	 * declaration order.
	 */
	public static final int menuExit = 0x7f0a00c6;
	public static final int migrationFailed = 0x7f0a00c7;
	public static final int migrationPasswordKeyMismatch = 0x7f0a00c8;
	public static final int migrationSkip = 0x7f0a00c9;
	public static final int buttonCancel = 0x7f0a00ca;
	public static final int buttonNext = 0x7f0a00cb;
	public static final int buttonAccept = 0x7f0a00cc;
	public static final int signInTitle = 0x7f0a00cd;
	/**
	 * signIn through com_crashlytics_android_build_id fill 0x009b to 0x00a2, between the last
	 * abs__ value (0x009a) and amount (0x00a3). They are declared in nearly descending order, so
	 * for example userId is 0x009c while password, one line lower, is 0x009d.
	 */
	public static final int signIn = 0x7f0a00a1;
	public static final int payButton = 0x7f0a00a2;
	public static final int linkDevice = 0x7f0a00a0;
	public static final int region = 0x7f0a009f;
	public static final int codePhrase = 0x7f0a009e;
	public static final int userId = 0x7f0a009c;
	public static final int password = 0x7f0a009d;
	public static final int com_crashlytics_android_build_id = 0x7f0a009b;
	/**
	 * search (0x00dc) is a different number from menu_search (0x0084) and from searchForOperators
	 * (0x00db).
	 */
	public static final int search = 0x7f0a00dc;
	public static final int searchForOperators = 0x7f0a00db;
	public static final int checkPaymentStatusRequestError = 0x7f0a00da;
	public static final int invoiceDialogTitle = 0x7f0a00d9;
	public static final int menuBalanceTitle = 0x7f0a00d3;
	/**
	 * The history entries 0x00d5 to 0x00d8 are consecutive here. historyDate, which completes the
	 * run at 0x00d4, is declared much further down.
	 */
	public static final int historySessionId = 0x7f0a00d5;
	public static final int historyAuthCode = 0x7f0a00d6;
	public static final int historyStatus = 0x7f0a00d7;
	public static final int historyTransaction = 0x7f0a00d8;
	public static final int checkPaymentStatusRequestInProccess = 0x7f0a00e0;
	public static final int emptySearchListText = 0x7f0a00dd;
	public static final int checkPaymentStatusEmpty = 0x7f0a00df;
	public static final int emptyFieldsBtnAccept = 0x7f0a00e8;
	public static final int migrationPublicBankKeyNotFound = 0x7f0a00d2;
	public static final int migrationTitle = 0x7f0a00ce;
	public static final int signUpTitle = 0x7f0a00cf;
	public static final int migrationDialog = 0x7f0a00d0;
	public static final int migrationClientCode = 0x7f0a00d1;
	public static final int signUpError = 0x7f0a00de;
	/**
	 * migrationNeverAskAgain is 0x00f2, higher than every neighbour around it.
	 */
	public static final int migrationNeverAskAgain = 0x7f0a00f2;
	public static final int cyberChange = 0x7f0a00e1;
	public static final int emptyFieldsTitle = 0x7f0a00e7;
	public static final int fieldsAreEmpty = 0x7f0a00e6;
	/**
	 * The three status constants count down as they are declared: statusDone 0x00e5, statusError
	 * 0x00e4, statusInProgress 0x00e3.
	 */
	public static final int statusDone = 0x7f0a00e5;
	public static final int statusError = 0x7f0a00e4;
	public static final int statusInProgress = 0x7f0a00e3;
	public static final int paymentRequestResponseEmpty = 0x7f0a00e2;
	/**
	 * The currency constants hold 0x00ea through 0x00ee, consecutive in declaration order.
	 */
	public static final int currencyRu = 0x7f0a00ea;
	public static final int currencyUa = 0x7f0a00eb;
	public static final int currencyKz = 0x7f0a00ec;
	public static final int currencyMx = 0x7f0a00ed;
	public static final int currencyIn = 0x7f0a00ee;
	public static final int historyAmount = 0x7f0a00ef;
	public static final int historyNumberId = 0x7f0a00f0;
	public static final int historyAccountId = 0x7f0a00f1;
	/**
	 * historyDate (0x00d4) sits numerically just below historySessionId (0x00d5), but it is
	 * declared here, after historyAccountId (0x00f1).
	 */
	public static final int historyDate = 0x7f0a00d4;
	public static final int historyComment = 0x7f0a00f3;
	public static final int paymentTransactionDone = 0x7f0a00f4;
	/**
	 * paymentTransactionError holds 0x7f0a00f5, the largest value in the class.
	 */
	public static final int paymentTransactionError = 0x7f0a00f5;
}
