package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    public static int alpha;

    public static int font;

    public static int fontProviderAuthority;

    public static int fontProviderCerts;

    public static int fontProviderFetchStrategy;

    public static int fontProviderFetchTimeout;

    public static int fontProviderPackage;

    public static int fontProviderQuery;

    public static int fontStyle;

    public static int fontVariationSettings;

    public static int fontWeight;

    public static int ttcIndex;

    static {
      ttcIndex = 2130970141;
      fontWeight = 2130969266;
      fontVariationSettings = 2130969265;
      fontStyle = 2130969264;
      fontProviderQuery = 2130969262;
      fontProviderPackage = 2130969261;
      fontProviderFetchTimeout = 2130969260;
      fontProviderFetchStrategy = 2130969259;
      fontProviderCerts = 2130969257;
      fontProviderAuthority = 2130969256;
      font = 2130969254;
      alpha = 2130968633;
    }

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 2131100512;

    public static int notification_icon_bg_color = 2131100513;

    public static int ripple_material_light = 2131100532;

    public static int secondary_text_default_material_light = 2131100534;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165281;

    public static int compat_button_inset_vertical_material = 2131165282;

    public static int compat_button_padding_horizontal_material = 2131165283;

    public static int compat_button_padding_vertical_material = 2131165284;

    public static int compat_control_corner_material = 2131165285;

    public static int compat_notification_large_icon_max_height = 2131165286;

    public static int compat_notification_large_icon_max_width = 2131165287;

    public static int notification_action_icon_size = 2131166079;

    public static int notification_action_text_size = 2131166080;

    public static int notification_big_circle_margin = 2131166081;

    public static int notification_content_margin_start = 2131166082;

    public static int notification_large_icon_height = 2131166083;

    public static int notification_large_icon_width = 2131166084;

    public static int notification_main_column_padding_top = 2131166085;

    public static int notification_media_narrow_margin = 2131166086;

    public static int notification_right_icon_size = 2131166087;

    public static int notification_right_side_padding_top = 2131166088;

    public static int notification_small_icon_background_padding = 2131166089;

    public static int notification_small_icon_size_as_large = 2131166090;

    public static int notification_subtext_size = 2131166091;

    public static int notification_top_pad = 2131166092;

    public static int notification_top_pad_large_text = 2131166093;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 2131231655;

    public static int notification_bg = 2131231656;

    public static int notification_bg_low = 2131231657;

    public static int notification_bg_low_normal = 2131231658;

    public static int notification_bg_low_pressed = 2131231659;

    public static int notification_bg_normal = 2131231660;

    public static int notification_bg_normal_pressed = 2131231661;

    public static int notification_icon_background = 2131231662;

    public static int notification_template_icon_bg = 2131231664;

    public static int notification_template_icon_low_bg = 2131231665;

    public static int notification_tile_bg = 2131231666;

    public static int notify_panel_notification_icon_bg = 2131231667;

    private drawable() {}
  }

  public static final class id {
    public static int action_container = 2131361881;

    public static int action_divider = 2131361883;

    public static int action_image = 2131361887;

    public static int action_text = 2131361895;

    public static int actions = 2131361897;

    public static int async = 2131361947;

    public static int blocking = 2131361980;

    public static int chronometer = 2131362119;

    public static int forever = 2131362483;

    public static int icon = 2131362547;

    public static int icon_group = 2131362550;

    public static int info = 2131362577;

    public static int italic = 2131362598;

    public static int line1 = 2131362690;

    public static int line3 = 2131362691;

    public static int normal = 2131362858;

    public static int notification_background = 2131362868;

    public static int notification_main_column = 2131362869;

    public static int notification_main_column_container = 2131362870;

    public static int right_icon = 2131363111;

    public static int right_side = 2131363112;

    public static int tag_transition_group = 2131363313;

    public static int tag_unhandled_key_event_manager = 2131363314;

    public static int tag_unhandled_key_listeners = 2131363315;

    public static int text = 2131363322;

    public static int text2 = 2131363323;

    public static int time = 2131363350;

    public static int title = 2131363356;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131427399;

    private integer() {}
  }

  public static final class layout {
    public static int notification_action = 2131558675;

    public static int notification_action_tombstone = 2131558676;

    public static int notification_template_custom_big = 2131558685;

    public static int notification_template_icon_group = 2131558686;

    public static int notification_template_part_chronometer = 2131558690;

    public static int notification_template_part_time = 2131558691;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 2131952720;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2132017704;

    public static int TextAppearance_Compat_Notification_Info = 2132017705;

    public static int TextAppearance_Compat_Notification_Line2 = 2132017707;

    public static int TextAppearance_Compat_Notification_Time = 2132017710;

    public static int TextAppearance_Compat_Notification_Title = 2132017712;

    public static int Widget_Compat_NotificationActionContainer = 2132018082;

    public static int Widget_Compat_NotificationActionText = 2132018083;

    private style() {}
  }

  public static final class styleable {
    public static int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968633, 2130969428 };

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int[] FontFamily = { 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263 };

    public static int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969254, 2130969264, 2130969265, 2130969266, 2130970141 };

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static int[] GradientColorItem = { 16843173, 16844052 };

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    private styleable() {}
  }
}
