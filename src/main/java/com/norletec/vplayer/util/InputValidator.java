/*
 * Checks account input against fully anchored regexes compiled once; a null argument throws
 * NullPointerException from Pattern.matcher.
 */
package com.norletec.vplayer.util;

import java.util.regex.Pattern;

/**
 * 输入校验工具类
 */
public class InputValidator {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * \w covers letters, digits and underscore, so abc-123 fails on its hyphen.
     */
    private static final Pattern PASSWORD = Pattern.compile("^\\w{6,16}$");

    /**
     * 用户名：手机号或邮箱
     */
    public static boolean isValidUsername(String username) {
        return PHONE.matcher(username).matches() || EMAIL.matcher(username).matches();
    }

    /**
     * 密码：6到16位字母、数字或下划线
     */
    public static boolean isValidPassword(String password) {
        return PASSWORD.matcher(password).matches();
    }
}
