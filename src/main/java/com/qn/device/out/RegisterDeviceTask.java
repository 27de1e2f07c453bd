/*
 * Registers a scale with a remote service in the background. runInBackground takes appid, mac and
 * model strings, posts them as form fields, decrypts the reply and reads its JSON code. Every path
 * returns null and the pre and post hooks do nothing, so the outcome shows only in the log.
 */
package com.qn.device.out;

import app.scale.util.HttpUtils;
import app.scale.util.WeakTargetTask;

import app.StringBuilderUtils;

import text.ErrorMessageFormatter;

import app.scaledata.ExceptionAppender;

import android.text.TextUtils;

import com.kitnew.ble.utils.EncryptUtils;
import com.qingniu.qnble.utils.QNLogUtils;
import com.qn.device.constant.CheckStatus;

import java.util.HashMap;

import org.json.JSONObject;

public class RegisterDeviceTask extends WeakTargetTask<String, Void, Void, QNBleApi> {
    @Override
    public void onTargetPreExecute(QNBleApi api) {
    }

    @Override
    public Void runInBackground(QNBleApi api, String... params) {
        // params must hold at least three strings; fewer throw ArrayIndexOutOfBoundsException
        // here, before the try, and a null array throws NullPointerException.
        String appid = params[0];
        String mac = params[1];
        String scaleModel = params[2];
        // TextUtils.isEmpty treats null and the empty string alike; the checks stop at the first
        // empty value, so only that one is logged and no request is made.
        if (TextUtils.isEmpty(appid)) {
            QNLogUtils.log(new Object[]{"RegisterAsyncTask", ErrorMessageFormatter.format("doInBackground中数据异常:", appid)});
        } else if (TextUtils.isEmpty(mac)) {
            QNLogUtils.log(new Object[]{"RegisterAsyncTask", ErrorMessageFormatter.format("doInBackground中数据异常:", mac)});
        } else if (TextUtils.isEmpty(scaleModel)) {
            QNLogUtils.log(new Object[]{"RegisterAsyncTask", ErrorMessageFormatter.format("doInBackground中数据异常:", scaleModel)});
        } else {
            try {
                HashMap<String, Object> params2 = new HashMap<>();
                params2.put("appid", appid);
                params2.put("mac", mac);
                // The model goes out under the key internal_model, not under its parameter name.
                params2.put("internal_model", scaleModel);
                String result = EncryptUtils.decrypt(HttpUtils.post("https://sdk.scale-vendor.example//open_api/sdk/register_device", params2));

                // throw null 抛出 NullPointerException，由下方 catch 统一处理
                if (TextUtils.isEmpty(result)) {
                    QNLogUtils.log(new Object[]{"RegisterAsyncTask", "注册设备服务器数据返回数据为空"});
                    CheckStatus status = CheckStatus.ERROR_REGISTER_DEVICE;
                    status.getCode();
                    status.getMsg();
                    throw null;
                }
                // A reply that is not JSON or lacks a code key throws JSONException, which the
                // catch below logs like any other failure.
                String code = new JSONObject(result).getString("code");
                // The code is compared as text; 50000 is logged as missing parameters and treated
                // as a failure.
                if (code.equalsIgnoreCase("50000")) {
                    QNLogUtils.log(new Object[]{"RegisterAsyncTask", "注册设备服务器缺少参数"});
                    CheckStatus status = CheckStatus.ERROR_REGISTER_DEVICE;
                    status.getCode();
                    status.getMsg();
                    throw null;
                } else if (code.equalsIgnoreCase("20000")) {
                    return null;
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                QNLogUtils.log(new Object[]{"RegisterAsyncTask", ExceptionAppender.appendException(e, StringBuilderUtils.startBuilder("注册设备服务器请求错误："))});
                CheckStatus status = CheckStatus.ERROR_REGISTER_DEVICE;
                status.getCode();
                status.getMsg();
                return null;
            }
        }
        return null;
    }

    @Override
    public void onTargetPostExecute(QNBleApi api, Void result) {
    }

    protected RegisterDeviceTask() {
        super(null);
    }
}
