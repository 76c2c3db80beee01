/*
 * Maps a server status-code string to a Chinese user-facing message through a chain of exact
 * string comparisons; there is no state and callers get a message for every input.
 */
package com.example.andysong.nuclearradiation.Uitl.NetWork;

public class Code {
    public static String returnvalue(String code) {
        // Calling equals on the argument means a null code throws NullPointerException rather than
        // reaching the fallback.
        if (code.equals("201"))
            return "访问失败";
        else if (code.equals("202"))
            return "存在非法字符";
        else if(code.equals("203"))
            return "签名错误";
        else if(code.equals("204"))
            return "请输入查询用户";
        else if(code.equals("205"))
            return "请输入正确的查询条件";
        else if (code.equals("900"))
            return "没有权限";
        else if(code.equals("901"))
            return "账号不存在，请检查账号";
        else if(code.equals("902"))
            return "请先设置密码";
        else if(code.equals("903"))
            return "账号或密码错误";
        else if(code.equals("904"))
            return "原密码错误";
        else {
            // Any code not listed, such as "200" or an empty string, ends here and yields the
            // login prompt.
            return "请先登陆";
        }
    }
}
