// Stand-in for com.xiaomi.push.c1_2, the header of a Xiaomi MiPush SDK connection packet (the
// vendor SDK is not served here): o = command, g = channel id, q = subcommand, x = an error packet,
// y = error code, A = error text, from = sender, id = packet id. v1_2.Header is this type.
package com.xiaomi.push;

public class c1_2 {
    public String o = "";
    public int g;
    public String q = "";
    public boolean x;
    public int y;
    public String A = "";
    public String from = "";
    public String id = "";
}
