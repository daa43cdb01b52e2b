/*
 * Event carrying one integer progress value, fixed at construction.
 */
package cn.com.nd.mzorkbox.event;

public final class ProgressEvent implements AppEvent
{
	private final int progress;

	public ProgressEvent(int progress) {
		this.progress = progress;
	}
	public final int getProgress()
	{
		return this.progress;
	}
}
