package com.sytera.unityplugins.notifications;

public final class R {
	public static final class attr {
        public final static int font = 0x7f01000a;

        public final static int fontProviderAuthority = 0x7f010003;

        public final static int fontProviderCerts = 0x7f010006;

        public final static int fontProviderFetchStrategy = 0x7f010007;

        public final static int fontProviderFetchTimeout = 0x7f010008;

        public final static int fontProviderPackage = 0x7f010004;

        public final static int fontProviderQuery = 0x7f010005;

        public final static int fontStyle = 0x7f010009;

        public final static int fontWeight = 0x7f01000b;
    }
	public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f060000;
    }
	public static final class color {
        public static final int notification_action_color_filter = 0x7f090000;

        public static final int notification_icon_bg_color = 0x7f090009;

        public static final int notification_material_background_media_default_color = 0x7f09000a;

        public static final int primary_text_default_material_dark = 0x7f09000b;

        public static final int ripple_material_light = 0x7f09000c;

        public static final int secondary_text_default_material_dark = 0x7f09000d;

        public static final int secondary_text_default_material_light = 0x7f09000e;
    }
	public static final class dimen {
        public final static int compat_button_inset_horizontal_material = 0x7f080004;

        public final static int compat_button_inset_vertical_material = 0x7f080005;

        public final static int compat_button_padding_horizontal_material = 0x7f080006;

        public final static int compat_button_padding_vertical_material = 0x7f080007;

        public final static int compat_control_corner_material = 0x7f080008;

        public final static int notification_action_icon_size = 0x7f080009;

        public final static int notification_action_text_size = 0x7f08000a;

        public final static int notification_big_circle_margin = 0x7f08000b;

        public final static int notification_content_margin_start = 0x7f080001;

        public final static int notification_large_icon_height = 0x7f08000c;

        public final static int notification_large_icon_width = 0x7f08000d;

        public final static int notification_main_column_padding_top = 0x7f080002;

        public final static int notification_media_narrow_margin = 0x7f080003;

        public final static int notification_right_icon_size = 0x7f08000e;

        public final static int notification_right_side_padding_top = 0x7f080000;

        public final static int notification_small_icon_background_padding = 0x7f08000f;

        public final static int notification_small_icon_size_as_large = 0x7f080010;

        public final static int notification_subtext_size = 0x7f080011;

        public final static int notification_top_pad = 0x7f080012;

        public final static int notification_top_pad_large_text = 0x7f080013;
    }
	public static final class drawable {
        public static final int big_ad = 0x7f020001;

        public final static int empire_penguin_notif = 0x7f020017;

        public static final int ic_notif = 0x7f02001a;

        public static final int ic_notif2 = 0x7f02001b;

        public static final int ic_notif3 = 0x7f02001c;

        public static final int ic_notif4 = 0x7f02001d;

        public static final int icon_anim = 0x7f02001e;

        public static final int notification_action_background = 0x7f02001f;

        public static final int notification_bg = 0x7f020020;

        public static final int notification_bg_low = 0x7f020021;

        public static final int notification_bg_low_normal = 0x7f020022;

        public static final int notification_bg_low_pressed = 0x7f020023;

        public static final int notification_bg_normal = 0x7f020024;

        public static final int notification_bg_normal_pressed = 0x7f020025;

        public static final int notification_icon_background = 0x7f020026;

        public static final int notification_tile_bg = 0x7f020027;

        public static final int notify_panel_notification_icon_bg = 0x7f020028;

        public static final int notification_template_icon_bg = 0x7f02002a;

        public static final int notification_template_icon_low_bg = 0x7f02002b;
    }
	public static final class id {
        public final static int action0 = 0x7f0a0017;

        public final static int action_container = 0x7f0a0014;

        public final static int action_divider = 0x7f0a001b;

        public final static int action_image = 0x7f0a0015;

        public final static int action_text = 0x7f0a0016;

        public final static int actions = 0x7f0a0025;

        public final static int async = 0x7f0a0006;

        public final static int blocking = 0x7f0a0007;

        public final static int cancel_action = 0x7f0a0018;

        public final static int chronometer = 0x7f0a0020;

        public final static int end_padder = 0x7f0a0027;

        public final static int forever = 0x7f0a0008;

        public final static int icon = 0x7f0a0022;

        public final static int icon_group = 0x7f0a0026;

        public final static int info = 0x7f0a0021;

        public final static int italic = 0x7f0a0009;

        public final static int line1 = 0x7f0a0000;

        public final static int line3 = 0x7f0a0001;

        public final static int media_actions = 0x7f0a001a;

        public final static int none = 0x7f0a000d;

        public final static int normal = 0x7f0a000a;

        public final static int notification_background = 0x7f0a0023;

        public final static int notification_main_column = 0x7f0a001d;

        public final static int notification_main_column_container = 0x7f0a001c;

        public final static int right_icon = 0x7f0a0024;

        public final static int right_side = 0x7f0a001e;

        public final static int selected = 0x7f0a0028;

        public final static int status_bar_latest_event_content = 0x7f0a0019;

        public final static int tag_transition_group = 0x7f0a0002;

        public final static int text = 0x7f0a0003;

        public final static int text2 = 0x7f0a0004;

        public final static int time = 0x7f0a001f;

        public final static int title = 0x7f0a0005;
    }
	public static final class integer {
        public static final int cancel_button_image_alpha = 0x7f0b0000;

        public static final int status_bar_notification_info_maxnum = 0x7f0b0002;
    }
	public static final class layout {
        public final static int layout = 0x7f030000;

        public static final int notification_action = 0x7f030001;

        public static final int notification_action_tombstone = 0x7f030002;

        public static final int notification_media_action = 0x7f030003;

        public static final int notification_media_cancel_action = 0x7f030004;

        public static final int notification_template_big_media = 0x7f030005;

        public static final int notification_template_big_media_custom = 0x7f030006;

        public static final int notification_template_big_media_narrow = 0x7f030007;

        public static final int notification_template_big_media_narrow_custom = 0x7f030008;

        public static final int notification_template_custom_big = 0x7f030009;

        public static final int notification_template_icon_group = 0x7f03000a;

        public static final int notification_template_lines_media = 0x7f03000b;

        public static final int notification_template_media = 0x7f03000c;

        public static final int notification_template_media_custom = 0x7f03000d;

        public static final int notification_template_part_chronometer = 0x7f03000e;

        public static final int notification_template_part_time = 0x7f03000f;
    }
	public static final class raw {
        public static final int balloonpop = 0x7f040000;

        public static final int spellpoof = 0x7f040002;
    }
	public static final class string {
        public final static int app_name = 0x7f05001c;

        public static final int channel_description = 0x7f05001d;

        public static final int channel_name = 0x7f05001e;

        public final static int status_bar_notification_info_overflow = 0x7f050019;
    }
	public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f070001;

        public static final int TextAppearance_Compat_Notification_Info = 0x7f070002;

        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f070003;

        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f07000b;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f07000c;

        public static final int TextAppearance_Compat_Notification_Media = 0x7f070004;

        public static final int TextAppearance_Compat_Notification_Time = 0x7f070005;

        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f070006;

        public static final int TextAppearance_Compat_Notification_Title = 0x7f070007;

        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f070008;

        public static final int Widget_Compat_NotificationActionContainer = 0x7f070009;

        public static final int Widget_Compat_NotificationActionText = 0x7f07000a;
    }
	public static final class styleable {
        public final static int FontFamily_fontProviderAuthority = 0x00000000;

        public final static int FontFamily_fontProviderCerts = 0x00000003;

        public final static int FontFamily_fontProviderFetchStrategy = 0x00000004;

        public final static int FontFamily_fontProviderFetchTimeout = 0x00000005;

        public final static int FontFamily_fontProviderPackage = 0x00000001;

        public final static int FontFamily_fontProviderQuery = 0x00000002;

        public final static int FontFamilyFont_android_font = 0x00000000;

        public final static int FontFamilyFont_android_fontStyle = 0x00000002;

        public final static int FontFamilyFont_android_fontWeight = 0x00000001;

        public final static int FontFamilyFont_font = 0x00000004;

        public final static int FontFamilyFont_fontStyle = 0x00000003;

        public final static int FontFamilyFont_fontWeight = 0x00000005;

        public final static int[] FontFamily = new int[] {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 
            0x7f010007, 0x7f010008
        };

        public final static int[] FontFamilyFont = new int[] {
            0x01010532, 0x01010533, 0x0101053f, 0x7f010009, 
            0x7f01000a, 0x7f01000b
        };
    }
}
