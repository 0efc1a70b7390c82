package pushcommand;

import android.os.Bundle;

/** A request of the client to the push service (2006 = start the client), with who asks. */
public class CommandRequest extends PushCommand {
    /** 0 = the service receives for the app, 1 = the client receives, 2 = a remote package, -1 = unknown. */
    public int clientType = -1;
    public String appId;
    public String packageName;
    public String remotePackage;
    public String regId;
    public String appKey;
    public int version;
    /** The package the request came from, when the client's own package is not known. */
    public String sourcePackage;

    public CommandRequest(int code, int type) {
        super(code, type);
    }

    @Override
    public void writeTo(Bundle bundle) {
        super.writeTo(bundle);
        bundle.putInt("client_type", clientType);
        bundle.putString("app_id", appId);
        bundle.putString("client_pkgname", packageName);
        bundle.putString("remote_pkgname", remotePackage);
        bundle.putString("reg_id", regId);
        bundle.putString("api_key", appKey);
        bundle.putInt("sdk_version", version);
        bundle.putString("source_pkgname", sourcePackage);
    }
}
