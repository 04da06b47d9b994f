/*
 * Maps style and theme names to fixed int identifiers. All 112 constants share the high half
 * 0x7f0d, with low halves from 0x0000 (AppTheme) to 0x006f (Divider). The fields follow neither
 * numeric nor alphabetical order, so code must always refer to a style by its field name. Each
 * field is a compile-time constant that javac inlines into the reading class, so a changed value
 * needs those classes to be recompiled.
 */
package com.vallavik.mobile;

public final class StyleResources {
	/**
	 * The first field declared holds 0x004d, in the middle of the range. Nothing about a field's
	 * position predicts its number.
	 */
	public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f0d004d;
	public static final int contactNameTitle = 0x7f0d0007;
	public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f0d0039;
	/**
	 * AppTheme holds the lowest value, 0x7f0d0000. It is unrelated to VallavikAppTheme
	 * (0x7f0d0064) despite the similar name.
	 */
	public static final int AppTheme = 0x7f0d0000;
	public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f0d0032;
	/**
	 * Theme_Sherlock (0x005d) and Sherlock___Theme (0x005a) differ only in word order and
	 * underscores, yet they are distinct numbers. Callers must match the exact field name.
	 */
	public static final int Theme_Sherlock = 0x7f0d005d;
	public static final int Sherlock___Theme = 0x7f0d005a;
	public static final int Sherlock___TextAppearance_Small = 0x7f0d004f;
	/**
	 * ContactListView is 0x0001, next after AppTheme. The camel-case style names occupy the low
	 * values 0x0001 through 0x0008.
	 */
	public static final int ContactListView = 0x7f0d0001;
	public static final int Widget_Sherlock_PopupMenu = 0x7f0d0025;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f0d0041;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f0d0044;
	public static final int Widget_Sherlock_Light_ProgressBar = 0x7f0d0038;
	public static final int searchTextHiglight = 0x7f0d0004;
	public static final int Theme_Sherlock_NoActionBar = 0x7f0d0060;
	public static final int Theme_Sherlock_Light = 0x7f0d005e;
	public static final int Widget_Sherlock_ListView_DropDown = 0x7f0d0030;
	public static final int TextAppearance_Sherlock_SearchResult_Title = 0x7f0d0055;
	public static final int Widget_Sherlock_ActionButton = 0x7f0d0019;
	public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f0d0029;
	/**
	 * Widget (0x0009) is its own identifier, separate from Widget_Button (0x0067) and from every
	 * Widget_Sherlock_ entry.
	 */
	public static final int Widget = 0x7f0d0009;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f0d0043;
	public static final int CustomActionBarTitleText = 0x7f0d006e;
	public static final int addressHeader = 0x7f0d0005;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f0d003f;
	/**
	 * Widget_Checkbox is 0x006c and belongs to the top band 0x0062 to 0x006f, alongside
	 * Widget_Button, Widget_EditText and Widget_Spinner.
	 */
	public static final int Widget_Checkbox = 0x7f0d006c;
	public static final int fontStyleLight = 0x7f0d0062;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f0d0049;
	public static final int addressButton = 0x7f0d0008;
	public static final int Sherlock___Widget_ActivityChooserView = 0x7f0d0027;
	public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f0d001c;
	public static final int Widget_Sherlock_ActionMode = 0x7f0d0020;
	/**
	 * Divider holds 0x7f0d006f, the highest value in this class.
	 */
	public static final int Divider = 0x7f0d006f;
	public static final int Widget_Sherlock_Light_ActionButton = 0x7f0d001a;
	public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 0x7f0d0056;
	public static final int Sherlock___Theme_DarkActionBar = 0x7f0d005c;
	public static final int TextAppearance_Sherlock = 0x7f0d0053;
	public static final int fontStyleMedium = 0x7f0d0063;
	/**
	 * Widget_Sherlock_ActionBar_Solid is 0x000c, while the Light variant below is 0x000e. Light
	 * and dark forms of one widget are always separate numbers.
	 */
	public static final int Widget_Sherlock_ActionBar_Solid = 0x7f0d000c;
	public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7f0d0058;
	public static final int Sherlock___Widget_Holo_ListView = 0x7f0d002f;
	public static final int Sherlock___Widget_ActionBar = 0x7f0d000a;
	public static final int Widget_Sherlock_ProgressBar = 0x7f0d0037;
	public static final int Sherlock___Theme_Light = 0x7f0d005b;
	public static final int Widget_Alert_Button = 0x7f0d0068;
	public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f0d003e;
	public static final int CustomDialogStyle = 0x7f0d0066;
	public static final int Widget_Sherlock_SearchAutoCompleteTextView_DarkActionBar = 0x7f0d0065;
	public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f0d003d;
	public static final int Widget_Sherlock_Light_ActionMode = 0x7f0d0021;
	public static final int Theme_Sherlock_Light_NoActionBar = 0x7f0d0061;
	public static final int listViewActivatedStyle = 0x7f0d0002;
	public static final int Sherlock___Widget_Holo_Spinner = 0x7f0d002c;
	public static final int Widget_Sherlock_Button_Small = 0x7f0d002a;
	public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7f0d0059;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f0d0045;
	/**
	 * Widget_Styled_ActionBar (0x006d) is distinct from Widget_Sherlock_ActionBar (0x000b) and
	 * from Sherlock___Widget_ActionBar (0x000a).
	 */
	public static final int Widget_Styled_ActionBar = 0x7f0d006d;
	public static final int Widget_Sherlock_ActionBar_TabView = 0x7f0d0010;
	public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f0d005f;
	public static final int Sherlock___Widget_ActionMode = 0x7f0d001f;
	public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f0d002e;
	public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f0d0036;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f0d0040;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f0d0046;
	public static final int Widget_TextView_Title = 0x7f0d0069;
	public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f0d000e;
	/**
	 * VallavikAppTheme holds 0x0064. fontStyleLight (0x0062) and fontStyleMedium (0x0063) take the
	 * two values just below it.
	 */
	public static final int VallavikAppTheme = 0x7f0d0064;
	public static final int Widget_EditText = 0x7f0d006a;
	public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f0d003c;
	public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f0d001e;
	public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f0d0033;
	public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f0d0022;
	public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f0d002d;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f0d0048;
	public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f0d003a;
	public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f0d0035;
	public static final int TextAppearance_Sherlock_Light_SearchResult = 0x7f0d0057;
	public static final int Widget_Sherlock_ActionBar_TabText = 0x7f0d0016;
	public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f0d0031;
	public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f0d0034;
	/**
	 * quickContactBadgeStyle is 0x0003, in the low band with listViewActivatedStyle (0x0002) and
	 * searchTextHiglight (0x0004).
	 */
	public static final int quickContactBadgeStyle = 0x7f0d0003;
	public static final int TextAppearance_Sherlock_Small = 0x7f0d0050;
	public static final int Widget_Sherlock_ListPopupWindow = 0x7f0d0023;
	public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f0d0017;
	public static final int Widget_Sherlock_Light_Button_Small = 0x7f0d002b;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f0d004b;
	public static final int addressDetail = 0x7f0d0006;
	public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f0d0013;
	public static final int Widget_Sherlock_ActionBar = 0x7f0d000b;
	public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f0d0015;
	public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f0d0018;
	public static final int Widget_Sherlock_Light_ActionBar = 0x7f0d000d;
	public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f0d0014;
	public static final int TextAppearance_Sherlock_Light_Small = 0x7f0d0051;
	public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f0d0024;
	public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f0d004c;
	public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f0d001b;
	public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f0d004a;
	public static final int TextAppearance_Sherlock_SearchResult = 0x7f0d0054;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f0d0042;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f0d0047;
	/**
	 * The TextAppearance entries spread over 0x003f to 0x0059 and are interleaved in declaration
	 * with unrelated Widget entries.
	 */
	public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f0d0052;
	public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f0d004e;
	public static final int Widget_Button = 0x7f0d0067;
	public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f0d001d;
	public static final int Widget_Sherlock_ActivityChooserView = 0x7f0d0028;
	public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f0d000f;
	public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f0d0011;
	public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f0d0012;
	public static final int Widget_Sherlock_Light_PopupMenu = 0x7f0d0026;
	public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f0d003b;
	/**
	 * Widget_Spinner (0x006b) is separate from Sherlock___Widget_Holo_Spinner (0x002c).
	 */
	public static final int Widget_Spinner = 0x7f0d006b;
}
