package app.net.api;

/**
 * 错误回调接口
 *
 */
public interface ErrorCallback {
    /**
     * 当出现错误时调用
     *
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    void notifyError(int errCode, String errMsg);
}
