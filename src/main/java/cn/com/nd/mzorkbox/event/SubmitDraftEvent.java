package cn.com.nd.mzorkbox.event;

/**
 * Posted by the contribute adapter's send button; ContributeFragment submits.
 */
public final class SubmitDraftEvent implements AppEvent
{
}
