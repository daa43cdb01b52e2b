/*
 * Wraps a MemberRepository as an RxJava Consumer, so each MemberInfo passed to accept is stored as
 * the repository's current member info and replaces any earlier one.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.MemberInfo;

import io.reactivex.functions.Consumer;

final class MemberInfoConsumer implements Consumer<MemberInfo> {

    private final MemberRepository member;

    private MemberInfoConsumer(MemberRepository member) {
        this.member = member;
    }

    public static Consumer<MemberInfo> create(MemberRepository member) {
        return new MemberInfoConsumer(member);
    }

    @Override
    public void accept(MemberInfo memberInfo) {
        member.setMemberInfo(memberInfo);
    }
}
