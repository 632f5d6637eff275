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

    private String LOCATION_PERMISSION[] = {Manifest.permission.READ_PHONE_STATE
     , Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private List<String> NO_LOCATION_PERMISSION = new ArrayList<String>();
    public static int RequestCode_AddPermission = 0x1234;

    public static PermissionUtil getInstance(Context context) {
        if (permissionUtil == null || permissionUtil.context != context) {
            permissionUtil = new PermissionUtil(context);
        }
        return permissionUtil;
    }

    public PermissionUtil(Context Content) {
        this.context = Content;
    }

    public boolean checkCameraPermission() {
        boolean isdo = true;

        NO_LOCATION_PERMISSION.clear();
        if (Build.VERSION.SDK_INT >= 23) {
            for (int i = 0; i < LOCATION_PERMISSION.length; i++) {
                if (ActivityCompat.checkSelfPermission(context, LOCATION_PERMISSION[i]) != PackageManager.PERMISSION_GRANTED) {
                    NO_LOCATION_PERMISSION.add(LOCATION_PERMISSION[i]);
                }
            }
            if (NO_LOCATION_PERMISSION.size() == 0) {//有权限直接执行
                MyLog.logResponse("NO_LOCATION_PERMISSION.size:" + NO_LOCATION_PERMISSION.size());
                isdo = true;
            } else {//没有权限，申请
                ActivityCompat.requestPermissions((Activity) context, NO_LOCATION_PERMISSION.toArray(new String[NO_LOCATION_PERMISSION.size()]), RequestCode_AddPermission);
                isdo = false;

            }
        }

        return isdo;
    }


}
