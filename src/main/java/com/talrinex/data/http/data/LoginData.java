package com.talrinex.data.http.data;

/**
 * The logged-in user as the server answers it: numeric id, session token and profile.
 */
public class LoginData {

    /**
     * Gson fills these fields from the login answer. Only id and token are read in this class.
     */
    private String id;

    private String token;

    private String mobile;

    private String nickname;

    private String avatar;

    private Integer sex;

    private String email;

    /**
     * Value of the Authorization header: the session token, or "" when no one is logged in.
     */
    public static String getAuthorization(LoginData data) {
        return data == null || data.token == null ? "" : data.token;
    }

    public String getId() {
        return id;
    }
}
