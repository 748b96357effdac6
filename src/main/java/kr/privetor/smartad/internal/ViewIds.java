/*
 * Holds int constants used as view identifiers. SmartAdAlertDialog passes pbLoading, txtTitle,
 * smartAdBanner, btnAction1 and btnAction2 to findViewById after inflating its layout, so each of
 * those values must match an id in that layout. On a mismatch findViewById returns null, and the
 * dialog's next call on that view throws NullPointerException. Every field is static final int
 * with a literal initializer, so the compiler copies each value into the classes that reference
 * it; a changed value takes effect there only after those classes are recompiled.
 */
package kr.privetor.smartad.internal;

/**
 * SmartAd View IDs
 */
public final class ViewIds {
    /**
     * 로딩 프로그래스바
     * <p/>
     * 배너 광고 로딩 시 보이는 프로그래스바
     */
    public static final int pbLoading = 0x7f0800be;

    /**
     * 타이틀 TextView
     */
    public static final int txtTitle = 0x7f080127;

    /**
     * SmartAd 배너
     * <p/>
     * 배너 광고 매체를 보여줄 배너 영역
     */
    public static final int smartAdBanner = 0x7f0800e7;

    /**
     * 버튼 1
     */
    public static final int btnAction1 = 0x7f080053;

    /**
     * 버튼 2
     */
    public static final int btnAction2 = 0x7f080054;

    /**
     * Names in this group start with a capital letter and are separate constants from their
     * lowercase look-alikes further down. For example, Auto holds 0x7f080001 while auto holds
     * 0x7f080049.
     */
    public static final int Auto = 0x7f080001;

    public static final int Small = 0x7f08000c;

    public static final int Large = 0x7f080006;

    public static final int Facebook = 0x7f080004;

    public static final int Google = 0x7f080005;

    public static final int Rectangle = 0x7f080009;

    /**
     * This field does not clash with java.util.Random, which AdHelper imports, because one is a
     * field and the other a type. Code outside this class reaches it as ViewIds.Random.
     */
    public static final int Random = 0x7f080008;

    public static final int action0 = 0x7f08002e;

    public static final int action_divider = 0x7f080038;

    public static final int action_bar = 0x7f08002f;

    public static final int action_bar_activity_content = 0x7f080030;

    public static final int action_bar_container = 0x7f080031;

    public static final int action_bar_root = 0x7f080032;

    public static final int action_bar_spinner = 0x7f080033;

    public static final int action_bar_subtitle = 0x7f080034;

    public static final int action_bar_title = 0x7f080035;

    public static final int action_container = 0x7f080036;

    public static final int action_context_bar = 0x7f080037;
    public static final int action_image = 0x7f080039;

    public static final int action_menu_divider = 0x7f08003a;

    public static final int action_menu_presenter = 0x7f08003b;

    public static final int action_mode_bar = 0x7f08003c;

    public static final int action_mode_bar_stub = 0x7f08003d;

    public static final int action_mode_close_button = 0x7f08003e;

    public static final int action_text = 0x7f08003f;

    public static final int actions = 0x7f080040;

    public static final int activity_chooser_view_content = 0x7f080041;

    public static final int add = 0x7f080042;

    public static final int adjust_height = 0x7f080043;

    public static final int adjust_width = 0x7f080044;

    public static final int alertTitle = 0x7f080045;

    public static final int always = 0x7f080047;

    public static final int async = 0x7f080048;

    /**
     * Field names are case-sensitive, so this is not the same constant as Auto and carries a
     * different value.
     */
    public static final int auto = 0x7f080049;

    public static final int beginning = 0x7f08004b;

    public static final int blocking = 0x7f08004c;

    public static final int bottom = 0x7f08004d;

    public static final int buttonPanel = 0x7f080055;

    public static final int cancel_action = 0x7f080056;

    public static final int center = 0x7f080057;

    public static final int checkbox = 0x7f08005c;

    public static final int chronometer = 0x7f08005e;

    public static final int contentPanel = 0x7f080066;
    /**
     * Fields are not kept in value order: this one is smaller than contentPanel just above it.
     * Reading a constant by name does not depend on its position.
     */
    public static final int collapseActionView = 0x7f080063;

    public static final int custom = 0x7f080068;

    public static final int customPanel = 0x7f080069;

    public static final int dark = 0x7f08006a;

    public static final int decor_content_parent = 0x7f08006b;

    public static final int default_activity_button = 0x7f08006c;

    public static final int disableHome = 0x7f080076;

    public static final int edit_query = 0x7f080079;

    public static final int end = 0x7f08007a;

    public static final int end_padder = 0x7f08007b;

    public static final int expand_activities_button = 0x7f08007f;

    public static final int expanded_menu = 0x7f080080;

    public static final int forever = 0x7f080086;

    public static final int home = 0x7f080090;

    public static final int homeAsUp = 0x7f080091;

    public static final int icon = 0x7f080092;

    public static final int icon_group = 0x7f080093;

    public static final int icon_only = 0x7f080094;

    public static final int ifRoom = 0x7f080095;

    public static final int image = 0x7f080096;

    public static final int info = 0x7f080098;

    public static final int italic = 0x7f08009a;

    public static final int item_touch_helper_previous_elevation = 0x7f08009b;

    public static final int light = 0x7f08009f;

    public static final int line1 = 0x7f0800a0;

    public static final int line3 = 0x7f0800a1;

    public static final int listMode = 0x7f0800a3;

    public static final int list_item = 0x7f0800a4;

    public static final int media_actions = 0x7f0800a7;

    public static final int middle = 0x7f0800a9;

    public static final int multiply = 0x7f0800ae;

    public static final int never = 0x7f0800b1;

    public static final int none = 0x7f0800b3;

    public static final int normal = 0x7f0800b4;

    public static final int notification_background = 0x7f0800b5;

    public static final int notification_main_column = 0x7f0800b6;

    public static final int notification_main_column_container = 0x7f0800b7;

    public static final int parentPanel = 0x7f0800bc;

    public static final int progress_circular = 0x7f0800c3;

    public static final int progress_horizontal = 0x7f0800c4;

    public static final int radio = 0x7f0800c5;

    public static final int right_icon = 0x7f0800c7;

    public static final int right_side = 0x7f0800c8;

    public static final int screen = 0x7f0800cd;

    public static final int scrollIndicatorDown = 0x7f0800cf;
    public static final int scrollIndicatorUp = 0x7f0800d0;
    public static final int scrollView = 0x7f0800d1;

    public static final int search_badge = 0x7f0800d4;

    public static final int search_bar = 0x7f0800d5;

    public static final int search_button = 0x7f0800d6;

    public static final int search_close_btn = 0x7f0800d7;

    public static final int search_edit_frame = 0x7f0800d8;

    public static final int search_go_btn = 0x7f0800d9;

    public static final int search_mag_icon = 0x7f0800db;

    public static final int search_plate = 0x7f0800dc;

    public static final int search_src_text = 0x7f0800dd;

    public static final int search_voice_btn = 0x7f0800de;

    public static final int select_dialog_listview = 0x7f0800e0;

    public static final int shortcut = 0x7f0800e2;

    public static final int showCustom = 0x7f0800e3;

    public static final int showHome = 0x7f0800e4;

    public static final int showTitle = 0x7f0800e5;

    public static final int spacer = 0x7f0800ed;

    public static final int split_action_bar = 0x7f0800ee;

    public static final int src_atop = 0x7f0800f1;

    public static final int src_in = 0x7f0800f2;

    public static final int src_over = 0x7f0800f3;

    public static final int standard = 0x7f0800f4;

    public static final int status_bar_latest_event_content = 0x7f0800f6;

    public static final int submenuarrow = 0x7f0800f8;

    public static final int submit_area = 0x7f0800f9;

    public static final int tabMode = 0x7f0800fa;

    public static final int text = 0x7f080103;

    public static final int text2 = 0x7f080104;

    public static final int textSpacerNoButtons = 0x7f080105;

    public static final int textSpacerNoTitle = 0x7f080106;

    public static final int time = 0x7f080118;

    /**
     * The dialog sets its title through txtTitle, not through this constant.
     */
    public static final int title = 0x7f080119;

    public static final int titleDividerNoCustom = 0x7f08011a;

    public static final int title_template = 0x7f08011b;

    public static final int top = 0x7f08011c;

    public static final int topPanel = 0x7f08011d;

    public static final int up = 0x7f08012b;

    public static final int useLogo = 0x7f08012c;

    public static final int wide = 0x7f080131;

    public static final int withText = 0x7f080132;

    /**
     * This is an identifier, not a size. Its value differs from
     * ViewGroup.LayoutParams.WRAP_CONTENT, which is -2, so it must not be passed as a width or
     * height.
     */
    public static final int wrap_content = 0x7f080134;
}
