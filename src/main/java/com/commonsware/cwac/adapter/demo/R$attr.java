/*
 * Gives each attribute name an int constant, so code can refer to the attribute by field name
 * instead of a literal. All 149 values start with 0x7f01, and their low 16 bits cover 0x0000
 * through 0x0094 with no gap and no repeats, so no two names share a value. The fields are static
 * but not final, so they are not compile-time constants. Callers read the current value at run
 * time rather than having it inlined, and any code can reassign a field, which changes what every
 * later reader sees. The order of declaration does not follow the order of the values.
 */
package com.commonsware.cwac.adapter.demo;

/**
 * Being final, the class cannot be subclassed. Java supplies an implicit public no-argument
 * constructor, but every member is static, so an instance holds no state.
 */
public final class R$attr {
    /**
     * Neighbouring names need not hold neighbouring values: actionBarDivider is 0x7f010041 and
     * actionBarItemBackground is 0x7f010042, yet actionBarSize, declared right after them, is
     * 0x7f010040, lower than both.
     */
    public static int actionBarDivider=0x7f010041;
    public static int actionBarItemBackground=0x7f010042;
    public static int actionBarSize=0x7f010040;
    public static int actionBarSplitStyle=0x7f01003e;
    public static int actionBarStyle=0x7f01003d;
    public static int actionBarTabBarStyle=0x7f01003a;
    public static int actionBarTabStyle=0x7f010039;
    public static int actionBarTabTextStyle=0x7f01003b;
    public static int actionBarWidgetTheme=0x7f01003f;
    public static int actionButtonStyle=0x7f01006d;
    public static int actionDropDownStyle=0x7f01006c;
    public static int actionMenuTextAppearance=0x7f010043;
    public static int actionMenuTextColor=0x7f010044;
    public static int actionModeBackground=0x7f010047;
    public static int actionModeCloseButtonStyle=0x7f010046;
    public static int actionModeCloseDrawable=0x7f010049;
    public static int actionModePopupWindowStyle=0x7f01004b;
    public static int actionModeShareDrawable=0x7f01004a;
    public static int actionModeSplitBackground=0x7f010048;
    public static int actionModeStyle=0x7f010045;
    public static int actionOverflowButtonStyle=0x7f01003c;
    public static int actionSpinnerItemStyle=0x7f010072;
    public static int activatedBackgroundIndicator=0x7f01007a;
    public static int activityChooserViewStyle=0x7f010079;
    public static int background=0x7f010035;
    public static int backgroundSplit=0x7f010036;
    public static int backgroundStacked=0x7f010082;
    public static int buttonStyleSmall=0x7f01004c;
    /**
     * Because these fields are not final, none of them can appear as a case label in a switch
     * statement. Code that tests an incoming value against them has to compare with == in if/else
     * branches.
     */
    public static int centered=0x7f010019;
    public static int customNavigationLayout=0x7f010083;
    public static int clipPadding=0x7f010025;
    public static int divider=0x7f010038;
    public static int dividerVertical=0x7f01006b;
    public static int dropDownHintAppearance=0x7f01007b;
    public static int dropDownListViewStyle=0x7f01006f;
    public static int dropdownListPreferredItemHeight=0x7f010071;
    public static int expandActivityOverflowButtonDrawable=0x7f010092;
    public static int extraSpacing=0x7f010022;
    public static int fadeDelay=0x7f010031;
    public static int fadeLength=0x7f010032;
    public static int fades=0x7f010030;
    public static int fillColor=0x7f01001d;
    public static int footerColor=0x7f010026;
    public static int footerIndicatorHeight=0x7f010029;
    public static int footerIndicatorStyle=0x7f010028;
    public static int footerIndicatorUnderlinePadding=0x7f01002a;
    public static int footerLineHeight=0x7f010027;
    public static int footerPadding=0x7f01002b;
    public static int gapWidth=0x7f010024;
    public static int headerBackground=0x7f01008c;
    public static int height=0x7f010037;
    public static int homeAsUpIndicator=0x7f01006e;
    public static int homeLayout=0x7f010084;
    public static int horizontalDivider=0x7f01008a;
    public static int icon=0x7f010080;
    public static int iconifiedByDefault=0x7f010093;
    public static int indeterminateProgressStyle=0x7f010086;
    public static int itemBackground=0x7f01008d;
    public static int itemPadding=0x7f010088;
    public static int itemTextAppearance=0x7f010089;
    public static int initialActivityCount=0x7f010091;
    public static int linePosition=0x7f01002c;
    public static int lineWidth=0x7f010023;
    public static int listPopupWindowStyle=0x7f010078;
    public static int listPreferredItemHeightSmall=0x7f010065;
    public static int listPreferredItemPaddingLeft=0x7f010066;
    public static int listPreferredItemPaddingRight=0x7f010067;
    public static int logo=0x7f010081;
    public static int navigationMode=0x7f01007c;
    public static int pageColor=0x7f01001e;
    public static int popupMenuStyle=0x7f010070;
    public static int preserveIconSpacing=0x7f010090;
    public static int progressBarPadding=0x7f010087;
    public static int progressBarStyle=0x7f010085;
    /**
     * The nineteen ptr-prefixed fields hold exactly the lowest block of values, 0x00 through 0x12,
     * though they are declared out of numeric order. For example, ptrAnimationStyle here is 0x0c,
     * while ptrHeaderTextColor two lines down is 0x02.
     */
    public static int ptrAnimationStyle=0x7f01000c;
    public static int ptrHeaderSubTextColor=0x7f010003;
    public static int ptrHeaderTextColor=0x7f010002;
    public static int ptrMode=0x7f010004;
    public static int ptrAdapterViewBackground=0x7f010010;
    public static int ptrDrawable=0x7f010006;
    public static int ptrDrawableBottom=0x7f010012;
    public static int ptrDrawableEnd=0x7f010008;
    public static int ptrDrawableStart=0x7f010007;
    public static int ptrDrawableTop=0x7f010011;
    public static int ptrHeaderBackground=0x7f010001;
    public static int ptrHeaderTextAppearance=0x7f01000a;
    public static int ptrOverScroll=0x7f010009;
    public static int ptrSubHeaderTextAppearance=0x7f01000b;
    public static int ptrListViewExtrasEnabled=0x7f01000e;
    /**
     * ptrRefreshableViewBackground, at 0x7f010000, is the smallest value in the class.
     */
    public static int ptrRefreshableViewBackground=0x7f010000;
    public static int ptrRotateDrawableWhilePulling=0x7f01000f;
    public static int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
    public static int ptrShowIndicator=0x7f010005;
    /**
     * queryHint, at 0x7f010094, is the largest value. Its low half, 0x94, is 148, so the 149
     * fields fill indices 0 through 148 exactly. Any new entry must therefore avoid every value in
     * that range, or it will collide with an existing name.
     */
    public static int queryHint=0x7f010094;
    public static int radius=0x7f01001f;
    public static int searchAutoCompleteTextView=0x7f010057;
    public static int searchDropdownBackground=0x7f010058;
    public static int searchViewCloseIcon=0x7f010059;
    public static int searchViewGoIcon=0x7f01005a;
    public static int searchViewSearchIcon=0x7f01005b;
    public static int searchViewEditQuery=0x7f01005d;
    public static int searchViewEditQueryBackground=0x7f01005e;
    public static int searchViewTextField=0x7f01005f;
    public static int searchViewTextFieldRight=0x7f010060;
    public static int searchViewVoiceIcon=0x7f01005c;
    public static int selectableItemBackground=0x7f01004d;
    public static int selectedBold=0x7f01002d;
    public static int selectedColor=0x7f01001a;
    public static int searchResultListItemHeight=0x7f010062;
    public static int snap=0x7f010020;
    public static int spinnerDropDownItemStyle=0x7f010056;
    public static int spinnerItemStyle=0x7f010055;
    public static int strokeColor=0x7f010021;
    public static int strokeWidth=0x7f01001b;
    public static int textAppearanceSearchResultSubtitle=0x7f010064;
    public static int subtitle=0x7f01007f;
    public static int subtitleTextStyle=0x7f010034;
    public static int textAppearanceLargePopupMenu=0x7f01004f;
    public static int textAppearanceListItemSmall=0x7f010068;
    public static int textAppearanceSearchResultTitle=0x7f010063;
    public static int textAppearanceSmall=0x7f010051;
    public static int textAppearanceSmallPopupMenu=0x7f010050;
    public static int textColorPrimary=0x7f010052;
    public static int textColorPrimaryDisableOnly=0x7f010053;
    public static int textColorPrimaryInverse=0x7f010054;
    public static int textColorSearchUrl=0x7f010061;
    public static int title=0x7f01007e;
    public static int titlePadding=0x7f01002e;
    public static int titleTextStyle=0x7f010033;
    public static int topPadding=0x7f01002f;
    public static int unselectedColor=0x7f01001c;
    public static int verticalDivider=0x7f01008b;
    /**
     * The six vpi fields take 0x13 through 0x18, right after the ptr block.
     * vpiTabPageIndicatorStyle (0x17) is declared before vpiTitlePageIndicatorStyle (0x16), so
     * sorting by name and sorting by value give different orders.
     */
    public static int vpiCirclePageIndicatorStyle=0x7f010013;
    public static int vpiIconPageIndicatorStyle=0x7f010014;
    public static int vpiLinePageIndicatorStyle=0x7f010015;
    public static int vpiTabPageIndicatorStyle=0x7f010017;
    public static int vpiTitlePageIndicatorStyle=0x7f010016;
    public static int vpiUnderlinePageIndicatorStyle=0x7f010018;
    public static int windowActionBar=0x7f010074;
    public static int windowActionBarOverlay=0x7f010075;
    public static int windowActionModeOverlay=0x7f010076;
    public static int windowAnimationStyle=0x7f01008e;
    public static int windowContentOverlay=0x7f01004e;
    public static int windowMinWidthMajor=0x7f010069;
    public static int windowMinWidthMinor=0x7f01006a;
    public static int windowNoTitle=0x7f010073;
    public static int windowSplitActionBar=0x7f010077;
    public static int displayOptions=0x7f01007d;
    /**
     * displayOptions (0x7d) and itemIconDisabledAlpha (0x8f) come last in the list even though
     * their values fall inside the range, so the list order says nothing about which value was
     * assigned next.
     */
    public static int itemIconDisabledAlpha=0x7f01008f;
}
