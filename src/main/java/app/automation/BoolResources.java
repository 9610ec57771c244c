/*
 * Holds int constants named after boolean configuration entries; the file only declares them.
 */
package app.automation;

/**
 * Values are literal compile-time constants, so users embed them at compile time and must be
 * recompiled if one changes. The sequence has gaps: after abc_config_actionMenuItemAllCaps
 * (2131034113) seven values are skipped up to 2131034121, and after
 * mtrl_btn_textappearance_all_caps (2131034139) three are skipped.
 */
public final class BoolResources {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int enable_system_alarm_service_default = 2131034121;
    public static final int enable_system_foreground_service_default = 2131034122;
    public static final int enable_system_job_service_default = 2131034123;
    public static final int m3_sys_typescale_body_large_text_all_caps = 2131034124;
    public static final int m3_sys_typescale_body_medium_text_all_caps = 2131034125;
    public static final int m3_sys_typescale_body_small_text_all_caps = 2131034126;
    public static final int m3_sys_typescale_display_large_text_all_caps = 2131034127;
    public static final int m3_sys_typescale_display_medium_text_all_caps = 2131034128;
    public static final int m3_sys_typescale_display_small_text_all_caps = 2131034129;
    public static final int m3_sys_typescale_headline_large_text_all_caps = 2131034130;
    public static final int m3_sys_typescale_headline_medium_text_all_caps = 2131034131;
    public static final int m3_sys_typescale_headline_small_text_all_caps = 2131034132;
    public static final int m3_sys_typescale_label_large_text_all_caps = 2131034133;
    public static final int m3_sys_typescale_label_medium_text_all_caps = 2131034134;
    public static final int m3_sys_typescale_label_small_text_all_caps = 2131034135;
    public static final int m3_sys_typescale_title_large_text_all_caps = 2131034136;
    public static final int m3_sys_typescale_title_medium_text_all_caps = 2131034137;
    public static final int m3_sys_typescale_title_small_text_all_caps = 2131034138;
    public static final int mtrl_btn_textappearance_all_caps = 2131034139;
    /**
     * Resumes at 2131034143 after the three-value gap, and the remaining three entries are
     * consecutive through 2131034145.
     */
    public static final int ua_iam_html_allow_fullscreen_display = 2131034143;
    public static final int ua_iam_modal_allow_fullscreen_display = 2131034144;
    public static final int workmanager_test_configuration = 2131034145;
}
