package com.cyrovio.uikit.group.service.entity;

/**
 * Plain data holder with public fields and no validation; role, status and robot hold the small
 * integer codes noted on each field.
 */
public class GroupMember {
    public int robot; //   是否机器人 0.否 1.是
    public String avatar_version;
    public int version; //  当前群成员的版本号(作用于增量更新)
    public String group_no; //  群编号
    public String uid; //  用户uid
    public int id;
    public int status; //  成员状态 1.正常 2.黑名单
    public String name; //  群成员名字
    public String remark; //  备注
    public int role; //  角色  0.普通成员 1.管理员 2群主
    public String vercode; //  加密后的进群应答消息ID
    public String avatar; //  群成员头像
    public long forbidden_expir_time; // int64  禁言时长(单位秒) 0.未禁言  其他为禁言时长
    public String created_at; //  创建时间
    public String updated_at; //  更新时间
    public String username; //  用户名
    public String invite_uid; //  邀请人UID
    public int is_deleted; //  是否已移除
}
