/*
 * Checks four runtime permissions (phone state, Wi-Fi state, network state, external storage read)
 * and asks the user for any that are missing. The user's answer arrives in the calling activity's
 * onRequestPermissionsResult under RequestCode_AddPermission.
 */
package com.bradano.frame.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.bradano.frame.widget.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * activity获取权限  需要在activity中重写onRequestPermissionsResult();方法
 */
public class PermissionUtil {
    public static PermissionUtil permissionUtil;
    private Context context;

    private String REQUIRED_PERMISSIONS[] = {Manifest.permission.READ_PHONE_STATE
     , Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private List<String> MISSING_PERMISSIONS = new ArrayList<String>();
    public static int RequestCode_AddPermission = 0x1234;

    /**
     * Reuses the cached instance only while the same context is passed; any other context replaces
     * it.
     */
    public static PermissionUtil getInstance(Context context) {
        if (permissionUtil == null || permissionUtil.context != context) {
            permissionUtil = new PermissionUtil(context);
        }
        return permissionUtil;
    }

    public PermissionUtil(Context context) {
        this.context = context;
    }

    /**
     * Checks the four permissions above, not the camera. Below API 23 it returns true without
     * checking. Otherwise it requests the missing ones and returns false, which needs context to
     * be an Activity.
     */
    public boolean checkCameraPermission() {
        boolean granted = true;

        // Cleared first so each call lists only what is missing now.
        MISSING_PERMISSIONS.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < REQUIRED_PERMISSIONS.length; i++) {
                if (ActivityCompat.checkSelfPermission(context, REQUIRED_PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                    MISSING_PERMISSIONS.add(REQUIRED_PERMISSIONS[i]);
                }
            }
            if (MISSING_PERMISSIONS.size() == 0) {//有权限直接执行
                MyLog.logResponse("MISSING_PERMISSIONS.size:" + MISSING_PERMISSIONS.size());
                granted = true;
            } else {//没有权限，申请
                ActivityCompat.requestPermissions((Activity) context, MISSING_PERMISSIONS.toArray(new String[MISSING_PERMISSIONS.size()]), RequestCode_AddPermission);
                granted = false;

            }
        }

        return granted;
    }


}
