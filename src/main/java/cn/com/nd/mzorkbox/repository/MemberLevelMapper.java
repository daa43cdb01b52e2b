/*
 * Merges a user level into a member profile for a zip. apply sets the level on the given
 * MemberInfo and returns that same object, so no new instance is made. The single stateless
 * INSTANCE is shared by every caller.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.MemberInfo;
import cn.com.nd.mzorkbox.pojo.UserLevel;

import io.reactivex.functions.BiFunction;

/**
 * 将用户信息与用户等级信息合并
 */
final class MemberLevelMapper implements BiFunction<MemberInfo, UserLevel, MemberInfo> {

    private static final MemberLevelMapper INSTANCE = new MemberLevelMapper();

    private MemberLevelMapper() {
    }

    public static BiFunction<MemberInfo, UserLevel, MemberInfo> getInstance() {
        return INSTANCE;
    }

    @Override
    public MemberInfo apply(MemberInfo memberInfo, UserLevel userLevel) throws Exception {
        memberInfo.setUserLevel(userLevel);
        return memberInfo;
    }
}
