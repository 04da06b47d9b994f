/*
 * Holds named int values in the public static, non-final fields of one final class that has no
 * methods; as in StringIds, each read gets the current value, and any assignment is seen by every
 * later reader. All values lie between 2131558400 and 2131558511, above every StringIds value. The
 * fields fall into three listed blocks whose values never overlap: 2131558400 to 2131558408;
 * 2131558498 to 2131558511 without 2131558501; and 2131558409 to 2131558497 plus 2131558501.
 */
package com.vallavik.crypt;

/**
 * Final blocks subclassing, yet Java still supplies a public no-argument constructor; instances
 * hold no state, since every field is static.
 */
public final class StyleIds {
    /**
     * This block is listed out of value order: AppTheme 2131558400 and ContactListView 401 lead,
     * followed by contactNameTitle 407, addressHeader 405, addressDetail 406, addressButton 408,
     * quickContactBadgeStyle 403, listViewActivatedStyle 402 and searchTextHiglight 404.
     */
    public static int AppTheme = 2131558400;
    public static int ContactListView = 2131558401;
    public static int contactNameTitle = 2131558407;
    public static int addressHeader = 2131558405;
    public static int addressDetail = 2131558406;
    public static int addressButton = 2131558408;
    public static int quickContactBadgeStyle = 2131558403;
    public static int listViewActivatedStyle = 2131558402;
    public static int searchTextHiglight = 2131558404;

    /**
     * VallavikAppTheme is 2131558500 and CustomDialogStyle is 2131558502, with 501 taken by a
     * field in the third block. Widget_Button (503), Widget_Alert_Button (504) and
     * Widget_TextView_Title (505) are listed in a different order from their values.
     */
    public static int VallavikAppTheme = 2131558500;
    public static int CustomDialogStyle = 2131558502;
    public static int Widget_Button = 2131558503;
    public static int Widget_TextView_Title = 2131558505;
    public static int Widget_Alert_Button = 2131558504;
    public static int Widget_EditText = 2131558506;
    public static int Widget_Spinner = 2131558507;
    public static int Widget_Checkbox = 2131558508;
    public static int Widget_Styled_ActionBar = 2131558509;
    public static int CustomActionBarTitleText = 2131558510;
    /**
     * fontStyleLight (2131558498) and fontStyleMedium (499) are the lowest values in this block,
     * though they are listed near its end, and Divider at 2131558511 is the highest value in the
     * class.
     */
    public static int fontStyleLight = 2131558498;
    public static int fontStyleMedium = 2131558499;
    public static int Divider = 2131558511;

    /**
     * Fields with a triple underscore differ from their like-named counterparts:
     * Sherlock___Widget_ActionBar is 2131558410 against 411 for Widget_Sherlock_ActionBar, and
     * Sherlock___Theme is 490 against 493 for Theme_Sherlock.
     */
    public static int Sherlock___TextAppearance_Small = 2131558479;
    public static int Sherlock___Theme = 2131558490;
    public static int Sherlock___Theme_DarkActionBar = 2131558492;
    public static int Sherlock___Theme_Light = 2131558491;
    public static int Sherlock___Widget_ActionBar = 2131558410;
    public static int Sherlock___Widget_ActionMode = 2131558431;
    public static int Sherlock___Widget_ActivityChooserView = 2131558439;
    public static int Sherlock___Widget_Holo_DropDownItem = 2131558450;
    public static int Sherlock___Widget_Holo_ListView = 2131558447;
    public static int Sherlock___Widget_Holo_Spinner = 2131558444;
    public static int Sherlock___Widget_SearchAutoCompleteTextView = 2131558460;
    public static int TextAppearance_Sherlock = 2131558483;
    public static int TextAppearance_Sherlock_Light_SearchResult = 2131558487;
    public static int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131558489;
    public static int TextAppearance_Sherlock_Light_SearchResult_Title = 2131558488;
    public static int TextAppearance_Sherlock_Light_Small = 2131558481;
    public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131558474;
    public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131558476;
    public static int TextAppearance_Sherlock_SearchResult = 2131558484;
    public static int TextAppearance_Sherlock_SearchResult_Subtitle = 2131558486;
    public static int TextAppearance_Sherlock_SearchResult_Title = 2131558485;
    public static int TextAppearance_Sherlock_Small = 2131558480;
    public static int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131558463;
    public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131558466;
    public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131558467;
    public static int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131558464;
    public static int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131558465;
    public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131558470;
    public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131558471;
    public static int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131558468;
    public static int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131558469;
    public static int TextAppearance_Sherlock_Widget_DropDownHint = 2131558482;
    public static int TextAppearance_Sherlock_Widget_DropDownItem = 2131558478;
    public static int TextAppearance_Sherlock_Widget_PopupMenu = 2131558472;
    public static int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131558473;
    public static int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131558475;
    public static int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131558477;
    /**
     * The five themes take 2131558493 to 497, but the two NoActionBar fields are listed in
     * reverse: Light_NoActionBar is 497 and NoActionBar is 496.
     */
    public static int Theme_Sherlock = 2131558493;
    public static int Theme_Sherlock_Light = 2131558494;
    public static int Theme_Sherlock_Light_DarkActionBar = 2131558495;
    public static int Theme_Sherlock_Light_NoActionBar = 2131558497;
    public static int Theme_Sherlock_NoActionBar = 2131558496;
    /**
     * Widget holds 2131558409, the lowest value in this block and one above addressButton, and it
     * is distinct from Widget_Button at 2131558503.
     */
    public static int Widget = 2131558409;
    public static int Widget_Sherlock_ActionBar = 2131558411;
    public static int Widget_Sherlock_ActionBar_Solid = 2131558412;
    public static int Widget_Sherlock_ActionBar_TabBar = 2131558419;
    public static int Widget_Sherlock_ActionBar_TabText = 2131558422;
    public static int Widget_Sherlock_ActionBar_TabView = 2131558416;
    public static int Widget_Sherlock_ActionButton = 2131558425;
    public static int Widget_Sherlock_ActionButton_CloseMode = 2131558427;
    public static int Widget_Sherlock_ActionButton_Overflow = 2131558429;
    public static int Widget_Sherlock_ActionMode = 2131558432;
    public static int Widget_Sherlock_ActivityChooserView = 2131558440;
    public static int Widget_Sherlock_Button_Small = 2131558442;
    public static int Widget_Sherlock_DropDownItem_Spinner = 2131558451;
    public static int Widget_Sherlock_Light_ActionBar = 2131558413;
    public static int Widget_Sherlock_Light_ActionBar_Solid = 2131558414;
    public static int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131558415;
    public static int Widget_Sherlock_Light_ActionBar_TabBar = 2131558420;
    public static int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131558421;
    public static int Widget_Sherlock_Light_ActionBar_TabText = 2131558423;
    public static int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131558424;
    public static int Widget_Sherlock_Light_ActionBar_TabView = 2131558417;
    public static int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131558418;
    public static int Widget_Sherlock_Light_ActionButton = 2131558426;
    public static int Widget_Sherlock_Light_ActionButton_CloseMode = 2131558428;
    public static int Widget_Sherlock_Light_ActionButton_Overflow = 2131558430;
    public static int Widget_Sherlock_Light_ActionMode = 2131558433;
    public static int Widget_Sherlock_Light_ActionMode_Inverse = 2131558434;
    public static int Widget_Sherlock_Light_ActivityChooserView = 2131558441;
    public static int Widget_Sherlock_Light_Button_Small = 2131558443;
    public static int Widget_Sherlock_Light_DropDownItem_Spinner = 2131558452;
    public static int Widget_Sherlock_Light_ListPopupWindow = 2131558436;
    public static int Widget_Sherlock_Light_ListView_DropDown = 2131558449;
    public static int Widget_Sherlock_Light_PopupMenu = 2131558438;
    public static int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131558454;
    public static int Widget_Sherlock_Light_ProgressBar = 2131558456;
    public static int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131558458;
    public static int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131558462;
    public static int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131558446;
    public static int Widget_Sherlock_ListPopupWindow = 2131558435;
    public static int Widget_Sherlock_ListView_DropDown = 2131558448;
    public static int Widget_Sherlock_PopupMenu = 2131558437;
    public static int Widget_Sherlock_PopupWindow_ActionMode = 2131558453;
    public static int Widget_Sherlock_ProgressBar = 2131558455;
    public static int Widget_Sherlock_ProgressBar_Horizontal = 2131558457;
    public static int Widget_Sherlock_SearchAutoCompleteTextView = 2131558461;
    /**
     * At 2131558501, this is the only field in this block outside 2131558409 to 2131558497; it
     * fills the gap between VallavikAppTheme and CustomDialogStyle.
     */
    public static int Widget_Sherlock_SearchAutoCompleteTextView_DarkActionBar = 2131558501;
    public static int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131558445;
    public static int Widget_Sherlock_TextView_SpinnerItem = 2131558459;
}
