package cn.com.nd.mzorkbox.event;

/**
 * Posted after the cache is cleared; the recommend and news tabs reload.
 */
public final class CacheClearedEvent implements AppEvent
{
}
