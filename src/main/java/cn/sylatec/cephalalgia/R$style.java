package cn.sylatec.cephalalgia;

/**
 * Holds the style resource ids of this package as compile-time constants. Code that reads them
 * gets each value copied in when it is compiled, so a changed id only reaches that code after it
 * is rebuilt. The ids follow the usual Android 0xPPTTEEEE layout: package byte, type byte, then a
 * 16-bit entry index. Every value here shares the prefix 0x7f09, so all of them belong to one
 * package and one resource type. The entry indexes run from 0x0000 to 0x006a without gaps or
 * repeats. That is 107 values for the 107 fields, so adding or removing a style shifts the indexes
 * of others. Because they are final ints, the ids can serve as switch case labels.
 */
public final class R$style {
    /**
     * Worked example: 0x7f09005e splits into package 0x7f, type 0x09 and entry 0x005e, which is
     * index 94.
     */
    public static final int AppBaseTheme=0x7f09005e;
    public static final int AppTheme=0x7f09005f;
    /**
     * Each field name is the style name with every dot turned into an underscore. A name that
     * already contains underscores next to a dot therefore ends up with runs like the triple
     * underscore here, and two style names that differ only by a dot versus an underscore would
     * map to the same field.
     */
    public static final int Sherlock___TextAppearance_Small=0x7f09004b;
    public static final int Sherlock___Theme=0x7f090056;
    public static final int Sherlock___Theme_DarkActionBar=0x7f090058;
    public static final int Sherlock___Theme_Light=0x7f090057;
    public static final int Sherlock___Widget_ActionBar=0x7f090006;
    public static final int Sherlock___Widget_ActionMode=0x7f09001b;
    public static final int Sherlock___Widget_ActivityChooserView=0x7f090023;
    public static final int Sherlock___Widget_Holo_DropDownItem=0x7f09002e;
    public static final int Sherlock___Widget_Holo_ListView=0x7f09002b;
    public static final int Sherlock___Widget_Holo_Spinner=0x7f090028;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView=0x7f090038;
    public static final int TextAppearance_Sherlock=0x7f09004f;
    public static final int TextAppearance_Sherlock_Light_SearchResult=0x7f090053;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle=0x7f090055;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title=0x7f090054;
    public static final int TextAppearance_Sherlock_Light_Small=0x7f09004d;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large=0x7f090046;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small=0x7f090048;
    public static final int TextAppearance_Sherlock_SearchResult=0x7f090050;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle=0x7f090052;
    public static final int TextAppearance_Sherlock_SearchResult_Title=0x7f090051;
    public static final int TextAppearance_Sherlock_Small=0x7f09004c;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu=0x7f09003b;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle=0x7f09003e;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse=0x7f09003f;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title=0x7f09003c;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse=0x7f09003d;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle=0x7f090042;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse=0x7f090043;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title=0x7f090040;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse=0x7f090041;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint=0x7f09004e;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem=0x7f09004a;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu=0x7f090044;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large=0x7f090045;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small=0x7f090047;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem=0x7f090049;
    public static final int TextAppearance_TabPageIndicator=0x7f090004;
    public static final int Theme_ActionBar=0x7f090060;
    public static final int Theme_ActionBar_NotHomeBtn=0x7f090068;
    public static final int Theme_ActionBar_TitleTextStyle=0x7f090061;
    public static final int Theme_ActionMenuTextAppearance=0x7f090065;
    public static final int Theme_AppTheme=0x7f090066;
    public static final int Theme_AppTheme_Login=0x7f09006a;
    public static final int Theme_AppTheme_NotHomeBtn=0x7f090067;
    public static final int Theme_AppTheme_StartUp=0x7f090069;
    public static final int Theme_DropDownItemStyle=0x7f090064;
    public static final int Theme_DropDownListView=0x7f090063;
    public static final int Theme_PageIndicatorDefaults=0x7f090001;
    public static final int Theme_PopupMenu=0x7f090062;
    /**
     * Field order is alphabetical by name, not by id. Here 0x59 follows 0x56 and 0x57, while the
     * Light variants continue at 0x5a through 0x5d.
     */
    public static final int Theme_Sherlock=0x7f090059;
    public static final int Theme_Sherlock_Light=0x7f09005a;
    public static final int Theme_Sherlock_Light_DarkActionBar=0x7f09005b;
    public static final int Theme_Sherlock_Light_NoActionBar=0x7f09005d;
    public static final int Theme_Sherlock_NoActionBar=0x7f09005c;
    public static final int Widget=0x7f090002;
    public static final int Widget_IconPageIndicator=0x7f090005;
    public static final int Widget_Sherlock_ActionBar=0x7f090007;
    public static final int Widget_Sherlock_ActionBar_Solid=0x7f090008;
    public static final int Widget_Sherlock_ActionBar_TabBar=0x7f09000f;
    public static final int Widget_Sherlock_ActionBar_TabText=0x7f090012;
    public static final int Widget_Sherlock_ActionBar_TabView=0x7f09000c;
    public static final int Widget_Sherlock_ActionButton=0x7f090015;
    public static final int Widget_Sherlock_ActionButton_CloseMode=0x7f090017;
    public static final int Widget_Sherlock_ActionButton_Overflow=0x7f090019;
    public static final int Widget_Sherlock_ActionMode=0x7f09001c;
    public static final int Widget_Sherlock_ActivityChooserView=0x7f090024;
    public static final int Widget_Sherlock_Button_Small=0x7f090026;
    public static final int Widget_Sherlock_DropDownItem_Spinner=0x7f09002f;
    public static final int Widget_Sherlock_Light_ActionBar=0x7f090009;
    public static final int Widget_Sherlock_Light_ActionBar_Solid=0x7f09000a;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse=0x7f09000b;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar=0x7f090010;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse=0x7f090011;
    public static final int Widget_Sherlock_Light_ActionBar_TabText=0x7f090013;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse=0x7f090014;
    public static final int Widget_Sherlock_Light_ActionBar_TabView=0x7f09000d;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse=0x7f09000e;
    public static final int Widget_Sherlock_Light_ActionButton=0x7f090016;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode=0x7f090018;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow=0x7f09001a;
    public static final int Widget_Sherlock_Light_ActionMode=0x7f09001d;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse=0x7f09001e;
    public static final int Widget_Sherlock_Light_ActivityChooserView=0x7f090025;
    public static final int Widget_Sherlock_Light_Button_Small=0x7f090027;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner=0x7f090030;
    public static final int Widget_Sherlock_Light_ListPopupWindow=0x7f090020;
    public static final int Widget_Sherlock_Light_ListView_DropDown=0x7f09002d;
    public static final int Widget_Sherlock_Light_PopupMenu=0x7f090022;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode=0x7f090032;
    public static final int Widget_Sherlock_Light_ProgressBar=0x7f090034;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal=0x7f090036;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView=0x7f09003a;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar=0x7f09002a;
    public static final int Widget_Sherlock_ListPopupWindow=0x7f09001f;
    public static final int Widget_Sherlock_ListView_DropDown=0x7f09002c;
    public static final int Widget_Sherlock_PopupMenu=0x7f090021;
    public static final int Widget_Sherlock_PopupWindow_ActionMode=0x7f090031;
    public static final int Widget_Sherlock_ProgressBar=0x7f090033;
    public static final int Widget_Sherlock_ProgressBar_Horizontal=0x7f090035;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView=0x7f090039;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar=0x7f090029;
    public static final int Widget_Sherlock_TextView_SpinnerItem=0x7f090037;
    public static final int Widget_TabPageIndicator=0x7f090003;
    /**
     * The field keeps the exact case of the style name, so this lowercase identifier is used as it
     * stands.
     */
    public static final int mediumCustomProgressBar=0x7f090000;
}
