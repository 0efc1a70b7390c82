package upload;

/**
 * State of one upload: bytes written so far out of maxLength, and the result once done.
 */
public final class UploadProgress {
    public int clientMsgNo;
    public Object result;
    public long progress;
    public long maxLength;

    public UploadProgress(int clientMsgNo) {
        this.clientMsgNo = clientMsgNo;
    }
}
