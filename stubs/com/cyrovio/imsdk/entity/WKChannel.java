// Stand-in for the IM SDK (not served): a chat channel (person = type 1, group = type 2).
package com.cyrovio.imsdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class WKChannel implements Parcelable {
    public String channelID = "";
    public byte channelType;
    public String channelName = "";
    public String channelRemark = "";
    public String avatar = "";
    public String avatarCacheKey = "";
    public int showNick;
    public int top;
    public int save;
    public int mute;
    public int forbidden;
    public int invite;
    public int status = 1;
    public int isDeleted;
    public int follow;
    public int receipt;
    public int robot;
    public int online;
    public long lastOffline;
    public int deviceFlag;
    public int flame;
    public int flameSecond;
    public String category = "";
    public String username = "";
    public String createdAt = "";
    public String updatedAt = "";
    public long version;
    public String parentChannelID = "";
    public byte parentChannelType;
    public HashMap<String, Object> localExtra;
    public HashMap<String, Object> remoteExtraMap;

    public WKChannel() {
    }

    public WKChannel(String channelID, byte channelType) {
        this.channelID = channelID;
        this.channelType = channelType;
    }

    protected WKChannel(Parcel in) {
        channelID = in.readString();
        channelType = in.readByte();
        channelName = in.readString();
        channelRemark = in.readString();
        avatar = in.readString();
        avatarCacheKey = in.readString();
        showNick = in.readInt();
        top = in.readInt();
        save = in.readInt();
        mute = in.readInt();
        forbidden = in.readInt();
        invite = in.readInt();
        status = in.readInt();
        isDeleted = in.readInt();
        follow = in.readInt();
        receipt = in.readInt();
        robot = in.readInt();
        online = in.readInt();
        lastOffline = in.readLong();
        deviceFlag = in.readInt();
        flame = in.readInt();
        flameSecond = in.readInt();
        category = in.readString();
        username = in.readString();
        version = in.readLong();
        localExtra = readMap(in);
        remoteExtraMap = readMap(in);
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Object> readMap(Parcel in) {
        return (HashMap<String, Object>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelID);
        dest.writeByte(channelType);
        dest.writeString(channelName);
        dest.writeString(channelRemark);
        dest.writeString(avatar);
        dest.writeString(avatarCacheKey);
        dest.writeInt(showNick);
        dest.writeInt(top);
        dest.writeInt(save);
        dest.writeInt(mute);
        dest.writeInt(forbidden);
        dest.writeInt(invite);
        dest.writeInt(status);
        dest.writeInt(isDeleted);
        dest.writeInt(follow);
        dest.writeInt(receipt);
        dest.writeInt(robot);
        dest.writeInt(online);
        dest.writeLong(lastOffline);
        dest.writeInt(deviceFlag);
        dest.writeInt(flame);
        dest.writeInt(flameSecond);
        dest.writeString(category);
        dest.writeString(username);
        dest.writeLong(version);
        dest.writeSerializable(localExtra);
        dest.writeSerializable(remoteExtraMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WKChannel> CREATOR = new Creator<WKChannel>() {
        @Override
        public WKChannel createFromParcel(Parcel in) {
            return new WKChannel(in);
        }

        @Override
        public WKChannel[] newArray(int size) {
            return new WKChannel[size];
        }
    };
}
