package cn.com.nd.mzorkbox.event;

/**
 * Posted after a mall exchange; the mall and the CD-key lists reload.
 */
public final class MallExchangedEvent implements AppEvent
{
}
