/*
 * Static string helpers: a blank test that counts only space, tab, line feed and carriage return
 * as blank, plus whitespace removal, ASCII and CJK checks, splitting, joining and a seconds label.
 * Several helpers return "" for null or blank input instead of failing.
 */
package com.bralarex.app.framework.util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符处理
 *
 */
public class StringUtil {

    /**
     * 中分符
     */
    public static final String SY_NUM1 = ",";

    /**
     * \s* matches any whitespace run, so replaceAll with "" removes every whitespace character.
     * The other alternatives are already covered by \s.
     */
    public static final String str_replaceblank = "\\s*|\t|\r|\n";

    // 空格 制表符 回车 换行
    public static final char str_null = ' ';
    public static final char str_t = '\t';
    public static final char str_n = '\n';
    public static final char str_r = '\r';

    public static final String str_default = "";

    public static final String str_chinese = "[\\u4E00-\\u9FA5\\uF900-\\uFA2D]";

    public static final String str_mill = " %s 秒";

    /**
     * 判断是否为空
     *
     * @param input
     * @return boolean
     */
    public static boolean isEmpty(String input) {
        boolean result = true;
        // Returns true for null, "" and strings made only of the four characters above. Any other
        // character, such as the 'a' in " a ", returns false at once.
        if (input == null || "".equals(input)) {
            return result;
        }
        int length = input.length();
        for (int i = 0; i < length; i++) {
            char c = input.charAt(i);
            if (c != str_null && c != str_t && c != str_n && c != str_r) {
                return false;
            }
        }
        return result;
    }

    /**
     * 去掉空白字符
     */
    public static String replaceBlank(String str) {
        String dest = str_default;
        if (str != null) {
            Pattern p = Pattern.compile(str_replaceblank);
            Matcher m = p.matcher(str);
            dest = m.replaceAll(str_default);
        }
        return dest;
    }

    public static final String str_english = "^[\\x00-\\x7F]*$";

    /**
     * 利用正则表达式判断字符串是否是英文信息,如果是英文信息则返回true,否则返回false
     */
    public static boolean isMessageEnglish(String msg) {
        // The * allows zero characters, so "" counts as English. Any character above 0x7F gives
        // false.
        return Pattern.matches(str_english, msg);
    }

    public static List<String> getStringList(String string, String splitter) {
        List<String> list = new ArrayList<String>();
        // StringTokenizer treats each character of splitter as its own delimiter and drops empty
        // tokens: "a,,b;c" with ",;" gives [a, b, c].
        StringTokenizer st = new StringTokenizer(string, splitter);
        while (st.hasMoreElements()) {
            list.add(st.nextToken());
        }
        return list;
    }

    /**
     * 获取分割符之前的数据
     *
     * @param oriStr
     * @param splitter
     * @return
     */
    public static String getStrBeforeSplitter(String oriStr, String splitter) {
        String temp = str_default;
        if (!isEmpty(oriStr)) {
            // Cuts at the last occurrence: "a.b.c" with "." gives "a.b". With no match the whole
            // string comes back, and blank input gives "".
            int end = oriStr.lastIndexOf(splitter);
            temp = end == -1 ? oriStr : oriStr.substring(0, end);
        }
        return temp;
    }

    public static boolean sameStr(String one, String two) {
        boolean result = false;
        // If both are null, the result is false.
        if (one != null && two != null) {
            result = one.equals(two);
        }
        return result;
    }

    public static String getStringAppend(List<String> strings, String symbol) {
        StringBuffer sb = new StringBuffer();
        boolean isSelect = false;
        for (String data : strings) {
            // The separator goes before every item but the first: [a, b, c] with "," gives
            // "a,b,c", and an empty list gives "".
            if (isSelect) {
                sb.append(symbol);
            }
            isSelect = true;
            sb.append(data);
        }
        return sb.toString();
    }

    public static String getStringAppend(List<String> strings) {
        return getStringAppend(strings, SY_NUM1);
    }

    public static String replaceAllComma2Spacing(String str, String sym1, String sym2) {
        String temp = str_default;
        if (!isEmpty(str)) {
            // String.replaceAll reads sym1 as a regular expression, so "." matches any character.
            // Blank input returns "" rather than the input.
            temp = str.replaceAll(sym1, sym2);
        }
        return temp;
    }

    public static boolean isContains(String str1, String str2) {
        boolean result = false;
        if (str1 != null && str2 != null) {
            result = str1.contains(str2);
        }
        return result;
    }

    /**
     * 是否包含中文字符
     */
    public static boolean checkChinese(String sequence) {
        Pattern pattern = Pattern.compile(str_chinese);
        Matcher matcher = pattern.matcher(sequence);
        return matcher.find();
    }

    /**
     * 格式化秒数
     */
    public static String getCheckCord(long mill) {
        // For example, 30 gives " 30 秒" with its spaces.
        return String.format(str_mill, mill);
    }

}
