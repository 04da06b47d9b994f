/*
 * Maps 191 view names to int ids. The names are listed in ASCII order, but the values are numbered
 * in a different order. The values fill 2131296256 through 2131296446, each exactly once, with no
 * gaps and no repeats, so a name's place in the list says nothing about its value. Like the other
 * id classes, this class holds only static non-final fields and no behaviour, and code looks an id
 * up by field name.
 */
package com.vallavik.crypt;

/**
 * Because no two fields here share a value, any int taken from this class names exactly one field.
 * That holds only within the class: ViewIds.abs__action_mode_bar (2131296300) and
 * LayoutIds.abs__action_mode_bar (2130903046) share a name but not a value.
 */
public final class ViewIds {
    /**
     * Values run against name order in places: abs__action_bar is 2131296295, while
     * abs__action_bar_container, listed after it, is one lower at 2131296294.
     */
    public static int abs__action_bar = 2131296295;
    public static int abs__action_bar_container = 2131296294;
    public static int abs__action_bar_subtitle = 2131296280;
    public static int abs__action_bar_title = 2131296279;
    public static int abs__action_context_bar = 2131296296;
    public static int abs__action_menu_divider = 2131296275;
    public static int abs__action_menu_presenter = 2131296276;
    public static int abs__action_mode_bar = 2131296300;
    public static int abs__action_mode_bar_stub = 2131296299;
    public static int abs__action_mode_close_button = 2131296283;
    public static int abs__activity_chooser_view_content = 2131296284;
    public static int abs__checkbox = 2131296291;
    public static int abs__content = 2131296297;
    public static int abs__default_activity_button = 2131296287;
    public static int abs__expand_activities_button = 2131296285;
    public static int abs__home = 2131296273;
    public static int abs__icon = 2131296289;
    public static int abs__image = 2131296286;
    public static int abs__imageButton = 2131296281;
    public static int abs__list_item = 2131296288;
    public static int abs__progress_circular = 2131296277;
    public static int abs__progress_horizontal = 2131296278;
    public static int abs__radio = 2131296292;
    public static int abs__search_badge = 2131296303;
    public static int abs__search_bar = 2131296302;
    public static int abs__search_button = 2131296304;
    public static int abs__search_close_btn = 2131296309;
    public static int abs__search_edit_frame = 2131296305;
    public static int abs__search_go_btn = 2131296311;
    public static int abs__search_mag_icon = 2131296306;
    public static int abs__search_plate = 2131296307;
    public static int abs__search_src_text = 2131296308;
    public static int abs__search_voice_btn = 2131296312;
    public static int abs__shortcut = 2131296293;
    public static int abs__split_action_bar = 2131296298;
    public static int abs__submit_area = 2131296310;
    public static int abs__textButton = 2131296282;
    /**
     * abs__title (2131296290) is a separate id from abs__action_bar_title (2131296279); sharing a
     * word does not make the two interchangeable.
     */
    public static int abs__title = 2131296290;
    public static int abs__up = 2131296274;
    public static int actionbarSearch = 2131296317;
    public static int actionbarTitleText = 2131296315;
    public static int app_picker_list_item_icon = 2131296344;
    public static int app_picker_list_item_label = 2131296345;
    public static int back_button = 2131296435;
    public static int barcode_image_view = 2131296423;
    public static int buttonMigrationCancel = 2131296327;
    public static int buttonMigrationNext = 2131296328;
    public static int buttonPayment = 2131296374;
    public static int buttonSignIn = 2131296335;
    public static int buttonSignUp = 2131296340;
    public static int contact_detail = 2131296321;
    public static int contact_detail_header = 2131296349;
    public static int contact_detail_item = 2131296350;
    public static int contact_details_layout = 2131296348;
    public static int contact_image = 2131296346;
    public static int contact_list = 2131296320;
    public static int contact_name = 2131296347;
    public static int contents_supplement_text_view = 2131296430;
    public static int contents_text_view = 2131296429;
    public static int countrySpinner = 2131296355;
    public static int debug = 2131296329;
    public static int debugModeCheckBox = 2131296356;
    public static int debugPasswordEditText = 2131296371;
    public static int debugSignInButton = 2131296372;
    /**
     * decode holds the lowest value in the class, 2131296256. decode_failed and decode_succeeded
     * follow at +1 and +2, opening the block.
     */
    public static int decode = 2131296256;
    public static int decode_failed = 2131296257;
    public static int decode_succeeded = 2131296258;
    public static int deleteKeyStoreButton = 2131296370;
    public static int details = 2131296318;
    public static int disableHome = 2131296272;
    public static int done_button = 2131296436;
    public static int editTextCodePhrase = 2131296339;
    public static int editTextCodePhraseSignIn = 2131296334;
    public static int editTextPassword = 2131296337;
    public static int editTextUserId = 2131296336;
    /**
     * edit_query sorts after the editText names because uppercase 'T' (84) sorts before '_' (95);
     * this ASCII rule sets the whole listing order, but not the values.
     */
    public static int edit_query = 2131296301;
    public static int emptySearchTextView = 2131296376;
    public static int emptySearchView = 2131296375;
    public static int emptyTextView = 2131296352;
    public static int emptyView = 2131296351;
    /**
     * Each etMigration field is one above its tvMigration partner further down, for example
     * tvMigrationSD 2131296411 and etMigrationSD 2131296412. The four pairs together fill
     * 2131296411 through 2131296418.
     */
    public static int etMigrationAP = 2131296414;
    public static int etMigrationOP = 2131296416;
    public static int etMigrationPswd = 2131296418;
    public static int etMigrationSD = 2131296412;
    public static int expandableListView = 2131296319;
    public static int format_text_view = 2131296424;
    public static int groupMigrationCheckBox = 2131296409;
    public static int help_contents = 2131296434;
    /**
     * Each historyX field is followed by historyXValue exactly one higher, for example
     * historyAccountId 2131296401 and historyAccountIdValue 2131296402. The same +1 rule holds for
     * every pair through historyTransactionStatus.
     */
    public static int historyAccountId = 2131296401;
    public static int historyAccountIdValue = 2131296402;
    public static int historyAmount = 2131296405;
    public static int historyAmountValue = 2131296406;
    public static int historyAuthCode = 2131296395;
    public static int historyAuthCodeValue = 2131296396;
    public static int historyComment = 2131296407;
    public static int historyCommentValue = 2131296408;
    public static int historyDate = 2131296391;
    public static int historyDateValue = 2131296392;
    public static int historyGroupBtnRefreshStatus = 2131296389;
    public static int historyNumberId = 2131296403;
    public static int historyNumberIdValue = 2131296404;
    public static int historyRecord = 2131296384;
    public static int historyRecordInfo = 2131296385;
    public static int historySessionId = 2131296393;
    public static int historySessionIdValue = 2131296394;
    public static int historyTransactionId = 2131296399;
    public static int historyTransactionIdValue = 2131296400;
    public static int historyTransactionStatus = 2131296397;
    public static int historyTransactionStatusValue = 2131296398;
    public static int homeAsUp = 2131296269;
    /**
     * The three status images are not numbered in name order: Done is 2131296386, InProgress is
     * 2131296387 and Error is 2131296388.
     */
    public static int imageStatusDone = 2131296386;
    public static int imageStatusError = 2131296388;
    public static int imageStatusInProgress = 2131296387;
    public static int imageView = 2131296342;
    public static int imageViewBanner = 2131296330;
    public static int image_view = 2131296433;
    /**
     * Each inputXXeditText is one above its textViewXX field further down, for example textViewSD
     * 2131296357 and inputSDeditText 2131296358. The four pairs fill 2131296357 through
     * 2131296364.
     */
    public static int inputAPeditText = 2131296360;
    public static int inputOPeditText = 2131296362;
    public static int inputPswdEditText = 2131296364;
    public static int inputSDeditText = 2131296358;
    public static int invoiceButtonAccept = 2131296382;
    public static int invoiceButtonCancel = 2131296383;
    public static int invoiceDialogCenter = 2131296380;
    public static int invoiceDialogContainer = 2131296381;
    public static int invoiceDialogHeader = 2131296378;
    public static int invoiceDialogHeaderText = 2131296379;
    public static int keyApCode = 2131296410;
    public static int keyStoreSpinner = 2131296369;
    public static int launch_product_query = 2131296259;
    public static int listMode = 2131296265;
    public static int listView = 2131296353;
    public static int loadKeysButton = 2131296368;
    /**
     * menuBalance (2131296441) is 128 above menuBalanceButton (2131296313), so a shared name
     * prefix implies nothing about how close the ids are.
     */
    public static int menuBalance = 2131296441;
    public static int menuBalanceButton = 2131296313;
    public static int menuCameraButton = 2131296314;
    public static int menuExit = 2131296443;
    public static int menuHistory = 2131296442;
    public static int menuPhoto = 2131296440;
    public static int menu_add_contact = 2131296439;
    public static int menu_edit_contact = 2131296437;
    /**
     * menu_encode holds the highest value, 2131296446 = 2131296256 + 190. With 191 fields, that
     * leaves no unused value in the range.
     */
    public static int menu_encode = 2131296446;
    public static int menu_help = 2131296444;
    public static int menu_search = 2131296438;
    public static int menu_share = 2131296445;
    public static int meta_text_view = 2131296428;
    public static int meta_text_view_label = 2131296427;
    public static int migrationListView = 2131296324;
    public static int migrationSkipCheckBox = 2131296325;
    public static int neverMigrateCheckBox = 2131296326;
    public static int normal = 2131296264;
    public static int paymentLinearLayout = 2131296373;
    public static int preview_view = 2131296420;
    public static int privateKeyTextView = 2131296366;
    public static int progressBar = 2131296343;
    public static int publicBankKeyTextView = 2131296367;
    public static int publicKeyTextView = 2131296365;
    public static int quit = 2131296260;
    public static int restart_preview = 2131296261;
    public static int result_button_view = 2131296431;
    public static int result_view = 2131296422;
    public static int return_scan_result = 2131296262;
    public static int scrollView = 2131296354;
    public static int searchButton = 2131296316;
    public static int searchListView = 2131296377;
    public static int showCustom = 2131296271;
    public static int showHome = 2131296268;
    public static int showTitle = 2131296270;
    /**
     * ViewIds.spinner (2131296341) and DrawableIds.spinner (2130837652) are unrelated ids under
     * the same name.
     */
    public static int spinner = 2131296341;
    public static int spinnerRegionMigration = 2131296322;
    public static int spinnerRowText = 2131296419;
    public static int spinnerSignIn = 2131296332;
    public static int status_view = 2131296432;
    public static int tabMode = 2131296266;
    public static int textCategoryRow = 2131296390;
    public static int textCodePhrase = 2131296333;
    public static int textPassword = 2131296338;
    public static int textUserId = 2131296331;
    public static int textView = 2131296323;
    public static int textViewAP = 2131296359;
    public static int textViewOP = 2131296361;
    public static int textViewPswd = 2131296363;
    public static int textViewSD = 2131296357;
    public static int time_text_view = 2131296426;
    public static int tvMigrationAP = 2131296413;
    public static int tvMigrationOP = 2131296415;
    public static int tvMigrationPswd = 2131296417;
    public static int tvMigrationSD = 2131296411;
    public static int type_text_view = 2131296425;
    public static int useLogo = 2131296267;
    public static int viewfinder_view = 2131296421;
    /**
     * wrap_content, last by name, sits near the bottom of the range at 2131296263, one more case
     * where list position and value disagree.
     */
    public static int wrap_content = 2131296263;
}
