/*
 * Pretty-prints a JSON string in a single pass over its characters. It inserts line breaks and
 * two-space indentation around braces, brackets and commas, and copies quoted strings through
 * untouched.
 */
package com.billy.cc.demo.component.a;

public class JsonFormat {
    private static final String EMPTY = "  ";//两个空格的缩进

    /**
     * Whitespace already in the input is kept as it is. Any exception, including one caused by a
     * null argument, returns the input unchanged.
     */
    public static String format(String json) {
        try {
            char[] str = json.toCharArray();//字符数组，存放json字符串
            StringBuilder append = new StringBuilder();
            int n=0;
            int level=0;//当前缩进层级
            while (n < str.length) {
                if (str[n] == '"') {
                    append.append(str[n]);//添加特殊字符""
                    n++;
                    while (n<str.length) {
                        // A quote ends the string only when it follows an even run of backslashes.
                        // In \" the single backslash escapes the quote, while in \\" the backslash
                        // is itself escaped and the quote closes the string.
                        if (str[n]=='"' && isDoubleSerialBackslash(str,n-1)) {
                            append.append(str[n]);
                            break;
                        }
                        append.append(str[n]);
                        n++;
                    }
                } else if (str[n] == ',') {
                    append.append(',');
                    append.append('\n');
                    append.append(getEmpty(level));
                } else if (str[n] == '{' || str[n]=='[') {
                    level++;
                    append.append(str[n]);
                    append.append('\n');
                    append.append(getEmpty(level));
                }else if (str[n] == '}' || str[n]==']') {
                    // Decrementing first puts the closing bracket back at its opener's
                    // indentation; for example, content at level 1 is followed by } at column 0.
                    level--;
                    append.append('\n');
                    append.append(getEmpty(level));
                    append.append(str[n]);
                } else {
                    append.append(str[n]);
                }
                n++;
            }
            return append.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return json;
        }
    }

//    计算\\的个数
    private static boolean isDoubleSerialBackslash(char[] str,int n){

        int i =0;
        while (n>-1) {
            if (str[n]=='\\') {
                i++;
                n--;
            }else {
                return i%2==0?true:false;
            }
        }

        return i%2==0?true:false;
    }

    //    按层级数生成缩进
    private static String getEmpty (int value) {

        StringBuilder str = new StringBuilder();

        for (int i = 0; i <value ; i++) {
            str.append(EMPTY);
        }
        return str.toString();
    }

}
