package com.didi.map.sdk.assistant;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.didi.map.sdk.assistant.config.AudioSettings;
import com.didi.map.sdk.fullscreen.RomUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Treats RECORD_AUDIO as usable only when both the package grant and the AppOps mode allow it,
 * since either one alone can be revoked.
 */
public class RecordAudioPermissionChecker {
    private static final String TAG = "fortyonetuuabdwu";
    private final Context context;

    public RecordAudioPermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns false early on oppo or vivo below API 26 while audio is busy, without consulting any
     * permission state.
     */
    public boolean hasRecordAudioPermission() {
        // Older OPPO/vivo devices cannot share the microphone while audio is busy
        if ((RomUtils.getBrand().equals("oppo") || RomUtils.getBrand().equals("vivo")) && Build.VERSION.SDK_INT < 26 && com.didi.map.sdk.assistant.business.VoiceBusiness.getInstance().isAudioBusy()) {
            return false;
        }
        boolean checkPermission = checkPermission("android.permission.RECORD_AUDIO");
        // Only a successful check clears the stored denied flag; a failed check leaves the stored
        // value unchanged.
        if (checkPermission && this.context != null) {
            AudioSettings.getInstance(this.context).setPermissionDenied(false);
        }
        return checkPermission;
    }

    public boolean checkPermission(String str) {
        // Short-circuits, so AppOps is queried only when the package grant already passed.
        return hasSelfPermission(str) && checkRuntimePermission(str);
    }

    private boolean hasSelfPermission(String str) {
        try {
            // Zero is PERMISSION_GRANTED; any exception is reported as not granted.
            return (Build.VERSION.SDK_INT >= 23 ? ContextCompat.checkSelfPermission(this.context.getApplicationContext(), str) : PermissionChecker.checkSelfPermission(this.context.getApplicationContext(), str)) == 0;
        } catch (Exception e) {
            com.didi.map.sdk.assistant.log.Logger.getInstance().log(TAG, "Failed to check pkgPermis. " + e.getMessage());
            return false;
        }
    }

    private boolean checkRuntimePermission(String str) {
        // AppOpsManager exists only from API 19, so older devices rely on the package grant alone.
        if (Build.VERSION.SDK_INT < 19) {
            return true;
        }
        AppOpsManager appOpsManager = (AppOpsManager) com.peltelin.driver.util.SystemServiceUtil.getSystemService(this.context, "appops");
        // A missing AppOps service counts as allowed, not denied.
        if (appOpsManager == null) {
            com.didi.map.sdk.assistant.log.Logger.getInstance().log(TAG, "checkRuntimePermission canceled.");
            return true;
        }
        // Zero is AppOpsManager.MODE_ALLOWED.
        return (Build.VERSION.SDK_INT >= 23 ? checkOpModern(appOpsManager, str, com.didichuxing.security.safecollector.PackageInfoCollector.getPackageName(this.context)) : checkOpLegacy(appOpsManager, str, com.didichuxing.security.safecollector.PackageInfoCollector.getPackageName(this.context))) == 0;
    }

    /**
     * An exception yields 0, which the caller reads as allowed. This includes the
     * IllegalArgumentException thrown for an unmapped permission.
     */
    private static int checkOpModern(AppOpsManager appOpsManager, String str, String str2) {
        int i = 0;
        try {
            return appOpsManager.checkOp(toAppOpsOp(str), Binder.getCallingUid(), str2);
        } catch (Exception e) {
            com.didi.map.sdk.assistant.log.Logger.getInstance().log(TAG, "Failed to checkOpsPermission for targetApi 23. " + e.getMessage());
            return i;
        }
    }

    // Reflective access to the hidden AppOpsManager op constant and checkOp(int, int, String)
    private static int checkOpLegacy(AppOpsManager appOpsManager, String str, String str2) {
        int i = 0;
        try {
            Field declaredField = AppOpsManager.class.getDeclaredField(toAppOpsField(str));
            declaredField.setAccessible(true);
            int intValue = ((Integer) declaredField.get(appOpsManager)).intValue();
            Method declaredMethod = AppOpsManager.class.getDeclaredMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
            declaredMethod.setAccessible(true);
            return ((Integer) declaredMethod.invoke(appOpsManager, Integer.valueOf(intValue), Integer.valueOf(Binder.getCallingUid()), str2)).intValue();
        } catch (Exception e) {
            com.didi.map.sdk.assistant.log.Logger.getInstance().log(TAG, "Failed to checkOpsPermission for targetApi 19. " + e.getMessage());
            return i;
        }
    }

    private static String toAppOpsField(String str) {
        // Only RECORD_AUDIO maps to a field. Other permissions throw, and a null argument fails on
        // equals.
        String str2 = str.equals("android.permission.RECORD_AUDIO") ? "OP_RECORD_AUDIO" : null;
        if (TextUtils.isEmpty(str2)) {
            throw new IllegalArgumentException("Failed to convert permission to AppOps field name. " + str);
        }
        return str2;
    }

    private static String toAppOpsOp(String str) {
        // Only RECORD_AUDIO maps to an op string. Any other permission throws, and the caller
        // catches it.
        String str2 = str.equals("android.permission.RECORD_AUDIO") ? "android:record_audio" : null;
        if (TextUtils.isEmpty(str2)) {
            throw new IllegalArgumentException("Failed to convert permission to AppOps string. " + str);
        }
        return str2;
    }
}
