// Stand-in for de.x0_2, the Xiaomi MiPush SDK's tiny-data uploader (the vendor SDK is not served
// here): the type of the uploaders registered under "UPLOADER_PUSH_CHANNEL" and "UPLOADER_HTTP".
package de;

public interface x0_2 {
}
