/*
 * Holds the app's display strings as public static fields shared across all screens.
 * IntroActivity's loadText overwrites them from the downloaded JSON, and screens such as
 * GetStartedActivity and IntroActivity read them directly. Although the class extends Application,
 * it has no behavior of its own. The values live only in memory, so a new process starts from the
 * initial values until the download runs again.
 */
package com.beltavio.guideforfreefire;

import android.app.Application;

/**
* Holds the texts fetched from the JSON
*/

public class JSONDatos extends Application {

    /**
     * Shown on the intro screen once the download finishes.
     */
    public static String intro_text         = "";

    public static String main_title         = "";

    public static String attention_msg_user = "";
    public static String tv_enter_user_id   = "";
    public static String error_msg_user     = "";
    public static String connect_title      = "";
    public static String connect_msg        = "";

    /**
     * loadText reads each field from the JSON key with exactly the same name, so renaming a field
     * means changing the key lookup in IntroActivity too.
     */
    public static String dialog_1           = "";
    public static String dialog_2           = "";
    public static String dialog_3           = "";
    public static String dialog_4           = "";
    public static String dialog_5           = "";
    public static String dialog_6           = "";
    public static String dialog_7           = "";
    public static String dialog_8           = "";
    public static String dialog_9           = "";
    public static String dialog_10          = "";
    public static String dialog_11          = "";
    public static String dialog_12          = "";
    public static String dialog_13          = "";
    public static String dialog_14          = "";

    public static String  info_max_msg      = "";
    public static String  attention_msg_transfer = "";

    public static String  g_and_d_warning   = "";
    public static String  gen_g_and_d_text  = "";

    public static String  conn              = "";

    /**
     * The spelling must stay as is, because it matches the key "check_tittle" that loadText looks
     * up.
     */
    public static String check_tittle       = "";
    public static String check_msg          = "";

    public static String wait_time_text     = "";
    public static String rate_wait_time_text     = "";

    public static String error_validate_dialog = "";

    public static String completed_msg      = "";
    public static String completed          = "";

    public static String btn_now            = "";
    public static String seconds_text       = "";

    /**
     * The four how_* headings fill the cards on the GetStarted screen; the *_text fields are
     * filled from the same download.
     */
    public static String how_works          = "";
    public static String how_features       = "";
    public static String how_upgrade        = "";
    public static String how_anonimous      = "";
    public static String how_works_text     = "";
    public static String how_features_text  = "";
    public static String how_upgrade_text   = "";
    public static String how_anonimous_text = "";

}
