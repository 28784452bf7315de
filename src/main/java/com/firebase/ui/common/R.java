package com.firebase.ui.common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130903433;
        public static final int fontProviderAuthority = 2130903435;
        public static final int fontProviderCerts = 2130903436;
        public static final int fontProviderFetchStrategy = 2130903437;
        public static final int fontProviderFetchTimeout = 2130903438;
        public static final int fontProviderPackage = 2130903439;
        public static final int fontProviderQuery = 2130903440;
        public static final int fontStyle = 2130903442;
        public static final int fontWeight = 2130903444;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034321;
        public static final int notification_icon_bg_color = 2131034322;
        public static final int ripple_material_light = 2131034334;
        public static final int secondary_text_default_material_light = 2131034337;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099739;
        public static final int compat_button_inset_vertical_material = 2131099740;
        public static final int compat_button_padding_horizontal_material = 2131099741;
        public static final int compat_button_padding_vertical_material = 2131099742;
        public static final int compat_control_corner_material = 2131099743;
        public static final int notification_action_icon_size = 2131100048;
        public static final int notification_action_text_size = 2131100049;
        public static final int notification_big_circle_margin = 2131100050;
        public static final int notification_content_margin_start = 2131100051;
        public static final int notification_large_icon_height = 2131100052;
        public static final int notification_large_icon_width = 2131100053;
        public static final int notification_main_column_padding_top = 2131100054;
        public static final int notification_media_narrow_margin = 2131100055;
        public static final int notification_right_icon_size = 2131100056;
        public static final int notification_right_side_padding_top = 2131100057;
        public static final int notification_small_icon_background_padding = 2131100058;
        public static final int notification_small_icon_size_as_large = 2131100059;
        public static final int notification_subtext_size = 2131100060;
        public static final int notification_top_pad = 2131100061;
        public static final int notification_top_pad_large_text = 2131100062;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165391;
        public static final int notification_bg = 2131165392;
        public static final int notification_bg_low = 2131165393;
        public static final int notification_bg_low_normal = 2131165394;
        public static final int notification_bg_low_pressed = 2131165395;
        public static final int notification_bg_normal = 2131165396;
        public static final int notification_bg_normal_pressed = 2131165397;
        public static final int notification_icon_background = 2131165398;
        public static final int notification_template_icon_bg = 2131165399;
        public static final int notification_template_icon_low_bg = 2131165400;
        public static final int notification_tile_bg = 2131165401;
        public static final int notify_panel_notification_icon_bg = 2131165402;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296314;
        public static final int action_divider = 2131296316;
        public static final int action_image = 2131296317;
        public static final int action_text = 2131296323;
        public static final int actions = 2131296324;
        public static final int async = 2131296342;
        public static final int blocking = 2131296353;
        public static final int chronometer = 2131296395;
        public static final int forever = 2131296477;
        public static final int icon = 2131296495;
        public static final int icon_group = 2131296496;
        public static final int info = 2131296511;
        public static final int italic = 2131296515;
        public static final int line1 = 2131296525;
        public static final int line3 = 2131296526;
        public static final int normal = 2131296600;
        public static final int notification_background = 2131296601;
        public static final int notification_main_column = 2131296602;
        public static final int notification_main_column_container = 2131296603;
        public static final int right_icon = 2131296647;
        public static final int right_side = 2131296648;
        public static final int text = 2131296729;
        public static final int text2 = 2131296730;
        public static final int time = 2131296748;
        public static final int title = 2131296750;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361820;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131492972;
        public static final int notification_action_tombstone = 2131492973;
        public static final int notification_template_custom_big = 2131492980;
        public static final int notification_template_icon_group = 2131492981;
        public static final int notification_template_part_chronometer = 2131492985;
        public static final int notification_template_part_time = 2131492986;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131820713;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886454;
        public static final int TextAppearance_Compat_Notification_Info = 2131886455;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886457;
        public static final int TextAppearance_Compat_Notification_Time = 2131886460;
        public static final int TextAppearance_Compat_Notification_Title = 2131886462;
        public static final int Widget_Compat_NotificationActionContainer = 2131886699;
        public static final int Widget_Compat_NotificationActionText = 2131886700;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, 2130903441};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130903443, R.attr.fontWeight, 2130904016};

        private styleable() {
        }
    }
}
