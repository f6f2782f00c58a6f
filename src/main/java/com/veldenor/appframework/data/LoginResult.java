/*
 * Holds a login response: a state code choosing the next screen, plus two tokens.
 */
package com.veldenor.appframework.data;

public class LoginResult {

    /* 0：进入接力引导页，1：直接登录，2：邀请码不为空进入接力引导页
     * 3：不进入登录界面，直接进入注册页面注册用户  4：登录后进入验证码引导页
     * 5：验证码不为空跳过验证码引导
     * */
    public int state;

    //需要保存在本地
    public String HXToken;

    public String JiyuToken;


}
