package com.cyrovio.base.net;

/**
 * An HTTP failure as the response observer reports it: the HTTP code, and for a 400 the server's
 * {status, msg} and the raw error body.
 */
public class ResponseThrowable extends Exception {
    private final int code;
    private int status;
    private String message;
    private String errJson;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable == null ? null : throwable.getMessage();
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrJson() {
        return errJson;
    }

    public void setErrJson(String errJson) {
        this.errJson = errJson;
    }
}
