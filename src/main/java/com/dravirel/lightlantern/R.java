package com.dravirel.lightlantern;

/**
 * Generated resource identifiers.
 */
public final class R {

    /**
     * Wrapper class for styleables.
     */
    public static final class styleable {
        public static final int[] AdsAttrs = {
            R.attr.adSize, R.attr.adSizes, R.attr.adUnitId
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;

        public static final int[] LoadingImageView = {
            R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;

    }

    /**
     * Wrapper class for XML resources.
     */
    public static final class xml {
        public static final int preferencias = 2131034112;
    }

    /**
     * Wrapper class for styles.
     */
    public static final class style {
        public static final int AppTheme = 2131296256;
        public static final int Theme_IAPTheme = 2131296257;
    }

    /**
     * Wrapper class for strings.
     */
    public static final class string {
        public static final int accept = 2131099649;
        public static final int app_name = 2131099650;
        public static final int auth_google_play_services_client_facebook_display_name = 2131099651;
        public static final int auth_google_play_services_client_google_display_name = 2131099652;
        public static final int common_google_play_services_unknown_issue = 2131099648;
        public static final int create_calendar_message = 2131099653;
        public static final int create_calendar_title = 2131099654;
        public static final int decline = 2131099655;
        public static final int interstitial_ad_unit_id = 2131099656;
        public static final int interstitial_ad_unit_id_test = 2131099657;
        public static final int store_picture_message = 2131099658;
        public static final int store_picture_title = 2131099659;
    }

    /**
     * Wrapper class for mipmap.
     */
    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
    }

    /**
     * Wrapper class for layouts.
     */
    public static final class layout {
        public static final int activity_main = 2130968576;
    }

    /**
     * Wrapper class for integers.
     */
    public static final class integer {
        public static final int google_play_services_version = 2131230720;
    }

    /**
     * Wrapper class for IDs.
     */
    public static final class id {
        public static final int adjust_height = 2131361792;
        public static final int adjust_width = 2131361793;
        public static final int mudarModo = 2131361797;
        public static final int next_level_button = 2131361796;
        public static final int none = 2131361794;
        public static final int rl_bg = 2131361795;
    }

    /**
     * Wrapper class for drawables.
     */
    public static final class drawable {
        public static final int wb = 2130837504;
        public static final int wb1 = 2130837505;
        public static final int wb2 = 2130837506;
        public static final int wb3 = 2130837507;
    }

    /**
     * Wrapper class for dimensions.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
    }

    /**
     * Wrapper class for attributes.
     */
    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int circleCrop = 2130771973;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
    }

}
