/*
 * Static helpers over the login library reached through LoginFacade. They open the login,
 * phone-change and password-change screens, read login state, and write the ticket, user name, id,
 * phone and login type into the login store. Most screen launches pass the caller's context
 * through resolveContext, which falls back to the PassportServices context provider when given
 * null; startLoginWithFlag and finishLoginActivity pass theirs unchanged. Results come back either
 * as an activity result, through startLoginForResult's requestCode, or through LoginCallback,
 * which is called only on success.
 */
package com.didi.sdk.foundation.passport.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.foundation.passport.PassportServices;
import com.didi.unifylogin.api.LoginFacade;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.utils.LoginStateUtils;

/**
 * 登录、注册
 */
public class LoginHelper {
    /**
     * 启动登录
     *
     * @param context
     */
    public static void startLogin(Context context) {
        // A SecurityException from opening the screen is logged and swallowed, so the caller is
        // not told that login did not start.
        try {
            LoginFacade.getActions().goToLogin(resolveContext(context));
        } catch (SecurityException ex) {
            PassportServices.
              Companion.getLogger().error("java.lang.SecurityException: Not allowed to start new login activity!");
        }
    }

    /**
     * 启动登录, 返回结果给调用方
     *
     * @param context
     * @param requestCode
     */
    public static void startLoginForResult(Context context, int requestCode) {
        try {
            // The requestCode is passed on unchanged so the caller can match the returned result;
            // exceptions are handled as in startLogin.
            LoginFacade.getActions().goToLoginForResult(resolveContext(context), requestCode);
        } catch (SecurityException ex) {
            PassportServices.
              Companion.getLogger().error("java.lang.SecurityException: Not allowed to start new login activity!");
        }
    }

    /**
     * 启动登录
     *
     * @param context
     */
    public static void startLoginSimple(Context context) {
        // Unlike the two launchers above, a SecurityException here is not caught and reaches the
        // caller.
        LoginFacade.getActions().goToLoginSimple(resolveContext(context));
    }

    /**
     * 修改手机号, 成功后回调
     */
    public static void updatePhoneNumber(Context context, final LoginCallback callback) {
        PassportServices.
          Companion.getLogger().info("start update phone number!");

        LoginFacade.getActions().goToUpdatePhone(
          resolveContext(context),
          new LoginListeners.UpdatePhoneListener() {
              @Override
              public void onSuccess(final Activity activity) {
                  PassportServices.
                    Companion.getLogger().info("driver login sdk update phone number success!");
                  // A null callback is allowed, and the success is still logged.
                  if (callback != null) {
                      callback.onSuccess(activity);
                  }
              }

              // Failure is not passed on, so a caller hears nothing when the phone change does not
              // complete.
              @Override
              public void onFailed() {

              }
          });
    }

    /**
     * 修改密码, 成功后回调
     */
    public static void updatePassword(Context context, final LoginCallback callback) {
        PassportServices.
          Companion.getLogger().info("start update password!");

        LoginFacade.getActions().goToUpdatePassword(
          resolveContext(context),
          new LoginListeners.UpdatePasswordListener() {
              @Override
              public void onSuccess(Activity activity) {
                  PassportServices.
                    Companion.getLogger().info("driver login sdk update password success!");
                  if (callback != null) {
                      callback.onSuccess(activity);
                  }
              }

              // As with the phone change, a failed password change does not reach the callback.
              @Override
              public void onFailed() {

              }
          });
    }

    /**
     * 设置国家区域
     *
     * @param country
     */
    public static void setCountry(String country) {
        // A null or empty country leaves the configured country unchanged.
        if (!TextUtils.isEmpty(country)) {
            LoginFacade.getConfig().setCountry(country);
        }
    }

    /**
     * 登录成功,消灭登录Activity
     *
     * @param context
     */
    public static void finishLoginActivity(Context context) {
        LoginFacade.getFunctions().finishLoginActivity(context);
    }

    /**
     * 检查登录状态
     */
    public static boolean isLoggedIn() {
        return LoginFacade.getStore().isLoggedIn();
    }

    /**
     * 获取登录类型
     *
     * @return int
     */
    public static int getLoginMode() {
        return LoginFacade.getStore().getLoginMode();
    }

    /**
     * 检查登录类型
     */
    public static boolean checkLoginType(int modeLogin) {
        return LoginFacade.getStore().checkLoginType(modeLogin);
    }

    public static void addLoginListener(LoginListeners.LoginStateListener loginListener) {
        LoginFacade.getFunctions().addLoginListener(loginListener);
    }

    /**
     * driver登出
     */
    public static void logoutDriver() {
        // Logs out through the LoginStore singleton directly; clearing the stored login state is a
        // separate call, clearLoginState.
        com.didi.unifylogin.store.LoginStore.getInstance().logout();
    }

    /**
     * 清除登录状态
     */
    public static void clearLoginState() {
        LoginStateUtils.clear();
    }

    /**
     * 设置登录参数
     *
     * @param context
     * @param flag
     */
    public static void startLoginWithFlag(Context context, int flag) {
        // The context is passed as given, without the null fallback of resolveContext.
        LoginFacade.getActions().goToLoginWithFlag(context, flag);
    }

    public static void setTicket(String ticket) {
        com.didi.unifylogin.store.LoginStore.getInstance().setTicket(ticket);
    }

    public static void setUserName(String userName) {
        com.didi.unifylogin.store.LoginStore.getInstance().setUserName(userName);
    }

    public static void setUserId(long userId) {
        com.didi.unifylogin.store.LoginStore.getInstance().setUserId(userId);
    }

    public static void setPhoneNumber(final String phoneNumber) {
        // Any exception from the store is logged together with the phone number and swallowed.
        try {
            LoginFacade.getStore().setPhone(phoneNumber);
        } catch (Exception e) {
            PassportServices.
              Companion.getLogger().info("handleRegisterFromPassenger set phone fail, phone:" + phoneNumber);
        }
    }

    public static void setLoginType(int type) {
        com.didi.unifylogin.store.LoginStore.getInstance().setLoginType(type);
    }

    /**
     * @return 获取登陆页面activity
     */
    public static String getLoginActivityName() {
        // Only the class name is returned, so callers can compare it with activity names without
        // loading the login screen.
        return OneLoginActivity.class.getName();
    }

    /**
     * 登录回调,用于调用方获取到最新登录状态
     */
    public interface LoginCallback {
        void onSuccess(Activity activity);
    }

    // context 为空时使用全局 context
    private static Context resolveContext(Context orig) {
        return orig != null ? orig : PassportServices.Companion.getContextProvider().getContext();
    }
}
