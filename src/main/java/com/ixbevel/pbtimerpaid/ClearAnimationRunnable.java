/*
 * Runs on the UI thread after the end-of-time flash. It stops the text animation, and for the
 * stop-and-reset end action it also resets the timer.
 */
package com.ixbevel.pbtimerpaid;

final class ClearAnimationRunnable
	implements Runnable
{
	final DelayedRevertRunnable task;

	ClearAnimationRunnable(DelayedRevertRunnable task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		task.textView.clearAnimation();
		if(task.endAction.equalsIgnoreCase("Stop and Reset"))
			task.timer.reset();
	}
}
