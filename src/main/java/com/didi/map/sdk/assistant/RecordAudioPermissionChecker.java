/*
 * Answers whether the app may record audio: checkPermission requires both the package-level grant
 * from hasSelfPermission and an AppOps mode of MODE_ALLOWED from checkRuntimePermission. The
 * AppOps query uses the public checkOp on API 23 and up and reflection on earlier versions. Both
 * AppOps paths treat any failure as allowed, whereas the package check treats failure as denied.
 * hasRecordAudioPermission adds a device-specific early refusal and, on a grant, clears the denied
 * flag kept in AudioSettings.
 */
package com.didi.map.sdk.assistant;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.didi.map.sdk.assistant.config.AudioSettings;
import com.didi.map.sdk.fullscreen.RomUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class RecordAudioPermissionChecker {
    private static final String TAG = "RecordAudioPermissionChecker";
    private final Context context;

    public RecordAudioPermissionChecker(Context context) {
        this.context = context;
    }

    public boolean hasRecordAudioPermission() {
        // Older OPPO/vivo devices cannot share the microphone while audio is busy
        if ((RomUtils.getBrand().equals("oppo") || RomUtils.getBrand().equals("vivo")) && Build.VERSION.SDK_INT < Build.VERSION_CODES.O && com.didi.map.sdk.assistant.business.VoiceBusiness.getInstance().isAudioBusy()) {
            return false;
        }
        // A denial leaves the stored denied flag untouched; only a grant with a non-null context
        // resets it to false.
        boolean checkPermission = checkPermission(Manifest.permission.RECORD_AUDIO);
        if (checkPermission && this.context != null) {
            AudioSettings.getInstance(this.context).setPermissionDenied(false);
        }
        return checkPermission;
    }

    /**
     * The && short-circuits, so AppOps is not queried when the package grant is missing; a true
     * result needs both checks to pass.
     */
    public boolean checkPermission(String permission) {
        return hasSelfPermission(permission) && checkRuntimePermission(permission);
    }

    /**
     * API 23 and up go through ContextCompat, older versions through PermissionChecker; the result
     * is true only for PERMISSION_GRANTED.
     */
    private boolean hasSelfPermission(String permission) {
        try {
            // Any exception is reported as not granted.
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextCompat.checkSelfPermission(this.context.getApplicationContext(), permission) : PermissionChecker.checkSelfPermission(this.context.getApplicationContext(), permission)) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            com.didi.map.sdk.assistant.log.Logger.getInstance().log(TAG, "Failed to check pkgPermis. " + e.getMessage());
            return false;
        }
    }

    private boolean checkRuntimePermission(String permission) {
        // Below API 19 the AppOps step is skipped and counts as allowed, as does a missing
        // AppOpsManager below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        AppOpsManager appOpsManager = (AppOpsManager) com.peltelin.driver.util.SystemServiceUtil.getSystemService(this.context, Context.APP_OPS_SERVICE);
        if (appOpsManager == null) {
            com.didi.map.sdk.assistant.log.Logger.getInstance().log(TAG, "checkRuntimePermission canceled.");
            return true;
        }
        // Only MODE_ALLOWED passes, so MODE_IGNORED, MODE_ERRORED or MODE_DEFAULT from the op
        // check all make the permission count as denied.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? checkOpModern(appOpsManager, permission, com.didichuxing.security.safecollector.PackageInfoCollector.getPackageName(this.context)) : checkOpLegacy(appOpsManager, permission, com.didichuxing.security.safecollector.PackageInfoCollector.getPackageName(this.context))) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * An exception yields MODE_ALLOWED. This includes the IllegalArgumentException thrown for an
     * unmapped permission.
     */
    private static int checkOpModern(AppOpsManager appOpsManager, String permission, String packageName) {
        try {
            // Outside a binder call, Binder.getCallingUid() returns this process's own uid, so the
            // op is checked for the app itself.
            return appOpsManager.checkOp(toAppOpsOp(permission), Binder.getCallingUid(), packageName);
        } catch (Exception e) {
            com.didi.map.sdk.assistant.log.Logger.getInstance().log(TAG, "Failed to checkOpsPermission for targetApi 23. " + e.getMessage());
            return AppOpsManager.MODE_ALLOWED;
        }
    }

    // Reflective access to the hidden AppOpsManager op constant and checkOp(int, int, String)
    private static int checkOpLegacy(AppOpsManager appOpsManager, String permission, String packageName) {
        try {
            // An unmapped permission throws from toAppOpsField and, like a missing hidden field or
            // method, lands in the catch below as MODE_ALLOWED.
            Field opField = AppOpsManager.class.getDeclaredField(toAppOpsField(permission));
            opField.setAccessible(true);
            int op = (Integer) opField.get(appOpsManager);
            Method checkOp = AppOpsManager.class.getDeclaredMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
            checkOp.setAccessible(true);
            return (Integer) checkOp.invoke(appOpsManager, op, Binder.getCallingUid(), packageName);
        } catch (Exception e) {
            com.didi.map.sdk.assistant.log.Logger.getInstance().log(TAG, "Failed to checkOpsPermission for targetApi 19. " + e.getMessage());
            return AppOpsManager.MODE_ALLOWED;
        }
    }

    private static String toAppOpsField(String permission) {
        // RECORD_AUDIO is the only permission with a mapping; any other string throws, and a null
        // permission fails earlier with a NullPointerException from equals.
        String fieldName = permission.equals(Manifest.permission.RECORD_AUDIO) ? "OP_RECORD_AUDIO" : null;
        if (TextUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException("Failed to convert permission to AppOps field name. " + permission);
        }
        return fieldName;
    }

    private static String toAppOpsOp(String permission) {
        String op = permission.equals(Manifest.permission.RECORD_AUDIO) ? AppOpsManager.OPSTR_RECORD_AUDIO : null;
        if (TextUtils.isEmpty(op)) {
            throw new IllegalArgumentException("Failed to convert permission to AppOps string. " + permission);
        }
        return op;
    }
}
