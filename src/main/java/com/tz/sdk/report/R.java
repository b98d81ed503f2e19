package com.tz.sdk.report;

public final class R {
    private R() {}

    public static final class xml {
        public static final int tzsdk_path = 2131951631;

        private xml() {}
    }

    public static final class string {
        public static final int abc_action_bar_home_description = 2131755013;
        public static final int abc_action_bar_up_description = 2131755014;
        public static final int abc_action_menu_overflow_description = 2131755015;
        public static final int abc_action_mode_done = 2131755016;
        public static final int abc_activity_chooser_view_see_all = 2131755017;
        public static final int abc_activitychooserview_choose_application = 2131755018;
        public static final int abc_capital_off = 2131755019;
        public static final int abc_capital_on = 2131755020;
        public static final int abc_menu_alt_shortcut_label = 2131755021;
        public static final int abc_menu_ctrl_shortcut_label = 2131755022;
        public static final int abc_menu_delete_shortcut_label = 2131755023;
        public static final int abc_menu_enter_shortcut_label = 2131755024;
        public static final int abc_menu_function_shortcut_label = 2131755025;
        public static final int abc_menu_meta_shortcut_label = 2131755026;
        public static final int abc_menu_shift_shortcut_label = 2131755027;
        public static final int abc_menu_space_shortcut_label = 2131755028;
        public static final int abc_menu_sym_shortcut_label = 2131755029;
        public static final int abc_prepend_shortcut_label = 2131755030;
        public static final int abc_search_hint = 2131755031;
        public static final int abc_searchview_description_clear = 2131755032;
        public static final int abc_searchview_description_query = 2131755033;
        public static final int abc_searchview_description_search = 2131755034;
        public static final int abc_searchview_description_submit = 2131755035;
        public static final int abc_searchview_description_voice = 2131755036;
        public static final int abc_shareactionprovider_share_with = 2131755037;
        public static final int abc_shareactionprovider_share_with_application = 2131755038;
        public static final int abc_toolbar_collapse_description = 2131755039;

        public static final int ad_container_null = 2131755040;
        public static final int ad_container_with_one_child = 2131755041;
        public static final int ad_count_illegal = 2131755042;
        public static final int ad_data_error = 2131755043;
        public static final int ad_data_null = 2131755044;
        public static final int ad_engine_not_started = 2131755045;
        public static final int ad_module_not_found = 2131755046;
        public static final int ad_no_permissions = 2131755047;
        public static final int ad_size_illegal = 2131755048;
        public static final int ad_type_undefined = 2131755050;

        public static final int engine_failed = 2131755098;
        public static final int engine_idle = 2131755099;
        public static final int engine_started = 2131755100;
        public static final int engine_starting = 2131755101;

        public static final int module_init_failed = 2131755247;
        public static final int module_not_found = 2131755248;
        public static final int module_ok = 2131755249;

        public static final int reporter_init_failed = 2131755380;
        public static final int reporter_not_found = 2131755381;
        public static final int reporter_ok = 2131755382;

        public static final int search_menu_title = 2131755383;
        public static final int status_bar_notification_info_overflow = 2131755387;

        private string() {}
    }
}
