package android.support.a;

/**
 * Resource constants. All members are static, so the empty public constructors create objects with
 * no state.
 */
public final class a_2 {
    /**
     * Each int[] lists attribute ids in ascending order, and each Name_attr constant is a position
     * in that array, not an id. Changing an array means renumbering its index constants.
     */
    public static final class c_2 {
        /**
         * Element 2 is 2130968625, the same value as a_3.alpha, so ColorStateListItem_alpha = 2.
         */
        public static final int[] ColorStateListItem = new int[]{16843173, 16843551, 2130968625};
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        /**
         * Entries follow the fontProvider* values of a_3 in order, giving
         * FontFamily_fontProviderAuthority = 0 through FontFamily_fontProviderQuery = 5.
         */
        public static final int[] FontFamily = new int[]{2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884};
        /**
         * Ten entries with indexes 0 to 9 each used once; element 5 is 2130968877, the same value
         * as a_3.font.
         */
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968877, 2130968885, 2130968886, 2130968887, 2130969266};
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
        /**
         * Twelve entries. The GradientColor_* constants use each index from 0 to 11 exactly once,
         * ordered by id rather than by name.
         */
        public static final int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Element 0 is the same id as ColorStateListItem[0], and both arrays give it the name
         * android_color.
         */
        public static final int[] GradientColorItem = new int[]{16843173, 16844052};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        public c_2() {
        }
    }

    /**
     * Ids ascend in declaration order and are all distinct, so a new id must not reuse an existing
     * value.
     */
    public static final class b_2 {
        public static final int action_container = 2131361931;
        public static final int action_divider = 2131361941;
        public static final int action_image = 2131361968;
        public static final int action_text = 2131362009;
        public static final int actions = 2131362017;
        public static final int async = 2131362034;
        public static final int blocking = 2131362039;
        public static final int chronometer = 2131362232;
        public static final int forever = 2131362342;
        public static final int icon = 2131362361;
        public static final int icon_group = 2131362363;
        public static final int info = 2131362380;
        public static final int italic = 2131362382;
        public static final int line1 = 2131362394;
        public static final int line3 = 2131362395;
        public static final int normal = 2131362435;
        public static final int notification_background = 2131362436;
        public static final int notification_main_column = 2131362437;
        public static final int notification_main_column_container = 2131362438;
        public static final int right_icon = 2131362468;
        public static final int right_side = 2131362469;
        public static final int tag_transition_group = 2131362545;
        public static final int tag_unhandled_key_event_manager = 2131362546;
        public static final int tag_unhandled_key_listeners = 2131362547;
        public static final int text = 2131362548;
        public static final int text2 = 2131362549;
        public static final int time = 2131362564;
        public static final int title = 2131362565;

        public b_2() {
        }
    }

    /**
     * These ids also appear inside the c_2 arrays. Changing one here without its array entry puts
     * the index constants out of step.
     */
    public static final class a_3 {
        public static final int alpha = 2130968625;
        public static final int font = 2130968877;
        public static final int fontProviderAuthority = 2130968879;
        public static final int fontProviderCerts = 2130968880;
        public static final int fontProviderFetchStrategy = 2130968881;
        public static final int fontProviderFetchTimeout = 2130968882;
        public static final int fontProviderPackage = 2130968883;
        public static final int fontProviderQuery = 2130968884;
        public static final int fontStyle = 2130968885;
        public static final int fontVariationSettings = 2130968886;
        public static final int fontWeight = 2130968887;
        public static final int ttcIndex = 2130969266;

        public a_3() {
        }
    }
}
