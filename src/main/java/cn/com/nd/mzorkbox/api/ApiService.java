package cn.com.nd.mzorkbox.api;

import cn.com.nd.mzorkbox.entity.Book;
import cn.com.nd.mzorkbox.entity.BookChapter;
import cn.com.nd.mzorkbox.entity.BookContent;
import cn.com.nd.mzorkbox.entity.Broadcast;
import cn.com.nd.mzorkbox.entity.Collection;
import cn.com.nd.mzorkbox.entity.Discovery;
import cn.com.nd.mzorkbox.entity.DiscoverySection;
import cn.com.nd.mzorkbox.entity.FriendInfo;
import cn.com.nd.mzorkbox.entity.Hello;
import cn.com.nd.mzorkbox.entity.ItemCategory;
import cn.com.nd.mzorkbox.entity.Message;
import cn.com.nd.mzorkbox.entity.MessageSetting;
import cn.com.nd.mzorkbox.entity.News;
import cn.com.nd.mzorkbox.entity.NewsSection;
import cn.com.nd.mzorkbox.entity.ReportCategory;
import cn.com.nd.mzorkbox.entity.Status;
import cn.com.nd.mzorkbox.entity.Strategy;
import cn.com.nd.mzorkbox.entity.StrategySection;
import cn.com.nd.mzorkbox.entity.VideoEntry;
import cn.com.nd.mzorkbox.entity.Wallpaper;
import cn.com.nd.mzorkbox.pojo.ActivityReminderContent;
import cn.com.nd.mzorkbox.pojo.ActivityReminderGroup;
import cn.com.nd.mzorkbox.pojo.AuthenticateRequest;
import cn.com.nd.mzorkbox.pojo.BaseMemberInfo;
import cn.com.nd.mzorkbox.pojo.BindPhoneRequest;
import cn.com.nd.mzorkbox.pojo.BindPhoneStatus;
import cn.com.nd.mzorkbox.pojo.CDKeyResponse;
import cn.com.nd.mzorkbox.pojo.CheckinData;
import cn.com.nd.mzorkbox.pojo.Comment;
import cn.com.nd.mzorkbox.pojo.CommentReplyRequest;
import cn.com.nd.mzorkbox.pojo.Content;
import cn.com.nd.mzorkbox.pojo.Count;
import cn.com.nd.mzorkbox.pojo.Device;
import cn.com.nd.mzorkbox.pojo.Doujin;
import cn.com.nd.mzorkbox.pojo.Draft;
import cn.com.nd.mzorkbox.pojo.DraftType;
import cn.com.nd.mzorkbox.pojo.EnrollInfo;
import cn.com.nd.mzorkbox.pojo.GameServer;
import cn.com.nd.mzorkbox.pojo.InventoryItem;
import cn.com.nd.mzorkbox.pojo.MallResponse;
import cn.com.nd.mzorkbox.pojo.MapMarker;
import cn.com.nd.mzorkbox.pojo.MedalRewardResponse;
import cn.com.nd.mzorkbox.pojo.MemberInfo;
import cn.com.nd.mzorkbox.pojo.MessageOption;
import cn.com.nd.mzorkbox.pojo.MyMedal;
import cn.com.nd.mzorkbox.pojo.NewFriend;
import cn.com.nd.mzorkbox.pojo.Notice;
import cn.com.nd.mzorkbox.pojo.OnlineRequest;
import cn.com.nd.mzorkbox.pojo.PlayerInfo;
import cn.com.nd.mzorkbox.pojo.Recommend;
import cn.com.nd.mzorkbox.pojo.SearchResult;
import cn.com.nd.mzorkbox.pojo.Sharing;
import cn.com.nd.mzorkbox.pojo.Task;
import cn.com.nd.mzorkbox.pojo.UploadImageResponse;
import cn.com.nd.mzorkbox.pojo.UserLevel;
import cn.com.nd.mzorkbox.pojo.UserPosition;
import cn.com.nd.mzorkbox.pojo.VersionResponse;

import f.c.a_2;
import f.c.k;
import f.c.l;
import f.c.o;
import f.c.q;
import f.c.s;
import f.c.t;
import f.m;

import io.a.h_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Every path is relative, with no leading slash, and resolves against the first base address set
 * in ApiClient.createServices. Calls go through the client that attaches the stored cookie.
 */
public interface ApiService {

    /**
     * Boxed arguments such as these can be null. Primitive arguments elsewhere in this interface
     * always need a value from the caller.
     */
    @f.c.f_2(a = "api/book/contents/{bookId}")
    h_2<ApiResponse<List<BookContent>>> getBookContents(@s(a = "bookId") String str, @t(a = "from") Integer num, @t(a = "to") Integer num2, @t(a = "mode") Integer num3);

    /**
     * The ops/ver/size trio recurs across the list endpoints. ver is always a long and size an
     * int, whether boxed or primitive.
     */
    @f.c.f_2(a = "api/wallpaper")
    h_2<ApiResponse<List<Wallpaper>>> getWallpapers(@t(a = "ops") Integer num, @t(a = "ver") Long versionId, @t(a = "size") Integer pageSize);

    /**
     * Search pages by a skip count instead of ver. All four arguments are primitive, so each must
     * be supplied.
     */
    @f.c.f_2(a = "api/news/search")
    h_2<ApiResponse<SearchResult>> searchNews(@t(a = "key") String searchKey, @t(a = "size") int pageSize,
                                              @t(a = "skip") int skip, @t(a = "type") int newsType);

    @f.c.f_2(a = "api/member/favorite")
    h_2<ApiResponse<List<Collection>>> getCollects(@t(a = "ops") Integer ops,
                                                   @t(a = "ver") Long verId, @t(a = "size") Integer pageSize);

    @f.c.f_2(a = "api/category/game")
    h_2<ApiResponse<List<GameServer>>> getGames();

    /**
     * The position goes as the request body. The data in the reply is typed only as Object.
     */
    @o(a = "api/member/position")
    h_2<ApiResponse<Object>> sendPosition(@a_2 UserPosition position);

    /**
     * Longitude comes before latitude in both map calls. Swapping the two Double arguments still
     * compiles but queries the wrong point.
     */
    @f.c.f_2(a = "api/map/list")
    h_2<ApiResponse<List<FriendInfo>>> getFriendsInfoWithPositions(@t(a = "longitude") Double lng,
                                                                   @t(a = "latitude") Double lat);

    @f.c.f_2(a = "api/map")
    h_2<ApiResponse<List<MapMarker>>> getMapMarkers(@t(a = "longitude") Double lng, @t(a = "latitude") Double lat,
                                                    @t(a = "level") Float level);

    @f.c.f_2(a = "api/sharing")
    h_2<ApiResponse<Sharing>> getShared();

    @o(a = "api/comment/reply")
    h_2<ApiResponse<Object>> reply(@a_2 CommentReplyRequest replyRequest);

    @f.c.f_2(a = "api/member/status/{id}")
    h_2<ApiResponse<Content>> getPlayerInfo(@s(a = "id") String youId, @t(a = "type") Integer type);

    @f.c.f_2(a = "api/sharing/log")
    h_2<ApiResponse<Object>> shareSharing(@t(a = "type") long type);

    @f.c.f_2(a = "api/friend")
    h_2<ApiResponse<List<FriendInfo>>> getFriends(@t(a = "ops") Integer ops, @t(a = "ver") Long verId,
                                                  @t(a = "size") Integer pageSize);

    @f.c.f_2(a = "api/news/{type}")
    h_2<ApiResponse<List<News>>> getNews(@s(a = "type") Long newsType, @t(a = "ops") Integer ops,
                                         @t(a = "ver") Long verId);

    @f.c.f_2(a = "api/level/accact")
    h_2<ApiResponse<Object>> levelAccelerate();

    /**
     * Multipart upload, taking one part argument, like putMyHeadImage, uploadFile and
     * uploadStarPhoto. Of these, only uploadFile returns a list of results.
     */
    @o(a = "api/member/uploadphoto")
    @l
    h_2<ApiResponse<UploadImageResponse>> uploadPhoto(@q d.w.b_2 body);

    @f.c.f_2(a = "api/star")
    h_2<ApiResponse<EnrollInfo>> getEnrollInfo();

    @o(a = "api/member/edit")
    h_2<ApiResponse<Object>> edit(@a_2 BaseMemberInfo info);

    @f.c.f_2(a = "api/member/broadcast")
    h_2<ApiResponse<List<Broadcast>>> getBroadcastList(@t(a = "ops") Integer ops, @t(a = "ver") Long verId,
                                                       @t(a = "size") Integer pageSize);

    @o(a = "api/member/uploadhead")
    @l
    h_2<ApiResponse<UploadImageResponse>> putMyHeadImage(@q d.w.b_2 body);

    @f.c.f_2(a = "api/status/check")
    @CategoryEndpoint
    h_2<ApiResponse<Status>> getStatus();

    @f.c.f_2(a = "api/friend/count")
    h_2<ApiResponse<Count>> getCount();

    @f.c.f_2(a = "api/member/settings")
    h_2<ApiResponse<List<MessageSetting>>> getSettings();

    /**
     * type is an int here, while report takes a long and dislikeFriend and focusFriend take an
     * Integer.
     */
    @f.c.f_2(a = "api/comment/thumbup/{id}")
    h_2<ApiResponse<Object>> likeComment(@s(a = "id") String commentId, @t(a = "type") int type);

    @f.c.f_2(a = "api/member/message")
    h_2<ApiResponse<List<Message>>> getMessages(@t(a = "type") Integer type, @t(a = "ops") Integer ops,
                                                @t(a = "ver") Long verId, @t(a = "size") Integer pageSize);

    @o(a = "api/member/settings/option")
    h_2<ApiResponse<Object>> setSettings(@a_2 List<MessageOption> options);

    @f.c.f_2(a = "api/friend/hellolist")
    h_2<ApiResponse<List<Hello>>> getHelloList();

    @f.c.f_2(a = "api/status/cancelred")
    h_2<ApiResponse<Object>> cancelRed(@t(a = "status") int status, @t(a = "flag") int flag);

    @f.c.f_2(a = "api/medal/list")
    h_2<ApiResponse<List<MyMedal>>> getMedals();

    @f.c.f_2(a = "api/props")
    h_2<ApiResponse<List<InventoryItem>>> getProps(@t(a = "type") String type, @t(a = "ops") int ops,
                                                   @t(a = "ver") long ver, @t(a = "size") int size);

    @f.c.f_2(a = "api/member/thumbup/cancel/{id}")
    h_2<ApiResponse<Object>> dislikeFriend(@s(a = "id") String id, @t(a = "type") Integer type);

    /**
     * The trailing 2 is fixed in the path and is not an argument.
     */
    @f.c.f_2(a = "api/status/appversion/2")
    h_2<ApiResponse<VersionResponse>> getVersions(@t(a = "ver") Integer ver, @t(a = "storeId") Integer storeId);

    @f.c.f_2(a = "api/book/content/{id}")
    h_2<ApiResponse<BookContent>> getBookDetail(@s(a = "id") String id, @t(a = "mode") Integer mode);

    @f.c.f_2(a = "api/mall")
    h_2<ApiResponse<MallResponse>> getShops(@t(a = "ops") int ops, @t(a = "ver") long ver,
                                            @t(a = "size") int size);

    /**
     * focusFriend and dislikeFriend use parallel paths, thumbup/{id} and thumbup/cancel/{id}. Both
     * take the same id and type.
     */
    @f.c.f_2(a = "api/member/thumbup/{id}")
    h_2<ApiResponse<Object>> focusFriend(@s(a = "id") String id, @t(a = "type") Integer type);

    @f.c.f_2(a = "api/activityreminder")
    h_2<ApiResponse<List<ActivityReminderGroup>>> getActivityReminderGroupList();

    @f.c.f_2(a = "api/member/checkin/list")
    h_2<ApiResponse<CheckinData>> getCheckinHistory();

    /**
     * The last argument goes out as the size query value, whatever its parameter name says. tag1
     * and tag2 are primitive longs, so they are always required.
     */
    @f.c.f_2(a = "api/strategy")
    h_2<ApiResponse<List<Strategy>>> getGuides(@t(a = "ops") Integer ops, @t(a = "ver") Long verId,
                                               @t(a = "tag1") long spec, @t(a = "tag2") long item, @t(a = "size") int pageNumber);

    @f.c.f_2(a = "api/category/news")
    @CategoryEndpoint
    h_2<ApiResponse<List<NewsSection>>> getNewsCategories();

    /**
     * This is the only call that returns m<ApiResponse> instead of a bare ApiResponse. It is also
     * the only one that forces a Content-Type header, here text/json.
     */
    @o(a = "api/oauth/")
    @k(a = "Content-Type: text/json")
    h_2<m<ApiResponse<Object>>> login(@a_2 AuthenticateRequest userInfo);

    /**
     * Same path as addFriend. This variant adds a helloId query value.
     */
    @f.c.f_2(a = "api/friend/apply/{id}")
    h_2<ApiResponse<Object>> sendHelloToAddFriend(@s(a = "id") String id, @t(a = "helloId") String helloId);

    @f.c.f_2(a = "api/discovery")
    h_2<ApiResponse<List<Discovery>>> getDiscovery(@t(a = "type") Long type, @t(a = "ops") Integer ops,
                                                   @t(a = "ver") Long verId, @t(a = "size") Integer pageSize);

    @f.c.f_2(a = "api/friend/new")
    h_2<ApiResponse<NewFriend>> getAddFriend(@t(a = "ops") Integer ops, @t(a = "ver") Long verId,
                                             @t(a = "size") Integer pageSize);

    @f.c.f_2(a = "api/member")
    h_2<ApiResponse<MemberInfo>> getProfile();

    @f.c.f_2(a = "api/notice")
    h_2<ApiResponse<List<Notice>>> getNotices();

    /**
     * Same path as addFavorite, but without the cancel value.
     */
    @f.c.f_2(a = "api/book/favorite/{id}")
    h_2<ApiResponse<Object>> addBookCollect(@s(a = "id") String id);

    @f.c.f_2(a = "api/friend/reject/{id}")
    h_2<ApiResponse<Object>> rejectAddFriend(@s(a = "id") String id);

    @f.c.f_2(a = "api/comment/report/{id}")
    h_2<ApiResponse<Object>> report(@s(a = "id") String id, @t(a = "type") long type);

    /**
     * hver and btnver are two extra version values, sent ahead of the usual paging trio.
     */
    @f.c.f_2(a = "api/recommend")
    h_2<ApiResponse<Recommend>> getRecommend(@t(a = "hver") Long hver, @t(a = "btnver") Long btnver,
                                             @t(a = "ops") Integer ops, @t(a = "ver") Long verId,
                                             @t(a = "size") Integer pageSize);

    @f.c.f_2(a = "api/friend/through/{id}")
    h_2<ApiResponse<Object>> agreeAddFriend(@s(a = "id") String id);

    @f.c.f_2(a = "api/member/checkin")
    h_2<ApiResponse<Object>> checkin();

    /**
     * The medal id is an int path value, unlike the String ids used by other endpoints.
     */
    @f.c.f_2(a = "api/medal/getreward/{id}")
    h_2<ApiResponse<MedalRewardResponse>> getMedalReward(@s(a = "id") int medalId);

    @o(a = "api/member/device")
    h_2<ApiResponse<Object>> registerDevice(@a_2 Device deviceRequest);

    @o(a = "api/online")
    h_2<ApiResponse<Object>> reportOnline(@a_2 OnlineRequest onlineRequest);

    @f.c.f_2(a = "api/mall/copycode/{id}")
    h_2<ApiResponse<Object>> copyCode(@s(a = "id") String id);

    @f.c.f_2(a = "api/mall/change/{id}")
    h_2<ApiResponse<MallResponse>> exchange(@s(a = "id") String id);

    @f.c.f_2(a = "api/activityreminder/content/{id}")
    h_2<ApiResponse<ActivityReminderContent>> getActivityReminderContent(@s(a = "id") String id);

    /**
     * The body is a bare list of strings, as in setSettings, where the body is a list of options.
     */
    @o(a = "api/file/remove")
    h_2<ApiResponse<Object>> removeFiles(@a_2 List<String> files);

    @f.c.f_2(a = "api/member/favorite/count")
    h_2<ApiResponse<Count>> getCollectionCount();

    /**
     * bindPhone and enroll both return a Boolean in data instead of Object.
     */
    @o(a = "api/member/bindphone")
    h_2<ApiResponse<Boolean>> bindPhone(@a_2 BindPhoneRequest bindInfo);

    @f.c.f_2(a = "api/category/commentreporttype")
    @CategoryEndpoint
    h_2<ApiResponse<List<ReportCategory>>> getCommentReportTypes();

    @f.c.f_2(a = "api/member/sendcode/{phone}")
    h_2<ApiResponse<Object>> captcha(@s(a = "phone") String phone);

    @f.c.f_2(a = "api/tag/strategy")
    @CategoryEndpoint
    h_2<ApiResponse<List<StrategySection>>> getStrategyCategories();

    @f.c.f_2(a = "api/friend/{id}")
    h_2<ApiResponse<PlayerInfo>> getFriendInfo(@s(a = "id") String friendId);

    @f.c.f_2(a = "api/comment/appeal/{id}")
    h_2<ApiResponse<Object>> appeal(@s(a = "id") String commentId);

    @o(a = "api/strategy/draft")
    h_2<ApiResponse<Object>> commitPost(@a_2 Draft rd);

    @f.c.f_2(a = "api/videos")
    h_2<ApiResponse<List<VideoEntry>>> getVideos(@t(a = "ops") int ops, @t(a = "ver") long ver,
                                                 @t(a = "size") int size);

    @f.c.f_2(a = "api/member/favorite/add/{id}")
    h_2<ApiResponse<Object>> addFriendCollect(@s(a = "id") String id, @t(a = "type") Integer type);

    @f.c.f_2(a = "api/member/favorite/delete/{id}")
    h_2<ApiResponse<Object>> removeFriendCollect(@s(a = "id") String id, @t(a = "type") Integer type);

    @f.c.f_2(a = "api/friend/denyrecommend/{id}")
    h_2<ApiResponse<Object>> denyRecommend(@s(a = "id") String id);

    @o(a = "api/star/edit")
    h_2<ApiResponse<Boolean>> enroll(@a_2 EnrollInfo info);

    @f.c.f_2(a = "api/strategy/drafttype")
    h_2<ApiResponse<List<DraftType>>> getPostTag(@t(a = "type") Integer type);

    @f.c.f_2(a = "api/category/discovery")
    @CategoryEndpoint
    h_2<ApiResponse<List<DiscoverySection>>> getDiscoveryCategories();

    @f.c.f_2(a = "api/book")
    h_2<ApiResponse<List<Book>>> getBookList(@t(a = "ops") Integer ops, @t(a = "ver") Long verId,
                                             @t(a = "size") Integer pageSize);

    @f.c.f_2(a = "api/friend/delete/{id}")
    h_2<ApiResponse<Object>> deleteFriend(@s(a = "id") String id);

    @f.c.f_2(a = "api/mall/cdkey")
    h_2<ApiResponse<CDKeyResponse>> getCDKey(@t(a = "ops") int ops, @t(a = "ver") long ver, @t(a = "size") int size);

    @o(a = "api/file/upload")
    @l
    h_2<ApiResponse<List<UploadImageResponse>>> uploadFile(@q d.w.b_2 body);

    @o(a = "api/star/uploadphoto")
    @l
    h_2<ApiResponse<UploadImageResponse>> uploadStarPhoto(@q d.w.b_2 body);

    @f.c.f_2(a = "api/fan")
    h_2<ApiResponse<Doujin>> getFans(@t(a = "ops") Integer ops, @t(a = "ver") Long verId,
                                     @t(a = "size") Integer pageSize);

    @f.c.f_2(a = "api/level")
    h_2<ApiResponse<UserLevel>> getUserLevel();

    /**
     * reid is a separate String from the path id. The other four arguments are primitive and must
     * be supplied.
     */
    @f.c.f_2(a = "api/comment/{id}")
    h_2<ApiResponse<List<Comment>>> getComments(@s(a = "id") String id, @t(a = "type") int type,
                                                @t(a = "reid") String reId, @t(a = "ops") int ops, @t(a = "ver") long ver, @t(a = "size") int size);

    /**
     * Shares its path with sendHelloToAddFriend but sends no helloId.
     */
    @f.c.f_2(a = "api/friend/apply/{id}")
    h_2<ApiResponse<Object>> addFriend(@s(a = "id") String id);

    @f.c.f_2(a = "api/member/bindstatus")
    h_2<ApiResponse<BindPhoneStatus>> getBindStatus();

    @f.c.f_2(a = "api/activityreminder/subscribe/{id}")
    h_2<ApiResponse<Boolean>> subscribeActivityReminder(@s(a = "id") String id,
                                                        @t(a = "subscribe") Boolean subscribe);

    /**
     * Same path as addBookCollect, with an added cancel flag.
     */
    @f.c.f_2(a = "api/book/favorite/{id}")
    h_2<ApiResponse<Object>> addFavorite(@s(a = "id") String id, @t(a = "cancel") Boolean cancel);

    @f.c.f_2(a = "api/level/list")
    h_2<ApiResponse<List<Task>>> getLevelTaskList();

    /**
     * The placeholder {bid} is matched by the annotation value, not by the Java parameter name id.
     */
    @f.c.f_2(a = "api/book/catalog/{bid}")
    h_2<ApiResponse<List<BookChapter>>> getBookChapters(@s(a = "bid") String id, @t(a = "ops") Integer ops,
                                                        @t(a = "ver") Long verId, @t(a = "size") Integer pageSize);

    @CategoryEndpoint
    @f.c.f_2(a = "api/category/itemtype")
    h_2<ApiResponse<List<ItemCategory>>> getShopCategories();

    /**
     * Runtime-retained marker for service methods.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EndpointMarker {}

    /**
     * Runtime-retained marker on the category and status endpoints.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface CategoryEndpoint {}

}
