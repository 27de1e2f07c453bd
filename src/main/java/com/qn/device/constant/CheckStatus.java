/*
 * Lists the status results this code reports, each pairing an English message with a numeric code,
 * where only OK uses 0. Codes fall into bands: 1001 to 1006 for app setup and config files, 1101
 * to 1113 for Bluetooth state and connecting, 1201 to 1217 for arguments and user data, and 1301
 * to 1302 for coding errors. The bands have gaps, such as 1106 to 1107 and 1109 to 1111. Each
 * constant stores its pair once through the constructor, and the two getters read it back.
 */
package com.qn.device.constant;

/**
 * 信息编码错误返回码汇总类
 */

public enum CheckStatus {

    /**
     * 正常类错误信息
     */
    OK("success", 0),

    /**
     * appId错误
     */
    ERROR_INVALIDATE_APP_ID("app id is invalidate", 1001),

    /**
     * 未调用初始化API
     */
    ERROR_NOT_INIT_SDK("please call the method \"initSdk\" first", 1002),

    /**
     * 设置第一数据文件URI无效
     */
    ERROR_FIRST_DATA_FILE_URI("the first data file uri is error, please provide the correct one", 1003),

    /**
     * Android包名错误
     */
    ERROR_PACKAGE_NAME("the Android Package Name is Error ,Please Check it Or Contact the SDK Provider", 1004),

    /**
     * iOS Bundle Id错误
     */
    ERROR_BUNDLE_ID("the IOS APP Bundle Id is Error ,Please Check it Or Contact the SDK Provider", 1005),

    /**
     * 配置文件内容错误
     */
    ERROR_INIT_FILE("The config file content is wrong ,Please provide the correct one", 1006),


    /**
     * 用户必须开启蓝牙，若未开启，则返回此错误码
     */
    ERROR_BLUETOOTH_CLOSED("the bluetooth is closed,please enable it first", 1101),

    /**
     * android手机调用扫描方法，定位权限未授权，则返回此错误码
     */
    ERROR_LOCATION_PERMISSION("your app need the android authorize the location permission", 1102),

    /**
     * 蓝牙内部错误
     */
    ERROR_BLE_ERROR("bluetooth internal error occurred", 1103),

    /**
     * 若用户正在连接设备，则不允许调用连接设备方法
     */
    ERROR_CONNECT_WHEN_CONNECTING("bluetooth is doing connect, you should not call connect right now", 1104),

    /**
     * 蓝牙已经连接上一台设备，不允许再连接其它设备
     */
    ERROR_CONNECT_WHEN_HAS_CONNECTED("bluetooth is connected another scale, please disconnect it first", 1105),

    /**
     * 手机不支持蓝牙
     */
    ERROR_BLUETOOTH_UNSUPPORTED("the phone/pad is not support BLE, try another phone/pad", 1108),

    /**
     * 点击连接设备时，无扫描到任何设备
     */
    ERROR_BLE_NONE_SCAN("No bluetooth device has been scanned", 1112),

    /**
     * 连接设备时超时
     */
    ERROR_BLE_CONNECT_OVERTIME("Connect device timeout", 1113),

    /**
     * 输入参数错误
     */
    ERROR_ILLEGAL_ARGUMENT("illegal argument,please check the api document", 1201),

    /**
     * 漏执行设定扫描监听器
     */
    ERROR_MISS_DISCOVERY_LISTENER("miss the discovery listener, please set the listener first", 1202),

    /**
     * 漏执行设定数据监听器
     */
    ERROR_MISS_DATA_LISTENER("miss the data listener, please set the listener first", 1203),

    /**
     * 用户Id为空
     */
    ERROR_USER_ID_EMPTY("the user id argument is null or empty", 1204),

    /**
     * 性别参数错误
     */
    ERROR_USER_GENDER("the gender argument is wrong, please pass the \"male\" or \"female\"", 1205),

    /**
     * 身高范围错误
     */
    ERROR_USER_HEIGHT("the height argument is wrong, please pass the value within 40 and 240 cm", 1206),

    /**
     * 出生日期错误
     */
    ERROR_USER_BIRTHDAY("the birthday argument is wrong, please pass the date before today", 1207),

    /**
     * 后台运行服务
     */
    ERROR_START_SERVICE_BACKGROUND("Not allowed to start service in background", 1208),


    /**
     * athleteType 运动员参数错误，必须设定为 0（非运动员）与 1（运动员）
     */
    ERROR_USER_ATHLETE_TYPE("the athleteType argument is wrong, only allow  0 or 1", 1209),

    /**
     * shape 或 goal 参数错误
     */
    ERROR_USER_SHAPE_GOAL_TYPE("the shape or goal argument is wrong", 1210),

    /**
     * 设备类型输入错误
     */
    ERROR_DEVICE_TYPE("the device type is wrong", 1211),

    /**
     * WiFi参数错误
     */
    ERROR_WIFI_PARAMS("the WiFi params is wrong", 1212),

    /**
     * 注册设备失败
     */
    ERROR_REGISTER_DEVICE("register device is fail", 1213),
    /**
     * 未完成测量拿数据
     */
    ERROR_NOCOMPLETE_MEASURE("you can get data when measurement complete", 1214),
    /**
     * 不支持修改的单位
     */
    ERROR_NOSUPPORT_MODIFY("not supported modifying units", 1215),
    /**
     * 用户索引错误
     */
    ERROR_WSP_USER_INDEX("the user's index is wrong", 1216),
    /**
     * secret错误
     */
    ERROR_WSP_USER_SECRET("the user's secret index", 1217),

    /*************************以下是编码解析过程错误信息 */
    /**
     * 编码错误
     */
    ERROR_CODER("coder is error", 1301),

    /**
     * 编码无效
     */
    ERROR_CODER_INVALID("coder invalid", 1302);


    /**
     * English text returned by getMsg. The Chinese doc comment above each constant describes when
     * it applies, while this string is what callers receive.
     */
    private String msg;
    /**
     * Every code among the listed constants is distinct, so a code can identify one constant. It
     * differs from ordinal(): ERROR_INVALIDATE_APP_ID has ordinal 1 but code 1001.
     */
    private int code;

    /**
     * Enum constructors are implicitly private, so these pairs come only from the constant list
     * and are set once when the enum class initializes.
     */
    CheckStatus(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    /**
     * Returns the stored code directly. For ERROR_USER_HEIGHT that is 1206, whose message names
     * the 40 to 240 cm range, though nothing here checks a height.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the stored message unchanged. For ERROR_NOT_INIT_SDK, the escaped quotes make it
     * read: please call the method "initSdk" first.
     */
    public String getMsg() {
        return msg;
    }

}
