/*
 * Declares the Retrofit endpoints of the main API. ApiClient builds this interface, and callers
 * reach it through getService or ApiHolder. Paths are relative and resolve against the base URL
 * ending in a slash. Every method returns an Observable, and the reply is decoded into the
 * ApiResponse envelope. Most list calls page with ops, ver and size values. Boxed query arguments
 * may be null, because Retrofit leaves null query values out of the URL. Path arguments must be
 * non-null, because Retrofit rejects a null path value when the call is built.
 */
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

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Response;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface ApiService {

    /**
     * Selects a range with from and to instead of ops, ver and size. A null from, to or mode is
     * simply left out of the query.
     */
    @retrofit2.http.GET("api/book/contents/{bookId}")
    Observable<ApiResponse<List<BookContent>>> getBookContents(@Path("bookId") String str, @Query("from") Integer num, @Query("to") Integer num2, @Query("mode") Integer num3);

    /**
     * As with the other boxed ops, ver and size parameters in this interface, passing null omits
     * that query key.
     */
    @retrofit2.http.GET("api/wallpaper")
    Observable<ApiResponse<List<Wallpaper>>> getWallpapers(@Query("ops") Integer num, @Query("ver") Long versionId, @Query("size") Integer pageSize);

    /**
     * Uses skip as an offset instead of ver. All four values are primitives, so every key is
     * always sent.
     */
    @retrofit2.http.GET("api/news/search")
    Observable<ApiResponse<SearchResult>> searchNews(@Query("key") String searchKey, @Query("size") int pageSize,
                                              @Query("skip") int skip, @Query("type") int newsType);

    @retrofit2.http.GET("api/member/favorite")
    Observable<ApiResponse<List<Collection>>> getCollects(@Query("ops") Integer ops,
                                                   @Query("ver") Long verId, @Query("size") Integer pageSize);

    @retrofit2.http.GET("api/category/game")
    Observable<ApiResponse<List<GameServer>>> getGames();

    /**
     * The position is sent as the request body through the Retrofit instance's converter. The
     * reply's data is untyped.
     */
    @POST("api/member/position")
    Observable<ApiResponse<Object>> sendPosition(@Body UserPosition position);

    /**
     * The query carries longitude and then latitude, in the same order as the lng and lat
     * parameters.
     */
    @retrofit2.http.GET("api/map/list")
    Observable<ApiResponse<List<FriendInfo>>> getFriendsInfoWithPositions(@Query("longitude") Double lng,
                                                                   @Query("latitude") Double lat);

    /**
     * Takes the same coordinate pair as getFriendsInfoWithPositions, plus a Float level value.
     */
    @retrofit2.http.GET("api/map")
    Observable<ApiResponse<List<MapMarker>>> getMapMarkers(@Query("longitude") Double lng, @Query("latitude") Double lat,
                                                    @Query("level") Float level);

    @retrofit2.http.GET("api/sharing")
    Observable<ApiResponse<Sharing>> getShared();

    @POST("api/comment/reply")
    Observable<ApiResponse<Object>> reply(@Body CommentReplyRequest replyRequest);

    /**
     * Whatever the method name suggests, data is typed as Content. type may be null, which omits
     * it.
     */
    @retrofit2.http.GET("api/member/status/{id}")
    Observable<ApiResponse<Content>> getPlayerInfo(@Path("id") String youId, @Query("type") Integer type);

    /**
     * type is a primitive long, so the key is always present.
     */
    @retrofit2.http.GET("api/sharing/log")
    Observable<ApiResponse<Object>> shareSharing(@Query("type") long type);

    @retrofit2.http.GET("api/friend")
    Observable<ApiResponse<List<FriendInfo>>> getFriends(@Query("ops") Integer ops, @Query("ver") Long verId,
                                                  @Query("size") Integer pageSize);

    /**
     * newsType fills the path segment, so a null newsType makes Retrofit throw instead of sending
     * a request.
     */
    @retrofit2.http.GET("api/news/{type}")
    Observable<ApiResponse<List<News>>> getNews(@Path("type") Long newsType, @Query("ops") Integer ops,
                                         @Query("ver") Long verId);

    @retrofit2.http.GET("api/level/accact")
    Observable<ApiResponse<Object>> levelAccelerate();

    /**
     * A multipart call with one unnamed part. Retrofit requires MultipartBody.Part arguments to
     * carry no name in the annotation, because the part holds its own headers.
     */
    @POST("api/member/uploadphoto")
    @Multipart
    Observable<ApiResponse<UploadImageResponse>> uploadPhoto(@Part okhttp3.MultipartBody.Part body);

    @retrofit2.http.GET("api/star")
    Observable<ApiResponse<EnrollInfo>> getEnrollInfo();

    @POST("api/member/edit")
    Observable<ApiResponse<Object>> edit(@Body BaseMemberInfo info);

    @retrofit2.http.GET("api/member/broadcast")
    Observable<ApiResponse<List<Broadcast>>> getBroadcastList(@Query("ops") Integer ops, @Query("ver") Long verId,
                                                       @Query("size") Integer pageSize);

    @POST("api/member/uploadhead")
    @Multipart
    Observable<ApiResponse<UploadImageResponse>> putMyHeadImage(@Part okhttp3.MultipartBody.Part body);

    /**
     * Carries the CategoryEndpoint marker, as the five category endpoints below do. Retrofit hands
     * method annotations to converter and call adapter factories, so they can see this marker.
     */
    @retrofit2.http.GET("api/status/check")
    @CategoryEndpoint
    Observable<ApiResponse<Status>> getStatus();

    @retrofit2.http.GET("api/friend/count")
    Observable<ApiResponse<Count>> getCount();

    @retrofit2.http.GET("api/member/settings")
    Observable<ApiResponse<List<MessageSetting>>> getSettings();

    /**
     * A GET call that records a like. type is a primitive, so it is always sent.
     */
    @retrofit2.http.GET("api/comment/thumbup/{id}")
    Observable<ApiResponse<Object>> likeComment(@Path("id") String commentId, @Query("type") int type);

    /**
     * Pages with ops, ver and size like the other list calls. A null type also drops that key.
     */
    @retrofit2.http.GET("api/member/message")
    Observable<ApiResponse<List<Message>>> getMessages(@Query("type") Integer type, @Query("ops") Integer ops,
                                                @Query("ver") Long verId, @Query("size") Integer pageSize);

    @POST("api/member/settings/option")
    Observable<ApiResponse<Object>> setSettings(@Body List<MessageOption> options);

    @retrofit2.http.GET("api/friend/hellolist")
    Observable<ApiResponse<List<Hello>>> getHelloList();

    /**
     * status and flag are primitives, so both keys are always present.
     */
    @retrofit2.http.GET("api/status/cancelred")
    Observable<ApiResponse<Object>> cancelRed(@Query("status") int status, @Query("flag") int flag);

    @retrofit2.http.GET("api/medal/list")
    Observable<ApiResponse<List<MyMedal>>> getMedals();

    /**
     * type is a String and is omitted when null. ops, ver and size are primitives and are always
     * sent.
     */
    @retrofit2.http.GET("api/props")
    Observable<ApiResponse<List<InventoryItem>>> getProps(@Query("type") String type, @Query("ops") int ops,
                                                   @Query("ver") long ver, @Query("size") int size);

    @retrofit2.http.GET("api/member/thumbup/cancel/{id}")
    Observable<ApiResponse<Object>> dislikeFriend(@Path("id") String id, @Query("type") Integer type);

    /**
     * The last path segment is fixed. Only ver and storeId vary, and each is omitted when null.
     */
    @retrofit2.http.GET("api/status/appversion/2")
    Observable<ApiResponse<VersionResponse>> getVersions(@Query("ver") Integer ver, @Query("storeId") Integer storeId);

    @retrofit2.http.GET("api/book/content/{id}")
    Observable<ApiResponse<BookContent>> getBookDetail(@Path("id") String id, @Query("mode") Integer mode);

    @retrofit2.http.GET("api/mall")
    Observable<ApiResponse<MallResponse>> getShops(@Query("ops") int ops, @Query("ver") long ver,
                                            @Query("size") int size);

    @retrofit2.http.GET("api/member/thumbup/{id}")
    Observable<ApiResponse<Object>> focusFriend(@Path("id") String id, @Query("type") Integer type);

    @retrofit2.http.GET("api/activityreminder")
    Observable<ApiResponse<List<ActivityReminderGroup>>> getActivityReminderGroupList();

    @retrofit2.http.GET("api/member/checkin/list")
    Observable<ApiResponse<CheckinData>> getCheckinHistory();

    /**
     * tag1 and tag2 are primitives filled from spec and item. The argument named pageNumber is
     * sent under the size key.
     */
    @retrofit2.http.GET("api/strategy")
    Observable<ApiResponse<List<Strategy>>> getGuides(@Query("ops") Integer ops, @Query("ver") Long verId,
                                               @Query("tag1") long spec, @Query("tag2") long item, @Query("size") int pageNumber);

    @retrofit2.http.GET("api/category/news")
    @CategoryEndpoint
    Observable<ApiResponse<List<NewsSection>>> getNewsCategories();

    /**
     * The only method returning Retrofit's Response wrapper, so the caller can read the HTTP
     * status and headers along with the envelope. The Headers annotation sets Content-Type to
     * text/json on this request.
     */
    @POST("api/oauth/")
    @Headers("Content-Type: text/json")
    Observable<Response<ApiResponse<Object>>> login(@Body AuthenticateRequest userInfo);

    /**
     * Shares the friend/apply path with addFriend. With a null helloId the query is dropped, and
     * the request matches addFriend's.
     */
    @retrofit2.http.GET("api/friend/apply/{id}")
    Observable<ApiResponse<Object>> sendHelloToAddFriend(@Path("id") String id, @Query("helloId") String helloId);

    /**
     * type is a boxed Long here, so it can be omitted along with ops, ver and size.
     */
    @retrofit2.http.GET("api/discovery")
    Observable<ApiResponse<List<Discovery>>> getDiscovery(@Query("type") Long type, @Query("ops") Integer ops,
                                                   @Query("ver") Long verId, @Query("size") Integer pageSize);

    @retrofit2.http.GET("api/friend/new")
    Observable<ApiResponse<NewFriend>> getAddFriend(@Query("ops") Integer ops, @Query("ver") Long verId,
                                             @Query("size") Integer pageSize);

    @retrofit2.http.GET("api/member")
    Observable<ApiResponse<MemberInfo>> getProfile();

    @retrofit2.http.GET("api/notice")
    Observable<ApiResponse<List<Notice>>> getNotices();

    /**
     * Same path as addFavorite, but without the cancel query. addFavorite called with a null
     * cancel sends an identical request.
     */
    @retrofit2.http.GET("api/book/favorite/{id}")
    Observable<ApiResponse<Object>> addBookCollect(@Path("id") String id);

    @retrofit2.http.GET("api/friend/reject/{id}")
    Observable<ApiResponse<Object>> rejectAddFriend(@Path("id") String id);

    @retrofit2.http.GET("api/comment/report/{id}")
    Observable<ApiResponse<Object>> report(@Path("id") String id, @Query("type") long type);

    /**
     * Takes hver and btnver before the usual ops, ver and size. Each is boxed and is omitted when
     * null.
     */
    @retrofit2.http.GET("api/recommend")
    Observable<ApiResponse<Recommend>> getRecommend(@Query("hver") Long hver, @Query("btnver") Long btnver,
                                             @Query("ops") Integer ops, @Query("ver") Long verId,
                                             @Query("size") Integer pageSize);

    @retrofit2.http.GET("api/friend/through/{id}")
    Observable<ApiResponse<Object>> agreeAddFriend(@Path("id") String id);

    @retrofit2.http.GET("api/member/checkin")
    Observable<ApiResponse<Object>> checkin();

    /**
     * The int medalId is converted to text to fill the path segment.
     */
    @retrofit2.http.GET("api/medal/getreward/{id}")
    Observable<ApiResponse<MedalRewardResponse>> getMedalReward(@Path("id") int medalId);

    @POST("api/member/device")
    Observable<ApiResponse<Object>> registerDevice(@Body Device deviceRequest);

    @POST("api/online")
    Observable<ApiResponse<Object>> reportOnline(@Body OnlineRequest onlineRequest);

    @retrofit2.http.GET("api/mall/copycode/{id}")
    Observable<ApiResponse<Object>> copyCode(@Path("id") String id);

    /**
     * Returns a MallResponse, the same data type as getShops.
     */
    @retrofit2.http.GET("api/mall/change/{id}")
    Observable<ApiResponse<MallResponse>> exchange(@Path("id") String id);

    @retrofit2.http.GET("api/activityreminder/content/{id}")
    Observable<ApiResponse<ActivityReminderContent>> getActivityReminderContent(@Path("id") String id);

    /**
     * The whole list of strings is sent as one request body.
     */
    @POST("api/file/remove")
    Observable<ApiResponse<Object>> removeFiles(@Body List<String> files);

    @retrofit2.http.GET("api/member/favorite/count")
    Observable<ApiResponse<Count>> getCollectionCount();

    /**
     * data is a Boolean here, as it is for enroll and subscribeActivityReminder.
     */
    @POST("api/member/bindphone")
    Observable<ApiResponse<Boolean>> bindPhone(@Body BindPhoneRequest bindInfo);

    @retrofit2.http.GET("api/category/commentreporttype")
    @CategoryEndpoint
    Observable<ApiResponse<List<ReportCategory>>> getCommentReportTypes();

    /**
     * The phone value goes into the path, where Retrofit URL-encodes it.
     */
    @retrofit2.http.GET("api/member/sendcode/{phone}")
    Observable<ApiResponse<Object>> captcha(@Path("phone") String phone);

    @retrofit2.http.GET("api/tag/strategy")
    @CategoryEndpoint
    Observable<ApiResponse<List<StrategySection>>> getStrategyCategories();

    /**
     * friendId must be non-null, because it fills a path segment.
     */
    @retrofit2.http.GET("api/friend/{id}")
    Observable<ApiResponse<PlayerInfo>> getFriendInfo(@Path("id") String friendId);

    @retrofit2.http.GET("api/comment/appeal/{id}")
    Observable<ApiResponse<Object>> appeal(@Path("id") String commentId);

    @POST("api/strategy/draft")
    Observable<ApiResponse<Object>> commitPost(@Body Draft rd);

    /**
     * ops, ver and size are primitives here, unlike most paged endpoints, so they can never be
     * omitted.
     */
    @retrofit2.http.GET("api/videos")
    Observable<ApiResponse<List<VideoEntry>>> getVideos(@Query("ops") int ops, @Query("ver") long ver,
                                                 @Query("size") int size);

    @retrofit2.http.GET("api/member/favorite/add/{id}")
    Observable<ApiResponse<Object>> addFriendCollect(@Path("id") String id, @Query("type") Integer type);

    @retrofit2.http.GET("api/member/favorite/delete/{id}")
    Observable<ApiResponse<Object>> removeFriendCollect(@Path("id") String id, @Query("type") Integer type);

    @retrofit2.http.GET("api/friend/denyrecommend/{id}")
    Observable<ApiResponse<Object>> denyRecommend(@Path("id") String id);

    @POST("api/star/edit")
    Observable<ApiResponse<Boolean>> enroll(@Body EnrollInfo info);

    @retrofit2.http.GET("api/strategy/drafttype")
    Observable<ApiResponse<List<DraftType>>> getPostTag(@Query("type") Integer type);

    @retrofit2.http.GET("api/category/discovery")
    @CategoryEndpoint
    Observable<ApiResponse<List<DiscoverySection>>> getDiscoveryCategories();

    @retrofit2.http.GET("api/book")
    Observable<ApiResponse<List<Book>>> getBookList(@Query("ops") Integer ops, @Query("ver") Long verId,
                                             @Query("size") Integer pageSize);

    @retrofit2.http.GET("api/friend/delete/{id}")
    Observable<ApiResponse<Object>> deleteFriend(@Path("id") String id);

    /**
     * Like getVideos and getShops, it pages with primitive values that are always sent.
     */
    @retrofit2.http.GET("api/mall/cdkey")
    Observable<ApiResponse<CDKeyResponse>> getCDKey(@Query("ops") int ops, @Query("ver") long ver, @Query("size") int size);

    /**
     * Unlike the other uploads, the reply data is a list of UploadImageResponse instead of a
     * single one.
     */
    @POST("api/file/upload")
    @Multipart
    Observable<ApiResponse<List<UploadImageResponse>>> uploadFile(@Part okhttp3.MultipartBody.Part body);

    @POST("api/star/uploadphoto")
    @Multipart
    Observable<ApiResponse<UploadImageResponse>> uploadStarPhoto(@Part okhttp3.MultipartBody.Part body);

    @retrofit2.http.GET("api/fan")
    Observable<ApiResponse<Doujin>> getFans(@Query("ops") Integer ops, @Query("ver") Long verId,
                                     @Query("size") Integer pageSize);

    @retrofit2.http.GET("api/level")
    Observable<ApiResponse<UserLevel>> getUserLevel();

    /**
     * reid is a String that is left out when null. The remaining query values are primitives and
     * are always present.
     */
    @retrofit2.http.GET("api/comment/{id}")
    Observable<ApiResponse<List<Comment>>> getComments(@Path("id") String id, @Query("type") int type,
                                                @Query("reid") String reId, @Query("ops") int ops, @Query("ver") long ver, @Query("size") int size);

    @retrofit2.http.GET("api/friend/apply/{id}")
    Observable<ApiResponse<Object>> addFriend(@Path("id") String id);

    @retrofit2.http.GET("api/member/bindstatus")
    Observable<ApiResponse<BindPhoneStatus>> getBindStatus();

    /**
     * A null subscribe drops the query key entirely.
     */
    @retrofit2.http.GET("api/activityreminder/subscribe/{id}")
    Observable<ApiResponse<Boolean>> subscribeActivityReminder(@Path("id") String id,
                                                        @Query("subscribe") Boolean subscribe);

    @retrofit2.http.GET("api/book/favorite/{id}")
    Observable<ApiResponse<Object>> addFavorite(@Path("id") String id, @Query("cancel") Boolean cancel);

    @retrofit2.http.GET("api/level/list")
    Observable<ApiResponse<List<Task>>> getLevelTaskList();

    /**
     * The path placeholder is bid, bound from the parameter named id.
     */
    @retrofit2.http.GET("api/book/catalog/{bid}")
    Observable<ApiResponse<List<BookChapter>>> getBookChapters(@Path("bid") String id, @Query("ops") Integer ops,
                                                        @Query("ver") Long verId, @Query("size") Integer pageSize);

    /**
     * The sixth method carrying the CategoryEndpoint marker. Retrofit ignores the order in which
     * annotations are listed.
     */
    @CategoryEndpoint
    @retrofit2.http.GET("api/category/itemtype")
    Observable<ApiResponse<List<ItemCategory>>> getShopCategories();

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
