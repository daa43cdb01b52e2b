package cn.com.nd.mzorkbox.repository;

import c.d.b.m;
import c.d.b.p;
import c.f.c_2;
import c.f.f_2;
import cn.com.nd.mzorkbox.pojo.NewFriend;

/**
 * Describes the newFriendInfos getter of NewFriend. b() and c() must match that getter's name and
 * JVM signature if it changes.
 */
final class NewFriendInfosAccessor extends m {
    public static final f_2 PROPERTY = new NewFriendInfosAccessor();

    NewFriendInfosAccessor() {
    }

    @Override
    public c_2 a() {
        return p.a(NewFriend.class);
    }

    @Override
    public String b() {
        return "newFriendInfos";
    }

    @Override
    public String c() {
        return "getNewFriendInfos()Ljava/util/List;";
    }

    @Override
    public Object b(Object obj) {
        return ((NewFriend) obj).getNewFriendInfos();
    }
}
