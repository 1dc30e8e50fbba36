/*
 * Holds shared constants, such as the default video aspect ratio as text.
 */
package com.dorravex.OAConnect.data.constants;

public class CommonConstants {

    // 默认视频比例
    public static final String SCREEN_RATIO_TEXT = "16:9";
}
