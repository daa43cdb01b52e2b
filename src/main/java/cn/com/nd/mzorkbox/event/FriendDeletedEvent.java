package cn.com.nd.mzorkbox.event;

/**
 * Posted after a friend is deleted; both friend lists reload.
 */
public final class FriendDeletedEvent implements AppEvent
{
}
