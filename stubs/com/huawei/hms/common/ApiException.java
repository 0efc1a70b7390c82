// Stand-in for Huawei HMS's API failure exception (HMS is not served here).
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
