/*
 * Maps any CodeEvent to MemberRepository.fetchMemberInfo() and ignores the event itself.
 * showLoginPrompt uses it in flatMap, so the first CodeEvent after a login starts a member info
 * fetch.
 */
package cn.com.nd.mzorkbox.adapter;

import cn.com.nd.mzorkbox.event.CodeEvent;
import cn.com.nd.mzorkbox.pojo.MemberInfo;
import cn.com.nd.mzorkbox.repository.MemberRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class MemberInfoMapper<T, R> implements Function<CodeEvent, Observable<MemberInfo>> {
    public static final MemberInfoMapper INSTANCE = new MemberInfoMapper<>();

    @Override
    public final Observable<MemberInfo> apply(CodeEvent it) {
        return MemberRepository.INSTANCE.fetchMemberInfo();
    }
}
