package com.vallavik.mobile;

/**
 * View resource identifiers.
 */
public final class ViewIds {

	/** ID for {@link view R.id.abs__action_bar}. */
	public static final int abs__action_bar = 0x7f090027;

	/** ID for {@link view R.id.abs__action_bar_container}. */
	public static final int abs__action_bar_container = 0x7f090026;

	/** ID for {@link view R.id.abs__action_bar_subtitle}. */
	public static final int abs__action_bar_subtitle = 0x7f090018;

	/** ID for {@link view R.id.abs__action_bar_title}. */
	public static final int abs__action_bar_title = 0x7f090017;

	/** ID for {@link view R.id.abs__action_context_bar}. */
	public static final int abs__action_context_bar = 0x7f090028;

	/** ID for {@link view R.id.abs__action_menu_divider}. */
	public static final int abs__action_menu_divider = 0x7f090013;

	/** ID for {@link view R.id.abs__action_menu_presenter}. */
	public static final int abs__action_menu_presenter = 0x7f090014;

	/** ID for {@link view R.id.abs__action_mode_bar}. */
	public static final int abs__action_mode_bar = 0x7f09002c;

	/** ID for {@link view R.id.abs__action_mode_bar_stub}. */
	public static final int abs__action_mode_bar_stub = 0x7f09002b;

	/** ID for {@link view R.id.abs__action_mode_close_button}. */
	public static final int abs__action_mode_close_button = 0x7f09001b;

	/** ID for {@link view R.id.abs__activity_chooser_view_content}. */
	public static final int abs__activity_chooser_view_content = 0x7f09001c;

	/** ID for {@link view R.id.abs__checkbox}. */
	public static final int abs__checkbox = 0x7f090023;

	/** ID for {@link view R.id.abs__content}. */
	public static final int abs__content = 0x7f090029;

	/** ID for {@link view R.id.abs__default_activity_button}. */
	public static final int abs__default_activity_button = 0x7f09001f;

	/** ID for {@link view R.id.abs__expand_activities_button}. */
	public static final int abs__expand_activities_button = 0x7f09001d;

	/** ID for {@link view R.id.abs__home}. */
	public static final int abs__home = 0x7f090011;

	/** ID for {@link view R.id.abs__icon}. */
	public static final int abs__icon = 0x7f090021;

	/** ID for {@link view R.id.abs__image}. */
	public static final int abs__image = 0x7f09001e;

	/** ID for {@link view R.id.abs__imageButton}. */
	public static final int abs__imageButton = 0x7f090019;

	/** ID for {@link view R.id.abs__list_item}. */
	public static final int abs__list_item = 0x7f090020;

	/** ID for {@link view R.id.abs__progress_circular}. */
	public static final int abs__progress_circular = 0x7f090015;

	/** ID for {@link view R.id.abs__progress_horizontal}. */
	public static final int abs__progress_horizontal = 0x7f090016;

	/** ID for {@link view R.id.abs__radio}. */
	public static final int abs__radio = 0x7f090024;

	/** ID for {@link view R.id.abs__search_badge}. */
	public static final int abs__search_badge = 0x7f09002f;

	/** ID for {@link view R.id.abs__search_bar}. */
	public static final int abs__search_bar = 0x7f09002e;

	/** ID for {@link view R.id.abs__search_button}. */
	public static final int abs__search_button = 0x7f090030;

	/** ID for {@link view R.id.abs__search_close_btn}. */
	public static final int abs__search_close_btn = 0x7f090035;

	/** ID for {@link view R.id.abs__search_edit_frame}. */
	public static final int abs__search_edit_frame = 0x7f090031;

	/** ID for {@link view R.id.abs__search_go_btn}. */
	public static final int abs__search_go_btn = 0x7f090037;

	/** ID for {@link view R.id.abs__search_mag_icon}. */
	public static final int abs__search_mag_icon = 0x7f090032;

	/** ID for {@link view R.id.abs__search_plate}. */
	public static final int abs__search_plate = 0x7f090033;

	/** ID for {@link view R.id.abs__search_src_text}. */
	public static final int abs__search_src_text = 0x7f090034;

	/** ID for {@link view R.id.abs__search_voice_btn}. */
	public static final int abs__search_voice_btn = 0x7f090038;

	/** ID for {@link view R.id.abs__shortcut}. */
	public static final int abs__shortcut = 0x7f090025;

	/** ID for {@link view R.id.abs__split_action_bar}. */
	public static final int abs__split_action_bar = 0x7f09002a;

	/** ID for {@link view R.id.abs__submit_area}. */
	public static final int abs__submit_area = 0x7f090036;

	/** ID for {@link view R.id.abs__textButton}. */
	public static final int abs__textButton = 0x7f09001a;

	/** ID for {@link view R.id.abs__title}. */
	public static final int abs__title = 0x7f090022;

	/** ID for {@link view R.id.abs__up}. */
	public static final int abs__up = 0x7f090012;

	/** ID for {@link view R.id.actionbarSearch}. */
	public static final int actionbarSearch = 0x7f09003d;

	/** ID for {@link view R.id.actionbarTitleText}. */
	public static final int actionbarTitleText = 0x7f09003b;

	/** ID for {@link view R.id.app_picker_list_item_icon}. */
	public static final int app_picker_list_item_icon = 0x7f090058;

	/** ID for {@link view R.id.app_picker_list_item_label}. */
	public static final int app_picker_list_item_label = 0x7f090059;

	/** ID for {@link view R.id.back_button}. */
	public static final int back_button = 0x7f0900b3;

	/** ID for {@link view R.id.barcode_image_view}. */
	public static final int barcode_image_view = 0x7f0900a7;

	/** ID for {@link view R.id.buttonMigrationCancel}. */
	public static final int buttonMigrationCancel = 0x7f090047;

	/** ID for {@link view R.id.buttonMigrationNext}. */
	public static final int buttonMigrationNext = 0x7f090048;

	/** ID for {@link view R.id.buttonPayment}. */
	public static final int buttonPayment = 0x7f090076;

	/** ID for {@link view R.id.buttonSignIn}. */
	public static final int buttonSignIn = 0x7f09004f;

	/** ID for {@link view R.id.buttonSignUp}. */
	public static final int buttonSignUp = 0x7f090054;

	/** ID for {@link view R.id.contact_detail}. */
	public static final int contact_detail = 0x7f090041;

	/** ID for {@link view R.id.contact_detail_header}. */
	public static final int contact_detail_header = 0x7f09005d;

	/** ID for {@link view R.id.contact_detail_item}. */
	public static final int contact_detail_item = 0x7f09005e;

	/** ID for {@link view R.id.contact_details_layout}. */
	public static final int contact_details_layout = 0x7f09005c;

	/** ID for {@link view R.id.contact_image}. */
	public static final int contact_image = 0x7f09005a;

	/** ID for {@link view R.id.contact_list}. */
	public static final int contact_list = 0x7f090040;

	/** ID for {@link view R.id.contact_name}. */
	public static final int contact_name = 0x7f09005b;

	/** ID for {@link view R.id.contents_supplement_text_view}. */
	public static final int contents_supplement_text_view = 0x7f0900ae;

	/** ID for {@link view R.id.contents_text_view}. */
	public static final int contents_text_view = 0x7f0900ad;

	/** ID for {@link view R.id.countrySpinner}. */
	public static final int countrySpinner = 0x7f090063;

	/** ID for {@link view R.id.debug}. */
	public static final int debug = 0x7f090049;

	/** ID for {@link view R.id.debugModeCheckBox}. */
	public static final int debugModeCheckBox = 0x7f090064;

	/** ID for {@link view R.id.debugPasswordEditText}. */
	public static final int debugPasswordEditText = 0x7f090073;

	/** ID for {@link view R.id.debugSignInButton}. */
	public static final int debugSignInButton = 0x7f090074;

	/** ID for {@link view R.id.decode}. */
	public static final int decode = 0x7f090000;

	/** ID for {@link view R.id.decode_failed}. */
	public static final int decode_failed = 0x7f090001;

	/** ID for {@link view R.id.decode_succeeded}. */
	public static final int decode_succeeded = 0x7f090002;

	/** ID for {@link view R.id.deleteKeyStoreButton}. */
	public static final int deleteKeyStoreButton = 0x7f090072;

	/** ID for {@link view R.id.details}. */
	public static final int details = 0x7f09003e;

	/** ID for {@link view R.id.disableHome}. */
	public static final int disableHome = 0x7f090010;

	/** ID for {@link view R.id.done_button}. */
	public static final int done_button = 0x7f0900b4;

	/** ID for {@link view R.id.editTextCodePhrase}. */
	public static final int editTextCodePhrase = 0x7f090053;

	/** ID for {@link view R.id.editTextCodePhraseSignIn}. */
	public static final int editTextCodePhraseSignIn = 0x7f09004e;

	/** ID for {@link view R.id.editTextPassword}. */
	public static final int editTextPassword = 0x7f090051;

	/** ID for {@link view R.id.editTextUserId}. */
	public static final int editTextUserId = 0x7f090050;

	/** ID for {@link view R.id.edit_query}. */
	public static final int edit_query = 0x7f09002d;

	/** ID for {@link view R.id.emptySearchTextView}. */
	public static final int emptySearchTextView = 0x7f090078;

	/** ID for {@link view R.id.emptySearchView}. */
	public static final int emptySearchView = 0x7f090077;

	/** ID for {@link view R.id.emptyTextView}. */
	public static final int emptyTextView = 0x7f090060;

	/** ID for {@link view R.id.emptyView}. */
	public static final int emptyView = 0x7f09005f;

	/** ID for {@link view R.id.etMigrationAP}. */
	public static final int etMigrationAP = 0x7f09009e;

	/** ID for {@link view R.id.etMigrationOP}. */
	public static final int etMigrationOP = 0x7f0900a0;

	/** ID for {@link view R.id.etMigrationPswd}. */
	public static final int etMigrationPswd = 0x7f0900a2;

	/** ID for {@link view R.id.etMigrationSD}. */
	public static final int etMigrationSD = 0x7f09009c;

	/** ID for {@link view R.id.expandableListView}. */
	public static final int expandableListView = 0x7f09003f;

	/** ID for {@link view R.id.format_text_view}. */
	public static final int format_text_view = 0x7f0900a8;

	/** ID for {@link view R.id.groupMigrationCheckBox}. */
	public static final int groupMigrationCheckBox = 0x7f090099;

	/** ID for {@link view R.id.help_contents}. */
	public static final int help_contents = 0x7f0900b2;

	/** ID for {@link view R.id.historyAccountId}. */
	public static final int historyAccountId = 0x7f090091;

	/** ID for {@link view R.id.historyAccountIdValue}. */
	public static final int historyAccountIdValue = 0x7f090092;

	/** ID for {@link view R.id.historyAmount}. */
	public static final int historyAmount = 0x7f090095;

	/** ID for {@link view R.id.historyAmountValue}. */
	public static final int historyAmountValue = 0x7f090096;

	/** ID for {@link view R.id.historyAuthCode}. */
	public static final int historyAuthCode = 0x7f09008b;

	/** ID for {@link view R.id.historyAuthCodeValue}. */
	public static final int historyAuthCodeValue = 0x7f09008c;

	/** ID for {@link view R.id.historyComment}. */
	public static final int historyComment = 0x7f090097;

	/** ID for {@link view R.id.historyCommentValue}. */
	public static final int historyCommentValue = 0x7f090098;

	/** ID for {@link view R.id.historyDate}. */
	public static final int historyDate = 0x7f090087;

	/** ID for {@link view R.id.historyDateValue}. */
	public static final int historyDateValue = 0x7f090088;

	/** ID for {@link view R.id.historyGroupBtnRefreshStatus}. */
	public static final int historyGroupBtnRefreshStatus = 0x7f090085;

	/** ID for {@link view R.id.historyNumberId}. */
	public static final int historyNumberId = 0x7f090093;

	/** ID for {@link view R.id.historyNumberIdValue}. */
	public static final int historyNumberIdValue = 0x7f090094;

	/** ID for {@link view R.id.historyRecord}. */
	public static final int historyRecord = 0x7f090080;

	/** ID for {@link view R.id.historyRecordInfo}. */
	public static final int historyRecordInfo = 0x7f090081;

	/** ID for {@link view R.id.historySessionId}. */
	public static final int historySessionId = 0x7f090089;

	/** ID for {@link view R.id.historySessionIdValue}. */
	public static final int historySessionIdValue = 0x7f09008a;

	/** ID for {@link view R.id.historyTransactionId}. */
	public static final int historyTransactionId = 0x7f09008f;

	/** ID for {@link view R.id.historyTransactionIdValue}. */
	public static final int historyTransactionIdValue = 0x7f090090;

	/** ID for {@link view R.id.historyTransactionStatus}. */
	public static final int historyTransactionStatus = 0x7f09008d;

	/** ID for {@link view R.id.historyTransactionStatusValue}. */
	public static final int historyTransactionStatusValue = 0x7f09008e;

	/** ID for {@link view R.id.homeAsUp}. */
	public static final int homeAsUp = 0x7f09000d;

	/** ID for {@link view R.id.imageStatusDone}. */
	public static final int imageStatusDone = 0x7f090082;

	/** ID for {@link view R.id.imageStatusError}. */
	public static final int imageStatusError = 0x7f090084;

	/** ID for {@link view R.id.imageStatusInProgress}. */
	public static final int imageStatusInProgress = 0x7f090083;

	/** ID for {@link view R.id.imageView}. */
	public static final int imageView = 0x7f090056;

	/** ID for {@link view R.id.imageViewBanner}. */
	public static final int imageViewBanner = 0x7f09004a;

	/** ID for {@link view R.id.image_view}. */
	public static final int image_view = 0x7f0900b1;

	/** ID for {@link view R.id.inputAPeditText}. */
	public static final int inputAPeditText = 0x7f090068;

	/** ID for {@link view R.id.inputOPeditText}. */
	public static final int inputOPeditText = 0x7f09006a;

	/** ID for {@link view R.id.inputPswdEditText}. */
	public static final int inputPswdEditText = 0x7f09006c;

	/** ID for {@link view R.id.inputSDeditText}. */
	public static final int inputSDeditText = 0x7f090066;

	/** ID for {@link view R.id.invoiceButtonAccept}. */
	public static final int invoiceButtonAccept = 0x7f09007e;

	/** ID for {@link view R.id.invoiceButtonCancel}. */
	public static final int invoiceButtonCancel = 0x7f09007f;

	/** ID for {@link view R.id.invoiceDialogCenter}. */
	public static final int invoiceDialogCenter = 0x7f09007c;

	/** ID for {@link view R.id.invoiceDialogContainer}. */
	public static final int invoiceDialogContainer = 0x7f09007d;

	/** ID for {@link view R.id.invoiceDialogHeader}. */
	public static final int invoiceDialogHeader = 0x7f09007a;

	/** ID for {@link view R.id.invoiceDialogHeaderText}. */
	public static final int invoiceDialogHeaderText = 0x7f09007b;

	/** ID for {@link view R.id.keyApCode}. */
	public static final int keyApCode = 0x7f09009a;

	/** ID for {@link view R.id.keyStoreSpinner}. */
	public static final int keyStoreSpinner = 0x7f090071;

	/** ID for {@link view R.id.launch_product_query}. */
	public static final int launch_product_query = 0x7f090003;

	/** ID for {@link view R.id.listMode}. */
	public static final int listMode = 0x7f090009;

	/** ID for {@link view R.id.listView}. */
	public static final int listView = 0x7f090061;

	/** ID for {@link view R.id.loadKeysButton}. */
	public static final int loadKeysButton = 0x7f090070;

	/** ID for {@link view R.id.menuBalance}. */
	public static final int menuBalance = 0x7f0900b9;

	/** ID for {@link view R.id.menuBalanceButton}. */
	public static final int menuBalanceButton = 0x7f090039;

	/** ID for {@link view R.id.menuCameraButton}. */
	public static final int menuCameraButton = 0x7f09003a;

	/** ID for {@link view R.id.menuExit}. */
	public static final int menuExit = 0x7f0900bb;

	/** ID for {@link view R.id.menuHistory}. */
	public static final int menuHistory = 0x7f0900ba;

	/** ID for {@link view R.id.menuPhoto}. */
	public static final int menuPhoto = 0x7f0900b8;

	/** ID for {@link view R.id.menu_add_contact}. */
	public static final int menu_add_contact = 0x7f0900b7;

	/** ID for {@link view R.id.menu_edit_contact}. */
	public static final int menu_edit_contact = 0x7f0900b5;

	/** ID for {@link view R.id.menu_encode}. */
	public static final int menu_encode = 0x7f0900be;

	/** ID for {@link view R.id.menu_help}. */
	public static final int menu_help = 0x7f0900bc;

	/** ID for {@link view R.id.menu_search}. */
	public static final int menu_search = 0x7f0900b6;

	/** ID for {@link view R.id.menu_share}. */
	public static final int menu_share = 0x7f0900bd;

	/** ID for {@link view R.id.meta_text_view}. */
	public static final int meta_text_view = 0x7f0900ac;

	/** ID for {@link view R.id.meta_text_view_label}. */
	public static final int meta_text_view_label = 0x7f0900ab;

	/** ID for {@link view R.id.migrationListView}. */
	public static final int migrationListView = 0x7f090044;

	/** ID for {@link view R.id.migrationSkipCheckBox}. */
	public static final int migrationSkipCheckBox = 0x7f090045;

	/** ID for {@link view R.id.neverMigrateCheckBox}. */
	public static final int neverMigrateCheckBox = 0x7f090046;

	/** ID for {@link view R.id.normal}. */
	public static final int normal = 0x7f090008;

	/** ID for {@link view R.id.paymentLinearLayout}. */
	public static final int paymentLinearLayout = 0x7f090075;

	/** ID for {@link view R.id.preview_view}. */
	public static final int preview_view = 0x7f0900a4;

	/** ID for {@link view R.id.privateKeyTextView}. */
	public static final int privateKeyTextView = 0x7f09006e;

	/** ID for {@link view R.id.progressBar}. */
	public static final int progressBar = 0x7f090057;

	/** ID for {@link view R.id.publicBankKeyTextView}. */
	public static final int publicBankKeyTextView = 0x7f09006f;

	/** ID for {@link view R.id.publicKeyTextView}. */
	public static final int publicKeyTextView = 0x7f09006d;

	/** ID for {@link view R.id.quit}. */
	public static final int quit = 0x7f090004;

	/** ID for {@link view R.id.restart_preview}. */
	public static final int restart_preview = 0x7f090005;

	/** ID for {@link view R.id.result_button_view}. */
	public static final int result_button_view = 0x7f0900af;

	/** ID for {@link view R.id.result_view}. */
	public static final int result_view = 0x7f0900a6;

	/** ID for {@link view R.id.return_scan_result}. */
	public static final int return_scan_result = 0x7f090006;

	/** ID for {@link view R.id.scrollView}. */
	public static final int scrollView = 0x7f090062;

	/** ID for {@link view R.id.searchButton}. */
	public static final int searchButton = 0x7f09003c;

	/** ID for {@link view R.id.searchListView}. */
	public static final int searchListView = 0x7f090079;

	/** ID for {@link view R.id.showCustom}. */
	public static final int showCustom = 0x7f09000f;

	/** ID for {@link view R.id.showHome}. */
	public static final int showHome = 0x7f09000c;

	/** ID for {@link view R.id.showTitle}. */
	public static final int showTitle = 0x7f09000e;

	/** ID for {@link view R.id.spinner}. */
	public static final int spinner = 0x7f090055;

	/** ID for {@link view R.id.spinnerRegionMigration}. */
	public static final int spinnerRegionMigration = 0x7f090042;

	/** ID for {@link view R.id.spinnerRowText}. */
	public static final int spinnerRowText = 0x7f0900a3;

	/** ID for {@link view R.id.spinnerSignIn}. */
	public static final int spinnerSignIn = 0x7f09004c;

	/** ID for {@link view R.id.status_view}. */
	public static final int status_view = 0x7f0900b0;

	/** ID for {@link view R.id.tabMode}. */
	public static final int tabMode = 0x7f09000a;

	/** ID for {@link view R.id.textCategoryRow}. */
	public static final int textCategoryRow = 0x7f090086;

	/** ID for {@link view R.id.textCodePhrase}. */
	public static final int textCodePhrase = 0x7f09004d;

	/** ID for {@link view R.id.textPassword}. */
	public static final int textPassword = 0x7f090052;

	/** ID for {@link view R.id.textUserId}. */
	public static final int textUserId = 0x7f09004b;

	/** ID for {@link view R.id.textView}. */
	public static final int textView = 0x7f090043;

	/** ID for {@link view R.id.textViewAP}. */
	public static final int textViewAP = 0x7f090067;

	/** ID for {@link view R.id.textViewOP}. */
	public static final int textViewOP = 0x7f090069;

	/** ID for {@link view R.id.textViewPswd}. */
	public static final int textViewPswd = 0x7f09006b;

	/** ID for {@link view R.id.textViewSD}. */
	public static final int textViewSD = 0x7f090065;

	/** ID for {@link view R.id.time_text_view}. */
	public static final int time_text_view = 0x7f0900aa;

	/** ID for {@link view R.id.tvMigrationAP}. */
	public static final int tvMigrationAP = 0x7f09009d;

	/** ID for {@link view R.id.tvMigrationOP}. */
	public static final int tvMigrationOP = 0x7f09009f;

	/** ID for {@link view R.id.tvMigrationPswd}. */
	public static final int tvMigrationPswd = 0x7f0900a1;

	/** ID for {@link view R.id.tvMigrationSD}. */
	public static final int tvMigrationSD = 0x7f09009b;

	/** ID for {@link view R.id.type_text_view}. */
	public static final int type_text_view = 0x7f0900a9;

	/** ID for {@link view R.id.useLogo}. */
	public static final int useLogo = 0x7f09000b;

	/** ID for {@link view R.id.viewfinder_view}. */
	public static final int viewfinder_view = 0x7f0900a5;

	/** ID for {@link view R.id.wrap_content}. */
	public static final int wrap_content = 0x7f090007;
}
