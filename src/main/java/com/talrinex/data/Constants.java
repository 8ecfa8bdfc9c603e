/*
 * Shared string constants used as compile-time values: ad identifiers, a separator, stored-JSON
 * defaults, broadcast names, preference keys, grade-selection keys and third-party login keys.
 * Interface fields are implicitly public static final, so code that uses them inlines the values,
 * and changing one means recompiling its users.
 */
package com.talrinex.data;

public interface Constants {

    String AD_APPID = "YOUR_AD_APP_ID";
    String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    /**
     * A semicolon has no special meaning in a regular expression, so passing this to String.split
     * splits on it literally.
     */
    String SEPARATOR = ";";
    /**
     * Parsing this value as JSON yields an empty array rather than failing.
     */
    String DEFAULT_VALUE_EMPTY_JSON_ARRAY = "[]";
    String DEFAULT_VALUE_EMPTY_JSON_OBJECT = "";
    String SPECIAL_CITY = "90";

    /**
     * Each of these values is the same as its constant's name, which keeps the keys in this group
     * distinct.
     */
    String BROADCAST_LOGIN_EXPIRED = "BROADCAST_LOGIN_EXPIRED";
    String BROADCAST_APP_UPDATE_PROGRESS = "BROADCAST_APP_UPDATE_PROGRESS";
    String BROADCAST_APP_UPDATE_ERROR = "BROADCAST_APP_UPDATE_ERROR";

    //======================================Preference===============================================================
    String PREFERENCE_FIRST_LOGIN = "PREFERENCE_FIRST_LOGIN";
    String PREFERENCE_LOCATION = "PREFERENCE_LOCATION";
    String PREFERENCE_LOGIN_DATA = "PREFERENCE_LOGIN_DATA";
    String PREFERENCE_USER_DATA = "PREFERENCE_USER_DATA";
    String PREFERENCE_VERSION_CODE = "PREFERENCE_VERSION_CODE";
    String PREFERENCE_HOME_DATA = "PREFERENCE_HOME_DATA";
    String PREFERENCE_CLSSIFY_DATA = "PREFERENCE_CLSSIFY_DATA";
    String PREFERENCE_SEARCH_HISTORY = "PREFERENCE_SEARCH_HISTORY";

    String HOME_DEFAULT_VALUE_SELECT_GRADE = "HOME_DEFAULT_VALUE_SELECT_GRADE";
    String HOME_DEFAULT_VALUE_SELECT_GRADE_POSITION = "HOME_DEFAULT_VALUE_SELECT_GRADE_POSITION";
    String QUESTION_DEFAULT_VALUE_SELECT_GRADE = "QUESTION_DEFAULT_VALUE_SELECT_GRADE";
    String QUESTION_DEFAULT_VALUE_SELECT_GRADE_POSITION = "QUESTION_DEFAULT_VALUE_SELECT_GRADE_POSITION";

    //=======================================third part login============================================================
    String SOCIAL_TYPE_WEIXIN = "weixin";
    String SOCIAL_TYPE_QQ = "qq";
    String SOCIAL_DATA_KEY_OPEN_ID = "openid";
    String SOCIAL_DATA_KEY_TYPE = "socialType";
    String SOCIAL_DATA_KEY_NICKNAME = "name";
    String SOCIAL_DATA_KEY_ICON_URL = "iconurl";
    String SOCIAL_DATA_KEY_ACCESS_TOKEN = "accessToken";
    String SOCIAL_DATA_KEY_EXPIRATION = "expiration";
}
