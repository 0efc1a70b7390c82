// Stand-in for com.xiaomi.push.hq, the Xiaomi MiPush SDK's tiny-data item (the vendor SDK is not
// served here): d = category (1), c = name (2), a(long) = counter (3), b = data (4), a(boolean) =
// from the SDK (5), a(String) = channel (6), e = source package (7). Field numbers are this
// stand-in's own.
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;

public class hq extends ProtoMessage {
    public String category = "";
    public String name = "";
    public long counter;
    public String data = "";
    public boolean fromSdk;
    public String channel = "";
    public String sourcePackage = "";

    public hq d(String category) {
        this.category = category;
        return this;
    }

    public hq c(String name) {
        this.name = name;
        return this;
    }

    public hq a(long counter) {
        this.counter = counter;
        return this;
    }

    public hq b(String data) {
        this.data = data;
        return this;
    }

    public hq a(boolean fromSdk) {
        this.fromSdk = fromSdk;
        return this;
    }

    public hq a(String channel) {
        this.channel = channel;
        return this;
    }

    public hq e(String sourcePackage) {
        this.sourcePackage = sourcePackage;
        return this;
    }

    @Override
    protected void onField(int number, long varint, byte[] bytes) {
        switch (number) {
            case 1: category = text(bytes); break;
            case 2: name = text(bytes); break;
            case 3: counter = varint; break;
            case 4: data = text(bytes); break;
            case 5: fromSdk = varint != 0; break;
            case 6: channel = text(bytes); break;
            case 7: sourcePackage = text(bytes); break;
            default: break;
        }
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeString(out, 1, category);
        writeString(out, 2, name);
        writeVarint(out, 3, counter);
        writeString(out, 4, data);
        writeVarint(out, 5, fromSdk ? 1 : 0);
        writeString(out, 6, channel);
        writeString(out, 7, sourcePackage);
    }
}
